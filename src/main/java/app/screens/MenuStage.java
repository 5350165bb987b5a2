/*
 * Confirmation stage: a clearBackground panel centered in the 800 by 1280 viewport, with two
 * buttons near its bottom. The yes button's HomeClickListener clears all save data and returns to
 * the menu. The no button's NextClickListener returns to the menu without clearing. Both listeners
 * read the package-private game field.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.MenuScreen;

public final class MenuStage extends Stage {

	CandyGame game;
	MenuScreen controller;

	public MenuStage(final CandyGame game, final MenuScreen controller) {
		super(800, 1280, true);
		this.game = game;
		this.controller = controller;

		// 显示提示窗口
		Image clearBackground = new Image(GameAssets.getInstance().clearBackground);
		// Exact centering: a 600 by 400 panel is placed at (100, 440).
		clearBackground.setPosition((800 - clearBackground.getWidth()) / 2,
				(1280 - clearBackground.getHeight()) / 2);
		addActor(clearBackground);

		// 返回主菜单
		TextureRegionDrawable yesButtonDrawable = new TextureRegionDrawable(
				GameAssets.getInstance().yesButton);
		Image yesButton = new Image(yesButtonDrawable);
		// The yes button sits a fifth of its width in from the panel's left edge and one button
		// height above the panel's bottom.
		yesButton.setPosition(clearBackground.getX()
				+ yesButton.getWidth() * .2f,clearBackground.getY()+  yesButton.getHeight());
		yesButton.addListener(new HomeClickListener(this));
		addActor(yesButton);

		TextureRegionDrawable noButtonDrawable = new TextureRegionDrawable(
				GameAssets.getInstance().noButton);
		Image noButton = new Image(noButtonDrawable);
		// The no button uses the same height offset; its x is the panel width minus 0.6 button
		// widths.
		noButton.setPosition(clearBackground.getWidth() - noButton.getWidth() * .6f ,clearBackground.getY()+  noButton.getHeight());
		noButton.addListener(new NextClickListener(this));
		addActor(noButton);
	}
}
