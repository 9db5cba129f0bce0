package com.privivio.cura.client.core.uihelpers.widget.recyclerview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * View holder that remembers the uninstallers of its current binding, so they can be detached
 * before the view is bound to another model.
 */
public class DetachableRecyclerViewHolder<T extends View> extends RecyclerViewHolder<T> {

    private final List<Uninstaller> uninstallers = new ArrayList<>();

    public DetachableRecyclerViewHolder(T itemView) {
        super(itemView);
    }

    public void addUninstallers(List<Uninstaller> uninstallers) {
        // Added to those already held; detachAdapters must run before the next binding, or the
        // earlier listeners stay attached.
        this.uninstallers.addAll(uninstallers);
    }

    public void detachAdapters() {
        for (Uninstaller uninstaller : uninstallers) {
            uninstaller.detachListenerFromView();
        }
        // Cleared so a second call detaches nothing twice.
        uninstallers.clear();
    }
}
