package com.ads.api.api;

import android.content.Context;

/**
 * Stand-in for the ad SDK's basic settings object that Admeng.getAdBasic returns.
 */
public final class AdBasic {

   /** The leaderboard that the game's scores go to. */
   public String getLevelId() {
      return "YOUR_LEADERBOARD_ID";
   }

   /** No online configuration stands behind this stand-in, so no key has a value. */
   public String getUmengVlaue(Context context, String key) {
      Admeng.log("online value asked for " + key + ": none");
      return null;
   }
}
