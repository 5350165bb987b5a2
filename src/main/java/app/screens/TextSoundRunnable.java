package app.screens;

import app.assets.GameAssets;

final class  TextSoundRunnable implements Runnable {

	final IntroStage owner;

	TextSoundRunnable(IntroStage paramIntroStage) {
		owner = paramIntroStage;
	}

	public final void run() {
		// Runs on the second dip, just before the actor settles.
		GameAssets.playSound(GameAssets.getInstance().textSound);
	}
}
