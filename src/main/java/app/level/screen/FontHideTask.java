/*
 * Clears the current score label's highlight, which render waits for before judging the level.
 */
package app.level.screen;

final class FontHideTask implements Runnable {
    final LevelScreen screen;

    FontHideTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public final void run() {
        this.screen.scoreLabel.setHighlighted(false);
    }
}
