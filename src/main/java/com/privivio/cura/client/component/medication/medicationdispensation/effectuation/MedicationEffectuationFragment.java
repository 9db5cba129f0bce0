/*
 * Hosts the create/edit form for a medication effectuation and delegates all state and logic to a
 * MedicationEffectuationViewModel taken from the ServiceLocator. onCreate either restores that
 * view model from saved state or initializes it from the current activity's navigation parameter,
 * and onCreateView binds each form widget to its sub-view-model through the adapter classes. The
 * save menu item calls saveChanges, and outcomes arrive through the dialog callback, which hands
 * the stored result back to the caller and finishes the activity. The same view model also serves
 * unsaved-change handling.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.effectuation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.component.medication.medicationdispensation.selecteffectuationdialog.DialogCallback;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.uihelpers.ActionBarIcon;
import com.privivio.cura.client.core.uihelpers.VisibilityAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TimestampAdapter;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

public class MedicationEffectuationFragment extends Fragment implements UnsavedChangesPage {
    /**
     * Bundle key shared by onSaveInstanceState and onCreate; changing it on one side only would
     * lose the form state on recreation.
     */
    private static final String STATE_OBJECT = "MedicationEffectuationFragmentViewModel";

    private MedicationEffectuationViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ServiceLocator.get().getMedicationEffectuationViewModel();
        // The saved bundle takes precedence, so the navigation parameter is read only on a first
        // creation, not after a configuration change or process restore.
        if (savedInstanceState != null) {
            viewModel.restoreInstanceState(savedInstanceState.getSerializable(STATE_OBJECT));
        } else {
            viewModel.initialize(ActivityBase.getCurrentActivity().getNavigationParameter());
        }
        // Set on both paths so a restored view model also reports to this fragment instance, whose
        // activity the callback finishes.
        viewModel.setDialogCallback(new DialogCallbackImpl());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_medication_effectuation, container, true);

        TextViewAdapter.installViewModel(layout, R.id.medication_effectuation_local_or_external, viewModel.getLocalOrExternalViewModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_manual_factor_edit, viewModel.getManualFactorEditViewModel());
        TextViewAdapter.installViewModel(layout, R.id.medication_effectuation_manual_factor_pre_edit_text,
                viewModel.getManualFactorPreEditViewModel());
        TextViewAdapter.installViewModel(layout, R.id.medication_effectuation_manual_factor_post_edit_text,
                viewModel.getManualFactorPostEditViewModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_drug, viewModel.getDrugModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_atc, viewModel.getAtcModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_package_size, viewModel.getPackageSizeModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_strength, viewModel.getStrengthModel());
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(layout, R.id.medication_effectuation_strength_unit, viewModel.getStrengthUnitModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_text_strength, viewModel.getStrengthTextModel());
        // Each strength container is shown or hidden by the visibility view model of the field it
        // wraps, so the numeric strength with unit and the free-text strength follow their own
        // models.
        VisibilityAdapter.installViewModel(layout, R.id.medication_effectuation_strength_unit_layout, viewModel.getStrengthUnitModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(layout, R.id.medication_effectuation_strength_layout, viewModel.getStrengthModel().getVisibilityAndEnablementViewModel());
        VisibilityAdapter.installViewModel(layout, R.id.medication_effectuation_text_strength_layout, viewModel.getStrengthTextModel().getVisibilityAndEnablementViewModel());
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(layout, R.id.medication_effectuation_unit, viewModel.getFormModel());
        EditTextAdapter.installViewModel(layout, R.id.medication_effectuation_ingredient, viewModel.getIngredientModel());
        // The pencil button gets its own view model and is tinted with the core primary color.
        IconicsImageViewAdapter.installColoredIcon(layout, R.id.medication_order_freetext_strength,
                CommunityMaterial.Icon3.cmd_pencil, com.privivio.cura.client.androidcore.R.color.curaColorPrimary, viewModel.getFreeTextStrengthButtonViewModel());
        DateAndTimePickerAdapter.installViewModel(layout, R.id.medication_effectuation_when_handed_over, viewModel.getWhenHandedOverViewModel());
        // Shows the client-side created and updated timestamps supplied by the view model.
        TimestampAdapter.installViewModel(layout, R.id.effectuation_timestamp_layout, viewModel.getClientCreatedTimestamp(), viewModel.getClientUpdatedTimestamp());

        // Without this flag the fragment's onCreateOptionsMenu is not called, so the save action
        // would never appear.
        setHasOptionsMenu(true);
        return layout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The view model's snapshot is written before super runs, under the key onCreate reads
        // back.
        outState.putSerializable(STATE_OBJECT, viewModel.getSaveInstanceState());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_save_action, menu);
        // The view model is handed to ActionBarIcon along with the save item.
        ActionBarIcon.setEditSaveIcon(this, R.id.save_action, menu, viewModel);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.save_action) {
            // Consumes the event; every other item falls through to the default handling.
            viewModel.saveChanges();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() { return viewModel; }

    /**
     * Receives the view model's outcome and ends the hosting activity in both cases.
     */
    private class DialogCallbackImpl implements DialogCallback<MedicationEffectuation> {
        @Override
        public void ok(MedicationEffectuation result) {
            Intent data = new Intent();
            // The effectuation itself is not put into the intent: it is stored in ViewModelStorage
            // under the fixed key "MedicationEffectuationFragment", and only the value returned by
            // storeWithFragmentOverwrite travels as "ResultParameter", so the receiver must look
            // it up in the same storage.
            data.putExtra("ResultParameter",
                    ServiceLocator.get().getViewModelStorage().storeWithFragmentOverwrite("MedicationEffectuationFragment", result));
            getActivity().setResult(Activity.RESULT_OK, data);
            getActivity().finish();
        }

        @Override
        public void cancel() {
            // No setResult call here, so the caller gets Activity.RESULT_CANCELED with no data.
            getActivity().finish();
        }
    }
}
