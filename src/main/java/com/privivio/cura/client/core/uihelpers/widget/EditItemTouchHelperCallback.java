/*
 * A drag-only ItemTouchHelper callback that lets list items be reordered vertically after a long
 * press, reporting each move and the end of the drag to an ItemTouchHelperAdapter.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class EditItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter adapter;

    public EditItemTouchHelperCallback(ItemTouchHelperAdapter mAdapter) {
        this.adapter = mAdapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only up and down drags are allowed; swipe flags are zero, matching the disabled swipe.
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }


    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Called each time the dragged holder passes another one; returning true tells
        // ItemTouchHelper that the move was applied.
        adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        // never
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        recyclerView.invalidate();
        // onItemClear is posted, so it runs on the UI thread after clearView has returned.
        recyclerView.post(() -> adapter.onItemClear());
    }

}
