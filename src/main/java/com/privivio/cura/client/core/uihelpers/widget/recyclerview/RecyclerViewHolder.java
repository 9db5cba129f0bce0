/*
 * View holder that exposes the item view as its own type T, so callers need no cast.
 */
package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHolder<T extends View> extends RecyclerView.ViewHolder{

    public final T itemView;

    public RecyclerViewHolder(T itemView) {
        super(itemView);
        this.itemView = itemView;

    }


}
