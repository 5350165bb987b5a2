/*
 * Scales googleImage up on press. On release, it registers a listener that marks the button on
 * sign-in success, starts sign-in only when not signed in, and restores the scale.
 */
package app.level.screen;

import app.util.BaseClickListener;
import app.core.CandyGame;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ScoreButtonListener extends BaseClickListener {
    final MenuScreen screen;

    ScoreButtonListener(MenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        this.screen.googleImage.scale(0.1f, 0.1f);
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public final void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        GameHelper.setGameHelperListener(new ScoreSignInListener(this));
        // When already signed in, this touch only restores the scale.
        if (!GameHelper.isSignIn()) {
            CandyGame.signIn();
        }
        this.screen.googleImage.scale(-0.1f, -0.1f);
        super.touchUp(event, x, y, pointer, button);
    }
}
