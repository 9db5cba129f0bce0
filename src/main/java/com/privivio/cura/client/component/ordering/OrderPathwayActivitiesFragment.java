/*
 * Fragment that binds the order-pathway-activities view model to its layout: the supplier search
 * field, the start-date picker, and a linear list with one checkbox row per orderable activity.
 * The view model comes from the ServiceLocator. As an UnsavedChangesPage, it offers that same view
 * model to the hosting activity's unsaved-changes handling.
 */
package com.privivio.cura.client.component.ordering;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.uihelpers.widget.CheckboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.InfixSearchComponentAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class OrderPathwayActivitiesFragment extends StandardFragment<OrderPathwayActivitiesViewModel, OrderPathwayActivitiesNavigationParameter> implements UnsavedChangesPage {
    public OrderPathwayActivitiesFragment() {
        super(R.layout.ordering_pathway_activities_fragment);
    }

    @Override
    protected void installViewAdapters(View view, OrderPathwayActivitiesViewModel viewModel) {
        InfixSearchComponentAdapter.installViewModel(view, R.id.ordering_pathway_activities_organization, viewModel.getOrganizationSearchViewModel().getInfixSearchViewModel());
        DateAndTimePickerAdapter.installViewModel(view, R.id.ordering_pathway_activities_start_date, viewModel.getStartDateViewModel());
        // The list adapter is given the observable activity items and the nested action that
        // builds a row view for each item.
        LinearLayoutListAdapter.installAdapter(view, R.id.ordering_pathway_activities_list, viewModel.getOrderableActivities(), new OrderPathwayActivitiesActivityItemViewAction());
    }

    /**
     * Stateless row factory, so one instance serves every item in the list.
     */
    private static class OrderPathwayActivitiesActivityItemViewAction implements LinearLayoutListAdapter.CreateListItemViewAction<OrderPathwayActivitiesActivityViewModel> {
        @Override
        public View createView(ViewGroup parent, LayoutInflater inflater, OrderPathwayActivitiesActivityViewModel viewModel) {
            // The row is inflated without attaching it to the parent; its checkbox is bound to the
            // row's selection and its label to the activity name.
            View view = inflater.inflate(R.layout.item_checkbox_first_with_label_last, parent, false);
            CheckboxAdapter.installViewModel(view, R.id.checkbox_first_with_label_last_checkbox, viewModel.checkBoxViewModel);
            TextViewAdapter.installViewModel(view, R.id.checkbox_first_with_label_last_label, viewModel.nameViewModel);
            return view;
        }
    }

    @Override
    protected OrderPathwayActivitiesViewModel getViewModel() {
        return ServiceLocator.get().getOrderPathwayActivitiesViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // Returns the same view model that getViewModel supplied, typed as the
        // UnsavedChangesModel.
        return viewModel;
    }
}
