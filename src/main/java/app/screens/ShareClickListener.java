/*
 * Listener for ModeStage's small retry button. On press it saves the controller's current level
 * under levelName, then starts the level of that name again.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.assets.SaveData;
import app.level.screen.ScreenSwitcher;

final class ShareClickListener extends BaseClickListener {

	final ModeStage modeStage;

	ShareClickListener(ModeStage modeStage) {
		super();
		this.modeStage = modeStage;
	}

	public final boolean touchDown(final InputEvent inputEvent, final float x,
			final float y, final int pointer, final int button) {
		// The value is written before startLevel runs, because the save comes first.
		SaveData.putLong(modeStage.levelName, modeStage.controller.getLevel());
		ScreenSwitcher.startLevel(modeStage.game, modeStage.levelName);
		return super.touchDown(inputEvent, x, y, pointer, button);
	}
}
