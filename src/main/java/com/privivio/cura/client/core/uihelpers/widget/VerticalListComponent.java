/*
 * Binds a layout to an item collection: vertical_list gets a linear RecyclerView adapter from the
 * model, and empty_label follows its own visibility view model. A property listener hides that
 * label whenever items exist, and is passed with the items to an attach-state listener on the
 * view.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;

import com.privivio.cura.client.androidcore.R;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Objects;

public class VerticalListComponent {
    public static void install(View view, ObservableItems<?> items, RecyclerViewListAdapterModel model) {
        Objects.requireNonNull(view);
        RecyclerViewAdapter.installLinearAdapter(view, R.id.vertical_list, model);
        VisibilityAndEnablementViewModel vm = new VisibilityAndEnablementViewModel();
        VisibilityAndEnablementAdapter.installViewModel(view, R.id.empty_label, vm);
        PropertyChangeListener itemsPropertyListener = new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                // Size is reread on each event, so removing the last item (size 0) shows the label
                // again.
                vm.setGone(items.size() > 0);
            }
        };
        view.addOnAttachStateChangeListener(new AdapterViewAttachStateListener(items, itemsPropertyListener));
    }
}
