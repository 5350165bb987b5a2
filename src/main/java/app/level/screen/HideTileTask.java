/*
 * Runnable that stops the splash tile animating; SplashScreen runs it at the start of each cycle
 * of its repeating action.
 */
package app.level.screen;

import widgets.LogoAnimation;

final class HideTileTask implements Runnable {
   final SplashScreen screen;
   final LogoAnimation tile;

   HideTileTask(SplashScreen screen, LogoAnimation tile) {
      this.screen = screen;
      this.tile = tile;
   }

   @Override
   public final void run() {
      this.tile.setAnimating(false);
   }
}
