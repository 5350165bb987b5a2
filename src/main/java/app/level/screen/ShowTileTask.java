/*
 * Runnable that sets the splash tile animating again; SplashScreen runs it half a second into each
 * cycle.
 */
package app.level.screen;

import widgets.LogoAnimation;

final class ShowTileTask implements Runnable {
   final SplashScreen screen;
   final LogoAnimation tile;

   ShowTileTask(SplashScreen screen, LogoAnimation tile) {
      this.screen = screen;
      this.tile = tile;
   }

   @Override
   public final void run() {
      this.tile.setAnimating(true);
   }
}
