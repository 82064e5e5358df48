/*
 * One static helper that switches an activity's window to fullscreen and locks the activity to
 * landscape.
 */
package game.tech.pianika.helper;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

public class ActivityHelper {

    /**
     * Gives a keyboard screen the whole screen, in landscape.
     */
    public static void setupActivity(Activity activity) {
        // Mask and value are both FLAG_FULLSCREEN, so only that flag is turned on and the other
        // flags are left as they are.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
