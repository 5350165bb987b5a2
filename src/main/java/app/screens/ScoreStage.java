/*
 * Heads-up stage that draws the playHeadBackground header across the top with four labels: level
 * and target in the left column, best score and score in the right. The constructor fills all
 * four. updateScores later refreshes only score and best score, placing each again.
 */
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
	 * level defaults to 1, but the constructor always overwrites it.
	 */
	long level=1, target, bestScore, score ;

	private CandyGame game;
	private LevelScreen controller;
	HighlightLabel levelLabel, bestScoreLabel, scoreLabel
	,targetLabel;
	Image header;

	/**
	 * Constructs a score stage
	 */
	public ScoreStage(final CandyGame game, final LevelScreen controller,long level,long target,long bestScore ,long score) {
		super(800, 1280, false);
		this.game = game;
		this.controller = controller;
		
		this.level = level;
		this.bestScore = bestScore ;
		this.score = score ;
		this.target = target ;

		levelLabel = new HighlightLabel("font/score_font.fnt", true);
	
		bestScoreLabel = new HighlightLabel("font/score_font.fnt", true);
		scoreLabel = new HighlightLabel("font/score_font.fnt", true);
	    targetLabel  = new HighlightLabel("font/score_font.fnt", true);
		header = new Image(GameAssets.getInstance().playHeadBackground);
		header.setPosition(0, 1280 - header.getHeight());
		addActor(header);

		levelLabel.setValue(this.level);
		// x is 202 plus half of (189 minus the digit count), using integer division. Level 5 gives
		// 202 + 94 = 296 and level 12 gives 295; the top row is at y 1228.
		levelLabel.setPosition(
				202+(189-(""+level).length())/2 ,
				1280-52);
		levelLabel.setScale(1.2f);
		addActor(levelLabel);
		
		scoreLabel.setValue(this.score);
		// The right column uses base 531; score and target share y 1153, the row below 1228.
		scoreLabel.setPosition(531+(189-(""+score).length())/2, 1155-2);
		scoreLabel.setScale(1.2f);
		addActor(scoreLabel);
		
		
		bestScoreLabel.setValue(this.bestScore);
		bestScoreLabel.setPosition(531+(189-(""+bestScore).length())/2, 1280-52);
		bestScoreLabel.setScale(1.2f);
		addActor(bestScoreLabel);

		
		targetLabel.setValue(this.target);
		targetLabel.setPosition(202+(189-(""+target).length())/2, 1155-2);
		targetLabel.setScale(1.2f);
		addActor(targetLabel);

	}
	/**
	 * Updates only the two right-hand labels; the stored long fields keep their old values.
	 */
	public void updateScores(long score,long bestScore){
		
		scoreLabel.setValue(score);
		// Each label is placed again because the offset depends on the new digit count. Score 9
		// gives 531 + 94 = 625 and score 100 gives 624.
		scoreLabel.setPosition(531+(189-(""+score).length())/2, 1155-2);
		bestScoreLabel.setValue(bestScore);
		bestScoreLabel.setPosition(531+(189-(""+bestScore).length())/2, 1280-52);
	
	}
}
