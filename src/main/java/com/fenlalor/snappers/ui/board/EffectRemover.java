/*
 * Listener of every burst sprite from EffectPool: when a sprite's animation finishes, it goes to
 * owner.active.b and then owner.pool.a, ending a burst begun by spawnEffect.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.AnimatedSprite;
import com.fenlalor.snappers.screens.actors.AnimationListener;

final class EffectRemover implements AnimationListener
{
    final EffectSpawner owner;
    EffectRemover(EffectSpawner owner)
    {
        this.owner = owner;
    }
    @Override
    public final void onAnimationFinished(AnimatedSprite sprite)
    {
        owner.active.b(sprite);
        owner.pool.a(sprite);
    }
}
