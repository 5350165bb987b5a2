/*
 * A clickable candy tile that knows its grid cell and level and draws the region chosen for that
 * level. It holds the grid array and LevelScreen passed in; TileClickListener, attached in the
 * constructor, reads them to find a group, and animateClear and animateRemove queue runnables that
 * call back into the board. OriginRestorer and HideTileRunnable clear the selected flag that is
 * set here.
 */
package widgets;

import app.assets.GameAssets;
import app.level.screen.LevelScreen;

import actions.ActorActions;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class GridTile extends Image {

    private int row;
    private int column;
    private int level;
    /**
     * Set when a tile enters a clear or remove animation, and cleared by the bounce restore or the
     * explosion's hide step.
     */
    boolean selected = false;
    /**
     * The listener nulls this tile's cell on a group clear, so row and column must match its index
     * here.
     */
    GridTile[][] grid;
    LevelScreen board;
    TextureRegion region;
    float value = 0;
    float offset = 0;
    boolean active = true;
    boolean locked = false;
    /**
     * Set by TileClickListener on the touched tile while its touch forms a group.
     */
    boolean flagged = false;

    /**
     * A level of -1 uses the spare region, any other value uses candy region level + 1. Tiles
     * start inactive even though the field defaults to true.
     */
    public GridTile(int level, int row, int column, GridTile[][] grid, LevelScreen board, float value) {
        this.row = row;
        this.column = column;
        this.level = level;
        this.grid = grid;
        this.board = board;
        this.active = false;
        this.value = value;
        if (level == -1) {
            region = GameAssets.getInstance().spareRegion;
        } else {
            region = GameAssets.getInstance().getCandyRegion(level + 1);
        }

        // Fixed 80×80 size, keeping the current position.
        setBounds(getX(), getY(), 80.0f, 80.0f);

        hit(getWidth(), getHeight(), true);

        addListener(new TileClickListener(this));
    }

    /**
     * row and column index into grid, so a tile that moves needs both updated before the next
     * click.
     */
    public final void setRow(int row) {
        this.row = row;
    }

    public final void setColumn(int column) {
        this.column = column;
    }

    /**
     * Only the call with index == count - 1, the group's last tile, shows the bonus. This marks
     * from as selected, not this tile.
     */
    public final void animateClear(GridTile from, int count, int index, boolean animate, float f) {
        from.selected = true;
        // No delay is queued, so the runnable fires on this tile's next act whatever its index.
        addAction(Actions.parallel(Actions.sequence(Actions.run(new ClearEffectRunnable(this, true, count, index, 0.1f * index, 5)))));
    }

    /**
     * Staggered by 0.1s per index, so index 3 waits 0.3s. The score shows when index == count - 1.
     */
    public final void animateRemove(GridTile tile, int count, long score, int index, boolean animate, float d) {
        tile.selected = true;
        addAction(Actions.parallel(Actions.sequence(Actions.delay(0.1f * index), Actions.run(new RemoveEffectRunnable(this, true, tile, count, index, score)))

        ));
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void act(float delta) {
        super.act(delta);
    }

    public final int getRow() {
        return row;
    }

    public final void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    public final int getColumn() {
        return column;
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        super.draw(batch, alpha);
        // Drawn at the region's own size and rotated and scaled about the region centre,
        // independent of the 80×80 bounds.
        batch.draw(region, getX(), getY(),
                region.getRegionWidth() / 2,
                region.getRegionHeight() / 2,
                region.getRegionWidth(),
                region.getRegionHeight(),
                getScaleX(), getScaleY(), getRotation());
    }

    public final int getLevel() {
        return level;
    }

    public final void playPulse() {
        // The pulse returns to whatever scale the tile has at the moment of the call.
        addAction(ActorActions.pulse(this));
    }

    public final float getValue() {
        return this.value;
    }

    public final boolean isLocked() {
        return this.locked;
    }
}
