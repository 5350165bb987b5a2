package com.ads.api.api;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Stand-in for the ad SDK: shows no ad, and logs each call under one tag so a run shows them.
 */
public final class Admeng {
   public static final String TAG = "Admeng";
   private static boolean openLog;
   private static final AdBasic adBasic = new AdBasic();

   public static void setOpenLog(boolean open) {
      openLog = open;
   }

   static void log(String message) {
      if (openLog) {
         Log.i(TAG, message);
      }
   }

   /** Sets the ads up for the activity, then tells the listener. */
   public static void init(Activity activity, InitListener listener) {
      log("init for " + activity.getClass().getSimpleName());
      listener.onInitFinished();
   }

   public static void showImaginecnFull() {
      log("full-screen ad");
   }

   public static void showImaginecnExit() {
      log("exit ad");
   }

   public static void showAdmobB() {
      log("banner ad");
   }

   public static void showAdmobI() {
      log("interstitial ad");
   }

   /** Opens the app's store page. */
   public static void toRating(Activity activity) {
      log("rating page");
      activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
   }

   public static AdBasic getAdBasic() {
      return adBasic;
   }
}
