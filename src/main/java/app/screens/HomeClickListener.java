/*
 * Listener for MenuStage's yes button. On press it clears all SaveData and then switches to the
 * menu screen.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.assets.SaveData;
import app.level.screen.ScreenSwitcher;

final class HomeClickListener  extends BaseClickListener {
	HomeClickListener(final MenuStage menuStage) {
		super();
		this.menuStage = menuStage;
	}

	final MenuStage menuStage;

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, int pointer, int button) {
		// The data is cleared before the switch, so it is already gone when startMenu runs.
		SaveData.clearAll();
		ScreenSwitcher.startMenu(menuStage.game);
		return super.touchDown(event, x, y, pointer, button);
	}
}
