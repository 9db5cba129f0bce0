/*
 * Shows the current citizen's aids as a list bound to the overview view model. onCreateView takes
 * the view model and ViewModelStorage from the service locator and binds the list to the view
 * model's observable items. It then either restores earlier state or initialises from the
 * activity's navigation parameter. onSaveInstanceState hands the view model's state to
 * ViewModelStorage and keeps only the returned pointer in the Bundle, under the key read back on
 * restore. Each row binds four text widgets to one item view model.
 */
package com.privivio.cura.client.component.kmdnexus.overview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.io.Serializable;
import java.util.List;

public class KMDNexusAidOverviewFragment extends Fragment {

    /**
     * The class name is used both as the Bundle key for the storage pointer and as the name passed
     * to storeWithFragmentOverwrite.
     */
    private static final String PERSISTENT_MODEL = KMDNexusAidOverviewFragment.class.getName();

    /**
     * Set in onCreateView and read again in onSaveInstanceState.
     */
    private KMDNexusAidOverviewViewModel viewModel;
    private ViewModelStorage viewModelStorage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        viewModel = ServiceLocator.get().getKMDNexusAidOverviewViewModel();
        viewModelStorage = ServiceLocator.get().getViewModelStorage();

        View root = inflater.inflate(R.layout.kmd_nexus_aid_overview_fragment, container, true);

        // The adapter is installed before restore or initialize runs, so the rows follow the items
        // once either step fills them.
        RecyclerViewAdapter.installLinearAdapter(root, R.id.kmd_nexus_aid_overview_list, new CreateItem(viewModel.getItems()));

        // A non-null Bundle means the fragment is being recreated. The Bundle carries only a
        // StoragePointer, and the state itself comes back from ViewModelStorage.
        if(savedInstanceState != null) {
            StoragePointer pointer = (StoragePointer)savedInstanceState.getSerializable(PERSISTENT_MODEL);
            Serializable restoredState = this.viewModelStorage.retrieve(pointer);
            viewModel.restoreInstanceState(restoredState);
        } else {
            // On first creation the view model loads from the navigation parameter the activity
            // was opened with.
            viewModel.initialize(ActivityBase.getNavigationParameter(getActivity()));
        }

        // Lets this fragment take part in the host's options menu.
        setHasOptionsMenu(true);

        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The state is kept in ViewModelStorage and only the pointer travels in the Bundle. The
        // key must match the one read in onCreateView.
        Serializable saveInstanceState = viewModel.getSaveInstanceState();
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(PERSISTENT_MODEL, saveInstanceState);
        outState.putSerializable(PERSISTENT_MODEL, pointer);

        super.onSaveInstanceState(outState);
    }

    /**
     * Row model for the list. The items and LIST_DIVIDERS are handed to the base class, and each
     * row gets its own view and widget bindings.
     */
    private static class CreateItem extends RecyclerViewListAdapterModel<KMDNexusAidOverviewItemViewModel> {
        public CreateItem(ObservableItems<KMDNexusAidOverviewItemViewModel> items) {
            super(items, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Inflated without attaching, because the RecyclerView adds the row view to the parent
            // itself.
            return inflater.inflate(R.layout.kmd_nexus_aid_overview_item, parent, false);
        }

        @Override
        protected void setupViewModels(View view, KMDNexusAidOverviewItemViewModel itemViewModel,
                                       List<Uninstaller> viewModelUninstaller) {
            // Each binding's Uninstaller goes into the list the base class passes in, one per
            // widget, four in total.
            viewModelUninstaller.add(TextViewAdapter.installViewModel(view, R.id.kmd_nexus_aid_overview_hmi_info, itemViewModel.getHMIInfo()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(view, R.id.kmd_nexus_aid_overview_ordered, itemViewModel.getOrderedDate()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(view, R.id.kmd_nexus_aid_overview_delivered, itemViewModel.getDeliveredDate()));
            viewModelUninstaller.add(TextViewAdapter.installViewModel(view, R.id.kmd_nexus_aid_overview_status, itemViewModel.getStatus()));
        }
    }
}
