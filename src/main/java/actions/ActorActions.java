/*
 * Builds scene2d action sequences for tile animations: a quick scale pulse, a short hop, and a
 * lift-then-fly-away shrink. Each factory reads the actor's scale, position or origin when it is
 * called and bakes those values into absolute steps; bounceTo ends with an OriginRestorer step.
 */
package actions;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

public final class ActorActions {

	public static Action pulse(Actor actor) {
		// Dips to the starting scale minus (0.3, 0.2), overshoots to plus (0.6, 0.4), then
		// returns, with each step lasting 0.01s.
		SequenceAction seq = Actions.sequence(
				Actions.scaleTo(actor.getScaleX() - 0.3f, actor.getScaleY() - 0.2f, 0.01f),
				Actions.scaleTo(actor.getScaleX() + 0.6f, actor.getScaleY() + 0.4f, 0.01f),
				Actions.scaleTo(actor.getScaleX(), actor.getScaleY(), 0.01f));
		seq.addAction(Actions.run(new PulseCallback()));
		
		return seq;
	}

	/**
	 * The origin moves to the top-right at call time and is put back only when the sequence
	 * completes.
	 */
	public static Action bounceTo(Actor actor, float x, float y, float duration) {
		float originY = actor.getOriginY();
		float originX = actor.getOriginX();
		// The origin is set to (width, height), the actor's top-right corner.
		actor.setOriginY(actor.getHeight());
		actor.setOriginX(actor.getWidth());
		SequenceAction seq = Actions.sequence(
				Actions.moveTo(x, y, 0.05f),
				Actions.moveTo(x, y + 12, 0.02f),
				Actions.delay(0.02f),
				Actions.moveTo(x, y, 0.05f));
		seq.addAction(Actions.run(new OriginRestorer(actor, originY, originX)));
		return seq;
	}

	public static Action moveAndShrink(Actor actor, Vector2 point) {
		// The final leg lasts dist × 0.1s, so a target 400 units above or below gives dist 5 and a
		// 0.5s flight.
		float dist = Math.abs((point.y - actor.getY()) / 80);
		// Positions are captured now, so the third step goes to 2 units below the starting y, not
		// below the raised one.
		SequenceAction seq = Actions.sequence(
				Actions.parallel(
						Actions.moveTo(actor.getX(), actor.getY() + 100f, 0.1f),
						Actions.scaleTo(actor.getScaleX() + 0.2f, actor.getScaleY() + 0.1f, 0.1f)
				),
				Actions.delay(0.1f),
				Actions.moveTo(actor.getX(), actor.getY() - 2f, 0.1f),
				Actions.parallel(
						Actions.moveTo(point.x, point.y, dist * 0.1f),
						Actions.scaleTo(0f, 0f, dist * 0.1f)
				)
		);
		return seq;
	}

}
