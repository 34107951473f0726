/*
 * Adds spacing under every RecyclerView item.
 */
package com.prilania.commonlibrary.widget.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemDecorationPading extends RecyclerView.ItemDecoration {

    private final int dp;

    public ItemDecorationPading(int dp) {
        this.dp = dp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts dp to pixels by screen density, truncating: 8 dp at density 2.625 gives 21. The
        // other sides stay 0.
        outRect.bottom = (int) (dp * view.getResources().getDisplayMetrics().density);
    }
}
