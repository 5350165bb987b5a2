/*
 * An actor that loops a back-and-forth logo animation through frames 1, 2, 3, 3, 2, 1 from
 * pic/logo_m files, each loaded as its own Texture. When animating is false it draws the first
 * frame still. Time advances only while animating, so resuming continues from where it stopped.
 * getFrameWidth and getFrameHeight give the first frame's size for layout.
 */
package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class MiddleLogo extends Actor {

    private float time;
    private Array frameList;
    private boolean animating;
    private float frameDuration;
    private Animation animation;
    private Array allFrames;
    private int frameWidth;
    private int frameHeight;

    public MiddleLogo() {
        this.frameList = new Array();
        this.time = 0;
        this.animating = true;
        this.frameDuration = 0.08f;
        this.allFrames = new Array();
        for (int i = 1; i <= 3; i++) {
            allFrames.add(new TextureRegion(new Texture(Gdx.files.internal("pic/logo_m" + i + ".png"))));
        }
        // This loop loads frames 3 down to 1 again as new textures, so frame 3 fills two slots and
        // six textures exist in all.
        for (int i = 3; i > 0; i--) {
            allFrames.add(new TextureRegion(new Texture(Gdx.files.internal("pic/logo_m" + i + ".png"))));
        }
        this.frameWidth = ((TextureRegion) allFrames.get(0)).getRegionWidth();
        this.frameHeight = ((TextureRegion) allFrames.get(0)).getRegionHeight();
        // After this, frameList and allFrames are the same Array.
        this.frameList = allFrames;
        // Six frames at 0.08s give a 0.48s loop.
        animation = new Animation(frameDuration, this.frameList);
    }

    /**
     * Disposes the six frame textures.
     */
    public final void dispose() {
        for (Object frame : allFrames) {
            ((TextureRegion) frame).getTexture().dispose();
        }
    }

    public final int getFrameWidth() {
        return frameWidth;
    }

    public final void setAnimating(boolean s) {
        this.animating = s;
    }

    public final int getFrameHeight() {
        return frameHeight;
    }

    @Override
    public final void draw(SpriteBatch batch, float alpha) {
        if (this.frameList.size > 0 && this.animating) {
            this.time += Gdx.graphics.getDeltaTime();
            batch.draw(animation.getKeyFrame(time, true), getX(), getY(), frameWidth / 2, frameHeight / 2, this.frameWidth, this.frameHeight, getScaleX(), getScaleY(), getRotation());
        } else {
            // Frame 1 uses the same size and origin as the animated frames, so pausing does not
            // shift the logo.
            batch.draw(((TextureRegion) allFrames.get(0)), getX(), getY(), frameWidth / 2, frameHeight / 2, this.frameWidth, this.frameHeight, getScaleX(), getScaleY(), getRotation());
        }
    }
}
