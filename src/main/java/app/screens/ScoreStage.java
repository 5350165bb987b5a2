package app.screens;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.GameAssets;
import app.core.CandyGame;
import app.level.screen.LevelScreen;
import widgets.HighlightLabel;

/** The Stage that displays the current score. */
public final class ScoreStage extends Stage {

	/**
	 * The 1 default is always overwritten by the constructor.
	 */
	long currentScore=1, currentMoves, bestScore, bestMoves ;

	private CandyGame game;
	private LevelScreen controller;
	HighlightLabel currentScoreLabel, bestScoreLabel, bestMovesLabel
	,currentMovesLabel;
	Image header;

	/**
	 * Constructs a score stage
	 */
	public ScoreStage(final CandyGame game, final LevelScreen controller,long scoreCharSequence,long moveCharSequence,long scoreHighLight ,long moveHighLight) {
		super(800, 1280, false);
		this.game = game;
		this.controller = controller;
		
		this.currentScore = scoreCharSequence;
		this.bestScore = scoreHighLight ;
		this.bestMoves = moveHighLight ;
		this.currentMoves = moveCharSequence ;

		currentScoreLabel = new HighlightLabel("font/score_font.fnt", true);
	
		bestScoreLabel = new HighlightLabel("font/score_font.fnt", true);
		bestMovesLabel = new HighlightLabel("font/score_font.fnt", true);
	    currentMovesLabel  = new HighlightLabel("font/score_font.fnt", true);
		header = new Image(GameAssets.getInstance().playHeadBackground);
		// Header top edge flush with the top of the 1280-high stage.
		header.setPosition(0, 1280 - header.getHeight());
		addActor(header);

		currentScoreLabel.setValue(this.currentScore);
		// X shifts with digit count: 202 + (189 - digits) / 2; for 12345 that is 202 + 184 / 2 =
		// 294, and integer division drops any half.
		currentScoreLabel.setPosition(
				202+(189-(""+currentScore).length())/2 ,
				1280-52);
		currentScoreLabel.setScale(1.2f);
		addActor(currentScoreLabel);
		
		bestMovesLabel.setValue(this.bestMoves);
		bestMovesLabel.setPosition(531+(189-(""+bestMoves).length())/2, 1155-2);
		bestMovesLabel.setScale(1.2f);
		addActor(bestMovesLabel);
		
		
		bestScoreLabel.setValue(this.bestScore);
		bestScoreLabel.setPosition(531+(189-(""+bestScore).length())/2, 1280-52);
		bestScoreLabel.setScale(1.2f);
		addActor(bestScoreLabel);

		
		currentMovesLabel.setValue(this.currentMoves);
		currentMovesLabel.setPosition(202+(189-(""+currentMoves).length())/2, 1155-2);
		currentMovesLabel.setScale(1.2f);
		addActor(currentMovesLabel);

	}
	/**
	 * Updates only the two right-hand labels; paramCurrentMoves goes to bestMovesLabel, and the
	 * stored long fields keep their old values.
	 */
	public void updateScores(long paramCurrentMoves,long paramBestScore){
		
		bestMovesLabel.setValue(paramCurrentMoves);
		bestMovesLabel.setPosition(531+(189-(""+paramCurrentMoves).length())/2, 1155-2);
		bestScoreLabel.setValue(paramBestScore);
		bestScoreLabel.setPosition(531+(189-(""+paramBestScore).length())/2, 1280-52);
	
	}
}
