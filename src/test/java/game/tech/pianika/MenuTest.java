/*
 * Opens GameActivity, clicks its buttons and reads back the intent each click started. The
 * keyboard buttons must start the two keyboard screens by class. The store button must choose
 * between the store scheme and the web page by what the device can open.
 */
package game.tech.pianika;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private GameActivity menu;

    @Before
    public void openMenu() {
        menu = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    private String clickAndGetStarted(int id) {
        menu.findViewById(id).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        // Explicit intents report their class name; implicit ones, with no component, report their
        // data URI.
        return started.getComponent() != null ? started.getComponent().getClassName() : started.getDataString();
    }

    @Test
    public void keyboardButtonsOpenTheirScreens() {
        assertEquals(Pianika1.class.getName(), clickAndGetStarted(R.id.pianika1));
        assertEquals(Pianika2.class.getName(), clickAndGetStarted(R.id.pianika2));
    }

    /** Lets an app on this device take the VIEW intents of a URI scheme. */
    private void installAppFor(String scheme) {
        // A made-up package and class, used only for resolving intents.
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer." + scheme + ".View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed because startActivity resolves implicit intents as if they
        // carried that category.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
    }

    @Test
    public void storeButtonOpensTheStoreAppOrElseTheWebPage() throws Exception {
        // With this on, starting an intent that no activity resolves throws instead of being
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a web viewer exists, so the button falls back to the web page.
        installAppFor("http");
        assertEquals("http://play.google.com/store/apps/developer?id=example+studio", clickAndGetStarted(R.id.privacy));

        // Once a store-scheme app exists too, the button opens the store URI instead.
        installAppFor("market");
        assertEquals("market://developer?id=example+studio", clickAndGetStarted(R.id.privacy));
    }
}
