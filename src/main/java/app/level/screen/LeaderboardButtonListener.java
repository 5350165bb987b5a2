/*
 * Enlarges the rank image on touch down and restores it on touch up. Then it shows the
 * leaderboards if signed in, or otherwise starts sign-in with a listener that shows them on
 * success.
 */
package app.level.screen;

import app.util.BaseClickListener;
import app.core.CandyGame;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class LeaderboardButtonListener extends BaseClickListener {
    final MenuScreen screen;

    LeaderboardButtonListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        // Actor.scale adds to the current scale, so the matching -0.1 in touchUp undoes this.
        this.screen.rankImage.scale(0.1f, 0.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        if (GameHelper.isSignIn()) {
            this.screen.game.showAllLeaderboards();
        } else {
            GameHelper.setGameHelperListener(new SignInListener(this));
            CandyGame.signIn();
        }
        this.screen.rankImage.scale(-0.1f, -0.1f);
        super.touchUp(event, x, y, pointer, button);
    }
}
