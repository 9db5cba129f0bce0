/*
 * Drives a dialog for creating, cloning, editing and viewing a citizen's triage plan held as a
 * TriagePlanDTO. A plan is loaded through the triage plan service by navigation parameter type,
 * loadData then attaches the condition value set chosen by the FSIII simplification flag, and
 * modelToViewModel spreads the DTO over widget view models and four condition lists split by code
 * system. viewModelToModel and hasUnsavedChanges gather those lists back in one fixed order. Child
 * pickers for color, actions and conditions get their input from the getCurrent methods and report
 * back through update and updateConditions. Closing or cloning asks for a close reason first, and
 * the flag survives view state restores through ExtraViewState.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.component.earlyidentification.history.EarlyIdentificationHistoryNavigationParameter;
import com.privivio.cura.client.component.observations.drilldown.DynamicObservationDrillDownConditionNavigationParameter;
import com.privivio.cura.client.component.organizations.AllOrganizationSearchViewModel;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerData;
import com.privivio.cura.client.component.treepicker.navigation.TreePickerNavigationParameter;
import com.privivio.cura.client.component.triage.TriagePlanTextUtil;
import com.privivio.cura.client.component.triage.navigation.TriagePlanActionResult;
import com.privivio.cura.client.component.triage.navigation.TriagePlanColorAndCriteriaResult;
import com.privivio.cura.client.component.triage.navigation.TriagePlanEditActionNavigationParameter;
import com.privivio.cura.client.component.triage.navigation.TriagePlanEditColorNavigationParameter;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.CuraProgressAsyncTask2;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.navigation.CreateNavigationParameter;
import com.privivio.cura.client.core.navigation.EditNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriageActionDTO;
import com.privivio.cura.client.core.service.fhir.triage.dto.TriagePlanDTO;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.ObservableItems;
import com.privivio.cura.client.core.util.unsaved.UnsavedChangesFinder;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.SingleVersionedDialogViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.defaultvalidators.ValueViewModelMandatoryNotNull;
import com.privivio.cura.client.core.util.viewmodel.widget.ButtonViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.DatePickerWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.EditTextValueWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.IconViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;
import com.privivio.cura.services.api.realvaluesets.TriageAction;
import com.privivio.cura.services.api.realvaluesets.TriageClosedReason;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIICondition2024;
import com.privivio.cura.services.api.realvaluesets.TriageFSIIILegacyCondition;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsGreen;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsRed;
import com.privivio.cura.services.api.realvaluesets.TriageReasonsYellow;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.valuesets.TriageColorValueSet;
import com.privivio.cura.services.shared.configuration.featureconfiguration.TriageFeatureConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * The overridden hooks (the load methods, loadData, modelToViewModel, viewModelToModel,
 * hasUnsavedChanges, saveModel) are called by the dialog base class with the same DTO; the fields
 * below hold the editable state that modelToViewModel fills and viewModelToModel reads back, so
 * any new DTO field needs a widget here plus a line in both of those methods and in
 * hasUnsavedChanges.
 */
public class TriagePlanEditDialogViewModel
        extends SingleVersionedDialogViewModel<TriagePlanDTO> {

    /**
     * Filled in loadData from the feature configuration service and restored by setViewState, so
     * it is only meaningful after one of those two has run.
     */
    private TriageFeatureConfiguration triageFeatureConfiguration;

    /**
     * Serializable snapshot of the state that is not part of the DTO. Without it a restored dialog
     * would fall back to the default false flag and updateConditions and getCurrentConditions
     * would work on the legacy lists even for a plan loaded with the 2024 scheme.
     */
    public static class ExtraViewState implements Serializable {
        private final boolean isFSIIISimplificationLive;
        private final TriageFeatureConfiguration triageFeatureConfiguration;

        public ExtraViewState(boolean isFSIIISimplificationLive,
                              TriageFeatureConfiguration triageFeatureConfiguration) {
            this.isFSIIISimplificationLive = isFSIIISimplificationLive;
            this.triageFeatureConfiguration = triageFeatureConfiguration;
        }
    }

    /**
     * Text is set once in the constructor from a resource and never changes afterwards.
     */
    private final StringViewModel titleViewModel = new StringViewModel();

    /**
     * Start and end are built disabled, so the user never types them; viewModelToModel still
     * copies them back, which leaves them as loaded unless code changes them.
     */
    private final DateLabelWidgetViewModel start = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME,
            VisibilityAndEnablementViewModel.createDisabled());
    /**
     * A non-null end is what setupActionMenu treats as a closed plan.
     */
    private final DateLabelWidgetViewModel end = new DateLabelWidgetViewModel(DateUtil.DATE_AND_TIME,
            VisibilityAndEnablementViewModel.createDisabled());
    /**
     * Mandatory: the constructor adds a not-null validator and registers this with the action
     * button, so saving is blocked while no color is set.
     */
    private final IconViewModel<TriageColorValueSet> triageColor = new IconViewModel<>(null,
            getCommonEnablementViewModel());
    /**
     * Derived from the color and its lock flag; only setTriageColor writes it, which keeps it in
     * step with triageColor.
     */
    private final StringViewModel triageColorText = new StringViewModel();
    /**
     * Conditions from the legacy health code system; modelToViewModel and updateConditions fill it
     * by exact comparison of each condition's system string, sorted by label.
     */
    private final ObservableArrayList<TriagePlanConditionViewModel> triagePlanLegacyHealthConditionViewModels =
            new ObservableArrayList<>();
    /**
     * Conditions from the legacy functioning code system, filled the same way as the legacy health
     * list.
     */
    private final ObservableArrayList<TriagePlanConditionViewModel> triagePlanLegacyFunctioningConditionViewModels =
            new ObservableArrayList<>();
    /**
     * Conditions from the 2024 health code system; only updateConditions with the flag on changes
     * it from the picker.
     */
    private final ObservableArrayList<TriagePlanConditionViewModel> triagePlanHealthConditionViewModels =
            new ObservableArrayList<>();
    /**
     * Conditions from the 2024 functioning code system, filled the same way as the 2024 health
     * list.
     */
    private final ObservableArrayList<TriagePlanConditionViewModel> triagePlanFunctioningConditionViewModels =
            new ObservableArrayList<>();
    /**
     * Unlike the condition lists, actions are kept in insertion order and never sorted; each item
     * carries its own editable comment.
     */
    private final ObservableArrayList<TriagePlanActionViewModel> triageActions = new ObservableArrayList<>();
    /**
     * Starts gone; modelToViewModel shows it only when the model has a close reason value.
     */
    private final LabelWidgetViewModel closeReason = new LabelWidgetViewModel(
            new VisibilityAndEnablementViewModel(VisibilityAndEnablement.GONE));

    private final EditTextValueWidgetViewModel comment = new EditTextValueWidgetViewModel(
            getCommonEnablementViewModel());
    private final EditTextValueWidgetViewModel overallComment = new EditTextValueWidgetViewModel(
            getCommonEnablementViewModel());
    private final DatePickerWidgetViewModel followupDate = new DatePickerWidgetViewModel(DateUtil.DATE_ONLY,
            getCommonEnablementViewModel());

    /**
     * This and the visibility fields after it start visible and are then set by setupActionMenu
     * from permission, plan state and dialog mode.
     */
    private final VisibilityAndEnablementViewModel closeActionVisibility = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel cloneActionVisibility = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    /**
     * Built from the base class's edit/save visibility and returned by the overridden
     * getEditSaveVisibility, so the view sees this one instead of the base one.
     */
    private final VisibilityAndEnablementViewModel editActionVisibility = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED, super.getEditSaveVisibility());
    private final VisibilityAndEnablementViewModel navigateToRelatedObservations = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);
    private final VisibilityAndEnablementViewModel navigateToRelatedEarlyIdentifications = new VisibilityAndEnablementViewModel(
            VisibilityAndEnablement.VISIBLE_AND_ENABLED);

    /**
     * Visible only while there are no actions. modelToViewModel, update(TriagePlanActionResult)
     * and an action's delete callback each recompute it after changing triageActions.
     */
    private final VisibilityAndEnablementViewModel triageActionsNoneSelected = VisibilityAndEnablementViewModel.createGone();
    /**
     * Gone only when the flag is on and the matching legacy list is empty, so legacy headings stay
     * visible under the old scheme and under the new scheme only while the plan still carries
     * legacy codes.
     */
    private final VisibilityAndEnablementViewModel legacyHealthConditionLabelsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    private final VisibilityAndEnablementViewModel legacyFunctioningConditionLabelsVisibilityViewModel = VisibilityAndEnablementViewModel.createGone();
    /**
     * Gone only when the flag is off and both 2024 lists are empty; with the flag on the 2024
     * headings always show.
     */
    private final VisibilityAndEnablementViewModel conditionLabelsVisibilityViewModel =
            VisibilityAndEnablementViewModel.createGone();

    private final TriagePlanService triagePlanService;

    private final TriagePlanReasonsViewModel triageReasons;
    private final AllOrganizationSearchViewModel followupOrganization;
    private final CitizenContext citizenContext;
    private final ValueSetService valueSetService;
    private final NavigationService navigationService;
    private final FeatureConfigurationService featureConfigurationService;
    private final UserAuthorizer userAuthorizer;

    /**
     * False until loadData reads the feature configuration or setViewState restores it; decides
     * which pair of condition lists the tree picker reads and writes.
     */
    private boolean isFSIIISimplificationLive = false;

    /**
     * dialogService and resourceManager are stored in fields inherited from the base class, which
     * the inner view models and async callbacks use. The follow-up organization search is bound to
     * the current citizen reference, and both it and the color are made mandatory and added to the
     * action button's validation set.
     */
    @Inject
    public TriagePlanEditDialogViewModel(
            TriagePlanService triagePlanService, CitizenContext citizenContext, OrganizationService organizationService, CitizenService citizenService,
            DialogService dialogService, ResourceManager resourceManager, ValueSetService valueSetService, NavigationService navigationService,
            UserAuthorizer userAuthorizer, FeatureConfigurationService featureConfigurationService) {
        super(triagePlanService);
        this.triagePlanService = triagePlanService;
        this.citizenContext = citizenContext;
        this.valueSetService = valueSetService;
        this.navigationService = navigationService;
        this.featureConfigurationService = featureConfigurationService;
        this.dialogService = dialogService;
        this.resourceManager = resourceManager;

        this.userAuthorizer = userAuthorizer;
        triageReasons = new TriagePlanReasonsViewModel(resourceManager);
        followupOrganization = AllOrganizationSearchViewModel.createWithSuggestionsAndVisibility(
                new VisibilityAndEnablementViewModel(getCommonEnablementViewModel()),
                organizationService, citizenService, false, citizenContext.getCurrentCitizenReference());

        titleViewModel.setDisplayText(resourceManager.getResource("triage_plan_fab"));

        triageColor.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));
        followupOrganization.setViewModelValidators(new ValueViewModelMandatoryNotNull(resourceManager));

        getActionButtonModel().addModelsToValidate(triageColor, followupOrganization);
    }

    @Override
    protected TriagePlanDTO loadDataForCreate(CreateNavigationParameter parameter) throws ServiceException {
        // A clone request loads the source plan's data through the clone call, keyed by the id
        // carried in the parameter; the close reason in the same parameter is used later by
        // saveModel.
        if (parameter instanceof CloneTriagePlanNavigation) {
            return triagePlanService.getTriagePlanForClone(((CloneTriagePlanNavigation) parameter).id);
        }
        // Any other create request starts a new plan for the citizen currently in context.
        return triagePlanService.getTriagePlanForCreate(citizenContext.getCurrentCitizenId());
    }

    @Override
    protected TriagePlanDTO loadDataForEdit(EditNavigationParameter parameter) throws ServiceException {
        return triagePlanService.getTriagePlanForEdit(new FHIRId(parameter.getId()));
    }

    @Override
    protected TriagePlanDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException {
        // Read-only viewing uses the same loader as editing; only the never-editable mode goes
        // through the online variant below.
        return triagePlanService.getTriagePlanForEdit(new FHIRId(parameter.getId()));
    }

    @Override
    protected TriagePlanDTO loadDataForNeverEditable(NeverEditableNavigationParameter parameter) throws ServiceException {
        return triagePlanService.getTriagePlanForEditOnline(new FHIRId(parameter.getId()));
    }


    @Override
    protected void loadData(TriagePlanDTO model) throws ServiceException {
        // Runs after one of the load methods and may throw a ServiceException. The flag chooses
        // between the 2024 and legacy condition value sets; the chosen set is stored on the model
        // and later handed to the tree picker by getCurrentConditions.
        triageFeatureConfiguration = featureConfigurationService
                .getFeatureConfiguration().getTriageFeatureConfiguration();
        isFSIIISimplificationLive = isFSIIISimplificationLive();
        if (isFSIIISimplificationLive) {
            model.conditionsTreeData = valueSetService
                    .getValueSetByDefinition(TriageFSIIICondition2024.class);
        } else {
            model.conditionsTreeData = valueSetService
                    .getValueSetByDefinition(TriageFSIIILegacyCondition.class);
        }
    }

    /**
     * Menu visibility is set first because it reads model.end and the mode. A condition whose
     * system matches none of the four strings below lands in no list, so it is not shown and
     * viewModelToModel does not write it back.
     */
    @Override
    protected void modelToViewModel(TriagePlanDTO model) {
        setupActionMenu(model);
        start.setValue(model.start);
        end.setValueAndChangeVisibility(model.end);
        comment.setValue(model.comment);
        overallComment.setValue(model.overallComment);
        setTriageColor(model.triageColor, model.isTriageColorLocked);

        // The DTO holds a FHIRId while the search widget takes an organization reference; a null
        // organization clears the widget.
        followupOrganization.setInfixResult(
                model.organization == null ? null : model.organization.getReference(CuraOrganization.class));
        followupDate.setValue(model.followupDate);

        // setRYG streams all three reason lists, so the model must supply them non-null, even if
        // empty.
        triageReasons.setRYG(model.redTriageReasons, model.yellowTriageReasons,
                model.greenTriageReasons);
        // The visible label text is the close reason's value, and a null reason keeps the label
        // hidden.
        closeReason.setValueAndChangeVisibility(model.closeReason != null ? model.closeReason.getValue() : null);


        // Each condition list is sorted by label text through
        // TriagePlanConditionAlphabeticComparator, so the display order does not depend on the
        // server order.
        triagePlanLegacyHealthConditionViewModels.replaceAllSorted(
                model.conditions.stream()
                        .filter(condition -> condition.system.equals("http://fs3.nu/cs/I"))
                        .map(condition -> new TriagePlanConditionViewModel(condition))
                        .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
        triagePlanLegacyFunctioningConditionViewModels.replaceAllSorted(
                model.conditions.stream()
                        .filter(condition -> condition.system.equals("http://fs3.nu/cs/J"))
                        .map(condition -> new TriagePlanConditionViewModel(condition))
                        .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());

        triagePlanHealthConditionViewModels.replaceAllSorted(
                model.conditions.stream()
                        .filter(condition -> condition.system.equals("http://fs3.nu/cs/I-2024"))
                        .map(condition -> new TriagePlanConditionViewModel(condition))
                        .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());

        triagePlanFunctioningConditionViewModels.replaceAllSorted(
                model.conditions.stream()
                        .filter(condition -> condition.system.equals("http://fs3.nu/cs/J-2024"))
                        .map(condition -> new TriagePlanConditionViewModel(condition))
                        .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
        // Actions keep the model's order; each comment from the DTO seeds the action's editable
        // comment widget.
        triageActions.replaceAll(
                model.triageActionDTOS.stream()
                        .map(triageActionDTO -> new TriagePlanActionViewModel(triageActionDTO.action,
                                triageActionDTO.comment))
                        .collect(Collectors.toList()));
        // Example: a plan with two actions makes this true, hiding the "none selected" hint; zero
        // actions shows it.
        triageActionsNoneSelected.setGone(!triageActions.isEmpty());
        // Example: with the flag on and no legacy health codes the heading is gone; with the flag
        // off it stays visible even when the list is empty.
        legacyHealthConditionLabelsVisibilityViewModel.setGone(isFSIIISimplificationLive && triagePlanLegacyHealthConditionViewModels.isEmpty());
        legacyFunctioningConditionLabelsVisibilityViewModel.setGone(isFSIIISimplificationLive && triagePlanLegacyFunctioningConditionViewModels.isEmpty());
        // Example: flag off and both 2024 lists empty gives gone; flag off with one 2024 code from
        // an earlier save keeps the heading.
        conditionLabelsVisibilityViewModel.setGone(!isFSIIISimplificationLive && triagePlanHealthConditionViewModels.isEmpty() && triagePlanFunctioningConditionViewModels.isEmpty());

    }

    /**
     * Rules: edit is hidden without TriageAdministrator permission, on a closed plan or when
     * forward history is enabled; close and clone are hidden in those cases and also whenever the
     * mode is not READONLY; related observations and early identifications ignore permission and
     * show only in READONLY mode outside history. Example: an administrator viewing an open plan
     * in READONLY without forward history sees all five; in EDIT mode only edit remains visible.
     */
    private void setupActionMenu(TriagePlanDTO model) {
        boolean userHasPermission = userAuthorizer.hasPermission(CuraPermissions.TriageAdministrator);
        boolean triagePlanIsClosed = model.end != null;
        boolean isNotReadonly = mode != DialogViewModel2.DialogMode.READONLY;
        // History here means the base class enables forward history navigation; this is not the
        // same test as the public isHistoryMode method, which checks the dialog mode.
        boolean isHistoryMode = getForwardHistoryVisibility().isEnabled();

        // Related observations and early identifications are only offered in read-only mode outside history
        final boolean disableAllClinicalDataActions = !userHasPermission || (triagePlanIsClosed || isNotReadonly || isHistoryMode);
        final boolean disableClinicalDataActionsExceptEdit = !userHasPermission || (triagePlanIsClosed || isHistoryMode);
        final boolean disableRelatedObservations = isNotReadonly || isHistoryMode;
        final boolean disableRelatedEarlyIdentifications = isNotReadonly || isHistoryMode;

        editActionVisibility.setGone(disableClinicalDataActionsExceptEdit);
        closeActionVisibility.setGone(disableAllClinicalDataActions);
        cloneActionVisibility.setGone(disableAllClinicalDataActions);
        navigateToRelatedObservations.setGone(disableRelatedObservations);
        navigateToRelatedEarlyIdentifications.setGone(disableRelatedEarlyIdentifications);
    }

    /**
     * The mode can change after the plan is loaded, such as switching from viewing to editing, so
     * the menu rules are re-run; before any model exists there is nothing to evaluate.
     */
    @Override
    protected void setMode(DialogViewModel2.DialogMode mode) {
        super.setMode(mode);
        if (getModel() != null) {
            setupActionMenu(getModel());
        }
    }

    /**
     * Writes every field back into the passed DTO and returns that same object. Conditions are
     * rebuilt from all four lists in the order legacy health, legacy functioning, health,
     * functioning, and hasUnsavedChanges depends on that same order.
     */
    @Override
    protected TriagePlanDTO viewModelToModel(TriagePlanDTO model) {
        model.end = end.getValue();
        model.start = start.getValue();
        model.comment = comment.getValue();
        model.overallComment = overallComment.getValue();
        model.triageColor = triageColor.getValue();
        model.followupDate = followupDate.getDate();
        // An empty organization search gives a null organization; otherwise the selected value is
        // wrapped as a FHIRId.
        model.organization = followupOrganization.getValueViewModel()
                .getValue() == null ? null
                : new FHIRId(followupOrganization.getValueViewModel().getValue());
        // The reason lists are assigned, not copied, so the model shares list objects with
        // triageReasons.
        model.redTriageReasons = triageReasons.redReasons;
        model.yellowTriageReasons = triageReasons.yellowReasons;
        model.greenTriageReasons = triageReasons.greenReasons;

        model.conditions = triagePlanLegacyHealthConditionViewModels.stream()
                .map(TriagePlanConditionViewModel::getCondition).collect(Collectors.toList());
        model.conditions.addAll(triagePlanLegacyFunctioningConditionViewModels.stream()
                .map(TriagePlanConditionViewModel::getCondition)
                .collect(Collectors.toList()));
        model.conditions.addAll(triagePlanHealthConditionViewModels.stream()
                .map(TriagePlanConditionViewModel::getCondition)
                .collect(Collectors.toList()));
        model.conditions.addAll(triagePlanFunctioningConditionViewModels.stream()
                .map(TriagePlanConditionViewModel::getCondition)
                .collect(Collectors.toList()));

        // Each action is turned into a fresh DTO through createActionDTO, which picks up any
        // comment edited in the action row.
        model.triageActionDTOS = triageActions.stream().map(this::createActionDTO).collect(Collectors.toList());

        return model;
    }

    /**
     * Compares each widget with its model field and stops at the first difference. Reason,
     * condition and action lists are compared with Objects.equals, which is order-sensitive and
     * relies on equals of CodeDTO and TriageActionDTO; actions are rebuilt through createActionDTO
     * so edited comments count as changes.
     */
    @Override
    protected boolean hasUnsavedChanges(TriagePlanDTO model) {
        // This list is built in the order legacy health, legacy functioning, health, functioning,
        // the order viewModelToModel saves. It is compared with model.conditions below.
        List<CodeDTO<TriageFSIIICondition>> conditions = new ArrayList<>();
        conditions.addAll(
                this.triagePlanLegacyHealthConditionViewModels.stream().map(c -> c.getCondition())
                        .collect(Collectors.toList()));
        conditions.addAll(
                this.triagePlanLegacyFunctioningConditionViewModels.stream().map(c -> c.getCondition())
                        .collect(Collectors.toList()));
        conditions.addAll(this.triagePlanHealthConditionViewModels.stream()
                .map(c -> c.getCondition()).collect(Collectors.toList()));
        conditions.addAll(this.triagePlanFunctioningConditionViewModels.stream()
                .map(c -> c.getCondition())
                .collect(Collectors.toList()));
        return UnsavedChangesFinder.hasModelChanged(model.start, start) ||
                UnsavedChangesFinder.hasModelChanged(model.end, end) ||
                UnsavedChangesFinder.hasModelChanged(model.comment, comment) ||
                UnsavedChangesFinder.hasModelChanged(model.overallComment, overallComment) ||
                UnsavedChangesFinder.hasModelChanged(model.triageColor, triageColor) ||
                UnsavedChangesFinder.hasModelChanged(model.followupDate, followupDate) ||
                UnsavedChangesFinder.hasModelChanged(
                        model.organization == null ? null : model.organization.getReference(CuraOrganization.class),
                        followupOrganization.getValueViewModel().getValue()) ||
                !Objects.equals(model.redTriageReasons, triageReasons.redReasons) ||
                !Objects.equals(model.yellowTriageReasons, triageReasons.yellowReasons) ||
                !Objects.equals(model.greenTriageReasons, triageReasons.greenReasons) ||
                !Objects.equals(model.conditions, conditions) ||
                !Objects.equals(model.triageActionDTOS, triageActions.stream().map(this::createActionDTO).collect(Collectors.toList()));
    }

    /**
     * On a clone the service saves the new plan and closes the source plan with the chosen reason
     * in one call; every other create or edit is a plain save.
     */
    @Override
    protected void saveModel(TriagePlanDTO model) throws ServiceException {
        if (navigationParameter instanceof CloneTriagePlanNavigation) {
            // The local variable shadows the inherited navigationParameter field, which the
            // instanceof check above has already shown to be a clone parameter.
            CloneTriagePlanNavigation navigationParameter = (CloneTriagePlanNavigation) this.navigationParameter;
            triagePlanService
                    .saveTriagePlanAndCloseCloned(model, navigationParameter.id,
                            navigationParameter.closeReason);
        } else {
            triagePlanService.saveTriagePlan(model);
        }
    }

    public DateLabelWidgetViewModel getStartViewModel() {
        return start;
    }

    public DateLabelWidgetViewModel getEndViewModel() {
        return end;
    }

    public EditTextValueWidgetViewModel getComment() {
        return comment;
    }

    public EditTextValueWidgetViewModel getOverallComment() {
        return overallComment;
    }

    public IconViewModel<TriageColorValueSet> getTriageColor() {
        return triageColor;
    }

    public DatePickerWidgetViewModel getFollowupDateViewModel() {
        return followupDate;
    }

    public AllOrganizationSearchViewModel getFollowUpOrganization() {
        return followupOrganization;
    }

    @Override
    public StringViewModel getTitleViewModel() {
        return titleViewModel;
    }

    /**
     * True for the READONLY and NEVER_EDITABLE modes; it does not look at forward history, unlike
     * the local flag of the same name in setupActionMenu.
     */
    public boolean isHistoryMode() {
        return getMode() == DialogViewModel2.DialogMode.READONLY || getMode() == DialogViewModel2.DialogMode.NEVER_EDITABLE;
    }

    /**
     * Exposed as a plain StringViewModel whose text is the joined reasons or the "no reasons"
     * fallback.
     */
    public StringViewModel getTriageReasons() {
        return triageReasons;
    }

    @Override
    protected ClientTimestampsDTO getTimestampDTOs(TriagePlanDTO model) {
        return model.timestampsDTO;
    }

    public LabelWidgetViewModel getCloseReason() {
        return closeReason;
    }

    /**
     * Receives the color and criteria picker's result: the color and its derived text are replaced
     * first, then all three reason lists.
     */
    public void update(TriagePlanColorAndCriteriaResult returnResult) {
        setTriageColor(returnResult.currentColor, returnResult.isColorLocked);
        triageReasons.setRYG(returnResult.redCriterias, returnResult.yellowCriterias, returnResult.greenCriterias);

    }

    /**
     * The lock flag only changes the derived text here; triageColor itself stores just the color.
     */
    private void setTriageColor(TriageColorValueSet triageColorValueSet, boolean isColorLocked) {
        triageColor.setValue(triageColorValueSet);
        triageColorText.setValue(
                TriagePlanTextUtil.getTriageText(resourceManager, triageColorValueSet, isColorLocked));
    }

    /**
     * Only adds actions: every existing row stays, with its comment and position, and a picked
     * action is appended with a null comment when its code string is not already present. Example:
     * existing A with comment "x" and a picker result of A and B gives A("x"), B(null). The hint
     * visibility is recomputed afterwards.
     */
    public void update(TriagePlanActionResult returnResult) {
        final List<TriagePlanActionViewModel> viewModels = new ArrayList<>(triageActions);
        viewModels.addAll(returnResult.selectedActions.stream()
                .filter(action -> !triageActions.stream().map(value -> value.code.code).collect(Collectors.toSet())
                        .contains(action.code))
                .collect(Collectors.toList())
                .stream()
                .map(action -> new TriagePlanActionViewModel(action, null)).collect(Collectors.toList()));
        triageActions.replaceAll(viewModels);
        triageActionsNoneSelected.setGone(!triageActions.isEmpty());
    }

    /**
     * Only the active scheme's pair of lists is replaced from the picker's selection; the other
     * pair is left untouched, and selected codes from the other scheme's systems are dropped by
     * the filters.
     */
    public void updateConditions(TreePickerData<TriageFSIIICondition> returnResult) {
        if (isFSIIISimplificationLive) {
            triagePlanHealthConditionViewModels.replaceAllSorted(
                    returnResult.getSelectedConditions().stream()
                            .filter(condition -> condition.system.equals("http://fs3.nu/cs/I-2024"))
                            .map(condition -> new TriagePlanConditionViewModel(condition))
                            .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
            triagePlanFunctioningConditionViewModels.replaceAllSorted(returnResult.getSelectedConditions()
                            .stream()
                            .filter(condition -> condition.system.equals("http://fs3.nu/cs/J-2024"))
                            .map(condition -> new TriagePlanConditionViewModel(condition))
                            .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
        } else {
            triagePlanLegacyHealthConditionViewModels
                    .replaceAllSorted(
                            returnResult.getSelectedConditions().stream()
                                    .filter(condition -> condition.system.equals("http://fs3.nu/cs/I"))
                                    .map(condition -> new TriagePlanConditionViewModel(condition))
                                    .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
            triagePlanLegacyFunctioningConditionViewModels
                    .replaceAllSorted(returnResult.getSelectedConditions().stream()
                            .filter(condition -> condition.system.equals("http://fs3.nu/cs/J"))
                            .map(condition -> new TriagePlanConditionViewModel(condition))
                            .collect(Collectors.toList()), new TriagePlanConditionAlphabeticComparator());
        }
    }


    /**
     * Bundles the current color, reasons and the model's lock flag for the color editor; the
     * reason lists are passed by reference.
     */
    public TriagePlanEditColorNavigationParameter getCurrentColorAndCriteria() {
        TriagePlanColorAndCriteriaResult triagePlanColorAndCriteriaResult = new TriagePlanColorAndCriteriaResult();
        triagePlanColorAndCriteriaResult.currentColor = triageColor.getValue();
        // The lock flag comes from the loaded model, not from the last result passed to update.
        triagePlanColorAndCriteriaResult.isColorLocked = model.isTriageColorLocked;
        triagePlanColorAndCriteriaResult.redCriterias = triageReasons.redReasons;
        triagePlanColorAndCriteriaResult.yellowCriterias = triageReasons.yellowReasons;
        triagePlanColorAndCriteriaResult.greenCriterias = triageReasons.greenReasons;
        return new TriagePlanEditColorNavigationParameter(triagePlanColorAndCriteriaResult);
    }

    /**
     * Hands the action picker the conditions of both schemes together with the current action
     * codes; getCode returns the same object as getCondition.
     */
    public TriagePlanEditActionNavigationParameter getCurrentActions() {
        List<CodeDTO<TriageFSIIICondition>> selectedConditions = new ArrayList<>();
        selectedConditions.addAll(this.triagePlanLegacyHealthConditionViewModels.stream()
                .map(TriagePlanConditionViewModel::getCode).collect(Collectors.toCollection(
                        ArrayList::new)));
        selectedConditions.addAll(
                this.triagePlanLegacyFunctioningConditionViewModels.stream()
                        .map(TriagePlanConditionViewModel::getCode).collect(Collectors.toCollection(
                                ArrayList::new)));
        selectedConditions.addAll(
                this.triagePlanHealthConditionViewModels.stream()
                        .map(TriagePlanConditionViewModel::getCode).collect(Collectors.toCollection(
                                ArrayList::new)));
        selectedConditions.addAll(
                this.triagePlanFunctioningConditionViewModels.stream()
                        .map(TriagePlanConditionViewModel::getCode).collect(Collectors.toCollection(
                                ArrayList::new)));
        TriagePlanActionResult triagePlanActionResult = new TriagePlanActionResult();
        triagePlanActionResult.selectedActions = triageActions.stream()
                .map(c -> c.code)
                .collect(Collectors.toCollection(ArrayList::new));

        return new TriagePlanEditActionNavigationParameter(
                triagePlanActionResult, selectedConditions);
    }


    /**
     * Builds the tree picker input: the value set loaded in loadData becomes the tree, and only
     * the active scheme's conditions are preselected, so the result can go straight back into
     * updateConditions.
     */
    public TreePickerNavigationParameter getCurrentConditions() {
        TreePickerData<TriageFSIIICondition> treePickerData = new TreePickerData<>();
        treePickerData
                .setConditionsToDisplay((ValueSet) this.model.conditionsTreeData);

        List<CodeDTO<TriageFSIIICondition>> selectedConditions = new ArrayList<>();
        if (isFSIIISimplificationLive) {
            selectedConditions.addAll(
                    this.triagePlanHealthConditionViewModels.stream()
                            .map(c -> c.getCondition()).collect(Collectors.toList()));
            selectedConditions.addAll(
                    this.triagePlanFunctioningConditionViewModels.stream()
                            .map(c -> c.getCondition()).collect(Collectors.toList()));
            treePickerData.setSubTitle(
                    resourceManager.getResource("triage_plan_sub_title_text"));
        } else {
            selectedConditions.addAll(this.triagePlanLegacyHealthConditionViewModels.stream()
                    .map(c -> c.getCondition())
                    .collect(Collectors.toList()));
            selectedConditions.addAll(
                    this.triagePlanLegacyFunctioningConditionViewModels.stream()
                            .map(c -> c.getCondition())
                            .collect(Collectors.toList()));
            treePickerData.setSubTitle(
                    resourceManager.getResource("triage_plan_legacy_sub_title_text"));
        }

        treePickerData.setSelectedConditions(selectedConditions);


        // The title follows the same flag as the subtitle, so the two always describe the same
        // scheme.
        String title = isFSIIISimplificationLive ?
                resourceManager.getResource("triage_plan_condition_title") :
                resourceManager.getResource("triage_plan_legacy_condition_title");
        return new TreePickerNavigationParameter(treePickerData, title, false);
    }

    public VisibilityAndEnablementViewModel getCloseActionVisibility() {
        return closeActionVisibility;
    }

    public VisibilityAndEnablementViewModel getCloneActionVisibility() {
        return cloneActionVisibility;
    }

    public VisibilityAndEnablementViewModel getNavigateToRelatedObservations() {
        return navigateToRelatedObservations;
    }

    public VisibilityAndEnablementViewModel getNavigateToRelatedEarlyIdentifications() {
        return navigateToRelatedEarlyIdentifications;
    }

    @Override
    public VisibilityAndEnablementViewModel getEditSaveVisibility() {
        return editActionVisibility;
    }

    /**
     * Closes the plan on the server after a reason is chosen; cloneTriagePlan below shares the
     * same reason prompt.
     */
    public void closeTriagePlan() {
        clonseTriagePlanInternal(false);
    }

    /**
     * Cloning asks for the reason the current plan will be closed with, then reopens this dialog
     * in create mode with a clone parameter.
     */
    public void cloneTriagePlan() {
        clonseTriagePlanInternal(true);
    }

    /**
     * Sends the conditions of all four lists, in save order, to the service in a background task
     * under the dialog's busy lock and turns the result into codings. An empty selection is still
     * sent, and an empty result shows an information dialog instead of opening the drill-down.
     */
    public void showRelatedObservations() {
        final List<CodeDTO<TriageFSIIICondition>> selectedLegacyHealthConditions =
                this.triagePlanLegacyHealthConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());
        final List<CodeDTO<TriageFSIIICondition>> selectedLegacyFunctionConditions =
                this.triagePlanLegacyFunctioningConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());

        final List<CodeDTO<TriageFSIIICondition>> selectedHealthConditions =
                this.triagePlanHealthConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());
        final List<CodeDTO<TriageFSIIICondition>> selectedFunctionConditions =
                this.triagePlanFunctioningConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());

        List<CodeDTO<TriageFSIIICondition>> selectedConditions = new ArrayList<>();
        selectedConditions.addAll(selectedLegacyHealthConditions);
        selectedConditions.addAll(selectedLegacyFunctionConditions);
        selectedConditions.addAll(selectedHealthConditions);
        selectedConditions.addAll(selectedFunctionConditions);
        asyncExecutor.executeAsyncTask(
                new CuraProgressAsyncTask2<List<Coding<?>>>(dialogService.busyLock()) {
                    @Override
                    public List<Coding<?>> runBackground() throws ServiceException {
                        return triagePlanService.getTriageConditions(selectedConditions).stream()
                                .map(CodeDTO::getCoding)
                                .collect(Collectors.toList());
                    }

                    @Override
                    public void onSuccess(List<Coding<?>> result) {
                        if (result.isEmpty()) {
                            dialogService.showInformationWithResources(
                                    "triage_plan_no_related_observations_message",
                                    "triage_plan_no_related_observations_title", "close_imperative");
                        } else {
                            navigationService.navigateTo(NavigationNameValue.DYNAMIC_OBSERVATION_DRILL_DOWN,
                                    new DynamicObservationDrillDownConditionNavigationParameter(result, true));
                        }
                    }
                });
    }

    /**
     * Unlike showRelatedObservations, this checks the selection before any service call: with all
     * four lists empty it shows an information dialog and returns. Otherwise the resolved
     * conditions go with the current citizen id to the early identification history, even if the
     * service returns an empty list.
     */
    public void showRelatedEarlyIdentifications() {
        final List<CodeDTO<TriageFSIIICondition>> selectedLegacyHealthConditions =
                this.triagePlanLegacyHealthConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());
        final List<CodeDTO<TriageFSIIICondition>> selectedLegacyFunctionConditions =
                this.triagePlanLegacyFunctioningConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());

        final List<CodeDTO<TriageFSIIICondition>> selectedHealthConditions =
                this.triagePlanHealthConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());
        final List<CodeDTO<TriageFSIIICondition>> selectedFunctionConditions =
                this.triagePlanFunctioningConditionViewModels.stream()
                        .map(c -> c.getCondition())
                        .collect(Collectors.toList());

        if (selectedLegacyHealthConditions.isEmpty() && selectedLegacyFunctionConditions.isEmpty()
        && selectedHealthConditions.isEmpty() && selectedFunctionConditions.isEmpty()) {
            dialogService.showInformationWithResources(
                    "triage_plan_no_related_early_identification_message",
                            "triage_plan_no_related_early_identification_title", "close_imperative");
            return;
        }

        List<CodeDTO<TriageFSIIICondition>> selectedConditions = new ArrayList<>();
        selectedConditions.addAll(selectedLegacyHealthConditions);
        selectedConditions.addAll(selectedLegacyFunctionConditions);
        selectedConditions.addAll(selectedHealthConditions);
        selectedConditions.addAll(selectedFunctionConditions);
        asyncExecutor.executeAsyncTask(
                new CuraProgressAsyncTask2<List<CodeDTO<?>>>(dialogService.busyLock()) {
                    @Override
                    public List<CodeDTO<?>> runBackground() throws ServiceException {
                        return triagePlanService.getTriageConditions(selectedConditions);
                    }

                    @Override
                    public void onSuccess(List<CodeDTO<?>> result) {
                        navigationService.navigateTo(NavigationNameValue.EARLY_IDENTIFICATION_HISTORY,
                                new EarlyIdentificationHistoryNavigationParameter(
                                        citizenContext.getCurrentCitizenId().getIdDt(), result));
                    }
                });
    }

    /**
     * Loads the closed-reason value set in the background; an empty set shows an information
     * dialog, otherwise the reasons are offered in value-set order keyed by display text. On
     * confirmation a clone navigates back to this dialog with the source id, reason and this
     * dialog's finish target, leaving the close to that dialog's saveModel, while a plain close
     * calls the service in a second background task and then finishes navigation.
     */
    private void clonseTriagePlanInternal(boolean closeForClone) {
        asyncExecutor.executeAsyncTask(
                new CuraProgressAsyncTask2<List<Coding<TriageClosedReason>>>(dialogService.busyLock()) {

                    @Override
                    public List<Coding<TriageClosedReason>> runBackground() throws ServiceException {
                        return valueSetService.getValueSetByDefinition(TriageClosedReason.class).getCodings();
                    }

                    @Override
                    public void onSuccess(List<Coding<TriageClosedReason>> result) {
                        if (result.isEmpty()) {
                            dialogService.showInformationWithResources("triage_plan_close_reason_not_defined", "triage_plan_close_reason", "close_imperative");
                        } else {
                            // LinkedHashMap keeps the value-set order for the option list; two
                            // reasons with the same display text share one key, and the later one
                            // replaces the earlier.
                            final LinkedHashMap<String, Coding<TriageClosedReason>> options = new LinkedHashMap<>();
                            for (Coding<TriageClosedReason> status : result) {
                                options.put(status.getDisplay(), status);
                            }
                            DialogService.OptionDialogConfiguration<Coding<TriageClosedReason>> config = new DialogService.OptionDialogConfiguration<>(
                                    options,
                                    "triage_plan_close_reason",
                                    "finish_imperative",
                                    this::closeTriagePlan);

                            dialogService.showOptionsListWithConfirmation(config);
                        }
                    }

                    private void closeTriagePlan(Coding<TriageClosedReason> positiveConfirmation) {
                        if (closeForClone) {
                            navigationService
                                    .navigate(new NavigationTarget(NavigationNameValue.TRIAGE_PLAN_EDIT_DIALOG),
                                            new CloneTriagePlanNavigation(model.id,
                                                    CodeDTO.mapDTO(positiveConfirmation),
                                                    getFinishNavigationTarget()));
                        } else {
                            asyncExecutor
                                    .executeAsyncTask(new CuraProgressAsyncTask2<Void>(
                                            dialogService.busyLock()) {
                                        @Override
                                        public Void runBackground() throws ServiceException {
                                            triagePlanService.closeTriagePlan(model.id,
                                                    CodeDTO.mapDTO(positiveConfirmation));
                                            return null;
                                        }

                                        @Override
                                        public void onSuccess(Void result) {
                                            doFinishNavigation();
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Each getter below exposes the list's observable items for the view to bind to.
     */
    public ObservableItems<TriagePlanConditionViewModel> getLegacyHealthConditions() {
        return triagePlanLegacyHealthConditionViewModels.getObservableItems();
    }

    public ObservableItems<TriagePlanConditionViewModel> getLegacyFunctioningConditions() {
        return triagePlanLegacyFunctioningConditionViewModels.getObservableItems();
    }

    public ObservableItems<TriagePlanConditionViewModel> getHealthConditions() {
        return triagePlanHealthConditionViewModels.getObservableItems();
    }

    public ObservableItems<TriagePlanConditionViewModel> getFunctioningConditions() {
        return triagePlanFunctioningConditionViewModels.getObservableItems();
    }

    public ObservableItems<TriagePlanActionViewModel> getTriageActions() {
        return triageActions.getObservableItems();
    }

    /**
     * Only the flag and the feature configuration are saved here; everything else is rebuilt from
     * the model.
     */
    @Override
    protected Serializable getViewState() {
        return new ExtraViewState(isFSIIISimplificationLive, triageFeatureConfiguration);
    }

    @Override
    protected void setViewState(Serializable serializable) {
        // The cast expects the object returned by getViewState; any other Serializable raises a
        // ClassCastException.
        final ExtraViewState state = (ExtraViewState) serializable;
        isFSIIISimplificationLive = state.isFSIIISimplificationLive;
        triageFeatureConfiguration = state.triageFeatureConfiguration;
    }

    /**
     * Holds the three reason lists and shows them as one string. Example: red ["A"], yellow [] and
     * green ["B", "C"] give "A, B, C"; three empty lists give the "no reasons" resource text.
     */
    private static class TriagePlanReasonsViewModel extends StringViewModel {
        private final String noSelected;

        private List<CodeDTO<TriageReasonsRed>> redReasons;
        private List<CodeDTO<TriageReasonsYellow>> yellowReasons;
        private List<CodeDTO<TriageReasonsGreen>> greenReasons;

        public TriagePlanReasonsViewModel(ResourceManager resourceManager) {
            // Fallback text is resolved once, when the dialog view model is constructed.
            this.noSelected = resourceManager.getResource("triage_plan_no_reasons");
        }

        public void setRYG(List<CodeDTO<TriageReasonsRed>> redReasonDTOS,
                           List<CodeDTO<TriageReasonsYellow>> yellowReasonDTOS,
                           List<CodeDTO<TriageReasonsGreen>> greenReasonDTOS) {

            redReasons = redReasonDTOS;
            yellowReasons = yellowReasonDTOS;
            greenReasons = greenReasonDTOS;

            List<String> allReasons = new ArrayList<>();
            allReasons.addAll(redReasonDTOS.stream()
                    .map(CodeDTO::getValue)
                    .collect(Collectors.toCollection(ArrayList::new)));
            allReasons.addAll(yellowReasonDTOS.stream()
                    .map(CodeDTO::getValue)
                    .collect(Collectors.toCollection(ArrayList::new)));
            allReasons.addAll(greenReasonDTOS.stream()
                    .map(CodeDTO::getValue)
                    .collect(Collectors.toCollection(ArrayList::new)));

            String joined = String.join(", ", allReasons);
            // The fallback is used whenever the joined text is blank, which also covers reasons
            // whose values are all empty strings.
            setValue(StringUtils.isNotBlank(joined) ? joined : noSelected);
        }
    }

    /**
     * An inner class so the delete callback can reach the four condition lists and label
     * visibilities of this dialog. The label holds the condition's value and is also the sort key
     * used by TriagePlanConditionAlphabeticComparator.
     */
    public class TriagePlanConditionViewModel {
        final StringViewModel label = new StringViewModel();
        final ButtonViewModel deleteViewModel = new ButtonViewModel(
                () -> {
                    dialogService.showConfirmationWithResolvedMessage(
                            resourceManager.getResource(
                                    "triage_plan_condition_confirm_remove_message",
                                    label.getDisplayText()),
                            "triage_plan_condition_confirm_remove_title",
                            "triage_plan_condition_confirm_remove_button",
                            "cancel_meaning_do_nothing", () -> {
                                // The row does not know which list holds it, so it is removed from
                                // all four; remove on a list without it changes nothing. The
                                // heading visibilities are then recomputed with the same rules as
                                // modelToViewModel.
                                triagePlanHealthConditionViewModels.remove(this);
                                triagePlanFunctioningConditionViewModels.remove(this);
                                triagePlanLegacyHealthConditionViewModels.remove(this);
                                triagePlanLegacyFunctioningConditionViewModels.remove(this);
                                legacyHealthConditionLabelsVisibilityViewModel.setGone(isFSIIISimplificationLive && triagePlanLegacyHealthConditionViewModels.isEmpty());
                                legacyFunctioningConditionLabelsVisibilityViewModel.setGone(isFSIIISimplificationLive && triagePlanLegacyFunctioningConditionViewModels.isEmpty());
                                conditionLabelsVisibilityViewModel.setGone(!isFSIIISimplificationLive && triagePlanHealthConditionViewModels.isEmpty() && triagePlanFunctioningConditionViewModels.isEmpty());
                            });

                },
                getEnablementNoReadModeViewModel());

        private final CodeDTO<TriageFSIIICondition> condition;

        TriagePlanConditionViewModel(CodeDTO<TriageFSIIICondition> condition) {
            this.condition = condition;
            label.setValue(condition.getValue());

        }

        /**
         * Returns the same object as getCondition; getCurrentActions uses this name and the other
         * callers use getCondition.
         */
        public CodeDTO<TriageFSIIICondition> getCode() {
            return condition;
        }

        public CodeDTO<TriageFSIIICondition> getCondition() {
            return condition;
        }
    }

    /**
     * One action row: its code, a label showing the code's value, an editable comment and a delete
     * button that asks for confirmation before removing the row.
     */
    public class TriagePlanActionViewModel {
        final StringViewModel label = new StringViewModel();
        final EditTextValueWidgetViewModel comment = new EditTextValueWidgetViewModel(
                getCommonEnablementViewModel());

        final ButtonViewModel deleteViewModel = new ButtonViewModel(
                () -> {
                    dialogService.showConfirmationWithResolvedMessage(
                            resourceManager.getResource(
                                    "triage_plan_action_confirm_remove_message", label.getDisplayText()),
                            "triage_plan_action_confirm_remove_title",
                            "triage_plan_action_confirm_remove_button",
                            "cancel_meaning_do_nothing", () -> {
                                // After removing the row the "none selected" hint is recomputed,
                                // so deleting the last action shows it again.
                                triageActions.remove(this);
                                triageActionsNoneSelected.setGone(!triageActions.isEmpty());
                            });

                },
                getEnablementNoReadModeViewModel());

        private final CodeDTO<TriageAction> code;

        /**
         * The comment may be null, as it is for actions newly added in update.
         */
        public TriagePlanActionViewModel(CodeDTO<TriageAction> code, String commentText) {
            comment.setValue(commentText);
            this.code = code;
            label.setValue(code.getValue());
        }
    }


    /**
     * Builds a new DTO on every call from the row's code and current comment text;
     * hasUnsavedChanges compares these with the model's actions through TriageActionDTO equality.
     */
    private TriageActionDTO createActionDTO(TriagePlanActionViewModel triagePlanActionViewModel) {
        TriageActionDTO triageActionDTO = new TriageActionDTO();
        triageActionDTO.action = triagePlanActionViewModel.code;
        triageActionDTO.comment = triagePlanActionViewModel.comment.getValue();

        return triageActionDTO;
    }

    public StringViewModel getTriageColorText() {
        return triageColorText;
    }

    /**
     * Expose the base class's common enablement models to the view.
     */
    public VisibilityAndEnablementViewModel getEnablementViewModel() {
        return getCommonEnablementViewModel();
    }

    public VisibilityAndEnablementViewModel getEnablementNoReadModeViewModel() {
        return getCommonEnablementNoReadModeViewModel();
    }

    public VisibilityAndEnablementViewModel getTriageActionsNoneSelected() {
        return triageActionsNoneSelected;
    }

    public VisibilityAndEnablementViewModel getLegacyHealthConditionLabelsVisibilityViewModel() {
        return legacyHealthConditionLabelsVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getLegacyFunctioningConditionLabelsVisibilityViewModel() {
        return legacyFunctioningConditionLabelsVisibilityViewModel;
    }

    public VisibilityAndEnablementViewModel getConditionLabelsVisibilityViewModel() {
        return conditionLabelsVisibilityViewModel;
    }

    /**
     * The flag is read from the clinical impression configuration, not from the triage
     * configuration, and may throw a ServiceException, so it is only read in loadData and
     * otherwise restored from view state.
     */
    private boolean isFSIIISimplificationLive() throws ServiceException {
        return featureConfigurationService
                .getFeatureConfiguration()
                .getClinicalImpressionConfiguration()
                .isFSIIISimplificationLive();
    }

    /**
     * A create parameter, so the dialog takes the create path; loadDataForCreate and saveModel
     * detect it with instanceof. It carries the source plan id, the chosen close reason and the
     * target to return to after finishing.
     */
    private static final class CloneTriagePlanNavigation extends CreateNavigationParameter {

        private final FHIRId id;
        private final CodeDTO<TriageClosedReason> closeReason;

        public CloneTriagePlanNavigation(FHIRId id,
                                         CodeDTO<TriageClosedReason> closeReason,
                                         NavigationTarget target) {
            super(target);
            this.id = id;
            this.closeReason = closeReason;
        }
    }

    /**
     * Orders conditions by their label's display text, which the row sets from the condition's
     * value when it is constructed.
     */
    private static class TriagePlanConditionAlphabeticComparator
            extends AlphabeticComparator<TriagePlanConditionViewModel> {
        @Override
        protected String getCompareText(TriagePlanConditionViewModel value) {
            return value.label.getDisplayText();
        }
    }
}
