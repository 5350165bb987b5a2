package app.candy.game.util;

import app.assets.SaveData;

/**
 * The sound and music switches. Both start on; load and save keep them in SaveData.
 */
public final class Settings {
   public static boolean soundOn = true;
   public static boolean musicOn = true;

   public static void load() {
      soundOn = SaveData.getLong(SaveData.SOUND_PLAY_KEY) != 0;
      musicOn = SaveData.getLong(SaveData.MUSIC_PLAY_KEY) != 0;
   }

   public static void save() {
      SaveData.putLong(SaveData.SOUND_PLAY_KEY, soundOn ? 1 : 0);
      SaveData.putLong(SaveData.MUSIC_PLAY_KEY, musicOn ? 1 : 0);
   }
}
