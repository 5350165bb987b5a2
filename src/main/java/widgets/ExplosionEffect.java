/*
 * Plays the effect-region animation as a one-shot actor over a tile and then hides that tile. The
 * constructor queues a scaleTo(1, 1) lasting one full animation pass, which at the default scale
 * only waits, followed by HideTileRunnable.
 */
package widgets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.assets.GameAssets;

public final class ExplosionEffect extends Actor {

	private Animation animation;
	private float frameTime = 0.2f;
	private float totalTime = 0.0f;

	private float elapsed = 0.0f;

	private int frameWidth = 0;

	public ExplosionEffect(GridTile tile) {
		animation = new Animation(frameTime, GameAssets.getInstance().effectRegions);
		// For example, six regions at 0.2s each give 1.2s.
		totalTime = GameAssets.getInstance().effectRegions.size * frameTime;

		frameWidth = GameAssets.getInstance().effectRegions.get(0).getRegionWidth();

		addAction(Actions.sequence(
				Actions.scaleTo(1f, 1f, totalTime),
				Actions.run(new HideTileRunnable(this, tile))
		));
	}

	@Override
	public final void draw(SpriteBatch batch, float alpha) {
		// Time advances only in draw, so the animation runs only while the effect is drawn.
		elapsed += Gdx.graphics.getDeltaTime();
		// The square frame is centred on a point 31 and 30 units in from the actor's position, and
		// the frame width is used for both sides.
		batch.draw(
				animation.getKeyFrame(elapsed, true),
				31 + getX() - frameWidth / 2,
				30 + getY() - frameWidth / 2,
				frameWidth / 2,
				frameWidth / 2,
				frameWidth,
				frameWidth,
				getScaleX(),
				getScaleY(),
				getRotation()
		);
	}

}
