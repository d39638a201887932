/*
 * Initializes the font loader and loads the current pack's fonts off the UI thread, publishing
 * progress 1 and then 2 after each step. When load indicators are enabled, it shows both indicator
 * views before it starts and recolours one as each step finishes. On completion it clears the
 * activity's loadTask field.
 */
package com.fenlalor.snappers;

import android.os.AsyncTask;
import android.view.View;

import com.fenlalor.snappers.screens.FontLoader;

final class ResourceLoadTask extends AsyncTask {
	final SelectLevelActivity activity;

    ResourceLoadTask(SelectLevelActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
    protected final Object doInBackground(Object... args) {
		FontLoader.initialize();
        publishProgress(new Integer[]{1});
		FontLoader.loadPackFonts(activity.levelPack.packId);
        publishProgress(new Integer[]{2});
		return null;
	}

	@Override
    protected final void onPostExecute(Object result) {
        // Clearing the field lets the activity's next onResume start a new load.
        activity.loadTask = null;
	}

	@Override
    protected final void onProgressUpdate(Object... values) {
		Integer[] arr = (Integer[]) values;
        if (AdConfig.showLoadIndicators) {
            if (arr[0] == 1) {
                activity.findViewById(R.id.resLoadIndicator).setBackgroundColor(0x80008000);
            } else if (arr[0] == 2) {
                activity.findViewById(R.id.bgLoadIndicator).setBackgroundColor(0x80008000);
            }
        }
	}

	@Override
    protected final void onPreExecute() {
        if (AdConfig.showLoadIndicators) {
		    activity.findViewById(R.id.resLoadIndicator).setVisibility(View.VISIBLE);
		    activity.findViewById(R.id.bgLoadIndicator).setVisibility(View.VISIBLE);
        }
	}
}
