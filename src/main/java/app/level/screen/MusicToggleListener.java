/*
 * Toggles the saved music setting on release, swapping the button image and starting or stopping
 * the main track to match.
 */
package app.level.screen;

import app.assets.GameAssets;
import app.util.BaseClickListener;
import app.candy.game.util.Settings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class MusicToggleListener extends BaseClickListener {
    final MenuScreen screen;
    final Image image;
    final TextureRegionDrawable onDrawable;
    final TextureRegionDrawable offDrawable;

    /**
     * The caller supplies the image and both drawables; the listener only switches the image
     * between the two.
     */
    MusicToggleListener(MenuScreen screen, Image image, TextureRegionDrawable onDrawable, TextureRegionDrawable offDrawable) {
        this.screen = screen;
        this.image = image;
        this.onDrawable = onDrawable;
        this.offDrawable = offDrawable;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The flag is flipped and saved before the branch, so the music and the image both follow
        // the new value.
        Settings.musicOn = !Settings.musicOn;
        Settings.save();
        if (Settings.musicOn) {
            GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().mainMusic);
            this.image.setDrawable(this.onDrawable);
        } else {
            GameAssets.stopMusic(GameAssets.getInstance().mainMusic);
            this.image.setDrawable(this.offDrawable);
        }
    }
}
