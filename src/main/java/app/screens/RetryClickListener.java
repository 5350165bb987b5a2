/*
 * Listener for ModeStage's retry button. On press it starts the level named by the stage's
 * levelName again through ScreenSwitcher.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.level.screen.ScreenSwitcher;

final class RetryClickListener extends BaseClickListener {
	RetryClickListener(final ModeStage modeStage) {
		super();
		this.modeStage = modeStage;
	}

	final ModeStage modeStage;

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, int pointer, int button) {
		// The switch happens on press, before the base touchDown runs.
		ScreenSwitcher.startLevel(modeStage.game,  modeStage.levelName);
		return super.touchDown(event, x, y, pointer, button);
	}
}
