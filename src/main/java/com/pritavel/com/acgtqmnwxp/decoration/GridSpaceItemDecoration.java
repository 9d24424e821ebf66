package com.pritavel.com.acgtqmnwxp.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces the cells of a grid: spacing between neighbouring cells and edge at the outer left and
 * right sides, shared so that every column keeps the same width; rows after the first get the
 * spacing above them.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int spacing;
    private final int edge;

    public GridSpaceItemDecoration(int spanCount, int spacing, int edge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.edge = edge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position (-1) and get no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same width: two edges plus the gaps between columns.
        int share = (2 * edge + (spanCount - 1) * spacing) / spanCount;
        outRect.left = edge + column * (spacing - share);
        outRect.right = share - outRect.left;
        // This assumes every item takes exactly one span.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
