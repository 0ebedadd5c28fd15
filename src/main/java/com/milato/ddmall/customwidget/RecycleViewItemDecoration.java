/*
 * Two item decorations share one painting routine. getItemOffsets in each reserves space beside an
 * item, and onDraw calls drawGaps to paint the divider over exactly that reserved space. sizeOf
 * turns a drawable into a gap thickness.
 */
package com.milato.ddmall.customwidget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers for RecyclerView lists and grids. Both fill the gap they leave around an item with
 * their drawable.
 */
public class RecycleViewItemDecoration {

    /** Paints the gaps around every child (decorated bounds less the child) with the divider. */
    static void drawGaps(Canvas c, RecyclerView parent, Drawable divider) {
        // One Rect is reused for every child instead of being allocated per child.
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The bounds include the child, its margins and the offsets from every decoration on
            // this RecyclerView.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The child's drawn edges include any translation, so the painted gaps follow where
            // the child actually appears.
            int left = child.getLeft() + Math.round(child.getTranslationX());
            int top = child.getTop() + Math.round(child.getTranslationY());
            int right = left + child.getWidth();
            int bottom = top + child.getHeight();
            // These are four strips: full-width above and below, and left and right between top
            // and bottom, so the corners are painted once. With bounds 0..100 by 0..60 and a child
            // at 0..100 by 0..50, only the bottom strip (50..60) is non-empty.
            draw(c, divider, bounds.left, bounds.top, bounds.right, top);
            draw(c, divider, bounds.left, bottom, bounds.right, bounds.bottom);
            draw(c, divider, bounds.left, top, left, bottom);
            draw(c, divider, right, top, bounds.right, bottom);
        }
    }

    private static void draw(Canvas c, Drawable divider, int left, int top, int right, int bottom) {
        // Strips with no width or height, such as a side with no offset, are skipped.
        if (right > left && bottom > top) {
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /** The divider's thickness: its intrinsic size, at least 1 px. */
    static int sizeOf(Drawable divider, boolean vertical) {
        // A ColorDrawable reports -1 as its intrinsic size, so it gets a 1 px thickness here.
        return Math.max(1, vertical ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth());
    }

    /**
     * A divider after each row (vertical list) or column (horizontal list), orientation as in
     * LinearLayoutManager.
     */
    public static class ListItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;
        private final int orientation;
        private final int size;
        /**
         * Defaults to true, so the last item gets a divider unless setLastVisiable(false) is
         * called.
         */
        private boolean lastVisiable = true;

        /** The theme's list divider. */
        public ListItemDecoration(Context context, int orientation) {
            this(themeDivider(context), orientation);
        }

        /** A light gray line size px thick. */
        public ListItemDecoration(Context context, int size, int orientation) {
            // The given size is used as is; context is not read.
            this.divider = new ColorDrawable(Color.parseColor("#EEEEEE"));
            this.orientation = orientation;
            this.size = size;
        }

        public ListItemDecoration(Drawable divider, int orientation) {
            this.divider = divider;
            this.orientation = orientation;
            // Thickness is measured along the list's axis: height for a vertical list, width for a
            // horizontal one.
            this.size = sizeOf(divider, orientation == LinearLayoutManager.VERTICAL);
        }

        private static Drawable themeDivider(Context context) {
            // The TypedArray must be recycled once the drawable is read. A theme without
            // listDivider falls back to the gray line.
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
            Drawable d = a.getDrawable(0);
            a.recycle();
            return d != null ? d : new ColorDrawable(Color.parseColor("#EEEEEE"));
        }

        /** false: no divider after the last item. */
        public void setLastVisiable(boolean lastVisiable) {
            this.lastVisiable = lastVisiable;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This can be NO_POSITION (-1) for a view that is being removed. When the item count
            // is 0, -1 also equals the last position, so such a view gets no offset.
            int position = parent.getChildAdapterPosition(view);
            if (!lastVisiable && position == state.getItemCount() - 1) {
                outRect.set(0, 0, 0, 0);
            } else if (orientation == LinearLayoutManager.VERTICAL) {
                // Space is reserved only below the item (vertical) or to its right (horizontal).
                outRect.set(0, 0, 0, size);
            } else {
                outRect.set(0, 0, size, 0);
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawGaps(c, parent, divider);
        }
    }

    /**
     * Grid gaps of the divider's width between columns and under each item. The first
     * headViewCount items and rows that span the whole width get none. With setIsAddForSide the
     * outer edges get a gap too.
     */
    public static class GridItemDecoration extends RecyclerView.ItemDecoration {
        private final Drawable divider;
        private final int size;
        private int headViewCount;
        private boolean isAddForSide;
        private int spanCount;

        public GridItemDecoration(Drawable divider) {
            this.divider = divider;
            // The intrinsic width sets both the column gaps and the gap under each item.
            this.size = sizeOf(divider, false);
        }

        public void setHeadViewCount(int headViewCount) {
            this.headViewCount = headViewCount;
        }

        /**
         * A spanCount of 0 or less falls back to the manager's own span count.
         */
        public void setIsAddForSide(boolean isAddForSide, int spanCount) {
            this.isAddForSide = isAddForSide;
            this.spanCount = spanCount;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets are reset first, so every early return leaves the item without gaps.
            outRect.set(0, 0, 0, 0);
            int position = parent.getChildAdapterPosition(view);
            // Header items and any layout manager that is not a GridLayoutManager get no gap.
            if (position < headViewCount || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
                return;
            }
            GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
            int spans = spanCount > 0 ? spanCount : manager.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            // Items spanning the whole row, such as section titles, get no gap.
            if (lookup.getSpanSize(position) >= spans) {
                return;
            }
            int column = lookup.getSpanIndex(position, spans);
            if (isAddForSide) {
                // Each column gives up the same total width. With size 12 and 3 spans, columns 0,
                // 1 and 2 get left/right offsets of 12/4, 8/8 and 4/12, so each inner gap is
                // 4+8=12 and the outer edges are 12.
                outRect.left = size - column * size / spans;
                outRect.right = (column + 1) * size / spans;
            } else {
                // With size 12 and 3 spans, columns 0, 1 and 2 get 0/8, 4/4 and 8/0, so inner gaps
                // are 12 and the edges get none. Integer division can leave columns differing by 1
                // px: size 10 gives 0/7, 3/4 and 6/0.
                outRect.left = column * size / spans;
                outRect.right = size - (column + 1) * size / spans;
            }
            // Every row gets a bottom gap, the last one included.
            outRect.bottom = size;
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            drawGaps(c, parent, divider);
        }
    }
}
