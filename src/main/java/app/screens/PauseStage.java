/*
 * Stage holding only the pause button, near the top-right of the 800 by 1280 viewport. Its
 * PauseClickListener reads the package-private controller to set STATE_PAUSED on release.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;

/**
 * The Stage that contains the actor pause button.
 */
public final class PauseStage extends Stage {

	private CandyGame game;
	LevelScreen controller;
	Button pauseButton;

	public PauseStage(final CandyGame game, final LevelScreen controller) {
		super(800, 1280, true);
		this.game = game;
		this.controller = controller;
		TextureRegionDrawable pausedUpDrawable = new TextureRegionDrawable(
				GameAssets.getInstance().pausedUpButton);

		TextureRegionDrawable pausedDownDrawable = new TextureRegionDrawable(
				GameAssets.getInstance().pausedDownButton);
		// The style takes the up, down and checked images; checked reuses the up image, so a
		// checked button looks like an idle one.
		Button.ButtonStyle style = new Button.ButtonStyle(pausedUpDrawable,
				pausedDownDrawable, pausedUpDrawable);

		pauseButton = new Button(style);
		// The position comes from the stage size: 800 by 1280 gives x 712 and y 1190.4, which puts
		// the lower-left corner in the top-right area.
		pauseButton.setPosition(getWidth() * .89f, getHeight() * .93f);
		pauseButton.setBounds(pauseButton.getX(), pauseButton.getY(),
				pauseButton.getWidth(), pauseButton.getHeight());
		pauseButton.hit(pauseButton.getX(), pauseButton.getY(), true);

		pauseButton.addListener(new PauseClickListener(this));
		addActor(pauseButton);

	}

}
