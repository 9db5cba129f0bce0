/*
 * Shows a scrollable overview list whose content and behaviour come from a view model that each
 * subclass creates in initializeViewModel. When the view is created, the fragment either restores
 * the view model from state kept in ViewModelStorage, or asks it to fetch data using the current
 * activity's navigation parameter. It then binds the list adapter and the activity title to that
 * view model. The options menu offers a "by type" icon and a "by date intervals" icon, and
 * selecting either is passed to the view model's icon selection group. Because viewModel is first
 * assigned in onCreateView, the later lifecycle callbacks expect that call to have run.
 */
package com.privivio.cura.client.component.context.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.adapter.FragmentChangeActivityTitleAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.util.ObservableItems;

import java.io.Serializable;

public abstract class AbstractUserOverviewFragment<DVM extends AbstractOverviewDialogViewModel, IVM> extends Fragment {

    /**
     * Bundle key that holds the storage pointer, and also the name passed to
     * storeWithFragmentOverwrite.
     */
    private static final String MODEL_OBJECT = "AbstractOverviewDialogViewModel";
    private final ViewModelStorage viewModelStorage;
    protected DVM viewModel;

    public AbstractUserOverviewFragment() {
        // The storage is looked up once per fragment instance, so the service locator must already
        // be set up when the fragment is constructed.
        this.viewModelStorage = ServiceLocator.get().getViewModelStorage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true); //All overview fragments can get iconic options
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new view model is created every time the view is created, before the state is restored
        // or data is fetched.
        viewModel = initializeViewModel();
        final View view = inflater.inflate(R.layout.fragment_recycler_list_overview, container, false);
        // A bundle is present only after onSaveInstanceState has put the pointer under
        // MODEL_OBJECT, and that pointer is what leads back to the saved model.
        if (savedInstanceState != null) {
            final StoragePointer storagePointer = (StoragePointer) savedInstanceState.getSerializable(MODEL_OBJECT);
            final Serializable model = viewModelStorage.retrieve(storagePointer);
            viewModel.setSaveState(model);
        } else {
            // The cast assumes the current activity's navigation parameter is an
            // OverviewDialogNavigationParameter; any other type throws ClassCastException here.
            viewModel.fetchData((OverviewDialogNavigationParameter) ActivityBase.getCurrentActivity().getNavigationParameter());
        }
        // The adapter wraps the view model's observable items, and the scroll notifier lets the
        // view model move the list to a position.
        RecyclerViewAdapter.installLinearAdapterWithDivider(view, R.id.overview_recycler_list, new UserOverviewRecyclerViewAdapter(viewModel.getOverviewItemViewModels()), viewModel.getScrollToPositionNotifier());
        FragmentChangeActivityTitleAdapter.installViewModel(this, view, viewModel.getTitleViewModel());
        return view;
    }

    /**
     * Called from every onCreateView, so each call should return a fresh view model that is ready
     * to fetch data or restore state.
     */
    public abstract DVM initializeViewModel();

    @Override
    public void onDestroyView() {
        // The view model is unregistered before the superclass tears the view down.
        viewModel.unregister();
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        viewModel.onResume();
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        final Serializable viewModelState = viewModel.getSaveState();
        // Only the pointer returned by storage goes into the bundle, not the serialized state
        // itself; onCreateView reads it back under the same key.
        outState.putSerializable(MODEL_OBJECT, viewModelStorage.storeWithFragmentOverwrite(MODEL_OBJECT, viewModelState));
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is inflated first because both icons are then looked up in it by item id.
        inflater.inflate(R.menu.menu_default_overview, menu);
        // Insert icon
        ActionBarIcon.setSelectableIcon(this, R.id.overview_by_type, menu, viewModel.getByTypeIconViewModel());
        ActionBarIcon.setSelectableIcon(this, R.id.overview_by_date_intervals, menu, viewModel.getByDateIconViewModel());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the selection group handles the item id; otherwise the default
        // Fragment handling decides.
        return viewModel.getIconViewModelSelectionGroup().handleAction(item.getItemId()) || super.onOptionsItemSelected(item);
    }

    // used when creating the list view
    protected abstract LinearLayoutListAdapter.CreateListItemViewAction<IVM> getListItemCreateViewAction();

    /**
     * An inner class, so it can call the enclosing fragment's getListItemCreateViewAction; the
     * two-argument super constructor leaves groups with no icon selector.
     */
    private class UserOverviewRecyclerViewAdapter extends AbstractUserOverviewListAdapterModel<Enum, IVM> {

        private UserOverviewRecyclerViewAdapter(ObservableItems<AbstractOverviewDialogItemViewModel> overviewItemModels) {
            super(overviewItemModels, getListItemCreateViewAction());
        }
    }
}
