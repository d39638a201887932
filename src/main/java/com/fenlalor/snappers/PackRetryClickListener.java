/*
 * Click listener that calls retry on the SelectPackActivity it was given, whichever view was
 * clicked.
 */
package com.fenlalor.snappers;

import android.view.View;

final class PackRetryClickListener implements View.OnClickListener {

    final SelectPackActivity activity;

    PackRetryClickListener(SelectPackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retry();
    }
}
