/*
 * Read-only picker view model. When the model is applied, it builds item view models from it,
 * sorts them with the subclass comparator and replaces the whole observable list in one step. It
 * never reports unsaved changes, and saving does nothing. Converting back returns the view model's
 * own model unchanged, since nothing here edits it.
 */
package com.privivio.cura.client.component.singlepicker;

import com.privivio.cura.client.component.login.HasItemViewModels;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SinglePickerViewModel<TCuraModel extends Serializable, TItemViewModel> extends DialogViewModel2<TCuraModel> implements HasItemViewModels<TItemViewModel> {
    private ObservableArrayList<TItemViewModel> itemList;

    public SinglePickerViewModel() {
        itemList = new ObservableArrayList<>();
    }

    protected abstract List<TItemViewModel> makeItemViewModels(TCuraModel curaModel);

    protected abstract Comparator<? super TItemViewModel> getItemComparator();

    @Override
    protected final boolean hasUnsavedChanges(TCuraModel curaModel) {
        return false;
    }

    @Override
    protected final void saveModel(TCuraModel curaModel) throws ServiceException {

    }

    @Override
    protected final void modelToViewModel(TCuraModel curaModel) {
        List<TItemViewModel> items = makeItemViewModels(curaModel);
        // Sorts in place, so makeItemViewModels must return a modifiable list.
        Collections.sort(items, getItemComparator());
        // The list contents are swapped in one call, and observers see them through getItems.
        itemList.replaceAll(items);
    }

    @Override
    protected final TCuraModel viewModelToModel(TCuraModel curaModel) {
        // Returns the inherited model field; the argument is not used.
        return model;
    }

    @Override
    public final ObservableItems<TItemViewModel> getItems() {
        return itemList.getObservableItems();
    }
}
