package widgets;

import app.assets.GameAssets;

final class RemoveEffectRunnable implements Runnable {

	final GridTile tile;
	final boolean cleared;
	final GridTile target;
	final int count;
	final int index;
	final long score;

	RemoveEffectRunnable(GridTile tile, boolean cleared, GridTile target, int count, int index, long score) {
		this.tile = tile;
		this.cleared = cleared;
		this.target = target;
		this.count = count;
		this.index = index;
		this.score = score;
	}

	/**
	 * Every tile notifies the board and plays the pop sound. Only the tile where index ==
	 * count - 1, the last one, shows the score.
	 */
	public final void run() {
		if (cleared) {
			tile.board.onTileCleared(target);
			GameAssets.playSound(GameAssets.getInstance().popSound);
			if (count - 1 == index) {
				this.tile.board.showScoreAdd(score, target.getX(), target.getY());
			}
		}
	}
}
