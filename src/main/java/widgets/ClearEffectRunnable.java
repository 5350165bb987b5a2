package widgets;

import app.assets.GameAssets;

final class ClearEffectRunnable implements Runnable {

	final GridTile tile;
	final boolean cleared;
	final int index;
	final int total;
	final float delay;
	final long duration;

	ClearEffectRunnable(GridTile tile, boolean cleared, int index, int total, float delay, long duration) {
		this.tile = tile;
		this.cleared = cleared;
		this.index = index;
		this.total = total;
		this.delay = delay;
		this.duration = duration;
	}

	/**
	 * Fires only for the group's last tile. The bonus is (total + 1)² × duration, so a group of 4
	 * with duration 5 gives 80.
	 */
	public final void run() {
		if (cleared && index - 1 == total) {
			tile.board.showSelectedTiles();
			GameAssets.playSound(GameAssets.getInstance().popSound);
			tile.board.showBonusScore((total + 1) * (total + 1) * duration, tile.getX(), tile.getY());
		}
	}

}
