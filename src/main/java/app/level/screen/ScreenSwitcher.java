/*
 * Switches between the menu and level screens: it starts the matching music, disposes the current
 * screen, then installs the new one.
 */
package app.level.screen;

import app.assets.GameAssets;
import app.core.CandyGame;
import com.badlogic.gdx.Screen;

public final class ScreenSwitcher {

    public static void startMenu(CandyGame game) {
        GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().mainMusic);

        ScreenSwitcher.disposeCurrentScreen(game);
        game.setScreen(new MenuScreen(game));

    }

    public static void startLevel(CandyGame game, String difficulty){
        // Each difficulty has its own track; any other string leaves the current music playing.
        if ("easy".equals(difficulty)) {
            GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().playMusic1);
        } else if ("normal".equals(difficulty)) {
            GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().playMusic2);
        } else if ("hard".equals(difficulty)) {
            GameAssets.getInstance().playExclusiveMusic(GameAssets.getInstance().playMusic3);
        }
        ScreenSwitcher.disposeCurrentScreen(game);
        game.setScreen(new LevelScreen(game, difficulty));
    }

    private static void disposeCurrentScreen(CandyGame game) {
        Screen currentScreen = game.getScreen();
        // The old screen is disposed before setScreen installs the new one; System.gc only
        // requests a collection.
        currentScreen.dispose();
        System.gc();
    }
}
