/*
 * Supplies one level-grid fragment per page of 25 levels of a pack. Each fragment gets the pack,
 * the selection listener and whatever padding was set on the adapter before that page was created.
 */
package com.fenlalor.snappers;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.view.LevelGridFragment;
import com.fenlalor.snappers.view.LevelSelectListener;

public final class LevelPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	/**
	 * Keyed by page index; getItem overwrites any earlier entry for the same page.
	 */
	SparseArray fragments = new SparseArray();
	LevelPack levelPack;
    int paddingLeft = 0;
    int paddingTop = 0;
    int paddingRight = 0;
    int paddingBottom = 0;

    private LevelSelectListener listener;

    public LevelPagerAdapter(FragmentManager fm, LevelPack levelPack, LevelSelectListener listener) {
        super(fm);
        this.levelPack = levelPack;
        this.listener = listener;
    }

	@Override
    public final Fragment getItem(int i) {
        // Page i starts at level i*25 + 1, so page 0 covers levels 1 to 25 and page 2 starts at
        // 51.
        LevelGridFragment fragment = new LevelGridFragment(i*25 + 1, levelPack, listener);
        fragment.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        fragments.put(i, fragment);
        return fragment;
    }

    @Override
    public final int getCount() {
        // Ceiling of levelCount / 25: 25 levels give 1 page and 26 give 2; a levelCount of 0 gives
        // (0 - 1) / 25 + 1 = 1 page because integer division truncates toward zero.
        return ((levelPack.levelCount - 1) / 25) + 1;
    }
}
