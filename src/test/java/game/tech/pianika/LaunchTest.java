/*
 * Resolves the launcher activity from the package manager, builds it with the launch intent, and
 * checks the splash view's image and progress bar. It then steps the main looper's clock to pin
 * the hand-over time: nothing has started at 2.9 s, and by 3.1 s GameActivity has been started and
 * the splash is finishing. The started intent is then used to build the menu, whose first keyboard
 * button must have a click listener.
 */
package game.tech.pianika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/**
 * Starts the app from its launcher activity, as a device would, and follows it into the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherShowsTheSplashThenOpensTheMenuAfterThreeSeconds() throws Exception {
        // Taken from the manifest, so this fails if the launcher entry changes.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("game.tech.pianika");
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        assertEquals(SplashScreen.class, launcher);

        // Animation frames run as the clock moves, not all at once.
        ShadowChoreographer.setPaused(true);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        ImageView image = splash.findViewById(R.id.circularFillableLoaders);
        assertNotNull(image.getDrawable());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());

        // Just before the delay: no activity has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // 200 ms more passes the three-second mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Built from the intent the splash sent, as the system would build it.
        GameActivity menu = Robolectric.buildActivity(GameActivity.class, next).setup().get();
        assertTrue(menu.findViewById(R.id.pianika1).hasOnClickListeners());
        assertFalse(menu.isFinishing());
    }
}
