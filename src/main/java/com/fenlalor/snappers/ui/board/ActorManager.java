/*
 * Keeps the Creature actors of one GameScreen. spawnActors rebuilds the list from the board grid.
 * update advances every creature with time saved up in owner.pendingTime, and drawActors,
 * findActor and removeActor work on the same list. Each method except update locks the actors
 * list, and GameScreen.a holds that same lock around its call to update, so calls made under it
 * run one at a time. Every spawned creature gets the one easing and the one end listener built in
 * the constructor.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.Creature;
import com.fenlalor.snappers.ui.util.ActorListener;
import com.fenlalor.snappers.ui.util.EaseInOut;
import com.fenlalor.snappers.ui.util.Easing;

final class ActorManager {

    final GameScreen owner;

    public ActorManager(GameScreen owner)
    {
        this.owner = owner;
        easing = new EaseInOut();
        // Built once and given to every spawned creature through setEndListener; SpeedRandomizer
        // shows what it does when called.
        launchEndListener = new SpeedRandomizer(this);
        pool = new ActorPool(this);
        actors = new com.badlogic.gdx.utils.a(false, 30);
    }

    private com.badlogic.gdx.utils.m pool;
    com.badlogic.gdx.utils.a actors;

    Easing easing;

    ActorListener launchEndListener;

    /**
     * Creatures move only once at least 0.05 s has built up, and then by the whole saved amount at
     * once. Example: frames of 0.02 s give 0.02, 0.04, then 0.06, so creatures get one 0.06 s step
     * on the third frame. A delta of 1 s or more is dropped entirely.
     */
    public final void update(float delta) {
        if (delta < 1.0f) {
            // assume that 1 second is not duration but lag
            owner.pendingTime += delta;
        }
        if (owner.pendingTime >= 0.05f) {
            for (int i = 0; i < actors.b; ++i) {
                ((Creature)actors.a(i)).update(owner.pendingTime);
            }
            owner.pendingTime = 0;
        }

    }

    public final void updatePositions()
    {
        synchronized (actors) {
            for (int i = 0; i < actors.b; ++i) {
                ((Creature)actors.a(i)).updatePosition();
            }
        }
    }
    public final void spawnActors()
    {
        // Without a loaded level the method returns before touching the list, so the current
        // creatures stay as they are.
        if (owner.board.level == null)
            return;
        synchronized (actors) {
            // remove all actors
            for (int i = 0; i < actors.b; ++i) {
                owner.b((com.badlogic.gdx.d.a.b)actors.a(i));
            }
            pool.a(actors);
            actors.b();

            // now recreate them

            int width = owner.board.screenWidth;
            // Every creature launches from a random point of the screen toward its cell.
            int height = owner.board.screenHeight;
            // The grid is read as cells[0..4][0..5], 30 cells in all. Only a value above 0 gets a
            // creature, and place receives that value along with both indexes.
            for (int i = 0; i < 5; ++i) {
                for (int j = 0; j < 6; ++j) {
                    // found item
                    int value = owner.board.grid.cells[i][j];
                    if (value > 0) {
                        Creature creature = (Creature)pool.b();

                        creature.place(i, j, value);
                        creature.launch(width, height);
                        actors.a(creature);
                        owner.a(creature);
                        // Both are the shared instances from the constructor, set after the
                        // creature has launched and joined the list.
                        creature.setEndListener(launchEndListener);
                        creature.setEasing(easing);
                    }
                }
            }
        }


    }

    /**
     * Two passes mean no creature's sprite can cover another creature's animation, whatever their
     * order in the list.
     */
    public final void drawActors()
    {
        com.badlogic.gdx.g.g.a();
        synchronized (actors) {
            int j = 0;
            // draw all sprites first, then all animations on top of them
            for (; j < actors.b; ++j) {
                Creature creature = (Creature)actors.a(j);
                creature.sprite.draw(owner.h);
            }
            for (j = 0; j < actors.b; ++j) {
                Creature creature = (Creature)actors.a(j);
                creature.animation.draw(owner.h);
            }
        }
    }

    /**
     * Linear search of the live list that returns the first creature at that column and row, or
     * null when that cell has none.
     */
    public final Creature findActor (int column, int row)
    {
        synchronized (actors) {
            for (int i = 0; i < actors.b; ++i) {
                Creature creature = (Creature)actors.a(i);
                if (creature.column == column && creature.row == row)
                    return creature;
            }
            return null;
        }
    }

    /**
     * Runs under the same lock as spawning and drawing, so the list never changes in the middle of
     * one of those passes.
     */
    public final void removeActor(Creature creature)
    {
        synchronized (actors) {
            actors.b(creature);
            pool.a(creature);
        }
    }
}
