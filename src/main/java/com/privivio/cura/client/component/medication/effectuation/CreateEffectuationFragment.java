/*
 * Binds the create effectuation layout to a CreateFMKEffectuationViewModel taken from the service
 * locator. installViewAdapters connects each widget to its own model in the view model: the date,
 * the drug label and exchange icon, the effectuation method choices, and the dosage, unit, package
 * and quantity fields. For several fields a separate adapter ties the field's label to that
 * field's visibility and enablement, so the label shows and hides with it. The same view model is
 * used for unsaved-changes handling and receives drug exchanges and login retries forwarded by the
 * activity.
 */
package com.privivio.cura.client.component.medication.effectuation;

import android.view.View;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.general.StandardFragment;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.service.fhir.medication.dto.MedicationCatalogueDTO;
import com.privivio.cura.client.core.uihelpers.VisibilityAndEnablementAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ClearableAutoCompleteTextViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.ComboboxAdapter;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.IconicsImageViewAdapter;
import com.privivio.cura.client.core.uihelpers.widget.RadioButtonAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.RetryLoginToSOSI;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesPage;

/**
 * Fragment for dialog for Create Effectuation
 */

public class CreateEffectuationFragment extends StandardFragment<CreateFMKEffectuationViewModel, CreateFMKEffectuationNavigationParameter> implements UnsavedChangesPage, RetryLoginToSOSI {
    public CreateEffectuationFragment() {
        // The layout is handed to StandardFragment, which inflates it and then calls
        // installViewAdapters.
        super(R.layout.create_effectuation_fragment);
    }

    @Override
    protected void installViewAdapters(View v, CreateFMKEffectuationViewModel model) {

        DateAndTimePickerAdapter.installViewModel(v, R.id.fmk_create_effectuation_date, this.viewModel.getEffectuatingDate());
        TextViewAdapter.installViewModel(v, R.id.fmk_create_effectuation_drug, this.viewModel.getDrugViewModel());

        // The icon is tinted with the accent colour; its click goes to the exchange button model,
        // which opens the medication catalogue.
        IconicsImageViewAdapter.installColoredIcon(v, R.id.create_effectuation_exchange_drug, CommunityMaterial.Icon.cmd_chevron_right_circle_outline, com.privivio.cura.client.androidcore.R.color.curaColorAccent, this.viewModel.getExchangeDrugButton());

        // Each method radio button is bound to its own model in the view model.
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_administered_whole_package, this.viewModel.getRadiobuttonWholePackageAdministrated());
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_administered_partial_package, this.viewModel.getRadiobuttonPartialPackageAdministrated());
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_handout_whole_package, this.viewModel.getRadiobuttonWholePackageHandout());
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_handout_partial_package, this.viewModel.getRadiobuttonPartialPackageHandout());
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_handout, this.viewModel.getRadiobuttonHandout());
        RadioButtonAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_method_enum_administer, this.viewModel.getRadiobuttonAdministrated());

        // The label follows only the dosage model's visibility; that model starts hidden in the
        // base view model.
        VisibilityAndEnablementAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_dosage_label, this.viewModel.getDosageModel().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_dosage, this.viewModel.getDosageModel());
        VisibilityAndEnablementAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_unit_label, this.viewModel.getDosageUnitModel().getVisibilityAndEnablementViewModel());
        // The unit field is bound as a value-set search, backed by the dosage unit model built in
        // the base view model.
        ClearableAutoCompleteTextViewAdapter.installViewModelForValueSet(v, R.id.fmk_medication_create_effectuation_unit, this.viewModel.getDosageUnitModel());

        // The hint text is passed to the combobox adapter together with the package model.
        String hintPackageNo = getString(R.string.package_details_package_no_item_hint);
        VisibilityAndEnablementAdapter.installViewModel(v, R.id.package_details_package_label, this.viewModel.getPackageComboboxViewModel().getVisibilityAndEnablementViewModel());
        ComboboxAdapter.installViewModel(v, R.id.package_details_package, this.viewModel.getPackageComboboxViewModel(), hintPackageNo);
        VisibilityAndEnablementAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_package_quantity_label, this.viewModel.getPackageQuantity().getVisibilityAndEnablementViewModel());
        EditTextAdapter.installViewModel(v, R.id.fmk_medication_create_effectuation_package_quantity, this.viewModel.getPackageQuantity());
    }

    @Override
    protected CreateFMKEffectuationViewModel getViewModel() {
        // The view model comes from the service locator rather than being built here.
        return ServiceLocator.get().getCreateFMKEffectuationViewModel();
    }

    @Override
    public UnsavedChangesModel getModelForHandlingUnsavedChanges() {
        // The view model is also the model that tracks unsaved changes.
        return viewModel;
    }

    public void exchangeDrug(MedicationCatalogueDTO selectedDrug) {
        // Called by the activity with the drug returned from the catalogue.
        viewModel.exchangeDrug(selectedDrug);
    }

    @Override
    public void retrySOSILogin() {
        // Called by the activity after a relogin; the view model does the actual retry.
        this.viewModel.retrySOSILogin();
    }
}
