/*
 * Stores progress in one private preferences file under keys built from pack and level numbers,
 * such as open_2 or won_1_10. One instance exists per process, built on the application context,
 * and every write commits synchronously. Pack locking reads the level database: a pack counts as
 * open when it is bought or when the last level of the previous pack has a won entry.
 */
package com.fenlalor.snappers;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenlalor.snappers.database.LevelFactory;
import com.fenlalor.snappers.model.LevelPack;

/**
 * Player progress kept in SharedPreferences: open and won levels, bought packs, hints, ad-free,
 * settings and the rating decline.
 */
public final class ProgressManager {
    static ProgressManager instance;

    private final Context context;
    private final SharedPreferences prefs;

    private ProgressManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("progress", Context.MODE_PRIVATE);
    }

    /** The context may be null once the instance exists. */
    public static synchronized ProgressManager get(Context context) {
        if (instance == null) {
            instance = new ProgressManager(context.getApplicationContext());
        }
        return instance;
    }

    public boolean isUnlocked(LevelPack pack) {
        return isLevelUnlocked(pack.number);
    }

    /** Pack 1 is always open; a later pack once bought or once the previous pack's last level is won. */
    public boolean isLevelUnlocked(int packNumber) {
        if (packNumber <= 1 || prefs.getBoolean("bought_" + packNumber, false)) {
            return true;
        }
        // Reads the level database on every call. Example: for an unbought pack 3 with 30 levels
        // in pack 2, this checks won_2_30.
        int last = LevelFactory.loadLevels(context, packNumber - 1);
        // A previous pack with no levels keeps this pack locked.
        return last > 0 && isLevelWon(packNumber - 1, last);
    }

    public int getUnlockedLevel(LevelPack pack) {
        // Stored values below 1 read as 1, so level 1 is always open.
        return Math.max(1, prefs.getInt("open_" + pack.number, 1));
    }

    public void unlockLevel(LevelPack pack, int number) {
        // Only raises the stored level: unlocking 5 after 8 keeps 8.
        if (number > getUnlockedLevel(pack)) {
            prefs.edit().putInt("open_" + pack.number, number).commit();
        }
    }

    public boolean isLevelWon(int packNumber, int number) {
        // A level counts as won when its key exists, whatever score it holds, 0 included.
        return prefs.contains("won_" + packNumber + "_" + number);
    }

    /** Keeps the best score of the level. */
    public void setLevelWon(int packNumber, int number, int score) {
        String key = "won_" + packNumber + "_" + number;
        // Example: scores of 3 and then 2 leave 3 stored.
        prefs.edit().putInt(key, Math.max(score, prefs.getInt(key, 0))).commit();
    }

    public void unlockPack(int packNumber) {
        prefs.edit().putBoolean("bought_" + packNumber, true).commit();
    }

    public int getHints() {
        return prefs.getInt("hints", 0);
    }

    public void addHints(int n) {
        // Adds to the stored count, which starts at 0.
        prefs.edit().putInt("hints", getHints() + n).commit();
    }

    public boolean isAdFree() {
        return prefs.getBoolean("adFree", false);
    }

    public void setAdFree() {
        prefs.edit().putBoolean("adFree", true).commit();
    }

    public boolean isAdEnabled() {
        return !isAdFree();
    }

    public boolean isMusicEnabled() {
        return prefs.getBoolean("music", true);
    }

    public boolean isSoundEnabled() {
        return prefs.getBoolean("sound", true);
    }

    public void declineRating() {
        prefs.edit().putBoolean("rateDeclined", true).commit();
    }

    public boolean isRatingDeclined() {
        return prefs.getBoolean("rateDeclined", false);
    }
}
