/*
 * Builds one of three button layouts over the level, chosen by mode. Mode 1 is the pause menu,
 * with resume, retry, sound and music buttons and a large menu button. Mode 2 puts a small next
 * button beside a small menu button, and mode 3 puts a small retry button beside one. Any other
 * mode, 0 included, adds nothing. The listeners in this package read the package-private game,
 * controller, levelName and button fields.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;
import app.candy.game.util.Settings;

public final class ModeStage extends Stage {

	/**
	 * Only the buttons of the chosen mode are created; the others stay null.
	 */
	Image resumeButton, retryButton, 
	soundButton, musicButton, 
	backButton, nextButton, retrySmallButton;
	CandyGame game;
	LevelScreen controller;
	String levelName;
	int mode;
	
	public ModeStage(final CandyGame game, final LevelScreen controller, final String levelName,final int mode) {
		super(800, 1280, true);
		this.game = game;
		this.controller = controller;
		this.levelName = levelName;
		this.mode = mode;
		
		switch (mode) {
		case 1: // resume, retry, sound and music buttons
			// The menu button must exist first, because the sound and music buttons below are
			// placed from backButton's x and width.
			addBackButton(1);
			
			TextureRegionDrawable resumeDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().resumeButton);
			resumeButton = new Image(resumeDrawable);
			// Resume is centered at x 400 and sits 200 above the middle line at 640; retry sits on
			// the middle line itself.
			resumeButton.setPosition(400 - resumeButton.getWidth() / 2, 640
					- resumeButton.getHeight() / 2 + 200);
			resumeButton.addListener(new StartClickListener(this));
			addActor(resumeButton);

			TextureRegionDrawable retryDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().retryButton);
			retryButton = new Image(retryDrawable);
			retryButton.setPosition(400 - retryButton.getWidth() / 2, 640
					- retryButton.getHeight() / 2);
			retryButton.addListener(new RetryClickListener(this));
			addActor(retryButton);
			
			TextureRegionDrawable soundUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().soundPauseOnButton);
			TextureRegionDrawable soundDownDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().soundPauseOffButton);
			// The saved Settings flag picks the starting image so it matches the current state;
			// SoundToggleListener swaps the image after that.
			soundButton = new Image(Settings.soundOn ? soundUpDrawable
					: soundDownDrawable);
			// Sound goes just left of the menu button and music just right of it. Both are at 640
			// minus half their height minus 350, so a 100-tall button gets y 240.
			soundButton.setPosition(backButton.getX() - soundButton.getWidth(),
					1280 / 2 - soundButton.getHeight() / 2 - 350);
			soundButton.addListener(new SoundToggleListener(this, soundUpDrawable,
					soundDownDrawable));
			addActor(soundButton);

			TextureRegionDrawable musicUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().musicPauseOnButton);
			TextureRegionDrawable musicDownDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().musicPauseOffButton);
			musicButton = new Image(Settings.musicOn ? musicUpDrawable
					: musicDownDrawable);
			
			musicButton.setPosition(backButton.getX() + backButton.getWidth(),
					1280 / 2 - musicButton.getHeight() / 2 - 350);
			musicButton.addListener(new MusicToggleListener(this, musicUpDrawable,
					musicDownDrawable));
			addActor(musicButton);
			break;
	       case 3: // small retry button
			
			addBackButton(3);

			TextureRegionDrawable retrySmallDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().retrySmallButton);
			retrySmallButton = new Image(retrySmallDrawable);
			retrySmallButton.setPosition(460,575);
			// This small retry button uses ShareClickListener, which saves the level under
			// levelName before restarting.
			retrySmallButton.addListener(new ShareClickListener(this));
			addActor(retrySmallButton);
			break;

		case 2: // next button
			addBackButton(2);
			
			TextureRegionDrawable nextUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().nextSmallButton);
			nextButton = new Image(nextUpDrawable);
			nextButton.setPosition(470,450);
			// ContinueClickListener starts the level on release; the small menu button shares y
			// 450 at x 160.
			nextButton.addListener(new ContinueClickListener(this));
			addActor(nextButton);
			break;

		default:
			break;
		}
	}

	/**
	 * Creates and adds the menu button for the given mode. Modes 1 and 0 get the large button 200
	 * below the middle line; modes 2 and 3 get the small one at x 160 with y 450 or 575. Other
	 * values create no image, so callers pass 0 to 3.
	 */
	private void addBackButton(int mode) {

		if (mode == 1 || mode == 0) {
			TextureRegionDrawable backUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().menuButton);
			backButton = new Image(backUpDrawable);
			backButton.setPosition(400 - backButton.getWidth() / 2, 640
					- backButton.getHeight() / 2 - 200);
		} else if (mode == 2) {
			TextureRegionDrawable backUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().menuSmallButton);
			backButton = new Image(backUpDrawable);
			backButton.setPosition(160,450);
		}else if(mode == 3){
			TextureRegionDrawable backUpDrawable = new TextureRegionDrawable(
					GameAssets.getInstance().menuSmallButton);
			backButton = new Image(backUpDrawable);
			backButton.setPosition(160,575);
		}
		// Each call adds another BackClickListener, so it is called once per stage.
		backButton.addListener(new BackClickListener(this));
		addActor(backButton);
	}
}
