package phone;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGL10;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.utils.Array;
import com.ckgames.candymania2.activity.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Stand-in for the phone under Robolectric: its GL thread (frames run on the caller's thread with
 * short sleeps), its GPU (a GL10 that draws nothing), its 800x1280 touch screen and back key, and
 * its media player. Points are in the game's units, y from the bottom.
 */
public final class Phone {
   public static final int WIDTH = 800;
   public static final int HEIGHT = 1280;
   private static Phone current;

   public final MainActivity activity;
   private final AndroidGraphics graphics;
   private final GL10 gpu;

   private Phone(MainActivity activity, GL10 gpu) {
      this.activity = activity;
      this.graphics = (AndroidGraphics) Gdx.graphics;
      this.gpu = gpu;
   }

   /** Starts MainActivity, turns the surface on (the game's create) and shuts any earlier one down. */
   public static Phone launch() {
      String arch = System.getProperty("os.arch");
      assumeTrue("libGDX 0.9.9 has no natives for " + arch, arch.equals("amd64") || arch.equals("x86_64"));
      if (current != null) {
         current.shutDown();
      }
      // An hour a track: at each end of a looping track Robolectric's player schedules the next end
      // twice, so short tracks flood the main looper within seconds.
      ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
      GL10 gpu = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> {
               Class<?> type = method.getReturnType();
               if (type == String.class) {
                  return "GPU stand-in";
               }
               return type == int.class ? 0 : type == boolean.class ? Boolean.FALSE : null;
            });
      AndroidGL10 gl = new AndroidGL10(gpu);
      Gdx.gl = gl;
      Gdx.gl10 = gl;
      current = new Phone(activity, gpu);
      current.graphics.onSurfaceChanged(gpu, WIDTH, HEIGHT);
      return current;
   }

   public Screen screen() {
      return ((Game) this.activity.getApplicationListener()).getScreen();
   }

   /** One frame of the GL thread, then what the main thread has queued. */
   public void frame() {
      this.graphics.onDrawFrame(this.gpu);
      shadowOf(Looper.getMainLooper()).idle();
   }

   /** Frames in real time for the given seconds. */
   public void run(double seconds) {
      long end = System.nanoTime() + (long) (seconds * 1e9);
      do {
         frame();
         SystemClock.sleep(16);
      } while (System.nanoTime() < end);
   }

   /** Runs frames until the condition holds, for 20 seconds at most; tells whether it held. */
   public boolean runUntil(BooleanSupplier condition) {
      long end = System.nanoTime() + 20_000_000_000L;
      while (!condition.getAsBoolean()) {
         if (System.nanoTime() > end) {
            return false;
         }
         run(0.02);
      }
      return true;
   }

   /** Taps what the last frame showed: a stage takes touches once it has been drawn. */
   public void tap(float x, float y) {
      frame();
      View view = this.graphics.getView();
      long down = SystemClock.uptimeMillis();
      view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, HEIGHT - y, 0));
      run(0.02);
      view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, HEIGHT - y, 0));
      run(0.02);
   }

   public void back() {
      View view = this.graphics.getView();
      view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
      run(0.02);
      view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
      run(0.02);
   }

   /** What the GL thread does when the app is destroyed: lifecycle listeners (the Timer), then the game. */
   private void shutDown() {
      try {
         Field field = AndroidApplication.class.getDeclaredField("lifecycleListeners");
         field.setAccessible(true);
         for (LifecycleListener listener : new Array<LifecycleListener>((Array<LifecycleListener>) field.get(this.activity))) {
            listener.dispose();
         }
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
      this.activity.getApplicationListener().dispose();
   }
}
