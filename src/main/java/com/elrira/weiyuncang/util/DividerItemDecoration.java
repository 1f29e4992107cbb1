/*
 * Draws thin gray separators for a RecyclerView laid out in one direction. getItemOffsets reserves
 * dividerSize pixels after every item: below it when vertical, to its right otherwise. onDraw then
 * paints one rectangle into that gap for each child attached at the time.
 */
package com.elrira.weiyuncang.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView分割线，orientation为LinearLayoutManager.VERTICAL或HORIZONTAL
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private int orientation;
    /**
     * About 1dp in pixels, rounded and at least 1. Density 2.75 gives 3, and density 0.75 gives 1.
     */
    private int dividerSize;
    private Paint paint;

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        //1dp宽的细线
        dividerSize = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
        paint = new Paint();
        paint.setColor(Color.parseColor("#E5E5E5"));
    }

    /**
     * Any orientation value other than VERTICAL is treated as horizontal. Each rectangle starts
     * after the child's margin and spans the parent minus its padding.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerSize, paint);
            } else {
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerSize, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    /**
     * The last item gets the gap too, so a divider is also drawn after it.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
