/*
 * Hooks an item-selection view model to a LinearLayout found by id, so that any property change on
 * the model runs the supplied callback with that layout. The change listener is not added to the
 * model here. It is handed to an attach-state listener on the activity view.
 */
package com.privivio.cura.client.core.uihelpers.widget;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;

import com.privivio.cura.client.core.uihelpers.widget.base.WidgetViewAdapter;
import com.privivio.cura.client.core.util.ConfirmActionWithValue;
import com.privivio.cura.client.core.util.viewmodel.ItemSelectionViewModel;
import com.privivio.cura.client.core.util.viewmodel.SelectableItemViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class LinearLayoutListItemSelectionAdapter extends WidgetViewAdapter {

    public static void installViewModel(View activityView, @IdRes int layoutId, ItemSelectionViewModel<? extends SelectableItemViewModel> itemSelectionViewModel, final ConfirmActionWithValue unhiderCallback) {
        // A view that is not a LinearLayout makes this cast throw. The layout is held final so the
        // anonymous listener can pass it on.
        final LinearLayout unhideOptionLayout = ((LinearLayout) activityView.findViewById(layoutId));

        PropertyChangeListener listener = new PropertyChangeListener() {

            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                // The event's name and values are ignored, so every change calls the callback with
                // the same layout.
                unhiderCallback.execute(unhideOptionLayout);
            }
        };

        AdapterViewAttachStateListener viewAttachStateListener = new AdapterViewAttachStateListener(itemSelectionViewModel, listener);
        // The attach listener goes on activityView, not on the option layout, so attach events of
        // the whole view decide when it acts.
        activityView.addOnAttachStateChangeListener(viewAttachStateListener);
    }
}
