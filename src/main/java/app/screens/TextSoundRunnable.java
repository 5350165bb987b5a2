/*
 * Runnable in IntroStage's bounce sequence that plays textSound when the action reaches it.
 */
package app.screens;

import app.assets.GameAssets;

final class  TextSoundRunnable implements Runnable {

	final IntroStage owner;

	TextSoundRunnable(IntroStage owner) {
		this.owner = owner;
	}

	public final void run() {
		GameAssets.playSound(GameAssets.getInstance().textSound);
	}
}
