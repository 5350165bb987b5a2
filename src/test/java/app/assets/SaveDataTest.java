/*
 * Robolectric tests of SaveData's three long slots per key and of Settings. They read the
 * game_save_data preferences directly, so the raw stored strings can be checked and corrupted too.
 */
package app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.candy.game.util.Settings;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The saved progress and the sound and music settings kept in it. */
@RunWith(RobolectricTestRunner.class)
public class SaveDataTest {
   SharedPreferences prefs;

   @Before
   public void init() {
      Context context = RuntimeEnvironment.getApplication();
      SaveData.init(context);
      // The same preferences file SaveData writes, opened here to inspect and overwrite raw
      // values.
      prefs = context.getSharedPreferences("game_save_data", 0);
   }

   @Test
   public void eachKeyHasThreeSlotsWithTheirOwnDefaults() {
      // Unsaved defaults: the primary slot reads 1 and the other two read 0; other keys are
      // unaffected by writes to easy.
      assertEquals(1, SaveData.getLong("easy"));
      assertEquals(0, SaveData.getLongSecondary("easy"));
      assertEquals(0, SaveData.getLongTertiary("easy"));
      SaveData.putLong("easy", 3);
      SaveData.putLongSecondary("easy", 4500);
      // putLongTertiary takes the value before the key.
      SaveData.putLongTertiary(9000, "easy");
      assertEquals(3, SaveData.getLong("easy"));
      assertEquals(4500, SaveData.getLongSecondary("easy"));
      assertEquals(9000, SaveData.getLongTertiary("easy"));
      assertEquals(1, SaveData.getLong("hard"));
   }

   @Test
   public void valuesAreKeptAsBase64AndUnreadableOnesReadAsTheDefault() {
      SaveData.putLong("easy", 42);
      assertEquals("NDI=", prefs.getString("easy_l", "").trim());
      // Text that cannot be read back under the primary's stored key yields 1, and the secondary
      // still reads 0 after easy_l_l is corrupted.
      prefs.edit().putString("easy_l", "not a number").putString("easy_l_l", "%%").commit();
      assertEquals(1, SaveData.getLong("easy"));
      assertEquals(0, SaveData.getLongSecondary("easy"));
   }

   @Test
   public void clearAllWipesEverySlot() {
      SaveData.putLong("normal", 5);
      SaveData.putLongTertiary(700, "normal");
      SaveData.clearAll();
      assertEquals(1, SaveData.getLong("normal"));
      assertEquals(0, SaveData.getLongTertiary("normal"));
      assertTrue(prefs.getAll().isEmpty());
   }

   @Test
   public void settingsStartOnAndLoadWhatWasSaved() {
      Settings.soundOn = false;
      Settings.musicOn = false;
      // With nothing saved, load reads the primary default of 1 for both keys, and 1 != 0 turns
      // both on.
      Settings.load();
      assertTrue(Settings.soundOn);
      assertTrue(Settings.musicOn);
      Settings.musicOn = false;
      // Only music is off when saved, so reloading gives sound on and music off.
      Settings.save();
      Settings.musicOn = true;
      Settings.load();
      assertTrue(Settings.soundOn);
      assertFalse(Settings.musicOn);
   }
}
