/*
 * Runnable at the end of each intro bounce that sets the owner's LevelScreen to STATE_PLAYING.
 */
package app.screens;

final class LevelStartRunnable implements Runnable {
 
	final IntroStage owner;

	LevelStartRunnable(IntroStage owner) {
		this.owner = owner;
	}

	public final void run() {
		owner.controller.setState(owner.controller.STATE_PLAYING);
	}
}
