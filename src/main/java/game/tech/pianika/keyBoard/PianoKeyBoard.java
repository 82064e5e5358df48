/*
 * Draws the keys as a custom view and turns touches into sounds. The constructor loads every key's
 * sound into one SoundPool and builds the key objects, onSizeChanged places them, onDraw paints
 * them, and onTouchEvent plays and stops them finger by finger. heldKeys maps each down pointer id
 * to its key, so several fingers can hold keys at once and each lift stops only its own stream.
 * The pool is released when the view leaves its window.
 */
package game.tech.pianika.keyBoard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import game.tech.pianika.R;

/**
 * The melodica's 32 keys, F3 to C6, drawn as 19 white keys with the 13 black keys over them.
 * A touched key plays its sound until the finger is lifted.
 */
public class PianoKeyBoard extends View {

    /**
     * Called for each key as it goes down, after its sound has started.
     */
    public interface KeyListener {
        void onKeyPressed(PianoKey key);
    }

    private static final int WHITE_KEYS = 19;
    /** White keys from F up: a black key follows F, G, A, C and D. */
    private static final boolean[] BLACK_AFTER = {true, true, true, false, true, true, false};
    /** Sounds of keys 1 to 32: the white keys from left to right, then the black ones. */
    private static final int[] SOUNDS = {
            R.raw.asywalul_q4, R.raw.asywalul_w5, R.raw.asywalul_e6, R.raw.asywalul_r7,
            R.raw.asywalul_z1, R.raw.asywalul_x2, R.raw.asywalul_c3, R.raw.asywalul_v4,
            R.raw.asywalul_b5, R.raw.asywalul_n6, R.raw.asywalul_m7, R.raw.asywalul_d1,
            R.raw.asywalul_f2, R.raw.asywalul_g3, R.raw.asywalul_h4, R.raw.asywalul_j5,
            R.raw.asywalul_k6, R.raw.asywalul_l7, R.raw.asywalul_p1,
            R.raw.asywalul_hitam1, R.raw.asywalul_hitam2, R.raw.asywalul_hitam3,
            R.raw.asywalul_hitam4, R.raw.asywalul_hitam5, R.raw.asywalul_hitam6,
            R.raw.asywalul_hitam7, R.raw.asywalul_hitam8, R.raw.asywalul_hitam9,
            R.raw.asywalul_hitam10, R.raw.asywalul_hitam11, R.raw.asywalul_hitam12,
            R.raw.asywalul_hitam13};

    private final List<PianoKey> whiteKeys = new ArrayList<>();
    private final List<PianoKey> blackKeys = new ArrayList<>();
    private final SparseArray<PianoKey> heldKeys = new SparseArray<>();
    /**
     * Pool ids in the same order as SOUNDS, so key number n plays soundIds[n - 1].
     */
    private final int[] soundIds = new int[SOUNDS.length];
    /**
     * Up to 10 streams can play at once.
     */
    private final SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private KeyListener keyListener;

    public PianoKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < SOUNDS.length; i++) {
            soundIds[i] = soundPool.load(context, SOUNDS[i], 1);
        }
        // Black keys are numbered after the 19 white keys, from 20 up, left to right, which
        // matches the black half of SOUNDS.
        int number = WHITE_KEYS;
        for (int i = 0; i < WHITE_KEYS; i++) {
            whiteKeys.add(new PianoKey(i + 1, false));
            if (hasBlackAfter(i)) {
                // Pre-increment: the first black key, after white key 1, gets 20.
                blackKeys.add(new PianoKey(++number, true));
            }
        }
    }

    public void setKeyListener(KeyListener keyListener) {
        this.keyListener = keyListener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each white key gets an equal slice; w = 1900 gives 100 px per key.
        float whiteWidth = (float) w / WHITE_KEYS;
        // Walks blackKeys in the order the constructor built them, since both loops pick the same
        // white keys through hasBlackAfter.
        int black = 0;
        for (int i = 0; i < WHITE_KEYS; i++) {
            whiteKeys.get(i).bounds.set(i * whiteWidth, 0, (i + 1) * whiteWidth, h);
            if (hasBlackAfter(i)) {
                // A black key is centred on the line after white key i + 1. It is 0.6 of a white
                // key wide and 0.6 of the height tall, so with 100 px keys the first one spans x
                // 70 to 130.
                float middle = (i + 1) * whiteWidth;
                blackKeys.get(black++).bounds.set(middle - whiteWidth * 0.3f, 0, middle + whiteWidth * 0.3f, h * 0.6f);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // White keys are painted first, so the black keys painted after them cover their tops.
        for (PianoKey key : whiteKeys) {
            // The style is set for every key because the outline step leaves the paint in STROKE.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(key.pressed ? Color.LTGRAY : Color.WHITE);
            canvas.drawRect(key.bounds, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.BLACK);
            canvas.drawRect(key.bounds, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (PianoKey key : blackKeys) {
            paint.setColor(key.pressed ? Color.DKGRAY : Color.BLACK);
            canvas.drawRect(key.bounds, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For DOWN, POINTER_DOWN, UP and POINTER_UP, the action index names the finger that
        // changed; its id stays stable while indexes can shift.
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                // A touch on no key holds nothing, and that finger's later lift finds nothing in
                // heldKeys.
                PianoKey key = keyAt(event.getX(index), event.getY(index));
                if (key != null) {
                    key.pressed = true;
                    // Priority 0, no loop, normal rate; the stream id is kept so that release can
                    // stop it.
                    key.streamId = soundPool.play(soundIds[key.getNumber() - 1], 1, 1, 0, 0, 1);
                    // Keyed by pointer id, so a second finger adds its own entry.
                    heldKeys.put(pointerId, key);
                    if (keyListener != null) {
                        keyListener.onKeyPressed(key);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                release(pointerId);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel releases every held key; each release removes its entry, so the loop
                // ends.
                while (heldKeys.size() > 0) {
                    release(heldKeys.keyAt(0));
                }
                break;
            // Moves land here, so a sliding finger keeps its first key.
            default:
                break;
        }
        // Always claims the gesture, so later pointer events for it reach this view.
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees every loaded sound and stream once the view leaves its window.
        soundPool.release();
    }

    private void release(int pointerId) {
        // An unknown pointer id, such as a finger that went down on no key, is ignored.
        PianoKey key = heldKeys.get(pointerId);
        if (key != null) {
            heldKeys.remove(pointerId);
            key.pressed = false;
            soundPool.stop(key.streamId);
            invalidate();
        }
    }

    private static boolean hasBlackAfter(int white) {
        // The index check stops a black key after the last white key: i = 18 is C in the table but
        // gets none, leaving 5 + 5 + 3 = 13 black keys.
        return BLACK_AFTER[white % 7] && white < WHITE_KEYS - 1;
    }

    /** The black keys lie over the white ones, so they are looked up first. */
    private PianoKey keyAt(float x, float y) {
        for (PianoKey key : blackKeys) {
            if (key.bounds.contains(x, y)) {
                return key;
            }
        }
        for (PianoKey key : whiteKeys) {
            if (key.bounds.contains(x, y)) {
                return key;
            }
        }
        // Null where no key contains the point, for example before the first size change.
        return null;
    }
}
