package com.cynemex.ai15.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Even gaps for a grid: h between columns, v between rows, none at the outer edges. */
public class RecyclerSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int h;
    private final int v;

    public RecyclerSpaceItemDecoration(int spanCount, int h, int v) {
        this.spanCount = spanCount;
        this.h = h;
        this.v = v;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        outRect.left = column * h / spanCount;
        outRect.right = h - (column + 1) * h / spanCount;
        outRect.top = position >= spanCount ? v : 0;
    }
}
