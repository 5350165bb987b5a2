/*
 * Click listener for ModeStage's menu button that sends the game back to the menu screen as soon
 * as the button is pressed.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.level.screen.ScreenSwitcher;

final class BackClickListener extends BaseClickListener {
	BackClickListener(final ModeStage modeStage) {
		super();
		this.modeStage = modeStage;
	}

	final ModeStage modeStage;

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, int pointer, int button) {
		// The screen switches before the base touchDown runs, and the base result is still
		// returned to the caller.
		ScreenSwitcher.startMenu(modeStage.game);
		return super.touchDown(event, x, y, pointer, button);
	}
}
