/*
 * Hosts a libGDX view driven by a SplashListener, overlays the inflated splash layout on it, and
 * starts a level-loading task on resume. configureScreenSize turns a landscape size into a
 * portrait one before handing it to ScreenConfig.
 */
package com.fenlalor.snappers;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.screens.SplashListener;
import com.fenlalor.snappers.view.OutlinedTextView;

public class SplashGdxActivity extends AndroidApplication {
	AsyncTask loadTask;

	@Override
    public void onCreate(Bundle savedInstanceState) {

    	// The platform is copied into Settings2 before the framework's onCreate runs.
    	Settings2.platform = AdConfig.platform;

        super.onCreate(savedInstanceState);
        // Must be set before getTypeface is called below.
        FontLoader.context = this.getApplicationContext();

        // requestWindowFeature has to be called before setContentView below, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        config.i = false;
        config.j = false;

        // initializeForView returns the rendering view instead of setting it as content, so it can
        // be stacked under the splash layout.
        View gameView = this.initializeForView(new SplashListener(this), config);
        
        RelativeLayout splash = new RelativeLayout(this);
        splash.addView(gameView);
        
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
		// Added second, so the layout fills the parent and draws above the game view.
		splash.addView(getLayoutInflater().inflate(R.layout.splash, null), params);
		
		setContentView(splash);
        
		OutlinedTextView text = (OutlinedTextView)splash.findViewById(R.id.message);
		text.setTypeface(FontLoader.getTypeface((this)));

        if (AdConfig.crashReporter == CrashReporter.HockeyApp) {
            net.hockeyapp.android.CrashManager.register(this, "YOUR_HOCKEYAPP_APP_ID");
        }
	}

    public final void configureScreenSize(int width, int height) {
        // Example: given 800x480 on a display reporting 800 wide and 480 high, width becomes 480
        // and height becomes 800 - (480 - 480) = 800.
        if (width > height) {
            //Landscape: use the display height as width and shrink the height accordingly
            int displayWidth = getWindowManager().getDefaultDisplay().getWidth();
            width = getWindowManager().getDefaultDisplay().getHeight();
            height = displayWidth - (width - height);
        }
        ScreenConfig.configure(width, height, getApplicationContext());
    }

    @Override
	protected void onResume() {
		super.onResume();
		
		if (loadTask == null) {
			//Kick off our level init task
			loadTask = new LevelLoadTask(this);
			loadTask.execute(new Integer[0]);
		}
	}
}
