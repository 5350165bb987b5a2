package app.candy.game.util;

import android.app.Activity;
import android.util.Log;

import com.ads.api.api.InitListener;

/**
 * Told by the ad SDK once its set-up for the activity is done.
 */
public final class AdsInitListener implements InitListener {
   private final Activity activity;

   public AdsInitListener(Activity activity) {
      this.activity = activity;
   }

   @Override
   public final void onInitFinished() {
      Log.d("AdsInitListener", "ads ready for " + this.activity.getClass().getSimpleName());
   }
}
