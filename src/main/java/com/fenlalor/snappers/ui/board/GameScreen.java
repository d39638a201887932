/*
 * Plays one level. It owns the Board and, when built with a nonzero width, the helpers for
 * creatures, bursts, arrows and pop sounds. Each frame a() updates the board and those helpers
 * under the actors lock, fires onLevelWon or onLevelLost once per finished level, and may start
 * the hint tutorial. e() then draws creatures, arrows, bursts and the tutorial cursor in that
 * order. restartLevel and loadOrNext both go through loadState, which resets the finished flag,
 * the creatures, the tutorial and the hint rule.
 */
package com.fenlalor.snappers.ui.board;

import android.graphics.Rect;

import com.fenlalor.snappers.ScreenConfig;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.logic.BoardListener;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.screens.ScreenListener;

public final class GameScreen extends BaseActor {

    ScreenListener screenListener;

    /**
     * Time not yet given to creatures; ActorManager.update adds to it and sets it to 0 once it
     * reaches 0.05 s.
     */
    float pendingTime;
    ActorManager actors;
    EffectSpawner effects;
    private ArrowRenderer arrows;
    private SoundTimer soundTimer;

    public boolean tutorialActive = false;
    protected Tutorial tutorial;
    /**
     * Set only by loadState; while on, both the idle check in a() and an unhandled touch can start
     * the tutorial.
     */
    boolean hintEnabled = false;
    boolean interactive = true;

    final Board board;
    private BoardListener boardListener;
    public int minY;
    public int maxY;
    /**
     * Records that the end callback for the current level has fired. loadState clears it, and so
     * does a() once the board stops being over.
     */
    protected volatile boolean finished;

    public GameScreen(int width, int height, ScreenListener listener)
    {
        super(width, height);
        boardListener = new GameListener(this);
        board = new Board(boardListener);

        screenListener = listener;
        // With width 0 only the board exists: no helpers are built and nothing is sized or
        // spawned.
        if (width != 0) {
            if (actors == null)
                actors = new ActorManager(this);
            if (effects == null)
                effects = new EffectSpawner(this);
            if (arrows == null)
                arrows = new ArrowRenderer(this);
            if (soundTimer == null)
                soundTimer = new SoundTimer(this);

            super.a(width, height);

            // compute board size - everything except upper panel.
            int headerSize = Math.round(ScreenConfig.tileSize * 1.1f);
            int footerSize = Math.round(ScreenConfig.tileSize * 0.7f);
            // The footer gives up space so the board area is as close to width in height as it can
            // be. Example: tileSize 100, width 480, height 600 gives header 110 and footer 70;
            // 600-110-70 = 420 < 480, so the footer becomes 600-110-480 = 10.
            if (height - headerSize - footerSize < width) {
                footerSize = height - headerSize - width;
                if (footerSize < 0)
                    footerSize = 0;
            }

            minY = footerSize;
            // Example: height 600, header 110, width 480 and buttonSize * scale * 6 = 300 give
            // maxY = 600-110-300 = 190.
            maxY = height - headerSize - Math.min(width, (int)(ScreenConfig.buttonSize * ScreenConfig.scale * 6.0f));

            // In Rect order (left, top, right, bottom), top is height - headerSize and bottom is
            // footerSize, so top is the larger value and y grows upward here.
            board.resize(width, height,
                    new Rect(0, height - headerSize,
                            width, footerSize));
            actors.spawnActors();
        }
    }

    @Override
    public final void a(float delta)
    {
        // Board, finish check, sounds, bursts and creatures all update while holding the lock used
        // by ActorManager, so a respawn or removal cannot happen midway through this frame's
        // update.
        synchronized (actors.actors) {
            // The count from board.update feeds soundTimer, which queues at most two pop beats per
            // frame from it.
            int count = board.update(delta);
            super.a(delta);

            boolean canFinish = board.isLevelOver();
            // Callbacks fire once per finished level. A solved board calls onLevelWon, any
            // other finished board calls onLevelLost.
            if (canFinish && !finished) {
                finished = true;
                if (board.isSolved()) {
                    screenListener.onLevelWon();
                } else {
                    screenListener.onLevelLost();
                }

            } else if (!canFinish && finished) {
                // Clearing the flag once the board is no longer over lets the next finish fire its
                // callback again.
                finished = false;
            }
            soundTimer.update(delta, count);

            effects.updateEffects(delta);
            actors.update(delta);
        }
        if (tutorialActive) {
            tutorial.cursor.update(delta);
        }
        // start the tutorial after 5 seconds without a move
        if (hintEnabled && !tutorialActive && !isBoardChanged()) {
            // The idle check runs only while no tap has been spent and the tutorial is off; it
            // opens the tutorial with its label.
            if (System.currentTimeMillis() - board.lastTouchTime > 5000L) {
                startTutorial(true);
            }
        }
    }

    @Override
    public final boolean a(int screenX, int screenY, int pointer, int button)
    {
        boolean handled = super.a (screenX, screenY, pointer, button);
        // A touch that no child handles, on an untouched board with hints on, starts the tutorial
        // at once instead of waiting for the 5000 ms idle check.
        if (!handled && hintEnabled && !tutorialActive && !isBoardChanged()) {
            startTutorial(true);
        }
        return handled;
    }

    /**
     * Draws actors, arrows, effects and the tutorial cursor
     */
    @Override
    public final void e()
    {
        i.a();
        h.a(i.f);
        h.a();
        actors.drawActors();
        arrows.drawArrows();
        effects.drawEffects();
        if (tutorialActive) {
            com.badlogic.gdx.graphics.g2d.g batch = h;
            tutorial.cursor.draw(batch);
            if (tutorial.shown) {
                tutorial.hintLabel.draw(batch);
            }
        }
        h.c();
    }
    public final void startTutorial(boolean showLabel)
    {
        if (!tutorialActive) {
            // Tutorial walks the level's stored solution from its first tap, so a board with taps
            // already spent is reloaded before the cursor is shown.
            if (isBoardChanged()) {
                restartLevel();
            }
            // One Tutorial is kept and only restarted on later calls.
            if (tutorial == null) tutorial = new Tutorial(board, showLabel);
            else tutorial.start(showLabel);

            board.tutorialMode = true;
            tutorialActive = true;
        }
    }
    public final void restartLevel()
    {
        loadState(board.level);
    }

    /**
     * The screen listener's callbacks pick the level that follows board.level.
     */
    public final void loadOrNext() {
        LevelState ls = screenListener.getCallbacks().selectLevel(board.level);
        // When there is no next level, the pack is finished.
        if (ls == null) {
            screenListener.onPackFinished();
        } else {
            loadState(ls);
        }
    }

    public final Board getBoard() {
        return board;
    }
    /**
     * Any difference between taps left and the level's tap count counts as a changed board.
     * Example: tapCount 3 and tapsLeft 2 give true.
     */
    private boolean isBoardChanged()
    {
        return board.tapsLeft != board.level.tapCount;
    }
    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public final void resizeBoard(int boardBottom) {
        int headerSize = Math.round(ScreenConfig.tileSize * 1.1f);
        // Uses the same header size as the constructor. The caller gives the bottom edge, and
        // creatures are moved with updatePositions rather than respawned.
        int boardTop = (int)b - headerSize;
        Rect r = new Rect(0, boardTop, (int)a, boardBottom);
        board.resize((int)a, (int)b, r);
        actors.updatePositions();
    }
    /**
     * finished is cleared before board.load so the new level's end is reported. tutorialActive is
     * cleared before the manual onBoardChanged call, so that call only reports taps. Hints end up
     * on only for level numbers below 4 in pack 1: level 3 of pack 1 enables them, level 4 does
     * not.
     */
    public final void loadState(LevelState s)
    {
        finished = false;
        board.load(s);
        if (a != 0)
            actors.spawnActors();
        screenListener.getCallbacks().onLevelStart(s);
        tutorialActive = false;
        boardListener.onBoardChanged();
        // offer the tutorial only on the early levels of the first pack
        hintEnabled = s.number < 4 && s.pack.number == 1;
    }
}
