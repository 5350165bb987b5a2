/*
 * Callback for sign-in started by the score button: success swaps googleImage to the signed-in
 * texture, and failure does nothing.
 */
package app.level.screen;

import app.assets.GameAssets;
import com.ads.api.gamecenter.GameHelperListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class ScoreSignInListener implements GameHelperListener {
    final ScoreButtonListener parent;

    ScoreSignInListener(ScoreButtonListener scoreButtonListener) {
        this.parent = scoreButtonListener;
    }

    @Override
    public final void onSignInFailed() {
    }

    @Override
    public final void onSignInSucceeded() {
        // A new drawable is built from the googleYesButton region on each success.
        this.parent.screen.googleImage.setDrawable(new TextureRegionDrawable(GameAssets.getInstance().googleYesButton));
    }
}
