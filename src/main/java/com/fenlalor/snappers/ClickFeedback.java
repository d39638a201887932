/*
 * Keeps one process-wide instance built on the application context, so every activity shares one
 * sound pool and one music player. The click sound is loaded once in the constructor and plays
 * only while the saved sound setting is on; the player only gets its data source here.
 */
package com.fenlalor.snappers;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

/**
 * Button click sound and the background music player.
 */
public final class ClickFeedback {
    static ClickFeedback instance;

    private final Context context;
    /**
     * Allows one stream at a time, so a new click may stop the one still playing.
     */
    private final SoundPool sounds = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    private final int clickId;
    public final MediaPlayer player = new MediaPlayer();

    private ClickFeedback(Context context) {
        this.context = context;
        clickId = sounds.load(context, R.raw.click, 1);
        initPlayer();
    }

    public static synchronized ClickFeedback get(Context context) {
        if (instance == null) {
            instance = new ClickFeedback(context.getApplicationContext());
        }
        return instance;
    }

    /** Gives the player the music as data source; the caller prepares it. */
    public void initPlayer() {
        try {
            // Any failure is swallowed, which can leave the player with no data source.
            player.setDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.music));
        } catch (Exception e) {
        }
    }

    public void playClick() {
        if (ProgressManager.get(context).isSoundEnabled()) {
            sounds.play(clickId, 1f, 1f, 0, 0, 1f);
        }
    }

    /** Plays the click when the feedback exists. */
    public static void onButtonClick() {
        // Static callers that run before get() hear nothing instead of failing.
        if (instance != null) {
            instance.playClick();
        }
    }
}
