/*
 * Builds the display state for one functional-condition entry in a list and the actions a user can
 * run on it. The constructor reads a FunctioningConditionModel once and copies its values into
 * labels, evaluation models, highlight flags and visibility models, which the getters then expose;
 * nothing else in this class refreshes them. Popup actions and button callbacks, written as inner
 * classes, read the same shared model for their isEnable checks. Their execute methods either
 * change the model and save it through the action model, or store it in ViewModelStorage under one
 * class-wide fragment key and navigate to an edit, read-only, history, follow-up, activity or
 * observation screen. A nested comparator orders items by condition classification.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.activities.activitybrowser.OpenActivityBrowserNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActions;
import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.ShowEarlyIdentificationsForConditionAction;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionActivitiesMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionNeverEditableNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningConditionReadonlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListActionModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.ImpactEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SelfEvaluationViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel.evaluation.SeverityEvaluationViewModel;
import com.privivio.cura.client.component.diagnosis.read.DiagnosisReasonItemReadonlyViewModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownConditionNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.filesystem.StoragePointer;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ConditionActivitiesMappingModel;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.PositiveAction;
import com.privivio.cura.client.core.util.ScrollToViewNotifier;
import com.privivio.cura.client.core.util.viewmodel.BooleanViewModel;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightViewModel;
import com.privivio.cura.client.core.util.viewmodel.UnfinishedDocumentationViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class FunctioningConditionListItemViewModel implements ConditionCompactViewModel {

    /**
     * The key is the class's canonical name, so every storage call from every instance of this
     * class uses the same fragment key for the model it hands to the next screen.
     */
    private static final String FRAGMENT_KEY_LIST_ITEM = FunctioningConditionListItemViewModel.class.getCanonicalName();
    /**
     * Filled once by initializeActions from the constructor; the order of the adds is the order of
     * the list exposed by getPopupActions.
     */
    private final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();
    /**
     * The highlight starts at NO_HIGHLIGHT and is changed only in the constructor, and only when
     * the condition has a goal.
     */
    private final ItemHighlightViewModel highlightViewModel = new ItemHighlightViewModel(ItemHighlightType.NO_HIGHLIGHT);
    private final BooleanViewModel followupHighlightViewModel = new BooleanViewModel(false);
    /**
     * Starts INVISIBLE; it becomes visible only when the constructor finds both a follow-up
     * performer and a follow-up date.
     */
    private final LabelWidgetViewModel followupLabelViewModel = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.INVISIBLE));
    /**
     * Starts GONE and is filled and shown only when the model has condition causes.
     */
    private final LabelWidgetViewModel conditionCause = new LabelWidgetViewModel(new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));
    private final ResourceManager resourceManager;
    private final DialogService dialogService;
    private final FunctioningConditionModel functioningConditionModel;
    private final NavigationService navigationService;
    private final CitizenContext citizenContext;
    private final FunctioningConditionListActionModel actionModel;
    private final UserContext userContext;
    private final UserAuthorizer userAuthorizer;
    private final ViewModelStorage viewModelStorage;
    private final FunctioningConditionTitleViewModel functioningConditionTitleViewModel;
    private final SelfEvaluationViewModel selfEvaluationViewModel;
    private final SeverityEvaluationViewModel severityEvaluationViewModel;
    private final ImpactEvaluationViewModel impactEvaluationViewModel;
    private final LabelWidgetViewModel notesStringModel;
    private final LabelWidgetViewModel causeOfConditionStringModel;
    private final ObservableArrayList<DiagnosisReasonItemReadonlyViewModel> diagnosisReasonViewModel;
    private final LabelWidgetViewModel assessedDateModel;
    private final LabelWidgetViewModel coditionCardNameStringViewModel;
    private final LabelWidgetViewModel citizenWishGoalStringModel;
    private final SeverityEvaluationViewModel targetSeverityEvaluationViewModel;
    private final UnfinishedDocumentationViewModel unfinishedDocumentationViewModel;
    private final ScrollToViewNotifier scrollToConditionNotifier;
    private final TimestampWidgetViewModel timestampViewModel;
    private final VisibilityAndEnablementViewModel formVisibilityViewModel;
    /**
     * Set at the end of the constructor from the activities mapping model and the not-relevant
     * flag.
     */
    private final VisibilityAndEnablementViewModel editActivitiesMappingIconActionVisibleVM = new VisibilityAndEnablementViewModel();
    /**
     * The field initializer runs before the constructor body, but the callback reads the model
     * only when clicked, after construction has finished.
     */
    private final ButtonViewModel editActivitiesMappingButtonViewModel = new ButtonViewModel(editActivitiesMappingCallback());
    /**
     * Starts GONE; nothing in this class changes it.
     */
    private final VisibilityAndEnablementViewModel editActivitiesMappingButtonVisibilityViewModel = new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE);

    /**
     * serverTime is the reference "now" for the follow-up highlight;
     * showEarlyIdentificationsForCondition decides whether that extra popup action is added.
     */
    public FunctioningConditionListItemViewModel(FunctioningConditionModel functioningConditionModel, NavigationService navigationService, ResourceManager resourceManager, DialogService dialogService, CitizenContext citizenContext, FunctioningConditionListActionModel actionModel, UserContext userContext, Date serverTime, boolean showEarlyIdentificationsForCondition, UserAuthorizer userAuthorizer, ViewModelStorage viewModelStorage) {
        this.resourceManager = resourceManager;
        this.dialogService = dialogService;
        this.functioningConditionModel = functioningConditionModel;
        this.navigationService = navigationService;
        this.citizenContext = citizenContext;
        this.actionModel = actionModel;
        this.userContext = userContext;
        this.userAuthorizer = userAuthorizer;
        this.viewModelStorage = viewModelStorage;
        this.functioningConditionTitleViewModel = new FunctioningConditionTitleViewModel();
        // The title view model derives its label from the whole condition model, not from a single
        // field.
        functioningConditionTitleViewModel.setConditionTitle(functioningConditionModel);
        this.selfEvaluationViewModel = new SelfEvaluationViewModel(functioningConditionModel.getSelfAssessment());
        this.severityEvaluationViewModel = new SeverityEvaluationViewModel(functioningConditionModel.getSeverity(), resourceManager);
        this.impactEvaluationViewModel = new ImpactEvaluationViewModel(functioningConditionModel.getImpact());
        this.notesStringModel = new LabelWidgetViewModel(functioningConditionModel.getNotes());
        this.causeOfConditionStringModel = new LabelWidgetViewModel(functioningConditionModel.getCauseOfCondition());
        this.diagnosisReasonViewModel = new ObservableArrayList<>();
        // ConditionUtil decides which of the model's diagnosis reasons become read-only items in
        // this list.
        ConditionUtil.addDiagnosisReasonIfActive(functioningConditionModel.getDiagnosisReasons(), resourceManager, this.diagnosisReasonViewModel);

        // With a recorded assessment date the label holds it formatted with DateUtil.DATE_ONLY;
        // without one it is an empty label.
        this.assessedDateModel = (functioningConditionModel.getAssessedRecorded() != null) ? new LabelWidgetViewModel(DateUtil.DATE_ONLY.format(functioningConditionModel.getAssessedRecorded())) : new LabelWidgetViewModel();

        // The card name is the localized condition text plus the formatted date in parentheses: if
        // the text is "Walking" and the date label reads D, the result is "Walking (D)"; with no
        // recorded date it is just "Walking".
        String suffix = functioningConditionModel.getAssessedRecorded() != null ? " (" + assessedDateModel.getValue() + ")" : "";
        this.coditionCardNameStringViewModel = new LabelWidgetViewModel(functioningConditionModel.getConditionClassification().getConditionForLocale() + suffix);

        // Goal-related state (citizen wish, target severity, follow-up highlight and label) is
        // only filled when the model has a goal.
        if (functioningConditionModel.hasGoal()) {
            this.citizenWishGoalStringModel = new LabelWidgetViewModel(functioningConditionModel.getCitizenWish());
            this.targetSeverityEvaluationViewModel = new SeverityEvaluationViewModel(functioningConditionModel.getTargetSeverity(), resourceManager);
            // Uses the server time passed in, so the highlight decision follows the server clock
            // rather than the device clock.
            boolean shouldHighlightFollowup = requiresFollowupHighlight(serverTime);
            highlightViewModel.setValue(shouldHighlightFollowup ? ItemHighlightType.INFORMATION : ItemHighlightType.NO_HIGHLIGHT);
            followupHighlightViewModel.setValue(shouldHighlightFollowup);

            CuraOrganization followupPerformer = functioningConditionModel.getFollowUpOrganizationResource();
            // Both the performer and the follow-up date are needed; if either is missing the
            // follow-up label keeps its INVISIBLE state.
            if (followupPerformer != null && functioningConditionModel.getFollowupDate() != null) {
                // The "simple_by_string_format" resource is filled with the formatted follow-up
                // date and the performer's name, in that order.
                followupLabelViewModel.setValueAndChangeVisibility(resourceManager.getResource("simple_by_string_format", DateUtil.DATE_ONLY.format(functioningConditionModel.getFollowupDate()), followupPerformer.getName()));
            }
        } else {
            // Without a goal the wish label is empty, the target severity uses the resource-only
            // constructor, and both highlights keep their initial "off" values.
            this.citizenWishGoalStringModel = new LabelWidgetViewModel();
            this.targetSeverityEvaluationViewModel = new SeverityEvaluationViewModel(resourceManager);
        }

        this.unfinishedDocumentationViewModel = UnfinishedDocumentationViewModel.createIconAndUserModel(functioningConditionModel, resourceManager);
        this.scrollToConditionNotifier = new ScrollToViewNotifier();
        // Read once and reused below for the timestamp, form visibility and mapping icon
        // decisions.
        boolean notRelevant = functioningConditionModel.isNotRelevant();
        this.timestampViewModel = TimestampWidgetViewModel.createFromTimestampModel(getFunctioningConditionModel().getTimestampDTO(), resourceManager);
        // A not-relevant condition keeps its timestamp visible but disabled; a missing condition
        // hides it; otherwise it keeps the state createFromTimestampModel gave it.
        if (notRelevant) {
            timestampViewModel.setVisibleAndDisabled();
        } else if (!functioningConditionModel.isConditionNotNull()) {
            timestampViewModel.setGone();
        }

        // Must run after resourceManager, navigationService, citizenContext and
        // functioningConditionModel are assigned, because the action constructors call
        // resourceManager.getResource and the early-identification action reads the citizen and
        // classification.
        initializeActions(showEarlyIdentificationsForCondition);

        // The form is shown only when a condition exists and is not marked not relevant; in every
        // other case it is GONE.
        this.formVisibilityViewModel = new VisibilityAndEnablementViewModel(functioningConditionModel.isConditionNotNull() && !notRelevant ? VisibilityAndEnablement.VISIBLE_AND_ENABLED : VisibilityAndEnablement.GONE);

        // Null causes leave the cause label GONE; otherwise ConditionUtil builds the display text
        // and the label becomes visible.
        if (functioningConditionModel.getConditionCauses() != null) {
            conditionCause.setValueAndChangeVisibility(ConditionUtil.getDisplayTextForConditionCauses(functioningConditionModel.getConditionCauses(), resourceManager));
        }
        ConditionActivitiesMappingModel mappingModel = functioningConditionModel.getActivitiesMappingModel();
        // The icon is shown only when a mapping model exists, it has at least one matched activity
        // and the condition is relevant; any of the three failing makes it INVISIBLE.
        editActivitiesMappingIconActionVisibleVM.setValue(mappingModel == null || mappingModel.getMatchedActivities().isEmpty() || notRelevant ? VisibilityAndEnablement.INVISIBLE : VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    }

    /**
     * Actions are added in a fixed order; the optional early-identification action, when added,
     * sits between the observation action and the two follow-up actions.
     */
    private void initializeActions(boolean showEarlyIdentificationsForCondition) {
        popupActions.add(new EditEvaluationAction(this));
        popupActions.add(new CreateEvaluationAction(this));
        popupActions.add(new MarkAsNotRelevantAction());
        popupActions.add(new FinishCondition());
        popupActions.add(new AddActivityAction());
        popupActions.add(new EditConditionActivitiesMappingAction());
        popupActions.add(new ShowObservationForCondition());
        if (showEarlyIdentificationsForCondition) {
            popupActions.add(new ShowEarlyIdentificationsForConditionAction(resourceManager, navigationService, citizenContext.getCurrentCitizenReference(), functioningConditionModel.getConditionClassification().getCoding()));
        }
        popupActions.add(new RegisterFollowupAction());
        popupActions.add(new SeeFollowupsAction());
    }

    /**
     * Stores the model under the shared key and opens the edit screen with an edit parameter;
     * after editing, navigation returns to the functioning condition list.
     */
    private void navigateToEdit() {
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, functioningConditionModel);
        FunctioningConditionEditNavigationParameter parameter = new FunctioningConditionEditNavigationParameter(pointer);
        parameter.setNavigateToAfter(NavigationNameValue.FUNCTIONING_CONDITION_LIST);
        navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, parameter);
    }

    /**
     * Opens the same EDIT_FUNCTIONING_CONDITION target as navigateToEdit; only the parameter type
     * differs, so the create parameter is what tells the screen to start a new evaluation.
     */
    private void navigateToCreate() {
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, functioningConditionModel);
        FunctioningConditionCreateNavigationParameter parameter = new FunctioningConditionCreateNavigationParameter(pointer);
        parameter.setNavigateToAfter(NavigationNameValue.FUNCTIONING_CONDITION_LIST);
        navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, parameter);
    }

    @Override
    public LabelWidgetViewModel getConditionTitleLabelModel() {
        return functioningConditionTitleViewModel.getConditionTitleModel();
    }

    @Override
    public UnfinishedDocumentationViewModel getUnfinishedDocumentationViewModel() {
        return unfinishedDocumentationViewModel;
    }

    public LabelWidgetViewModel getCoditionCardNameStringViewModel() {
        return coditionCardNameStringViewModel;
    }

    @Override
    public ItemHighlightViewModel getHighlightViewModel() {
        return highlightViewModel;
    }

    public BooleanViewModel getFollowupHighlightViewModel() {
        return followupHighlightViewModel;
    }

    public LabelWidgetViewModel getNotesViewModel() {
        return notesStringModel;
    }

    public FunctioningConditionModel getFunctioningConditionModel() {
        return functioningConditionModel;
    }

    public VisibilityAndEnablementViewModel getFormVisibilityViewModel() {
        return formVisibilityViewModel;
    }

    /**
     * Returns false when there is no underlying condition; otherwise only the id parts are
     * compared, so ids that differ just in other parts still match. The id argument must not be
     * null.
     */
    @Override
    public boolean isShowingItem(IdDt id) {
        if (!functioningConditionModel.isConditionNotNull()) {
            return false;
        }

        return Objects.equals(id.getIdPart(), functioningConditionModel.getFunctioningCondition().getId().getIdPart());
    }

    /**
     * Marks a condition that has not been created yet as not relevant and saves it through the
     * action model.
     */
    private class MarkAsNotRelevantAction extends DefaultPopupAction {

        public MarkAsNotRelevantAction() {
            super(resourceManager.getResource("functional_ability_mark_as_not_relevant"));
        }

        @Override
        public void execute() {
            // The current citizen is passed so the model can attach the new not-relevant record to
            // that citizen before the save.
            functioningConditionModel.markAsNotRelevant(citizenContext.getCurrentCitizen());
            actionModel.saveFunctioningCondition(functioningConditionModel);
        }

        /**
         * Enabled only while no condition exists and the item is not already marked not relevant.
         */
        @Override
        public boolean isEnable() {
            return !functioningConditionModel.isConditionNotNull() && !functioningConditionModel.isNotRelevant();
        }

    }

    /**
     * Starts a new evaluation through the outer item's navigateToCreate.
     */
    class CreateEvaluationAction extends DefaultPopupAction {

        FunctioningConditionListItemViewModel itemViewModel;

        public CreateEvaluationAction(FunctioningConditionListItemViewModel itemViewModel) {
            super(resourceManager.getResource("functional_ability_create"));
            this.itemViewModel = itemViewModel;
        }

        @Override
        public void execute() {
            itemViewModel.navigateToCreate();
        }

        /**
         * Enabled only when the model is not relevant and has no abatement date.
         */
        @Override
        public boolean isEnable() {
            return !functioningConditionModel.isRelevant() && functioningConditionModel.getAbatementDateTime() == null;
        }
    }

    /**
     * Opens the existing evaluation for editing; enabled only when the model reports it is
     * documented.
     */
    class EditEvaluationAction extends DefaultPopupAction {

        FunctioningConditionListItemViewModel itemViewModel;

        public EditEvaluationAction(FunctioningConditionListItemViewModel itemViewModel) {
            super(resourceManager.getResource("edit_imperative"));
            this.itemViewModel = itemViewModel;
        }

        @Override
        public void execute() {
            itemViewModel.navigateToEdit();
        }

        @Override
        public boolean isEnable() {
            return functioningConditionModel.isDocumented();
        }
    }

    @Override
    public ObservableItems<PopupAction> getPopupActions() {
        return popupActions.getObservableItems();
    }

    public SelfEvaluationViewModel getSelfEvaluationViewModel() {
        return selfEvaluationViewModel;
    }

    public SeverityEvaluationViewModel getSeverityEvaluationViewModel() {
        return severityEvaluationViewModel;
    }

    public SeverityEvaluationViewModel getTargetSeverityEvaluationViewModel() {
        return targetSeverityEvaluationViewModel;
    }

    public ImpactEvaluationViewModel getImpactEvaluationViewModel() {
        return impactEvaluationViewModel;
    }

    public FunctionalAbilityConditionValueSet getClassification() {
        return functioningConditionModel.getConditionClassification();
    }

    public LabelWidgetViewModel getAssessedDateModel() {
        return assessedDateModel;
    }

    @Override
    public ScrollToViewNotifier getScrollToViewNotifier() {
        return scrollToConditionNotifier;
    }

    public LabelWidgetViewModel getCitizenWishGoalStringModel() {
        return citizenWishGoalStringModel;
    }

    public LabelWidgetViewModel getCauseOfConditionStringModel() {
        return causeOfConditionStringModel;
    }

    public ObservableItems<DiagnosisReasonItemReadonlyViewModel> getDiagnosisReasonViewModel() {
        return diagnosisReasonViewModel.getObservableItems();
    }

    public VisibilityAndEnablementViewModel getEditActivitiesMappingIconActionVisibleVM() {
        return editActivitiesMappingIconActionVisibleVM;
    }

    public ButtonViewModel getEditActivitiesMappingButtonViewModel() {
        return editActivitiesMappingButtonViewModel;
    }

    public VisibilityAndEnablementViewModel getEditActivitiesMappingButtonVisibilityVM() {
        return editActivitiesMappingButtonVisibilityViewModel;
    }

    /**
     * Delegates to the classification's compareTo, so two items with the same classification
     * compare as equal.
     */
    public static class FunctionalAbilityItemViewModelComparator implements Comparator<FunctioningConditionListItemViewModel> {

        @Override
        public int compare(FunctioningConditionListItemViewModel o1, FunctioningConditionListItemViewModel o2) {
            return o1.getFunctioningConditionModel().getConditionClassification().compareTo(o2.getFunctioningConditionModel().getConditionClassification());
        }
    }

    /**
     * True only for a documented condition whose follow-up date is missing or strictly before now;
     * for example a documented condition with no follow-up date is highlighted, one whose date
     * equals now is not, and an undocumented one never is.
     */
    private boolean requiresFollowupHighlight(Date now) {
        return functioningConditionModel.isDocumented() && (functioningConditionModel.getFollowupDate() == null || now.after(functioningConditionModel.getFollowupDate()));
    }

    public LabelWidgetViewModel getFollowupLabelWidgetViewModel() {
        return followupLabelViewModel;
    }

    @Override
    public boolean isDocumented() {
        return functioningConditionModel.isDocumented();
    }

    public boolean isActive() {
        return functioningConditionModel.isActive();
    }

    /**
     * Expects getActivitiesMappingModel to return a model here; the localized condition name is
     * written onto that shared model before it is stored and the mapping screen opens, returning
     * to the condition list.
     */
    private void navigateToEditActivitiesMapping() {
        ConditionActivitiesMappingModel model = functioningConditionModel.getActivitiesMappingModel();
        model.setConditionName(functioningConditionModel.getConditionClassification().getConditionForLocale());
        StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, model);
        FunctioningConditionActivitiesMappingReadOnlyNavigationParameter navigationParameter = new FunctioningConditionActivitiesMappingReadOnlyNavigationParameter(pointer, NavigationNameValue.FUNCTIONING_CONDITION_LIST);
        navigationService.navigateTo(NavigationNameValue.CONDITION_ACTIVITIES_MAPPING, navigationParameter);
    }

    private ButtonViewModelCallback editActivitiesMappingCallback() {
        return new ButtonViewModelCallback() {
            @Override
            public void onClick() {
                navigateToEditActivitiesMapping();
            }
        };
    }

    public LabelWidgetViewModel getConditionCause() {
        return conditionCause;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    /**
     * Creates a new ButtonViewModel with a fresh callback on every call instead of keeping one in
     * a field.
     */
    @Override
    public ButtonViewModel getViewConditionHistoryButtonModel() {
        return new ButtonViewModel(new ViewConditionHistoryButtonCallback());
    }

    /**
     * Opens the condition read-only from the card and, when done, returns to the citizen context
     * page showing ClinicalImpressionPageViewModel rather than to the condition list.
     */
    public void showConditionFromCard() {
            StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, functioningConditionModel);
            FunctioningConditionReadonlyNavigationParameter parameter = new FunctioningConditionReadonlyNavigationParameter(pointer);
            parameter.setNavigateToAfter(new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
            navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, parameter);
    }

    /**
     * Chooses the screen from the model's state: create when there is no condition yet, a
     * never-editable view returning to the history list when the condition is closed, and a
     * read-only view returning to the condition list otherwise.
     */
    class ViewConditionHistoryButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            if (!functioningConditionModel.isConditionNotNull()) {
                navigateToCreate();
            } else if (functioningConditionModel.isClosed()){
                StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, functioningConditionModel);
                FunctioningConditionNeverEditableNavigationParameter parameter = new FunctioningConditionNeverEditableNavigationParameter(pointer, NavigationNameValue.FUNCTIONING_CONDITION_HISTORY_LIST);
                navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, parameter);
            } else {
                StoragePointer pointer = viewModelStorage.storeWithFragmentOverwrite(FRAGMENT_KEY_LIST_ITEM, functioningConditionModel);
                FunctioningConditionReadonlyNavigationParameter parameter = new FunctioningConditionReadonlyNavigationParameter(pointer);
                parameter.setNavigateToAfter(NavigationNameValue.FUNCTIONING_CONDITION_LIST);
                navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONING_CONDITION, parameter);
            }

        }
    }

    /**
     * Finishes a documented condition after the user confirms it in a dialog.
     */
    private class FinishCondition extends DefaultPopupAction {
        public FinishCondition() {
            super(resourceManager.getResource("functional_condition_finish"));
        }

        @Override
        public void execute() {
            // Only the positive action changes the model; cancelling the dialog leaves the model
            // unsaved and unchanged.
            dialogService.showConfirmation("functional_condition_finish_confirmation_message",
                    "functional_condition_finish_confirmation_title",
                    "finish_imperative", "cancel_meaning_do_nothing", new PositiveAction() {
                        @Override
                        public void execute() {
                            // finishCondition changes the model first, and the save then sends the
                            // changed model through the action model.
                            functioningConditionModel.finishCondition();
                            actionModel.saveFunctioningCondition(functioningConditionModel);
                        }
                    });
        }

        /**
         * Enabled only for documented conditions that are not unfinished.
         */
        @Override
        public boolean isEnable() {
            return functioningConditionModel.isDocumented() && !functioningConditionModel.isUnfinished();
        }
    }

    /**
     * Opens follow-up registration for both the goal and the condition.
     */
    final class RegisterFollowupAction extends DefaultPopupAction {

        public RegisterFollowupAction() {
            super(resourceManager.getResource("register_followup_action_title"));
        }

        @Override
        public void execute() {
            // Passes the goal id first, then the condition id; both the goal and the condition are
            // read from the model here.
            List<IdDt> ids = Arrays.asList(functioningConditionModel.getFunctioningGoal().getId(), functioningConditionModel.getFunctioningCondition().getId());
            navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterFollowupNavigationParameter(ids, FollowupItemType.FUNCTIONAL_CONDITION, NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        }

        @Override
        public boolean isEnable() {
            // Requires structured follow-up for conditions to be configured for the user context
            // and a documented condition.
            return ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext) && functioningConditionModel.isDocumented();
        }

    }

    /**
     * Opens the follow-up list for this condition's goal and condition ids, returning to the
     * condition list.
     */
    final class SeeFollowupsAction extends DefaultPopupAction {

        public SeeFollowupsAction() {
            super(resourceManager.getResource("see_followups_action_title"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS, new SeeFollowupsNavigationParameter(functioningConditionModel.getFunctioningGoal().getId(), functioningConditionModel.getFunctioningCondition().getId(), FollowupItemType.FUNCTIONAL_CONDITION, NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        }

        @Override
        public boolean isEnable() {
            // Needs the same follow-up configuration as registration, but only an existing,
            // relevant condition rather than a documented one.
            return ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext) && functioningConditionModel.isConditionNotNull() && !functioningConditionModel.isNotRelevant();
        }

    }

    /**
     * Opens the activity browser for a result, so the chosen activity can be linked to this
     * condition.
     */
    private class AddActivityAction extends DefaultPopupAction {

        public AddActivityAction() {
            super(resourceManager.getResource("add_activity"));
        }

        @Override
        public void execute() {
            // The browser gets the condition id, classification code, localized name and
            // FUNCTIONAL_CONDITION type; ADD_ACTIVITY_FROM_CONDITION_SUCCESS identifies the result
            // when the browser returns.
            navigationService.navigateForResult(new NavigationTarget(NavigationNameValue.ACTIVITIES_BROWSER), OpenActivityBrowserNavigationParameter.openFromResourceToMap(NavigationNameValue.FUNCTIONING_CONDITION_LIST, ResourceForActivityBrowserDTO.mapForCondition(functioningConditionModel.getFunctioningCondition().getId(), functioningConditionModel.getConditionClassification().getCode(), functioningConditionModel.getConditionClassification().getConditionForLocale(), ConditionTypeEnum.FUNCTIONAL_CONDITION), false), AssessmentConditionsPopupActions.ADD_ACTIVITY_FROM_CONDITION_SUCCESS);
        }

        @Override
        public boolean isEnable() {
            // Requires the GrantActivities permission and a documented condition.
            return userAuthorizer.hasPermission(CuraPermissions.GrantActivities) && functioningConditionModel.isDocumented();
        }
    }

    /**
     * Opens the observation drill-down for this condition's classification coding; it does not
     * override isEnable.
     */
    private class ShowObservationForCondition extends DefaultPopupAction {

        public ShowObservationForCondition() {
            super(resourceManager.getResource("dynamic_observation_show_for_condition"));
        }

        @Override
        public void execute() {
            Coding conditionCode = functioningConditionModel.getConditionClassification().getCoding();
            // The assessed date is passed as it is and may be null when no assessment has been
            // recorded.
            Date recordedDate = functioningConditionModel.getAssessedRecorded();
            navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN), new DynamicObservationDrillDownConditionNavigationParameter(conditionCode, recordedDate));
        }
    }

    /**
     * Opens the activities mapping screen through navigateToEditActivitiesMapping.
     */
    private class EditConditionActivitiesMappingAction extends DefaultPopupAction {

        public EditConditionActivitiesMappingAction() {
            super(resourceManager.getResource("condition_activities_mapping"));
        }

        public void execute() {
            navigateToEditActivitiesMapping();
        }

        /**
         * Enabled only when a condition exists and is not marked not relevant.
         */
        public boolean isEnable() {
            return functioningConditionModel.isConditionNotNull() && !functioningConditionModel.isNotRelevant();
        }
    }
}
