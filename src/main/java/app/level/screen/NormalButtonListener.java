/*
 * Starts a normal level on touch down: startLevel switches the music, disposes the current screen
 * and installs a new LevelScreen before the base listener's touchDown runs.
 */
package app.level.screen;

import app.util.BaseClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NormalButtonListener extends BaseClickListener {
    final MenuScreen screen;

    NormalButtonListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        ScreenSwitcher.startLevel(this.screen.game, "normal");
        return super.touchDown(event, x, y, pointer, button);
    }
}
