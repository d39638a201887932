package com.fenlalor.snappers.database;

import android.content.Context;

import com.fenlalor.snappers.ProgressManager;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.model.LevelState;

/**
 * Reads the levels of a pack from the shipped database.
 */
public final class LevelFactory {

    /** Returns the number of levels in the pack. */
    public static int loadLevels(Context context, int packNumber) {
        new DatabaseHelper(context).prepareDatabase();
        LevelTable table = new LevelTable(context);
        int count = table.count("pack = ?", new String[] {Integer.toString(packNumber)});
        table.close();
        return count;
    }

    /**
     * Returns level number of the pack (state 2 when already won, else 1), or null when the pack
     * has no such level.
     */
    public static LevelState createLevel(Context context, int number, LevelPack pack) {
        LevelPack[] packs = LevelPackLoader.loadPacks(context);
        LevelTable table = new LevelTable(context);
        LevelState level = (LevelState) table.queryOne("pack = ? AND number = ?",
                new String[] {Integer.toString(pack.number), Integer.toString(number)});
        table.close();
        if (level == null) {
            return null;
        }
        level.pack = pack;
        for (int i = 0; i < packs.length; i++) {
            if (packs[i].number == pack.number) {
                level.packIndex = i;
            }
        }
        level.state = ProgressManager.get(context).isLevelWon(pack.number, number) ? 2 : 1;
        return level;
    }
}
