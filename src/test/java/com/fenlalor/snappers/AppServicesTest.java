/*
 * Runs the app's screens under Robolectric and checks three things. Background music follows
 * screen visibility, screen-off and unlock broadcasts. The rating prompt's two buttons behave as
 * expected. ACRA's report data holds the git commit string resource. The music test walks the pack
 * selector, level selector and game in the order a device uses, so the player is checked at each
 * overlap between two screens. Helpers from SelectorTest drive the looper and find clickable text.
 */
package com.fenlalor.snappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import org.acra.ErrorReporter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.view.RateDialog;

/** Music, the rate prompt and crash reporting. */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

	/** Screens change in a device's order: the old one pauses, the new one starts and resumes, then the old one stops. */
	@Test
	public void musicPlaysWhileAScreenIsVisible() {
		Context ctx = RuntimeEnvironment.getApplication();
		FontLoader.context = ctx;
		// Registers the packaged music resource with ShadowMediaPlayer, giving it a duration of
		// 1000 ms and no preparation delay, so the player can prepare and report that it is
		// playing.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx,
				Uri.parse("android.resource://" + ctx.getPackageName() + "/" + R.raw.music)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<SelectPackActivity> packs = Robolectric.buildActivity(SelectPackActivity.class).setup();
		ClickFeedback music = ClickFeedback.get(ctx);
		// The player is read from the ClickFeedback singleton, so every screen shares the same
		// one.
		assertTrue(music.player.isPlaying());

		// Turning the screen off pauses the music, and unlocking resumes it; each broadcast needs
		// an idle looper before its effect shows.
		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		SelectorTest.idle();
		assertFalse(music.player.isPlaying());
		ctx.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		SelectorTest.idle();
		assertTrue(music.player.isPlaying());

		SelectorTest.tapEntry(packs.get(), 0);
		// Pausing the old screen before the new one is set up and stopping it only afterwards
		// reproduces the gap that must not silence the music.
		packs.pause();
		ActivityController<SelectLevelActivity> levels = Robolectric.buildActivity(SelectLevelActivity.class,
				shadowOf(packs.get()).getNextStartedActivity()).setup();
		packs.stop();
		assertTrue("into the level selector", music.player.isPlaying());

		SelectorTest.idle();
		SelectorTest.findText(levels.get().findViewById(R.id.pager), "1").performClick();
		levels.pause();
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
				shadowOf(levels.get()).getNextStartedActivity()).setup();
		levels.stop();
		assertTrue("into a game", music.player.isPlaying());

		game.pause();
		levels.restart().start().resume();
		game.stop();
		assertTrue("back from the game", music.player.isPlaying());

		levels.pause();
		packs.restart().start().resume();
		levels.stop();
		assertTrue("back on the pack selector", music.player.isPlaying());

		// With no screen left started, the music stops.
		packs.pause().stop();
		assertFalse("leaving the app stops the music", music.player.isPlaying());
	}

	@Test
	public void rateDialogButtons() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		RateDialog.show(a);
		Dialog d = ShadowDialog.getLatestDialog();
		// The rate button starts a store view intent for the app's package and dismisses the
		// dialog, but does not count as declining.
		SelectorTest.findText(d.getWindow().getDecorView(), "Rate Snappers").performClick();
		assertFalse(d.isShowing());
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.fenlalor.snappers", store.getDataString());
		assertFalse(ProgressManager.get(a).isRatingDeclined());

		RateDialog.show(a);
		d = ShadowDialog.getLatestDialog();
		View noThanks = SelectorTest.findText(d.getWindow().getDecorView(), "No, thanks");
		// Only "No, thanks" records a decline in ProgressManager.
		noThanks.performClick();
		assertFalse(d.isShowing());
		assertTrue(ProgressManager.get(a).isRatingDeclined());
	}

	@Test
	public void acraHoldsTheGitCommit() {
		Context ctx = RuntimeEnvironment.getApplication();
		// The custom data stored under "git_commit" must equal the git_commit string resource.
		assertEquals(ctx.getString(R.string.git_commit), ErrorReporter.getInstance().getCustomData("git_commit"));
	}
}
