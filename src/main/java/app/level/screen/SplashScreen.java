/*
 * Splash screen shown while assets load. show builds a stretched background image and two looping
 * logo animations. render draws them each frame while polling GameAssets.update. When loading is
 * done, render builds the asset regions, posts the idle message and schedules ShowAdsTask, which
 * opens the menu after switchDelay seconds. All input methods return false, so input has no effect
 * here.
 */
package app.level.screen;

import widgets.LogoAnimation;
import widgets.MiddleLogo;
import app.assets.GameAssets;
import app.core.CandyGame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;

public final class SplashScreen extends BaseScreen implements InputProcessor, Screen {
   /**
    * Set once the switch task is scheduled, so later frames, where update keeps returning true,
    * neither schedule it again nor rebuild the regions.
    */
   private boolean switchScheduled = false;
   /**
    * Delay in seconds passed to Timer.schedule.
    */
   private int switchDelay = 1;
   private Timer.Task switchTask = new ShowAdsTask(this);
   private Stage backgroundStage;
   private Stage logoStage;
   private Texture background;
   private Texture tile;
   private MiddleLogo middleLogo;
   private LogoAnimation logoAnimation;

   public SplashScreen(CandyGame game) {
      super(game);
   }

   @Override
   public final void render(float delta) {
      Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      this.backgroundStage.act(delta);
      this.backgroundStage.draw();
      this.logoStage.act(delta);
      this.logoStage.draw();
      // Once loading finishes, build the regions and schedule the switch only once.
      if (GameAssets.getInstance().update() && !this.switchScheduled) {
         GameAssets.getInstance().initRegions();
         this.game.sendIdle();
         Timer.schedule(this.switchTask, this.switchDelay);
         this.switchScheduled = true;
      }

   }

   @Override
   public final void show() {
      Gdx.input.setCatchBackKey(true);
      // Both stages are 800 by 1280 and stretch to the window.
      this.backgroundStage = new Stage(800.0F, 1280.0F, false);
      this.logoStage = new Stage(800.0F, 1280.0F, false);
      this.background = new Texture(Gdx.files.internal("pic/logo_bg.png"));
      Image bg = new Image(this.background);
      bg.setPosition(0.0F, 0.0F);
      // Forced to the full 800 by 1280 area, whatever the texture size.
      bg.setWidth(800.0F);
      bg.setHeight(1280.0F);
      this.backgroundStage.addActor(bg);
      this.middleLogo = new MiddleLogo();
      // Centred on the screen, then raised 50 units; for example, a 200 by 100 frame lands at x
      // 300, y 640.
      middleLogo.setPosition((800 - middleLogo.getFrameWidth()) / 2, (1280 - middleLogo.getFrameHeight()) / 2 + 50);
      // Each cycle stops the logo, waits 0.5 s, restarts it and waits 0.48 s, so it repeats every
      // 0.98 s. Inside each parallel, run fires at once and the delay sets how long that step
      // lasts.
      middleLogo.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.run(new HideLogoTask(this, middleLogo)), Actions.delay(0.5F)), Actions.parallel(Actions.run(new ShowLogoTask(this, middleLogo)), Actions.delay(0.48F)))));
      this.logoStage.addActor(middleLogo);
      this.tile = new Texture(Gdx.files.internal("pic/logo_tile.png"));
      this.logoAnimation = new LogoAnimation(this.tile);
      // The tile is centred horizontally and placed directly below the logo, with its top edge at
      // the logo's bottom y. Texture sizes are ints, so with an odd width such as 301 the x
      // becomes 249.
      logoAnimation.setPosition((800 - tile.getWidth()) / 2, middleLogo.getY() - tile.getHeight());
      // Same pattern with a 1.0 s second delay, so the tile cycles every 1.5 s and drifts in and
      // out of step with the logo.
      logoAnimation.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.run(new HideTileTask(this, logoAnimation)), Actions.delay(0.5F)), Actions.parallel(Actions.run(new ShowTileTask(this, logoAnimation)), Actions.delay(1.0F)))));
      this.logoStage.addActor(logoAnimation);
      // This screen alone takes input and ignores it, while the caught back key does not close the
      // app.
      Gdx.input.setInputProcessor(this);
   }

   @Override
   public final void dispose() {
      this.logoStage.dispose();
      this.backgroundStage.dispose();
      // Stages do not own the textures their images show.
      this.background.dispose();
      this.tile.dispose();
      this.middleLogo.dispose();
      this.logoAnimation.dispose();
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
   public final boolean mouseMoved(int screenX, int screenY) {
      return false;
   }

   @Override
   public final boolean scrolled(int amount) {
      return false;
   }

   @Override
   public final boolean keyDown(int keycode) {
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
