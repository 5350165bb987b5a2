package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;

final class StartClickListener extends BaseClickListener {
	StartClickListener(ModeStage modeStage) {
		super();
		this.modeStage = modeStage;
	}

	final ModeStage modeStage;

	public final boolean touchDown(final InputEvent inputEvent, final float x,
			final float y, final int pointer, final int button) {
		// Sets the same playing state that LevelStartRunnable sets when the intro ends.
		modeStage.controller.setState(modeStage.controller.STATE_PLAYING);
		return super.touchDown(inputEvent, x, y, pointer, button);
	}
}
