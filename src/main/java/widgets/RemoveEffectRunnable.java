package widgets;

import app.assets.GameAssets;

final class RemoveEffectRunnable implements Runnable {

	final GridTile tile;
	final boolean cleared;
	final GridTile target;
	final int index;
	final int count;
	final long duration;

	RemoveEffectRunnable(GridTile tile, boolean cleared, GridTile target, int index, int count, long duration) {
		this.tile = tile;
		this.cleared = cleared;
		this.target = target;
		this.index = index;
		this.count = count;
		this.duration = duration;
	}

	/**
	 * Every tile notifies the board and plays the pop sound. Only the tile where index - 1 ==
	 * count, the last one, shows the score.
	 */
	public final void run() {
		if (cleared) {
			tile.board.onTileCleared(target);
			GameAssets.playSound(GameAssets.getInstance().popSound);
			if (index - 1 == count) {
				this.tile.board.showScoreAdd(duration, target.getX(), target.getY());
			}
		}
	}
}
