/*
 * Dialog that edits a healthcare-related amount. getDialogConfiguration inflates the layout and
 * takes a view model from ServiceLocator. It restores that model from the saved bundle when one
 * exists, otherwise it initializes it from the navigation parameter, then binds the picker, the
 * minutes field and the summary text. onSaveInstanceState stores the serialized model under
 * MODEL_OBJECT, and the OK action saves the view model's changes.
 */
package com.privivio.cura.client.component.activities.amounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerAdapter;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.List;

public class HealthcareRelatedAmountDialogFragment extends SpecializedDialogFragment {

    /**
     * Bundle key for the serialized dialog model written in onSaveInstanceState and read back in
     * getDialogConfiguration.
     */
    private static final String MODEL_OBJECT = "HealthcareRelatedAmountDialogFragment";
    private HealthcareRelatedAmountDialogViewModel viewModel;
    /**
     * Held only in this field; the arguments bundle is left empty. A recreated fragment therefore
     * has this null and depends on the saved model.
     */
    private NavigationParameter navigationParameter;

    /**
     * Sets an empty arguments bundle and keeps the parameter on the instance itself.
     */
    public static HealthcareRelatedAmountDialogFragment newInstance(NavigationParameter navigationParameter) {
        HealthcareRelatedAmountDialogFragment healthcareRelatedAmountDialogFragment = new HealthcareRelatedAmountDialogFragment();
        Bundle arguments = new Bundle();
        healthcareRelatedAmountDialogFragment.setArguments(arguments);
        healthcareRelatedAmountDialogFragment.setNavigationParameter(navigationParameter);
        return healthcareRelatedAmountDialogFragment;
    }

    private void setNavigationParameter(NavigationParameter navigationParameter) {
        this.navigationParameter = navigationParameter;
    }

    @Override
    protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedState) {
        // Create view
        LayoutInflater layoutInflater = LayoutInflater.from(ActivityBase.getCurrentActivity());
        // Inflated with a null root because the view is handed to the dialog builder, not attached
        // here.
        View view = layoutInflater.inflate(R.layout.healthcare_related_amount_dialog_fragment, null);

        viewModel = ServiceLocator.get().getHealthcareRelatedAmountDialogViewModel();
        // Saved state takes priority, so user edits survive recreation instead of being reset from
        // the navigation parameter.
        if (savedState != null) {
            viewModel.modelToViewModel((HealthcareRelatedAmountDialogViewModel.DialogModel) savedState.getSerializable(MODEL_OBJECT));
        } else {
            viewModel.initialize(navigationParameter);
        }
        HealthcareRelatedPickerAdapter.installViewModel(view, R.id.healthcare_related_amount_picker, viewModel.getPicker());
        EditTextAdapter.installViewModel(view, R.id.healthcare_related_amount_minutes_per_time, viewModel.getMinutesPerTimeViewModel());
        // The summary text comes from the picker's own model, so it reflects the picker's state.
        TextViewAdapter.installViewModel(view, R.id.healthcare_related_amount_summary_text, viewModel.getPicker().getSummaryText());

        SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
        builder.view(view);
        builder.dialogTitle(R.string.activity_amount);
        return builder.build();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Written before calling super so the model is in the bundle the framework keeps.
        outState.putSerializable(MODEL_OBJECT, viewModel.viewModelToModel());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected List<? extends ValidationViewModel> getValidationModels() {
        return viewModel.getValidationModels();
    }

    /**
     * Saves unconditionally and returns true; validation models are supplied to the base class
     * separately through getValidationModels.
     */
    @Override
    protected boolean doOkAction() {
        viewModel.saveChanges();
        return true;
    }
}
