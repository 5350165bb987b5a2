/*
 * Listener for ModeStage's next button. On release it starts a level screen for the stage's game
 * and levelName through ScreenSwitcher.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.level.screen.ScreenSwitcher;

final class ContinueClickListener extends BaseClickListener {
	ContinueClickListener(ModeStage modeStage) {
		super();
		this.modeStage = modeStage;
	}

	final ModeStage modeStage;

	/**
	 * The press is left entirely to the base class; the level starts only in touchUp.
	 */
	public final boolean touchDown(final InputEvent inputEvent, final float x,
			final float y, final int pointer, final int button) {

		return super.touchDown(inputEvent, x, y, pointer, button);
	}

	public final void touchUp(final InputEvent inputEvent, final float x,
			final float y, final int pointer, final int button) {
		// The base touchUp runs before the screen switch.
		super.touchUp(inputEvent, x, y, pointer, button);
		ScreenSwitcher.startLevel(modeStage.game, modeStage.levelName);
	}
}
