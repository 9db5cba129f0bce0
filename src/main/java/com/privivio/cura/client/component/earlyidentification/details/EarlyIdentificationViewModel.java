/*
 * Drives the early identification details screen in read-only and create modes. The constructor
 * wires the validators and the task checkbox callback, then starts an asynchronous fetch of the
 * feature configuration. initialize picks the mode from the navigation parameter type and fills
 * the widgets from the DTO. In create mode, saveChanges validates the fields, copies them into the
 * DTO, creates it in the background and navigates to the citizen context. The configuration
 * callback reads mode, which stays null until initialize runs, so initialize must run before that
 * callback fires.
 */
package com.privivio.cura.client.component.earlyidentification.details;

import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationCreateNavigationParameter;
import com.privivio.cura.client.component.earlyidentification.EarlyIdentificationNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationDTO;
import com.privivio.cura.client.core.domain.earlyidentification.EarlyIdentificationWordCategory;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.UserRoleUtil;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesModel;
import com.privivio.cura.client.core.util.unsaved.action.UnsavedChangesActionSelectedCallback;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.ValueViewModelChangeListener;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.NotFutureValueViewModelDateValidation;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.configuration.featureconfiguration.EarlyIdentificationConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EarlyIdentificationViewModel implements UnsavedChangesModel {
  private EarlyIdentificationDTO earlyIdentificationDTO;
  private DialogViewModel2.DialogMode mode;
  /**
   * Starts hidden; setMode makes it visible, enabled in create mode and disabled in read-only
   * mode.
   */
  private final TextValueWidgetViewModel commentViewModel = new TextValueWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
  private final LabelWidgetViewModel conditionsViewModel = new LabelWidgetViewModel();
  /**
   * Stays hidden unless initializeViewModels finds an organization the task was created for.
   */
  private final LabelWidgetViewModel taskViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
  private final ObservableArrayList<EarlyIdentificationCategoryViewModel> categories = new ObservableArrayList<>();
  private final DatePickerWidgetViewModel executionDateViewModel = new DatePickerWidgetViewModel(DateUtil.DATE_AND_TIME, new VisibilityAndEnablementViewModel(VisibilityAndEnablement.VISIBLE_AND_DISABLED));
  private final VisibilityAndEnablementViewModel saveActionVisibilityViewModel = new VisibilityAndEnablementViewModel(
      VisibilityAndEnablement.GONE);
  private final StringViewModel headerViewModel = new StringViewModel();
  /**
   * Unchecked and hidden until the configuration callback enables manual task creation.
   */
  private final CheckBoxValueWidgetViewModel shouldCreateTaskViewModel = new CheckBoxValueWidgetViewModel(false, VisibilityAndEnablementViewModel.createGone());
  /**
   * Set to true only by the configuration callback; the organization validator reads it to decide
   * whether an organization is mandatory.
   */
  private boolean useManualTaskCreation = false;
  private final TimestampWidgetViewModel createdTimestampViewModel;
  /**
   * Starts hidden; it becomes visible only when manual task creation is enabled.
   */
  private final AllOrganizationSearchViewModel managingOrganizationViewModel;


  private final ResourceManager resourceManager;
  private final CitizenContext citizenContext;
  private final EarlyIdentificationService earlyIdentificationService;
  private final NavigationService navigationService;
  private final AsyncExecutor asyncExecutor;
  private final UserContext userContext;
  private final DialogService dialogService;
  private final FeatureConfigurationService featureConfigurationService;

  /**
   * The organization and citizen services are used only to build the organization search view
   * model.
   */
  @Inject
  public EarlyIdentificationViewModel(ResourceManager resourceManager,
                                      CitizenContext citizenContext,
                                      EarlyIdentificationService earlyIdentificationService,
                                      NavigationService navigationService,
                                      AsyncExecutor asyncExecutor,
                                      OrganizationService organizationService,
                                      CitizenService citizenService,
                                      FeatureConfigurationService featureConfigurationService,
                                      UserContext userContext,
                                      DialogService dialogService) {
    this.resourceManager = resourceManager;
    this.citizenContext = citizenContext;
    this.earlyIdentificationService = earlyIdentificationService;
    this.navigationService = navigationService;
    this.asyncExecutor = asyncExecutor;
    this.userContext = userContext;
    this.dialogService = dialogService;
    this.featureConfigurationService = featureConfigurationService;
    this.createdTimestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    // Requires a non-null execution date that does not lie in the future; saveChanges enforces
    // this through ensureValid.
    this.executionDateViewModel.setViewModelValidators(new NotFutureValueViewModelDateValidation(resourceManager),
        new ValueViewModelMandatoryNotNull(resourceManager, "earlyidentification_field_x_must_be_filled"));

    // Switches the organization search between enabled and disabled as the checkbox is ticked or
    // cleared.
    this.shouldCreateTaskViewModel.setViewModelCallback(new SetManagingOrganizationVisibilityCallback());
    // Created hidden and given the current citizen's reference, which is read from the citizen
    // context at construction time.
    this.managingOrganizationViewModel = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(VisibilityAndEnablementViewModel.createGone(), organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());
    this.managingOrganizationViewModel.setViewModelValidators(new ValidateManagingOrganizationViewModel(resourceManager));
    // Started here so the configuration can arrive while the screen is being initialized.
    fetchEarlyIdentificationConfiguration();
  }

  /**
   * The given navigation parameter must either be an instance of {@link EarlyIdentificationNavigationParameter}
   * or {@link EarlyIdentificationCreateNavigationParameter}. The view model is populated as readonly or create mode
   * depending on which of the two is given.
   */
  public void initialize(NavigationParameter parameter) {
    // The mode must be set before initializeViewModels, which reads it to decide whether to hide
    // an empty comment.
    if (parameter instanceof EarlyIdentificationNavigationParameter) {
      setMode(DialogViewModel2.DialogMode.READONLY);
      earlyIdentificationDTO = ((EarlyIdentificationNavigationParameter) parameter).getEarlyIdentificationDTO();
    } else if (parameter instanceof EarlyIdentificationCreateNavigationParameter) {
      setMode(DialogViewModel2.DialogMode.CREATE);
      earlyIdentificationDTO = ((EarlyIdentificationCreateNavigationParameter) parameter).getEarlyIdentificationDTO();
    } else {
      // A null parameter also ends up here, since instanceof is false for null.
      throw new IllegalArgumentException("Unsupported navigation parameter: " + parameter);
    }

    initializeViewModels(earlyIdentificationDTO);
  }

  public LabelWidgetViewModel getTaskViewModel() {
    return taskViewModel;
  }

  public TimestampWidgetViewModel getCreatedTimestampViewModel() {
    return createdTimestampViewModel;
  }

  public ObservableItems<EarlyIdentificationCategoryViewModel> getCategoriesViewModel() {
    return this.categories.getObservableItems();
  }

  public TextValueWidgetViewModel getCommentViewModel() {
    return commentViewModel;
  }

  public DatePickerWidgetViewModel getExecutionDateViewModel() {
    return executionDateViewModel;
  }

  public LabelWidgetViewModel getConditionsViewModel() {
    return conditionsViewModel;
  }

  public CheckBoxValueWidgetViewModel getShouldCreateTaskViewModel() {
    return shouldCreateTaskViewModel;
  }

  public AllOrganizationSearchViewModel getManagingOrganizationViewModel() {
    return managingOrganizationViewModel;
  }

  public VisibilityAndEnablementViewModel getSaveActionVisibilityViewModel() {
    return saveActionVisibilityViewModel;
  }

  public StringViewModel getHeaderViewModel() {
    return headerViewModel;
  }

  @Override
  public boolean hasUnsavedChanges() {
    // Example: in read-only mode with a comment, the first clause is false; the result is true
    // only if the task checkbox is ticked and an organization is present. In create mode, any
    // non-empty comment is enough on its own.
    return (mode.isWritable() && StringUtils.isNotEmpty(commentViewModel.getValue())) || (shouldCreateTaskViewModel.getValue() && managingOrganizationViewModel.hasValue());
  }

  @Override
  public void handleUnsavedChanges(UnsavedChangesActionSelectedCallback callback) {
    // The dialog reports the user's choice through the callback, which leads on to saveChanges or
    // leaveChanges.
    dialogService.showUnsavedChangesDialog(resourceManager, this, callback);
  }

  @Override
  public void saveChanges() {
    // The execution date and the organization are validated here. The organization validator passes
    // unless manual task creation is active and the checkbox is ticked, so the organization is
    // mandatory only in that case.
    boolean executionDateValid = executionDateViewModel.ensureValid();
    // The date check has already run before the organization check, so both fields show their
    // errors even when the organization check fails.
    if (!managingOrganizationViewModel.ensureValid() || !executionDateValid) {
      return;
    }
    // runBackground performs the service call; onSuccess navigates only after creation has
    // succeeded.
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLockFinishActivityOnError()) {
      @Override
      public Void runBackground() throws ServiceException {
        // The DTO received from navigation is changed in place just before it is sent.
        earlyIdentificationDTO.comment = commentViewModel.getValue();
        earlyIdentificationDTO.createdTime = executionDateViewModel.getDate();
        // When the box is unticked, the DTO keeps whatever managing organization it already had.
        if (shouldCreateTaskViewModel.getValue()) {
          earlyIdentificationDTO.managingOrganization = managingOrganizationViewModel.getInfixResult();
        }
        // The record is created for the citizen that is current at save time.
        earlyIdentificationService.createEarlyIdentification(earlyIdentificationDTO, citizenContext.getCurrentCitizenReference());
        return null;
      }

      @Override
      public void onSuccess(Void aVoid) {
        // After saving, the app navigates to the citizen context rather than going back to the
        // previous screen.
        navigationService.navigateTo(NavigationNameValue.CITIZEN_CONTEXT);
      }
    });
  }

  @Override
  public void leaveChanges() {
    // Leaves without saving; the DTO is unchanged because the fields are copied into it only in
    // saveChanges.
    navigationService.goBack();
  }

  /**
   * Read-only mode shows the details header, hides the save action and disables both the comment
   * and the date. Create mode shows the create header and enables all three.
   */
  private void setMode(DialogViewModel2.DialogMode mode) {
    this.mode = mode;
    if (mode.isReadOnly()) {
      headerViewModel.setValue(resourceManager.getResource("earlyidentification_header"));
      saveActionVisibilityViewModel.setGone();
      commentViewModel.setVisibleAndDisabled();
      executionDateViewModel.setVisibleAndDisabled();
    } else {
      headerViewModel.setValue(resourceManager.getResource("earlyidentification_create_header"));
      saveActionVisibilityViewModel.setVisibleAndEnabled();
      commentViewModel.setVisibleAndEnabled();
      executionDateViewModel.setVisibleAndEnabled();
    }
  }

  private void initializeViewModels(EarlyIdentificationDTO dto) {
    // The task label is shown only when a task organization is set; the role is optional and
    // chooses which of the two resource texts is used.
    if (StringUtils.isNotEmpty(dto.taskCreatedForOrganization)) {
      if (dto.taskCreatedForRole != null) {
        taskViewModel.setValue(resourceManager.getResource("earlyidentification_task_created_for",
            UserRoleUtil.getTranslatedString(resourceManager, dto.taskCreatedForRole),
            dto.taskCreatedForOrganization));
      } else {
        taskViewModel.setValue(resourceManager.getResource("earlyidentification_task_created_for_org",
            dto.taskCreatedForOrganization));
      }
      taskViewModel.setVisibleAndEnabled();
    }

    // Appended to any existing entries; see initialize.
    categories.addAll(convertToModels(dto.categories));
    // Prefilled from the DTO; in create mode the user may edit it, and saveChanges writes it back
    // to createdTime.
    executionDateViewModel.setValue(dto.createdTime);
    conditionsViewModel.setValue(getConditionsDisplayText(dto.conditions));

    createdTimestampViewModel.initialize(dto.timestampDTO);
    // Reads the field, which is the same object that initialize passed in as dto.
    commentViewModel.setValue(earlyIdentificationDTO.comment);

    if (mode.isReadOnly() && StringUtils.isEmpty(earlyIdentificationDTO.comment)) {
      // No comment in read only mode, so hide comment field
      commentViewModel.setGone();
    }
  }

  private List<EarlyIdentificationCategoryViewModel> convertToModels(List<EarlyIdentificationWordCategory> list) {
    List<EarlyIdentificationCategoryViewModel> result = new ArrayList<>();
    for (EarlyIdentificationWordCategory category : list) {
      result.add(new EarlyIdentificationCategoryViewModel(category));
    }
    return result;
  }

  /**
   * Sorts the names in natural String order and joins them with ", ", so for example {"b", "a"}
   * becomes "a, b". An empty set gives the resource text for no conditions.
   */
  private String getConditionsDisplayText(Set<String> conditions) {
    if (conditions.isEmpty()) {
      return resourceManager.getResource("earlyidentification_conditions_none");
    }
    return StringUtils.join(conditions.stream().sorted().collect(Collectors.toList()), ", ");
  }

  /**
   * Manual task creation is turned on only when the configuration is present, the feature is
   * enabled, manual task creation is configured and the mode is writable. In every other case,
   * including a null configuration, the checkbox and the organization stay hidden.
   */
  private void fetchEarlyIdentificationConfiguration() {
    asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<EarlyIdentificationConfiguration>(dialogService.busyLockFinishActivityOnError()) {
      @Override
      public EarlyIdentificationConfiguration runBackground() throws ServiceException {
        return featureConfigurationService.getFeatureConfiguration().getEarlyIdentificationConfiguration();
      }

      @Override
      public void onSuccess(EarlyIdentificationConfiguration earlyIdentificationConfiguration) {
        if (earlyIdentificationConfiguration != null && earlyIdentificationConfiguration.isEarlyIdentificationEnabled() && earlyIdentificationConfiguration.useManualTaskCreation() && mode.isWritable()) {
          shouldCreateTaskViewModel.setVisibleAndEnabled();
          // Shown but disabled, and prefilled with the login organization, until the checkbox is
          // ticked.
          managingOrganizationViewModel.setVisibleAndDisabled();
          managingOrganizationViewModel.setInfixResult(userContext.getLoginOrganization());
          useManualTaskCreation = true;
          // Only the checkbox value is set here; whether the field is required is still decided by
          // the organization validator.
          if (earlyIdentificationConfiguration.putManualTaskByDefault()) {
            shouldCreateTaskViewModel.setValue(true);
          }
        }
      }
    });
  }

  /**
   * Ticking the box makes the organization editable. Clearing it disables the field again and
   * re-runs validation, which then passes because the organization is no longer mandatory.
   */
  private class SetManagingOrganizationVisibilityCallback implements ValueViewModelChangeListener<Boolean> {
    @Override
    public void valueChanged(Boolean oldValue, Boolean newValue) {
      if (newValue) {
        managingOrganizationViewModel.setVisibleAndEnabled();
      } else {
        managingOrganizationViewModel.setVisibleAndDisabled();
        managingOrganizationViewModel.ensureValid();
      }
    }
  }

  /**
   * Requires an organization only when manual task creation is enabled and the checkbox is ticked.
   * Otherwise any value, including null, is accepted.
   */
  private class ValidateManagingOrganizationViewModel extends ValueViewModelMandatoryNotNull<Reference<CuraOrganization>> {

    public ValidateManagingOrganizationViewModel(ResourceManager resourceManager) {
      super(resourceManager);
    }

    @Override
    public boolean isValid(Reference<CuraOrganization> value) {
      if (useManualTaskCreation && shouldCreateTaskViewModel.getValue()) {
        return super.isValid(value);
      } else {
        return true;
      }
    }
  }
}
