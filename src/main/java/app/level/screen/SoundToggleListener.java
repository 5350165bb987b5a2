/*
 * Toggles and saves the sound-effects setting on release and swaps the button image; LevelScreen
 * reads Settings.soundOn before playing its win and lose sounds.
 */
package app.level.screen;

import app.util.BaseClickListener;
import app.candy.game.util.Settings;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class SoundToggleListener extends BaseClickListener {
    final MenuScreen screen;
    final Image image;
    final TextureRegionDrawable onDrawable;
    final TextureRegionDrawable offDrawable;

    /**
     * The caller passes both drawables; after each toggle, the flag picks which one to show.
     */
    SoundToggleListener(MenuScreen screen, Image image, TextureRegionDrawable onDrawable, TextureRegionDrawable offDrawable) {
        this.screen = screen;
        this.image = image;
        this.onDrawable = onDrawable;
        this.offDrawable = offDrawable;
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // Only the flag changes here; unlike the music toggle, no sound is started or stopped.
        Settings.soundOn = !Settings.soundOn;
        Settings.save();
        if (Settings.soundOn) {
            this.image.setDrawable(this.onDrawable);
        } else {
            this.image.setDrawable(this.offDrawable);
        }
    }
}
