package app.candy.game.util;

import app.core.CandyGame;

import android.app.Activity;

import com.ads.api.gamecenter.GameHelper;

public final class GameServices {

   /**
    * Sets game services up for the activity, with the two options the game asks for.
    */
   public static void start(Activity activity, CandyGame game, boolean firstOption, boolean secondOption) {
      GameHelper.setup(activity, firstOption, secondOption);
   }
}
