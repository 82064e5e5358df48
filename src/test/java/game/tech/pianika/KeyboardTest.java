/*
 * Drives both keyboard screens with synthetic touches under Robolectric, with SoundPool replaced
 * by the RecordingSoundPool shadow so the tests can ask which pool played a sound and what was
 * paused, stopped or released. Pianika2 is checked for its 7 pools, a pause on lift, a shared pool
 * for keys 4 and 32, and release on back or destroy. Pianika1's PianoKeyBoard is checked by
 * touching key centres worked out from its size.
 */
package game.tech.pianika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import game.tech.pianika.keyBoard.PianoKey;
import game.tech.pianika.keyBoard.PianoKeyBoard;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class KeyboardTest {

    @Before
    public void forgetPools() {
        // POOLS is static, so it is emptied before each test and the counts cover only this test's
        // screen.
        RecordingSoundPool.POOLS.clear();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // One pointer at (x, y) with no meta state; the down time and the event time are the same
        // instant.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void pianika2KeysPlayTheirSoundsUntilReleasedAndBackReleasesThePools() {
        Pianika2 screen = Robolectric.buildActivity(Pianika2.class).setup().get();
        // Building Pianika2 creates exactly 7 pools.
        assertEquals(7, RecordingSoundPool.POOLS.size());
        View firstWhite = screen.findViewById(R.id.btn1);
        View lastBlack = screen.findViewById(R.id.btn_b13);

        touch(firstWhite, MotionEvent.ACTION_DOWN, 1, 1);
        RecordingSoundPool firstPool = RecordingSoundPool.playing(R.raw.asywalul_q4);
        // Holding the key pauses nothing; the lift below pauses once.
        assertEquals(0, firstPool.pauses);
        touch(firstWhite, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(1, firstPool.pauses);

        // Key 32 is on pool 4, the pool of key 4.
        touch(lastBlack, MotionEvent.ACTION_DOWN, 1, 1);
        touch(screen.findViewById(R.id.btn4), MotionEvent.ACTION_DOWN, 1, 1);
        // One pool plays both sounds, so a pool serves more than one key.
        assertSame(RecordingSoundPool.playing(R.raw.asywalul_r7), RecordingSoundPool.playing(R.raw.asywalul_hitam13));
        assertNotSame(firstPool, RecordingSoundPool.playing(R.raw.asywalul_hitam13));

        screen.onBackPressed();
        // Back releases every pool before the screen finishes.
        for (RecordingSoundPool pool : RecordingSoundPool.POOLS) {
            assertTrue(pool.released);
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pianika2ReleasesItsPoolsWhenDestroyedWithoutBack() {
        // Going through the full lifecycle to destroy, with no back press, must still release
        // every pool.
        Robolectric.buildActivity(Pianika2.class).setup().pause().stop().destroy();
        assertEquals(7, RecordingSoundPool.POOLS.size());
        for (RecordingSoundPool pool : RecordingSoundPool.POOLS) {
            assertTrue(pool.released);
        }
    }

    @Test
    public void pianika1KeyboardPlaysTheTouchedKeyAndStopsWhenLifted() {
        Pianika1 screen = Robolectric.buildActivity(Pianika1.class).setup().get();
        PianoKeyBoard keyboard = screen.findViewById(R.id.keyboard);
        final List<PianoKey> pressed = new ArrayList<>();
        keyboard.setKeyListener(new PianoKeyBoard.KeyListener() {
            @Override
            public void onKeyPressed(PianoKey key) {
                pressed.add(key);
            }
        });
        // The same split as PianoKeyBoard.onSizeChanged: 19 equal white keys.
        float whiteWidth = keyboard.getWidth() / 19f;
        // 0.9 of the height lies below the black keys, which end at 0.6; 0.3 lies within them.
        float low = keyboard.getHeight() * 0.9f;
        float high = keyboard.getHeight() * 0.3f;

        // The middle of the first white key, low down, so key 1 and its sound.
        touch(keyboard, MotionEvent.ACTION_DOWN, whiteWidth / 2, low);
        RecordingSoundPool pool = RecordingSoundPool.playing(R.raw.asywalul_q4);
        assertEquals(1, pressed.get(0).getNumber());
        assertFalse(pressed.get(0).isBlack());
        // stoppedStreams stays empty while the key is held.
        assertTrue(pool.stoppedStreams.isEmpty());
        touch(keyboard, MotionEvent.ACTION_UP, whiteWidth / 2, low);
        assertEquals(1, pool.stoppedStreams.size());

        // High up on the line between the first two white keys lies the first black key.
        touch(keyboard, MotionEvent.ACTION_DOWN, whiteWidth, high);
        // The pool that played key 1 also plays the black key's sound.
        assertTrue(pool.wasResourcePlayed(R.raw.asywalul_hitam1));
        // At x = whiteWidth the first black key spans 0.7 to 1.3 white widths, and keyAt checks
        // black keys first, so key 20 wins over the white keys that meet there.
        assertEquals(20, pressed.get(1).getNumber());
        assertTrue(pressed.get(1).isBlack());
        touch(keyboard, MotionEvent.ACTION_UP, whiteWidth, high);
        assertEquals(2, pool.stoppedStreams.size());
    }
}
