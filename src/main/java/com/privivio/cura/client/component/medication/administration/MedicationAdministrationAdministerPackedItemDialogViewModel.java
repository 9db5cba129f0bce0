/*
 * Holds the state of the packed-item administer dialog and completes the administration when the
 * user confirms. Three widget view models back the description label, the date and time picker and
 * the remark field. initializeViewModel fills them and a matching model, while
 * onSaveStateRequested and stateChanged copy values between widgets and model for the
 * StateAwareViewModel base. administer submits a task that stores the record offline if it is
 * absent, writes remark, status, effective time and practitioner onto it, and saves it through
 * MedicationAdministrationService.
 */
package com.privivio.cura.client.component.medication.administration;

import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.model.medicationadministration.MedicationAdministration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.CreateEditReadonlyState;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateAwareViewModel;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.StateObject;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;

import java.util.Date;

import javax.inject.Inject;

/**
 * ViewModel used to finish the administering of a packaged item.
 */
public class MedicationAdministrationAdministerPackedItemDialogViewModel extends StateAwareViewModel<MedicationAdministrationAdministerPackedItemDialogModel> {
  private final LabelWidgetViewModel descriptionViewModel = new LabelWidgetViewModel();
  private final DatePickerWidgetViewModel dateAndTimeViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME);
  private final TextValueWidgetViewModel remarkViewModel = new TextValueWidgetViewModel();

  private final MedicationAdministrationService medicationAdministrationService;
  private final AsyncExecutor asyncExecutor;
  private final DialogService dialogService;
  private final UserContext userContext;
  private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;

  @Inject
  public MedicationAdministrationAdministerPackedItemDialogViewModel(MedicationAdministrationService medicationAdministrationService,
                                                                     ResourceManager resourceManager,
                                                                     AsyncExecutor asyncExecutor,
                                                                     DialogService dialogService,
                                                                     UserContext userContext,
                                                                     FHIRServiceOfflineWrapper fhirServiceOfflineWrapper) {
    this.medicationAdministrationService = medicationAdministrationService;
    this.asyncExecutor = asyncExecutor;
    this.dialogService = dialogService;
    this.userContext = userContext;
    this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;

    // The date picker gets two validators: a mandatory check and a date check whose error text is
    // looked up under the given key. resourceManager is used only here and is not kept as a field.
    dateAndTimeViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager),
            new NotFutureValueViewModelDateValidation(resourceManager, "medication_administration_date_future_error"));
  }

  /**
   * Get the descriptionViewModel viewModel.
   * @return the description viewModel.
   */
  public LabelWidgetViewModel getDescriptionViewModel() {
    return descriptionViewModel;
  }

  /**
   * Get the dateAndTimeViewModel viewModel.
   * @return the dateAndTimeViewModel viewModel.
   */
  public DatePickerWidgetViewModel getDateAndTimeViewModel() {
    return dateAndTimeViewModel;
  }

  /**
   * Get the remarkViewModel viewModel.
   * @return the remarkViewModel viewModel.
   */
  public TextValueWidgetViewModel getRemarkViewModel() {
    return remarkViewModel;
  }

  @Override
  protected void onSaveStateRequested() {
    // Copies widget values into the model, so a model read after this call holds the user's edits
    // rather than the values set by initializeViewModel.
    viewModelToModel();
  }

  private void viewModelToModel() {
    getModel().setDescription(descriptionViewModel.getValue());
    getModel().setDateAndTime(dateAndTimeViewModel.getValue());
    getModel().setRemark(remarkViewModel.getValue());
  }

  /**
   * Reverse of viewModelToModel; stateChanged uses it to put a restored model's values back into
   * the widgets.
   */
  private void modelToViewModel(MedicationAdministrationAdministerPackedItemDialogModel model) {
    descriptionViewModel.setValue(model.getDescription());
    dateAndTimeViewModel.setValue(model.getDateAndTime());
    remarkViewModel.setValue(model.getRemark());
  }

  /**
   * Initialize the viewmodel.
   */
  public void initializeViewModel(String description, Date dateAndTime, String remark) {
    // The widgets and the new model start with the same three values, and the state is set to
    // EDIT; for example, a null dateAndTime puts null in both the picker and the model's date.
    descriptionViewModel.setValue(description);
    dateAndTimeViewModel.setValue(dateAndTime);
    remarkViewModel.setValue(remark);

    setModel(new MedicationAdministrationAdministerPackedItemDialogModel(description, dateAndTime, remark));
    setState(CreateEditReadonlyState.EDIT);
  }

  /**
   * Finish the administration action.
   */
  public void finishAdministerActionOnAlreadyPackedItem(MedicationAdministration medicationAdministration) throws ServiceException {
    // Ensure the medicationAdministration exist in the local database.
    fhirServiceOfflineWrapper.syncResourceToOfflineStorageIfNotExists(medicationAdministration.getResourceWrapper());
    // If the offline sync throws a ServiceException, the method stops before any field of the
    // record is changed or saved. Values are read from the widgets at the moment this runs, not
    // when OK was pressed.
    medicationAdministration.setRemark(remarkViewModel.getValue());
    medicationAdministration.setStatus(MedicationAdministrationStatusEnum.COMPLETED);
    medicationAdministration.setEffectiveTime(dateAndTimeViewModel.getValue());
    medicationAdministration.setPractitioner(userContext.getPractitionerReference());

    // The object modified above is the one saved; the description widget's value is never written
    // to the record.
    medicationAdministrationService.saveMedicationAdministration(medicationAdministration);
  }

  /**
   * Handle the administer action.
   */
  public void administer(final MedicationAdministration medicationAdministration) {
    // The anonymous task captures the final parameter and is built with the dialog service's busy
    // lock. Its null result carries no data, and a ServiceException from the work is thrown out of
    // runBackground to the task class.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Object>(dialogService.busyLock()) {
      @Override
      public Object runBackground() throws ServiceException {
        finishAdministerActionOnAlreadyPackedItem(medicationAdministration);
        return null;
      }
    });
  }

  @Override
  protected void stateChanged(StateObject<MedicationAdministrationAdministerPackedItemDialogModel, CreateEditReadonlyState> state) {
    MedicationAdministrationAdministerPackedItemDialogModel model = state.getModel();
    // Both the model field and the widgets take the restored model, so later viewModelToModel
    // calls write into that restored instance.
    setModel(model);
    modelToViewModel(model);
  }
}
