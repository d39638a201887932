/*
 * Spreads pop sounds over time. Each update adds the frame's hit count, capped at 2, to the queued
 * beats unless 4 or more are already waiting. At most one beat plays per 0.1 s, using a random
 * sound from FontLoader.popSounds when sound is on.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.FontLoader;

final class SoundTimer
{
    protected float timer;
    protected int beats;
    final GameScreen owner;
    SoundTimer(GameScreen owner)
    {
        this.owner = owner;
    }

    public final void update(float delta, int hitCount)
    {

        timer += delta;
        if (beats < 0) beats = 0;
        if (hitCount != 0) {
            int max = hitCount > 2 ? 2 : hitCount;
            if (beats < 4) beats += max;
        }
        {
            if (timer < 0.1f) {
                // wait at least 0.1 seconds until next beat
                return;
            }
            timer = 0;
            if (beats > 0) {
                --beats;
                if (com.fenlalor.snappers.screens.GameScreen.soundEnabled) {
                    com.badlogic.gdx.b.b[] sounds = FontLoader.popSounds;
                    sounds[(int)(Math.random() * sounds.length)].a();

                }
                timer = 0;
            } else {
                return;
            }
        }
    }
}
