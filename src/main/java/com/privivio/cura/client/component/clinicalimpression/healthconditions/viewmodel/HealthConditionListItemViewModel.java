/*
 * View model for one health-condition entry in a list, built once from a HealthConditionModel. The
 * constructor turns the model into labels, dates, expandable texts, a follow-up highlight and a
 * fixed menu of popup actions, and that display state is not recomputed later. The popup actions
 * and button callbacks are inner classes that share the outer instance's model and services. Each
 * navigation stores the condition model, or its activities mapping, in ViewModelStorage under one
 * class-wide key and hands the returned pointer to the target screen in a navigation parameter.
 * Finish and delete go through a confirmation dialog and pass this item to the
 * HealthConditionListActionModel. Action enablement is evaluated on every isEnable call from the
 * model's closed, expired, documented and unfinished flags, from user permissions and from the
 * user context.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activitybrowser.OpenActivityBrowserNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.ShowEarlyIdentificationsForConditionAction;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionListNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.HealthConditionReadonlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListActionModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.model.HealthConditionListDataModel;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownConditionNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.healthconditions.HealthConditionModel;
import com.privivio.cura.client.core.domain.healthconditions.HealthProblemArea;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.DateViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ExpandableTextViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HealthConditionListItemViewModel implements ConditionCompactViewModel, HealthAreaAndConditionSharedItemViewModel {

    /**
     * Storage key shared by every instance of this class, so every store made by any item of this
     * type uses the same fragment key.
     */
    private static final String FRAGMENT_KEY_LIST_ITEM = HealthConditionListItemViewModel.class.getCanonicalName();

    /**
     * Popup menu entries in display order; they are filled once by initializeActions and exposed
     * read-only through getPopupActions.
     */
    private final ObservableArrayList<PopupAction> actions = new ObservableArrayList<>();

    /**
     * Starts without a highlight; the constructor switches it to INFORMATION when
     * requiresFollowupHighlight holds.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);

    /**
     * Holds the same boolean as the item highlight, for views that only need a yes/no follow-up
     * flag.
     */
    private final BooleanViewModel followupHighlightViewModel = new BooleanViewModel(false);
    /**
     * Starts INVISIBLE and is filled and made visible only when both a follow-up organization and
     * a follow-up date exist.
     */
    private final LabelWidgetViewModel followupLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));

    /**
     * Starts GONE, so the layout reserves no space for it unless the model carries condition
     * causes.
     */
    private final LabelWidgetViewModel conditionCause = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    /**
     * Visibility of the mapping icon, fixed at construction from whether the activities mapping
     * has matched activities.
     */
    private final VisibilityAndEnablementViewModel editActivitiesMappingIconActionVisibleVM = new VisibilityAndEnablementViewModel();
    /**
     * This callback is created during field initialization, before the constructor body runs; that
     * works because the lambda only calls navigateToEditActivitiesMapping when clicked, and by
     * then healthConditionModel has been assigned.
     */
    private final ButtonViewModel editActivitiesMappingButtonViewModel = new ButtonViewModel(editActivitiesMappingCallback());
    /**
     * Never changed in this class, so the mapping button stays GONE unless another caller changes
     * it through its getter.
     */
    private final VisibilityAndEnablementViewModel editActivitiesMappingButtonVisibilityViewModel = new VisibilityAndEnablementViewModel(
        VisibilityAndEnablement.GONE);
    private final HealthConditionModel healthConditionModel;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final HealthConditionListActionModel actionModel;
    private final HealthProblemArea healthcareProblemArea;

    private final DialogService dialogService;

    private final HealthConditionListDataModel healthConditionListDataModel;

    private final UserAuthorizer userAuthorizer;

    private final UserContext userContext;
    private final CitizenContext citizenContext;

    private final ViewModelStorage viewModelStorage;

    private final ScrollToViewNotifier scrollToViewNotifier;

    /**
     * Value-set entry derived from the condition resource; it supplies the localized title, the
     * coding used for observation drill-down and early identifications, and the code checked when
     * opening the history.
     */
    final HealthConditionValueSet healthCondition;
    private final LabelWidgetViewModel healthConditionStringModel;
    private final DateViewModel creationDateModel;
    private final LabelWidgetViewModel severityStringModel;
    private final ExpandableTextViewModel severityExpandableTextViewModel;
    private final LabelWidgetViewModel professionalAssessmentStringModel;
    private final LabelWidgetViewModel causeStringModel;
    private final LabelWidgetViewModel wishStringModel;
    private final LabelWidgetViewModel expectedStringModel;
    private final ExpandableTextViewModel expectedSeverityExpandableTextViewModel;
    /**
     * Filled once in the constructor by ConditionUtil and exposed through
     * getDiagnosisReasonViewModel as observable items.
     */
    private final ObservableArrayList<DiagnosisReasonItemReadonlyViewModel> diagnosisReasonViewModel;

    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;

    private final TimestampWidgetViewModel timestampViewModel;
    /**
     * Card title: the localized condition name, followed by the recorded date in parentheses when
     * one exists.
     */
    private final LabelWidgetViewModel coditionCardNameStringViewModel;

    /**
     * currentDate is used only to decide the follow-up highlight, and showEarlyIdentifications
     * only to decide whether the early-identifications action is added. The health goal is
     * dereferenced without a null check, so the model must carry a CuraHealthGoal.
     */
    public HealthConditionListItemViewModel(HealthConditionModel healthConditionModel, HealthConditionListActionModel actionModel,
                                            HealthProblemArea healthcareProblemArea, ResourceManager resourceManager,
                                            NavigationService navigationService, Date currentDate, DialogService dialogService,
                                            HealthConditionListDataModel healthConditionListDataModel, UserAuthorizer userAuthorizer,
                                            UserContext userContext, CitizenContext citizenContext, boolean showEarlyIdentifications,
                                            ViewModelStorage viewModelStorage) {
        this.healthConditionModel = healthConditionModel;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.actionModel = actionModel;
        this.healthcareProblemArea = healthcareProblemArea;
        this.dialogService = dialogService;
        this.healthConditionListDataModel = healthConditionListDataModel;
        this.userAuthorizer = userAuthorizer;
        this.userContext = userContext;
        this.citizenContext = citizenContext;
        this.viewModelStorage = viewModelStorage;
        // Each item gets its own notifier, so the list can scroll to this specific entry.
        scrollToViewNotifier = new ScrollToViewNotifier();

        // The title, the card name and the codings come from this value-set lookup, while the
        // activities-mapping and add-activity paths read the name and code from
        // getClassification() instead.
        healthCondition = HealthConditionValueSet.getFromHealthCondition(healthConditionModel.getCuraHealthCondition());

        healthConditionStringModel = new LabelWidgetViewModel(healthCondition.getConditionForLocale());

        // Formats the recorded date as date-only; its display text is reused for the card-name
        // suffix below.
        creationDateModel = new DateViewModel(DateUtil.DATE_ONLY, healthConditionModel.getDateRecorded());
        severityStringModel = new LabelWidgetViewModel(healthConditionModel.getSeverity());
        // The severity text is held twice, as a plain label and as an expandable text, so views
        // can choose either widget; the expected-outcome description is handled the same way.
        severityExpandableTextViewModel = new ExpandableTextViewModel(healthConditionModel.getSeverity());
        professionalAssessmentStringModel = new LabelWidgetViewModel(healthConditionModel.getProfessionalAssessment());
        causeStringModel = new LabelWidgetViewModel(healthConditionModel.getCause());
        wishStringModel = new LabelWidgetViewModel(healthConditionModel.getCuraHealthGoal().getCitizenWish());
        expectedStringModel = new LabelWidgetViewModel(healthConditionModel.getCuraHealthGoal().getDescription());
        expectedSeverityExpandableTextViewModel = new ExpandableTextViewModel(healthConditionModel.getCuraHealthGoal().getDescription());
        diagnosisReasonViewModel = new ObservableArrayList<>();
        // The helper appends into the empty list created just above, so the list must exist before
        // this call.
        ConditionUtil.addDiagnosisReasonIfActive(healthConditionModel.getDiagnosisReasons(), resourceManager, diagnosisReasonViewModel);
        unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(healthConditionModel, resourceManager);

        // Computed once here, so an item created before the follow-up date passes keeps no
        // highlight until it is rebuilt with a later currentDate.
        boolean requiresFollowupHighlight = requiresFollowupHighlight(currentDate);
        highlightViewModel.setValue(requiresFollowupHighlight ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
        followupHighlightViewModel.setValue(requiresFollowupHighlight);
        timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(getHealthConditionModel().getTimestampDTO(), resourceManager);

        // Example: a title T with display text D gives "T (D)"; with no recorded date the suffix
        // is empty and the card shows just T.
        String conditionDateSuffix = healthConditionModel.getDateRecorded() != null ? " (" + creationDateModel.getDisplayText() + ")" : "";
        coditionCardNameStringViewModel = new LabelWidgetViewModel(healthCondition.getConditionForLocale() + conditionDateSuffix);

        // Runs after healthCondition is set, because the early-identifications action reads its
        // coding.
        initializeActions(showEarlyIdentifications);

        CuraOrganization followUpOrganizationResource = healthConditionModel.getFollowUpOrganizationResource();
        // Reads the model-level follow-up date, while the highlight reads the health goal's
        // follow-up date; both the organization and the date must be non-null, or the label stays
        // invisible.
        if (followUpOrganizationResource != null && healthConditionModel.getFollowupDate() != null) {
            // The date is formatted date-only and combined with the organization name through the
            // "simple_by_string_format" resource.
            followupLabelViewModel.setValueAndChangeVisibility(resourceManager.getResource("simple_by_string_format", DateUtil.DATE_ONLY.format(healthConditionModel.getFollowupDate()),
                followUpOrganizationResource.getName()));
        }

        // A non-null but empty collection still passes this check, so the label is set from
        // whatever text the helper returns for it.
        if (healthConditionModel.getConditionCauses() != null) {
            conditionCause.setValueAndChangeVisibility(ConditionUtil.getDisplayTextForConditionCauses(healthConditionModel.getConditionCauses(),
                resourceManager));
        }

        ConditionActivitiesMappingModel activitiesMappingModel = healthConditionModel.getActivitiesMappingModel();
        // Example: with no mapping model, or one with zero matched activities, the icon is
        // INVISIBLE, so it keeps its space in the layout; with one or more matched activities it
        // is VISIBLE_AND_ENABLED.
        editActivitiesMappingIconActionVisibleVM
            .setValue(activitiesMappingModel == null || activitiesMappingModel.getMatchedActivities().isEmpty() ? VisibilityAndEnablement.INVISIBLE
                : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    /**
     * Insertion order is menu order: eight actions, or nine when early identifications are shown,
     * in which case that action sits between the observation action and the follow-up actions.
     */
    private void initializeActions(boolean showEarlyIdentifications) {
        actions.add(new EditConditionAction());
        actions.add(new DeleteConditionAction());
        actions.add(new FinishConditionAction());
        actions.add(new AddActivityAction());
        actions.add(new EditConditionActivitiesMappingAction());
        actions.add(new ShowObservationForCondition());
        if (showEarlyIdentifications) {
            // Built with the current citizen reference and the condition coding at construction
            // time, so it targets the citizen that was current when the item was created.
            actions.add(new ShowEarlyIdentificationsForConditionAction(resourceManager, navigationService,
             citizenContext.getCurrentCitizenReference(), healthCondition.getCoding()));
        }
        actions.add(new RegisterFollowupAction());
        actions.add(new SeeFollowupsAction());
    }

    @Override
    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public CuraHealthCondition getHealthConditionResource() {
        return healthConditionModel.getCuraHealthCondition();
    }

    public CuraHealthGoal getHealthGoalResource() {
        return healthConditionModel.getCuraHealthGoal();
    }

    public Practitioner getUnfinishedByPractitioner() {
        return healthConditionModel.getUnfinishedBy();
    }

    public HealthConditionModel getHealthConditionModel() {
        return healthConditionModel;
    }

    @Override
    public LabelWidgetViewModel getConditionTitleLabelModel() {
        return healthConditionStringModel;
    }

    public LabelWidgetViewModel getSeverityStringModel() {
        return severityStringModel;
    }

    public ExpandableTextViewModel getSeverityExpandableTextViewModel() {
        return severityExpandableTextViewModel;
    }

    public ExpandableTextViewModel getExpectedSeverityExpandableTextViewModel() {
        return expectedSeverityExpandableTextViewModel;
    }

    public LabelWidgetViewModel getCauseStringModel() {
        return causeStringModel;
    }

    public ObservableItems<DiagnosisReasonItemReadonlyViewModel> getDiagnosisReasonViewModel() {
        // Returns the observable view of the list, so callers can observe it but cannot add to it
        // through this getter.
        return diagnosisReasonViewModel.getObservableItems();
    }

    public LabelWidgetViewModel getWishStringModel() {
        return wishStringModel;
    }

    public LabelWidgetViewModel getExpectedStringModel() {
        return expectedStringModel;
    }

    public LabelWidgetViewModel getProfessionalAssessmentStringModel() {
        return professionalAssessmentStringModel;
    }

    HealthProblemArea getHealthcareProblemArea() {
        return healthcareProblemArea;
    }

    public HealthConditionValueSet getHealthCondition() {
        return healthCondition;
    }

    @Override
    public ObservableItems<PopupAction> getPopupActions() {
        // Like the diagnosis reasons, the actions are handed out as observable items rather than
        // as the mutable list.
        return actions.getObservableItems();
    }

    @Override
    public boolean isDocumented() {
        return healthConditionModel.isDocumented();
    }

    @Override
    public DateViewModel getCreationDateModel() {
        return creationDateModel;
    }

    @Override
    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToViewNotifier;
    }

    public VisibilityAndEnablementViewModel getEditActivitiesMappingIconActionVisibleVM() {
        return editActivitiesMappingIconActionVisibleVM;
    }

    public VisibilityAndEnablementViewModel getEditActivitiesMappingButtonVisibilityVM() {
        return editActivitiesMappingButtonVisibilityViewModel;
    }

    public ButtonViewModel getEditActivitiesMappingButtonViewModel() {
        return editActivitiesMappingButtonViewModel;
    }

    @Override
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    @Override
    public boolean isShowingItem(IdDt id) {
        // Matches on the id of the underlying condition resource, so the list can find the item
        // for a given resource id, for example to scroll to it.
        return FHIRResourceHelper.hasId(healthConditionModel.getCuraHealthCondition(), id);
    }

    public boolean isUnfinished() {
        return healthConditionModel.isUnfinished();
    }

    /**
     * True only for documented conditions whose health goal has no follow-up date or whose date
     * has passed. Example: a follow-up date one day before currentDate gives after() = true, so
     * the item is highlighted; a follow-up date equal to currentDate gives after() = false, so it
     * is not. An undocumented condition is never highlighted.
     */
    private boolean requiresFollowupHighlight(Date currentDate) {
        Date followupDate = healthConditionModel.getCuraHealthGoal().getFollowupDate();
        return healthConditionModel.isDocumented() && (followupDate == null || currentDate.after(followupDate));
    }

    @Override
    public BooleanViewModel getFollowupHighlightViewModel() {
        return followupHighlightViewModel;
    }

    @Override
    public LabelWidgetViewModel getFollowupLabelWidgetViewModel() {
        return followupLabelViewModel;
    }

    public LabelWidgetViewModel getConditionCause() {
        return conditionCause;
    }

    /**
     * Shared by the icon button callback and the popup action. The model's activities-mapping
     * object is dereferenced directly, so a mapping model must exist when this runs.
     */
    private void navigateToEditActivitiesMapping() {
        ConditionActivitiesMappingModel activitiesMappingModel = healthConditionModel.getActivitiesMappingModel();
        // Sets the condition name on the mapping model itself before storing it, so the target
        // screen can show the name from the stored object alone.
        activitiesMappingModel.setConditionName(healthConditionModel.getClassification().getConditionForLocale());
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM,
            activitiesMappingModel);
        // The read-only mapping screen gets the storage pointer together with
        // HEALTH_CONDITION_LIST.
        HealthConditionActivitiesMappingReadOnlyNavigationParameter parameter = new HealthConditionActivitiesMappingReadOnlyNavigationParameter(
            pointer, NavigationNameValue.HEALTH_CONDITION_LIST);

        navigationService.navigateTo(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING,
            parameter);
    }

    @Override
    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    public LabelWidgetViewModel getCoditionCardNameStringViewModel() {
        return coditionCardNameStringViewModel;
    }

    /**
     * Opens the condition read-only and sets the citizen-context page showing
     * ClinicalImpressionPageViewModel as the target to navigate to afterwards, unlike the history
     * callback, which targets the condition list.
     */
    public void showConditionFromCard() {
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, healthConditionModel);
        HealthConditionReadonlyNavigationParameter parameter = new HealthConditionReadonlyNavigationParameter(pointer);
        parameter
            .setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
        navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION, parameter);
    }

    private ButtonViewModelCallback editActivitiesMappingCallback() {
        return () -> navigateToEditActivitiesMapping();
    }

    @Override
    public ButtonViewModel getViewConditionHistoryButtonModel() {
        // A new button model and callback are created on every call, so each caller gets its own
        // instance.
        return new ButtonViewModel(new ViewConditionHistoryButtonCallback());
    }

    /**
     * Both branches store the same condition model under the shared key. They differ only in the
     * parameter type, never-editable or read-only, and in the list name passed along.
     */
    class ViewConditionHistoryButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            // Closed conditions and those with code I12.5 are opened as never editable
            if (healthConditionModel.isClosed() || healthCondition.getCode().equals("I12.5")) {

                // The never-editable parameter is given HEALTH_CONDITION_HISTORY_LIST together
                // with the pointer.
                StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, healthConditionModel);
                HealthConditionNeverEditableNavigationParameter parameter = new HealthConditionNeverEditableNavigationParameter(
                    NavigationNameValue.HEALTH_CONDITION_HISTORY_LIST, pointer);

                navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION,
                    parameter);
            } else {
                StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, healthConditionModel);
                HealthConditionReadonlyNavigationParameter parameter = new HealthConditionReadonlyNavigationParameter(pointer);
                // The read-only parameter targets the condition list as the screen to go to
                // afterwards.
                parameter.setNavigateToAfter(NavigationNameValue.HEALTH_CONDITION_LIST);
                navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION, parameter);
            }
        }
    }

    /**
     * Opens the dynamic observation drill-down filtered by this condition's coding and recorded
     * date.
     */
    class ShowObservationForCondition extends DefaultPopupAction {

        ShowObservationForCondition() {
            super(resourceManager.getResource("dynamic_observation_show_for_condition"));
        }

        @Override
        public void execute() {
            Coding coding = healthCondition.getCoding();
            // The recorded date may be null; it is passed on unchanged.
            Date dateRecorded = healthConditionModel.getDateRecorded();
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                new DynamicObservationDrillDownConditionNavigationParameter(coding, dateRecorded));
        }
    }

    /**
     * Lists the follow-ups registered for this condition, identified by both the health goal id
     * and the condition id.
     */
    final class SeeFollowupsAction extends DefaultPopupAction {
        SeeFollowupsAction() {
            super(resourceManager.getResource("see_followups_action_title"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS,
                new SeeFollowupsNavigationParameter(healthConditionModel.getCuraHealthGoal().getId(),
                    healthConditionModel.getCuraHealthCondition().getId(), FollowupItemType.HEALTH_CONDITION,
                    NavigationNameValue.HEALTH_CONDITION_LIST));
        }

        @Override
        public boolean isEnable() {
            // Needs structured follow-up for conditions to be configured for the user and a
            // non-null condition on the model.
            return ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext) && healthConditionModel.isConditionNotNull();
        }
    }

    /**
     * Registers a follow-up covering two items, the health goal and the condition, in that order.
     */
    final class RegisterFollowupAction extends DefaultPopupAction {

        RegisterFollowupAction() {
            super(resourceManager.getResource("register_followup_action_title"));
        }

        @Override
        public void execute() {
            List<IdDt> itemIds = Arrays.asList(healthConditionModel.getCuraHealthGoal().getId(),
                healthConditionModel.getCuraHealthCondition().getId());

            navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterFollowupNavigationParameter(itemIds,
                FollowupItemType.HEALTH_CONDITION, NavigationNameValue.HEALTH_CONDITION_LIST));
        }

        @Override
        public boolean isEnable() {
            // Same configuration check as viewing follow-ups, but registering requires a
            // documented condition rather than only a non-null one.
            return ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext) && healthConditionModel.isDocumented();
        }
    }

    class FinishConditionAction extends DefaultPopupAction {
        FinishConditionAction() {
            super(resourceManager.getResource("health_condition_close_confirmation_title"));
        }

        @Override
        public void execute() {
            // The callback passed last is what finishes the condition; it hands this whole item,
            // not only the model, to the action model.
            dialogService.showConfirmation("health_condition_close_confirmation_message", "health_condition_close_confirmation_title",
                "finish_imperative", "cancel_meaning_do_nothing",
                () -> actionModel.finishHealthCondition(HealthConditionListItemViewModel.this));
        }

        @Override
        public boolean isEnable() {
            // Only documented conditions without unfinished documentation can be finished.
            return healthConditionModel.isDocumented() && !healthConditionModel.isUnfinished();
        }
    }

    /**
     * Menu counterpart of the mapping icon; it is enabled whenever the model has a condition,
     * regardless of the icon's visibility.
     */
    protected class EditConditionActivitiesMappingAction extends DefaultPopupAction {

        EditConditionActivitiesMappingAction() {
            super(resourceManager.getResource("condition_activities_mapping"));
        }

        @Override
        public void execute() {
            navigateToEditActivitiesMapping();
        }

        @Override
        public boolean isEnable() {
            return healthConditionModel.isConditionNotNull();
        }
    }

    class EditConditionAction extends DefaultPopupAction {
        EditConditionAction() {
            super(resourceManager.getResource("edit_imperative"));
        }

        @Override
        public void execute() {
            // Storing first is required, because the edit screen receives only the pointer, not
            // the model itself.
            StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM,
                healthConditionModel);
            HealthConditionEditNavigationParameter parameter = new HealthConditionEditNavigationParameter(pointer);
            // The back parameter carries the list's current collapse/expand state, so the list can
            // restore it when it is reopened after the edit.
            HealthConditionListNavigationParameter listParameter = new HealthConditionListNavigationParameter(null,
                healthConditionListDataModel.getCollapseExpandStateModel());
            NavigationTarget target = new NavigationTarget(NavigationNameValue.HEALTH_CONDITION_LIST);
            target.setNavigateBackParameter(listParameter);
            parameter.setNavigateToAfter(target);

            navigationService.navigateTo(NavigationNameValue.EDIT_HEALTH_CONDITION, parameter);
        }

        @Override
        public boolean isEnable() {
            // Editing is blocked for closed and for expired conditions.
            return !healthConditionModel.isClosed() && !healthConditionModel.isExpired();
        }
    }

    class DeleteConditionAction extends DefaultPopupAction {
        DeleteConditionAction() {
            super(resourceManager.getResource("health_condition_delete_confirmation_title"));
        }

        @Override
        public void execute() {
            // Deletion is refused while any activity is mapped to the condition.
            ConditionActivitiesMappingModel activitiesMappingModel = healthConditionModel.getActivitiesMappingModel();
            // Example: a mapping with two matched activities makes empty false, so only an
            // information dialog appears; with no mapping model or zero matches, the delete
            // confirmation appears instead.
            boolean empty = activitiesMappingModel == null || activitiesMappingModel.getMatchedActivities().isEmpty();
            if (!empty) {
                dialogService.showInformationWithResources("health_condition_mapping_activity_message",
                    "health_condition_mapping_activity_title", "ok_button");
            } else {
                dialogService.showConfirmation("health_condition_delete_confirmation_message", "health_condition_delete_confirmation_title",
                    "delete_imperative", "cancel_meaning_do_nothing",
                    () -> actionModel.deleteHealthCondition(HealthConditionListItemViewModel.this));
            }
        }

        @Override
        public boolean isEnable() {
            // Requires the DeleteCondition permission and an open condition; unlike edit, an
            // expired condition can still be deleted.
            return userAuthorizer.hasPermission(CuraPermissions.DeleteCondition) && !healthConditionModel.isClosed();
        }
    }

    class AddActivityAction extends DefaultPopupAction {
        AddActivityAction() {
            super(resourceManager.getResource("add_activity"));
        }

        @Override
        public void execute() {
            // Opens the activity browser for a result, prefilled with this condition's id, code
            // and name as the resource to map the new activity to; ADD_ACTIVITY_FROM_CONDITION_SUCCESS is
            // the request code passed with it.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITIES_BROWSER),
                OpenActivityBrowserNavigationParameter.openFromResourceToMap(NavigationNameValue.HEALTH_CONDITION_LIST,
                    ResourceForActivityBrowserDTO.mapForCondition(healthConditionModel.getCuraHealthCondition().getId(),
                        healthConditionModel.getClassification().getCode(), healthConditionModel.getClassification().getConditionForLocale(),
                        ConditionTypeEnum.HEALTH_CONDITION), false),
                AssessmentConditionsPopupActions.ADD_ACTIVITY_FROM_CONDITION_SUCCESS);
        }

        @Override
        public boolean isEnable() {
            // Requires the GrantActivities permission, and the condition must be neither closed
            // nor expired.
            return userAuthorizer.hasPermission(CuraPermissions.GrantActivities) && !healthConditionModel.isClosed()
                && !healthConditionModel.isExpired();
        }
    }
}
