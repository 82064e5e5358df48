/*
 * Gives every row of a RecyclerView the same gap after it, converting the dp value to pixels once,
 * in the constructor.
 */
package game.tech.pianika.notes.util;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a space of the given dp after each row of a list laid out in the given orientation.
 */
public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spacing;

    public ItemSpacingDecoration(Context context, int orientation, int spacingDp) {
        this.orientation = orientation;
        // For example, 8 dp at density 1.5 rounds to 12 px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Any orientation other than VERTICAL is treated as horizontal, and the last row gets the
        // gap too.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, spacing);
        } else {
            outRect.set(0, 0, spacing, 0);
        }
    }
}
