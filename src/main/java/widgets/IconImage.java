/*
 * An Image that draws the shared target background region at its position, scaled and rotated
 * about the region's centre, and keeps the target count given at construction.
 */
package widgets;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameAssets;

public final class IconImage extends Image {

    private long target;
    private TextureRegion region;

    public IconImage(long target) {
        this.target = target;
        this.region = GameAssets.getInstance().getTargetBackground();
    }

    @Override
    public final void act(float delta) {
        super.act(delta);
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        super.draw(batch, alpha);
        // The size comes from the region rather than the actor's bounds, so setSize does not
        // stretch it.
        batch.draw(region, getX(), getY(),
                region.getRegionWidth() / 2,
                region.getRegionHeight() / 2,
                region.getRegionWidth(),
                region.getRegionHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
