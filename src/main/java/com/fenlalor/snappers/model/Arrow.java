package com.fenlalor.snappers.model;

/**
 * An arrow flying from a burst; x, y in screen units, time since it started.
 */
public class Arrow {
    public enum Direction { Up, Right, Down, Left }

    public float x;
    public float y;
    public float time;
    public Direction direction;
}
