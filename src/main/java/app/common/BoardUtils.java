/*
 * Rules for a board stored column by column, where grid[first] is a column and its index 0 is the
 * bottom cell. After collectGroup gathers a tapped group, assignPending waits until no pending
 * tile is still selected. It then packs tiles down and packs columns left, and updateNeighbors
 * bounces every displaced tile to its cell. Each moved tile is unlocked while it travels and a
 * TileLockTask locks it on landing. isInteractive and isFilled read those lock flags, and isStable
 * and countRemaining judge whether a move or any tiles are left.
 */
package app.common;

import actions.ActorActions;
import widgets.GridTile;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.List;

/**
 * Board rules. A cell is grid[first][second]; a tile knows it as getRow() and getColumn(). Second
 * index 0 is the bottom of each column.
 */
public final class BoardUtils {

   /**
    * base at level 1 and step more for each level after.
    */
   public static long calcTarget(long level, int base, int step) {
      // Computed in long from level; level 3 with base 4000 and step 1500 gives 4000 + 2 * 1500 =
      // 7000.
      return base + (level - 1) * step;
   }

   public static int countRemaining(GridTile[][] grid) {
      int count = 0;
      for (GridTile[] column : grid) {
         for (GridTile tile : column) {
            if (tile != null) {
               count++;
            }
         }
      }
      return count;
   }

   /**
    * Tells each tile its cell and moves the ones that stand elsewhere there, unlocked until they
    * land.
    */
   public static void updateNeighbors(GridTile[][] grid) {
      for (int first = 0; first < grid.length; first++) {
         for (int second = 0; second < grid[first].length; second++) {
            GridTile tile = grid[first][second];
            if (tile != null) {
               tile.setRow(first);
               tile.setColumn(second);
               // Cells are 80 units apart. x puts the tile 40 into its column, and y adds the
               // tile's own getValue() to its row's step.
               float x = first * 80 + 40;
               float y = second * 80 + tile.getValue();
               // Tiles already in place stay locked, so only displaced ones stop isInteractive;
               // the bounce lasts 0.1 s before the lock task runs.
               if (tile.getX() != x || tile.getY() != y) {
                  tile.setLocked(false);
                  tile.addAction(Actions.sequence(ActorActions.bounceTo(tile, x, y, 0.1f), Actions.run(new TileLockTask(tile))));
               }
            }
         }
      }
   }

   /**
    * Only null counts as no tiles; an empty list returns true.
    */
   public static boolean hasTiles(List list) {
      return list != null;
   }

   /**
    * Once the pending group has finished exploding, drops tiles into the gaps below them and
    * closes emptied columns from the right.
    */
   public static void assignPending(List pending, GridTile[][] grid) {
      // A null list passes too, so the board is compacted even with nothing pending.
      if (!hasCapacity(pending)) {
         return;
      }
      boolean moved = false;
      for (GridTile[] column : grid) {
         // bottom is the next free slot, so tiles drop in order: [null, A, null, B] becomes [A, B,
         // null, null].
         int bottom = 0;
         for (int second = 0; second < column.length; second++) {
            if (column[second] != null) {
               if (second != bottom) {
                  column[bottom] = column[second];
                  column[second] = null;
                  moved = true;
               }
               bottom++;
            }
         }
      }
      // After the drop, a column is empty exactly when its bottom is null. Swapping rather than
      // copying sends emptied arrays right and keeps the grid's shape: [X, empty, Y] becomes [X,
      // Y, empty].
      int left = 0;
      for (int first = 0; first < grid.length; first++) {
         if (grid[first][0] != null) {
            if (first != left) {
               GridTile[] emptied = grid[left];
               grid[left] = grid[first];
               grid[first] = emptied;
               moved = true;
            }
            left++;
         }
      }
      // Nothing moved means no tile is unlocked, so repeated calls on a settled board are
      // harmless.
      if (moved) {
         updateNeighbors(grid);
      }
   }

   public static boolean isFilled(GridTile[][] grid) {
      // Once a column with an empty bottom is seen, emptied stays true, and any tile in it or a
      // later column returns false. So does a tile above a gap or an unlocked tile. A board with
      // no tiles counts as filled.
      boolean emptied = false;
      for (GridTile[] column : grid) {
         if (column[0] == null) {
            emptied = true;
         }
         for (int second = 0; second < column.length; second++) {
            GridTile tile = column[second];
            if (tile != null && (emptied || second > 0 && column[second - 1] == null || !tile.isLocked())) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * True when no two side neighbours share a type.
    */
   public static boolean isStable(GridTile[][] grid) {
      // Checking only the right and upper neighbour covers every side pair once; diagonal matches
      // do not count.
      for (int first = 0; first < grid.length; first++) {
         for (int second = 0; second < grid[first].length; second++) {
            GridTile tile = grid[first][second];
            if (tile != null && (sameType(tile, grid, first + 1, second) || sameType(tile, grid, first, second + 1))) {
               return false;
            }
         }
      }
      return true;
   }

   public static boolean isInteractive(GridTile[][] grid) {
      for (GridTile[] column : grid) {
         for (GridTile tile : column) {
            if (tile != null && !tile.isLocked()) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Null counts as free; elements are cast to GridTile.
    */
   public static boolean hasCapacity(List pending) {
      if (pending != null) {
         for (GridTile tile : (List<GridTile>) pending) {
            if (tile.isSelected()) {
               return false;
            }
         }
      }
      return true;
   }

   /**
    * Adds every unflagged side neighbour of the tile's type to the group, flagged, and goes on from
    * each.
    */
   public static void collectGroup(GridTile tile, GridTile[][] grid, List group) {
      // Depth-first, with the flag keeping a tile from being added twice. The caller must flag and
      // add the start tile itself; left unflagged, it would be added again when reached back
      // through a same-type neighbour.
      int first = tile.getRow();
      int second = tile.getColumn();
      int[][] sides = {{first - 1, second}, {first + 1, second}, {first, second - 1}, {first, second + 1}};
      for (int[] side : sides) {
         if (sameType(tile, grid, side[0], side[1])) {
            GridTile neighbor = grid[side[0]][side[1]];
            if (!neighbor.isFlagged()) {
               neighbor.setFlagged(true);
               group.add(neighbor);
               collectGroup(neighbor, grid, group);
            }
         }
      }
   }

   private static boolean sameType(GridTile tile, GridTile[][] grid, int first, int second) {
      return first >= 0 && first < grid.length && second >= 0 && second < grid[first].length
            && grid[first][second] != null && grid[first][second].getLevel() == tile.getLevel();
   }
}
