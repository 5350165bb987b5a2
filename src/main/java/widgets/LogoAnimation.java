/*
 * An Image that draws its base texture and, while animating, a looping 14-frame logo on top of it,
 * loaded from internal files. Each frame gets its own Texture, which dispose releases. Time
 * advances only in draw while animating, so setAnimating(false) freezes the loop where it stopped.
 */
package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

public final class LogoAnimation extends Image {

    private float time;
    private boolean animating;
    private float frameDuration;
    private Animation animation;
    private Array frames;
    private int frameWidth;
    private int frameHeight;

    public LogoAnimation(Texture tex) {
        super(tex);
        this.time = 0;
        this.animating = true;
        this.frameDuration = 0.08f;
        this.frames = new Array();

        // Loads pic/logo_l1.png through pic/logo_l14.png in order.
        for (int i = 1; i <= 14; i++) {
            frames.add(new TextureRegion(new Texture(Gdx.files.internal("pic/logo_l" + i + ".png"))));
        }
        // Every frame is drawn at the first frame's size.
        this.frameWidth = ((TextureRegion) frames.get(0)).getRegionWidth();
        this.frameHeight = ((TextureRegion) frames.get(0)).getRegionHeight();

        // At 0.08s per frame, one loop takes 14 × 0.08 = 1.12s.
        animation = new Animation(frameDuration, frames);
    }

    /**
     * Disposes the 14 frame textures; the base texture stays with whoever passed it in.
     */
    public final void dispose() {
        for (Object frame : frames) {
            ((TextureRegion) frame).getTexture().dispose();
        }
    }

    public final void setAnimating(boolean s) {
        this.animating = s;
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        super.draw(batch, alpha);
        // When paused, only the base texture shows; while animating, the frame is drawn over it.
        if (this.frames.size > 0 && this.animating) {
            this.time += Gdx.graphics.getDeltaTime();
            batch.draw(
                    animation.getKeyFrame(time, true),
                    getX(), getY(),
                    frameWidth / 2,
                    frameHeight / 2,
                    frameWidth,
                    frameHeight,
                    getScaleX(), getScaleY(), getRotation()
            );
        }
    }
}
