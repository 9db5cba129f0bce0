/*
 * Base fragment for single-choice pickers. It inflates a list layout and gets its view model from
 * the subclass. It binds the view model's observable items to a list with alternating row colours.
 * Then it either restores the view model from a saved pointer or initializes it from the
 * activity's navigation parameter. On save, the view model state goes into ViewModelStorage and
 * only the returned StoragePointer goes into the Bundle. Subclasses supply the view model and the
 * per-item view factory.
 */
package com.privivio.cura.client.component.singlepicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.login.HasItemViewModels;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;

import java.io.Serializable;

public abstract class SinglePickerFragment<TCuraModel extends Serializable, TViewModel extends DialogViewModel2<TCuraModel> & HasItemViewModels<TItemViewModel>, TItemViewModel> extends Fragment {

    /**
     * Storage and Bundle key equal to the concrete subclass name, so each subclass has its own key
     * but two live instances of the same subclass share it.
     */
    private final String modelObject = getClass().getName();
    private final ViewModelStorage viewModelStorage = ServiceLocator.get().getViewModelStorage();

    private TViewModel viewModel;

    public int getFragmentId() {
        return R.layout.fragment_single_picker;
    }

    public int getItemListId() {
        return R.id.single_picker_list;
    }

    protected abstract LinearLayoutListAdapter.CreateListItemViewAction<TItemViewModel> getCreateItemViewAction();

    public abstract TViewModel initializeViewModel();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getFragmentId(), container, false);

        viewModel = initializeViewModel();

        // The adapter is bound to the observable items before initialize or restore fills them in.
        LinearLayoutListAdapter.installAlternatingColorAdapter(view, getItemListId(), viewModel.getItems(), getCreateItemViewAction());

        if (savedInstanceState != null) {
            // The Bundle holds only a pointer, so the model itself must still be retrievable from
            // ViewModelStorage when the fragment is recreated.
            StoragePointer pointer = (StoragePointer) savedInstanceState.getSerializable(modelObject);
            Serializable model = viewModelStorage.retrieve(pointer);
            viewModel.restoreInstanceState(model);
        } else {
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        setHasOptionsMenu(true);

        return view;
    }

    public TViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Serializable model = viewModel.getSaveInstanceState();
        StoragePointer modelPointer = viewModelStorage.storeWithFragmentOverwrite(modelObject, model);
        outState.putSerializable(modelObject, modelPointer);
        super.onSaveInstanceState(outState);
    }
}
