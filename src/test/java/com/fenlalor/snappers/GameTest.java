/*
 * Plays levels of pack 1 in GameActivity at a 480x800 dp screen. Touches are dispatched to the
 * engine view and checked against the board, the info and result panels, the dialogs and
 * ProgressManager. start loads a level by number and waits for layout. tap turns a cell id into
 * engine coordinates. play taps a comma-separated list and waits for each burst to settle. The
 * tests cover winning, losing, help, restart, the pause menu, banner placement, hints, the idle
 * tutorial and the end of a pack.
 */
package com.fenlalor.snappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlalor.snappers.database.LevelFactory;
import com.fenlalor.snappers.database.LevelPackLoader;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.model.LevelPack;
import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.screens.GameStage;
import com.fenlalor.snappers.screens.actors.AnimatedSprite;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Playing a level: touches go through the engine view to the board. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public class GameTest {
	/**
	 * The application context shared by the helpers; setUp points FontLoader at it.
	 */
	Context ctx = RuntimeEnvironment.getApplication();
	/**
	 * Pack 1, the first pack loadPacks returns; each level started in this class comes from it.
	 */
	LevelPack pack;

	@Before
	public void setUp() {
		FontLoader.context = ctx;
		// Matches the screen size in the class qualifiers, so board cells line up with the engine
		// view.
		ScreenConfig.configure(480, 800, ctx);
		pack = LevelPackLoader.loadPacks(ctx)[0];
	}

	GameActivity start(int number) {
		// GameActivity reads its level from the "Level" extra, given here as the LevelState that
		// LevelFactory builds.
		Intent intent = new Intent(ctx, GameActivity.class).putExtra("Level", LevelFactory.createLevel(ctx, number, pack));
		GameActivity a = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		// 700 ms on the paused main looper lets the views lay out; the asserts below check that
		// they did.
		idle(a, 700);
		assertTrue("level label laid out", a.infoPanel.levelInfoView.getWidth() > 0);
		assertTrue("pause button laid out", a.topButtons.pauseButton.getWidth() > 0);
		return a;
	}

	static void idle(GameActivity a, int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static Board board(GameActivity a) {
		return a.game.mainScreen.getBoard();
	}

	/** Touches the engine view over a cell; the engine's y runs up. */
	static void tap(GameActivity a, int id) {
		View engine = a.rootLayout.getChildAt(0);
		// A cell id is laid out row by row, five cells to a row. For example, id 6 gives column 6
		// % 5 = 1 and row 6 / 5 = 1. The board's y is turned into a view y by subtracting it from
		// the engine height minus one.
		float x = board(a).cellX(id % 5), y = engine.getHeight() - 1 - board(a).cellY(id / 5);
		engine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		engine.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
	}

	static void play(GameActivity a, String taps) {
		for (String id : taps.split(",")) {
			tap(a, Integer.parseInt(id));
			// Gives each tap 3000 ms so its arrows finish before the next tap or assert.
			idle(a, 3000);
		}
	}

	static String text(TextView v) {
		return v.getText().toString();
	}

	static RelativeLayout.LayoutParams params(View v) {
		return (RelativeLayout.LayoutParams) v.getLayoutParams();
	}

	@Test
	public void winLevelThenNext() {
		GameActivity a = start(10);
		assertEquals("Level 1-10", text(a.infoPanel.levelInfoView));
		assertEquals("Taps left: 2", text(a.infoPanel.tapsLeftView));
		play(a, "6");
		assertEquals("Taps left: 1", text(a.infoPanel.tapsLeftView));
		// The second tap wins level 1-10. The result shows a title from the fixed list, the rate
		// prompt appears, and level 11 is unlocked.
		play(a, "29");

		assertTrue(text(a.resultPanel.titleView).matches("Well done!|Great!|Excellent!|Super!|Fantastic!|Brilliant!|Perfect!"));
		// 7 creatures, 2 taps: 2 * 100 + 5 * 90
		assertEquals("Score: 650", text(a.resultPanel.messageView));
		assertTrue(ProgressManager.get(ctx).isLevelWon(1, 10));
		assertEquals(11, ProgressManager.get(ctx).getUnlockedLevel(pack));
		assertTrue("rate prompt", ShadowDialog.getLatestDialog().isShowing());
		ShadowDialog.getLatestDialog().dismiss();
		assertEquals(View.GONE, a.topButtons.pauseButton.getVisibility());

		// Next loads level 1-11 in the same activity, detaches the result layout and shows the
		// pause button again.
		a.topButtons.nextButton.performClick();
		idle(a, 700);
		assertEquals("Level 1-11", text(a.infoPanel.levelInfoView));
		assertNull(a.resultPanel.resultLayout.getParent());
		assertEquals(View.VISIBLE, a.topButtons.pauseButton.getVisibility());
	}

	@Test
	public void loseLevelHelpAndRestart() {
		GameActivity a = start(6);
		// Tapping cell 2 twice spends both taps without clearing the board, so the game ends and
		// shows the level's tap count.
		play(a, "2,2");
		assertEquals("Out of taps!", text(a.resultPanel.titleView));
		assertEquals("Possible in 2 touches", text(a.resultPanel.messageView));
		assertFalse(ProgressManager.get(ctx).isLevelWon(1, 6));

		a.topButtons.helpButton.performClick();
		assertEquals(View.VISIBLE, a.overlayView.getVisibility());
		// Back first closes the help overlay; the game stays in GameOverStage with its result
		// still attached.
		a.onBackPressed();
		assertEquals(View.GONE, a.overlayView.getVisibility());
		assertEquals(GameStage.GameOverStage, a.game.stage);
		assertNotNull(a.resultPanel.resultLayout.getParent());

		// Restart restores the level: 2 taps, and cell 2 of the first row back at 3.
		a.topButtons.restartButton.performClick();
		idle(a, 700);
		assertEquals(2, board(a).tapsLeft);
		assertEquals(3, board(a).grid.cells[2][0]);
		assertNull(a.resultPanel.resultLayout.getParent());
	}

	@Test
	public void pauseStopsBoardAndMovesBanner() {
		GameActivity a = start(6);
		View ad = a.findViewById(R.id.adCont);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// While playing, the banner sits at the bottom and the top buttons are not placed below
		// it; pausing moves the banner to the top and the buttons under it.
		assertTrue(params(ad).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);
		View buttons = (View) a.topButtons.pauseButton.getParent().getParent();
		assertEquals("top buttons stay on top", 0, params(buttons).getRule(RelativeLayout.BELOW));

		a.onBackPressed();
		assertEquals(GameStage.PausedStage, a.game.stage);
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		assertTrue(params(ad).getRule(RelativeLayout.ALIGN_PARENT_TOP) != 0);
		assertEquals(R.id.adCont, params(buttons).getRule(RelativeLayout.BELOW));
		// Back on the pause menu closes it and returns to MainStage with the banner at the bottom.
		menu.onBackPressed();
		assertFalse(menu.isShowing());
		assertEquals(GameStage.MainStage, a.game.stage);
		assertTrue(params(ad).getRule(RelativeLayout.ALIGN_PARENT_BOTTOM) != 0);

		// a burst's arrows stand still while paused
		tap(a, 20);
		a.topButtons.pauseButton.performClick();
		menu = ShadowDialog.getLatestDialog();
		idle(a, 1000);
		// Tap 20 is column 0 of row 4. Its burst leaves 4 arrows, and they are still there after
		// 1000 ms of paused time.
		assertEquals(4, board(a).getArrows().size());
		((ViewGroup) menu.findViewById(R.id.buttonCont)).getChildAt(0).performClick();
		// The menu's first button resumes play, so 3000 ms clears the arrows; its second button
		// restarts the level.
		idle(a, 3000);
		assertEquals(0, board(a).getArrows().size());

		a.topButtons.pauseButton.performClick();
		((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.buttonCont)).getChildAt(1).performClick();
		idle(a, 700);
		assertEquals("restart reloads the level", 2, board(a).tapsLeft);
	}

	@Test
	@Config(qualifiers = "w480dp-h620dp")
	public void bannerHiddenWhenItDoesNotFit() {
		GameActivity a = start(6);
		// At 620 dp of height the banner is kept in the layout but made invisible.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.adCont).getVisibility());
	}

	@Test
	public void adFreeHasNoBanner() {
		ProgressManager.get(ctx).setAdFree();
		// With ad-free set, the banner container is not in the layout at all.
		assertNull(start(6).findViewById(R.id.adCont));
	}

	@Test
	public void hintHalvesScoreAndWonLevelHasNone() {
		GameActivity a = start(4);
		a.topButtons.hintButton.performClick();
		assertTrue("solution cursor", a.game.isShowingHint());
		play(a, "3");
		// 4 creatures, 1 tap: (100 + 3 * 90) / 2
		assertEquals("Score: 185", text(a.resultPanel.messageView));

		// Level 4 is won by now, so the hint button shows a notice instead of the solution cursor.
		a = start(4);
		a.topButtons.hintButton.performClick();
		assertFalse(a.game.isShowingHint());
		Dialog notice = ShadowDialog.getLatestDialog();
		assertTrue(notice.isShowing());
		assertEquals("No hint for this level", text((TextView) notice.findViewById(R.id.message)));
	}

	/** Board and screen read System.currentTimeMillis; instrumented, it follows the paused clock. */
	@Test
	@Config(instrumentedPackages = {"com.fenlalor.snappers.logic", "com.fenlalor.snappers.ui.board"})
	public void tutorialStartsAfterIdleOrTapOnEmptyBoard() {
		GameActivity a = start(2);
		assertFalse(a.game.isShowingHint());
		// With no tap on level 2, the tutorial hint appears after 5500 ms.
		idle(a, 5500);
		assertTrue(a.game.isShowingHint());

		a = start(3);
		// On level 3, tapping the empty cell 0 starts the tutorial at once.
		play(a, "0");
		assertTrue(a.game.isShowingHint());
	}

	@Test
	public void lastLevelOfPackClosesGame() {
		GameActivity a = start(50);
		// Playing level 50's stored solution wins the pack's last level. Next then finishes the
		// activity with result 1, which SelectorTest shows closes the level selector.
		play(a, board(a).level.solution);
		a.topButtons.nextButton.performClick();
		assertTrue(a.isFinishing());
		assertEquals(1, shadowOf(a).getResultCode());
	}

	@Test
	public void loopingAnimationKeepsRunningAfterRestart() {
		// Has no assert: it passes when update after restart throws nothing.
		AnimatedSprite sprite = new AnimatedSprite(new com.badlogic.gdx.graphics.g2d.h[] {
				new com.badlogic.gdx.graphics.g2d.h(), new com.badlogic.gdx.graphics.g2d.h() }, 0.1f);
		sprite.restart();
		sprite.update(1f);
	}
}
