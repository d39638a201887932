/*
 * Runs the burst effects shown where a creature dies. spawnEffect takes a sprite from pool,
 * restarts it, centers it on a board cell and adds it to active. updateEffects and drawEffects
 * walk active each frame, and EffectRemover hands a sprite back once its animation ends.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.AnimatedSprite;

final class EffectSpawner
{
    final GameScreen owner;

    com.badlogic.gdx.utils.m pool;
    com.badlogic.gdx.utils.a active;

    public EffectSpawner(GameScreen owner)
    {
        this.owner = owner;
        pool = new EffectPool(this, new EffectRemover(this));
        active = new com.badlogic.gdx.utils.a((byte) 0);
    }

    public final void updateEffects(float delta)
    {
        for (int i = 0; i < active.b; ++i) {
            AnimatedSprite sprite = (AnimatedSprite)active.a(i);
            sprite.update(delta);
        }
    }

    public final void drawEffects()
    {
        for (int i = 0; i < active.b; ++i) {
            AnimatedSprite sprite = (AnimatedSprite)active.a(i);
            sprite.draw(owner.h);
        }

    }

    public final void spawnEffect(int column, int row)
    {
        AnimatedSprite sprite = (AnimatedSprite)pool.b();
        sprite.restart();

        // Subtracting half the sprite size centers it on the cell point. Example: a 64-wide sprite
        // at cellX 200 starts at x 168.
        sprite.setPosition(
                owner.board.cellX(column) - sprite.getWidth() / 2.0f,
                owner.board.cellY(row) - sprite.getHeight() / 2.0f);

        active.a(sprite);
    }

}
