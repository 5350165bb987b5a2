package app.util;

import app.assets.GameAssets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * Plays the click sound on every press and takes it, so the listener also gets the release.
 */
public class BaseClickListener extends ClickListener {

   @Override
   public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
      GameAssets.playClick();
      super.touchDown(event, x, y, pointer, button);
      return true;
   }
}
