/*
 * Drives StoreActivity against AppStore. A tap on an entry starts a purchase, and only products
 * marked paid are recorded. The store answers through BillingSession, so a paid pack or ad-free
 * entry disappears, while hints stay on sale. Entries are named by their indexes, and tapEntry
 * positions shift once an entry is removed. The after-hook puts AppStore back so that one test's
 * marks do not leak into another.
 */
package com.fenlalor.snappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fenlalor.snappers.model.LevelEntry;
import com.fenlalor.store.AppStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Store. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

	@After
	public void clearStore() {
		// AppStore's state is static, so billing support and every sku marked here are reset after
		// each test.
		AppStore.billingSupported = true;
		AppStore.consume("pack_2");
		AppStore.consume("hints_10");
		AppStore.consume("ad_free");
	}

	static String entries(StoreActivity a) {
		StringBuilder s = new StringBuilder();
		// Pack entries carry positive indexes and the other products negative ones; the expected
		// list gives packs 2 and 3, hints, and ad-free.
		for (Object e : a.pagerAdapter.items) s.append(((LevelEntry) e).index).append(' ');
		return s.toString().trim();
	}

	@Test
	public void purchasesCountOnlyWhenTheStoreReportsThemPaid() {
		StoreActivity a = Robolectric.buildActivity(StoreActivity.class).setup().get();
		ProgressManager progress = ProgressManager.get(a);
		assertEquals("packs 2 and 3, hints, ad-free", "1 2 -3 -4", entries(a));

		SelectorTest.tapEntry(a, 0);
		SelectorTest.tapEntry(a, 2);
		SelectorTest.tapEntry(a, 3);
		// Without markPaid the store reports each purchase as unpaid, so nothing changes.
		assertEquals("1 2 -3 -4", entries(a));
		assertFalse(progress.isLevelUnlocked(2));
		assertEquals(0, progress.getHints());
		assertFalse(progress.isAdFree());

		AppStore.markPaid("pack_2");
		SelectorTest.tapEntry(a, 0);
		assertTrue(progress.isLevelUnlocked(2));
		assertEquals("2 -3 -4", entries(a));

		AppStore.markPaid("hints_10");
		// After pack_2 is removed, hints sit at position 1. Their first purchase grants 10 and is
		// consumed, so the second tap is unpaid and the count stays at 10.
		SelectorTest.tapEntry(a, 1);
		SelectorTest.tapEntry(a, 1);
		assertEquals("hints are used up once paid", 10, progress.getHints());

		AppStore.markPaid("ad_free");
		// Ad-free is now at position 2; buying it also turns ads off and removes its entry.
		SelectorTest.tapEntry(a, 2);
		assertTrue(progress.isAdFree());
		assertFalse(progress.isAdEnabled());
		assertEquals("2 -3", entries(a));
	}

	@Test
	public void withoutBillingTheStoreSaysSo() {
		// With billing unsupported, opening the store shows a message dialog that its right button
		// closes.
		AppStore.billingSupported = false;
		Robolectric.buildActivity(StoreActivity.class).setup();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertEquals("No in-app billing supported", ((TextView) d.findViewById(R.id.message)).getText().toString());
		d.findViewById(R.id.rightButton).performClick();
		assertFalse(d.isShowing());
	}
}
