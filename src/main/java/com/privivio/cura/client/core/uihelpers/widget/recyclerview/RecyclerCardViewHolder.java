/*
 * View holder that keeps its item view typed and flags whether the card spans the full width. The
 * one-argument constructor leaves that flag false.
 */
package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import android.view.View;

public class RecyclerCardViewHolder<T extends View> extends RecyclerViewHolder<T>{

    private boolean fullSpan;

    public RecyclerCardViewHolder(T itemView) {
        super(itemView);
    }

    public RecyclerCardViewHolder(T itemView, boolean fullSpan) {
        super(itemView);
        this.fullSpan = fullSpan;
    }

    public T getItemView() {
        return itemView;
    }

    public boolean isFullSpan() {
        return fullSpan;
    }
}
