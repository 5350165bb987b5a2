/*
 * Listener on GameSuccessStage's shareButton. On press it shows all leaderboards if GameHelper
 * reports a signed-in player. Otherwise it registers a SignInResultListener and starts sign-in.
 */
package app.screens;

import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

import app.util.BaseClickListener;
import app.core.CandyGame;

final class SignInClickListener extends BaseClickListener {
	SignInClickListener(GameSuccessStage screen) {
		this.screen = screen;
	}

	GameSuccessStage screen;

	public final boolean touchDown(final InputEvent event, final float x,
			final float y, final int pointer, final int button) {
		 if (GameHelper.isSignIn()) { screen.game.showAllLeaderboards(); } else  {
		 // The result listener is set before signIn is called, so it is in place when the outcome
		 // arrives.
		 GameHelper.setGameHelperListener(new
		 SignInResultListener(this));CandyGame.signIn(); };
		return super.touchDown(event, x, y, pointer, button);
	}
}
