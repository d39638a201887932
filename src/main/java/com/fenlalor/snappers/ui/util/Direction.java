package com.fenlalor.snappers.ui.util;

/**
 * Directions used for alignment
 */
public enum Direction {
    /**
     * LEFT and RIGHT center vertically, UP and DOWN center horizontally.
     */
    UP,
    UPRIGHT,
    RIGHT,
    DOWNRIGHT,
    DOWN,
    DOWNLEFT,
    LEFT,
    UPLEFT,
    /**
     * CENTER centers on both axes when aligning.
     */
    CENTER
}
