/*
 * On touch release, collects the group connected to the tapped tile through BoardUtils. If the
 * group has two or more tiles, it removes them from the grid and starts their clear animations. In
 * either case the group becomes the board's pending tiles.
 */
package widgets;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import java.util.ArrayList;
import java.util.List;

import app.common.BoardUtils;

final class TileClickListener extends ClickListener {

	List group;
	final GridTile tile;

	TileClickListener(GridTile tile) {
		this.tile = tile;
	}

	@Override
	public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
		final GridTile candy = (GridTile) event.getListenerActor();
		this.group = new ArrayList();
		// If either board check fails, the touch only unflags the tile and nothing is queued.
		if (!BoardUtils.isInteractive(tile.grid) || !BoardUtils.hasCapacity(tile.board.getPendingTiles())) {
			candy.setFlagged(false);
			super.touchUp(event, x, y, pointer, button);
			return;
		}
		candy.setFlagged(true);
		group.add(candy);
		BoardUtils.collectGroup(candy, tile.grid, group);
		if (group.size() >= 2) {
			int index = 0;
			for (GridTile m : (List<GridTile>) group) {
				tile.grid[m.getRow()][m.getColumn()] = null;
				m.animateClear(m, group.size(), index, true, 0.1f);
				index++;
			}
		} else {
			// A lone tile still becomes a one-element pending group below.
			candy.setFlagged(false);
		}
		tile.board.setPendingTiles(group);
		super.touchUp(event, x, y, pointer, button);
	}

}
