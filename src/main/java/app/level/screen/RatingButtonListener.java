/*
 * Scales the rate image up by 0.1 on press and back on release, then calls Admeng.toRating with
 * the game's activity.
 */
package app.level.screen;

import app.util.BaseClickListener;
import com.ads.api.api.Admeng;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class RatingButtonListener extends BaseClickListener {
    final MenuScreen screen;

    RatingButtonListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.rateImage.scale(0.1f, 0.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
        // The scale is restored before the rating call, so the button returns to its normal size
        // first.
        this.screen.rateImage.scale(-0.1f, -0.1f);
        Admeng.toRating(this.screen.game.getActivity());
    }
}
