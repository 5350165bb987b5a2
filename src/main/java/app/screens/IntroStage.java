/*
 * Plays the level intro. The constructor only stores the target and the controller, and nothing
 * appears until showTitle is called. showTitle drops an IconImage and a HighlightLabel for the
 * target from above the viewport into a bounce. Each bounce plays textSound twice and ends by
 * putting the LevelScreen into STATE_PLAYING.
 */
package app.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import app.level.screen.LevelScreen;
import widgets.HighlightLabel;
import widgets.IconImage;

public final class IntroStage extends Stage {

	private long target;
	LevelScreen controller;
	private IconImage title;

	public IntroStage(final long target, final LevelScreen controller) {
		super(800, 1280, false);
		this.target = target;
		this.controller = controller;

	}

	/**
	 * Falls to 100 below startY, plays a sound, rises to startY, waits 0.6 s, dips again, plays a
	 * sound, then moves to image.getY(), for about 2.4 s in total. getY is read when the action is
	 * built, so showTitle's actors end back at their start heights of 1280 and 1455.
	 */
	private Action buildBounceAction(float x, float startY, Actor image) {
		return Actions.sequence(
				Actions.moveTo(x, startY - 100, 0.7f),
				Actions.run(new TitleSoundRunnable(this)),
				Actions.moveTo(x, startY, 0.2f),
				Actions.delay(0.6f),
				Actions.moveTo(x, startY - 100, 0.2f),
				Actions.run(new TextSoundRunnable(this)),
				Actions.moveTo(x, image.getY(), 0.7f),
				Actions.run(new LevelStartRunnable(this)));

	}

	public void showTitle() {
		// Both actors start above the visible area: the title at y 1280 and the label at 1455.
		// Each bounces toward its own startY, 640 and 815.
		title = new IconImage(target);
		title.setPosition(title.getX(), 1280);
		float startY = 640;
		title.addAction(buildBounceAction(title.getX(), startY, title));

		HighlightLabel targetLabel = new HighlightLabel("font/gamefont.fnt", true);
		targetLabel.setValue(target);
		targetLabel.setPosition(450, 1280 + 175);
		// Each actor gets its own sequence, so LevelStartRunnable runs twice and sets the
		// playing state each time.
		targetLabel.addAction(buildBounceAction(targetLabel.getX(), startY + 175,
				targetLabel));
		addActor(title);
		addActor(targetLabel);
	}
}
