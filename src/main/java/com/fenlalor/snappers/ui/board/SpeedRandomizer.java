/*
 * Used as the end listener of every creature that ActorManager spawns; when called, it makes that
 * creature sink.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.Creature;
import com.fenlalor.snappers.screens.actors.TweenActor;
import com.fenlalor.snappers.ui.util.ActorListener;

final class SpeedRandomizer implements ActorListener
{
    final ActorManager manager;
    SpeedRandomizer(ActorManager manager)
    {
        this.manager = manager;
    }

    @Override
    public final void onActor(TweenActor actor)
    {
        // Math.random() is in [0, 1), so t falls in [1, 3) and each creature gets its own value.
        final float t = 2 * (float)Math.random() + 1;
        ((Creature)actor).sink(t);
    }
}
