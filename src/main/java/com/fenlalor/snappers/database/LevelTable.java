package com.fenlalor.snappers.database;

import android.content.Context;
import android.database.Cursor;

import com.fenlalor.snappers.model.LevelState;

/**
 * The levels table: _id, pack (the pack's number), number, taps, layout, solution.
 */
final class LevelTable extends DatabaseTable {

    LevelTable(Context context) {
        super(context, (byte) 1);
    }

    @Override
    protected String getTableName() {
        return "levels";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {"_id", "pack", "number", "taps", "layout", "solution"};
    }

    /**
     * Fills only the stored fields; pack, packIndex and state are the caller's.
     */
    @Override
    protected Object readRow(Cursor cursor) {
        LevelState level = new LevelState();
        level.number = cursor.getInt(2);
        level.tapCount = cursor.getInt(3);
        level.layout = cursor.getString(4);
        level.solution = cursor.getString(5);
        return level;
    }
}
