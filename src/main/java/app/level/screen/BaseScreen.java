package app.level.screen;

import app.core.CandyGame;

/**
 * Holds the game that a screen and its listeners reach as game.
 */
public abstract class BaseScreen {
   protected final CandyGame game;

   public BaseScreen(CandyGame game) {
      this.game = game;
   }
}
