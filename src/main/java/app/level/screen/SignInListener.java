/*
 * Callback for sign-in started from the leaderboard button: on success it shows all leaderboards,
 * marks googleImage as signed in and submits a score of 1; failure does nothing.
 */
package app.level.screen;

import app.assets.GameAssets;
import com.ads.api.gamecenter.GameHelper;
import com.ads.api.gamecenter.GameHelperListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

final class SignInListener implements GameHelperListener {
    final LeaderboardButtonListener parent;

    SignInListener(LeaderboardButtonListener leaderboardButtonListener) {
        this.parent = leaderboardButtonListener;
    }

    @Override
    public final void onSignInFailed() {
    }

    @Override
    public final void onSignInSucceeded() {
        this.parent.screen.game.showAllLeaderboards();
        this.parent.screen.googleImage.setDrawable(new TextureRegionDrawable(GameAssets.getInstance().googleYesButton));
        GameHelper.submetToLeaderbiadrd("YOUR_LEADERBOARD_ID", 1);
    }
}
