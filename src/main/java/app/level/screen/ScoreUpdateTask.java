/*
 * Runs when a score label reaches the HUD: it raises and saves the best score if the current score
 * beats it, then refreshes both HUD numbers.
 */
package app.level.screen;

import app.assets.SaveData;
import app.screens.ScoreStage;

final class ScoreUpdateTask implements Runnable {
    final LevelScreen screen;

    ScoreUpdateTask(LevelScreen levelScreen) {
        this.screen = levelScreen;
    }

    @Override
    public final void run() {
        if (this.screen.scoreCurrent > this.screen.bestScore) {
            this.screen.bestScore = this.screen.scoreCurrent;
            SaveData.putLongTertiary(this.screen.bestScore, this.screen.difficulty);
        }
        ((ScoreStage) this.screen.hudStage).updateScores(this.screen.scoreCurrent, this.screen.bestScore);
    }
}
