/*
 * Launches the game through Phone, prints the first screen, runs until MenuScreen shows, then
 * replays the commands in the play system property in order. After each command it echoes the
 * command and prints the current screen, adding state and level for a LevelScreen.
 */
package app;

import app.level.screen.LevelScreen;
import app.level.screen.MenuScreen;

import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import phone.Phone;

/**
 * The start: runs the game on the phone stand-in until the menu shows, then follows
 * -Dplay="tap X Y; back; wait SECONDS", printing the screen after each command.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

   @Test
   public void play() {
      ShadowLog.stream = System.out;
      Phone phone = Phone.launch();
      show(phone.screen());
      phone.runUntil(() -> phone.screen() instanceof MenuScreen);
      show(phone.screen());
      // An unset or blank property runs no commands; commands are separated by ';'.
      String commands = System.getProperty("play", "").trim();
      for (String command : commands.isEmpty() ? new String[0] : commands.split(";")) {
         // Words are split on whitespace: tap takes x and y as floats, and wait takes seconds.
         String[] words = command.trim().split("\\s+");
         switch (words[0]) {
         case "tap":
            phone.tap(Float.parseFloat(words[1]), Float.parseFloat(words[2]));
            break;
         case "back":
            phone.back();
            break;
         case "wait":
            phone.run(Double.parseDouble(words[1]));
            break;
         default:
            // Any other first word fails the run at that command.
            throw new IllegalArgumentException("unknown command: " + command.trim());
         }
         System.out.print("> " + command.trim() + ": ");
         show(phone.screen());
      }
   }

   private static void show(Screen screen) {
      String shown = "screen " + screen.getClass().getSimpleName();
      if (screen instanceof LevelScreen) {
         LevelScreen level = (LevelScreen) screen;
         shown += ", state " + level.state + ", level " + level.getLevel();
      }
      System.out.println(shown);
   }
}
