/*
 * Robolectric shadow for SoundPool: every pool that is built adds itself to the static POOLS list,
 * and autoPause, stop and release only update the fields below. A test can then find the pool that
 * played a resource and check how it was paused, stopped or released.
 */
package game.tech.pianika;

import android.media.SoundPool;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a SoundPool shadow that also records pauses, stops and release, and keeps every
 * pool the screens make.
 */
@Implements(SoundPool.class)
public class RecordingSoundPool extends ShadowSoundPool {

    static final List<RecordingSoundPool> POOLS = new ArrayList<>();

    int pauses;
    final List<Integer> stoppedStreams = new ArrayList<>();
    boolean released;

    public RecordingSoundPool() {
        POOLS.add(this);
    }

    /** The pool that played this sound resource. */
    static RecordingSoundPool playing(int resId) {
        // Searches in creation order, so the oldest pool that played resId wins.
        for (RecordingSoundPool pool : POOLS) {
            if (pool.wasResourcePlayed(resId)) {
                return pool;
            }
        }
        throw new AssertionError("no pool played " + resId);
    }

    @Implementation
    protected void autoPause() {
        pauses++;
    }

    @Implementation
    protected void stop(int streamId) {
        stoppedStreams.add(streamId);
    }

    @Implementation
    protected void release() {
        released = true;
    }
}
