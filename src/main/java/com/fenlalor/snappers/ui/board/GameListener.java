/*
 * Relays Board events to the screen. onBoardChanged reports the taps left, then moves the tutorial
 * cursor to its next cell while taps remain, or turns the tutorial off at 0. onCreatureHit steps
 * the creature at the hit cell; once its stage is 0 or below, it removes that creature and starts
 * a burst there.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.logic.BoardListener;
import com.fenlalor.snappers.screens.actors.Creature;

final class GameListener implements BoardListener {
    final GameScreen owner;
    GameListener(GameScreen owner)
    {
        this.owner = owner;
    }
    @Override
    public final void onBoardChanged()
    {
        owner.screenListener.getCallbacks().onTapsChanged(owner.board.tapsLeft);
        if (owner.tutorialActive) {
            if (owner.board.tapsLeft > 0) {
                owner.tutorial.advance();
            } else {
                owner.tutorialActive = false;
            }
        }
    }
    @Override
    public final void onCreatureHit(int column, int row)
    {
        // if stage has gone to 0, remove dead actor and show effect
        Creature creature = owner.actors.findActor(column, row);
        creature.step();
        if (creature.stage <= 0) {
            owner.actors.removeActor(creature);
            owner.effects.spawnEffect(column, row);
        }
    }
}
