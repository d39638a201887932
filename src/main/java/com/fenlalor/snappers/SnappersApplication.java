/*
 * Sets up crash reporting and drives looping background music across activities. Activities report
 * when they start and stop, and when a game starts. Music plays only while music is enabled in
 * saved progress, the music and sound flags are both on, and an activity is visible; after a stop
 * it keeps playing only if a game was flagged as started. refreshMusic reads the setting,
 * registers or unregisters the screen-state receiver, and starts or stops playback; the first
 * onActivityStarted call runs it.
 */
package com.fenlalor.snappers;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;

import org.acra.ACRA;
import org.acra.ErrorReporter;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(
        formKey = "YOUR_FORM_KEY",
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text,
        resNotifTickerText = R.string.crash_notif_ticker_text,
        resNotifTitle = R.string.crash_notif_title,
        resNotifText = R.string.crash_notif_text,
        resNotifIcon = android.R.drawable.stat_notify_error,
        resDialogText = R.string.crash_dialog_text,
        resDialogIcon = android.R.drawable.ic_dialog_info,
        resDialogTitle = R.string.crash_dialog_title,
        resDialogCommentPrompt = R.string.crash_dialog_comment_prompt,
        resDialogOkToast = R.string.crash_dialog_ok_toast
)
public class SnappersApplication extends Application {
	
    /**
     * Copied from saved progress by refreshMusic; it is false until that first runs, which keeps
     * playMusic silent.
     */
    private boolean musicEnabled;

    /**
     * The last started activity; it stays set after that activity stops and is the context used to
     * reach the shared player.
     */
    private Activity currentActivity;
    private boolean activityVisible;
    /**
     * Set by onGameStarted and cleared by onActivityStarted; while it is true, onActivityStopped
     * leaves the music playing.
     */
    private boolean gameActive;

    boolean musicOn = true;
    boolean soundOn = true;

    private ScreenStateReceiver screenReceiver;

    @Override
    public void onCreate() {
        // ACRA.init runs before super.onCreate, and the commit custom data is attached after it.
        if (AdConfig.crashReporter == CrashReporter.ACRA) {
            ACRA.init(this);
        }
        super.onCreate();

        if (AdConfig.crashReporter == CrashReporter.ACRA) {
            ErrorReporter.getInstance().putCustomData("git_commit", AdConfig.gitCommit(getApplicationContext()));
        }

    }

	public final void refreshMusic() {
        //Register a broadcast receiver for screen on/ off
        ProgressManager progress = ProgressManager.get(getApplicationContext());
        musicEnabled = progress.isMusicEnabled();

        if (musicEnabled) {
            // The receiver is created once and reused by later calls.
            if (screenReceiver == null) {
                screenReceiver = new ScreenStateReceiver(this);
            }
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // Registered on the application context; the else branch below unregisters it through
            // this application.
            getApplicationContext().registerReceiver(screenReceiver, filter);
            playMusic();
        } else {
            if (screenReceiver != null) {
                unregisterReceiver(screenReceiver);
            }
            stopMusic();
        }
    }

	public final void onActivityStopped() {
		activityVisible = false;
        if (!gameActive) {
            stopMusic();
        }
	}

	public final void onActivityStarted(Activity activity) {
        if (currentActivity == null) {
            //First call initialises the music state
            refreshMusic();
        }
        currentActivity = activity;
		activityVisible = true;
        // Any activity start clears the game flag, so a later stop of that activity stops the
        // music.
        gameActive = false;
        playMusic();
	}

	public final void onGameStarted() {
        gameActive = true;
    }

    final void playMusic() {
        // Checked on every call, so any flag that blocks playback makes this return without
        // touching the player.
        if (!musicEnabled || currentActivity == null || !musicOn || !soundOn || !activityVisible) {
            return;
        }
        ClickFeedback feedback = ClickFeedback.get(currentActivity);
        // A player that is already playing is not restarted, so repeated calls keep the current
        // playback going.
        if (!feedback.player.isPlaying()) {
            try {
                // An IllegalStateException from these calls leads to one reset-and-retry; any
                // other exception ends the attempt silently.
                feedback.player.prepare();
                feedback.player.setLooping(true);
                feedback.player.setVolume(0.6f, 0.6f);
                feedback.player.start();
            } catch (IllegalStateException e1) {
                //Reset the player and try once more
                try {
                    feedback.player.reset();
                    // After reset, initPlayer sets the player up again before the second prepare;
                    // a failure on this retry is dropped.
                    feedback.initPlayer();
                    feedback.player.prepare();
                    feedback.player.setLooping(true);
                    feedback.player.setVolume(0.6f, 0.6f);
                    feedback.player.start();
                }catch (Exception e2 ) {
                }
            } catch (Exception e1) {
            }
        }
    }

    void stopMusic() {
        // Without a known activity there is no player to reach, so nothing is stopped.
        if (currentActivity == null) {
            return;
        }
        ClickFeedback feedback = ClickFeedback.get(currentActivity);
        if (feedback.player.isPlaying()) {
            feedback.player.stop();
        }
    }
	
	@Override
    public void onTerminate() {
        super.onTerminate();
    }
}
