/*
 * Backs one functional-ability area card in the functioning condition list. It holds the label,
 * icon, timestamp, collapse and relevancy-button widget models for the area, plus an observable
 * list of rows: the condition rows, with an optional area-documentation row at the head. The
 * caller first calls init with the area, its model and the requested collapse state, then
 * setConditions. setConditions fills the rows, may switch the area back to relevant, and then
 * derives widget visibility from the area model and the rows. The popup actions and the relevancy
 * button read the same area model and rows to decide enablement and to build navigation parameters
 * for creating, editing, viewing or finishing the area documentation and for registering or
 * viewing follow-ups.
 */
package com.privivio.cura.client.component.clinicalimpression.functionalabilities.viewmodel;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.component.citizencontext.page.ClinicalImpressionPageViewModel;
import com.privivio.cura.client.component.clinicalimpression.ConditionUtil;
import com.privivio.cura.client.component.clinicalimpression.HealthEvaluationIconicsStates;
import com.privivio.cura.client.component.clinicalimpression.condition.ConditionCompactViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctionalConditionScroller;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaCreateNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaEditNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.FunctioningAreaReadOnlyNavigationParameter;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.model.FunctioningConditionListActionModel;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterAreaFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.registerfollowup.RegisterFollowupNavigationParameter;
import com.privivio.cura.client.component.followup.seefollowups.SeeFollowupsNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.followup.FollowupItemType;
import com.privivio.cura.client.core.domain.functionalabilities.FunctionalAbilityArea;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionAreaModel;
import com.privivio.cura.client.core.domain.functionalabilities.FunctioningConditionModel;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FunctionalAreaService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.PopupAction;
import com.privivio.cura.client.core.util.viewmodel.ButtonViewModelCallback;
import com.privivio.cura.client.core.util.viewmodel.CollapseExpandViewModel;
import com.privivio.cura.client.core.util.viewmodel.ItemHighlightType;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.TimestampWidgetViewModel;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningConditionGroup;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Instances come from injection with the services below; the area-specific fields stay null until
 * init runs, so every getter that reads functioningConditionAreaModel depends on init having been
 * called first.
 */
public class FunctioningConditionAreaViewModel {

    public FunctioningConditionAreaModel getFunctioningConditionAreaModel() {
        return functioningConditionAreaModel;
    }

    /**
     * Collapse state requested for the area when it is built. COLLAPSED always collapses, EXPANDED
     * expands unless the area is marked not relevant, and EXPANDED_ACTIVE expands only a relevant
     * area with at least one documented condition row, as worked out in updateVisibilityModels.
     */
    public enum AreaListCollapseState {
        COLLAPSED, EXPANDED_ACTIVE, EXPANDED;
        /**
         * Only COLLAPSED counts here; EXPANDED_ACTIVE needs the extra row check made in
         * updateVisibilityModels.
         */
        public boolean isCollapsed() {
            return this == COLLAPSED;
        }

    }

    /**
     * Created visible and enabled; updateVisibilityModels turns it visible but disabled when the
     * area is marked not relevant.
     */
    private final LabelWidgetViewModel areaNameStringModel = LabelWidgetViewModel.createVisibleAndEnabled();
    /**
     * Card title, set once in init: the area name, followed by the assessed date in parentheses
     * when the area is documented.
     */
    private final LabelWidgetViewModel areaCardNameStringModel = new LabelWidgetViewModel();
    /**
     * Starts as RELEVANT; the real value and its visibility are set by updateVisibilityModels once
     * rows are known.
     */
    private final IconViewModel<HealthEvaluationIconicsStates.AreaRelevancy> relevancyStateModel = new IconViewModel<>(HealthEvaluationIconicsStates.AreaRelevancy.RELEVANT,
            new VisibilityAndEnablementViewModel());
    /**
     * Starts collapsed and keeps that state until setConditions runs updateVisibilityModels.
     */
    private final CollapseExpandViewModel collapseExpandIconStateModel = CollapseExpandViewModel.createCollapsed();
    /**
     * Clicking toggles the area between relevant and not relevant; updateVisibilityModels sets it
     * gone once the area or any condition row is documented.
     */
    private final ButtonViewModel conditionRelevancyButtonModel = new ButtonViewModel(
            new ToggleAbilityAreaRelevancyButtonCallback(), new VisibilityAndEnablementViewModel());
    // Visible condition items
    final ObservableArrayList<ConditionCompactViewModel> conditions = new ObservableArrayList<>();
    /**
     * Filled by init with six actions in a fixed order; each action works out its own enablement
     * when asked, from the current area model and rows.
     */
    private final ObservableArrayList<PopupAction> popupActions = new ObservableArrayList<>();

    private final CitizenContext citizenContext;
    private final ResourceManager resourceManager;
    private final NavigationService navigationService;
    private final UserContext userContext;
    private final FunctionalAreaService functionalAreaService;
    /**
     * Supplies a new area-documentation row each time init finds the area documented.
     */
    private final Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider;
    private final DialogService dialogService;
    private final AsyncExecutor asyncExecutor;
    /**
     * Receives the save request from the relevancy button; set in init.
     */
    private FunctioningConditionListActionModel actionModel;
    /**
     * Created empty in the constructor and filled from the timestamp passed to init.
     */
    private final TimestampWidgetViewModel timestampViewModel;
    private FunctioningConditionAreaModel functioningConditionAreaModel;
    /**
     * Stays null unless the area was documented at init time; setConditions puts it first in the
     * rows when present.
     */
    private FunctionalAreaDocItemViewModel areaDocItemViewModel;
    /**
     * Kept from init because the collapse decision is only made later, in updateVisibilityModels,
     * once rows exist.
     */
    private AreaListCollapseState initialCollapseState;

    @Inject
    public FunctioningConditionAreaViewModel(CitizenContext citizenContext, ResourceManager resourceManager, NavigationService navigationService,
            UserContext userContext, FunctionalAreaService functionalAreaService, Provider<FunctionalAreaDocItemViewModel> areaDocItemViewModelProvider,
            DialogService dialogService, AsyncExecutor asyncExecutor) {
        super();
        this.citizenContext = citizenContext;
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.userContext = userContext;
        this.functionalAreaService = functionalAreaService;
        this.areaDocItemViewModelProvider = areaDocItemViewModelProvider;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;

        // Built here rather than in a field initializer, because it needs the resource manager
        // that only arrives as a constructor argument.
        this.timestampViewModel = TimestampWidgetViewModel.createEmpty(resourceManager);
    }

    /**
     * Binds this instance to one area and returns this so creation and init can be chained;
     * condition rows are not touched here and come later through setConditions.
     */
    public FunctioningConditionAreaViewModel init(FunctionalAbilityArea functionalAbilityArea,
            FunctioningConditionAreaModel functioningConditionAreaModel, TimestampDTO timestampDTO,
            AreaListCollapseState initialCollapseState, Date adjustedReferenceDate, FunctioningConditionListActionModel actionModel) {
        this.functioningConditionAreaModel = functioningConditionAreaModel;
        this.actionModel = actionModel;
        // The actions read the area model and rows only when executed or asked for enablement, so
        // they can be added before any rows exist.
        initializePopupActions();

        areaNameStringModel.setValue(functionalAbilityArea.getAreaForLocale());
        timestampViewModel.initialize(timestampDTO);
        // The timestamp widget is active only for an area marked not relevant; for any other area
        // it is gone or disabled.
        timestampViewModel.setGoneOrDisabled(!functioningConditionAreaModel.isNotRelevant());

        this.initialCollapseState = initialCollapseState;

        // The documentation row is created before the title is built, because the title reads that
        // row's assessed date; showAreaDoc is handed over as its click handler.
        if (isAreaDocumented()) {
            areaDocItemViewModel = areaDocItemViewModelProvider.get().init(timestampDTO, adjustedReferenceDate, functioningConditionAreaModel, this::showAreaDoc);
        }

        // Example: area name A with assessed value X gives the card title "A (X)"; an undocumented
        // area gives just "A".
        String areaAssessmentStateString = isAreaDocumented() ? " (" + areaDocItemViewModel.getAssessedDateModel().getValue() + ")" : "";
        areaCardNameStringModel.setValue(functionalAbilityArea.getAreaForLocale() + areaAssessmentStateString);
        return this;
    }

    /**
     * Derives every widget state from the area model and the current rows, so it must run after
     * the rows are replaced; setConditions calls it as its last step.
     */
    private void updateVisibilityModels() {
        // True when the area is marked not relevant; it selects the icon, forces the card
        // collapsed and dims the name.
        boolean isAreaRelevancyGivenByUser = functioningConditionAreaModel.isNotRelevant(); // If user has explicitly set the area to not relevant

        relevancyStateModel.setValue(isAreaRelevancyGivenByUser ? HealthEvaluationIconicsStates.AreaRelevancy.NOT_RELEVANT
                : HealthEvaluationIconicsStates.AreaRelevancy.RELEVANT);

        // The relevancy is editable only if no condition in the area has been documented
        if (hasDocumentedConditions()) {
            relevancyStateModel.setInvisible();
        } else {
            relevancyStateModel.setVisibleAndEnabled();
        }

        // Example: EXPANDED_ACTIVE for a relevant area whose rows include one documented condition
        // gives isCollapsed false, so the card expands; the same area with no documented condition
        // row stays collapsed.
        boolean isCollapsed = initialCollapseState.isCollapsed()
                || (initialCollapseState == AreaListCollapseState.EXPANDED_ACTIVE && (functioningConditionAreaModel.isNotRelevant() || !hasDocumentedConditions()));
        // A not-relevant area never expands, whatever collapse state was requested.
        collapseExpandIconStateModel.setStateExpanded(!isCollapsed && !isAreaRelevancyGivenByUser);

        if (isAreaRelevancyGivenByUser) {
            // The name stays visible but greyed out for a not-relevant area.
            areaNameStringModel.setVisibleAndDisabled();
        }

        // Once the area itself or any condition row is documented, the relevancy toggle button is
        // removed from the layout.
        if (functioningConditionAreaModel.isAreaDocumented() || hasDocumentedConditions()) {
            conditionRelevancyButtonModel.setGone();
        }
    }

    public ButtonViewModel getToggleConditionRelevancyButtonModel() {
        return conditionRelevancyButtonModel;
    }

    public IconViewModel<HealthEvaluationIconicsStates.AreaRelevancy> getRelevancyStateModel() {
        return relevancyStateModel;
    }

    /**
     * Reads the classification from the area model, so init must have run;
     * FunctionalAbilityAreaViewModelComparator sorts areas by this value.
     */
    public FunctionalAbilityArea getFunctionalAbilityArea() {
        return functioningConditionAreaModel.getAreaClassification();
    }

    /**
     * Sorts the rows in place on every call before exposing them, so the observable list the view
     * holds is reordered each time this is read. Pairs of condition rows use
     * compareFunctioningConditionItems; any pair that involves another row type, such as the
     * area-documentation row, returns 1.
     */
    public ObservableItems<ConditionCompactViewModel> getFunctionalAbilityConditionModels() {
        conditions.sort(new Comparator<ConditionCompactViewModel>() {

            @Override
            public int compare(ConditionCompactViewModel compactViewModel1, ConditionCompactViewModel compactViewModel2) {
                if (compactViewModel1 instanceof FunctioningConditionListItemViewModel && compactViewModel2 instanceof FunctioningConditionListItemViewModel) {
                    return compareFunctioningConditionItems((FunctioningConditionListItemViewModel) compactViewModel1, (FunctioningConditionListItemViewModel) compactViewModel2);
                }
                return 1;
            }
        });
        return conditions.getObservableItems();
    }

    /**
     * Orders condition rows in three bands: active rows first, then relevant rows, then
     * not-relevant rows, each band sorted by classification. Example: an inactive relevant row B
     * against an inactive not-relevant row A returns -1, so B comes first even though A's
     * classification sorts earlier.
     */
    private int compareFunctioningConditionItems(FunctioningConditionListItemViewModel compactViewModel1, FunctioningConditionListItemViewModel compactViewModel2) {
        // Active item first
        if (compactViewModel1.isActive() || compactViewModel2.isActive()) {
            if (compactViewModel1.isActive() && compactViewModel2.isActive()) {
                return compactViewModel1.getClassification().compareTo(compactViewModel2.getClassification());
            }
            // Exactly one of the two is active at this point, and the active one sorts first.
            if (compactViewModel1.isActive()) {
                return -1;
            }
            return 1;
        }

        // All relevant obs before not relevant
        if (!compactViewModel1.getFunctioningConditionModel().isNotRelevant() && !compactViewModel2.getFunctioningConditionModel().isNotRelevant()) {
            return compactViewModel1.getClassification().compareTo(compactViewModel2.getClassification());
        }
        if (compactViewModel1.getFunctioningConditionModel().isNotRelevant() && compactViewModel2.getFunctioningConditionModel().isNotRelevant()) {
            return compactViewModel1.getClassification().compareTo(compactViewModel2.getClassification());
        }

        // Mixed pair: the not-relevant row goes after the relevant one.
        if (compactViewModel1.getFunctioningConditionModel().isNotRelevant()) {
            return 1;
        }
        return -1;
    }

    public LabelWidgetViewModel getAreaNameStringModel() {
        return areaNameStringModel;
    }

    public LabelWidgetViewModel getAreaCardNameStringModel() {
        return areaCardNameStringModel;
    }

    /**
     * Null unless the area was documented when init ran.
     */
    public FunctionalAreaDocItemViewModel getAreaDocItemViewModel() {
        return areaDocItemViewModel;
    }

    /**
     * Scrolls to the first row whose isShowingItem matches the scroller's condition or
     * area-documentation id and returns true; returns false when no row matches, including when
     * there are no rows.
     */
    public boolean scrollToCondition(FunctionalConditionScroller functionalConditionScroller) {
        for (ConditionCompactViewModel compactViewModel : conditions) {
            boolean isShowingRelevant = compactViewModel.isShowingItem(functionalConditionScroller.conditionOrAreaDocId);
            if (isShowingRelevant) {
                compactViewModel.scrollToItem();
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the rows. An area that is documented but still marked not relevant is switched back
     * to relevant through the model for the current citizen. Visibility models are recomputed last
     * because they depend on both the new rows and that relevancy change.
     */
    public void setConditions(List<ConditionCompactViewModel> conditions) {
        if (areaDocItemViewModel != null) {
            // Index 0 keeps the documentation row ahead of the condition rows; this inserts into
            // the caller's own list, so that list must be modifiable.
            conditions.add(0, areaDocItemViewModel);
        }
        this.conditions.replaceAll(conditions);
        if (functioningConditionAreaModel.isNotRelevant() && functioningConditionAreaModel.isAreaDocumented()) {
            CuraCitizen currentCitizen = citizenContext.getCurrentCitizen();
            functioningConditionAreaModel.markAsRelevant(currentCitizen);
        }
        updateVisibilityModels();
    }

    /**
     * The area-documentation row counts too, so this is true for a documented area that has no
     * condition rows.
     */
    public boolean hasConditions() {
        return !conditions.isEmpty();
    }

    /**
     * Only condition rows count; the area-documentation row never does, and an empty row list
     * gives false.
     */
    public boolean hasDocumentedConditions() {
        return conditions.stream()
                .anyMatch(noteViewModel -> {
                    if (noteViewModel instanceof FunctioningConditionListItemViewModel) {
                        return ((FunctioningConditionListItemViewModel) noteViewModel).isDocumented();
                    }
                    return false;
                });
    }

    public CollapseExpandViewModel getCollapseExpandIconStateModel() {
        return collapseExpandIconStateModel;
    }

    public TimestampWidgetViewModel getTimestampViewModel() {
        return timestampViewModel;
    }

    public ObservableItems<PopupAction> getPopupActions() {
        return popupActions.getObservableItems();
    }

    // Shows each condition's start and target date range instead of its documentation state
    public void formatConditionsForHistoryView() {
        // Going through the getter sorts the rows first, so the history view walks them in display
        // order.
        for (ConditionCompactViewModel compactViewModel : getFunctionalAbilityConditionModels()) {
            if (compactViewModel instanceof FunctioningConditionListItemViewModel) {
                FunctioningConditionListItemViewModel itemViewModel = (FunctioningConditionListItemViewModel) compactViewModel;
                // Each condition row loses its highlight, and its unfinished-documentation widget
                // is reused as a plain label: the widget is shown, its icon is gone.
                itemViewModel.getHighlightViewModel().setValue(ItemHighlightType.NO_HIGHLIGHT);
                itemViewModel.getUnfinishedDocumentationViewModel().getVisibilityViewModel().setVisibleAndEnabled();
                itemViewModel.getUnfinishedDocumentationViewModel().getIconVisibilityViewModel().setGone();
                // Rows without a condition resource keep their existing label; otherwise both
                // dates are formatted with DATE_ONLY and joined as "start - target".
                if (itemViewModel.getFunctioningConditionModel().getFunctioningCondition() != null) {
                    String range = DateUtil.getDisplayDateString(itemViewModel.getFunctioningConditionModel().getStartDate(), DateUtil.DATE_ONLY) + " - "
                            + DateUtil.getDisplayDateString(itemViewModel.getFunctioningConditionModel().getTargetDate(), DateUtil.DATE_ONLY);
                    itemViewModel.getUnfinishedDocumentationViewModel().getLabelWidgetViewModel().setValue(range);
                }

            }
        }
    }

    /**
     * Adds the actions to the observable list the view reads, in the order create, edit, show,
     * finish, register follow-up, see follow-ups.
     */
    private void initializePopupActions() {
        popupActions.add(new CreateHealthAreaDocAction());
        popupActions.add(new EditFunctionalAreaDocAction());
        popupActions.add(new ShowFunctionalAreaDocAction());
        popupActions.add(new FinishFunctionalAreaDocAction());
        popupActions.add(new RegisterGroupFollowupAction());
        popupActions.add(new SeeFollowupsAction());
    }

    /**
     * Read-only view of the area documentation. It is enabled from hasAreaBeenDocumented, whether
     * the area was ever documented, rather than from isAreaDocumented as the edit and finish
     * actions are.
     */
    final class ShowFunctionalAreaDocAction extends DefaultPopupAction {

        public ShowFunctionalAreaDocAction() {
            super(resourceManager.getResource("show_condition_area_doc"));
        }

        @Override
        public void execute() {
            showAreaDoc();
        }

        @Override
        public boolean isEnable() {
            return hasAreaBeenDocumented();
        }

    }

    /**
     * Toggles the area's relevancy and hands everything changed to the action model in one save
     * call. Going to relevant only flips the area and saves empty condition and goal lists. Going
     * to not relevant also marks each condition row not relevant and saves its condition and goal.
     * If any condition row is documented it throws IllegalStateException; updateVisibilityModels
     * sets the button gone in that case.
     */
    private class ToggleAbilityAreaRelevancyButtonCallback implements ButtonViewModelCallback {

        @Override
        public void onClick() {
            CuraCitizen citizen = citizenContext.getCurrentCitizen();
            List<CuraFunctioningCondition> conditionsToBeSaved = new ArrayList<>();
            List<CuraFunctioningGoal> goalsToBeSaved = new ArrayList<>();
            // The area flag is checked first, so a not-relevant area goes back to relevant even
            // when rows are documented.
            if (functioningConditionAreaModel.isNotRelevant()) {
                functioningConditionAreaModel.markAsRelevant(citizen);
            } else {
                if (hasDocumentedConditions()) {
                    throw new IllegalStateException("Cannot mark an area as 'not relevant' when evaluations already exist");
                } else {
                    functioningConditionAreaModel.markAsNotRelevant(citizen);
                    // Mark every condition of the area as not relevant too
                    for (ConditionCompactViewModel compactViewModel : conditions) {
                        if (compactViewModel instanceof FunctioningConditionListItemViewModel) {
                            FunctioningConditionModel model = ((FunctioningConditionListItemViewModel) compactViewModel).getFunctioningConditionModel();
                            model.markAsNotRelevant(citizen);
                            conditionsToBeSaved.add(model.getFunctioningCondition());
                            goalsToBeSaved.add(model.getFunctioningGoal());
                        }
                    }
                }
            }
            // Runs for both directions and passes the area's group resource, which can be null for
            // an area without one, as the create action's null check shows.
            actionModel.saveFunctioningConditionGroup(functioningConditionAreaModel.getResource(), conditionsToBeSaved, goalsToBeSaved);
        }
    }

    /**
     * Orders area view models by their area classification; both must have been initialised, since
     * the area is read from their models.
     */
    public static class FunctionalAbilityAreaViewModelComparator implements Comparator<FunctioningConditionAreaViewModel> {

        @Override
        public int compare(FunctioningConditionAreaViewModel o1, FunctioningConditionAreaViewModel o2) {
            return o1.getFunctionalAbilityArea().compareTo(o2.getFunctionalAbilityArea());
        }
    }

    /**
     * Opens the follow-up list for this area, looked up by the area resource id with type
     * FUNCTIONAL_AREA, and returns to the functioning condition list afterwards.
     */
    final class SeeFollowupsAction extends DefaultPopupAction {

        SeeFollowupsAction() {
            super(resourceManager.getResource("see_followups_action_title"));
        }

        @Override
        public void execute() {
            navigationService.navigateTo(NavigationNameValue.SEE_FOLLOWUPS, new SeeFollowupsNavigationParameter(functioningConditionAreaModel.getResource().getId(),
                    FollowupItemType.FUNCTIONAL_AREA, NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        }

        @Override
        public boolean isEnable() {
            // The follow-ups are looked up by the area resource id, so an area without a resource
            // offers nothing to see.
            if (functioningConditionAreaModel.getResource() == null) {
                return false;
            }
            // Enabled only when structured follow-up for conditions is configured for the user and
            // there is something to follow up: a documented area, or at least one documented
            // condition row.
            if (ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext)) {
                if (isAreaDocumented() || !getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions).isEmpty()) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Starts follow-up registration titled with the localized area name, returning to the
     * functioning condition list afterwards.
     */
    final class RegisterGroupFollowupAction extends DefaultPopupAction {

        public RegisterGroupFollowupAction() {
            super(resourceManager.getResource("register_followup_group_action_title"));
        }

        @Override
        public void execute() {
            // For a documented area, the area id and the condition and goal ids go into a map
            // keyed by follow-up type; otherwise only the condition and goal ids are passed, typed
            // FUNCTIONAL_CONDITION. Example: a documented area with two documented rows yields one
            // FUNCTIONAL_AREA id and four FUNCTIONAL_CONDITION ids.
            if (isAreaDocumented()) {
                Map<FollowupItemType, List<IdDt>> structureFollwupItems = new HashMap<FollowupItemType, List<IdDt>>();
                structureFollwupItems.put(FollowupItemType.FUNCTIONAL_AREA, Arrays.asList(functioningConditionAreaModel.getResource().getId()));
                structureFollwupItems.put(FollowupItemType.FUNCTIONAL_CONDITION, getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions));
                navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterAreaFollowupNavigationParameter(functioningConditionAreaModel.getAreaClassification().getAreaForLocale(),
                        FollowupItemType.FUNCTIONAL_AREA, structureFollwupItems, NavigationNameValue.FUNCTIONING_CONDITION_LIST));
            } else {
                navigationService.navigateTo(NavigationNameValue.REGISTER_FOLLOWUP, new RegisterFollowupNavigationParameter(functioningConditionAreaModel.getAreaClassification().getAreaForLocale(),
                        getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions), FollowupItemType.FUNCTIONAL_CONDITION, NavigationNameValue.FUNCTIONING_CONDITION_LIST));
            }
        }

        @Override
        public boolean isEnable() {
            // Same rule as SeeFollowupsAction, except that the area resource is not checked for
            // null here.
            if (ConditionUtil.isStructuredFollowupForConditionsConfigured(userContext)) {
                if (isAreaDocumented() || !getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions).isEmpty()) {
                    return true;
                }
            }
            return false;
        }

    }

    /**
     * Collects, for each documented condition row in list order, its goal id and then its
     * condition id. Other row types and undocumented rows add nothing, so the result can be empty.
     * Every caller in this class passes the conditions field.
     */
    private List<IdDt> getActiveFunctionalConditionsAndGoalsIdsForFollowup(ObservableArrayList<ConditionCompactViewModel> conditions) {
        List<IdDt> functionalConditionsAndGoalsIdsForFollowup = new ArrayList<>();
        for (ConditionCompactViewModel obs : conditions) {
            if (obs instanceof FunctioningConditionListItemViewModel) {
                FunctioningConditionListItemViewModel functionalConditionViewModel = (FunctioningConditionListItemViewModel) obs;
                // We only create follow-ups for documented observations
                if (functionalConditionViewModel.getFunctioningConditionModel().isDocumented()) {
                    // A documented row must have both a goal and a condition, since their ids are
                    // read without null checks.
                    functionalConditionsAndGoalsIdsForFollowup.add(functionalConditionViewModel.getFunctioningConditionModel().getFunctioningGoal().getId());
                    functionalConditionsAndGoalsIdsForFollowup.add(functionalConditionViewModel.getFunctioningConditionModel().getFunctioningCondition().getId());
                }
            }
        }
        return functionalConditionsAndGoalsIdsForFollowup;
    }

    /**
     * Current documentation state of the area; it decides which popup actions are enabled and
     * whether init builds a documentation row.
     */
    public boolean isAreaDocumented() {
        return functioningConditionAreaModel.isAreaDocumented();
    }

    /**
     * Whether the area was ever documented, as reported by the model; used only to enable the
     * read-only action.
     */
    public boolean hasAreaBeenDocumented() {
        return functioningConditionAreaModel.hasAreaBeenDocumented();
    }

    /**
     * Opens the area editor for an area without a group resource, identified by its area code and
     * given the documented condition and goal ids; it returns to the functioning condition list.
     */
    private void createAreaDoc() {
        FunctioningAreaCreateNavigationParameter navigationParameters = new FunctioningAreaCreateNavigationParameter(functioningConditionAreaModel.getAreaCode(),
                getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions), new NavigationTarget(NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONAL_AREA, navigationParameters);
    }

    /**
     * Opens the same editor for an existing group resource identified by its id, so getResource
     * must not return null here.
     */
    private void editAreaDoc() {
        FunctioningAreaEditNavigationParameter navigationParameters = new FunctioningAreaEditNavigationParameter(functioningConditionAreaModel.getResource().getId(),
                getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions), new NavigationTarget(NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONAL_AREA, navigationParameters);
    }

    /**
     * Opens the editor in read-only mode; it is also the click handler given to the documentation
     * row in init.
     */
    private void showAreaDoc() {
        FunctioningAreaReadOnlyNavigationParameter navigationParameters = new FunctioningAreaReadOnlyNavigationParameter(functioningConditionAreaModel.getResource().getId(),
                getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions), new NavigationTarget(NavigationNameValue.FUNCTIONING_CONDITION_LIST));
        navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONAL_AREA, navigationParameters);
    }

    /**
     * Entry point from the card. A documented area opens the read-only documentation and returns
     * to the citizen context page with the clinical impression page view model; an undocumented
     * area shows an information dialog naming the area instead.
     */
    public void showAreaDocFromCard() {
        if (isAreaDocumented()) {
            FunctioningAreaReadOnlyNavigationParameter navigationParameters = new FunctioningAreaReadOnlyNavigationParameter(functioningConditionAreaModel.getResource().getId(),
                    getActiveFunctionalConditionsAndGoalsIdsForFollowup(conditions), new NavigationTarget(NavigationNameValue.CITIZEN_CONTEXT, ClinicalImpressionPageViewModel.class));
            navigationService.navigateTo(NavigationNameValue.EDIT_FUNCTIONAL_AREA, navigationParameters);
        } else {
            dialogService.showInformation(resourceManager.getResource("area_documentation_not_created_message", this.functioningConditionAreaModel.getAreaClassification().getAreaForLocale()),
                    resourceManager.getResource("area_documentation_not_created_title"), resourceManager.getResource("ok_button"));
        }
    }

    /**
     * Offered while the area is not currently documented; if a group resource already exists, it
     * opens that resource for editing instead of creating another.
     */
    final class CreateHealthAreaDocAction extends DefaultPopupAction {

        public CreateHealthAreaDocAction() {
            super(resourceManager.getResource("create_condition_area_doc"));
        }

        @Override
        public void execute() {
            CuraFunctioningConditionGroup conditionGroup = functioningConditionAreaModel.getResource();
            if (conditionGroup == null) {
                createAreaDoc();
            } else {
                editAreaDoc();
            }

        }

        @Override
        public boolean isEnable() {
            return !isAreaDocumented();
        }

    }

    /**
     * Edit and finish are both enabled only for an area that is currently documented.
     */
    final class EditFunctionalAreaDocAction extends DefaultPopupAction {

        public EditFunctionalAreaDocAction() {
            super(resourceManager.getResource("edit_condition_area_doc"));
        }

        @Override
        public void execute() {
            editAreaDoc();
        }

        @Override
        public boolean isEnable() {
            return isAreaDocumented();
        }

    }

    /**
     * Finishing goes through a confirmation dialog, and the service call runs only from its
     * confirm callback.
     */
    private class FinishFunctionalAreaDocAction extends DefaultPopupAction {

        FinishFunctionalAreaDocAction() {
            super(resourceManager.getResource("finish_condition_area_doc"));
        }

        @Override
        public void execute() {
            dialogService.showConfirmation("finish_condition_area_doc_confirmation_message", "finish_condition_area_doc",
                    "finish_condition_area_doc_confirm", "cancel_meaning_do_something", this::confirmed);
        }

        private void confirmed() {
            // The service call runs in the background under the dialog service's busy lock; the
            // area is identified by its group resource id converted with FHIRId.valueOf, and the
            // task returns null.
            asyncExecutor.executeAsyncTask(new CuraProgressAsyncTask2<Void>(dialogService.busyLock()) {

                @Override
                public Void runBackground() throws ServiceException {
                    functionalAreaService.finishArea(FHIRId.valueOf(functioningConditionAreaModel.getResource().getId()));
                    return null;
                }
            });
        }

        @Override
        public boolean isEnable() {
            return isAreaDocumented();
        }

    }

}
