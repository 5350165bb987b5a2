/*
 * On touch down, asks the menu screen to switch to state 3, then lets the base listener handle the
 * event.
 */
package app.level.screen;

import app.util.BaseClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ModeSwitchListener extends BaseClickListener {
    final MenuScreen screen;

    ModeSwitchListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.setState(3);
        return super.touchDown(event, x, y, pointer, button);
    }
}
