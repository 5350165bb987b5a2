/*
 * Overlay stage that draws the failedBackground image centered on x at y 500. Its
 * showAdAndSubmitScore acts at most once per stage: it shows an ad, passes the controller's level
 * to GameHelper.submetToLeaderbiadrd and logs a config value.
 */
package app.screens;

import android.util.Log;

import com.ads.api.api.Admeng;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;

public final class GameOverStage extends Stage {

	private CandyGame game;
	private LevelScreen scoreTracker;
	/**
	 * Starts true and is cleared by the first showAdAndSubmitScore call, so every later call
	 * returns at once.
	 */
	private boolean interstitialPending = true;

	private final String tag = "GameOverStage";

	public GameOverStage(final CandyGame game, final LevelScreen scoreTracker) {
		super(800, 1280, true);
		this.game = game;
		this.scoreTracker = scoreTracker;

		Image image = new Image(GameAssets.getInstance().failedBackground);
		// 400 is half the 800-wide viewport, so a 600-wide image gets x 100.
		image.setPosition(400 - image.getWidth() / 2, 500);
		addActor(image);
	}

	public void showAdAndSubmitScore() {
		if (!interstitialPending)
			return;
		Admeng.showAdmobI();
		interstitialPending = false;

		GameHelper
				.submetToLeaderbiadrd(Admeng.getAdBasic().getLevelId(),
						(int) scoreTracker.getLevel());

		String mode=Admeng.getAdBasic().getUmengVlaue(game.activity, "admob_interstitials_mode");
		Log.d(tag, "umeng admob_interstitials_mode : " + mode);
	}
}
