/*
 * Supplies creatures to ActorManager.pool: the a() override builds each new Creature on the board
 * of the GameScreen reached through owner.owner.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.Creature;

final class ActorPool extends com.badlogic.gdx.utils.m {
    final ActorManager owner;
    ActorPool(ActorManager owner)
    {
        super(30, 40);
        this.owner = owner;
    }
    @Override
    protected final Object a()
    {
        return new Creature(owner.owner.board);
    }

}
