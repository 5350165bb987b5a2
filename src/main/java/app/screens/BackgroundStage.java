/*
 * Stage on an 800 by 1280 viewport that only shows the diaphaneityBackground image at its origin.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameAssets;

public final class BackgroundStage extends Stage {
	public BackgroundStage() {
		super(800, 1280, false);

		Image image = new Image(GameAssets.getInstance().diaphaneityBackground);
	
		addActor(image);
	}

}
