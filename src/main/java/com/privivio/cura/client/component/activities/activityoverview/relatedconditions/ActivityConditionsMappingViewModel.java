/*
 * Drives a dialog that shows which of the current citizen's conditions are linked to one activity
 * and lets the user change and save those links. The conditions are grouped into six sections.
 * Loading fetches the mapping DTO for the citizen and activity and reads three feature flags into
 * fields. modelToViewModel then fills the sections, sets their visibility from the flags and from
 * whether any condition exists, and ties the not-relevant checkbox and the read-only state to the
 * sections. On save, viewModelToModel copies the list items' selection back onto the DTO and the
 * service stores it. The flag fields are also read by the write-back and the unsaved-change check,
 * so they must be set first, by load or by setExtraViewState.
 */
package com.privivio.cura.client.component.activities.activityoverview.relatedconditions;

import com.privivio.cura.client.component.activities.relatedconditions.ActivityConditionsMappingReadOnlyNavigationParameter;
import com.privivio.cura.client.component.activityconditionmapping.listitem.MappingListItemViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.domain.activity.ActivityConditionsMappingDTO;
import com.privivio.cura.client.core.domain.activity.ConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ResourceSelectionDTO;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.RelatedConditionActivitiesMappingService;
import com.privivio.cura.client.core.util.ObservableArrayList;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2;
import com.privivio.cura.client.core.util.viewmodel.ReadOnlyViewModel;
import com.privivio.cura.client.core.util.viewmodel.StringViewModel;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablementViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.CheckBoxValueWidgetViewModel;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Overrides the load, conversion, save and unsaved-change hooks of DialogViewModel2 for the
 * activity-to-conditions mapping DTO.
 */
public class ActivityConditionsMappingViewModel extends DialogViewModel2<ActivityConditionsMappingDTO> {

    /**
     * Used on both sides: it reads the mapping in loadDataForReadOnly and writes it in saveModel.
     */
    private final RelatedConditionActivitiesMappingService relatedConditionActivitiesMappingService;
    private final ResourceManager resourceManager;
    /**
     * Supplies the citizen id for both the load and the save call, so both act on the same
     * citizen.
     */
    private final CitizenContext citizenContext;

    /**
     * Holds the activity name used as the dialog title; set in modelToViewModel from the DTO.
     */
    private final StringViewModel titleToolViewModel = new StringViewModel();
    /**
     * Visible only when at least one section has conditions;
     * noRelatedConditionsMessageVisibilityVM is always set to the opposite state.
     */
    private final VisibilityAndEnablementViewModel conditionListsVisibilityVM = new VisibilityAndEnablementViewModel();
    private final VisibilityAndEnablementViewModel noRelatedConditionsMessageVisibilityVM = new VisibilityAndEnablementViewModel();
    /**
     * Hidden together with the condition lists when no section has any condition, so there is
     * nothing to edit or save.
     */
    private final VisibilityAndEnablementViewModel editSaveActionVisibilityVM = new VisibilityAndEnablementViewModel();
    /**
     * Switches every section at once between listing all conditions and listing only active ones;
     * it is itself gone unless some section holds inactive conditions.
     */
    private final CheckBoxValueWidgetViewModel showNotRelevantConditionsCheckBoxVM = new CheckBoxValueWidgetViewModel(new VisibilityAndEnablementViewModel());

    /**
     * One section per condition list of the DTO. The two legacy sections are shown whenever any
     * condition exists, while the four FSIII sections depend on the flags below.
     */
    private final ConditionMappingSectionViewModel legacyHealthConditionsViewModel;
    private final ConditionMappingSectionViewModel legacyFunctionalConditionsViewModel;
    private final ConditionMappingSectionViewModel fsiiiFunctioningConditionsViewModel;
    private final ConditionMappingSectionViewModel fsiiiHealthConditionsViewModel;
    private final ConditionMappingSectionViewModel fsiiiTrainingConditionsViewModel;
    private final ConditionMappingSectionViewModel fsiiiPreventiveConditionsViewModel;

    private final FeatureConfigurationService featureConfigurationService;
    /**
     * Flags read from the clinical impression configuration at load, or restored from view state.
     * Each one decides whether its FSIII sections are shown, written back and counted as changed.
     * They are false until one of those runs.
     */
    private boolean isTrainingConditionsEnabled;
    private boolean isPreventiveConditionsEnabled;
    private boolean isFSIIISimplificaionEnabled;

    @Inject
    public ActivityConditionsMappingViewModel(RelatedConditionActivitiesMappingService relatedConditionActivitiesMappingService,
                                              ResourceManager resourceManager,
                                              CitizenContext citizenContext,
                                              FeatureConfigurationService featureConfigurationService) {
        this.relatedConditionActivitiesMappingService = relatedConditionActivitiesMappingService;
        this.resourceManager = resourceManager;
        this.citizenContext = citizenContext;
        this.featureConfigurationService = featureConfigurationService;

        // Each section gets a header resource key and a resource key for its empty-list message.
        legacyHealthConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_legacy_health_conditions_header","no_legacy_health_conditions");
        legacyFunctionalConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_legacy_functional_conditions_header","no_legacy_functional_conditions");
        fsiiiFunctioningConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_fsiii_functioning_conditions_header","no_fsiii_functioning_conditions");
        fsiiiHealthConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_fsiii_health_conditions_header","no_fsiii_health_conditions");
        fsiiiTrainingConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_fsiii_training_conditions_header","no_fsiii_training_conditions");
        fsiiiPreventiveConditionsViewModel = new ConditionMappingSectionViewModel(resourceManager,"related_conditions_mapping_fsiii_preventive_conditions_header","no_fsiii_preventive_conditions");
    }

    @Override
    protected ActivityConditionsMappingDTO loadDataForReadOnly(ReadOnlyNavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // Only this parameter type carries the activity id and name needed here. Any other type
        // fails with IllegalArgumentException, and so does null, because instanceof is false for
        // null.
        if (!(parameter instanceof ActivityConditionsMappingReadOnlyNavigationParameter)) {
            throw new IllegalArgumentException("Unknown navigation parameter for editing related conditions to activity " + parameter);
        }

        ActivityConditionsMappingReadOnlyNavigationParameter castParameter = (ActivityConditionsMappingReadOnlyNavigationParameter) parameter;
        // The activity id from the parameter is wrapped in an FHIRId before the lookup for the
        // current citizen.
        ActivityConditionsMappingDTO mappedConditions = relatedConditionActivitiesMappingService.getMappedConditionsDataForActivity(citizenContext.getCurrentCitizenId(), new FHIRId(castParameter.getActivityId()));
        // The name comes from the navigation parameter, not from the service result, and becomes
        // the dialog title in modelToViewModel.
        mappedConditions.setActivityName(castParameter.getActivityName());

        // The flags are read on every load and kept in fields rather than in the DTO, which is why
        // getExtraViewState has to save them separately.
        ClinicalImpressionConfiguration clinicalImpressionConfiguration = featureConfigurationService.getFeatureConfiguration().getClinicalImpressionConfiguration();
        isTrainingConditionsEnabled = clinicalImpressionConfiguration.isFSIIITrainingAssessmentEnabled();
        isPreventiveConditionsEnabled = clinicalImpressionConfiguration.isFSIIIPreventiveAssessmentEnabled();
        isFSIIISimplificaionEnabled = clinicalImpressionConfiguration.isFSIIISimplificationLive();
        return mappedConditions;
    }

    @Override
    protected void modelToViewModel(ActivityConditionsMappingDTO dto) {
        // The sections are filled before setVisibilities runs, because its emptiness and
        // inactive-condition checks read the sections' lists.
        legacyHealthConditionsViewModel.initialize(dto.legacyHealthConditions);
        legacyFunctionalConditionsViewModel.initialize(dto.legacyFunctionalConditions);
        fsiiiFunctioningConditionsViewModel.initialize(dto.functioningConditions);
        fsiiiHealthConditionsViewModel.initialize(dto.healthConditions);
        fsiiiTrainingConditionsViewModel.initialize(dto.trainingConditions);
        fsiiiPreventiveConditionsViewModel.initialize(dto.preventiveConditions);

        titleToolViewModel.setValue(dto.getActivityName());
        setVisibilities();

        // Notifications whose old and new values are equal are ignored, so the sections are
        // re-filtered only on a real toggle, for example false to true.
        showNotRelevantConditionsCheckBoxVM.addViewModelCallback((oldState, state) -> {
            if(Objects.equals(oldState, state)){
                return;
            }
            displayConditionsBasedOnCheckbox(state);
        });

        //Set correct visibility
        displayConditionsBasedOnCheckbox(showNotRelevantConditionsCheckBoxVM.getValue());
        // Enablement is applied at once from the current read-only state and then kept in step by
        // the callback below. Items therefore match the state from the start, not only after its
        // first change.
        refreshItemsEnablement(getReadOnlyViewModel().getValue());
        getReadOnlyViewModel().addViewModelCallback((oldState, state) -> {
            if (Objects.equals(oldState, state)) {
                return;
            }
            refreshItemsEnablement(state);
        });
    }

    /**
     * The Boolean is unboxed, so the checkbox value must be non-null. True shows not-relevant
     * conditions in all six sections; false limits each one to active conditions.
     */
    private void displayConditionsBasedOnCheckbox(Boolean showNotRelevantConditions) {
        if (showNotRelevantConditions) {
            legacyHealthConditionsViewModel.showNotRelevantConditions();
            legacyFunctionalConditionsViewModel.showNotRelevantConditions();
            fsiiiFunctioningConditionsViewModel.showNotRelevantConditions();
            fsiiiHealthConditionsViewModel.showNotRelevantConditions();
            fsiiiTrainingConditionsViewModel.showNotRelevantConditions();
            fsiiiPreventiveConditionsViewModel.showNotRelevantConditions();
        } else {
            legacyHealthConditionsViewModel.showOnlyActiveConditions();
            legacyFunctionalConditionsViewModel.showOnlyActiveConditions();
            fsiiiFunctioningConditionsViewModel.showOnlyActiveConditions();
            fsiiiHealthConditionsViewModel.showOnlyActiveConditions();
            fsiiiTrainingConditionsViewModel.showOnlyActiveConditions();
            fsiiiPreventiveConditionsViewModel.showOnlyActiveConditions();
        }
    }

    /**
     * True only when all six sections are empty, whatever the flags say. For example, if only the
     * training section has conditions while its flag is off, the result is false and the condition
     * lists and edit action are shown.
     */
    private boolean isConditionsEmpty() {
        return legacyHealthConditionsViewModel.getConditions().isEmpty()
                && legacyFunctionalConditionsViewModel.getConditions().isEmpty()
                && fsiiiFunctioningConditionsViewModel.getConditions().isEmpty()
                && fsiiiHealthConditionsViewModel.getConditions().isEmpty()
                && fsiiiTrainingConditionsViewModel.getConditions().isEmpty()
                && fsiiiPreventiveConditionsViewModel.getConditions().isEmpty();
    }

    /**
     * Visibility is set on two layers. Each FSIII section's visibility VM follows its flag alone.
     * setVisibility on every section combines emptiness with the flags, and the checkbox follows
     * the inactive-condition check.
     */
    private void setVisibilities() {
        // The training and preventive sections each have their own flag. The simplification flag
        // controls both the health and the functioning section.
        if (isTrainingConditionsEnabled) {
            getFSIIIITrainingConditionsSectionViewModel().getSectionVisibilityVM().setVisibleAndEnabled();
        } else {
            getFSIIIITrainingConditionsSectionViewModel().getSectionVisibilityVM().setGone();
        }
        if (isPreventiveConditionsEnabled) {
            getFSIIIPreventiveConditionsSectionViewModel().getSectionVisibilityVM().setVisibleAndEnabled();
        } else {
            getFSIIIPreventiveConditionsSectionViewModel().getSectionVisibilityVM().setGone();
        }
        if (isFSIIISimplificaionEnabled) {
            getFSIIIHealthConditionsSectionViewModel().getSectionVisibilityVM().setVisibleAndEnabled();
            getFSIIIFunctioningConditionsSectionViewModel().getSectionVisibilityVM().setVisibleAndEnabled();
        } else {
            getFSIIIHealthConditionsSectionViewModel().getSectionVisibilityVM().setGone();
            getFSIIIFunctioningConditionsSectionViewModel().getSectionVisibilityVM().setGone();
        }

        // With conditions present, simplification off, training on and preventive off, the two
        // legacy sections and the training section are visible, while functioning, health and
        // preventive get setVisibility(false).
        if (isConditionsEmpty()) {
            conditionListsVisibilityVM.setGone();
            noRelatedConditionsMessageVisibilityVM.setVisibleAndEnabled();
            legacyHealthConditionsViewModel.setVisibility(false);
            legacyFunctionalConditionsViewModel.setVisibility(false);
            fsiiiFunctioningConditionsViewModel.setVisibility(false);
            fsiiiHealthConditionsViewModel.setVisibility(false);
            fsiiiTrainingConditionsViewModel.setVisibility(false);
            fsiiiPreventiveConditionsViewModel.setVisibility(false);
            editSaveActionVisibilityVM.setGone();
        } else {
            conditionListsVisibilityVM.setVisibleAndEnabled();
            noRelatedConditionsMessageVisibilityVM.setGone();
            legacyHealthConditionsViewModel.setVisibility(true);
            legacyFunctionalConditionsViewModel.setVisibility(true);
            fsiiiFunctioningConditionsViewModel.setVisibility(isFSIIISimplificaionEnabled);
            fsiiiHealthConditionsViewModel.setVisibility(isFSIIISimplificaionEnabled);
            fsiiiTrainingConditionsViewModel.setVisibility(isTrainingConditionsEnabled);
            fsiiiPreventiveConditionsViewModel.setVisibility(isPreventiveConditionsEnabled);
            editSaveActionVisibilityVM.setVisibleAndEnabled();
        }

        // The checkbox is offered only when at least one section, hidden or not, reports inactive
        // conditions.
        if (doesAnyContainInactiveConditions()) {
            showNotRelevantConditionsCheckBoxVM.setVisibleAndEnabled();
        } else {
            showNotRelevantConditionsCheckBoxVM.setGone();
        }
    }

    /**
     * Short-circuits on the first section that reports inactive conditions, checking all six
     * regardless of flags.
     */
    private boolean doesAnyContainInactiveConditions() {
        return legacyHealthConditionsViewModel.hasInactiveConditions() ||
                legacyFunctionalConditionsViewModel.hasInactiveConditions() ||
                fsiiiFunctioningConditionsViewModel.hasInactiveConditions() ||
                fsiiiHealthConditionsViewModel.hasInactiveConditions() ||
                fsiiiTrainingConditionsViewModel.hasInactiveConditions() ||
                fsiiiPreventiveConditionsViewModel.hasInactiveConditions();
    }

    public CheckBoxValueWidgetViewModel getShowNotRelevantConditionsCheckBoxVM() {
        return showNotRelevantConditionsCheckBoxVM;
    }

    public VisibilityAndEnablementViewModel getConditionListsVisibilityVM() {
        return conditionListsVisibilityVM;
    }

    public ConditionMappingSectionViewModel getLegacyHealthConditionsSectionViewModel() {
        return legacyHealthConditionsViewModel;
    }

    public ConditionMappingSectionViewModel getLegacyFunctionalConditionsSectionViewModel() {
        return legacyFunctionalConditionsViewModel;
    }

    public ConditionMappingSectionViewModel getFSIIIFunctioningConditionsSectionViewModel() {
        return fsiiiFunctioningConditionsViewModel;
    }

    public ConditionMappingSectionViewModel getFSIIIHealthConditionsSectionViewModel() {
        return fsiiiHealthConditionsViewModel;
    }

    public ConditionMappingSectionViewModel getFSIIIITrainingConditionsSectionViewModel() {
        return fsiiiTrainingConditionsViewModel;
    }

    public ConditionMappingSectionViewModel getFSIIIPreventiveConditionsSectionViewModel() {
        return fsiiiPreventiveConditionsViewModel;
    }

    public VisibilityAndEnablementViewModel getNoRelatedConditionsMessageVisibilityVM() {
        return noRelatedConditionsMessageVisibilityVM;
    }

    public VisibilityAndEnablementViewModel getEditSaveActionVisibilityVM() {
        return editSaveActionVisibilityVM;
    }

    @Override
    protected ActivityConditionsMappingDTO viewModelToModel(ActivityConditionsMappingDTO dto) {
        // The legacy lists are always written back. Each FSIII list is written back only when its
        // flag is on, so conditions in a disabled section keep the isSelected value the service
        // returned.
        dto.legacyHealthConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, legacyHealthConditionsViewModel.getConditionsVM()));
        dto.legacyFunctionalConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, legacyFunctionalConditionsViewModel.getConditionsVM()));
        if (isFSIIISimplificaionEnabled) {
            dto.functioningConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, fsiiiFunctioningConditionsViewModel.getConditionsVM()));
            dto.healthConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, fsiiiHealthConditionsViewModel.getConditionsVM()));
        }
        if (isTrainingConditionsEnabled) {
            dto.trainingConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, fsiiiTrainingConditionsViewModel.getConditionsVM()));
        }
        if (isPreventiveConditionsEnabled) {
            dto.preventiveConditions.forEach(cond -> cond.isSelected = isConditionSelected(cond, fsiiiPreventiveConditionsViewModel.getConditionsVM()));
        }
        return dto;
    }

    /**
     * Matches the DTO condition to a list item by the id part of its FHIR id, and the first match
     * wins. For example, a condition with id part 12 and isSelected false, next to a selected list
     * item with id part 12, returns true. If no item has that id part, the condition's own
     * isSelected is returned unchanged.
     */
    public boolean isConditionSelected(ConditionDTO condition, ObservableArrayList<MappingListItemViewModel> conditions) {
        Optional<ResourceSelectionDTO> listItem = conditions.stream()
                .map(MappingListItemViewModel::getResourceSelectionDTO)
                .filter(item -> item.resourceId.getIdPart().equals(condition.id.getIdPart()))
                .findFirst();

        if (listItem.isPresent()) {
            return listItem.get().isSelected;
        } else {
            return condition.isSelected;
        }
    }

    /**
     * The edit/save action: on the read-only screen it switches to editing (the items' enablement
     * follows the read-only state), and only then saves.
     */
    @Override
    public void saveChanges() {
        if (getMode() == DialogMode.READONLY) {
            setMode(DialogMode.EDIT);
            // After the mode switches to edit, enablement is recomputed from the mode. Nothing is
            // saved by this call; the save happens on the next call, once the mode is no longer
            // read-only.
            setEnablementFromMode();
        } else {
            super.saveChanges();
        }
    }

    @Override
    protected void saveModel(ActivityConditionsMappingDTO dto) throws ServiceException {
        // The activity reference is taken from the DTO's activityId, not from the navigation
        // parameter used at load.
        relatedConditionActivitiesMappingService.saveMapping(citizenContext.getCurrentCitizenId(), dto.activityId.getReference(), dto);
    }

    @Override
    protected boolean hasUnsavedChanges(ActivityConditionsMappingDTO dto) {
        // Only the condition selection counts as an unsaved change; no other DTO field is
        // compared.
        return isSelectionChanged(dto);
    }

    /**
     * Compares the ids selected in the DTO with the ids selected in the list items, ignoring
     * order. For example, DTO [12, 15] against UI [12, 18] has equal sizes, but 15 is missing, so
     * the result is true; UI [15, 12] gives false.
     */
    private boolean isSelectionChanged(ActivityConditionsMappingDTO dto) {
        List<String> mappedConditions = getMappedConditions(dto);
        List<String> allSelectedItemsIds = getAllSelectedItemsIds();
        // A size difference alone is enough, for example two ids mapped in the DTO against three
        // selected on screen.
        if (mappedConditions.size() != allSelectedItemsIds.size()) {
            return true;
        }
        if (!allSelectedItemsIds.containsAll(mappedConditions)) {
            return true;
        }
        return false;
    }

    private List<String> getMappedConditions(ActivityConditionsMappingDTO dto) {
        // Follows the same flag rules as viewModelToModel, so selected conditions in a disabled
        // FSIII section never count towards a change.
        List<String> mappedConditions = dto.legacyHealthConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList());
        mappedConditions.addAll(dto.legacyFunctionalConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList()));
        if (isFSIIISimplificaionEnabled) {
            mappedConditions.addAll(dto.functioningConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList()));
            mappedConditions.addAll(dto.healthConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList()));
        }
        if (isTrainingConditionsEnabled) {
            mappedConditions.addAll(dto.trainingConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList()));
        }
        if (isPreventiveConditionsEnabled) {
            mappedConditions.addAll(dto.preventiveConditions.stream().filter(item -> item.isSelected).map(item -> item.id.getIdPart()).collect(Collectors.toList()));
        }

        return mappedConditions;
    }

    /**
     * Collects list items using the same flag rules as getMappedConditions. This is the UI side
     * of the comparison in isSelectionChanged.
     */
    private List<ResourceSelectionDTO> getConditionsSelection() {
        List<ResourceSelectionDTO> conditions = new ArrayList<>();
        conditions.addAll(getConditionSelection(legacyHealthConditionsViewModel.getConditionsVM()));
        conditions.addAll(getConditionSelection(legacyFunctionalConditionsViewModel.getConditionsVM()));
        if (isFSIIISimplificaionEnabled) {
            conditions.addAll(getConditionSelection(fsiiiFunctioningConditionsViewModel.getConditionsVM()));
            conditions.addAll(getConditionSelection(fsiiiHealthConditionsViewModel.getConditionsVM()));
        }
        if (isTrainingConditionsEnabled) {
            conditions.addAll(getConditionSelection(fsiiiTrainingConditionsViewModel.getConditionsVM()));
        }
        if (isPreventiveConditionsEnabled) {
            conditions.addAll(getConditionSelection(fsiiiPreventiveConditionsViewModel.getConditionsVM()));
        }
        return conditions;
    }

    /**
     * Returns every item's selection DTO, whether selected or not; filtering by selection happens
     * in getAllSelectedItemsIds.
     */
    private List<ResourceSelectionDTO> getConditionSelection(ObservableArrayList<MappingListItemViewModel> conditions) {
        return conditions.stream()
                .map(MappingListItemViewModel::getResourceSelectionDTO)
                .collect(Collectors.toList());
    }

    /**
     * Produces the id parts of the selected items only, for comparison with getMappedConditions in
     * isSelectionChanged.
     */
    private List<String> getAllSelectedItemsIds() {
        return getConditionsSelection().stream()
                .filter(item -> item.isSelected)
                .map(item -> item.resourceId.getIdPart())
                .collect(Collectors.toList());
    }

    public String getNoRelatedConditionsString() {
        // Looks up the message shown when no section has any condition, by its resource key.
        return resourceManager.getResource("no_related_conditions");
    }

    public StringViewModel getTitleToolViewModel() {
        return titleToolViewModel;
    }

    /**
     * Passes the same read-only state to all six sections, including those hidden by a flag or by
     * emptiness.
     */
    public void refreshItemsEnablement(ReadOnlyViewModel.ReadOnlyState readOnlyState) {
        legacyHealthConditionsViewModel.refreshEnablement(readOnlyState);
        legacyFunctionalConditionsViewModel.refreshEnablement(readOnlyState);
        fsiiiFunctioningConditionsViewModel.refreshEnablement(readOnlyState);
        fsiiiHealthConditionsViewModel.refreshEnablement(readOnlyState);
        fsiiiTrainingConditionsViewModel.refreshEnablement(readOnlyState);
        fsiiiPreventiveConditionsViewModel.refreshEnablement(readOnlyState);
    }

    @Override
    protected Serializable getExtraViewState() {
        // Saves the checkbox value together with the three flags, so that a restored view does not
        // depend on reading the configuration again.
        return new ExtraViewState(
                getShowNotRelevantConditionsCheckBoxVM().getValue(),
                isTrainingConditionsEnabled,
                isPreventiveConditionsEnabled,
                isFSIIISimplificaionEnabled
        );
    }

    @Override
    protected void setExtraViewState(Serializable serializeable) {
        // Expects exactly the object produced by getExtraViewState; any other type makes the cast
        // throw ClassCastException.
        ExtraViewState extraViewState = (ExtraViewState) serializeable;
        getShowNotRelevantConditionsCheckBoxVM().setValue(extraViewState.showNotRelevantConditions);
        // Restoring the flags here means setVisibilities, the write-back and the change check use
        // the same flags as before the view state was saved.
        isTrainingConditionsEnabled = extraViewState.isTrainingConditionsEnabled;
        isPreventiveConditionsEnabled = extraViewState.isPreventiveConditionsEnabled;
        isFSIIISimplificaionEnabled = extraViewState.isFSIIISimplificaionEnabled;

    }

    /**
     * Immutable snapshot holding only primitive booleans, which keeps it serializable with the
     * view state.
     */
    private final static class ExtraViewState implements Serializable {

        private final boolean showNotRelevantConditions;
        private final boolean isTrainingConditionsEnabled;
        private final boolean isPreventiveConditionsEnabled;
        private final boolean isFSIIISimplificaionEnabled;

        private ExtraViewState(boolean showNotRelevantConditions, boolean isTrainingConditionsEnabled, boolean isPreventiveConditionsEnabled, boolean isFSIIISimplificaionEnabled) {
            this.showNotRelevantConditions = showNotRelevantConditions;
            this.isTrainingConditionsEnabled = isTrainingConditionsEnabled;
            this.isPreventiveConditionsEnabled = isPreventiveConditionsEnabled;
            this.isFSIIISimplificaionEnabled = isFSIIISimplificaionEnabled;
        }
    }
    
    /**
     * Orders list items by delegating to each item's compareItems method.
     */
    private static class ConditionsComparator implements Comparator<MappingListItemViewModel> {

        @Override
        public int compare(MappingListItemViewModel o1, MappingListItemViewModel o2) {
            return o1.compareItems(o2);
        }
    }

}
