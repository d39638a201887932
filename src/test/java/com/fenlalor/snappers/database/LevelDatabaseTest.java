/*
 * Checks the level database shipped with the app. On first use it is prepared from the packaged
 * asset, and the loaders read its packs and levels. Each stored level is replayed with its
 * solution on a Board. A changed version makes DatabaseHelper replace an existing database with a
 * new copy.
 */
package com.fenlalor.snappers.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.fenlalor.snappers.ProgressManager;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.logic.BoardListener;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.resources.ResourceIds;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shipped level database and its loaders.
 */
@RunWith(RobolectricTestRunner.class)
public class LevelDatabaseTest {
    Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstOpenCopiesAssetAndLoadersReadPacksAndLevels() {
        // Loading the packs also prepares the database on first use; 3 packs come back, and the
        // third is hidden.
        LevelPack[] packs = LevelPackLoader.loadPacks(context);
        assertEquals(3, packs.length);
        assertTrue(packs[2].hidden);
        // With false, one pack fewer is returned.
        assertEquals(2, LevelPackLoader.loadPacks(context, false).length);
        assertEquals(50, LevelFactory.loadLevels(context, 1));
        // Pack 1 has 50 levels, so asking for level 51 returns null.
        assertNull(LevelFactory.createLevel(context, 51, packs[0]));
        // packIndex is zero-based, so the third pack gives 2. Its state changes from 1 to 2 once
        // ProgressManager records its level 1 as won.
        LevelState hidden = LevelFactory.createLevel(context, 1, packs[2]);
        assertEquals(2, hidden.packIndex);
        assertEquals(1, hidden.state);
        ProgressManager.get(context).setLevelWon(3, 1, 100);
        assertEquals(2, LevelFactory.createLevel(context, 1, packs[2]).state);
    }

    @Test
    public void everyStoredLevelIsWonByItsSolution() {
        // One Board is reused for every level; load resets it, and the listener ignores all
        // events.
        Board board = new Board(new BoardListener() {
            public void onBoardChanged() { }
            public void onCreatureHit(int column, int row) { }
        });
        for (LevelPack pack : LevelPackLoader.loadPacks(context)) {
            int count = LevelFactory.loadLevels(context, pack.number);
            // A pack's level count must be a multiple of 25, one level-grid page; for example, 50
            // makes 2 pages.
            assertEquals("pack " + pack.number + " fills whole pages of the level grid", 0, count % 25);
            for (int n = 1; n <= count; n++) {
                LevelState level = LevelFactory.createLevel(context, n, pack);
                board.load(level);
                String[] taps = level.solution.split(",");
                assertEquals(level.tapCount, taps.length);
                for (String tap : taps) {
                    int id = Integer.parseInt(tap);
                    assertFalse(board.isLevelOver());
                    // A tap id is taken apart as in GameTest: id % 5 is the column and id / 5 is
                    // the row. Every tap must come before the level is over, and the arrows are
                    // stepped 0.05 s at a time until none are left.
                    board.onCreatureTouched(id % 5, id / 5);
                    while (!board.getArrows().isEmpty()) board.update(0.05f);
                }
                assertTrue(pack.number + "-" + n, board.isSolved());
            }
        }
    }

    @Test
    public void raisedVersionBacksUpAndCopiesAgain() throws Exception {
        new DatabaseHelper(context).prepareDatabase();
        File db = context.getDatabasePath("snappers_data");
        SQLiteDatabase d = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
        // A marker table added to the current copy shows later whether the file was replaced.
        d.execSQL("CREATE TABLE marker (x INTEGER)");
        d.close();
        File old = new File(db.getParent(), "old_snappers_data");
        int version = ResourceIds.currentDatabaseVersion;
        // The version field is pointed at another integer resource so that DatabaseHelper sees a
        // version change. The finally block restores it for later tests.
        ResourceIds.currentDatabaseVersion = android.R.integer.config_shortAnimTime;
        try {
            new DatabaseHelper(context).prepareDatabase();
        } finally {
            ResourceIds.currentDatabaseVersion = version;
        }
        d = SQLiteDatabase.openDatabase(db.getPath(), null, 0);
        // The marker is gone, so a new copy replaced the database, and no backup file named
        // old_snappers_data remains afterwards.
        assertEquals(0, DatabaseUtils.queryNumEntries(d, "sqlite_master", "name = 'marker'"));
        d.close();
        assertFalse(old.exists());
    }
}
