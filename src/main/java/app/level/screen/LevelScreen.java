/*
 * Runs one level of a tile-clearing board game. show builds a stack of scene2d stages, loads the
 * saved level, best score and carried score for the difficulty, and fills a 9 by 10 grid with
 * random tile types. Each frame, render draws the stages in a fixed order. While playing, it also
 * shows the intro title once every tile is locked; once pending tiles settle into a filled, stable
 * grid, it scores the leftovers and picks won or lost against the level target. setState rebuilds
 * the input chain and dialog for each state and saves progress on a win.
 */
package app.level.screen;

import app.assets.GameAssets;
import app.assets.SaveData;
import app.common.BoardUtils;
import app.candy.game.util.Settings;
import app.core.CandyGame;
import app.screens.BackgroundStage;
import app.screens.GameOverStage;
import app.screens.GameSuccessStage;
import app.screens.IntroStage;
import app.screens.ModeStage;
import app.screens.PauseStage;
import app.screens.ScoreStage;
import app.screens.TitleStage;
import actions.ActorActions;
import widgets.ExplosionEffect;
import widgets.GridTile;
import widgets.HighlightLabel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Sits last in every input chain it builds and returns false for each event, so the stages ahead
 * of it handle input.
 */
public final class LevelScreen extends BaseScreen implements InputProcessor, Screen {
    /**
     * setState and render switch on these values; STATE_IDLE and STATE_EXIT only store the state,
     * and render draws no extra stages for them.
     */
    public final int STATE_PLAYING = 1;
    public final int STATE_PAUSED = 2;
    public final int STATE_WON = 3;
    public final int STATE_LOST = 4;
    public final int STATE_EXIT = 5;
    public final int STATE_IDLE = 6;
    public int state = this.STATE_PLAYING;
    IntroStage introStage;
    /**
     * Set from outside through setPendingTiles; render writes them into the grid, and
     * showSelectedTiles moves them onto the effect stage.
     */
    List pendingTiles;
    /**
     * Score carried over from the last won level of this difficulty; scoreCurrent starts from it.
     */
    long savedScore;
    /**
     * Holds only the latest score-add label: each showScoreAdd replaces it, and render waits until
     * its highlight is cleared before ending the level.
     */
    HighlightLabel scoreLabel;
    /**
     * The score must strictly exceed this value to win; it stays 0 for a difficulty other than
     * easy, normal or hard.
     */
    long levelTarget;
    float boardTop;
    float boardLeft;
    long bestScore;
    Stage gameStage;
    long scoreCurrent;
    /**
     * Overwritten by loadLevel with the saved level for the difficulty.
     */
    long level = 1L;
    /**
     * Set true once loadLevel fills the grid; render clears it after showing the intro title, so
     * the title appears once per load.
     */
    boolean boardReady;
    Stage hudStage;
    String difficulty;
    /**
     * Static, so every LevelScreen shares it and each loadLevel replaces it; tiles receive the
     * same array, indexed [column][row].
     */
    static GridTile[][] levelGrid;
    Stage pauseButtonStage;
    /**
     * Stays null until layoutTiles first runs, so the leftover scoring happens at most once per
     * screen.
     */
    List tiles;
    Stage effectStage;
    Stage pauseStage;
    Stage overlayStage;
    InputMultiplexer inputMultiplexer;
    Stage backgroundStage;
    Stage dialogStage;
    Stage successStage;
    Stage gameOverStage;

    public LevelScreen(CandyGame candyGame, String difficulty) {
        super(candyGame);
        this.difficulty = difficulty;
    }

    private GridTile createTile(int type, int column, int row) {
        GridTile tile = new GridTile(type, column, row, levelGrid, this, this.boardTop);
        // Column 0 sits at x 40 and each column adds 80, so column 8 sits at x 680.
        tile.setPosition(column * 80 + 40, (row * 80 + this.boardTop) * 10f);
        this.gameStage.addActor(tile);
        return tile;
    }

    private static void disposeStage(Stage stage) {
        if (stage != null) {
            stage.dispose();
        }
    }

    /**
     * Null stages are skipped, so stages that are not built yet (introStage before show) can be
     * rendered safely.
     */
    private static void renderStage(Stage stage, float delta) {
        if (stage != null) {
            stage.act(delta);
            stage.draw();
        }
    }

    /**
     * Disposes and replaces dialogStage each time. setState passes 0 for playing, 1 for pause, 2 for
     * win and 3 for loss.
     */
    private void showDialog(int mode) {
        disposeStage(this.dialogStage);
        this.dialogStage = new ModeStage(this.game, this, this.difficulty, mode);
    }

    private void layoutTiles() {
        // Later frames skip the whole body, which keeps the tile list and bonus fixed after the
        // first call.
        if (this.tiles == null) {
            List tileList = new ArrayList();
            for (GridTile[] column : levelGrid) {
                for (GridTile tile : column) {
                    if (tile != null) {
                        tileList.add(tile);
                    }
                }
            }
            this.tiles = tileList;
            int remaining = BoardUtils.countRemaining(levelGrid);
            // With 5 remaining: 2000-50 = 1950 is not negative, so bonus = 2000-5*5*10 = 1750.
            // From 200 remaining on, it clamps to 0.
            int bonus = 2000 - (remaining * 10);
            if (bonus < 0) {
                bonus = 0;
            } else {
                // With 10 remaining, the first test gives 1900, so the squared form gives 2000 -
                // 1000 = 1000.
                bonus = 2000 - (remaining * (remaining * 10));
            }
            int tileIdx = 0;
            // An empty list or exactly 15 tiles adds a 2000 bonus at the board corner. More than
            // 15 tiles are removed with no bonus, and 1 to 14 give the computed bonus.
            if (this.tiles.size() <= 0 || this.tiles.size() >= 15) {
                if (this.tiles.size() > 15) {
                    tileIdx = 0;
                    for (GridTile gridTile : (List<GridTile>) this.tiles) {
                        // Each tile receives the list size and its own index, with a bonus of 0.
                        gridTile.animateRemove(gridTile, this.tiles.size(), 0, tileIdx, true, 0.1f);
                        tileIdx++;
                    }
                    return;
                }
                showScoreAdd(2000, this.boardLeft, this.boardTop);
                return;
            }
            tileIdx = 0;
            for (GridTile gridTile : (List<GridTile>) this.tiles) {
                // Here each tile's removal call carries the computed bonus along with its index.
                gridTile.animateRemove(gridTile, this.tiles.size(), bonus, tileIdx, true, 0.1f);
                tileIdx++;
            }
        }
    }

    /**
     * Built with the scores at call time, so the won state disposes and rebuilds it to show the
     * finishing totals.
     */
    private void showSuccessStage() {
        disposeStage(this.successStage);
        this.successStage = new GameSuccessStage(this.game, this, this.bestScore, this.scoreCurrent, this.difficulty);
    }

    private void loadLevel() {
        // Three saved longs per difficulty key: the level, the best score, and the score stored on
        // the last win.
        this.level = SaveData.getLong(this.difficulty);
        this.bestScore = SaveData.getLongTertiary(this.difficulty);
        this.savedScore = SaveData.getLongSecondary(this.difficulty);
        this.scoreCurrent = this.savedScore;
        // Each difficulty passes its own pair of numbers to calcTarget; an unknown difficulty
        // leaves levelTarget at its default of 0.
        if ("easy".equals(this.difficulty)) {
            this.levelTarget = BoardUtils.calcTarget(this.level, 4000, 1500);
        } else if ("normal".equals(this.difficulty)) {
            this.levelTarget = BoardUtils.calcTarget(this.level, 3000, 1000);
        } else if ("hard".equals(this.difficulty)) {
            this.levelTarget = BoardUtils.calcTarget(this.level, 2000, 500);
        }
        System.out.println(String.format("levelStr:[%s],level:[%s],levelScore:[%s],levelBest:[%s],scorenum:[%s]", this.difficulty, this.level, this.levelTarget, this.bestScore, this.scoreCurrent));
        Image boardImg = new Image(GameAssets.getInstance().playMainBackground);
        // Centred horizontally on the 800-wide stage at y 200; the origin read back below is
        // passed to every tile and used for the corner bonus.
        boardImg.setPosition((800 - boardImg.getWidth()) / 2f, 200f);
        this.gameStage.addActor(boardImg);
        this.boardTop = boardImg.getY();
        this.boardLeft = boardImg.getX();
        // Nine columns of ten rows, filled from [8][9] down to [0][0]; any difficulty other than
        // the three named leaves every cell null.
        levelGrid = new GridTile[9][10];
        for (int col = 8; col >= 0; col--) {
            for (int row = 9; row >= 0; row--) {
                if ("easy".equals(this.difficulty)) {
                    // MathUtils.random includes both bounds, so easy uses three tile types, normal
                    // four and hard five.
                    int type = MathUtils.random(0, 2);
                    levelGrid[col][row] = createTile(type, col, row);
                } else if ("normal".equals(this.difficulty)) {
                    int type = MathUtils.random(0, 3);
                    levelGrid[col][row] = createTile(type, col, row);
                } else if ("hard".equals(this.difficulty)) {
                    int type = MathUtils.random(0, 4);
                    levelGrid[col][row] = createTile(type, col, row);
                }
            }
        }
        // Called only after every cell is set, so it sees the complete grid.
        BoardUtils.updateNeighbors(levelGrid);
        // Arms the one-time intro check in render.
        this.boardReady = true;
    }

    public final long getLevel() {
        return this.level;
    }

    public final void setState(int state) {
        // A fresh multiplexer on each call replaces the whole input chain; this screen is appended
        // last in every case.
        InputMultiplexer multiplexer = new InputMultiplexer();
        switch (state) {
            // Playing rebuilds the dialog in mode 0 and gives input to the HUD, board, pause
            // button and dialog, in that order.
            case STATE_PLAYING:
                multiplexer.addProcessor(this.hudStage);
                multiplexer.addProcessor(this.gameStage);
                multiplexer.addProcessor(this.pauseButtonStage);
                showDialog(0);
                multiplexer.addProcessor(this.dialogStage);
                // falls through to store the state
            case STATE_IDLE:
                this.state = state;
                break;
            // The overlay comes first, so it sees touches before the dialog and the pause stage.
            case STATE_PAUSED:
                this.state = state;
                showDialog(1);
                multiplexer.addProcessor(this.overlayStage);
                multiplexer.addProcessor(this.dialogStage);
                multiplexer.addProcessor(this.pauseStage);
                break;
            case STATE_WON:
                this.state = state;
                // Progress is saved before the success stage is rebuilt: the next level number,
                // and the current score that loadLevel will read back as the carried score.
                SaveData.putLong(this.difficulty, this.level + 1);
                SaveData.putLongSecondary(this.difficulty, this.scoreCurrent);
                showSuccessStage();
                showDialog(2);
                multiplexer.addProcessor(this.overlayStage);
                multiplexer.addProcessor(this.dialogStage);
                multiplexer.addProcessor(this.successStage);
                ((GameSuccessStage) this.successStage).showAdAndSubmitScore();
                break;
            case STATE_LOST:
                this.state = state;
                showDialog(3);
                multiplexer.addProcessor(this.overlayStage);
                multiplexer.addProcessor(this.dialogStage);
                multiplexer.addProcessor(this.gameOverStage);
                ((GameOverStage) this.gameOverStage).showAdAndSubmitScore();
                break;
            // Exit and idle leave only this screen in the chain, and it returns false for every
            // event, so no stage receives input.
            case STATE_EXIT:
                this.state = state;
                break;
            default:
                break;
        }

        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);
    }

    public final void showScoreAdd(long value, float x, float y) {
        // The score is added at once, but the HUD refreshes only when the label's flight ends and
        // ScoreUpdateTask runs.
        this.scoreCurrent += value;
        // Replacing the field means FontHideTask and render's end check follow only the most
        // recent label.
        this.scoreLabel = new HighlightLabel("font/gamefont.fnt", true);
        this.scoreLabel.setValue(value);
        this.scoreLabel.setPosition(x, y);
        this.scoreLabel.setHighlighted(true);
        // Sequence: fly to a point 300 past the HUD stage's width and 140 past its height, refresh
        // the scores, wait 0.2 s, then clear the highlight.
        this.scoreLabel.addAction(Actions.sequence(ActorActions.moveAndShrink(this.scoreLabel, new Vector2(250.0f + this.hudStage.getWidth() + 50.0f, 90.0f + this.hudStage.getHeight() + 50.0f)), Actions.run(new ScoreUpdateTask(this)), Actions.delay(0.2f), Actions.run(new FontHideTask(this))));
        this.effectStage.addActor(this.scoreLabel);
    }

    public final void onTileCleared(GridTile tile) {
        // The tile is hidden rather than removed, and an image of candy region 6 takes its place
        // on the effect stage.
        tile.setVisible(false);
        Image beamImage = new Image(GameAssets.getInstance().getCandyRegion(6));
        beamImage.setPosition(tile.getX(), tile.getY());
        this.effectStage.addActor(beamImage);
        tile.setSelected(false);
    }

    public final void setPendingTiles(List tiles) {
        this.pendingTiles = tiles;
    }

    public final void showSelectedTiles() {
        // Adding a tile to effectStage detaches it from gameStage, because a scene2d actor has one
        // parent; the explosion is added after it, so it draws above the tile.
        for (GridTile tile : (List<GridTile>) this.pendingTiles) {
            tile.setSelected(true);
            ExplosionEffect effect = new ExplosionEffect(tile);
            effect.setPosition(tile.getX(), tile.getY());
            this.effectStage.addActor(tile);
            this.effectStage.addActor(effect);
        }
    }

    public final void showBonusScore(long value, float x, float y) {
        // Unlike showScoreAdd, this updates the HUD and best score at once, and the label removes
        // itself after its flight, leaving scoreLabel untouched.
        this.scoreCurrent += value;
        HighlightLabel bonusLabel = new HighlightLabel("font/gamefont.fnt", true);
        bonusLabel.setValue(value);
        bonusLabel.setPosition(x, y);
        bonusLabel.addAction(Actions.sequence(ActorActions.moveAndShrink(bonusLabel, new Vector2(250.0f + this.hudStage.getWidth() + 50.0f, 90.0f + this.hudStage.getHeight() + 50.0f)), Actions.run(new ActorRemoveTask(this, bonusLabel))));
        // The best score is persisted only when the current score beats it.
        if (this.scoreCurrent > this.bestScore) {
            this.bestScore = this.scoreCurrent;
            SaveData.putLongTertiary(this.bestScore, this.difficulty);
        }
        ((ScoreStage) this.hudStage).updateScores(this.scoreCurrent, this.bestScore);
        this.effectStage.addActor(bonusLabel);
    }

    public final List getPendingTiles() {
        return this.pendingTiles;
    }

    @Override
    public final void dispose() {
        // Each stage goes through the null check, so stages never built are skipped.
        disposeStage(this.backgroundStage);
        disposeStage(this.hudStage);
        disposeStage(this.gameStage);
        disposeStage(this.pauseStage);
        disposeStage(this.gameOverStage);
        disposeStage(this.successStage);
        disposeStage(this.effectStage);
        disposeStage(this.dialogStage);
        disposeStage(this.pauseButtonStage);
        disposeStage(this.overlayStage);
        disposeStage(this.introStage);
    }

    @Override
    public final void hide() {

    }

    @Override
    public final boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public final boolean keyTyped(char character) {
        return false;
    }

    @Override
    public final boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public final boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public final void pause() {
    }

    @Override
    public final void render(float delta) {
        // Stages draw in call order, so later ones appear on top: overlay, background, HUD, board,
        // effects, pause button, then intro.
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        renderStage(this.overlayStage, delta);
        renderStage(this.backgroundStage, delta);
        renderStage(this.hudStage, delta);
        renderStage(this.gameStage, delta);
        renderStage(this.effectStage, delta);
        renderStage(this.pauseButtonStage, delta);
        renderStage(this.introStage, delta);
        // Starts true, and any non-null tile that is not locked clears it; with an empty grid it
        // stays true.
        boolean isAllLocked = true;
        switch (this.state) {
            case STATE_PLAYING:
                // The playing dialog is drawn above all the base stages.
                renderStage(this.dialogStage, delta);
                for (GridTile[] column : levelGrid) {
                    for (GridTile tile : column) {
                        if (tile != null && !tile.isLocked()) {
                            isAllLocked = false;
                        }
                    }
                }

                // Runs once per load: showing the title routes input to the overlay, the intro and
                // this screen, then boardReady is cleared.
                if (isAllLocked && this.boardReady) {
                    InputMultiplexer multiplexer = new InputMultiplexer();
                    this.introStage.showTitle();
                    multiplexer.addProcessor(this.overlayStage);
                    multiplexer.addProcessor(this.introStage);
                    multiplexer.addProcessor(this);
                    Gdx.input.setInputProcessor(multiplexer);
                    this.boardReady = false;
                }

                // End-of-level check: pending tiles are written into the grid, and only a filled,
                // stable grid goes on to leftover scoring.
                if (BoardUtils.hasTiles(this.pendingTiles)) {
                    BoardUtils.assignPending(this.pendingTiles, levelGrid);
                    if (BoardUtils.isFilled(levelGrid) && BoardUtils.isStable(levelGrid)) {
                        layoutTiles();
                        // Waits for layoutTiles to have found tiles and for the last score label
                        // to lose its highlight, which FontHideTask clears after the HUD refresh.
                        if (BoardUtils.hasTiles(this.tiles) && this.scoreLabel != null && !this.scoreLabel.isHighlighted()) {
                            // A score exactly equal to the target counts as a loss.
                            if (this.scoreCurrent > this.levelTarget) {
                                // setState changes state, so later frames leave this branch and
                                // draw the result stages instead.
                                setState(this.STATE_WON);
                                if (Settings.soundOn) {
                                    GameAssets.getInstance().winSound.play();
                                }
                            } else {
                                setState(this.STATE_LOST);
                                if (Settings.soundOn) {
                                    GameAssets.getInstance().loseSound.play();
                                }
                            }
                        }
                    }
                }
                break;
            case STATE_PAUSED:
                // The overlay is drawn again here, above the board, beneath the pause and dialog
                // stages.
                renderStage(this.overlayStage, delta);
                renderStage(this.pauseStage, delta);
                renderStage(this.dialogStage, delta);
                break;
            case STATE_WON:
                renderStage(this.overlayStage, delta);
                renderStage(this.successStage, delta);
                renderStage(this.dialogStage, delta);
                break;
            case STATE_LOST:
                renderStage(this.overlayStage, delta);
                renderStage(this.gameOverStage, delta);
                renderStage(this.dialogStage, delta);
                break;
            default:
                break;
        }
    }

    @Override
    public final void resize(int width, int height) {
    }

    @Override
    public final void resume() {
    }

    @Override
    public final boolean scrolled(int amount) {
        return false;
    }

    @Override
    public final void show() {
        // Every stage uses an 800 by 1280 virtual area; gameStage must exist before loadLevel,
        // which adds the board and tiles to it.
        this.backgroundStage = new Stage(800.0f, 1280.0f, false);
        this.gameStage = new Stage(800.0f, 1280.0f, true);
        this.pauseButtonStage = new PauseStage(this.game, this);
        this.effectStage = new Stage(800.0f, 1280.0f, true);
        showDialog(0);
        this.overlayStage = new BackgroundStage();
        this.pauseStage = new TitleStage(this.game, this);
        this.gameOverStage = new GameOverStage(this.game, this);
        Image backgroundImage = new Image(GameAssets.getInstance().playBackground);
        backgroundImage.setPosition(0.0f, 0.0f);
        this.backgroundStage.addActor(backgroundImage);
        // Must come before the intro, HUD and success stages, which take the level, target and
        // scores it loads.
        loadLevel();
        this.introStage = new IntroStage(this.levelTarget, this);
        this.hudStage = new ScoreStage(this.game, this, this.level, this.levelTarget, this.bestScore, this.savedScore);
        showSuccessStage();
        // Initial chain: HUD, pause button, board, dialog, then this screen; earlier processors
        // see each event first.
        this.inputMultiplexer = new InputMultiplexer();
        this.inputMultiplexer.addProcessor(this.hudStage);
        this.inputMultiplexer.addProcessor(this.pauseButtonStage);
        this.inputMultiplexer.addProcessor(this.gameStage);
        this.inputMultiplexer.addProcessor(this.dialogStage);
        this.inputMultiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(this.inputMultiplexer);
    }

    @Override
    public final boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public final boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public final boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }
}
