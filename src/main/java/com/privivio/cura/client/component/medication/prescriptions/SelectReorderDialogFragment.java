/*
 * Read-only dialog that lists reorders for the user to pick one, with a start date label and an
 * end date picker. newInstance keeps the navigation parameter in a field. getDialogConfiguration
 * builds the view, fetches the view model from ServiceLocator, and restores it from saved state or
 * initializes it from that parameter. It then binds the labels, the date picker and the reorder
 * list. Clicking an item closes the dialog and then notifies that item's view model. The view
 * model's state is saved under one Bundle key.
 */
package com.privivio.cura.client.component.medication.prescriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.prescription.SelectReorderViewModel;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.LinearLayoutListAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ViewClickAdapter;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;

public class SelectReorderDialogFragment extends SpecializedDialogFragment {

    private static final String MODEL_OBJECT = "SelectReorderFragment";
    /**
     * Kept only in a field, not in the arguments, so after recreation it is null and the saved
     * state must carry the model.
     */
    private NavigationParameter navigationParameter;
    private SelectReorderViewModel viewModel;

    public static SelectReorderDialogFragment newInstance(NavigationParameter navigationParameter) {
        SelectReorderDialogFragment instance = new SelectReorderDialogFragment();

        // The arguments bundle stays empty; the parameter travels through the setter.
        Bundle args = new Bundle();

        instance.setArguments(args);
        instance.setNavigationParameter(navigationParameter);

        return instance;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
        // Inflated from the current activity with no parent; the dialog configuration receives it
        // as its content view.
        View selectReorderView = LayoutInflater.from(ActivityBase.getCurrentActivity()).inflate(R.layout.reorder_select_fragment,  null);

        viewModel = ServiceLocator.get().getSelectReorderViewModel();

        // Saved state wins over the parameter; with neither, building the dialog fails.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT) );
        } else if (navigationParameter != null) {
            viewModel.initialize(navigationParameter);
        } else {
            throw new IllegalStateException("Navigation parameter not set");
        }

        //Installation of view models and the reorder list
        TextViewAdapter.installViewModel(selectReorderView, R.id.reorder_start_date, viewModel.getStartDateLabelWidgetViewModel());
        DateAndTimePickerAdapter.installViewModel(selectReorderView, R.id.reorder_end_date, viewModel.getEndDatePickerWidgetViewModel());

        // Each reorder item view is built by the action from getReorderListItemView.
        LinearLayoutListAdapter.installAdapter(selectReorderView, R.id.reorder_list, viewModel.getReorderItemViewModels(), getReorderListItemView());

        SpecializedDialogFragmentConfiguration.Builder dialogConfiguration = new SpecializedDialogFragmentConfiguration.Builder();
        dialogConfiguration.readOnly(true);
        dialogConfiguration.view(selectReorderView);
        dialogConfiguration.dialogTitle(R.string.reorder_dialog_title);
        return dialogConfiguration.build();
    }

    @Override
    public void onSaveInstanceState( Bundle outState) {
        // The model state is stored before the base class saves its own state.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());

        super.onSaveInstanceState(outState);
    }

    /**
     * Builds one item view per reorder, binding its create date, order date and status labels and
     * making the whole item clickable.
     */
    private LinearLayoutListAdapter.CreateListItemViewAction<SelectReorderViewModel.SelectableReorderItemViewModel> getReorderListItemView() {
        return (parent, inflater, viewModel) -> {
            View itemView = inflater.inflate(R.layout.reorder_select_item,  parent, false);

            TextViewAdapter.installViewModel(itemView, R.id.reorder_create_date, viewModel.getCreateDateLabelWidgetViewModel());
            TextViewAdapter.installViewModel(itemView, R.id.reorder_order_date, viewModel.getOrderDateLabelWidgetViewModel());
            TextViewAdapter.installViewModel(itemView, R.id.reorder_status, viewModel.getStatusLabelWidgetViewModel());
            // Dismisses the dialog first and then hands the click to the item's view model.
            ViewClickAdapter.installViewModel(itemView, new ButtonViewModel(() -> {
                dismiss();
                viewModel.onItemClick();
            }));

            return itemView;
        };    }

    @Override
    protected boolean doOkAction() {
        return true;
    }
}
