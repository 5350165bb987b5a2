/*
 * Launches the game through Phone, waits for the menu and taps its buttons by position. The row at
 * y ROW holds sound, sign-in, rank, rate and music at x 110, 250, 400, 550 and 690, and clear sits
 * at (400, 367). Results are read from Settings, SaveData, GameHelper, the drawables shown, the
 * log and the sounds the audio backend has played.
 */
package app.level.screen;

import static app.level.screen.LevelScreenTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.assets.GameAssets;
import app.assets.SaveData;
import app.candy.game.util.Settings;

import android.content.Intent;
import android.media.SoundPool;

import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import phone.Phone;

/** The splash screen and what the menu's buttons and the back key do. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
   static final float ROW = 188;
   Phone phone;

   MenuScreen menu() {
      phone = Phone.launch();
      assertTrue(phone.runUntil(() -> phone.screen() instanceof MenuScreen));
      return (MenuScreen) phone.screen();
   }

   static Object shown(Image image) {
      // Returns the region object, so icons are compared by identity with GameAssets fields.
      return ((TextureRegionDrawable) image.getDrawable()).getRegion();
   }

   /** The icon drawn at the music switch's place on the menu. */
   static Object musicIcon() {
      // Takes the first processor in the multiplexer as the menu stage and hits it, touchable
      // actors only, at the music switch's spot.
      Stage stage = (Stage) ((InputMultiplexer) Gdx.input.getInputProcessor()).getProcessors().first();
      return shown((Image) stage.hit(690, ROW, true));
   }

   /** Sounds the phone's speaker has played. */
   static int soundsPlayed() {
      // Reads the backend's private soundPool and the list of played sounds its Robolectric shadow
      // keeps; each play adds one.
      SoundPool pool = ReflectionHelpers.getField(Gdx.audio, "soundPool");
      return ((List<?>) ReflectionHelpers.getField(shadowOf(pool), "playedSounds")).size();
   }

   @Test
   public void theSplashLoadsTheAssetsAsksForAdsAndGivesWayToTheMenu() {
      phone = Phone.launch();
      assertTrue(phone.screen() instanceof SplashScreen);
      // The full-screen ad is asked for only after the splash hands over to the menu.
      assertFalse(logged("Admeng", "full-screen ad"));
      assertTrue(phone.runUntil(() -> phone.screen() instanceof MenuScreen));
      GameAssets assets = GameAssets.getInstance();
      // Assets are loaded by then: an 800-wide menu background, two effect regions, candy 6 and
      // the text sound; menu music starts.
      assertEquals(800, assets.menuBackground.getRegionWidth());
      assertEquals(2, assets.effectRegions.size);
      assertNotNull(assets.getCandyRegion(6).getTexture());
      assertNotNull(assets.textSound);
      assertTrue(logged("Admeng", "full-screen ad"));
      assertTrue(logged("Admeng", "banner ad"));
      assertTrue(assets.mainMusic.isPlaying());
   }

   @Test
   public void clearAsksFirstThenYesWipesProgressAndNoKeepsIt() {
      MenuScreen menu = menu();
      SaveData.putLong("easy", 3);
      phone.tap(400, 367);
      // State 3 is the clear question; (584, 560) is No and (212, 560) is Yes.
      assertEquals(3, menu.currentState);
      phone.tap(584, 560);
      assertTrue(phone.screen() instanceof MenuScreen);
      assertEquals(3, SaveData.getLong("easy"));

      phone.tap(400, 367);
      phone.tap(212, 560);
      assertEquals(2, ((MenuScreen) phone.screen()).currentState);
      // Yes returns to state 2 and resets easy to its default of 1.
      assertEquals(1, SaveData.getLong("easy"));
   }

   @Test
   public void soundAndMusicSwitchOffAndStayOffAfterARestart() {
      MenuScreen menu = menu();
      phone.tap(110, ROW);
      assertFalse(Settings.soundOn);
      int played = soundsPlayed();
      phone.tap(690, ROW);
      assertFalse(Settings.musicOn);
      assertFalse(GameAssets.getInstance().mainMusic.isPlaying());
      // With sound off, pressing the music switch plays no click.
      assertEquals(played, soundsPlayed());
      // Clear, then No, shows the menu again.
      phone.tap(400, 367);
      phone.tap(584, 560);
      // Back from the clear question, music stays stopped and the off icon stays shown.
      assertFalse(GameAssets.getInstance().mainMusic.isPlaying());
      assertSame(GameAssets.getInstance().musicOffButton, musicIcon());

      // A second launch loads the saved settings, so both stay off.
      menu = menu();
      assertFalse(Settings.soundOn);
      assertFalse(Settings.musicOn);
      assertFalse(GameAssets.getInstance().mainMusic.isPlaying());
      assertSame(GameAssets.getInstance().musicOffButton, musicIcon());
      played = soundsPlayed();
      phone.tap(110, ROW);
      assertTrue(Settings.soundOn);
      phone.tap(690, ROW);
      // With sound back on, the music press is heard and music restarts.
      assertTrue(soundsPlayed() > played);
      assertTrue(GameAssets.getInstance().mainMusic.isPlaying());
   }

   @Test
   public void rankSignsInWhenNeededThenShowsTheLeaderboards() {
      menu();
      phone.tap(400, ROW);
      assertTrue(GameHelper.isSignIn());
      assertTrue(logged("GameHelper", "leaderboards {YOUR_LEADERBOARD_ID=1}"));
      ShadowLog.clear();
      // Already signed in, so the second tap skips sign-in and goes straight to the leaderboards.
      phone.tap(400, ROW);
      assertFalse(logged("GameHelper", "signed in"));
      assertTrue(logged("GameHelper", "leaderboards {YOUR_LEADERBOARD_ID=1}"));
   }

   @Test
   public void signInTurnsTheIconToTheSignedInPicture() {
      MenuScreen menu = menu();
      assertSame(GameAssets.getInstance().googleButton, shown(menu.googleImage));
      phone.tap(250, ROW);
      assertTrue(GameHelper.isSignIn());
      assertSame(GameAssets.getInstance().googleYesButton, shown(menu.googleImage));
   }

   @Test
   public void rateOpensTheStorePage() {
      menu();
      phone.tap(550, ROW);
      Intent intent = shadowOf(phone.activity).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      // The intent opens the store page for the game's package.
      assertEquals("market://details?id=app.candy.game", intent.getDataString());
   }

   @Test
   public void backAsksForTheExitAd() {
      menu();
      assertFalse(logged("Admeng", "exit ad"));
      // back() presses the back key, which asks for the exit ad.
      phone.back();
      assertTrue(logged("Admeng", "exit ad"));
   }
}
