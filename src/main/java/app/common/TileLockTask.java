package app.common;

import widgets.GridTile;

/**
 * Locks a tile once it has landed in its cell.
 */
final class TileLockTask implements Runnable {
   final GridTile tile;

   TileLockTask(GridTile tile) {
      this.tile = tile;
   }

   @Override
   public final void run() {
      this.tile.setLocked(true);
   }
}
