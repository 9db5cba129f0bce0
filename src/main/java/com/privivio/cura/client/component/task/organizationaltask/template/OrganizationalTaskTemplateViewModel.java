/*
 * Backs the dialog for creating, editing and viewing an organizational task template. A DTO is
 * loaded through TaskService, or built with defaults for create, copied into a set of widget view
 * models, then copied back from the widgets and saved with updateTaskTemplate. Every widget shares
 * the dialog's common enablement view model, so a change to that shared state reaches all of them
 * at once. The time of day is either all day, stored as the start and end of today, or a specific
 * start and end time, chosen through two radio buttons. Recurrence comes from the
 * healthcare-related picker's frequency and unit; a weekly unit shows a weekday picker that must
 * hold at least one day before the action validates.
 */
package com.privivio.cura.client.component.task.organizationaltask.template;

import ca.uhn.fhir.model.dstu2.valueset.UnitsOfTimeEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.TimeDt;

import com.privivio.cura.client.component.activities.activityplanning.ScheduleCalculator;
import com.privivio.cura.client.component.activities.healthcarerelatedpicker.HealthcareRelatedPickerViewModel;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateDTO;
import com.privivio.cura.client.core.domain.organizationtask.OrganizationTaskTemplateListItemDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.activity.HealthcareRelatedPickerModel;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.MutuallyExclusiveBooleanViewModels;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelValidator;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.WeekDayPickerViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndDateAfterOrSameDayStartDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.EndTimeAfterStartTimeValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryDate;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryString;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.RadioButtonValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.services.api.resources.CuraTime;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.util.CollectionUtils;
import com.privivio.cura.services.api.valuesets.RepeatUnitEnum;
import com.privivio.cura.services.api.valuesets.TimePreferenceValueSet;
import com.privivio.cura.services.api.valuesets.WeekDaysEnum;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Overrides the load, transfer, save and close hooks of DialogViewModel2, whose base class decides
 * when each runs; the inherited actionButtonModel collects the widgets that must be valid before
 * the action is allowed.
 */
public class OrganizationalTaskTemplateViewModel extends DialogViewModel2<OrganizationalTaskTemplateModel> {

  /**
   * Serves as the default frequency and count when creating, and as the count when loading;
   * loadTemplateModel never reads a count from the DTO.
   */
  private static final int NUMBER_OF_TIMES = 1;
  public static final int ORGANIZATIONAL_TASK_TEMPLATE_CREATE_FROM_LIST_CODE = 72056;
  public static final int ORGANIZATIONAL_TASK_TEMPLATE_EDIT_FROM_LIST_CODE = 72058;

  private final TextValueWidgetViewModel titleViewModel;
  private final TextValueWidgetViewModel descriptionModel;
  private final VisibilityAndEnablementViewModel startDateInThePastVisibilityViewModel;
  private final DatePickerWidgetViewModel startDateViewModel;
  private final DatePickerWidgetViewModel endDateViewModel;
  private final RadioButtonValueWidgetViewModel allDayViewModel;
  private final RadioButtonValueWidgetViewModel specificDurationViewModel;
  private final VisibilityAndEnablementViewModel showStartAndEndTime;
  private final DatePickerWidgetViewModel startTimeViewModel;
  private final DatePickerWidgetViewModel endTimeViewModel;
  private final AllOrganizationSearchViewModel organizationSearchViewModel;
  private final HealthcareRelatedPickerViewModel healthcareRelatedPickerViewModel;
  private final VisibilityAndEnablementViewModel weekDayPickerVisibilityViewModel;
  private final WeekDayPickerViewModel weekDayPickerViewModel;
  private final TaskService taskService;
  private final UserContext userContext;
  private final ResourceManager resourceManager;
  private final NavigationService navigationService;

  /**
   * Stays null until saveModel gets a list item back; doFinishNavigation uses it to choose between
   * closing with a result and closing without saving.
   */
  private OrganizationTaskTemplateListItemDTO itemDTOForResult = null;

  @Inject
  public OrganizationalTaskTemplateViewModel(TaskService taskService,
                                             OrganizationService organizationService,
                                             UserContext userContext,
                                             ActivityPlanningDialogService activityPlanningDialogService,
                                             ResourceManager resourceManager,
                                             NavigationService navigationService) {
    // The same common enablement view model is handed to each widget, so they all follow one
    // enablement state.
    this.titleViewModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    this.descriptionModel = new TextValueWidgetViewModel(getCommonEnablementViewModel());
    // The warning starts gone and only showOrHideStartDateInThePastWarning makes it visible.
    this.startDateInThePastVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    this.startDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    this.endDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY, getCommonEnablementViewModel());
    // All day starts true and specific duration false, which matches the ALL_DAY mode that
    // loadDataForCreate sets.
    this.allDayViewModel = new RadioButtonValueWidgetViewModel(true, getCommonEnablementViewModel());
    this.specificDurationViewModel = new RadioButtonValueWidgetViewModel(false, getCommonEnablementViewModel());
    // The start and end time fields start gone and are shown only through the specific-duration
    // callback further down.
    this.showStartAndEndTime = VisibilityAndEnablementViewModel.createGone();
    this.startTimeViewModel = new DatePickerWidgetViewModel(DateUtil.TIME_ONLY, getCommonEnablementViewModel());
    this.endTimeViewModel = new DatePickerWidgetViewModel(DateUtil.TIME_ONLY, getCommonEnablementViewModel());
    // The weekday picker starts invisible and only showOrHideWeekDayPicker can show it, when the
    // unit is weekly.
    this.weekDayPickerVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE);

    this.taskService = taskService;
    this.userContext = userContext;
    this.resourceManager = resourceManager;
    this.navigationService = navigationService;
    this.titleViewModel.addViewModelValidators(new ValueViewModelMandatoryString(resourceManager, "organizational_task_no_title"));
    this.startDateViewModel.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager, "organizational_task_no_start_date"));
    // The warning also depends on whether the mode is writable, so it is re-evaluated both on
    // start date changes and on changes of the shared enablement state.
    this.startDateViewModel.getValueViewModel().addPropertyChangeListener(onPropertyChanged -> showOrHideStartDateInThePastWarning());
    getCommonEnablementViewModel().addPropertyChangeListener(onPropertyChanged -> showOrHideStartDateInThePastWarning());
    // The end date validator is given the start date's date view model, so it always checks
    // against the current start date.
    this.endDateViewModel.addViewModelValidators(new EndDateAfterOrSameDayStartDateValidation(resourceManager, this.startDateViewModel.getDateViewModel()));
    this.organizationSearchViewModel = AllOrganizationSearchViewModel.createWithoutSuggestionsAndVisibility(getCommonEnablementViewModel(), organizationService, false);
    this.organizationSearchViewModel.addViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager, "organizational_task_no_organization"));
    // The time validators are attached here but only gate the action while specific duration is
    // selected, because the callback below adds them to and removes them from actionButtonModel.
    this.startTimeViewModel.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager, "organizational_task_no_start_time"));
    this.endTimeViewModel.addViewModelValidators(new ValueViewModelMandatoryDate(resourceManager, "organizational_task_no_end_time"), new EndTimeAfterStartTimeValidation(resourceManager, this.startTimeViewModel));
    MutuallyExclusiveBooleanViewModels.group(this.allDayViewModel, this.specificDurationViewModel);
    // Title, start date, end date and organization always take part in validation; the description
    // has no validator and is never checked.
    this.actionButtonModel.addModelsToValidate(titleViewModel, startDateViewModel, endDateViewModel, organizationSearchViewModel);
    // The summary override adds the selected weekdays to the frequency and unit text; it reads the
    // healthcareRelatedPickerViewModel and weekDayPickerViewModel fields at call time, so it
    // depends on both having been assigned before the summary is computed.
    this.healthcareRelatedPickerViewModel = new HealthcareRelatedPickerViewModel(resourceManager, true, getCommonEnablementViewModel()) {
      @Override
      public String calculateSummaryText() {
        return ScheduleCalculator.calculateScheduleDisplayTextWithWeekForOrganizationalTasks(healthcareRelatedPickerViewModel.getNumberOfTimesViewModel().getValue(),
            healthcareRelatedPickerViewModel.getFrequencyViewModel().getValue(),
            (HealthcareRelatedPickerModel.PerUnit) healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getSelectedValue(),
            weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays(),
            resourceManager);
      }
    };
    // When specific duration becomes selected, the time fields are shown and their validators join
    // the action; when it is cleared, they are hidden and removed, so hidden empty time fields do
    // not block saving.
    this.specificDurationViewModel.addViewModelCallback((oldValue, newValue) -> {
      // A null newValue is treated the same as false, that is, as not selected.
      boolean specificDurationSelected = (Boolean.TRUE == newValue);
      if (specificDurationSelected) {
        this.showStartAndEndTime.setVisibleAndEnabled();
        actionButtonModel.addModelsToValidate(this.startTimeViewModel, this.endTimeViewModel);
      } else {
        this.showStartAndEndTime.setGone();
        actionButtonModel.removeModelsFromValidation(this.startTimeViewModel, this.endTimeViewModel);
      }
    });

    this.weekDayPickerViewModel = new WeekDayPickerViewModel(activityPlanningDialogService, resourceManager, getCommonEnablementViewModel());
    // The weekday validator sits on the weekday text field, and because that field is added to the
    // action's validation, a weekly unit with no days selected blocks the action.
    this.weekDayPickerViewModel.getEditTextVWVM().setViewModelValidators(getWeekdayValidator());
    actionButtonModel.addModelsToValidate(this.weekDayPickerViewModel.getEditTextVWVM());
    // Each unit change re-evaluates whether the weekday picker is visible.
    this.healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getValueViewModel()
        .addPropertyChangeListener(onPropertyChanged -> showOrHideWeekDayPicker());
    // The picker's own validation models also have to pass before the action is allowed.
    actionButtonModel.addModelsToValidate(this.healthcareRelatedPickerViewModel.getValidationModels());
  }

  /**
   * The check passes when the selected unit's getUnitEnum is not WK, or when at least one weekday
   * is selected; the String value is ignored, so the check has to be rerun whenever the unit or
   * the weekdays change, which OnWeekdaysChangedListener does. Example: a weekly unit with an
   * empty selection is invalid, while a daily unit with an empty selection is valid.
   */
  private ValueViewModelValidator<String> getWeekdayValidator() {
    return new ValueViewModelValidator<String>() {

      @Override
      public String getErrorText() {
        return resourceManager.getResource("organizational_task_no_weekdays");
      }

      @Override
      public boolean isValid(String value) {
        return (((HealthcareRelatedPickerModel.PerUnit) healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getSelectedValue()).getUnitEnum() != UnitsOfTimeEnum.WK
            || CollectionUtils.isNotEmpty(weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays()));
      }
    };
  }

  @Override
  protected OrganizationalTaskTemplateModel loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
    // A new template repeats once per day, names the logged-in practitioner as requester, targets
    // the login organization and starts in all-day mode.
    OrganizationTaskTemplateDTO organizationTaskTemplateDTO = new OrganizationTaskTemplateDTO();
    organizationTaskTemplateDTO.repeat = NUMBER_OF_TIMES;
    organizationTaskTemplateDTO.repeatUnit = RepeatUnitEnum.DAY;
    organizationTaskTemplateDTO.requester = new FHIRId(this.userContext.getPractitionerReference());
    organizationTaskTemplateDTO.organizationTargetRef = new ReferenceDTO(this.userContext.getLoginOrganization());

    // The count and frequency are both 1 per day, matching the DTO defaults set above.
    HealthcareRelatedPickerModel healthcareRelatedPickerModel = new HealthcareRelatedPickerModel(NUMBER_OF_TIMES, NUMBER_OF_TIMES, HealthcareRelatedPickerModel.PerUnit.DAY);

    return new OrganizationalTaskTemplateModel(organizationTaskTemplateDTO, healthcareRelatedPickerModel, OrganizationalTaskTemplateModel.TimeModeForOrgTasks.ALL_DAY);
  }

  @Override
  protected OrganizationalTaskTemplateModel loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
    return loadTemplateModel(parameter.getId());
  }

  @Override
  protected OrganizationalTaskTemplateModel loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
    return loadTemplateModel(parameter.getId());
  }

  /**
   * Shared by edit and read-only loading. The DTO's repeatUnit must be non-null, because a switch
   * on a null enum throws NullPointerException, and its startTime and endTime must be non-null for
   * the comparison below. Only the frequency and unit come from the DTO.
   */
  private OrganizationalTaskTemplateModel loadTemplateModel(IdDt id) throws ServiceException {
    OrganizationTaskTemplateDTO organizationTaskTemplateDTO = taskService.getOrganizationalTaskTemplate(id);
    HealthcareRelatedPickerModel healthcareRelatedPickerModel = new HealthcareRelatedPickerModel(NUMBER_OF_TIMES, organizationTaskTemplateDTO.repeat, mapPerUnitEnumFromRepeatUnit(organizationTaskTemplateDTO.repeatUnit));

    // A template spanning from the start to the end of the day is treated as all day
    OrganizationalTaskTemplateModel.TimeModeForOrgTasks timeModeForOrgTasks = OrganizationalTaskTemplateModel.TimeModeForOrgTasks.SPECIFIC_TIME;
    // Both boundaries are recomputed for today and compared by hour-minute-seconds only, so the
    // stored date plays no part. They come from the same two DateUtil calls that viewModelToModel
    // uses when it saves an all-day template.
    if (organizationTaskTemplateDTO.startTime.getHourMinuteSeconds().equals(extractTimeFromDate(DateUtil.createAlignedDate(new Date())).getHourMinuteSeconds())
        && organizationTaskTemplateDTO.endTime.getHourMinuteSeconds().equals(extractTimeFromDate(DateUtil.createDateAlignedToEndOfToday()).getHourMinuteSeconds())) {
      timeModeForOrgTasks = OrganizationalTaskTemplateModel.TimeModeForOrgTasks.ALL_DAY;
    }

    return new OrganizationalTaskTemplateModel(organizationTaskTemplateDTO, healthcareRelatedPickerModel, timeModeForOrgTasks);
  }

  public TextValueWidgetViewModel getTitleViewModel() {
    return this.titleViewModel;
  }

  public TextValueWidgetViewModel getDescriptionModel() {
    return this.descriptionModel;
  }

  public DatePickerWidgetViewModel getStartDateViewModel() {
    return this.startDateViewModel;
  }

  public DatePickerWidgetViewModel getEndDateViewModel() {
    return this.endDateViewModel;
  }

  public AllOrganizationSearchViewModel getOrganizationSearchViewModel() {
    return this.organizationSearchViewModel;
  }

  @Override
  protected void modelToViewModel(OrganizationalTaskTemplateModel model) {
    // Copies the DTO into the widgets. Without a target reference the organization search is left
    // untouched.
    OrganizationTaskTemplateDTO dto = model.getDto();
    titleViewModel.setValue(dto.title);
    descriptionModel.setValue(dto.description);
    startDateViewModel.setValue(dto.startDate);
    endDateViewModel.setValue(dto.endDate);
    if (dto.organizationTargetRef != null) {
      Reference<CuraOrganization> org = dto.organizationTargetRef.getReference();
      organizationSearchViewModel.setInfixResult(org);
    }
    // Setting specific duration to true fires the constructor's callback, which shows the time
    // fields and adds their validators.
    if (model.getTimeModeForOrgTasks() == OrganizationalTaskTemplateModel.TimeModeForOrgTasks.ALL_DAY) {
      allDayViewModel.setValue(true);
    } else {
      specificDurationViewModel.setValue(true);
    }
    // Stored times are put on today's date, because the time pickers hold a full Date.
    if (dto.startTime != null) {
      startTimeViewModel.setValue(buildDateFromTime(dto.startTime));
    }
    if (dto.endTime != null) {
      endTimeViewModel.setValue(buildDateFromTime(dto.endTime));
    }
    // The picker model is applied before the weekday listeners are set up and before the weekday
    // selection is applied, so the summary refresh in setupWeekdayPickerAndComment sees both the
    // unit and the weekdays.
    healthcareRelatedPickerViewModel.modelToViewModel(model.getPickerModel());

    // Registers the weekday listeners and runs the weekday validation once for the loaded state.
    setupChangeListeners();
    setupWeekdayPickerAndComment(dto.weekDays);
  }

  /**
   * Inverse of mapPerUnitEnumFromRepeatUnit: any PerUnit other than DAY, WEEK or MONTH maps to
   * null, and a null perUnit throws NullPointerException in the switch.
   */
  private RepeatUnitEnum mapRepeatUnitEnumFromPerUnit(HealthcareRelatedPickerModel.PerUnit perUnit) {
    switch (perUnit) {
      case DAY:
        return RepeatUnitEnum.DAY;
      case WEEK:
        return RepeatUnitEnum.WEEK;
      case MONTH:
        return RepeatUnitEnum.MONTH;
      default:
        return null;
    }
  }

  /**
   * Any RepeatUnitEnum other than DAY, WEEK or MONTH maps to null, which the picker then receives
   * as its unit.
   */
  private HealthcareRelatedPickerModel.PerUnit mapPerUnitEnumFromRepeatUnit(RepeatUnitEnum repeatUnitEnum) {
    switch (repeatUnitEnum) {
      case DAY:
        return HealthcareRelatedPickerModel.PerUnit.DAY;
      case WEEK:
        return HealthcareRelatedPickerModel.PerUnit.WEEK;
      case MONTH:
        return HealthcareRelatedPickerModel.PerUnit.MONTH;
      default:
        return null;
    }
  }

  /**
   * Builds a new selection instead of editing the current one, converting each WeekDaysEnum to the
   * TimePreferenceValueSet constant with the same name; valueOf throws IllegalArgumentException
   * when no such constant exists. A null or empty list gives an empty selection. The summary is
   * refreshed afterwards because it includes the weekdays.
   */
  private void setupWeekdayPickerAndComment(List<WeekDaysEnum> weekDayEnumsList) {
    final WeekDayPickerViewModel.WeekDaySelection weekDaySelection = new WeekDayPickerViewModel.WeekDaySelection();
    if (CollectionUtils.isNotEmpty(weekDayEnumsList)) {
      for (final WeekDaysEnum weekDaysEnum : weekDayEnumsList) {
        final TimePreferenceValueSet timePreferenceValueSet = TimePreferenceValueSet.valueOf(weekDaysEnum.name());
        weekDaySelection.getSelectedWeekdays().add(timePreferenceValueSet);
      }
    }
    this.weekDayPickerViewModel.setWeekDaySelection(weekDaySelection);
    this.healthcareRelatedPickerViewModel.updateSummaryText();
  }

  /**
   * The reverse conversion, also by constant name. Null or empty input gives
   * Collections.emptyList(), which cannot be modified, and the order of the result follows the
   * set's iteration order.
   */
  private List<WeekDaysEnum> mapWeekDaySelectionToListOfWeekDayEnum(Set<TimePreferenceValueSet> weekDays) {
    if (CollectionUtils.isNotEmpty(weekDays)) {
      return weekDays.stream().map(x -> WeekDaysEnum.valueOf(x.name())).collect(Collectors.toList());
    }
    return Collections.emptyList();
  }

  /**
   * Joins today's date in the system zone with the time parsed from curaTime.getTime();
   * LocalTime.parse expects ISO-8601 text such as 08:30 or 08:30:15. Example: 14:00:00 becomes
   * today at 14:00 local time.
   */
  private Date buildDateFromTime(CuraTime curaTime) {
    return Date.from(LocalDateTime.of(new Date().toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
        LocalTime.parse(curaTime.getTime())).atZone(ZoneId.systemDefault()).toInstant());
  }

  /**
   * Returns null for a null date. The text is built from unpadded numbers, so a local time of
   * 08:05:00 reaches TimeDt as "8:5:0".
   */
  private CuraTime extractTimeFromDate(Date date) {
    if (date == null) {
      return null;
    }
    final LocalDateTime localDateTime = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    return new CuraTime(new TimeDt(localDateTime.getHour() + ":" + localDateTime.getMinute() + ":" + localDateTime.getSecond()));
  }

  @Override
  protected OrganizationalTaskTemplateModel viewModelToModel(OrganizationalTaskTemplateModel model) {
    // Writes the widget values into the DTO instance the model already holds and returns that same
    // model.
    OrganizationTaskTemplateDTO dto = model.getDto();
    dto.title = titleViewModel.getValue();
    dto.description = descriptionModel.getValue();
    dto.startDate = startDateViewModel.getValue();
    dto.endDate = endDateViewModel.getValue();
    // An empty organization search leaves the DTO's existing target in place.
    if (organizationSearchViewModel.getInfixResult() != null) {
      Reference<CuraOrganization> org = (Reference) organizationSearchViewModel.getInfixResult();
      dto.organizationTargetRef = new ReferenceDTO(org);
    }

    // All day stores the start and end of today as times, which is the pair loadTemplateModel
    // checks for to restore all-day mode.
    if (allDayViewModel.isSelected()) {
      dto.startTime = extractTimeFromDate(DateUtil.createAlignedDate(new Date()));
      dto.endTime = extractTimeFromDate(DateUtil.createDateAlignedToEndOfToday());
      model.setTimeModeForOrgTasks(OrganizationalTaskTemplateModel.TimeModeForOrgTasks.ALL_DAY);
    } else {
      // The picker values pass through extractTimeFromDate, so an empty picker stores a null time;
      // the mandatory time validators are only active while specific duration is selected.
      dto.startTime = extractTimeFromDate(startTimeViewModel.getValue());
      dto.endTime = extractTimeFromDate(endTimeViewModel.getValue());
      model.setTimeModeForOrgTasks(OrganizationalTaskTemplateModel.TimeModeForOrgTasks.SPECIFIC_TIME);
    }

    // Only the frequency and unit go into the DTO; the picker's count is not stored.
    HealthcareRelatedPickerModel pickerModel = healthcareRelatedPickerViewModel.viewModelToModel();
    dto.repeat = pickerModel.getFrequency();
    dto.repeatUnit = mapRepeatUnitEnumFromPerUnit(pickerModel.getUnit());
    // Weekdays are written only for a weekly unit; for other units dto.weekDays keeps whatever
    // value it already had.
    if (dto.repeatUnit == RepeatUnitEnum.WEEK) {
      dto.weekDays = mapWeekDaySelectionToListOfWeekDayEnum(weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays());
    }
    return model;
  }

  @Override
  protected void saveModel(OrganizationalTaskTemplateModel model) throws ServiceException {
    // The returned list item is kept for doFinishNavigation; if the service throws, the field is
    // not assigned.
    itemDTOForResult = taskService.updateTaskTemplate(model.getDto());
  }

  @Override
  protected void doFinishNavigation() {
    // Closes with the saved list item when a save produced one, and otherwise closes without a
    // result.
    OrganizationTaskTemplateListItemDTO itemDTO = itemDTOForResult;
    NavigationService navigation = navigationService;
    if (itemDTO != null)
      navigation.closeWithResult(itemDTO);
    else {
      navigation.closeNoSave();
    }
  }

  @Override
  protected boolean hasUnsavedChanges(OrganizationalTaskTemplateModel model) {
    // The text, date, organization, time mode and time fields are compared with the passed model's
    // DTO, while the picker and weekdays are compared with originalModel. The first difference
    // found returns true.
    final OrganizationTaskTemplateDTO dto = model.getDto();
    Reference<CuraOrganization> org = dto.organizationTargetRef != null ? dto.organizationTargetRef.getReference() : null;
    // Weekdays are compared as sets, so order and duplicates make no difference, and a null stored
    // list counts as empty. Example: a stored [MONDAY, FRIDAY] against a selection of {FRIDAY,
    // MONDAY} counts as unchanged.
    return UnsavedChangesFinder.hasModelChanged(dto.title, titleViewModel)
        || UnsavedChangesFinder.hasModelChanged(dto.description, descriptionModel)
        || UnsavedChangesFinder.hasModelChanged(dto.startDate, startDateViewModel)
        || UnsavedChangesFinder.hasModelChanged(dto.endDate, endDateViewModel)
        || UnsavedChangesFinder.hasModelChanged(org, (Reference) organizationSearchViewModel.getInfixResult())
        || didSelectionOfTimeChanged(model.getTimeModeForOrgTasks())
        || didTimeChange(dto.startTime, startTimeViewModel.getValue())
        || didTimeChange(dto.endTime, endTimeViewModel.getValue())
        || healthcareRelatedPickerViewModel.hasUnsavedChanges(originalModel.getPickerModel())
        || (!new HashSet<>(originalModel.getDto().weekDays != null ? originalModel.getDto().weekDays : Collections.<WeekDaysEnum>emptyList())
            .equals(new HashSet<>(mapWeekDaySelectionToListOfWeekDayEnum(weekDayPickerViewModel.getWeekDaySelection().getSelectedWeekdays()))));
  }

  /**
   * Returns true when the selected radio button disagrees with the model's mode: all day stored
   * but specific duration selected, or specific time stored but all day selected.
   */
  private boolean didSelectionOfTimeChanged(OrganizationalTaskTemplateModel.TimeModeForOrgTasks timeMode) {
    return timeMode == OrganizationalTaskTemplateModel.TimeModeForOrgTasks.ALL_DAY && specificDurationViewModel.isSelected()
        || timeMode == OrganizationalTaskTemplateModel.TimeModeForOrgTasks.SPECIFIC_TIME && allDayViewModel.isSelected();
  }

  /**
   * When either side is null, a stored null next to a UI time counts as changed, but a cleared UI
   * value never does. Example: stored null with UI 09:00 gives true, and stored 09:00 with UI null
   * gives false.
   */
  private boolean didTimeChange(CuraTime curaTime, Date ui) {
    if (curaTime != null && ui != null) {
      // This returns true when the two times differ, as the result is used as "changed"
      // in hasUnsavedChanges.
      return !curaTime.getTime().equals(extractTimeFromDate(ui).getTime());
    }
    return curaTime == null && ui != null;
  }

  public VisibilityAndEnablementViewModel getStartDateInThePastVisibilityViewModel() {
    return this.startDateInThePastVisibilityViewModel;
  }

  public VisibilityAndEnablementViewModel getShowStartAndEndTime() {
    return this.showStartAndEndTime;
  }

  public RadioButtonValueWidgetViewModel getSpecificDurationViewModel() {
    return this.specificDurationViewModel;
  }

  public RadioButtonValueWidgetViewModel getAllDayViewModel() {
    return this.allDayViewModel;
  }

  public HealthcareRelatedPickerViewModel getHealthcareRelatedPickerViewModel() {
    return this.healthcareRelatedPickerViewModel;
  }

  public VisibilityAndEnablementViewModel getWeekDayPickerVisibilityViewModel() {
    return this.weekDayPickerVisibilityViewModel;
  }

  public WeekDayPickerViewModel getWeekDayPickerViewModel() {
    return this.weekDayPickerViewModel;
  }

  public DatePickerWidgetViewModel getStartTimeViewModel() {
    return this.startTimeViewModel;
  }

  public DatePickerWidgetViewModel getEndTimeViewModel() {
    return this.endTimeViewModel;
  }

  /**
   * For a weekly unit the picker takes the current shared enablement value, so it is editable or
   * read-only together with the other widgets; with no unit or any other unit it is made
   * invisible.
   */
  private void showOrHideWeekDayPicker() {
    final HealthcareRelatedPickerModel.PerUnit selectedPerUnit = (HealthcareRelatedPickerModel.PerUnit) this.healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getSelectedValue();
    if (selectedPerUnit != null && selectedPerUnit.getUnitEnum() == UnitsOfTimeEnum.WK) {
      this.weekDayPickerVisibilityViewModel.setValue((VisibilityAndEnablement) getCommonEnablementViewModel().getValue());
    } else {
      this.weekDayPickerVisibilityViewModel.setInvisible();
    }
  }

  /**
   * The warning shows only for a start date before the start of today while the mode is writable.
   * A start date of today or later, no start date, or a mode that is not writable hides it.
   */
  private void showOrHideStartDateInThePastWarning() {
    if (this.startDateViewModel.getDate() != null && this.startDateViewModel.getDate().before(DateUtil.createAlignedDate(new Date())) && this.mode.isWritable()) {
      this.startDateInThePastVisibilityViewModel.setVisibleAndDisabled();
      return;
    }
    this.startDateInThePastVisibilityViewModel.setGone();
  }

  /**
   * Changes to the weekday text and changes to the unit both revalidate the weekday field, because
   * its validator depends on both. Text changes also refresh the summary. The direct call with
   * null validates the loaded state at once.
   */
  private void setupChangeListeners() {
    final OnWeekdaysChangedListener weekDaysChanged = new OnWeekdaysChangedListener();
    this.weekDayPickerViewModel.getEditTextVWVM().getValueViewModel().addPropertyChangeListener(weekDaysChanged);
    this.healthcareRelatedPickerViewModel.getUnitComboboxViewModel().getValueViewModel().addPropertyChangeListener(weekDaysChanged);
    this.weekDayPickerViewModel.getEditTextVWVM().setViewModelCallback(onWeekdaysChanged());
    weekDaysChanged.propertyChange(null);
  }

  private ValueViewModelChangeListener<String> onWeekdaysChanged() {
    return (oldValue,
            newValue) -> this.healthcareRelatedPickerViewModel.updateSummaryText();
  }

  /**
   * The event is ignored, which is why setupChangeListeners can call propertyChange with null.
   */
  private final class OnWeekdaysChangedListener implements PropertyChangeListener {

    @Override
    public void propertyChange(PropertyChangeEvent propertyChange) {
      getWeekDayPickerViewModel().getEditTextVWVM().ensureValid();
    }
  }
}
