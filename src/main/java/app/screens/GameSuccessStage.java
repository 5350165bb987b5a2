/*
 * Overlay stage built once per win with fixed score values. It places a panel image,
 * HighlightLabels for the best score and the score, and shareButton, whose SignInClickListener
 * either opens leaderboards or starts sign-in. showAdAndSubmitScore works the same way as in
 * GameOverStage: it acts at most once, shows an ad, passes the controller's level to
 * GameHelper.submetToLeaderbiadrd and logs the admob_interstitials_mode config value.
 */
package app.screens;

import android.util.Log;

import com.ads.api.api.Admeng;
import com.ads.api.gamecenter.GameHelper;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;
import widgets.HighlightLabel;

/** The overlay Stage displayed when the user wins. */
public final class GameSuccessStage extends Stage {

	HighlightLabel highScoreFont, scoreFont;

	private long score;
	private long highScore;
	private String difficulty;
	/**
	 * game and controller are package-private because SignInClickListener and SignInResultListener
	 * read them through this stage.
	 */
	CandyGame game;
	LevelScreen controller;
	/**
	 * Cleared by the first showAdAndSubmitScore call, and no code sets it back.
	 */
	private boolean interstitialPending = true  ;

    Image shareButton;
    
	private final String tag = "GameSuccessStage";

	public GameSuccessStage(final CandyGame game, final LevelScreen controller,
			long score, long highScore, String difficulty) {
		super(800, 1280, true);
		this.game = game;
		this.controller = controller;
		this.score = score;
		this.highScore = highScore;
		this.difficulty = difficulty;

		highScoreFont = new HighlightLabel("font/score.fnt", true);
		scoreFont = new HighlightLabel("font/score.fnt", true);

		// 获取背景
		Image background = new Image(GameAssets.getInstance().diaphaneityBackground);
		background.setPosition(800, 1280);
		addActor(background);

		// 获取面板背景
		Image header = new Image(GameAssets.getInstance().successPanelBackground);
		// Horizontally centered, with x equal to 400 minus half the panel width; the panel's
		// bottom edge is at y 400.
		header.setPosition(400 - header.getWidth() / 2, 400);
		addActor(header);

		// 获取最高分
		highScoreFont.setValue(this.highScore);
		highScoreFont.setScale(1.3f);
		// Both labels share x 500, and the best score sits 90 units above the score (740 against
		// 650).
		highScoreFont.setPosition(500, 740);
		addActor(highScoreFont);

		// 获取分数
		scoreFont.setValue(this.score);
		scoreFont.setScale(1.3f);
		scoreFont.setPosition(500, 650);
		addActor(scoreFont);

		 TextureRegionDrawable shareDrawable = new TextureRegionDrawable(
				GameAssets.getInstance().googleShareButton);
		 shareButton = new Image(shareDrawable);
		 // Centers the button on x and puts its middle on the panel's top edge. A panel at y 400
		 // that is 500 tall, with a 100-tall button, gives y 850.
		 shareButton.setPosition(400 -  shareButton.getWidth()/2, header.getY() + header.getHeight() -  shareButton.getHeight() / 2);
		 shareButton.addListener(new SignInClickListener(this));
	
		addActor( shareButton);
	}

	public void showAdAndSubmitScore() {
		if (!interstitialPending)
			return;
		 Admeng.showAdmobI();
		interstitialPending = false ;
		
		 GameHelper.submetToLeaderbiadrd
		 (Admeng.getAdBasic().getLevelId(), (int) controller.getLevel());
		 
		 String mode= Admeng.getAdBasic().getUmengVlaue(game.activity, "admob_interstitials_mode") ;
		 Log.d(tag, "umeng admob_interstitials_mode : " +mode);
	}
}
