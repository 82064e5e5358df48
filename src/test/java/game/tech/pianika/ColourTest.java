/*
 * Runs the colour picker on each keyboard screen under Robolectric. It checks the starting tint of
 * the background view, opens the picker and taps the GREEN swatch by its tag. It then expects the
 * dialog closed, the tint changed, the colour saved in shared preferences, and the same tint on a
 * freshly built screen.
 */
package game.tech.pianika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collection;

/**
 * The background tint jobs, run on both keyboard screens.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ColourTest {

    /**
     * Must equal one of ColorPickerDialog's colours, since the swatch is found by this tag.
     */
    private static final int GREEN = 0xff4caf50;

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> screens() {
        // Each test runs once per screen class and is named after the class.
        return Arrays.asList(new Object[][]{{Pianika1.class}, {Pianika2.class}});
    }

    private final Class<? extends AppCompatActivity> screenClass;

    public ColourTest(Class<? extends AppCompatActivity> screenClass) {
        this.screenClass = screenClass;
    }

    private static ColorFilter tint(AppCompatActivity screen) {
        // The tint is read as the colour filter on the background drawable of linearBacground.
        return screen.findViewById(R.id.linearBacground).getBackground().getColorFilter();
    }

    private static PorterDuffColorFilter srcIn(int color) {
        // The expected filter: the given colour in SRC_IN mode.
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    @Test
    public void chosenColourTintsTheBackgroundAndStaysForTheNextVisit() {
        AppCompatActivity screen = Robolectric.buildActivity(screenClass).setup().get();
        // A fresh screen with no saved colour starts with this tint.
        assertEquals(srcIn(0xff2196f3), tint(screen));

        screen.findViewById(R.id.iv_colorPicker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        // The swatch is found through its Integer tag, which is the colour itself.
        picker.getWindow().getDecorView().findViewWithTag(GREEN).performClick();

        assertFalse(picker.isShowing());
        assertEquals(srcIn(GREEN), tint(screen));
        // The choice is stored under color in the color_pick preferences; 0 would come back if
        // nothing had been stored.
        assertEquals(GREEN, screen.getSharedPreferences("color_pick", Context.MODE_PRIVATE).getInt("color", 0));

        // A new activity of the same class reads the saved colour back when it starts.
        AppCompatActivity reopened = Robolectric.buildActivity(screenClass).setup().get();
        assertEquals(srcIn(GREEN), tint(reopened));
    }
}
