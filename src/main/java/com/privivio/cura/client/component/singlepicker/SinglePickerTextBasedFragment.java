/*
 * Fixes the item factory so each item view model is shown as a SinglePickerTextBasedItemView, a
 * labelled clickable card. Subclasses still supply the view model, whose items must extend
 * SinglePickerTextBasedItemViewModel.
 */
package com.privivio.cura.client.component.singlepicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.component.login.HasItemViewModels;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;

/**
 * Fragment which shows a view model containing a list of items, as buttons with labels.
 */
public abstract class SinglePickerTextBasedFragment<TCuraModel extends Serializable, TViewModel extends DialogViewModel2<TCuraModel> & HasItemViewModels<TItemViewModel>, TItemViewModel extends SinglePickerTextBasedItemViewModel> extends SinglePickerFragment<TCuraModel, TViewModel, TItemViewModel> {

    @Override
    protected LinearLayoutListAdapter.CreateListItemViewAction<TItemViewModel> getCreateItemViewAction() {
        return new LinearLayoutListAdapter.CreateListItemViewAction<TItemViewModel>() {
            @Override
            public View createView(ViewGroup parent, LayoutInflater inflater, TItemViewModel itemViewModel) {
                // Uses the hosting activity as context, so item views can only be built while the
                // fragment is attached; the view constructor takes a non-null activity.
                return new SinglePickerTextBasedItemView(getActivity(), inflater, itemViewModel);
            }
        };
    }
}
