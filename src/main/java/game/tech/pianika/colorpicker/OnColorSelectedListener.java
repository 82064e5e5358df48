/*
 * Callback from the colour picker: v is the tapped swatch and color is its ARGB value.
 */
package game.tech.pianika.colorpicker;

import android.view.View;

public interface OnColorSelectedListener {
    void onColorSelected(View v, int color);
}
