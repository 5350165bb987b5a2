/*
 * Game entry point. The constructor sets up the ad service and a handler for game-service
 * messages. create opens the save store, restarts asset loading and shows the splash screen. The
 * public methods post message codes that GameServicesHandler turns into game-service calls.
 */
package app.core;

import app.assets.GameAssets;
import app.assets.SaveData;
import app.level.screen.SplashScreen;
import app.candy.game.util.AdsInitListener;
import app.candy.game.util.GameServices;

import android.os.Handler;

import com.ads.api.api.Admeng;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.Game;
import com.ckgames.candymania2.activity.MainActivity;

public final class CandyGame extends Game {
   public MainActivity activity;
   // Message codes handled by GameServicesHandler.
   private final int leaderboardMessage;
   private final int allLeaderboardsMessage;
   private final int achievementMessage;
   private Handler handler;
   private final int idleMessage;

   public CandyGame(MainActivity activity) {
      this.leaderboardMessage = 208;
      this.allLeaderboardsMessage = 209;
      this.achievementMessage = 207;
      this.idleMessage = 206;
      // The handler binds to the looper of the thread that constructs this game, so posted
      // messages are handled on that thread.
      this.handler = new GameServicesHandler(this);
      this.activity = activity;
      Admeng.setOpenLog(true);
      Admeng.init(activity, new AdsInitListener(activity));
   }

   @Override
   public final void create() {
      // SaveData is set up before any screen is shown, since its static methods need the instance.
      SaveData.init(this.activity);
      // Any manager left from an earlier run in the same process is disposed, so the atlas loads
      // again from scratch.
      GameAssets.releaseInstance();
      GameAssets.getInstance().loadAssets();
      this.setScreen(new SplashScreen(this));
      GameServices.start(this.activity, this, false, true);
   }

   @Override
   public final void dispose() {
      GameAssets.getInstance().dispose();
      super.dispose();
   }

   public final MainActivity getActivity() {
      return this.activity;
   }

   public final void showAllLeaderboards() {
      this.handler.sendEmptyMessage(this.allLeaderboardsMessage);
   }

   public static void signIn() {
      GameHelper.beginUserInitiatedSignIn();
   }

   public final void sendIdle() {
      this.handler.sendEmptyMessage(this.idleMessage);
   }
}
