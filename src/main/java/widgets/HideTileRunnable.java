/*
 * Final step of an ExplosionEffect: it deselects and hides the tile, then detaches the effect.
 */
package widgets;

final class HideTileRunnable implements Runnable {

	final ExplosionEffect effect;
	final GridTile tile;

	HideTileRunnable(ExplosionEffect effect, GridTile tile) {
		this.effect = effect;
		this.tile = tile;
	}

	public final void run() {
		tile.setSelected(false);
		tile.setVisible(false);
		effect.remove();
	}

}
