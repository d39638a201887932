package com.fenlalor.snappers.ui.util;

import com.fenlalor.snappers.screens.actors.TweenActor;

/**
 * Receives an actor when an event happens to it
 */
public interface ActorListener {
        /**
         * A listener called on specific event with object
         */
        public void onActor (TweenActor actor);
    }
