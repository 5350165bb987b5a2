/*
 * Keeps one shared asset manager for the game. loadAssets queues the texture atlas, the caller
 * polls update until loading ends, and initRegions then cuts each named region out of the atlas
 * into public fields and opens the sound and music files. Screens read those fields through
 * getInstance, and the static helpers play sounds or switch the looping track according to the
 * Settings flags. dispose frees the audio, unloads the atlas and drops the singleton, so the next
 * getInstance starts from an empty manager that has to be loaded again.
 */
package app.assets;

import app.candy.game.util.Settings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class GameAssets extends AssetManager {
   /**
    * Created lazily by getInstance and set back to null by dispose and releaseInstance.
    */
   private static GameAssets instance = null;
   /**
    * Set by initRegions from the loaded atlas. Every region field is cut from it, so they stay
    * null until initRegions has run.
    */
   public TextureAtlas atlas;
   public Music mainMusic;
   /**
    * Holds the frames found by loadEffectRegions. It is created empty in loadAssets and filled in
    * initRegions, so it is null before loadAssets runs.
    */
   public Array<TextureRegion> effectRegions;
   public Music playMusic1;
   public Music playMusic2;
   public Music playMusic3;
   public TextureRegion spareRegion;
   public TextureRegion candyRegion;
   public Sound clickSound;
   public Sound winSound;
   public Sound popSound;
   public Sound loseSound;
   public Sound jumpingSound;
   public Sound textSound;
   /**
    * Internal path of the atlas. loadAssets queues it and initRegions fetches it by the same key,
    * so both rely on this one value.
    */
   public static String atlasPath = "pic/candymania.pack";
   /**
    * Created empty by loadAssets alongside effectRegions.
    */
   public ArrayList cachedItems;
   public TextureRegion noButton;
   public TextureRegion yesButton;
   public TextureRegion resumeButton;
   public TextureRegion soundPauseOnButton;
   public TextureRegion soundPauseOffButton;
   public TextureRegion musicPauseOnButton;
   public TextureRegion musicPauseOffButton;
   public TextureRegion easyButton;
   public TextureRegion normalButton;
   public TextureRegion hardButton;
   public TextureRegion clearButton;
   public TextureRegion pausedUpButton;
   public TextureRegion pausedDownButton;
   public TextureRegion googleShareButton;
   public TextureRegion playBackground;
   public TextureRegion menuBackground;
   public TextureRegion playMainBackground;
   public TextureRegion menuSmallButton;
   public TextureRegion menuButton;
   public TextureRegion retrySmallButton;
   public TextureRegion retryButton;
   public TextureRegion nextSmallButton;
   public TextureRegion rateButton;
   public TextureRegion rankButton;
   public TextureRegion googleButton;
   public TextureRegion googleYesButton;
   public TextureRegion musicOnButton;
   public TextureRegion musicOffButton;
   public TextureRegion soundOnButton;
   public TextureRegion soundOffButton;
   public TextureRegion successPanelBackground;
   public TextureRegion failedBackground;
   public TextureRegion clearBackground;
   public TextureRegion pausedBackground;
   public TextureRegion playHeadBackground;
   public TextureRegion diaphaneityBackground;

   /**
    * Builds a fresh region on each call from the atlas entry named "candy" plus the index, so
    * index 3 looks up "candy3". It also stores that region in candyRegion, which therefore holds
    * the last one built here. The atlas has to be set by initRegions first.
    */
   public final TextureRegion getCandyRegion(int index) {
      this.candyRegion = new TextureRegion(this.atlas.findRegion("candy" + index));
      return this.candyRegion;
   }

   public static void releaseInstance() {
      // dispose already clears instance. The assignment below also covers the case where no
      // manager existed, and afterwards getInstance builds a new, empty manager.
      if (instance != null) {
         instance.dispose();
      }

      instance = null;
   }

   /**
    * Plays at full volume, and stays silent while Settings.soundOn is false.
    */
   public static void playSound(Sound sound) {
      // A null sound, as before initRegions has run, throws here only while sound is on.
      if (Settings.soundOn) {
         sound.play(1.0F);
      }

   }

   public static void stopMusic(Music music) {
      // Stops a track only if it is playing. Music.stop rewinds it, so a later play starts from
      // the beginning.
      if (music.isPlaying()) {
         music.stop();
      }

   }

   private void loadEffectRegions(Array<TextureRegion> array, int i, String prefix) {
      // Clears the array first so repeated calls do not pile up frames. It then adds the atlas
      // regions named prefix with indexes 1 and 2, so prefix "eff" gives those two indexed
      // entries.
      array.clear();

      for(int j = 1; j <= 2; ++j) {
         array.add(new TextureRegion(this.atlas.findRegion(prefix, j)));
      }

   }

   public static GameAssets getInstance() {
      // Runs on first use and again after every dispose, so a caller after dispose gets a manager
      // with nothing loaded.
      if (instance == null) {
         instance = new GameAssets();
      }

      return instance;
   }

   public static void playClick() {
      // Goes through getInstance, so it plays the click of whichever manager is current.
      playSound(getInstance().clickSound);
   }

   // Stops every other playing track, then loops the given one.
   public final void playExclusiveMusic(Music music) {
      // With music turned off nothing happens: tracks already playing keep playing and the
      // requested one does not start.
      if (Settings.musicOn) {
         // Playing tracks are collected first and stopped afterwards. If the requested track is
         // one of these four and is already playing, it is stopped too, and because stop rewinds
         // it, play below restarts it from the beginning.
         List<Music> playingTracks = new ArrayList<Music>();
         if (this.playMusic1.isPlaying()) {
            playingTracks.add(this.playMusic1);
         }

         if (this.playMusic2.isPlaying()) {
            playingTracks.add(this.playMusic2);
         }

         if (this.playMusic3.isPlaying()) {
            playingTracks.add(this.playMusic3);
         }

         if (this.mainMusic.isPlaying()) {
            playingTracks.add(this.mainMusic);
         }

         if (playingTracks.size() > 0) {
            for (Music playing : playingTracks) {
               playing.stop();
            }
         }

         music.play();
         music.setLooping(true);
      }

   }

   /**
    * Must be called on the singleton, because it queues the atlas on instance rather than on this.
    * After it runs, the atlas loads step by step as update is polled, and the region fields stay
    * null until initRegions.
    */
   public final void loadAssets() {
      instance.load(atlasPath, TextureAtlas.class);
      this.effectRegions = new Array<>();
      this.cachedItems = new ArrayList<>();
   }

   /**
    * Call only after loading has finished, because get throws for an asset still loading. Sounds
    * and music are created directly from files rather than through this manager; dispose frees them.
    */
   public final void initRegions() {
      // Does nothing when no manager exists.
      if (instance != null) {
         this.atlas = instance.get(atlasPath);
         this.failedBackground = new TextureRegion(this.atlas.findRegion("bg_failed"));
         this.easyButton = new TextureRegion(this.atlas.findRegion("btn_easy"));
         this.normalButton = new TextureRegion(this.atlas.findRegion("btn_normal"));
         this.hardButton = new TextureRegion(this.atlas.findRegion("btn_hard"));
         this.clearButton = new TextureRegion(this.atlas.findRegion("btn_clear"));
         this.pausedUpButton = new TextureRegion(this.atlas.findRegion("btn_paused_up"));
         this.pausedDownButton = new TextureRegion(this.atlas.findRegion("btn_paused_down"));
         this.pausedBackground = new TextureRegion(this.atlas.findRegion("bg_paused"));
         this.playBackground = new TextureRegion(this.atlas.findRegion("bg_play"));
         this.menuBackground = new TextureRegion(this.atlas.findRegion("bg_menu"));
         this.playMainBackground = new TextureRegion(this.atlas.findRegion("bg_play_main"));
         this.targetBackground = new TextureRegion(this.atlas.findRegion("bg_taget"));
         this.clearBackground = new TextureRegion(this.atlas.findRegion("bg_clear"));
         this.menuSmallButton = new TextureRegion(this.atlas.findRegion("btn_menu_small"));
         this.menuButton = new TextureRegion(this.atlas.findRegion("btn_menu"));
         this.retryButton = new TextureRegion(this.atlas.findRegion("btn_retry"));
         this.retrySmallButton = new TextureRegion(this.atlas.findRegion("btn_retry_small"));
         this.rateButton = new TextureRegion(this.atlas.findRegion("btn_rate"));
         this.googleButton = new TextureRegion(this.atlas.findRegion("btn_google"));
         this.googleYesButton = new TextureRegion(this.atlas.findRegion("btn_google_yes"));
         this.musicOnButton = new TextureRegion(this.atlas.findRegion("btn_music_on"));
         this.musicOffButton = new TextureRegion(this.atlas.findRegion("btn_music_off"));
         this.rankButton = new TextureRegion(this.atlas.findRegion("btn_rank"));
         this.soundOnButton = new TextureRegion(this.atlas.findRegion("btn_sound_on"));
         this.soundOffButton = new TextureRegion(this.atlas.findRegion("btn_sound_off"));
         this.soundPauseOnButton = new TextureRegion(this.atlas.findRegion("btn_sound_pause_on"));
         this.soundPauseOffButton = new TextureRegion(this.atlas.findRegion("btn_sound_pause_off"));
         this.musicPauseOnButton = new TextureRegion(this.atlas.findRegion("btn_music_pause_on"));
         this.musicPauseOffButton = new TextureRegion(this.atlas.findRegion("btn_music_pause_off"));
         this.noButton = new TextureRegion(this.atlas.findRegion("btn_no"));
         this.yesButton = new TextureRegion(this.atlas.findRegion("btn_yes"));
         this.resumeButton = new TextureRegion(this.atlas.findRegion("btn_resume"));
         this.nextSmallButton = new TextureRegion(this.atlas.findRegion("btn_next_small"));
         this.successPanelBackground = new TextureRegion(this.atlas.findRegion("bg_success_panel"));
         this.playHeadBackground = new TextureRegion(this.atlas.findRegion("bg_play_head"));
         this.googleShareButton = new TextureRegion(this.atlas.findRegion("btn_google_share"));
         this.diaphaneityBackground = new TextureRegion(this.atlas.findRegion("diaphaneitybground"));
         this.loadEffectRegions(this.effectRegions, 2, "eff");
         this.clickSound = Gdx.audio.newSound(Gdx.files.internal("se/click.ogg"));
         this.winSound = Gdx.audio.newSound(Gdx.files.internal("se/win.ogg"));
         this.popSound = Gdx.audio.newSound(Gdx.files.internal("se/pop.ogg"));
         this.loseSound = Gdx.audio.newSound(Gdx.files.internal("se/lose.ogg"));
         this.jumpingSound = Gdx.audio.newSound(Gdx.files.internal("se/jumping.ogg"));
         this.textSound = Gdx.audio.newSound(Gdx.files.internal("se/text.ogg"));
         this.mainMusic = Gdx.audio.newMusic(Gdx.files.internal("se/bgm_main.ogg"));
         // The three play tracks are separate Music objects opened from the same file, so each can
         // be started and stopped on its own.
         this.playMusic1 = Gdx.audio.newMusic(Gdx.files.internal("se/play_bg_music.ogg"));
         this.playMusic2 = Gdx.audio.newMusic(Gdx.files.internal("se/play_bg_music.ogg"));
         this.playMusic3 = Gdx.audio.newMusic(Gdx.files.internal("se/play_bg_music.ogg"));
         // Settings are loaded at the end of this path, after every asset field has been set.
         Settings.load();
      }

   }

   @Override
   public final synchronized void dispose() {
      // The manager does not own the sounds and music, so they are disposed here. clear unloads the
      // atlas before the base dispose; clearing instance makes getInstance build a new manager.
      for (Disposable audio : new Disposable[] {this.clickSound, this.winSound, this.popSound, this.loseSound, this.jumpingSound, this.textSound, this.mainMusic, this.playMusic1, this.playMusic2, this.playMusic3}) {
         // Audio fields that are still null, as when initRegions never ran, are skipped.
         if (audio != null) {
            audio.dispose();
         }
      }

      this.clear();
      super.dispose();
      instance = null;
   }

   /**
    * Returns the region set in initRegions, or null before that call.
    */
   public final TextureRegion getTargetBackground() {
      return this.targetBackground;
   }

   public TextureRegion targetBackground;
}
