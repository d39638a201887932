/*
 * Tests for the pack selector and the level selector, plus two helpers the other test classes
 * reuse. tapEntry clicks a pager page by the list position stored in its tag. findText searches a
 * view tree for a clickable TextView with exact text. The tests cover a locked pack's message and
 * the shop button, the path from a pack to a started game, and pack entries that change after
 * packs are finished.
 */
package com.fenlalor.snappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenlalor.snappers.database.LevelFactory;
import com.fenlalor.snappers.model.LevelEntry;
import com.fenlalor.snappers.model.LevelState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Pack selector and level selector. */
@RunWith(RobolectricTestRunner.class)
public class SelectorTest {

	static void idle() {
		// Runs everything queued on the paused main looper, such as posted layout and click work.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the pager page made for list position i. */
	static void tapEntry(PaginatedSelectorActivity a, int i) {
		idle();
		ViewGroup pager = (ViewGroup) a.findViewById(R.id.pager);
		// Only pages the pager has created are children; an entry with no child page fails with
		// "no page".
		for (int c = 0; c < pager.getChildCount(); c++) {
			if (Integer.valueOf(i).equals(pager.getChildAt(c).getTag())) {
				pager.getChildAt(c).performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no page " + i);
	}

	/**
	 * Searches depth first and returns the first match in child order, or null when there is none;
	 * text that matches but is not clickable is passed over.
	 */
	static View findText(View v, String text) {
		if (v instanceof TextView && v.isClickable() && text.equals(((TextView) v).getText().toString())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = findText(((ViewGroup) v).getChildAt(i), text);
				if (found != null) return found;
			}
		}
		return null;
	}

	@Test
	public void lockedPackShowsMessageThatItsButtonDismisses() {
		SelectPackActivity a = Robolectric.buildActivity(SelectPackActivity.class).setup().get();
		// Pack 2 is locked at first, so tapping it opens a message instead of starting an
		// activity.
		tapEntry(a, 1);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("To unlock pack 2,\nyou must finish pack 1.",
				((TextView) d.findViewById(R.id.message)).getText().toString());
		d.findViewById(R.id.rightButton).performClick();
		assertFalse(d.isShowing());
		assertNull(shadowOf(a).getNextStartedActivity());

		a.findViewById(R.id.shopButton).performClick();
		assertEquals(StoreActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void openPackAndOpenLevelStartGame() {
		SelectPackActivity packs = Robolectric.buildActivity(SelectPackActivity.class).setup().get();
		tapEntry(packs, 0);
		Intent levels = shadowOf(packs).getNextStartedActivity();
		assertEquals(SelectLevelActivity.class.getName(), levels.getComponent().getClassName());

		SelectLevelActivity a = Robolectric.buildActivity(SelectLevelActivity.class, levels).setup().get();
		idle();
		ViewPager pager = (ViewPager) a.findViewById(R.id.pager);
		// Pack 1 holds 50 levels and LevelDatabaseTest shows they fill pages of 25, so the level
		// pager has 50 / 25 = 2 pages.
		assertEquals(2, pager.getAdapter().getCount());

		findText(pager, "2").performClick();
		// Level 2 is still locked, so clicking it starts nothing; level 1 starts GameActivity with
		// its LevelState.
		assertNull("a locked level does nothing", shadowOf(a).getNextStartedActivity());
		findText(pager, "1").performClick();
		Intent game = shadowOf(a).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		LevelState level = (LevelState) game.getSerializableExtra("Level");
		assertEquals(1, level.number);
		assertEquals(1, level.pack.number);

		// A game result of 1, which GameActivity sends after a pack's last level, finishes the
		// level selector.
		shadowOf(a).receiveResult(game, 1, null);
		assertTrue("a game result of 1 closes the selector", a.isFinishing());
	}

	@Test
	public void finishedPacksShowOnReturn() {
		ActivityController<SelectPackActivity> c = Robolectric.buildActivity(SelectPackActivity.class).setup();
		SelectPackActivity a = c.get();
		ProgressManager progress = ProgressManager.get(a);
		// The adapter holds 3 entries before any pack is finished.
		assertEquals(3, a.packAdapter.getCount());

		c.pause();
		// Marks level loadLevels(1), the last level of pack 1, as won while paused, so that
		// onResume rebuilds the entries.
		progress.setLevelWon(1, LevelFactory.loadLevels(a, 1), 100);
		c.resume();
		LevelEntry entry = (LevelEntry) a.packAdapter.items.get(1);
		// The second entry's first layer now uses the pack_2 drawable.
		assertEquals(R.drawable.pack_2, entry.layers[0].resId);

		c.pause();
		progress.setLevelWon(2, LevelFactory.loadLevels(a, 2), 100);
		c.resume();
		// Finishing pack 2 adds a fourth entry, and its third entry carries index 2, the
		// zero-based index of hidden pack 3.
		assertEquals("the hidden pack 3 gets an entry", 4, a.packAdapter.getCount());
		assertEquals(2, ((LevelEntry) a.packAdapter.items.get(2)).index);
	}
}
