/*
 * Timer task that SplashScreen schedules once loading ends: it shows two ads and then hands the
 * game to ScreenSwitcher.startMenu.
 */
package app.level.screen;

import com.ads.api.api.Admeng;
import com.badlogic.gdx.utils.Timer;

final class ShowAdsTask extends Timer.Task {
   final SplashScreen screen;

   ShowAdsTask(SplashScreen screen) {
      this.screen = screen;
   }

   @Override
   public final void run() {
      Admeng.showImaginecnFull();
      Admeng.showAdmobB();
      ScreenSwitcher.startMenu(this.screen.game);
   }
}
