/*
 * Runnable that stops the middle logo animating; SplashScreen runs it at the start of each cycle
 * of its repeating action.
 */
package app.level.screen;

import widgets.MiddleLogo;

final class HideLogoTask implements Runnable {
   final SplashScreen screen;
   final MiddleLogo logo;

   HideLogoTask(SplashScreen screen, MiddleLogo logo) {
      this.screen = screen;
      this.logo = logo;
   }

   @Override
   public final void run() {
      this.logo.setAnimating(false);
   }
}
