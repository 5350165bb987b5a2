/*
 * Runs as the last step of a bounceTo sequence: it puts back the actor's saved origin and, for a
 * GridTile, clears its selected flag.
 */
package actions;

import com.badlogic.gdx.scenes.scene2d.Actor;

import widgets.GridTile;

final class OriginRestorer implements Runnable {

    final Actor actor;
    final float originY;
    final float originX;

    OriginRestorer(Actor actor, float originY, float originX) {
        this.actor = actor;
        this.originY = originY;
        this.originX = originX;
    }

    public final void run() {
        // A null actor makes the step do nothing.
        if (actor != null) {
            if (actor instanceof GridTile) {
                ((GridTile) actor).setSelected(false);
            }
            actor.setOriginY(originY);
            actor.setOriginX(originX);
        }
    }
}
