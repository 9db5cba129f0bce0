/*
 * Shows a dialog in which a packed medication item is marked as administered, with an editable
 * date, time and remark. onCreate fetches the view model from ServiceLocator.
 * getDialogConfiguration then fills it, either from the NavigationParameter on first open or from
 * savedInstanceState after recreation, and binds three widget view models to the inflated layout.
 * onSaveInstanceState stores the record and the view model state under two keys that the restore
 * branch reads back. On OK, the record goes to the view model's administer method.
 */
package com.privivio.cura.client.component.medication.administration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.privivio.cura.client.androidcomponents.R;
import com.privivio.cura.client.component.ioc.ServiceLocator;
import com.privivio.cura.client.core.base.ActivityBase;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragment;
import com.privivio.cura.client.core.uihelpers.SpecializedDialogFragmentConfiguration;
import com.privivio.cura.client.core.uihelpers.widget.DateAndTimePickerAdapter;
import com.privivio.cura.client.core.uihelpers.widget.EditTextAdapter;
import com.privivio.cura.client.core.uihelpers.widget.TextViewAdapter;
import com.privivio.cura.client.core.util.viewmodel.ValidationViewModel;

import java.util.Collections;
import java.util.List;

/**
 * Dialog used to finish the administer action.
 */
public class MedicationAdministrationAdministerPackedItemDialogFragment extends SpecializedDialogFragment {
  /**
   * Set in onCreate, and every other override here reads it, so they all need onCreate to have run
   * first.
   */
  private MedicationAdministrationAdministerPackedItemDialogViewModel viewModel;
  /**
   * Keys for the two values written in onSaveInstanceState; the restore branch in
   * getDialogConfiguration must read with the same keys.
   */
  private static final String MEDICATION_ADMINISTRATION = "MedicationAdministration";
  private static final String MODEL_OBJECT = "MedicationAdministrationAdministerPackedItemDialogFragment";

  private MedicationAdministration medicationAdministration;
  /**
   * Kept only in a field and not in the arguments bundle, so it is gone after the system recreates
   * the fragment; the restore path therefore reads savedInstanceState instead.
   */
  private NavigationParameter navigationParameter;

  /**
   * Get new instance of the fragment.
   */
  public static MedicationAdministrationAdministerPackedItemDialogFragment newInstance(NavigationParameter navigationParameter) {
    MedicationAdministrationAdministerPackedItemDialogFragment dialog = new MedicationAdministrationAdministerPackedItemDialogFragment();
    dialog.setArguments(new Bundle());
    dialog.setNavigationParameter(navigationParameter);
    return dialog;
  }

  public void setNavigationParameter(NavigationParameter navigationParameter) {
    this.navigationParameter = navigationParameter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    viewModel = ServiceLocator.get().getCreateAdministrationForPackedItemDialogViewModel();
  }

  @Override
  protected List<? extends ValidationViewModel> getValidationModels() {
    // Only the date and time model is listed, so the remark and description are not validated
    // through this hook.
    return Collections.singletonList(viewModel.getDateAndTimeViewModel());
  }


  @Override
  protected SpecializedDialogFragmentConfiguration getDialogConfiguration(Bundle savedInstanceState) {
    View view = LayoutInflater.from(ActivityBase.getCurrentActivity())
            .inflate(R.layout.medication_administration_administer_packed_item_dialog_fragment, null);


    if (savedInstanceState != null) {
      medicationAdministration = (MedicationAdministration)savedInstanceState.get(MEDICATION_ADMINISTRATION);
      viewModel.setSaveState(savedInstanceState.get(MODEL_OBJECT));
    } else {
      // Used only on first open; the cast requires the parameter given to newInstance to be a
      // MedicationAdministrationAdministerPackedItemDialogNavigationParameter.
      MedicationAdministrationAdministerPackedItemDialogNavigationParameter parameter = (MedicationAdministrationAdministerPackedItemDialogNavigationParameter) navigationParameter;
      medicationAdministration = parameter.getMedicationAdministration();
      // The remark field starts with the remark already on the record rather than an empty value.
      viewModel.initializeViewModel(parameter.getDescription(), parameter.getDateAndTime(), parameter.getMedicationAdministration().getRemark());
    }

    TextViewAdapter.installViewModel(view, R.id.description, viewModel.getDescriptionViewModel());

    DateAndTimePickerAdapter.installViewModel(view, R.id.date_and_time, viewModel.getDateAndTimeViewModel());

    EditTextAdapter.installViewModel(view, R.id.remark, viewModel.getRemarkViewModel());

    SpecializedDialogFragmentConfiguration.Builder builder = new SpecializedDialogFragmentConfiguration.Builder();
    builder.view(view);
    builder.dialogTitle(R.string.medication_administration_administer_packing_title);
    builder.okLabel(R.string.medication_administration_administer_packing_button);
    builder.fullWidth(false);
    builder.readOnly(false);

    return builder.build();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable(MEDICATION_ADMINISTRATION, medicationAdministration);
    outState.putSerializable(MODEL_OBJECT, viewModel.getSaveState());
    super.onSaveInstanceState(outState);
  }

  @Override
  protected boolean doOkAction() {
    viewModel.administer(medicationAdministration);
    // Returns true as soon as administer has handed off the work, without any result from the save
    // itself.
    return true;
  }
}
