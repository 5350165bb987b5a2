/*
 * Stores game values in one private SharedPreferences file. Each value is a Base64-encoded decimal
 * string saved under the caller's key plus one of three suffixes, so one key can hold three
 * independent numbers. init must run before any other call, since every static method goes through
 * instance. Each write commits at once, and each read falls back to a default when the entry is
 * missing or does not parse.
 */
package app.assets;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

public final class SaveData {
   private SharedPreferences prefs;
   private SharedPreferences.Editor editor;
   private static String TAG = "GAME SAVE";
   /**
    * Set by init. Each call to init replaces it with a new wrapper around the same file.
    */
   private static SaveData instance;
   private String suffix = "_l";
   private String secondarySuffix = "_l_l";
   private String tertiarySuffix = "_l_b";
   public static final String SOUND_PLAY_KEY = "sound_play";
   public static final String MUSIC_PLAY_KEY = "music_play";

   private SaveData(Context context) {
      if (context == null) {
         Log.e(TAG, "Context is null.");
         Process.killProcess(Process.myPid());
      }

      this.prefs = context.getSharedPreferences("game_save_data", Context.MODE_PRIVATE);
      // One editor is kept and reused. Every write commits through it, so nothing is left pending
      // between calls.
      this.editor = this.prefs.edit();
   }

   public static void init(Context context) {
      instance = new SaveData(context);
   }

   public static void clearAll() {
      // Removes every entry in the file, under all three suffixes.
      instance.editor.clear().commit();
   }

   // Values are stored Base64-encoded under the key plus a type suffix.
   private static void putEncoded(String key, String value) {
      instance.editor.putString(key, Base64.encodeToString(value.getBytes(), Base64.DEFAULT)).commit();
   }

   private static String readRaw(String key) {
      return instance.prefs.getString(key, "");
   }

   private static String decodeBase64(String base64) {
      return new String(Base64.decode(base64, Base64.DEFAULT));
   }

   /**
    * Returns 1 when the entry under key plus "_l" is missing, empty, not valid Base64 or not a
    * number, while the other two getters return 0. For example, putLong("score", 42) followed by
    * getLong("score") reads "score_l", decodes "42" and returns 42.
    */
   public static long getLong(String key) {
      long l = 1L;
      String value = readRaw(key + instance.suffix);
      if (!TextUtils.isEmpty(value)) {
         try {
            l = Long.parseLong(decodeBase64(value));
         } catch (Exception e) {
         }
      }

      return l;
   }

   public static void putLong(String key, long value) {
      putEncoded(key + instance.suffix, String.valueOf(value));
   }

   public static long getLongSecondary(String key) {
      long l = 0L;
      String value = readRaw(key + instance.secondarySuffix);
      if (!TextUtils.isEmpty(value)) {
         try {
            l = Long.parseLong(decodeBase64(value));
         } catch (Exception e) {
         }
      }

      return l;
   }

   public static void putLongSecondary(String key, long value) {
      putEncoded(key + instance.secondarySuffix, String.valueOf(value));
   }

   public static long getLongTertiary(String key) {
      long l = 0L;
      String value = readRaw(key + instance.tertiarySuffix);
      if (!TextUtils.isEmpty(value)) {
         try {
            l = Long.parseLong(decodeBase64(value));
         } catch (Exception e) {
         }
      }

      return l;
   }

   /**
    * Takes the value before the key, the reverse order of the other two setters.
    */
   public static void putLongTertiary(long value, String key) {
      putEncoded(key + instance.tertiarySuffix, String.valueOf(value));
   }
}
