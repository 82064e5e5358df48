/*
 * Builds a four-column grid of 16 fixed colour swatches as the dialog's content. Each swatch
 * carries its colour as its tag and sends its clicks to this dialog. A click hands the swatch and
 * that colour to the listener set through setOnColorSelectedListener, then dismisses the dialog.
 * onClick calls the listener with no null check, so set it before the dialog can be tapped.
 */
package game.tech.pianika.colorpicker;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.GridLayout;

import game.tech.pianika.R;

/**
 * A palette of colour swatches. Tapping one reports its view and colour to the listener and
 * closes the dialog.
 */
public class ColorPickerDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Sixteen ARGB values, laid out row by row in COLUMNS columns, which gives four full rows.
     */
    private static final int[] COLORS = {
            0xfff44336, 0xffe91e63, 0xff9c27b0, 0xff673ab7,
            0xff3f51b5, 0xff2196f3, 0xff00bcd4, 0xff009688,
            0xff4caf50, 0xffcddc39, 0xffffc107, 0xffff9800,
            0xff795548, 0xff9e9e9e, 0xff607d8b, 0xff000000};
    private static final int COLUMNS = 4;
    /**
     * Side of each swatch in dp; the constructor turns it into pixels.
     */
    private static final int SWATCH_DP = 48;

    private OnColorSelectedListener onColorSelectedListener;

    public ColorPickerDialog(Context context) {
        super(context, R.style.ColorPickerDialog);
        // Pixel side for this screen: 48 dp at density 2 is 96 px, and each margin below is 96 / 8
        // = 12 px.
        int size = Math.round(SWATCH_DP * context.getResources().getDisplayMetrics().density);
        GridLayout palette = new GridLayout(context);
        palette.setColumnCount(COLUMNS);
        for (int color : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(color);
            // The tag holds the colour as a boxed Integer, which onClick unboxes; findViewWithTag
            // can also find a swatch by that colour.
            swatch.setTag(color);
            swatch.setOnClickListener(this);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            palette.addView(swatch, params);
        }
        setContentView(palette);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener onColorSelectedListener) {
        this.onColorSelectedListener = onColorSelectedListener;
    }

    @Override
    public void onClick(View swatch) {
        // The colour is read from the tag rather than from the background, so it is exactly the
        // COLORS entry.
        onColorSelectedListener.onColorSelected(swatch, (Integer) swatch.getTag());
        dismiss();
    }
}
