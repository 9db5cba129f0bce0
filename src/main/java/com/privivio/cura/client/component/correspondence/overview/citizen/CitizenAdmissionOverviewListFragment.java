/*
 * Shows hospital admission communication items as a list with dividers. The fragment takes its
 * view model from the service locator, hands the view model's observable item list to a linear
 * recycler adapter and then asks the view model to fetch data. Each row's view is created and
 * bound through CitizenAdmissionListItemViewFactory. The view model is unregistered when the
 * fragment's view is destroyed.
 */
package com.privivio.cura.client.component.correspondence.overview.citizen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.correspondence.CitizenAdmissionListItemViewFactory;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenAdmissionOverviewListViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.HospitalAdmissionCommunicationListItemViewModel;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;

import java.util.List;

public class CitizenAdmissionOverviewListFragment extends Fragment {

    /**
     * Assigned in onCreateView and used again in onDestroyView, so onDestroyView relies on
     * onCreateView having run first.
     */
    private CitizenAdmissionOverviewListViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admission_overview_list, container, false);

        viewModel = ServiceLocator.get().getCitizenAdmissionOverviewListViewModel();

        // The adapter is attached to the view model's item list before fetchData is called below.
        RecyclerViewAdapter.installLinearAdapter(view, R.id.admission_model_list,
                new CitizenAdmissionOverviewRecyclerViewAdapter(viewModel.getAdmissionViewModels()));

        viewModel.fetchData();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the superclass tears down the view.
        viewModel.unregister();
        super.onDestroyView();
    }

    private static class CitizenAdmissionOverviewRecyclerViewAdapter extends RecyclerViewListAdapterModel<HospitalAdmissionCommunicationListItemViewModel> {
        /**
         * The item list may be null, as the annotation allows; rows are separated by list
         * dividers.
         */
        private CitizenAdmissionOverviewRecyclerViewAdapter(@Nullable ObservableItems<HospitalAdmissionCommunicationListItemViewModel> admissionViewModels) {
            super(admissionViewModels, RowRecognitionType.LIST_DIVIDERS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
            return CitizenAdmissionListItemViewFactory.createView(container, inflater);
        }

        @Override
        protected void setupViewModels(@NonNull View view, @NonNull HospitalAdmissionCommunicationListItemViewModel model, @NonNull List<Uninstaller> uninstallerBag) {
            CitizenAdmissionListItemViewFactory.setViewModel(view, model, uninstallerBag);
        }
    }
}
