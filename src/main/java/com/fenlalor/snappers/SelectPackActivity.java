/*
 * Lists level packs as pager pages. Unlocked packs show their own entry, locked but visible packs
 * show a locked entry, hidden locked packs are left out, and one extra entry ends the list.
 * Tapping an unlocked pack opens its level selection, and tapping a locked one shows an error with
 * a retry listener. On resume, unlock state is compared with what was shown: the pager is rebuilt
 * when a hidden pack became unlocked, and otherwise changed pages are updated in place.
 */
package com.fenlalor.snappers;

import android.content.Intent;
import android.os.Bundle;

import com.fenlalor.snappers.database.LevelPackLoader;
import com.fenlalor.snappers.model.LevelEntry;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.view.FixedRatioPager;
import com.fenlalor.snappers.view.LevelSelectListener;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class SelectPackActivity extends PaginatedSelectorActivity implements LevelSelectListener {
    LevelPack[] packs;
    /**
     * Parallel to packs: true where the pack was unlocked when entries were built, or was updated
     * later in onResume.
     */
    boolean[] packUnlocked;
	PackPagerAdapter packAdapter;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	// A quarter of the display width, used as a negative start offset for the pager.
    	int padding = (getWindowManager().getDefaultDisplay().getWidth())/4;

        setupPager();
        FixedRatioPager pager = (FixedRatioPager)findViewById(R.id.pager);
        pager.setExtraStart(-padding);
        pager.setOffscreenPageLimit(2);
        pager.enableChildDrawingOrder();
        CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        indicator.setViewPager(pager);
    }

    private List loadPackEntries() {
        packs = LevelPackLoader.loadPacks(this);
        List packEntries = new ArrayList(8);
        ProgressManager progress = ProgressManager.get(this);

        packUnlocked = new boolean[packs.length];

        for (int i = 0; i < packs.length; i++) {
            LevelPack pack = packs[i];

            if (progress.isUnlocked(pack)) {
                // Unlocked entries carry the pack number and locked ones carry -1. The second
                // argument is the position in packs, which onLevelSelected later uses as the array
                // index.
                packEntries.add(new LevelEntry(pack.number, i));
                packUnlocked[i] = true;
            } else if (!pack.hidden) {
                packEntries.add(new LevelEntry(-1, i));
            }
        }
        // Appended every time, so the list has at least one page even when no pack is listed.
        packEntries.add(new LevelEntry(-2, -2));
        return packEntries;
    }

	@Override
	public final void onLevelSelected(int index) {
        ClickFeedback.get(this).playClick();

        // -2 is the extra entry appended after the packs
        if (index != -2) {
            // index is the position in packs carried by the tapped entry.
            LevelPack pack = packs[index];
            if (pack == null) {
                return;
            }
            if (!ProgressManager.get(this).isUnlocked(pack)) {
                // The locked message is formatted with the previous and current pack numbers, for
                // example 3 and 4 for pack 4.
                showError(getResources().getString(R.string.level_locked,
                        pack.number - 1,
                        pack.number),
                        new int[]{18, 41},
                        new PackRetryClickListener(this)
                );
            } else {
            	((SnappersApplication)getApplication()).onGameStarted();
                Intent intent = new Intent(this, SelectLevelActivity.class);
        		intent.putExtra("Level pack", packs[index]);
        		startActivity(intent);
            }
        }
	}

    @Override
    protected void onResume() {
        super.onResume();

        //See if any packs have been unlocked but not displayed
        boolean newpacksUnlocked = false;
        boolean scoreChanged = false;
        ProgressManager progress = ProgressManager.get(this);
        for (int i = 0; i < packs.length; i++) {
            LevelPack pack = packs[i];
            // Only packs that were locked when shown but are unlocked now count. A hidden one had
            // no page, so the entry list must be rebuilt; a visible one already has a page that
            // can be updated.
            if (progress.isUnlocked(pack) && !packUnlocked[i]) {
                if (pack.hidden) {
                    newpacksUnlocked = true;
                } else {
                    scoreChanged = true;
                }
            }
        }

        if (newpacksUnlocked) {
            setupPager();
        } else if (scoreChanged) {
            // Pages are updated here on isLevelUnlocked for the pack number, a separate check from
            // the isUnlocked used above.
            progress = ProgressManager.get(this);
            for (int i = 0; i < packs.length; i++) {
                if (packUnlocked[i]) {
                    continue;
                }
                if (progress.isLevelUnlocked(packs[i].number)) {
                    int packNum = packs[i].number;
                    // updateItemLayers matches on the entry index, which is the position in packs,
                    // so i is passed rather than the pack number.
                    packAdapter.updateItemLayers(i, LevelEntry.layersFor(packNum));
                    // Marking the pack keeps the same page from being updated again on the next
                    // resume.
                    packUnlocked[i] = true;
                }
            }
        }
    }

    private void setupPager() {
        FixedRatioPager pager = (FixedRatioPager)findViewById(R.id.pager);
        // loadPackEntries reloads packs and rebuilds packUnlocked before the new adapter replaces
        // the old one.
        packAdapter = new PackPagerAdapter(this, loadPackEntries(), this);
        pager.setAdapter(packAdapter);
    }
}
