/*
 * Stage that shows the pausedBackground image, centered horizontally and raised 450 above the
 * vertical center of the 800 by 1280 viewport.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;

public final class TitleStage extends Stage {
	private CandyGame game;
	private LevelScreen controller;

	public TitleStage(final CandyGame game, final LevelScreen controller) {

		super(800, 1280, false);
		this.game = game;
		this.controller = controller;

		Image image = new Image(GameAssets.getInstance().pausedBackground);

		// A 600 by 300 image is placed at (100, 940), since (1280 - 300) / 2 is 490 and 450 is
		// added.
		image.setPosition((800 - image.getWidth()) / 2,
				(1280 - image.getHeight()) / 2 + 450);
		addActor(image);
	}
}
