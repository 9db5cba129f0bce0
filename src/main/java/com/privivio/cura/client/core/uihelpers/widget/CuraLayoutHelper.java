/*
 * Provides RecyclerView layout managers, one linear and one vertical staggered grid, and each
 * carries its own spacing decoration that sits on the RecyclerView only while the manager is
 * attached. Span count and spacing are read from application resources through CuraApplication
 * when a manager is constructed. The decoration pads every item equally on all four sides.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.CuraApplication;

public class CuraLayoutHelper {

    public static class SpacedLinearLayoutManager extends LinearLayoutManager {
        private final RecyclerView.ItemDecoration decor;

        public SpacedLinearLayoutManager(Context context) {
            super(context);
            decor = GridSpacingItemDecoration.getDecor(getOverviewCardSpacingPixels());
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            view.addItemDecoration(decor);
        }

        @Override
        public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
            // Removing the decoration on detach keeps it from being added twice when the same
            // manager is attached again, and from staying on the RecyclerView after another
            // manager replaces this one.
            super.onDetachedFromWindow(view, recycler);
            view.removeItemDecoration(decor);
        }
    }

    public static class SpacedStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
        final RecyclerView.ItemDecoration decor;

        /**
         * The default span count comes from the Overview_SpanCount integer resource.
         */
        public SpacedStaggeredGridLayoutManager() {
            this(getOverviewSpanCount());
        }

        public SpacedStaggeredGridLayoutManager(int spanCount) {
            super(spanCount, StaggeredGridLayoutManager.VERTICAL);
            decor = GridSpacingItemDecoration.getDecor(getOverviewCardSpacingPixels());
        }

        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            view.addItemDecoration(decor);
        }

        @Override
        public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
            super.onDetachedFromWindow(view, recycler);
            view.removeItemDecoration(decor);
        }
    }

    public static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private final int cardSpacingPixels;

        private GridSpacingItemDecoration(int cardSpacingPixels) {
            this.cardSpacingPixels = cardSpacingPixels;
        }

        public static RecyclerView.ItemDecoration getDecor(int cardSpacingPixels) {
            return new GridSpacingItemDecoration(cardSpacingPixels);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            // Equal insets on every side mean neighbouring items are two spacings apart while edge
            // items are one spacing from the RecyclerView's edge; for example, 8 px gives 16 px
            // between cards and 8 px at the borders.
            outRect.left = cardSpacingPixels;
            outRect.right = cardSpacingPixels;
            outRect.top = cardSpacingPixels;
            outRect.bottom = cardSpacingPixels;
        }
    }

    private static int getOverviewSpanCount() {
        return CuraApplication.getApplication().getResources().getInteger(R.integer.Overview_SpanCount);
    }

    private static int getOverviewCardSpacingPixels() {
        // getDimensionPixelSize converts the dimension to whole pixels for the current display
        // density.
        return CuraApplication.getApplication().getResources().getDimensionPixelSize(R.dimen.curaCardOverviewCardSpacing);
    }


}
