/*
 * Drives the whole game through a Phone, seeding MathUtils.random just before tapping a difficulty
 * so the board repeats. Helpers read the static LevelScreen.levelGrid, find a group the way
 * BoardUtils.isStable does, tap its middle and wait until the board takes input again. The tests
 * cover each difficulty's start, the intro, scoring, falling and closing columns, the won and lost
 * ends with their saves and log lines, and the pause menu.
 */
package app.level.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.assets.GameAssets;
import app.assets.SaveData;
import app.candy.game.util.Settings;
import app.common.BoardUtils;
import app.screens.GameOverStage;
import app.screens.GameSuccessStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import phone.Phone;
import widgets.GridTile;

/** Playing a level, from the menu's difficulty buttons to its end. */
@RunWith(RobolectricTestRunner.class)
public class LevelScreenTest {
   /**
    * y of the menu's difficulty buttons, each tapped at x 400.
    */
   static final float EASY = 828;
   static final float NORMAL = 674;
   static final float HARD = 521;
   /** Easy with this seed: 12 taps of the first group found leave 12 tiles and 3810 points. */
   static final long SEED = 18;

   Phone phone;

   /** Launches, taps a difficulty on the menu with the board's seed, and returns the level. */
   LevelScreen open(float button, long seed) {
      phone = Phone.launch();
      assertTrue(phone.runUntil(() -> phone.screen() instanceof MenuScreen));
      // Seeded after the menu shows and right before the tap, so the board of the tapped level
      // comes from this seed.
      MathUtils.random.setSeed(seed);
      phone.tap(400, button);
      return (LevelScreen) phone.screen();
   }

   /** Opens easy and runs until the intro has handed the board to the player. */
   LevelScreen play(long seed) {
      LevelScreen level = open(EASY, seed);
      assertTrue(phone.runUntil(() -> playing(level)));
      return level;
   }

   /** The intro is over and the board takes taps. */
   static boolean playing(LevelScreen level) {
      return !level.boardReady && takesInput(level.gameStage);
   }

   static boolean takesInput(InputProcessor processor) {
      // Casts Gdx.input's processor to InputMultiplexer; contains with true compares by identity.
      return ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().contains(processor, true);
   }

   static GridTile[][] grid() {
      return LevelScreen.levelGrid;
   }

   static boolean sameType(int first, int second, int type) {
      // Bounds assume a board of 9 columns and 10 rows.
      return first >= 0 && first < 9 && second >= 0 && second < 10 && grid()[first][second] != null
            && grid()[first][second].getLevel() == type;
   }

   /** The first tile, column by column from the bottom, with a side neighbour of its type. */
   static GridTile firstInGroup() {
      // Only right and upper neighbours are checked, as in isStable, so null means no move is
      // left.
      for (GridTile[] column : grid()) {
         for (GridTile tile : column) {
            if (tile != null && (sameType(tile.getRow() + 1, tile.getColumn(), tile.getLevel())
                  || sameType(tile.getRow(), tile.getColumn() + 1, tile.getLevel()))) {
               return tile;
            }
         }
      }
      return null;
   }

   static int groupSize(GridTile tile) {
      Set<GridTile> group = new HashSet<>();
      List<GridTile> open = new ArrayList<>(List.of(tile));
      // Breadth-first; group.add rejects repeats so each tile spreads once, always against the
      // start tile's type.
      while (!open.isEmpty()) {
         GridTile next = open.remove(0);
         if (group.add(next)) {
            int[][] sides = {{-1, 0}, {1, 0}, {0, -1}, {0, 1}};
            for (int[] side : sides) {
               if (sameType(next.getRow() + side[0], next.getColumn() + side[1], tile.getLevel())) {
                  open.add(grid()[next.getRow() + side[0]][next.getColumn() + side[1]]);
               }
            }
         }
      }
      return group.size();
   }

   void tapTile(GridTile tile) {
      // Taps 40 past the tile's resting x (row*80+40) and y (column*80+200), the middle of its
      // 80-unit cell.
      phone.tap(tile.getRow() * 80 + 80, tile.getColumn() * 80 + 240);
   }

   /** Waits until the board takes taps again: the group has exploded and the rest has landed. */
   void settle(LevelScreen level) {
      // Also stops once state leaves 1, so a tap that ends the level does not fail the wait.
      assertTrue(phone.runUntil(() -> level.state != 1
            || BoardUtils.hasCapacity(level.pendingTiles) && BoardUtils.isInteractive(grid())));
   }

   /** Taps the first group until no move is left; returns the tiles left. */
   int playToEnd(LevelScreen level) {
      // Re-scans after each settle because every clear reshapes the board.
      for (GridTile tile = firstInGroup(); tile != null; tile = firstInGroup()) {
         tapTile(tile);
         settle(level);
      }
      return BoardUtils.countRemaining(grid());
   }

   static boolean logged(String tag, String message) {
      return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
   }

   @Test
   public void eachDifficultyStartsItsOwnLevel() {
      // Each case: button y, difficulty key, number of candy types, level-1 target.
      Object[][] cases = {{EASY, "easy", 3, 4000L}, {NORMAL, "normal", 4, 3000L}, {HARD, "hard", 5, 2000L}};
      for (int n = 0; n < cases.length; n++) {
         LevelScreen level = open((float) cases[n][0], SEED);
         GameAssets assets = GameAssets.getInstance();
         List<Music> tracks = Arrays.asList(assets.playMusic1, assets.playMusic2, assets.playMusic3, assets.mainMusic);
         for (int track = 0; track < tracks.size(); track++) {
            // Track n is the one playing; mainMusic at index 3 matches no case, so the menu music
            // must have stopped.
            assertEquals(track == n, tracks.get(track).isPlaying());
         }
         assertEquals(cases[n][1], level.difficulty);
         assertEquals(cases[n][3], level.levelTarget);
         Set<Integer> types = new HashSet<>();
         for (GridTile[] column : grid()) {
            for (GridTile tile : column) {
               // No null check: all 90 cells must hold a tile, and the types must be exactly 0 to
               // count-1.
               types.add(tile.getLevel());
            }
         }
         Set<Integer> expected = new HashSet<>();
         for (int type = 0; type < (int) cases[n][2]; type++) {
            expected.add(type);
         }
         assertEquals(expected, types);
      }
   }

   @Test
   public void tilesDropThenTheIntroShowsThenTapsCount() {
      LevelScreen level = open(EASY, SEED);
      assertTrue(phone.runUntil(() -> BoardUtils.isInteractive(grid())));
      for (int first = 0; first < 9; first++) {
         for (int second = 0; second < 10; second++) {
            assertEquals(first * 80 + 40, grid()[first][second].getX(), 0);
            assertEquals(second * 80 + 200, grid()[first][second].getY(), 0);
         }
      }
      // The tiles have landed; 0.1 s later the intro's two actors show and the game stage still
      // takes no input, so the next tap leaves pendingTiles null.
      phone.run(0.1);
      assertEquals(2, level.introStage.getActors().size);
      assertFalse(takesInput(level.gameStage));
      tapTile(firstInGroup());
      assertNull(level.pendingTiles);
      assertTrue(phone.runUntil(() -> playing(level)));
      assertEquals(1, level.state);
      tapTile(firstInGroup());
      assertNotNull(level.pendingTiles);
   }

   @Test
   public void aGroupClearsForFiveTimesItsSizeSquared() {
      LevelScreen level = play(SEED);
      GridTile tile = firstInGroup();
      int size = groupSize(tile);
      tapTile(tile);
      phone.run(0.1);
      assertEquals(size, level.pendingTiles.size());
      assertEquals(90 - size, BoardUtils.countRemaining(grid()));
      // For a group of 3 the score is 5 * 3 * 3 = 45, also saved at once in the tertiary slot for
      // easy.
      assertEquals(5L * size * size, level.scoreCurrent);
      assertEquals(level.scoreCurrent, SaveData.getLongTertiary("easy"));
      settle(level);
      for (GridTile cleared : (List<GridTile>) level.pendingTiles) {
         assertFalse(cleared.isVisible());
      }
   }

   @Test
   public void aLoneCandyClearsNothing() {
      LevelScreen level = play(SEED);
      GridTile lone = null;
      for (GridTile[] column : grid()) {
         for (GridTile tile : column) {
            if (lone == null && groupSize(tile) == 1) {
               lone = tile;
            }
         }
      }
      int first = lone.getRow();
      int second = lone.getColumn();
      tapTile(lone);
      // Waits well past a clear to show nothing changes.
      phone.run(0.6);
      assertEquals(90, BoardUtils.countRemaining(grid()));
      assertSame(lone, grid()[first][second]);
      assertTrue(lone.isVisible());
      assertEquals(0, level.scoreCurrent);
   }

   @Test
   public void candiesFallIntoGapsAndEmptiedColumnsClose() {
      LevelScreen level = play(SEED);
      boolean closed = false;
      while (!closed) {
         // The tap empties the group's cells at once, so the tiles read next are the ones that
         // must fall and shift.
         tapTile(firstInGroup());
         // What the board must look like: each column's survivors from the bottom, emptied
         // columns gone.
         List<List<GridTile>> expected = new ArrayList<>();
         boolean emptied = false;
         for (GridTile[] column : grid()) {
            List<GridTile> kept = new ArrayList<>();
            for (GridTile tile : column) {
               if (tile != null) {
                  kept.add(tile);
               }
            }
            if (kept.isEmpty()) {
               emptied = true;
            } else {
               // closed turns true when a non-empty column follows an emptied one, that is, a
               // column had to shift left; the loop ends after that round.
               closed |= emptied;
               expected.add(kept);
            }
         }
         settle(level);
         for (int first = 0; first < 9; first++) {
            for (int second = 0; second < 10; second++) {
               GridTile tile = grid()[first][second];
               // Cells beyond the expected lists must be empty; the others must hold the same tile
               // at its resting spot.
               boolean filled = first < expected.size() && second < expected.get(first).size();
               assertSame(filled ? expected.get(first).get(second) : null, tile);
               if (filled) {
                  assertEquals(first * 80 + 40, tile.getX(), 0);
                  assertEquals(second * 80 + 200, tile.getY(), 0);
               }
            }
         }
      }
   }

   @Test
   public void aWonLevelSavesProgressAndShowsTheSuccessScreen() {
      LevelScreen level = play(SEED);
      assertEquals(12, playToEnd(level));
      assertTrue(phone.runUntil(() -> level.state == 3));
      // 12 tiles left cost 12 * 12 * 10 = 1440 of the 2000 bonus: 3810 + 2000 - 1440 = 4370, above
      // the level-1 target of 4000, so state 3 comes.
      assertEquals(3810 + 2000 - 12 * 12 * 10, level.scoreCurrent);
      for (Object tile : level.tiles) {
         assertFalse(((GridTile) tile).isVisible());
      }
      // Winning raises easy's saved level to 2 and keeps the score in the secondary slot.
      assertEquals(2, SaveData.getLong("easy"));
      assertEquals(level.scoreCurrent, SaveData.getLongSecondary("easy"));
      assertTrue(level.successStage instanceof GameSuccessStage);
      assertTrue(logged("Admeng", "interstitial ad"));
      assertTrue(logged("GameHelper", "submitted 1 to YOUR_LEADERBOARD_ID"));

      // The success screen's leaderboard button signs in first.
      phone.tap(400, 900);
      assertTrue(phone.runUntil(() -> logged("GameHelper", "leaderboards {YOUR_LEADERBOARD_ID=1}")));
      assertTrue(logged("GameHelper", "signed in"));

      phone.tap(555, 495);
      LevelScreen next = (LevelScreen) phone.screen();
      assertNotEquals(level, next);
      assertEquals(2, next.getLevel());
      // Level 2's target is 4000 + 1500 = 5500, and the won score carries over.
      assertEquals(5500, next.levelTarget);
      assertEquals(level.scoreCurrent, next.scoreCurrent);
   }

   @Test
   public void aLostLevelShowsGameOverAndRetriesTheSameLevel() {
      // Set up before launch so the saved level 2 is in place when easy is tapped.
      SaveData.init(RuntimeEnvironment.getApplication());
      SaveData.putLong("easy", 2);
      LevelScreen level = play(SEED);
      playToEnd(level);
      assertTrue(phone.runUntil(() -> level.state == 4));
      // The same seed gives 4370 again, below level 2's target of 5500, so state 4 comes. Nothing
      // is saved: the level stays 2 and the secondary slot 0.
      assertEquals(3810 + 2000 - 12 * 12 * 10, level.scoreCurrent);
      assertEquals(2, SaveData.getLong("easy"));
      assertEquals(0, SaveData.getLongSecondary("easy"));
      assertTrue(level.gameOverStage instanceof GameOverStage);
      assertTrue(logged("GameHelper", "submitted 2 to YOUR_LEADERBOARD_ID"));

      phone.tap(545, 620);
      LevelScreen retry = (LevelScreen) phone.screen();
      assertNotEquals(level, retry);
      assertEquals(2, retry.getLevel());
      assertEquals(0, retry.scoreCurrent);
   }

   @Test
   public void thePauseMenuResumesRetriesLeavesAndSwitchesSound() {
      LevelScreen level = play(SEED);
      // Pause opens state 2; the next taps switch sound off, saved as 0, then music off, then
      // resume.
      phone.tap(752, 1230);
      assertEquals(2, level.state);
      phone.tap(230, 290);
      assertFalse(Settings.soundOn);
      assertEquals(0, SaveData.getLong(SaveData.SOUND_PLAY_KEY));
      phone.tap(570, 290);
      assertFalse(Settings.musicOn);
      phone.tap(400, 840);
      assertEquals(1, level.state);
      assertTrue(takesInput(level.gameStage));

      phone.tap(752, 1230);
      // Retry from the pause menu builds a new screen on level 1.
      phone.tap(400, 640);
      LevelScreen retry = (LevelScreen) phone.screen();
      assertNotEquals(level, retry);
      assertEquals(1, retry.getLevel());

      // Waits for play again before pausing; the leave button then returns to the menu.
      assertTrue(phone.runUntil(() -> playing(retry)));
      phone.tap(752, 1230);
      phone.tap(400, 440);
      assertTrue(phone.screen() instanceof MenuScreen);
   }
}

