/*
 * Removes the given label from its stage when run; showBonusScore queues it at the end of the
 * label's animation.
 */
package app.level.screen;

import widgets.HighlightLabel;

final class ActorRemoveTask implements Runnable {
    final LevelScreen screen;
    final HighlightLabel actor;

    ActorRemoveTask(LevelScreen levelScreen, HighlightLabel highlightLabel) {
        this.screen = levelScreen;
        this.actor = highlightLabel;

    }

    @Override
    public final void run() {
        this.actor.remove();
    }
}
