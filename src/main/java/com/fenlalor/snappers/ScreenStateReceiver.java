package com.fenlalor.snappers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stops the music when the screen goes off and starts it again once the user unlocks.
 */
final class ScreenStateReceiver extends BroadcastReceiver {
    final SnappersApplication app;

    ScreenStateReceiver(SnappersApplication app) {
        this.app = app;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            app.stopMusic();
        } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            app.playMusic();
        }
    }
}
