/*
 * Builds the popup menus for the condition rows and area rows of an assessment conditions
 * overview, and carries out the entry the user picks, either by navigating to another screen or by
 * calling the area service. collectActionsForCondition and collectActionsForArea wrap each
 * possible entry in an action object. Each holds its label, its row DTO, an enabled flag worked
 * out at build time and a method reference to run. The public getters then sort these by their
 * AssessmentConditionsPopupActionsOrder value. Running an entry calls one of the on... methods,
 * and most of them go through navigateToConditionDialog or navigateToAreaDialog, which attach a
 * return target so the dialog comes back to this overview on the same code. Subclasses pick the
 * dialogs, the overview and the referenced-condition type through the four abstract methods, and
 * may override any is...Enabled or collect method to change which entries appear or how they
 * behave.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews;

import com.google.common.collect.Lists;
import com.privivio.cura.client.component.activities.activitybrowser.OpenActivityBrowserNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.mappedactivities.MappedActivitiesReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCreateAreaNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCreateNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsEditAreaNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.ReferencedConditionsNavigationParameter;
import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownConditionNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.ResourceForActivityBrowserDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.AssessmentConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.ConditionTypeEnum;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.DefaultPopupAction;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.ValueSetDeclaration;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentCondition;
import com.privivio.cura.services.api.resources.wrapper.interfaces.AssessmentConditionArea;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.ADD_ACTIVITY;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.CREATE;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.EDIT;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.REFERENCED_CONDITIONS;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.RELATED_ACTIVITIES;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.SHOW_EARLY_IDENTIFICATION;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.SHOW_HISTORY;
import static com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsPopupActionsOrder.SHOW_OBSERVATIONS;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.ACTIVITIES_BROWSER;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.EARLY_IDENTIFICATION_HISTORY;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_OVERVIEW;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.FSIII_HEALTH_CONDITIONS_OVERVIEW;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.LEGACY_FUNCTIONING_CONDITIONS_AS_HTML;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.LEGACY_HEALTH_CONDITIONS_AS_HTML;
import static com.privivio.cura.client.core.navigation.NavigationNameValue.REFERENCED_CONDITIONS_OVERVIEW;

/**
 * All logical actions shown in the popup for each assessment condition.
 */
public abstract class AssessmentConditionsPopupActions<V extends ValueSetDeclaration, VL1 extends ValueSetDeclaration, VL2 extends ValueSetDeclaration,
        F extends FhirWrapper & AssessmentCondition, G extends FhirWrapper & AssessmentConditionArea,
        A extends AssessmentConditionAreaDTO<VL1>, D extends AssessmentConditionDTO<VL1, VL2>,
        C extends AssessmentConditionsOverviewConditionDTO<V, VL1, VL2, D>,
        S extends AssessmentConditionsService<V, VL1, VL2, F, A, D>, T extends AssessmentConditionsAreaService<G, VL1, A, F>> {

    /**
     * Request code passed to navigateForResult when the activity browser is opened from a
     * condition, so the result of that navigation can be recognised by this value.
     */
    public static final int ADD_ACTIVITY_FROM_CONDITION_SUCCESS = 79865;

    /**
     * Collaborators set once by the constructor and shared with subclasses; the inner action
     * classes also read resourceManager to turn a resource key into their label.
     */
    protected final ResourceManager resourceManager;
    protected final NavigationService navigationService;
    protected final S assessmentConditionsService;
    protected final T assessmentConditionsAreaService;
    protected final DialogService dialogService;
    protected final AsyncExecutor asyncExecutor;
    /**
     * Consulted only for the GrantActivities permission that gates the add-activity entry.
     */
    protected final UserAuthorizer userAuthorizer;
    /**
     * Source of the current citizen for early identification history, the legacy conditions page
     * and the area relevance calls.
     */
    protected final CitizenContext citizenContext;

    /**
     * Constructor.
     *
     * @param resourceManager               ResourceManager
     * @param navigationService             NavigationService
     * @param assessmentConditionsService   AssessmentConditionsService
     * @param areaConditionsService         AssessmentConditionsAreaService
     * @param dialogService                 DialogService
     * @param asyncExecutor                 AsyncExecutor
     * @param userAuthorizer                UserAuthorizer
     * @param citizenContext                CitizenContext
     */
    protected AssessmentConditionsPopupActions(ResourceManager resourceManager, NavigationService navigationService,
            S assessmentConditionsService, T areaConditionsService,
            DialogService dialogService, AsyncExecutor asyncExecutor, UserAuthorizer userAuthorizer,
            CitizenContext citizenContext) {
        // No argument is checked for null here; a null collaborator fails with
        // NullPointerException only when a method first uses it.
        this.resourceManager = resourceManager;
        this.navigationService = navigationService;
        this.assessmentConditionsService = assessmentConditionsService;
        this.assessmentConditionsAreaService = areaConditionsService;
        this.dialogService = dialogService;
        this.asyncExecutor = asyncExecutor;
        this.userAuthorizer = userAuthorizer;
        this.citizenContext = citizenContext;
    }

    /**
     * Get a list of actions sorted by ordering for the given condition.
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @param isCurrentCitizenValid Boolean.
     * @return List of actions
     */
    public final List<AssessmentConditionAction> getActionsForCondition(C overviewConditionDTO, boolean isCurrentCitizenValid,
            boolean willAllowReferencedConditions) {
        // The base collectActionsForCondition returns every entry, disabled ones included. Sorting
        // with reverseOrder undoes the reversed compareTo of AssessmentConditionAction, so entries
        // come out in ascending enum order. Example: CREATE.compareTo(EDIT) returns
        // EDIT.compareTo(CREATE), a positive value, so natural order would put EDIT first, and
        // reverseOrder puts CREATE first.
        return collectActionsForCondition(overviewConditionDTO, isCurrentCitizenValid, willAllowReferencedConditions).stream()
                .sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    }

    /**
     * Get a list of actions for the given area.
     *
     * @param overviewConditionsAreaDTO AssessmentConditionsOverviewAreaDTO
     * @return List of actions
     */
    public final List<AssessmentAreaAction> getActionsForArea(AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> overviewConditionsAreaDTO) {
        // Same double reversal as for conditions, so the base area entries come out as CREATE,
        // EDIT, SHOW_HISTORY.
        return collectActionsForArea(overviewConditionsAreaDTO).stream().sorted(Comparator.reverseOrder()).collect(Collectors.toList());
    }

    /**
     * Builds all eight condition entries in one list, and each enabled flag is evaluated now, not
     * when the entry runs. A list kept after the row DTO changes therefore shows the old
     * enablement. The list is a mutable ArrayList, so an overriding subclass can call super and
     * add or remove entries.
     */
    protected List<AssessmentConditionAction> collectActionsForCondition(C overviewConditionDTO, boolean isCurrentCitizenValid,
                                                                         boolean willAllowReferencedConditions){
        return Lists.newArrayList(
                new AssessmentConditionAction("assessment_conditions_actions_create", overviewConditionDTO,
                        this.isCreateConditionEnabled(overviewConditionDTO, isCurrentCitizenValid),
                        this::onCreateCondition, CREATE),
                new AssessmentConditionAction("assessment_conditions_actions_edit", overviewConditionDTO,
                        this.isEditConditionEnabled(overviewConditionDTO), this::onEditCondition, EDIT),
                new AssessmentConditionAction("assessment_conditions_actions_add_activity", overviewConditionDTO,
                        this.isAddActivityEnabled(overviewConditionDTO, isCurrentCitizenValid), this::onAddActivity, ADD_ACTIVITY),
                new AssessmentConditionAction("assessment_conditions_actions_related_activities", overviewConditionDTO,
                        this.isRelatedActivitiesEnabled(overviewConditionDTO), this::onRelatedActivities, RELATED_ACTIVITIES),
                new AssessmentConditionAction("assessment_conditions_actions_referenced_conditions", overviewConditionDTO,
                        this.isReferencedConditionsEnabled(overviewConditionDTO, willAllowReferencedConditions),
                        this::onReferencedConditions, REFERENCED_CONDITIONS),
                new AssessmentConditionAction("assessment_conditions_actions_show_history", overviewConditionDTO,
                        this.isShowConditionHistoryEnabled(overviewConditionDTO), this::onShowConditionHistory, SHOW_HISTORY),
                new AssessmentConditionAction("assessment_conditions_actions_show_observations", overviewConditionDTO,
                        this.isShowObservationsEnabled(overviewConditionDTO), this::onShowObservations, SHOW_OBSERVATIONS),
                new AssessmentConditionAction("assessment_conditions_actions_show_early_identification", overviewConditionDTO,
                        this.isShowEarlyIdentificationEnabled(), this::onShowEarlyIdentification, SHOW_EARLY_IDENTIFICATION)
        );
    }

    /**
     * Builds the create, edit and history entries for an area row, reusing the condition label
     * keys. The enable flags are evaluated at build time, as for conditions.
     */
    protected List<AssessmentAreaAction> collectActionsForArea(AssessmentConditionsOverviewAreaDTO<V, VL1, VL2, A, D> overviewConditionsAreaDTO){
        return Lists.newArrayList(
                new AssessmentAreaAction("assessment_conditions_actions_create", overviewConditionsAreaDTO,
                        this.isCreateAreaDocumentationEnabled(overviewConditionsAreaDTO),
                        this::onCreateAreaDocumentation, CREATE),
                new AssessmentAreaAction("assessment_conditions_actions_edit", overviewConditionsAreaDTO,
                        this.isEditAreaDocumentationEnabled(overviewConditionsAreaDTO), this::onEditAreaDocumentation, EDIT),
                new AssessmentAreaAction("assessment_conditions_actions_show_history", overviewConditionsAreaDTO,
                        this.isShowAreaDocumentationHistoryEnabled(overviewConditionsAreaDTO), this::onShowAreaDocumentationHistory, SHOW_HISTORY)
        );
    }

    /**
     * Called when clicking on the condition header.
     *
     * @param conditionsOverviewConditionDTO conditionsOverviewConditionDTO
     * @param isCurrentCitizenValid Boolean.
     */
    public void onConditionHeaderClicked(C conditionsOverviewConditionDTO, boolean isCurrentCitizenValid) {
        // Creating wins when the citizen is valid and the row has no condition yet; otherwise an
        // existing condition is opened for viewing. With no condition and an invalid citizen, the
        // click does nothing.
        if(isCreateConditionEnabled(conditionsOverviewConditionDTO, isCurrentCitizenValid)) {
            onCreateCondition(conditionsOverviewConditionDTO);
        } else if(conditionsOverviewConditionDTO.condition != null){
            // The condition is known to be non-null here, which onShowCondition needs because it
            // reads condition.id.
            onShowCondition(conditionsOverviewConditionDTO, isCurrentCitizenValid);
        }
    }

    /* -- CONDITIONS -- */
    protected boolean isCreateConditionEnabled(C overviewConditionDTO, boolean isCurrentCitizenValid) {
        // Example: a valid citizen with a null condition gives true. The same row after a
        // condition has been saved gives false, and the edit entry becomes enabled instead.
        return isCurrentCitizenValid && (overviewConditionDTO.condition == null);
    }

    /**
     * Navigate to condition dialog
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     */
    protected void onCreateCondition(C overviewConditionDTO) {
        // Only the row code is sent, since no condition id exists yet; the code tells the dialog
        // which condition to create.
        navigateToConditionDialog(new AssessmentConditionsCreateNavigationParameter(overviewConditionDTO.code.code),
                overviewConditionDTO);
    }

    protected boolean isShowConditionHistoryEnabled(C overviewConditionDTO) {
        // Edit and related activities use this same null test, so all three entries are disabled
        // on a row without a condition.
        return overviewConditionDTO.condition != null;
    }

    /**
     * Navigate to condition dialog with condition view history
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     */
    protected void onShowConditionHistory(C overviewConditionDTO) {
        // Requires a non-null condition, or reading condition.id throws NullPointerException. Only
        // the parameter type, not the target, tells history apart from edit and view in the shared
        // condition dialog.
        navigateToConditionDialog(new NeverEditableNavigationParameter(overviewConditionDTO.condition.id.getIdDt()), overviewConditionDTO);
    }

    /**
     * Depending on the given flag, navigate to either the read-only or the never-editable page.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @param isAgreementEnabled Whether the current citizen is valid
     */
    protected void onShowCondition(C overviewConditionDTO, boolean isAgreementEnabled) {
        // The flag carries the citizen validity from onConditionHeaderClicked. A valid citizen
        // gets the read-only parameter, an invalid one the never-editable parameter, and both are
        // keyed by the condition id.
        if(isAgreementEnabled) {
            navigateToConditionDialog(new ReadOnlyNavigationParameter(overviewConditionDTO.condition.id.getIdDt()), overviewConditionDTO);
        } else {
            navigateToConditionDialog(new NeverEditableNavigationParameter(overviewConditionDTO.condition.id.getIdDt()), overviewConditionDTO);
        }
    }

    /**
     * Get whether condition can be edited
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @return boolean
     */
    protected boolean isEditConditionEnabled(C overviewConditionDTO) {
        return overviewConditionDTO.condition != null;
    }

    /**
     * Navigate to edit condition dialog.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     */
    protected void onEditCondition(C overviewConditionDTO) {
        // Same dialog and return target as create and view; only the EditNavigationParameter type
        // differs.
        navigateToConditionDialog(new EditNavigationParameter(overviewConditionDTO.condition.id.getIdDt()), overviewConditionDTO);
    }

    /**
     * Get whether an activity can be added to the condition.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @return boolean
     */
    protected boolean isAddActivityEnabled(C overviewConditionDTO, boolean isCurrentCitizenValid) {
        // All three must hold: a condition exists, it is not expired, and the user has the
        // GrantActivities permission. Example: an expired condition gives false even for a user
        // with the permission.
        return overviewConditionDTO.condition != null
                && !overviewConditionDTO.condition.isExpired
                && userAuthorizer.hasPermission(CuraPermissions.GrantActivities);
    }

    protected void onAddActivity(C overviewConditionDTO) {
        // Throws IllegalArgumentException before any navigation if the condition is not one of the
        // four FSIII condition DTO types.
        ConditionTypeEnum conditionType = this.getConditionTypeFromAssessmentCondition(overviewConditionDTO);

        // Opens the activity browser for a result. It passes the condition id, the row code, the
        // code value and the derived condition type, together with this overview's navigation
        // name. The result comes back under ADD_ACTIVITY_FROM_CONDITION_SUCCESS.
        navigationService.navigateForResult(new NavigationTarget(ACTIVITIES_BROWSER),
                OpenActivityBrowserNavigationParameter.openFromResourceToMap(getOverviewNavigationNameValue(),
                        ResourceForActivityBrowserDTO.mapForCondition(overviewConditionDTO.condition.id.getIdDt(),
                                overviewConditionDTO.code.code, overviewConditionDTO.code.getValue(), conditionType),
                        false), ADD_ACTIVITY_FROM_CONDITION_SUCCESS);
    }

    /**
     * Get whether related activities can be shown for the condition.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @return boolean
     */
    protected boolean isRelatedActivitiesEnabled(C overviewConditionDTO) {
        // NB! Even expired conditions should support showing related activities.
        return overviewConditionDTO.condition != null;
    }

    /**
     * Navigate to related activities dialog
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     */
    protected void onRelatedActivities(C overviewConditionDTO) {
        // Uses the code value stored on the condition itself rather than the overview row code.
        MappedActivitiesReadOnlyNavigationParameter parameter = new MappedActivitiesReadOnlyNavigationParameter(
                overviewConditionDTO.condition.id.getIdDt(),
                overviewConditionDTO.condition.code.getValue());
        // After the mapping screen, navigation returns to this overview with a read-only parameter
        // holding a null id rather than the condition id.
        parameter.setNavigateToAfter(new NavigationTarget(getOverviewNavigationNameValue(), new ReadOnlyNavigationParameter(null)));
        navigationService.navigateTo(NavigationNameValue.ASSESSMENT_CONDITIONS_ACTIVITIES_MAPPING, parameter);
    }

    /**
     * Navigate to referenced conditions dialog.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     */
    protected void onReferencedConditions(C overviewConditionDTO) {
        // Uses only the row code and the type supplied by the subclass, so it does not read the
        // condition at all.
        navigationService.navigateTo(REFERENCED_CONDITIONS_OVERVIEW, new ReferencedConditionsNavigationParameter(getReferencedConditionType(), overviewConditionDTO.code.getCode()));
    }

    /**
     * Virtual method for flagging if show referenced conditions is enabled. Do some case specific logic for the different implementations.
     *
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @param willAllowReferencedConditions whether referenced conditions are allowed.
     * @return boolean
     */
    protected boolean isReferencedConditionsEnabled(C overviewConditionDTO, boolean willAllowReferencedConditions) {
        // Both must hold. Example: hasReferencedConditions true with willAllowReferencedConditions
        // false gives a disabled entry.
        return overviewConditionDTO.hasReferencedConditions && willAllowReferencedConditions;
    }

    /**
     * Virtual method for flagging if show observations is enabled.
     *
     * @param overviewConditionDTO AssessmentConditionsOverviewConditionDTO
     * @return boolean
     */
    protected boolean isShowObservationsEnabled(C overviewConditionDTO) {
        // Always enabled in the base class, including rows without a condition, which
        // onShowObservations handles by passing a null date.
        return true;
    }

    protected void onShowObservations(C overviewConditionDTO) {
        // Passes the row coding and, when a condition exists, its last assessed date; with no
        // condition the date is null.
        navigationService.navigate(new NavigationTarget(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN),
                new DynamicObservationDrillDownConditionNavigationParameter(
                        overviewConditionDTO.code.getCoding(),
                        overviewConditionDTO.condition == null ? null : overviewConditionDTO.condition.lastAssessedDate));
    }

    /**
     * Is early identification enable.
     *
     * @return boolean
     */
    protected boolean isShowEarlyIdentificationEnabled() {
        // The early identification entry is always built, but stays disabled unless a subclass
        // overrides this.
        return false;
    }

    protected void onShowEarlyIdentification(C overviewConditionDTO) {
        // Uses the current citizen's reference id and a one-element list of this row's code;
        // List.of throws NullPointerException if that code is null.
        navigationService.navigateTo(EARLY_IDENTIFICATION_HISTORY, new EarlyIdentificationHistoryNavigationParameter(
            citizenContext.getCurrentCitizenReference().getId(), List.of(overviewConditionDTO.code) ));
    }

    protected void navigateToConditionDialog(AbstractNavigationParameter navigationParameter,
            C overviewConditionDTO) {

        // The return target must be set before navigateTo hands the parameter on. It sends the
        // dialog back to this overview with the condition code in the second slot, while area
        // navigation fills the first slot instead.
        navigationParameter.setNavigateToAfter(new NavigationTarget(getOverviewNavigationNameValue(),
                        new AssessmentConditionsCodeReadOnlyNavigationParameter(null, overviewConditionDTO.code)));

        // Create, edit, view and history for conditions all reach this one subclass-chosen dialog.
        navigationService.navigateTo(getEditConditionDialogNavigationNameValue(), navigationParameter);
    }

    /* -- AREAS -- */
    protected boolean isCreateAreaDocumentationEnabled(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) {
        // Create is offered only while no area record exists. Edit then also needs the area to be
        // relevant, and history only needs it to exist.
        return overviewAreaDTO.area == null;
    }

    protected void onCreateAreaDocumentation(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) {
        // The create parameter gets the raw area code, and the area CodeDTO goes to the return
        // target.
        navigateToAreaDialog(new AssessmentConditionsCreateAreaNavigationParameter(overviewAreaDTO.code.code, true), overviewAreaDTO.code);
    }

    protected boolean isEditAreaDocumentationEnabled(AssessmentConditionsOverviewAreaDTO overviewConditionDTO) {
        // Example: an existing area marked not relevant gives false here, while the history entry
        // stays enabled.
        return overviewConditionDTO.area != null && overviewConditionDTO.area.isRelevant;
    }

    protected void onEditAreaDocumentation(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) {
        // Reads the existing area id, so it needs a non-null area, which the edit entry's enable
        // flag also requires.
        navigateToAreaDialog(new AssessmentConditionsEditAreaNavigationParameter(overviewAreaDTO.area.id.getIdDt(), true), overviewAreaDTO.code);
    }

    protected boolean isShowAreaDocumentationHistoryEnabled(AssessmentConditionsOverviewAreaDTO overviewConditionDTO) {
        return overviewConditionDTO.area != null;
    }

    protected void onShowAreaDocumentationHistory(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) {
        // Same area dialog as create and edit, opened with the never-editable parameter on the
        // area id.
        navigateToAreaDialog(new NeverEditableNavigationParameter(overviewAreaDTO.area.id.getIdDt()), overviewAreaDTO.code);
    }

    /**
     * Navigate to legacy conditions page.
     */
    protected void showLegacyConditions(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) {
        // The parameter carries the current citizen id, not an area or condition id. The target
        // page depends on the overview and throws IllegalArgumentException for any overview other
        // than FSIII health or functioning.
        navigateToLegacyConditions(new ReadOnlyNavigationParameter(citizenContext.getCurrentCitizenId().getIdDt()), overviewAreaDTO.code, getLegacyConditionNavigationNameValue());
    }

    protected void onMarkAreaAsNotRelevant(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) throws ServiceException, PlatformServiceException {
        // Calls the area service directly with the current citizen and the area code. Service
        // failures propagate as checked exceptions, and no navigation follows.
        assessmentConditionsAreaService.markAreaAsNotRelevant(citizenContext.getCurrentCitizenId(), overviewAreaDTO.code.code);
    }

    protected void onMarkAreaAsRelevant(AssessmentConditionsOverviewAreaDTO overviewAreaDTO) throws ServiceException, PlatformServiceException {
        // Mirror of onMarkAreaAsNotRelevant. Relevance is what isEditAreaDocumentationEnabled
        // tests, so an edit entry already built keeps its old flag until the actions are collected
        // again.
        assessmentConditionsAreaService.markAreaAsRelevant(citizenContext.getCurrentCitizenId(), overviewAreaDTO.code.code);
    }

    protected void navigateToAreaDialog(AbstractNavigationParameter navigationParameter, CodeDTO area) {
        // The return target carries the area code and no condition code, the reverse of
        // navigateToConditionDialog.
        navigationParameter.setNavigateToAfter(new NavigationTarget(getOverviewNavigationNameValue(),
                new AssessmentConditionsCodeReadOnlyNavigationParameter(area, null)));
        navigationService.navigateTo(getEditAreaDialogNavigationNameValue(), navigationParameter);
    }

    protected void navigateToLegacyConditions(AbstractNavigationParameter navigationParameter, CodeDTO area,
            NavigationNameValue legacyNavigationValue) {
        // Same return target as navigateToAreaDialog, but the destination comes from the caller
        // instead of a subclass method.
        navigationParameter.setNavigateToAfter(new NavigationTarget(getOverviewNavigationNameValue(),
                new AssessmentConditionsCodeReadOnlyNavigationParameter(area, null)));

        navigationService.navigateTo(legacyNavigationValue, navigationParameter);
    }

    /**
     * The first matching instanceof decides the type. A null condition matches none of them and
     * reaches the else branch, where condition.getClass() throws NullPointerException rather than
     * the IllegalArgumentException.
     */
    private ConditionTypeEnum getConditionTypeFromAssessmentCondition(C overviewConditionDTO) {
        if (overviewConditionDTO.condition instanceof FSIIIPreventiveConditionDTO) {
            return ConditionTypeEnum.FSIII_PREVENTIVE_CONDITION;
        } else if (overviewConditionDTO.condition instanceof FSIIITrainingConditionDTO) {
            return ConditionTypeEnum.FSIII_TRAINING_CONDITION;
        } else if (overviewConditionDTO.condition instanceof FSIIIFunctioningConditionDTO) {
            return ConditionTypeEnum.FSIII_FUNCTIONING_CONDITION;
        } else if (overviewConditionDTO.condition instanceof FSIIIHealthConditionDTO) {
            return ConditionTypeEnum.FSIII_HEALTH_CONDITION;
        } else {
            throw new IllegalArgumentException("Trying to navigate into Activity Browser with unexpected assessment condition type "
                    + overviewConditionDTO.condition.getClass() + " for condition code " + overviewConditionDTO.condition.code);
        }
    }

    private NavigationNameValue getLegacyConditionNavigationNameValue() {
        // Maps the subclass's overview to its legacy HTML page: the health overview to legacy
        // health and the functioning overview to legacy functioning. Any other overview throws
        // IllegalArgumentException.
        if (this.getOverviewNavigationNameValue().equals(FSIII_HEALTH_CONDITIONS_OVERVIEW)) {
            return LEGACY_HEALTH_CONDITIONS_AS_HTML;
        } else if (this.getOverviewNavigationNameValue().equals(FSIII_FUNCTIONING_CONDITIONS_OVERVIEW)) {
            return LEGACY_FUNCTIONING_CONDITIONS_AS_HTML;
        } else {
            throw new IllegalArgumentException("Trying to navigate into legacy conditions from unexpected overview type: "
                    + this.getOverviewNavigationNameValue());
        }
    }

    /**
     * Get the navigation to open edit dialog when trying to view/edit/create condition.
     * <p> For example FSIII/VUM
     *
     * @return NavigationNameValue
     */
    protected abstract NavigationNameValue getEditConditionDialogNavigationNameValue();

    /**
     * Get the navigation to open edit dialog when trying to view/edit/create areas.
     * <p> For example FSIII/VUM
     *
     * @return NavigationNameValue
     */
    protected abstract NavigationNameValue getEditAreaDialogNavigationNameValue();

    /**
     * Get the navigation from a given overview.
     *
     * @return NavigationNameValue
     */
    protected abstract NavigationNameValue getOverviewNavigationNameValue();

    /**
     * Get the type of referenced conditions.
     *
     * @return ReferencedConditionsType
     */
    protected abstract ReferencedConditionsType getReferencedConditionType();

    /** Action to be displayed in the popup for the condition row. */
    public class AssessmentConditionAction extends DefaultPopupAction implements Comparable<AssessmentConditionAction> {

        /**
         * Row the action runs against, fixed when the action is built.
         */
        private final C overviewConditionDTO;
        /**
         * Result of the matching is...Enabled check when the list was built; execute does not
         * consult it.
         */
        private final boolean enabled;
        /**
         * Normally a method reference to one of the outer on... methods.
         */
        private final Consumer<C> action;
        /**
         * Sort key used by compareTo.
         */
        private final AssessmentConditionsPopupActionsOrder order;

        AssessmentConditionAction(String resourceKey, C overviewConditionDTO, boolean enabled,
                                  Consumer<C> action, AssessmentConditionsPopupActionsOrder order) {
            // Resolves the label through the outer instance's resourceManager, so an action can
            // only be created with an enclosing AssessmentConditionsPopupActions instance.
            super(resourceManager.getResource(resourceKey));
            this.overviewConditionDTO = overviewConditionDTO;
            this.enabled = enabled;
            this.action = action;
            this.order= order;
        }

        @Override
        public void execute() {
            // Runs the stored consumer on the stored row whatever the enabled flag says.
            action.accept(overviewConditionDTO);
        }

        @Override
        public boolean isEnable() {
            return enabled;
        }

        protected AssessmentConditionsPopupActionsOrder getOrder(){
            return order;
        }

        @Override
        public int compareTo(AssessmentConditionAction o) {
            // Reversed relative to enum order, so a higher ordinal sorts first in natural order.
            // The getters then apply reverseOrder, which restores ascending enum order.
            return o.getOrder().compareTo(this.getOrder());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AssessmentConditionAction that = (AssessmentConditionAction) o;
            // The consumer is compared with its own equals, and lambdas and method references
            // inherit identity equality. Two actions built by separate collect calls are therefore
            // normally unequal, even for the same row and order.
            return enabled == that.enabled && Objects.equals(overviewConditionDTO, that.overviewConditionDTO)
                    && Objects.equals(action, that.action) && order == that.order;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, keeping the two consistent.
            return Objects.hash(overviewConditionDTO, enabled, action, order);
        }
    }

    /** Action to be displayed in the popup for the area row. */
    public class AssessmentAreaAction extends DefaultPopupAction implements Comparable<AssessmentAreaAction>{

        /**
         * Held as a raw type, so the action accepts any overview area DTO without the outer type
         * parameters.
         */
        private final AssessmentConditionsOverviewAreaDTO overviewAreaDTO;
        private final boolean enabled;
        /**
         * Normally a method reference to one of the outer area on... methods.
         */
        private final Consumer<AssessmentConditionsOverviewAreaDTO> action;
        private final AssessmentConditionsPopupActionsOrder order;

        public AssessmentAreaAction(String resourceKey, AssessmentConditionsOverviewAreaDTO overviewAreaDTO, boolean enabled,
                Consumer<AssessmentConditionsOverviewAreaDTO> action, AssessmentConditionsPopupActionsOrder order) {
            // Public, unlike the condition action constructor, but it still needs an enclosing
            // instance for resourceManager.
            super(resourceManager.getResource(resourceKey));
            this.overviewAreaDTO = overviewAreaDTO;
            this.enabled = enabled;
            this.action = action;
            this.order = order;
        }

        @Override
        public void execute() {
            // Runs even when enabled is false.
            action.accept(overviewAreaDTO);
        }

        @Override
        public boolean isEnable() {
            return enabled;
        }

        protected AssessmentConditionsPopupActionsOrder getOrder(){
            return order;
        }

        @Override
        public int compareTo(AssessmentAreaAction o) {
            // Same reversed comparison as the condition action, undone by reverseOrder in
            // getActionsForArea.
            return o.getOrder().compareTo(this.getOrder());
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            AssessmentAreaAction that = (AssessmentAreaAction) o;
            // Same identity-based consumer comparison as the condition action's equals.
            return enabled == that.enabled && Objects.equals(overviewAreaDTO, that.overviewAreaDTO)
                    && Objects.equals(action, that.action) && order == that.order;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields that equals compares, keeping the two consistent.
            return Objects.hash(overviewAreaDTO, enabled, action, order);
        }
    }
}
