package com.fenlalor.snappers.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.fenlalor.snappers.resources.ResourceIds;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * The database ships as an asset; on create or upgrade, the file is overwritten from assets.
 */
public final class DatabaseHelper extends SQLiteOpenHelper {
	private final Context context;
	private static String dbDirectory;
	private static String dbPath;
	private static String backupPath;
	private boolean created;
	private boolean upgraded;
	
	static {
		dbDirectory = "/data/data/com.fenlalor.snappers/databases/";
		dbPath = dbDirectory + "snappers_data";
		backupPath = dbDirectory + "old_snappers_data";
	}
	
	public DatabaseHelper(Context context) { 
		super(context, 
    		"snappers_data", // DATABASE_NAME, 
    		null,  // CURSOR FACTORY
    		context.getResources().getInteger(ResourceIds.currentDatabaseVersion));
    	
		created = upgraded = false;
		this.context = context; // need to keep reference for copying local DB from assets
		// Replaces the fixed paths from the static block with the context's actual database paths.
		dbPath = this.context.getDatabasePath("snappers_data").getAbsolutePath();
		backupPath = this.context.getDatabasePath("old_snappers_data").getAbsolutePath();
    }
	
	public final void prepareDatabase() {
		// Opening runs onCreate or onUpgrade, which only set flags; the copying happens below,
		// after the open returns.
		SQLiteDatabase db = getWritableDatabase();
		
		if (created)
		{
			try {
				// Code for copying from assets folder to /data/data/package_name/databases/
				copyFromAssets();
			} catch (IOException e) { throw new Error("Error copying database");	}
		}
		else if (upgraded)
		{
			// copy old database
			try {
				FileInputStream inStream = new FileInputStream(dbPath);
				FileOutputStream outStream = new FileOutputStream(backupPath);
				FileChannel inChannel = inStream.getChannel();
				FileChannel outChannel = outStream.getChannel();
				try {
					// Copies the current file to backupPath before the asset copy overwrites it.
					inChannel.transferTo(0, inChannel.size(), outChannel);
				} finally {
					try {
						if (inChannel != null)
							inChannel.close();
					} finally {
						if (outChannel != null)
							outChannel.close();
					}
				}

				// replace database with the one from assets
				copyFromAssets();
				
				SQLiteDatabase original = SQLiteDatabase.openDatabase(backupPath, null, 0);
				SQLiteDatabase updated = SQLiteDatabase.openDatabase(dbPath, null, 0);
				
				// close databases
				original.close();
				updated.close();
				
				// delete backup
				File file = new File(backupPath);
				// The backup is deleted only on success; an IOException leaves it on disk.
				file.delete();

			} catch (IOException e) {
				throw new Error("Error copying database");
			}			
		}
		else
			db.close(); // close DB
	}
		
	private void copyFromAssets() throws IOException {

		// close the database before overwriting its file, then reopen it
		close();
		
		// Overwrites the database file from the asset; StreamUtils.copy closes both streams.
		StreamUtils.copy(context.getAssets().open("snappers_data"), new FileOutputStream(dbPath));
		
		// Opened once so the helper sees the copied file, then closed again.
		getWritableDatabase().close();
	}
	
	@Override
    public final void onCreate(SQLiteDatabase db) {
    	// Only records the event; prepareDatabase does the copy after the open finishes.
    	created = true;
    }
    
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    	// Only flags the upgrade; prepareDatabase backs up the file and copies from assets.
    	upgraded = true;
    }
    
	@Override
    public final void onOpen(SQLiteDatabase db) {
    	super.onOpen(db);
    }
	
}
