/*
 * Dialog view model for creating, editing or finishing a wait period. Each of the three navigation
 * parameter types routes to its own load method, and all of them fetch the wait reason value set
 * and wrap either a new period or the passed item in a WaitPeriodEditUIModel. modelToViewModel
 * copies the values into the start and end date pickers and the reason combobox, and
 * viewModelToModel writes them back. Saving persists nothing; closing hands the edited item back
 * through the navigation service. The two date pickers validate against each other, and the end
 * date is mandatory only when finishing.
 */
package com.privivio.cura.client.component.request.waits;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.domain.valueset.ValueSetDTOService;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.ComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetCodeDTOComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.WaitPeriodReason;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class WaitPeriodEditViewModel extends DialogViewModel2<WaitPeriodEditUIModel>{
  private final ResourceManager resourceManager;
  private final NavigationService navigationService;
  private final ValueSetDTOService valueSetDTOService;
  
  private final DatePickerWidgetViewModel startDateViewModel;
  private final DatePickerWidgetViewModel endDateViewModel;
  private final ValueSetCodeDTOComboboxViewModel<WaitPeriodReason> reasonComboboxModel;
  
  @Inject
  public WaitPeriodEditViewModel(ResourceManager resourceManager,NavigationService navigationService,ValueSetDTOService valueSetDTOService) {
    this.resourceManager = resourceManager;
    this.navigationService = navigationService;
    this.valueSetDTOService = valueSetDTOService;
    
    this.startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    this.endDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY);
    // The start date is required and must not lie after the end date; the second rule reads the
    // end picker's current value.
    this.startDateViewModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "request_wait_period_no_start_date"),
                                                   new StartDateNotAfterEndDateValidator());
    // Each picker is registered as depending on the other, because each one's cross-date rule
    // reads the other picker's value.
    this.startDateViewModel.addDependingViewModel(endDateViewModel);
    this.endDateViewModel.setViewModelValidators(new EndDateNotBeforeStartDateValidator(),
                                                 new EndDateConditionallyMandatoryValidator());
    this.endDateViewModel.addDependingViewModel(startDateViewModel);
    this.reasonComboboxModel = new  ValueSetCodeDTOComboboxViewModel<WaitPeriodReason>();
    this.reasonComboboxModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager,"request_wait_period_no_waiting_reason"));
    
    // The action button checks all three inputs, so it stays blocked while any of these validators
    // fails.
    this.actionButtonModel.addModelsToValidate(this.startDateViewModel,this.endDateViewModel,this.reasonComboboxModel);
  }
  
  public ComboboxViewModel<CodeDTO<WaitPeriodReason>> getReasonComboboxModel() {
    return reasonComboboxModel;
  }

  public DateViewModel getStartDateViewModel() {
    return startDateViewModel.getDateViewModel();
  }
  
  public DateViewModel getEndDateViewModel() {
    return endDateViewModel.getDateViewModel();
  }
  
  /**
   * Only the end date exposes its whole widget model, because its visibility changes between modes
   * while the start date is always shown.
   */
  public DatePickerWidgetViewModel getEndDateWidgetViewModel() {
    return endDateViewModel;
  }
  
  /**
   * Reads the loaded model, so it may only run after loading. For example, a new period has a null
   * end, so under a create parameter the end picker is hidden.
   */
  private boolean shouldEndDateBeVisible(){
    return this.navigationParameter instanceof FinishWaitPeriodNavigationParameter || getModel().getEnd() != null;
  }
  
  @Override
  protected WaitPeriodEditUIModel loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
    // Only CreateWaitPeriodNavigationParameter is accepted; any other create parameter stops with
    // an IllegalStateException.
    if((navigationParameter instanceof CreateWaitPeriodNavigationParameter)){
      // A null item tells loadDataInternally to build a new period that starts today.
      return loadDataInternally(null);
    }else {
      throw new IllegalStateException("Unknown navigationParameter "+navigationParameter);
    }
  }
  
  @Override
  protected WaitPeriodEditUIModel loadDataForEdit(EditNavigationParameter editNavigationParameter) throws ServiceException {
    if((editNavigationParameter instanceof EditWaitPeriodNavigationParameter)){
      // The item from the parameter is edited in place, not copied.
      return loadDataInternally(((EditWaitPeriodNavigationParameter) editNavigationParameter).getOverviewItemUIModel());
    }else {
      throw new IllegalStateException("Unknown navigationParameter "+editNavigationParameter);
    }
  }
  
  @Override
  protected WaitPeriodEditUIModel loadDataForSpecialized(NavigationParameter specializedNavigationParameter) throws ServiceException {
    // Finishing loads the same item as editing; the end date is set later, in
    // initializeForSpecialized.
    if((specializedNavigationParameter instanceof FinishWaitPeriodNavigationParameter)){
      return loadDataInternally(((FinishWaitPeriodNavigationParameter)specializedNavigationParameter).getPeriodUIModel());
    }else {
      throw new IllegalStateException("Unknown navigationParameter "+specializedNavigationParameter);
    }
  }
  
  private WaitPeriodEditUIModel loadDataInternally(WaitPeriodOverviewItemUIModel waitPeriodModel) throws ServiceException{
    // Just need the reasons...
    List<CodeDTO<WaitPeriodReason>> reasons = valueSetDTOService.getValueSetByDeclaration(WaitPeriodReason.class);
    
    // Null means create; any other value is wrapped as an existing period.
    if(waitPeriodModel == null){
      return WaitPeriodEditUIModel.createNewWaitingPeriod(reasons);
    }else{
      return WaitPeriodEditUIModel.createFromExistingWaitingPeriod(waitPeriodModel, reasons);
    }
  }

  @Override
  protected void initializeForSpecialized(WaitPeriodEditUIModel model) {
    // Finishing reuses the edit mode and enablement and sets the end date to today on the model
    // before the base initialization runs.
    if((navigationParameter instanceof FinishWaitPeriodNavigationParameter)){
      this.setMode(DialogViewModel2.DialogMode.EDIT);
      this.setEnablementFromMode();
      this.model.endWaitingPeriodToday();
      super.initializeForSpecialized(model);
    }else {
      throw new IllegalStateException("Unknown navigationParameter "+navigationParameter);
    }
  }

  @Override
  protected boolean hasUnsavedChanges(WaitPeriodEditUIModel model){
    // Always false, so the dialog never reports pending changes for this model.
    return false;
  }
  
  @Override
  protected void modelToViewModel(WaitPeriodEditUIModel uiModel) {
    reasonComboboxModel.setValuesetValues(uiModel.getSelectableWaitingReasons());
    // A new period has no reason, so the combobox stays unselected and the mandatory reason check
    // fails until the user picks one.
    if (uiModel.getReason() != null) {
      reasonComboboxModel.setSelectedValue(uiModel.getReason());
    }

    this.startDateViewModel.getDateViewModel().setValue(uiModel.getStart());
    this.endDateViewModel.getDateViewModel().setValue(uiModel.getEnd());
    
    // Shown when finishing or when an end date already exists; otherwise the end picker is set
    // gone.
    if(shouldEndDateBeVisible()){
      this.endDateViewModel.setVisibleAndEnabled();
    } else {
      this.endDateViewModel.setGone();
    }
  }
  
  @Override
  protected WaitPeriodEditUIModel viewModelToModel(WaitPeriodEditUIModel uiModel) {
    // Values are written back into the same UI model, which in turn writes into the wrapped item.
    uiModel.setStart(startDateViewModel.getDateViewModel().getValue());
    uiModel.setEnd(endDateViewModel.getDateViewModel().getValue());
    uiModel.setReason(reasonComboboxModel.getSelectedValue());
    return uiModel;
  }
  
  @Override
  protected void saveModel(WaitPeriodEditUIModel uiModel) throws ServiceException {
    // Nothing is persisted here; the edited item is handed back when the dialog closes.
  }
  
  @Override
  protected void doFinishNavigation() {
    // The result is the item held by the model; when editing or finishing, that is the very object
    // the parameter carried in.
    navigationService.closeWithResult(model.getEditingItem());
  }
  
  /**
   * Checks the start date against the end picker's current value.
   */
  private class StartDateNotAfterEndDateValidator implements ValueViewModelValidator<Date>{
    @Override
    public String getErrorText() {
      return resourceManager.getResource("request_wait_period_start_date_after_end_date");
    }
    @Override
    public boolean isValid(Date startDate) {
      // A missing end date always passes. For example, start 5 and end 3 of the same month fails,
      // while equal dates pass because after is strict.
      return endDateViewModel.getDateViewModel().getValue() == null ||
             (startDate != null && ! startDate.after(endDateViewModel.getDateViewModel().getValue()));
    }
  }
  
  /**
   * Checks the end date against the start picker's current value.
   */
  private class EndDateNotBeforeStartDateValidator implements ValueViewModelValidator<Date>{
    @Override
    public String getErrorText() {
      return resourceManager.getResource("request_wait_period_end_date_before_start_date");
    }
    @Override
    public boolean isValid(Date endDate) {
      // A null end passes, but an end set with no start fails; an end equal to the start passes
      // because before is strict.
      return endDate == null ||
             (startDateViewModel.getDateViewModel().getValue() != null && !endDate.before(startDateViewModel.getDateViewModel().getValue()));
    }
  }
  
  /**
   * The end date is mandatory only in the finish flow.
   */
  private class EndDateConditionallyMandatoryValidator implements ValueViewModelValidator<Date>{
    @Override
    public String getErrorText() {
      return resourceManager.getResource("request_wait_period_end_date_mandatory_when_finishing");
    }
    @Override
    public boolean isValid(Date endDate) {
      // Under a create or edit parameter this always passes; when finishing, a cleared end date
      // fails.
      return endDate !=  null || !(navigationParameter instanceof FinishWaitPeriodNavigationParameter);
    }
  }
}
