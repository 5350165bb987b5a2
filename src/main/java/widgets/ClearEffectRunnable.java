package widgets;

import app.assets.GameAssets;

final class ClearEffectRunnable implements Runnable {

	final GridTile tile;
	final boolean cleared;
	final int count;
	final int index;
	final float delay;
	final long multiplier;

	ClearEffectRunnable(GridTile tile, boolean cleared, int count, int index, float delay, long multiplier) {
		this.tile = tile;
		this.cleared = cleared;
		this.count = count;
		this.index = index;
		this.delay = delay;
		this.multiplier = multiplier;
	}

	/**
	 * Fires only for the group's last tile. The bonus is (index + 1)² × multiplier, so a group of 4
	 * with multiplier 5 gives 80.
	 */
	public final void run() {
		if (cleared && count - 1 == index) {
			tile.board.showSelectedTiles();
			GameAssets.playSound(GameAssets.getInstance().popSound);
			tile.board.showBonusScore((index + 1) * (index + 1) * multiplier, tile.getX(), tile.getY());
		}
	}

}
