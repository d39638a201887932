/*
 * Base for table classes over one SQLite database: a subclass supplies the table name, the columns
 * and readRow, and the final helpers run distinct queries and hand cursor rows to readRow. open()
 * must run before any query, directly or through the byte constructor, because the helpers use
 * database without a null check. close() clears database, so a later open() reopens it through the
 * same helper, which is created only once.
 */
package com.fenlalor.snappers.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Array;

public abstract class DatabaseTable {
    protected SQLiteOpenHelper openHelper;
    protected SQLiteDatabase database;
    protected Context context;
    public final void open() {
        if(openHelper == null) {
            openHelper = new DatabaseHelper(context);
        }
        // A readable handle is enough, since every helper here only queries.
        database = openHelper.getReadableDatabase();
    }

    protected DatabaseTable(Context context) {
        this.context = context;
    }

    // the byte only selects this overload, which opens the database at once
    protected DatabaseTable(Context context, byte openConnection) {
        this.context = context;
        open();
    }

	public final void close() {
		if(database != null) {
			database.close();
		}
		database = null;
	}

	protected abstract String getTableName();
    protected abstract String[] getColumns();
    protected abstract Object readRow(Cursor cursor);
    /**
     * Returns readRow's object for the first matching row, or null when nothing matches; the
     * cursor is closed on both paths.
     */
    protected final Object queryOne(String where, String[] args) {
        Cursor cursor = database.query(true, getTableName(), getColumns(), where,
        args, null, null, null, null);
        Object result = null;
        if(cursor != null && cursor.getCount() > 0 ) {
                cursor.moveToFirst();
                result = readRow(cursor);
                cursor.close();
        } else if(cursor != null) {
                cursor.close();
        }
        return result;
    }

    public final int count(String where, String[] args) {
        // Fetches only _id, so the table needs that column; the result stays 0 when the cursor is
        // null.
        Cursor cursor = database.query(true, getTableName(), new String[] {"_id"}, where, args, null, null, null, null);
        int count = 0;
        if(cursor !=null) {
                count = cursor.getCount();
                cursor.close();
        }
        return count;
    }

    protected final Object[] queryArray(Class type, String where) {
       Cursor cursor = database.query(true, getTableName(), getColumns(), where,
        null, null, null, "_id asc", null);
       Object[] result = null;
       if(cursor != null) {
           cursor.moveToFirst();
           // Array.newInstance builds an array of the given component type, so the caller can cast
           // it to that array type; with no rows it is empty and the loop never runs.
           result = (Object[]) Array.newInstance(type, cursor.getCount());
            for (int i = 0; i < cursor.getCount(); i++) {
                    result[i] = readRow(cursor);
                    cursor.moveToNext();
            }
            cursor.close();
       }
       return result;
    }

}
