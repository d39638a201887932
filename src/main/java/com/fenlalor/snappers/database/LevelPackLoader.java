package com.fenlalor.snappers.database;

import android.content.Context;

import com.fenlalor.snappers.model.LevelPack;

/**
 * Reads the level packs from the shipped database, in _id order.
 */
public final class LevelPackLoader {

    /** All packs, hidden ones included; a level's packIndex is its pack's position here. */
    public static LevelPack[] loadPacks(Context context) {
        return loadPacks(context, true);
    }

    public static LevelPack[] loadPacks(Context context, boolean includeHidden) {
        // copies the asset on first use, before the table opens the file
        new DatabaseHelper(context).prepareDatabase();
        PackTable table = new PackTable(context);
        LevelPack[] packs = (LevelPack[]) table.queryArray(LevelPack.class, includeHidden ? null : "hidden = 0");
        table.close();
        return packs;
    }
}
