/*
 * Turns rows of the packs table into LevelPack objects. readRow takes columns by position, so its
 * indexes must follow the order that getColumns lists.
 */
package com.fenlalor.snappers.database;

import android.content.Context;
import android.database.Cursor;

import com.fenlalor.snappers.model.LevelPack;

/**
 * The packs table: _id, number, hidden, theme, background.
 */
final class PackTable extends DatabaseTable {

    PackTable(Context context) {
        super(context, (byte) 1);
    }

    @Override
    protected String getTableName() {
        return "packs";
    }

    @Override
    protected String[] getColumns() {
        return new String[] {"_id", "number", "hidden", "theme", "background"};
    }

    @Override
    protected Object readRow(Cursor cursor) {
        LevelPack pack = new LevelPack();
        // Both id fields take the _id column.
        pack.id = pack.packId = cursor.getInt(0);
        pack.number = cursor.getInt(1);
        // Any nonzero stored value means hidden.
        pack.hidden = cursor.getInt(2) != 0;
        pack.themeName = cursor.getString(3);
        pack.backgroundName = cursor.getString(4);
        return pack;
    }
}
