/*
 * Base for the board actors: adds an onReset hook, empty here, that BoardActor overrides to
 * restart its fade.
 */
package com.fenlalor.snappers.ui.board;

public class BaseActor extends com.badlogic.gdx.d.a.e {

    /**
     * Resets per-screen state. Does nothing by default.
     */
    public void onReset()
    {

    }

    public BaseActor(float width, float height)
    {
        super(width, height);
    }
    public BaseActor(float width, float height, com.badlogic.gdx.graphics.g2d.g batch)
    {
        super(width, height, batch);
    }

}
