/*
 * Runnable that sets the middle logo animating again; SplashScreen runs it half a second into each
 * cycle.
 */
package app.level.screen;

import widgets.MiddleLogo;

final class ShowLogoTask implements Runnable {
   final SplashScreen screen;
   final MiddleLogo logo;

   ShowLogoTask(SplashScreen screen, MiddleLogo logo) {
      this.screen = screen;
      this.logo = logo;
   }

   @Override
   public final void run() {
      this.logo.setAnimating(true);
   }
}
