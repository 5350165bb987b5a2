/*
 * Main menu screen. show builds a background stage and a menu stage holding the difficulty buttons
 * and a bottom row of icons, each with a listener that calls back into this screen. currentState
 * decides what render draws and which stage gets input. In the menu state, the menu stage and this
 * screen receive input. In state 3, the overlay and dialog stages are drawn on top and the dialog
 * stage takes input. In the menu state the back key asks for the exit ad; every other input method
 * returns false.
 */
package app.level.screen;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.screens.BackgroundStage;
import app.screens.MenuStage;
import app.candy.game.util.Settings;

import com.ads.api.api.Admeng;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public final class MenuScreen extends BaseScreen implements InputProcessor, Screen {
   ImageButton easyButton;
   ImageButton normalButton;
   ImageButton hardButton;
   ImageButton clearButton;
   Image rankImage;
   Image googleImage;
   Image rateImage;
   private Stage menuStage;
   private Stage backgroundStage;
   private Stage overlayStage;
   /**
    * These are the values passed to setState. State 3, the dialog state, has no named field.
    */
   public final int menuState = 2;
   public final int exitState = 1;
   /**
    * setState records states 2 and 3 here; state 1 leaves it unchanged.
    */
   public int currentState;
   private Stage dialogStage;

   public MenuScreen(CandyGame game) {
      super(game);
      this.currentState = this.menuState;
   }

   private static void disposeStage(Stage stage) {
      if (stage != null) {
         stage.dispose();
      }

   }

   private static void renderStage(Stage stage, float delta) {
      // Skips stages that are still null, so render draws nothing for stages show has not built
      // yet.
      if (stage != null) {
         stage.act(delta);
         stage.draw();
      }

   }

   @Override
   public final void render(float delta) {
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      renderStage(this.backgroundStage, delta);
      renderStage(this.menuStage, delta);
      // The overlay and dialog are drawn only in state 3, after the menu stage, so they appear
      // over it. The overlay goes first so the dialog sits above it.
      if (this.currentState == 3) {
         renderStage(this.overlayStage, delta);
         renderStage(this.dialogStage, delta);
      }

   }

   // 1 shows the exit ad, 2 routes input to the menu, 3 to the dialog.
   public final void setState(int st) {
      InputMultiplexer im;
      switch(st) {
      case exitState:
         // Only shows the ad. currentState is not changed, so the menu keeps its input.
         Admeng.showImaginecnExit();
         break;
      case menuState:
         this.currentState = st;
         // A new multiplexer replaces whatever processor was installed. The stage comes first, so
         // its buttons see touches before this screen's key handling.
         im = new InputMultiplexer();
         im.addProcessor(this.menuStage);
         im.addProcessor(this);
         Gdx.input.setInputProcessor(im);
         break;
      case 3:
         this.currentState = st;
         // Same order as the menu case, but with the dialog stage in front. The menu stage is left
         // out, so its buttons stop getting touches while the dialog shows.
         im = new InputMultiplexer();
         im.addProcessor(this.dialogStage);
         im.addProcessor(this);
         Gdx.input.setInputProcessor(im);
      }

   }

   @Override
   public final void show() {
      // Keeps the back key from closing the app, so keyDown receives it.
      Gdx.input.setCatchBackKey(true);
      GameHelper.onStart();
      // Both stages use an 800 by 1280 virtual size, so every position below is in those units.
      // The menu stage keeps the aspect ratio and the background stage stretches.
      this.backgroundStage = new Stage(800.0F, 1280.0F, false);
      this.menuStage = new Stage(800.0F, 1280.0F, true);
      this.overlayStage = new BackgroundStage();
      this.dialogStage = new MenuStage(this.game, this);
      Image bgImage = new Image(GameAssets.getInstance().menuBackground);
      bgImage.setPosition(0.0F, 0.0F);
      this.backgroundStage.addActor(bgImage);
      // The up and down images are the same region, so a press shows no visual change.
      this.easyButton = new ImageButton(new TextureRegionDrawable(GameAssets.getInstance().easyButton), new TextureRegionDrawable(GameAssets.getInstance().easyButton));
      // Each button is centred horizontally at (800 minus width) / 2, so a 400-wide button sits at
      // x 200. The y values are 1280 times 0.6, 0.48, 0.36 and 0.24, which puts each button 153.6
      // units below the one before.
      this.easyButton.setPosition((800.0F - this.easyButton.getWidth()) / 2.0F, 768.0F);
      this.normalButton = new ImageButton(new TextureRegionDrawable(GameAssets.getInstance().normalButton), new TextureRegionDrawable(GameAssets.getInstance().normalButton));
      this.normalButton.setPosition((800.0F - this.normalButton.getWidth()) / 2.0F, 614.39996F);
      this.hardButton = new ImageButton(new TextureRegionDrawable(GameAssets.getInstance().hardButton), new TextureRegionDrawable(GameAssets.getInstance().hardButton));
      this.hardButton.setPosition((800.0F - this.hardButton.getWidth()) / 2.0F, 460.80002F);
      this.clearButton = new ImageButton(new TextureRegionDrawable(GameAssets.getInstance().clearButton), new TextureRegionDrawable(GameAssets.getInstance().clearButton));
      this.clearButton.setPosition((800.0F - this.clearButton.getWidth()) / 2.0F, 307.19998F);
      this.easyButton.addListener(new EasyButtonListener(this));
      this.normalButton.addListener(new NormalButtonListener(this));
      this.hardButton.addListener(new HardButtonListener(this));
      this.clearButton.addListener(new ModeSwitchListener(this));
      this.menuStage.addActor(this.easyButton);
      this.menuStage.addActor(this.normalButton);
      this.menuStage.addActor(this.hardButton);
      this.menuStage.addActor(this.clearButton);
      TextureRegionDrawable rankDrawable = new TextureRegionDrawable(GameAssets.getInstance().rankButton);
      this.rankImage = new Image(rankDrawable);
      // The icon row sits at y 128, one tenth of the height. The rank icon is centred on its own
      // width. The others are offset from a centre computed with the google icon's width: google
      // at -150, sound at -290, rate at +150 and music at +290.
      this.rankImage.setPosition((800.0F - this.rankImage.getWidth()) / 2.0F, 128.0F);
      this.menuStage.addActor(this.rankImage);
      this.rankImage.addListener(new LeaderboardButtonListener(this));
      TextureRegionDrawable googleDrawable = new TextureRegionDrawable(GameAssets.getInstance().googleButton);
      this.googleImage = new Image(googleDrawable);
      this.googleImage.setPosition((800.0F - this.googleImage.getWidth()) / 2.0F - 150.0F, 128.0F);
      this.menuStage.addActor(this.googleImage);
      this.googleImage.addListener(new ScoreButtonListener(this));
      // A signed-in player sees the other google image. The check runs once per show, not on every
      // frame.
      if (GameHelper.isSignIn()) {
         TextureRegionDrawable googleYesDrawable = new TextureRegionDrawable(GameAssets.getInstance().googleYesButton);
         this.googleImage.setDrawable(googleYesDrawable);
      }

      TextureRegionDrawable soundOnDrawable = new TextureRegionDrawable(GameAssets.getInstance().soundOnButton);
      TextureRegionDrawable soundOffDrawable = new TextureRegionDrawable(GameAssets.getInstance().soundOffButton);
      // The first image follows the current flag. The listener receives both drawables so it can
      // swap between them.
      Image soundImage = new Image(Settings.soundOn ? soundOnDrawable : soundOffDrawable);
      soundImage.setPosition((800.0F - this.googleImage.getWidth()) / 2.0F - 290.0F, 128.0F);
      this.menuStage.addActor(soundImage);
      soundImage.addListener(new SoundToggleListener(this, soundImage, soundOnDrawable, soundOffDrawable));
      TextureRegionDrawable musicOnDrawable = new TextureRegionDrawable(GameAssets.getInstance().musicOnButton);
      TextureRegionDrawable musicOffDrawable = new TextureRegionDrawable(GameAssets.getInstance().musicOffButton);
      Image musicImage = new Image(Settings.musicOn ? musicOnDrawable : musicOffDrawable);
      musicImage.setPosition((800.0F - this.googleImage.getWidth()) / 2.0F + 290.0F, 128.0F);
      this.menuStage.addActor(musicImage);
      // playExclusiveMusic also checks musicOn. This starts the main track looping and stops
      // any play track.
      if (Settings.musicOn) {
         GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().mainMusic);
      }

      musicImage.addListener(new MusicToggleListener(this, musicImage, musicOnDrawable, musicOffDrawable));
      TextureRegionDrawable rateDrawable = new TextureRegionDrawable(GameAssets.getInstance().rateButton);
      this.rateImage = new Image(rateDrawable);
      this.rateImage.setPosition((800.0F - this.googleImage.getWidth()) / 2.0F + 150.0F, 128.0F);
      this.menuStage.addActor(this.rateImage);
      this.rateImage.addListener(new RatingButtonListener(this));
      InputMultiplexer im = new InputMultiplexer();
      im.addProcessor(this.menuStage);
      im.addProcessor(this);
      // setState(menuState) installs its own multiplexer; the next line replaces it with one of
      // the same order.
      this.setState(this.menuState);
      Gdx.input.setInputProcessor(im);
   }

   @Override
   public final void dispose() {
      // Disposes all four stages; any that show never built are null and skipped.
      disposeStage(this.menuStage);
      disposeStage(this.backgroundStage);
      disposeStage(this.overlayStage);
      disposeStage(this.dialogStage);
   }

   @Override
   public final boolean touchDown(int x, int y, int pointer, int button) {
      return false;
   }

   @Override
   public final boolean touchUp(int x, int y, int pointer, int button) {
      return false;
   }

   @Override
   public final boolean touchDragged(int x, int y, int pointer) {
      return false;
   }

   @Override
   public final boolean mouseMoved(int x, int y) {
      return false;
   }

   @Override
   public final boolean scrolled(int amount) {
      return false;
   }

   @Override
   public final boolean keyDown(int keycode) {
      // In the menu state, back asks for the exit ad. In state 3 neither branch matches, so back
      // does nothing there.
      if (keycode == Input.Keys.BACK) {
         if (this.currentState == this.menuState) {
            this.setState(this.exitState);
         } else if (this.currentState == this.exitState) {
            ScreenSwitcher.startMenu(this.game);
         }
      }

      return false;
   }

   @Override
   public final boolean keyUp(int keycode) {
      return false;
   }

   @Override
   public final boolean keyTyped(char character) {
      return false;
   }

   @Override
   public final void resize(int width, int height) {
   }

   @Override
   public final void pause() {
   }

   @Override
   public final void resume() {
   }

   @Override
   public final void hide() {
   }
}
