package com.ads.api.gamecenter;

import android.app.Activity;
import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the game-services sign-in and leaderboards: no server, one player, all in memory.
 * After setup nobody is signed in and no score is kept; a sign-in always succeeds; each
 * leaderboard keeps its best score. Every call is logged.
 */
public final class GameHelper {
   public static final String TAG = "GameHelper";
   private static boolean signedIn;
   private static GameHelperListener listener;
   private static final Map<String, Integer> bestScores = new TreeMap<>();

   public static void setup(Activity activity, boolean firstOption, boolean secondOption) {
      signedIn = false;
      listener = null;
      bestScores.clear();
      Log.i(TAG, "setup for " + activity.getClass().getSimpleName() + " with " + firstOption + ", " + secondOption);
   }

   public static void onStart() {
      Log.i(TAG, "start");
   }

   public static boolean isSignIn() {
      return signedIn;
   }

   public static void setGameHelperListener(GameHelperListener gameHelperListener) {
      listener = gameHelperListener;
   }

   public static void beginUserInitiatedSignIn() {
      signedIn = true;
      Log.i(TAG, "signed in");
      if (listener != null) {
         listener.onSignInSucceeded();
      }
   }

   public static void submetToLeaderbiadrd(String id, int score) {
      Integer best = bestScores.get(id);
      if (best == null || score > best) {
         bestScores.put(id, score);
      }
      Log.i(TAG, "submitted " + score + " to " + id);
   }

   public static void showLeaderbiadrd(String id) {
      Log.i(TAG, "leaderboard " + id + ": " + bestScores.get(id));
   }

   public static void showAllLeaderbiadrd() {
      Log.i(TAG, "leaderboards " + bestScores);
   }

   public static void showAchievement() {
      Log.i(TAG, "achievements");
   }
}
