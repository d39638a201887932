package com.fenlalor.snappers.logic;

/**
 * Receives the board's events: a spent tap, and each step of the creature at a cell.
 */
public interface BoardListener {
    void onBoardChanged();

    void onCreatureHit(int column, int row);
}
