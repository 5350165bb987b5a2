/*
 * Sign-in callback created by SignInClickListener. On success it shows all leaderboards and passes
 * the success stage's level to GameHelper.submetToLeaderbiadrd under a literal id string. On
 * failure it does nothing.
 */
package app.screens;

import com.ads.api.gamecenter.GameHelper;
import com.ads.api.gamecenter.GameHelperListener;

final class SignInResultListener implements GameHelperListener {

	final SignInClickListener signInClickListener;

	SignInResultListener(SignInClickListener signInClickListener) {
		this.signInClickListener = signInClickListener;
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
		signInClickListener.screen.game.showAllLeaderboards();
		GameHelper.submetToLeaderbiadrd("YOUR_LEADERBOARD_ID",
				(int) signInClickListener.screen.controller
						.getLevel());
	}
}
