/*
 * On release it flips and saves the sound setting and swaps the ModeStage sound button image.
 * Unlike the music toggle, it starts or stops no audio.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.util.BaseClickListener;
import app.candy.game.util.Settings;

final class SoundToggleListener extends BaseClickListener {
	SoundToggleListener(final ModeStage modeStage,
			final TextureRegionDrawable soundUpDrawable,
			final TextureRegionDrawable soundDownDrawable) {
		super();
		this.modeStage = modeStage;
		this.soundUpDrawable = soundUpDrawable;
		this.soundDownDrawable = soundDownDrawable;
	}

	final ModeStage modeStage;

	final TextureRegionDrawable soundUpDrawable;

	final TextureRegionDrawable soundDownDrawable;

	public final void touchUp(final InputEvent inputEvent, final float x,
			final float y, final int pointer, final int button) {
		super.touchUp(inputEvent, x, y, pointer, button);
		// The setting is changed and saved before the image is chosen, so the branch reads the new
		// value. Switching from on to off shows soundDownDrawable.
		Settings.soundOn = !Settings.soundOn;
		Settings.save();
		if (Settings.soundOn) {
			modeStage.soundButton.setDrawable(soundUpDrawable);
		} else {
			modeStage.soundButton.setDrawable(soundDownDrawable);
		}
	}
}
