/*
 * Base for screens that use the shared selector layout and wire its shop button to this activity,
 * which plays the click and then opens the store. The error dialog is kept in one field so retry
 * can close it; resume and pause are reported to the application in pairs.
 */
package com.fenlalor.snappers;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenlalor.snappers.view.MessageDialog;

/**
 * Base of the selector screens: pager, indicator and shop button, the error dialog, and the
 * application's music bookkeeping on resume and pause.
 */
public class PaginatedSelectorActivity extends FragmentActivity implements View.OnClickListener {
    MessageDialog errorDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selector);
        findViewById(R.id.shopButton).setOnClickListener(this);
    }

    /** Shop button. */
    @Override
    public void onClick(View view) {
        // Goes through get(), so the shared feedback is created here if no screen has made it yet.
        ClickFeedback.get(this).playClick();
        startActivity(new Intent(this, StoreActivity.class));
    }

    public void showError(String message, int[] lineEnds, View.OnClickListener retryListener) {
        // The field holds only the latest dialog.
        errorDialog = new MessageDialog(this);
        errorDialog.setMessage(message, lineEnds);
        errorDialog.setRightButton(retryListener);
        errorDialog.show();
    }

    /**
     * Only closes the dialog; the retry work itself belongs to the listener. A second call does
     * nothing because the field is cleared.
     */
    public void retry() {
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((SnappersApplication) getApplication()).onActivityStarted(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ((SnappersApplication) getApplication()).onActivityStopped();
    }
}
