/*
 * Supplies burst sprites to EffectSpawner.pool: a() makes each new AnimatedSprite from
 * FontLoader.burstFrames with the shared listener, which EffectSpawner gives as an EffectRemover.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.screens.actors.AnimatedSprite;
import com.fenlalor.snappers.screens.actors.AnimationListener;

final class EffectPool extends com.badlogic.gdx.utils.m {
    final EffectSpawner owner;
    private final AnimationListener listener;

    EffectPool(EffectSpawner owner, AnimationListener listener)
    {
        super(10, 30);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    protected final Object a()
    {
        return new AnimatedSprite(FontLoader.burstFrames, 0.12f, listener);

    }
}
