/*
 * Runs the pause-activities dialog for the current citizen on top of DialogViewModel2. A load step
 * builds an ActivityPause and the list of pausable activities. modelToViewModel turns them into
 * date, reason and per-activity checkbox view models, and viewModelToModel writes the edits back
 * before saveModel sends the pause to the service. Create mode reuses the citizen's existing pause
 * if there is one, resets its dates and reason and preselects default activities; read-only mode
 * loads a pause by id. The start and end validators read each other's current value.
 */
package com.privivio.cura.client.component.activities.activityoverview.pauseactivity;

import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.PauseActivitiesService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ActivityPause;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ValueSetComboboxViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.PauseActivitiesReasonType;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPause;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class PauseActivitiesViewModel extends DialogViewModel2<ActivityPause> {

  // values
  private ValueSet<PauseActivitiesReasonType> pauseActivitiesReasonTypeValueSet;
  /**
   * Both date pickers and the combobox take the dialog's common enablement model as parent.
   */
  private final DatePickerWidgetViewModel pauseStartViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME,
      getCommonEnablementViewModel());
  private final DatePickerWidgetViewModel pauseEndViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME,
      getCommonEnablementViewModel());
  private final ValueSetComboboxViewModel<PauseActivitiesReasonType> reasonComboboxModel = new ValueSetComboboxViewModel<>(
      getCommonEnablementViewModel());
  /**
   * One row per entry of allActivityItems, rebuilt by initActivityItems; the model's selection may
   * also hold activities that have no row here.
   */
  private final ObservableArrayList<PauseActivitiesActivityItemViewModel> activitiesForPausing = new ObservableArrayList<>();
  /**
   * Pausable activities from the load step or from the restored extra view state; the rows and the
   * default selection are derived from it.
   */
  private final List<Activity> allActivityItems = new ArrayList<>();

  // services
  private final ValueSetService valueSetService;
  private final ActivityService activityService;
  private final PauseActivitiesService pauseActivitiesService;
  private final ResourceManager resourceManager;
  private final CitizenContext citizenContext;
  private final DialogService dialogService;

  @Inject
  public PauseActivitiesViewModel(ValueSetService valueSetService, ActivityService activityService,
      PauseActivitiesService pauseActivitiesService,
      ResourceManager resourceManager, CitizenContext citizenContext, DialogService dialogService) {
    this.valueSetService = valueSetService;
    this.activityService = activityService;
    this.pauseActivitiesService = pauseActivitiesService;
    this.resourceManager = resourceManager;
    this.citizenContext = citizenContext;
    this.dialogService = dialogService;

    pauseStartViewModel.setViewModelValidators(new StartDateValidator(resourceManager, "pause_activities_start_date_validation_error_message"));
    pauseEndViewModel.setViewModelValidators(new EndDateValidator());
    pauseStartViewModel.addDependingViewModel(pauseEndViewModel); // This causes the new End-date to be revalidated
    pauseEndViewModel.addDependingViewModel(pauseStartViewModel); // Likewise

    reasonComboboxModel.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "pause_activities_reason_not_empty"));

    // The action button validates the start date and the reason. An end before the start is still
    // caught, since the start validator then fails.
    actionButtonModel.addModelToValidate(pauseStartViewModel);
    actionButtonModel.addModelToValidate(reasonComboboxModel);
  }

  public DatePickerWidgetViewModel getPauseStartViewModel() {
    return pauseStartViewModel;
  }

  public DatePickerWidgetViewModel getPauseEndViewModel() {
    return pauseEndViewModel;
  }

  public ValueSetComboboxViewModel<PauseActivitiesReasonType> getReasonComboboxModel() {
    return reasonComboboxModel;
  }

  public ObservableItems<PauseActivitiesActivityItemViewModel> getActivitiesForPausing() {
    return activitiesForPausing.getObservableItems();
  }

  @Override
  protected ActivityPause loadDataForCreate(CreateNavigationParameter navigationParameter) throws ServiceException {
    // Reuses the citizen's existing pause when the service returns one, otherwise starts a new
    // pause for the citizen; either way the form is reset below.
    ActivityPause activityPause = Objects.requireNonNullElseGet(
            pauseActivitiesService.getPause(citizenContext.getCurrentCitizenReference().getId()),
        () ->
                new ActivityPause(citizenContext.getCurrentCitizenReference()));
    // Start defaults to now, aligned to the minute, with no end and no reason, so the mandatory
    // reason must be picked before saving.
    activityPause.setStartDate(DateUtil.createMinuteAlignedDate(new Date()));
    activityPause.setEndDate(null);
    activityPause.setReason(null);

    // Appends to the list used for the rows and kept for recreation.
    allActivityItems.addAll(activityService.getPausableActivities(citizenContext.getCurrentCitizenReference().getId()));

    // Needs allActivityItems filled by the line above, since the defaults are derived from it.
    activityPause.setSelectedActivities(getDefaultSelectedActivitiesForANewPause());
    pauseActivitiesReasonTypeValueSet = valueSetService.getValueSetByDefinition(PauseActivitiesReasonType.class);
    return activityPause;
  }

  @Override
  protected ActivityPause loadDataForReadOnly(ReadOnlyNavigationParameter viewParams) throws ServiceException {
    IdDt activityPauseId = viewParams.getId();
    // Read-only mode uses the id from the navigation parameter for both the activity lookup and
    // the pause lookup.
    allActivityItems.addAll(activityService.getPausableActivities(activityPauseId));
    pauseActivitiesReasonTypeValueSet = valueSetService.getValueSetByDefinition(PauseActivitiesReasonType.class);
    return pauseActivitiesService.getPause(activityPauseId);
  }

  /**
   * Define business logic for selected activities for pausing in a new pause.
   *
   * @return the pause entries to be selected as default
   */
  private List<CuraActivityPause.Entry> getDefaultSelectedActivitiesForANewPause() {
    // Example: a household service activity, a draft activity and an active activity give one
    // entry, for the active one.
    return allActivityItems.stream()
                           .filter(a -> !a.isHouseholdService()) // Don't select household service activities
                           .filter(a -> a.getStatus() != ProcedureRequestStatusEnum.DRAFT) // Don't select draft activities
                           .map(a -> new CuraActivityPause.Entry().setItem(a.getResourceReference())) // Convert to Entry
                           .collect(Collectors.toList());
  }

  @Override
  public FhirWrapper getTimestampFhirWrapper(ActivityPause model) {
    // In create mode no timestamp wrapper is given, even when an existing pause was reused.
    if (mode == DialogMode.CREATE) {
      return null;
    }
    return model.getResource();
  }

  @Override
  protected void modelToViewModel(ActivityPause model) {
    pauseStartViewModel.setValue(model.getStartDate());
    pauseEndViewModel.setValue(model.getEndDate());

    // Rows take their checked state from the model's selected entries.
    initActivityItems(model);
    initPauseReasonsCombo(model);
  }

  @Override
  protected ActivityPause viewModelToModel(ActivityPause model) {
    model.setStartDate(pauseStartViewModel.getValue());
    model.setEndDate(pauseEndViewModel.getValue());
    // Merged rather than replaced, so selected entries for activities without a row survive the
    // save.
    model.setSelectedActivities(mergeSelectedActivities(model.getSelectedActivities()));
    model.setReason(reasonComboboxModel.getSelectedValue());
    return model;
  }

  @Override
  protected void saveModel(ActivityPause model) throws ServiceException {
    pauseActivitiesService.savePause(model);
  }

  @Override
  protected PauseActivitiesExtraDataModel getExtraViewState() {
    // Passes allActivityItems itself, so the saved state holds whatever the list contains when it
    // is serialized.
    return new PauseActivitiesExtraDataModel(pauseActivitiesReasonTypeValueSet, allActivityItems);
  }

  @Override
  protected void setExtraViewState(Serializable extraDataModel) {
    PauseActivitiesExtraDataModel viewState = (PauseActivitiesExtraDataModel) extraDataModel;
    pauseActivitiesReasonTypeValueSet = viewState.getPauseActivitiesReasonTypeValueSet();
    // Appends to allActivityItems, so the rows built later contain what was saved plus anything
    // already in the list.
    allActivityItems.addAll(viewState.getActivitiesForPausing());
  }

  @Override
  protected boolean hasUnsavedChanges(ActivityPause origActivityPause) {
    // A difference from the loaded pause in any one of start, end, reason or the checkbox states
    // counts as unsaved.
    return UnsavedChangesFinder.hasModelChanged(origActivityPause.getStartDate(), pauseStartViewModel)
        || UnsavedChangesFinder.hasModelChanged(origActivityPause.getEndDate(), pauseEndViewModel)
        || UnsavedChangesFinder.hasModelChanged(origActivityPause.getReason(), reasonComboboxModel.getSelectedValue())
        || isActivitiesSelectionChanged(origActivityPause.getSelectedActivities());
  }

  @Override
  public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
    dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
  }

  /**
   * Get a list of "selected activities". Combine checked items from the "activities for pausing"-list,
   * and "selected activities" that aren't part of the list.
   *
   * @param originalModelList the linked entries in the model
   * @return an updated "selected activities list"
   */
  private List<CuraActivityPause.Entry> mergeSelectedActivities(List<CuraActivityPause.Entry> originalModelList) {

    // Ids of every activity shown as a row, whether checked or not.
    Set<String> idOfActivitiesForPausing = activitiesForPausing.stream()
                                                               .map(a -> a.getActivity().getId().getIdPart())
                                                               .collect(Collectors.toSet());

    // Example: model entries A and X, rows A and B with only B checked. A is dropped because it
    // has a row, X is kept, then B is added, giving X and B.
    List<CuraActivityPause.Entry> updatedModelList = originalModelList.stream()
                                                                      // remove entries matching the ids in "activities for pausing"
                                                                      .filter(a -> !idOfActivitiesForPausing.contains(
                                                                              a.getItem().getId().getIdPart()))
                                                                      .collect(Collectors.toList());

    updatedModelList.addAll(getAllSelectedActivities());
    return updatedModelList;
  }

  /**
   * Get a list of all "Selected activties" in the pause activities list.
   *
   * @return the list of checked items
   */
  private List<CuraActivityPause.Entry> getAllSelectedActivities() {
    List<CuraActivityPause.Entry> allSelectedActivities = new ArrayList<>();
    // Order follows the rows, which follow allActivityItems.
    for (PauseActivitiesActivityItemViewModel pauseActivitiesActivityItemViewModel : activitiesForPausing) {
      if (pauseActivitiesActivityItemViewModel.getCheckBoxViewModel().isSelected()) {
        allSelectedActivities.add(convertItemToEntry(pauseActivitiesActivityItemViewModel));
      }
    }
    return allSelectedActivities;
  }

  private CuraActivityPause.Entry convertItemToEntry(PauseActivitiesActivityItemViewModel item) {
    CuraActivityPause.Entry pauseEntry = new CuraActivityPause.Entry();
    pauseEntry.setItem(item.getActivityReference());
    return pauseEntry;
  }

  private void initPauseReasonsCombo(ActivityPause model) {
    // The options are set before the selection; a null reason leaves the selection untouched.
    reasonComboboxModel.setValuesetValues(pauseActivitiesReasonTypeValueSet);
    if (model.getReason() != null) {
      reasonComboboxModel.setSelectedValue(model.getReason());
    }
  }

  private void initActivityItems(ActivityPause activityPause) {
    List<PauseActivitiesActivityItemViewModel> activities = new ArrayList<>();
    // Selection is matched to rows by id part only.
    final Set<String> selectedActivityIds = activityPause.getSelectedActivities().stream()
                                                         .map(a -> a.getItem().getId().getIdPart())
                                                         .collect(Collectors.toSet());

    for (Activity activity : allActivityItems) {
      PauseActivitiesActivityItemViewModel activityItemViewModel = convertActivityToActivityItem(activity);
      // Sets both the stored original value and the checkbox's initial value, which
      // isActivitiesSelectionChanged later compares.
      activityItemViewModel.setChecked(selectedActivityIds.contains(activityItemViewModel.getActivityReference().getId().getIdPart()));
      // A draft row stays enabled only if its checkbox is already selected; for example, an
      // unselected draft gets a disabled checkbox.
      activityItemViewModel.getCheckBoxViewModel().setEnablement(activityItemViewModel.getActivity().getStatus() != ProcedureRequestStatusEnum.DRAFT
          || activityItemViewModel.getCheckBoxViewModel().isSelected()
      );
      activities.add(activityItemViewModel);
    }
    // Replaces all rows in one call on the observable list.
    activitiesForPausing.replaceAll(activities);
  }

  private PauseActivitiesActivityItemViewModel convertActivityToActivityItem(Activity activity) {
    // Each row is chained to the dialog's common enablement model.
    return new PauseActivitiesActivityItemViewModel(activity.getCuraProcedureRequest(), getCommonEnablementViewModel(), resourceManager);
  }

  private boolean isActivitiesSelectionChanged(List<CuraActivityPause.Entry> originalActivitiesForPausing) {
    // An empty original selection skips the count check and relies on the per-row comparison
    // below. Example: two original entries and three checked rows give a mismatch.
    boolean sizeMismatch = !originalActivitiesForPausing.isEmpty() && originalActivitiesForPausing.size() != getAllSelectedActivities().size();
    if (sizeMismatch) {
      return true;
    }

    // Returns on the first row whose checkbox differs from its value at setup.
    for (PauseActivitiesActivityItemViewModel activitieItem : activitiesForPausing) {
      // Original checkbox value set via setChecked of the item view model
      boolean origCheckboxValue = activitieItem.getIsCheckedOrigValue();
      if (origCheckboxValue != activitieItem.getCheckBoxViewModel().getValue()) {
        return true;
      }
    }

    return false;
  }

  /**
   * Built with the given resource key like the mandatory validator, but with its own check.
   */
  private class StartDateValidator extends ValueViewModelMandatoryNotNull<Date> {
    public StartDateValidator(ResourceManager resourceManager, String s) {
      super(resourceManager, s);
    }

    /**
     * Example: start 10:00 with end 09:00 is invalid, and start 10:00 with no end is valid. Equal
     * times are invalid because before is strict.
     */
    @Override
    public boolean isValid(Date value) {
      // A null start is invalid, as in the mandatory check of the base class.
      return value != null && (pauseEndViewModel.getValue() == null || value.before(pauseEndViewModel.getValue()));
    }
  }

  private class EndDateValidator implements ValueViewModelValidator<Date> {
    @Override
    public String getErrorText() {
      return resourceManager.getResource("pause_activities_end_date_validation_error_message");
    }

    /**
     * Example: end 11:00 with start 10:00 is valid, equal times are not, and an empty end is
     * accepted.
     */
    @Override
    public boolean isValid(Date value) {
      if (value != null) {
        // With an end set and no start, the missing start is reported by the start validator.
        return pauseStartViewModel.getValue() == null || value.after(pauseStartViewModel.getValue());
      } else {
        return true;
      }
    }
  }
}
