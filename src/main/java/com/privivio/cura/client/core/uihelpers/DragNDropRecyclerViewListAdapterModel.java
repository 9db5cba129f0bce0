package com.privivio.cura.client.core.uihelpers;

import androidx.annotation.NonNull;

import com.privivio.cura.client.core.uihelpers.widget.ItemTouchHelperAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.util.DragNDropObservableArrayList;

/**
 * Adapts a drag-and-drop list to a RecyclerView. The superclass is given the list's observable
 * items, and each move reported by the touch helper is applied to the list and announced to the
 * view as a single move. When the gesture ends, the whole data set is announced again.
 * isDragEnable returns true only once a move has been received.
 */
public abstract class DragNDropRecyclerViewListAdapterModel<E> extends RecyclerViewListAdapterModel<E> implements ItemTouchHelperAdapter {
    private DragNDropObservableArrayList<E> observableArrayList;
    private boolean isDragged;

    public DragNDropRecyclerViewListAdapterModel(@NonNull final DragNDropObservableArrayList<E> observableArrayList, @NonNull RecyclerViewListAdapterModel.RowRecognitionType rowRecognitionType) {
        super(observableArrayList.getObservableItems(), rowRecognitionType);
        this.observableArrayList = observableArrayList;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        isDragged = true;
        // Both positions must be below the current size. A move outside that range is dropped
        // without notifying the view, yet it still counts as a drag.
        if (fromPosition < observableArrayList.size() && toPosition < observableArrayList.size()) {
            observableArrayList.move(fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public boolean isDragEnable() {
        return isDragged;
    }

    @Override
    public void onItemClear() {
        notifyDataSetChanged();
    }
}
