package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;

final class PauseClickListener extends BaseClickListener {
	PauseClickListener(final PauseStage pauseStage) {
		super();
		this.pauseStage = pauseStage;
	}

	public final void touchUp(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		// The paused state is set on release, before the base class's own touch-up handling.
		pauseStage.controller.setState(pauseStage.controller.STATE_PAUSED);
		System.out.println("pausebutton clicked!!!");
		super.touchUp(event, x, y, pointer, button);
	}

	final PauseStage pauseStage;
}
