/*
 * Builds a 5x5 grid of numbered cells for levels firstLevel to firstLevel+24 and marks each one
 * unlocked or locked by comparing it with the pack's unlocked level from ProgressManager. Only
 * unlocked cells get a tag, and a click reaches the listener only when the cell's tag is at or
 * below unlockedLevel. On resume, the unlocked level is read again, and all 25 cells are rebound
 * when the change can affect this page. setPadding only stores values, which onCreateView applies
 * to the layout, so padding has to be set before the view is created.
 */
package com.fenlalor.snappers.view;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenlalor.snappers.ProgressManager;
import com.fenlalor.snappers.R;
import com.fenlalor.snappers.ScreenConfig;
import com.fenlalor.snappers.ScreenMode;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.screens.FontLoader;

/**
 * A fragment showing a 5x5 grid of levels
 */
public final class LevelGridFragment extends Fragment implements View.OnClickListener {
	
	/**
	 * Highest playable level number; every level at or below it is shown unlocked.
	 */
	private int unlockedLevel;
	private int firstLevel;
	LevelPack pack;
	/**
	 * Maps a level number to its cell; filled in while the grid is built and used for rebinding on
	 * resume.
	 */
	SparseArray levelViews = new SparseArray(25);

	/**
	 * Padding - use in place of <code>setPadding()</code>
	 */
	int paddingLeft = 0;
	int paddingTop = 0;
	int paddingRight = 0;
	int paddingBottom = 0;
	
	private LevelSelectListener listener;
	
	/**
	 * Empty constructor
	 */
	public LevelGridFragment() { }
	
	/**
	 * Constructor
	 * @param firstLevel Id of the first level in this section
	 * @param listener Level selection listener
	 */
	public LevelGridFragment(int firstLevel, LevelPack pack, LevelSelectListener listener) {
		this.firstLevel = firstLevel;
		this.listener = listener;
		this.pack = pack;
		unlockedLevel = ProgressManager.get(this.getActivity()).getUnlockedLevel(pack);
	}
			
	@Override
	public final void onResume() {
		super.onResume();
		// The empty constructor leaves pack null, and in that case the hosting activity is
		// finished instead of showing a grid.
		if (pack == null) getActivity().finish();
		else {
			int previousUnlockedLevel = unlockedLevel;
			unlockedLevel = ProgressManager.get(getActivity()).getUnlockedLevel(pack);
			if (unlockedLevel != previousUnlockedLevel) {
				// View is resuming and icons need to be changed.
				if (previousUnlockedLevel < firstLevel + 25 && unlockedLevel >= firstLevel) {
					for (int i = firstLevel; i < firstLevel + 25; i++)
						bindLevel((OutlinedTextView) levelViews.get(i), i);
				}
			}
		}
	}
	
	/**
	 * Sets padding of the Fragment's content
	 * @param left Left padding in pixels
	 * @param top Top padding in pixels
	 * @param right Right padding in pixels
	 * @param bottom Bottom padding in pixels
	 */
	public final void setPadding(int left, int top, int right, int bottom) {
		paddingLeft = left;
		paddingTop = top;
		paddingRight = right;
		paddingBottom = bottom;
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Retained across configuration changes, so pack, listener and firstLevel survive even
		// though only the empty constructor can recreate the fragment.
		setRetainInstance(true);
	}
	
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
		
	@Override
	public final void onDestroyOptionsMenu() {
		
	}
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		/* Define container */
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
		layout.setGravity(Gravity.CENTER);
		layout.setOrientation(LinearLayout.VERTICAL);

		/* Build grid */
		{
			int i = firstLevel;

			// Cell Layout Params
			LinearLayout.LayoutParams cllp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
			
			// Padding
			if (ScreenConfig.sizeMode == ScreenMode.modeS) {
				cllp.setMargins(2, 2, 2, 2);
			}
			
			else if (ScreenConfig.sizeMode == ScreenMode.modeM) {
				cllp.setMargins(4, 4, 4, 4);
			}

			else {
				cllp.setMargins(6, 6, 6, 6);
			}

			for (int y = 0; y < 5; y++) {
				LinearLayout row = new LinearLayout(getActivity());
				// Zero height with weight 1 gives the five rows equal shares of the height.
				row.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
				row.setOrientation(LinearLayout.HORIZONTAL);

				for (int x = 0; x < 5; x++) {
					OutlinedTextView cell = new OutlinedTextView(getActivity());
					cell.setLayoutParams(cllp);
					cell.setGravity(Gravity.CENTER);
					bindLevel(cell, i);
					cell.setOnClickListener(this);
					cell.enableAutoSize();
					cell.enableShrinkToFit();
					cell.setTextMode(OutlinedTextView.SINGLE_LINE_MODE);
					cell.setHorizontallyScrolling(false);
					if (FontLoader.font != null) cell.setTypeface(FontLoader.font);
					row.addView(cell);
					// Keyed by level number, not by grid position, so onResume can look cells up
					// by level.
					levelViews.put(i, cell);
					i++;
				}

				layout.addView(row);
			}
		}

		return layout;
	}
	
	private void bindLevel(OutlinedTextView cell, int level) {
		cell.setText(Integer.toString(level));
		// Locked cells keep their number but draw it transparent and get no tag, so clicking them
		// does nothing.
		if (level <= unlockedLevel) {
			cell.setBackgroundResource(R.drawable.level);
			cell.setTextColor(Color.WHITE);
			cell.setOutlineColor(Color.BLACK);
			cell.setTag(level);
		} else {
			cell.setBackgroundResource(R.drawable.level_lock);	
			cell.setTextColor(Color.TRANSPARENT);
			cell.setOutlineColor(Color.TRANSPARENT);
		}
	}

	@Override
	public final void onClick(View v) {
		// The tag check skips locked cells, and the comparison rejects a cell whose stored tag is
		// above the current unlocked level.
		if (v.getTag() != null && (Integer)v.getTag() <= unlockedLevel)
			listener.onLevelSelected((Integer)v.getTag());
	}
}
