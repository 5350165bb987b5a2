/*
 * Plain JUnit tests of BoardUtils on boards of a few cells, built by board() from strings. With no
 * GPU, candies() makes a Texture without running its constructor and adds regions candy1 to candy6
 * on it to the shared atlas so GridTile objects can be built. Every board tile starts locked at
 * its resting spot, so only tiles the code moves change.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.assets.GameAssets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.FileTextureData;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

import sun.misc.Unsafe;
import widgets.GridTile;

/** The board rules, on small boards without a GPU. */
public class BoardUtilsTest {

   /** Candy regions on a texture that no GPU holds, so tiles can be made here. */
   @BeforeClass
   public static void candies() throws Exception {
      Field field = Unsafe.class.getDeclaredField("theUnsafe");
      field.setAccessible(true);
      // allocateInstance skips Texture's constructor, so no GL call is made; the data field is
      // then set so the regions built on it have texture data.
      Texture texture = (Texture) ((Unsafe) field.get(null)).allocateInstance(Texture.class);
      Field data = Texture.class.getDeclaredField("data");
      data.setAccessible(true);
      data.set(texture, new FileTextureData(null, null, null, false));
      GameAssets.getInstance().atlas = new TextureAtlas();
      for (int type = 1; type <= 6; type++) {
         GameAssets.getInstance().atlas.addRegion("candy" + type, texture, 0, 0, 80, 80);
      }
   }

   /** Rows from the top; a digit is a tile of that type standing locked in its cell, '.' is empty. */
   static GridTile[][] board(String... rows) {
      // Width is the row length and height the row count; grid[first] is a column.
      GridTile[][] grid = new GridTile[rows[0].length()][rows.length];
      for (int first = 0; first < grid.length; first++) {
         for (int second = 0; second < rows.length; second++) {
            // Rows are given top first, so second index 0 reads the last string.
            char type = rows[rows.length - 1 - second].charAt(first);
            if (type != '.') {
               GridTile tile = new GridTile(type - '0', first, second, grid, null, 200);
               // x first*80+40 and y second*80+200 are the spots the tests expect a moved tile to
               // come to rest at.
               tile.setPosition(first * 80 + 40, second * 80 + 200);
               tile.setLocked(true);
               grid[first][second] = tile;
            }
         }
      }
      return grid;
   }

   @Test
   public void theTargetGrowsByTheStepAfterLevelOne() {
      assertEquals(4000, BoardUtils.calcTarget(1, 4000, 1500));
      assertEquals(7000, BoardUtils.calcTarget(3, 4000, 1500));
   }

   @Test
   public void aGroupSpreadsThroughSideNeighboursOfItsTypeOnly() {
      // Columns from the bottom: grid[0] = 0,1,0; grid[1] = 1,1,0; grid[2] = 0,0,1. From
      // grid[1][0] the group reaches grid[1][1], then grid[0][1]; grid[2][2] is also type 1 but
      // touches only diagonally.
      GridTile[][] grid = board(
            "001",
            "110",
            "010");
      GridTile tapped = grid[1][0];
      // collectGroup leaves the start tile to the caller, so it is flagged and listed here.
      tapped.setFlagged(true);
      List<GridTile> group = new ArrayList<>(List.of(tapped));
      BoardUtils.collectGroup(tapped, grid, group);
      assertEquals(new HashSet<>(List.of(grid[1][0], grid[1][1], grid[0][1])), new HashSet<>(group));
      assertEquals(3, group.size());
      assertTrue(grid[0][1].isFlagged());
      assertFalse(grid[2][2].isFlagged());
      assertFalse(grid[0][2].isFlagged());
   }

   @Test
   public void gapsCloseOnceTheGroupHasExplodedAndTheTilesLandLocked() {
      // Columns from the bottom: grid[0] = 0,.,1; grid[1] empty; grid[2] = 0,1,2.
      GridTile[][] grid = board(
            "1.2",
            "..1",
            "0.0");
      GridTile exploding = new GridTile(1, 1, 1, grid, null, 200);
      exploding.setSelected(true);
      List<GridTile> pending = List.of(exploding);
      GridTile top = grid[0][2];
      GridTile standing = grid[0][0];
      GridTile right = grid[2][0];
      BoardUtils.assignPending(pending, grid);
      assertSame(top, grid[0][2]);

      exploding.setSelected(false);
      // Column 0 drops to 0,1 with top in cell 1. Column 2 swaps into slot 1 and the emptied array
      // goes to slot 2. Only the moved tiles are unlocked.
      BoardUtils.assignPending(pending, grid);
      assertSame(top, grid[0][1]);
      assertNull(grid[0][2]);
      assertSame(right, grid[1][0]);
      assertEquals(2, grid[1][2].getLevel());
      assertNull(grid[2][0]);
      assertEquals(1, right.getRow());
      assertEquals(0, right.getColumn());
      assertFalse(right.isLocked());
      assertFalse(top.isLocked());
      assertTrue(standing.isLocked());

      // 20 frames of 0.02 s make 0.4 s, past the 0.1 s bounce, so every tile lands and locks.
      for (int frame = 0; frame < 20; frame++) {
         for (GridTile[] column : grid) {
            for (GridTile tile : column) {
               if (tile != null) {
                  tile.act(0.02f);
               }
            }
         }
      }
      assertTrue(BoardUtils.isInteractive(grid));
      // right rests at 1*80+40 = 120 and y 200; top rests at x 40 and 1*80+200 = 280.
      assertEquals(120, right.getX(), 0);
      assertEquals(200, right.getY(), 0);
      assertEquals(40, top.getX(), 0);
      assertEquals(280, top.getY(), 0);

      // A settled board moves nothing, so nothing is unlocked again.
      BoardUtils.assignPending(pending, grid);
      assertTrue(BoardUtils.isInteractive(grid));
   }

   @Test
   public void theLevelIsOverOnceTheBoardIsFilledLockedAndWithoutAMove() {
      // Columns 2,1 / 0 / empty are packed down and left, so filled. "1." over ".." leaves a tile
      // above a gap, and ".." over ".1" leaves a tile right of an empty column.
      assertTrue(BoardUtils.isFilled(board("1..", "20.")));
      assertTrue(BoardUtils.isStable(board("1..", "21.")));
      assertTrue(BoardUtils.isStable(board("12", "21")));
      // A vertical or horizontal pair of one type is still a move; diagonal and checkerboard
      // layouts are not.
      assertFalse(BoardUtils.isStable(board("1.", "1.")));
      assertFalse(BoardUtils.isStable(board("..", "22")));
      assertFalse(BoardUtils.isFilled(board("1.", "..")));
      assertFalse(BoardUtils.isFilled(board("..", ".1")));
      GridTile[][] landing = board("1.", "2.");
      landing[0][1].setLocked(false);
      assertFalse(BoardUtils.isFilled(landing));
      assertFalse(BoardUtils.isInteractive(landing));
   }

   @Test
   public void tapsWaitUntilNoPendingTileIsSelected() {
      GridTile tile = board("1")[0][0];
      assertTrue(BoardUtils.hasCapacity(null));
      assertFalse(BoardUtils.hasTiles(null));
      List<GridTile> pending = List.of(tile);
      assertTrue(BoardUtils.hasTiles(new ArrayList<>()));
      tile.setSelected(true);
      assertFalse(BoardUtils.hasCapacity(pending));
      tile.setSelected(false);
      assertTrue(BoardUtils.hasCapacity(pending));
      assertEquals(3, BoardUtils.countRemaining(board("1.", "20")));
   }
}
