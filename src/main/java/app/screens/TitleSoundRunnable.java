/*
 * Runnable run at the first low point of each intro bounce; it plays textSound.
 */
package app.screens;

import app.assets.GameAssets;

final class TitleSoundRunnable implements Runnable {

	final IntroStage owner;

	TitleSoundRunnable(IntroStage owner) {
		this.owner = owner;
	}

	public final void run() {
		GameAssets.playSound(GameAssets.getInstance().textSound);
	}
}
