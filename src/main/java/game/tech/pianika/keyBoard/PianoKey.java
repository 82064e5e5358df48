/*
 * Holds one key's fixed number and colour, plus the state that PianoKeyBoard writes directly: its
 * drawn rectangle, whether it is held, and the stream playing it.
 */
package game.tech.pianika.keyBoard;

import android.graphics.RectF;

/**
 * One key of the melodica: its number (white keys 1 to 19, black keys 20 to 32), where it is drawn
 * and, while it is held, the stream that plays it.
 */
public class PianoKey {

    private final int number;
    private final boolean black;
    /**
     * PianoKeyBoard sets this on every size change; it stays empty until the first layout.
     */
    final RectF bounds = new RectF();
    boolean pressed;
    /**
     * Meaningful only while pressed; release stops this stream.
     */
    int streamId;

    PianoKey(int number, boolean black) {
        this.number = number;
        this.black = black;
    }

    public int getNumber() {
        return number;
    }

    public boolean isBlack() {
        return black;
    }
}
