/*
 * Runs the game-service call chosen by a message code posted from CandyGame: 207 shows
 * achievements, 208 shows one leaderboard and 209 shows all leaderboards. Any other code does
 * nothing.
 */
package app.core;

import android.os.Handler;
import android.os.Message;

import com.ads.api.gamecenter.GameHelper;

final class GameServicesHandler extends Handler {
   final CandyGame owner;

   GameServicesHandler(CandyGame owner) {
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message message) {
      switch(message.what) {
      case 207:
         GameHelper.showAchievement();
         break;
      case 208:
         GameHelper.showLeaderbiadrd("YOUR_LEADERBOARD_ID");
         break;
      case 209:
         GameHelper.showAllLeaderbiadrd();
      }

   }
}
