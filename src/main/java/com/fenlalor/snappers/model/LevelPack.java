package com.fenlalor.snappers.model;

import java.io.Serializable;

/**
 * A row of the packs table. id and packId are the row id; levelCount is set by the level selector.
 */
public final class LevelPack implements Serializable {
    public int number;
    public int id;
    public int packId;
    public int levelCount;
    public boolean hidden;
    public String themeName;
    public String backgroundName;
}
