/*
 * Click listener that calls retry on the PaginatedSelectorActivity it was given, ignoring which
 * view was clicked.
 */
package com.fenlalor.snappers;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
    final PaginatedSelectorActivity activity;

    RetryClickListener(PaginatedSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.retry();
    }
}
