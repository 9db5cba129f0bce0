/*
 * Shows the care home task delivery list with a show-more button and a range label. The view model
 * comes from the service locator each time the view is created. It is then either restored from
 * the saved bundle or told to fetch data, and bound to the widgets. Its state is written into the
 * bundle on save. A task that another screen returns in an Intent is passed to the view model to
 * update the list.
 */
package com.privivio.cura.client.component.carehometasks;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.ButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RecyclerViewListAdapterModel;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.recyclerview.Uninstaller;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;

import java.util.List;

public class CareHomeTaskDeliveryFragment extends Fragment {
    /**
     * Bundle key under which the view model's save state is stored and restored.
     */
    private static final String MODEL_OBJECT = "CareHomeTasksDeliveryDialogViewModel";

    /**
     * Set in onCreateView. onActivityResult and onSaveInstanceState use it, so they expect
     * onCreateView to have run first.
     */
    private CareHomeTasksDeliveryDialogViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opts the fragment into options-menu callbacks.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched again each time the view is created, replacing any earlier reference.
        viewModel = ServiceLocator.get().getCareHomeTasksDeliveryDialogViewModel();
        View root = inflater.inflate(R.layout.fragment_care_home_task_list, container, false);
        CareHomeTasksDeliveryDialogViewModel viewModel = this.viewModel;
        // A saved bundle restores the earlier state instead of fetching again, so a recreated
        // fragment does not reload the list.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.fetchData();
        }

        ButtonAdapter.installViewModel(root, R.id.care_home_task_show_more, this.viewModel.getShowMoreButtonViewModel());
        TextViewAdapter.installViewModel(root, R.id.care_home_task_range, this.viewModel.getRangeLabelModel());

        // Rows are bound through the nested adapter, which alternates row colours.
        RecyclerViewAdapter.installLinearAdapter(root, R.id.task_item_list, new CareHomeTaskDeliveryRecyclerViewAdapter(this.viewModel.getCareHomeTaskViewModels()));

        return root;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent, such as one from a cancelled screen, is ignored.
        if (data == null) {
            return;
        }
        // The returned task is read from EXTRA_RETURN_RESULT and cast. A missing extra gives null,
        // which is passed on unchanged.
        CuraCareHomeTask curaCareHomeTask = (CuraCareHomeTask) data.getSerializableExtra(Intent.EXTRA_RETURN_RESULT);

        viewModel.updateOnBack(curaCareHomeTask);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saved under MODEL_OBJECT so that onCreateView can restore it.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    /**
     * Adapter that binds each delivery item view model to a row view built by the item view
     * factory.
     */
    private static class CareHomeTaskDeliveryRecyclerViewAdapter extends RecyclerViewListAdapterModel<CareHomeTasksDeliveryItemViewModel> {

        private CareHomeTaskDeliveryRecyclerViewAdapter(ObservableItems<CareHomeTasksDeliveryItemViewModel> viewModels) {
            super(viewModels, RowRecognitionType.ALTERNATING_COLORS);
        }

        @Override
        protected View createViewForViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return CareHomeTaskDeliveryItemViewFactory.createView(parent, inflater);
        }

        @Override
        protected void setupViewModels(View view, CareHomeTasksDeliveryItemViewModel model, List<Uninstaller> uninstallers) {
            // Bindings are registered in the given uninstallers list.
            CareHomeTaskDeliveryItemViewFactory.setViewModel(view, model, uninstallers);
        }
    }

}
