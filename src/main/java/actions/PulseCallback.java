package actions;

import app.assets.GameAssets;

/**
 * Ends the pulse with the jumping sound.
 */
final class PulseCallback implements Runnable {

	public final void run() {
		GameAssets.playSound(GameAssets.getInstance().jumpingSound);
	}
}
