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

import com.fenlalor.snappers.view.RateDialog;

/** Music (J12), the rate prompt (J13) and crash reporting (J14). */
@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

	@Test
	public void musicPlaysWhileAScreenIsVisible() {
		Context ctx = RuntimeEnvironment.getApplication();
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ctx,
				Uri.parse("android.resource://" + ctx.getPackageName() + "/" + R.raw.music)),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
		ActivityController<SelectPackActivity> c = Robolectric.buildActivity(SelectPackActivity.class).setup();
		ClickFeedback music = ClickFeedback.get(ctx);
		assertTrue(music.player.isPlaying());

		ctx.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		SelectorTest.idle();
		assertFalse(music.player.isPlaying());
		ctx.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		SelectorTest.idle();
		assertTrue(music.player.isPlaying());

		c.pause().stop();
		assertFalse("leaving the app stops the music", music.player.isPlaying());
	}

	@Test
	public void rateDialogButtons() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		RateDialog.show(a);
		Dialog d = ShadowDialog.getLatestDialog();
		SelectorTest.findText(d.getWindow().getDecorView(), "Rate Snappers").performClick();
		assertFalse(d.isShowing());
		Intent store = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.fenlalor.snappers", store.getDataString());
		assertFalse(ProgressManager.get(a).isRatingDeclined());

		RateDialog.show(a);
		d = ShadowDialog.getLatestDialog();
		View noThanks = SelectorTest.findText(d.getWindow().getDecorView(), "No, thanks");
		noThanks.performClick();
		assertFalse(d.isShowing());
		assertTrue(ProgressManager.get(a).isRatingDeclined());
	}

	@Test
	public void acraHoldsTheGitCommit() {
		Context ctx = RuntimeEnvironment.getApplication();
		assertEquals(ctx.getString(R.string.git_commit), ErrorReporter.getInstance().getCustomData("git_commit"));
	}
}
