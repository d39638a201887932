package com.fenlalor.snappers.model;

import java.io.Serializable;

/**
 * One level of a pack. The layout holds 30 digits, column i and row j at j*5+i (0 empty, 1..4 a
 * creature's stage); the solution holds tap ids row*5+column separated by ','.
 * state is 1 while the level is not yet won, 2 once it is.
 */
public final class LevelState implements Serializable {
    public LevelPack pack;
    public int number;
    public int packIndex;
    public int state;
    public int tapCount;
    public String layout;
    public String solution;
}
