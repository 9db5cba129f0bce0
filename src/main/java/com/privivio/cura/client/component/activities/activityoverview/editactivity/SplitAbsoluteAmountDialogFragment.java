/*
 * Android dialog fragment where the user splits an absolute amount between a predecessor activity
 * and a new one. It inflates its layout and fetches the view model from the service locator. It
 * then either restores the view model from the saved bundle or initializes it from a
 * SplitAbsoluteAmountsNavigationParameter, and binds the period, amount and appointment labels
 * plus the two amount edit fields. The base dialog validates through getValidationModels. OK hands
 * the save to the view model, and Cancel does nothing further. The navigation parameter must be
 * set before the dialog configuration is built on a first show.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.List;

public class SplitAbsoluteAmountDialogFragment extends SpecializedDialogFragment {

    /**
     * Bundle key under which the view model's save state is stored and read back.
     */
    private static final String MODEL_OBJECT = "SplitAbsoluteAmountDialogFragment";
    /**
     * Kept only in this field, not in the arguments bundle, so after the fragment is recreated it
     * is null and the saved state must supply the data.
     */
    private NavigationParameter navigationParameter;
    private SplitAbsoluteAmountsViewModel viewModel;

    public SplitAbsoluteAmountDialogFragment() {
        super();
    }

    /**
     * The arguments bundle stays empty; the parameter travels through the setter instead.
     */
    public static SplitAbsoluteAmountDialogFragment newInstance(NavigationParameter navigationParameter) {
        SplitAbsoluteAmountDialogFragment splitAbsoluteAmountDialogFragment = new SplitAbsoluteAmountDialogFragment();

        Bundle args = new Bundle();
        splitAbsoluteAmountDialogFragment.setArguments(args);
        splitAbsoluteAmountDialogFragment.setNavigationParameter(navigationParameter);
        return splitAbsoluteAmountDialogFragment;
    }

    public void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {

        // Inflated with no parent, using the current activity for the inflater, and handed to the
        // dialog builder as its view.
        LayoutInflater inflater = LayoutInflater.from(ActivityBase.getCurrentActivity());

        View dialogContentLayout = inflater.inflate(R.layout.activities_split_absolute_amount_fragment, null);

        viewModel = ServiceLocator.get().getSplitAbsoluteAmountsViewModel();

        // A saved state takes priority over the navigation parameter.
        if (savedInstanceState != null) {
            viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
        } else {
            if (navigationParameter instanceof SplitAbsoluteAmountsNavigationParameter) {
                viewModel.initializeForEdit((SplitAbsoluteAmountsNavigationParameter) navigationParameter);
            } else {
                // Any other parameter type, including null, fails at once.
                throw new IllegalStateException("Unsupported navigation: " + navigationParameter);
            }
        }

        TextViewAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_old_activity_period, viewModel.getPredecessorActivityPeriodLabel());
        TextViewAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_old_activity_amount, viewModel.getPredecessorActivityOriginalAmountLabel());
        TextViewAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_old_activity_appointments, viewModel.getPredecessorActivityAppointmentsLabel());

        EditTextAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_old_activity_edit_text, viewModel.getPredecessorActivityAmount());

        TextViewAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_new_activity_period, viewModel.getNewActivityPeriodLabel());

        EditTextAdapter.installViewModel(dialogContentLayout, R.id.split_absolute_amount_new_activity_edit_text, viewModel.getNewActivityAmount());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();

        builder.view(dialogContentLayout);
        builder.dialogTitle(R.string.split_absolute_amount_popup_title);
        builder.message(R.string.split_absolute_amount_popup_message);

        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the view model state under MODEL_OBJECT, so getDialogConfiguration can restore it
        // on recreation.
        outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        return viewModel.getValidationViewModels();
    }

    @Override
    protected boolean doOkAction() {
        // Returns true unconditionally after handing the save to the view model.
        viewModel.saveChanges();
        return true;
    }

    @Override
    protected boolean doCancelAction() {
        return true;
    }

}
