/*
 * Listener for MenuStage's no button. On press it returns to the menu screen and, unlike
 * HomeClickListener, leaves save data untouched.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.level.screen.ScreenSwitcher;

final class NextClickListener  extends BaseClickListener {
	NextClickListener(final MenuStage menuStage) {
		super();
		this.menuStage = menuStage;
	}

	final MenuStage menuStage;

	@Override
	public final boolean touchDown(final InputEvent event, final float x,
			final float y, int pointer, int button) {
		// The screen switches before the base touchDown runs.
		ScreenSwitcher.startMenu(menuStage.game);
		return super.touchDown(event, x, y, pointer, button);
	}
}
