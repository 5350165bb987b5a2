/*
 * On release it flips the saved music setting and persists it. It then starts or stops the main
 * music and swaps the ModeStage music button image to match.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.util.BaseClickListener;
import app.candy.game.util.Settings;
import app.assets.GameAssets;

final class MusicToggleListener extends BaseClickListener {
	MusicToggleListener(final ModeStage modeStage,
			final TextureRegionDrawable musicUpDrawable,
			final TextureRegionDrawable musicDownDrawable) {
		super();
		this.modeStage = modeStage;
		this.musicUpDrawable = musicUpDrawable;
		this.musicDownDrawable = musicDownDrawable;
	}

	final ModeStage modeStage;

	final TextureRegionDrawable musicUpDrawable;

	final TextureRegionDrawable musicDownDrawable;

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer,
			int button) {
		super.touchUp(event, x, y, pointer, button);
		// The flip and the save come before the branch, so the branch reads the new value.
		// Switching from on to off stops mainMusic and shows musicDownDrawable.
		Settings.musicOn = !Settings.musicOn;
		Settings.save();

		if (Settings.musicOn) {
			// Switching on hands mainMusic to playExclusiveMusic and shows musicUpDrawable.
			GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().mainMusic);
			modeStage.musicButton.setDrawable(musicUpDrawable);
		} else {
			GameAssets.stopMusic(GameAssets.getInstance().mainMusic);
			modeStage.musicButton.setDrawable(musicDownDrawable);
		}
	}
}
