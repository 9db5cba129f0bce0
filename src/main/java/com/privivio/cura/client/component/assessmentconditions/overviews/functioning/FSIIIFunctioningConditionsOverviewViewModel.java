/*
 * Specializes the closeable assessment-conditions overview for FSIII functioning conditions. The
 * base class drives loading, view state and list building. This class supplies the resource
 * wrapper classes, the list view model and the mapping of condition and area DTOs onto their row
 * view models. Each read-only load first fetches the functioning level value set and the popup
 * configuration. Every condition's severity and target severity scoring view models are then built
 * from that one value set, so mapping depends on a load or a restored view state having set it.
 * Saved view state carries the value set and the two popup menu flags, and restoring puts them
 * back into this object and into popupActions.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.functioning;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.scoring.fsiiifunctioninglevelscoring.FSIIIFunctioningLevelScoringViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * This view model represents an overview of FSIII Functioning Conditions.
 */
public class FSIIIFunctioningConditionsOverviewViewModel extends CloseableAssessmentConditionsOverviewViewModel<FSIIIFunctioningConditionsOverviewConditionViewModel, FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningCondition,
        FSIIIFunctioningConditionArea, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2,
        FSIIIFunctioningConditionDTO>, FSIIIFunctioningConditionsService, FSIIIFunctioningConditionsAreaService> {

    /**
     * Functioning level value set.
     */
    private ValueSet<FSIIIFunctioningLevel> fsiiiiFunctioningLevelValueSet;

    /**
     * Popup actions.
     */
    private final FSIIIFunctioningConditionsOverviewPopupActions popupActions;

    /**
     * ValueSetService.
     */
    private final ValueSetService valueSetService;

    /**
     * Every dependency except valueSetService goes to the superclass. popupActions is also kept
     * here because this class calls its configuration fetch and menu-flag getters and setters
     * directly.
     */
    @Inject
    public FSIIIFunctioningConditionsOverviewViewModel(final FSIIIFunctioningConditionsService service, final CitizenContext context, final ResourceManager manager, final UpcomingFollowupService upcomingFollowupService,
                                                       final FSIIIFunctioningConditionsOverviewPopupActions popupActions, final DialogService dialogService, final AsyncExecutor executor,
                                                       final CuraBus bus, final NavigationService navigationService, final ValueSetService valueSetService, final FeatureConfigurationService featureConfigurationService,
                                                       final IReferencedConditionsServiceAPI referencedConditionsService) {

        super(service, context, manager, upcomingFollowupService, popupActions, dialogService, executor, bus, navigationService, featureConfigurationService, referencedConditionsService);
        this.popupActions = popupActions;
        this.valueSetService = valueSetService;
    }

    /**
     * Load data callback.
     *
     * @return the loaded overview data
     * @throws ServiceException
     */
    @Override
    protected AssessmentConditionsOverviewDTO<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO> loadDataForReadOnly(final NavigationParameter parameter) throws ServiceException, PlatformServiceException {
        // The value set is assigned before delegating to the base load, so it is in place when
        // mapExtraConditionModelToViewModel passes it to both scoring view models. While it is
        // unassigned, those view models would receive null.
        fsiiiiFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningLevel.class);
        // The popup configuration is fetched in the same load step. getExtraViewState later reads
        // the popup's legacy-menu and early-identification flags from popupActions.
        popupActions.fetchConfiguration();

        // The actual loading of conditions and areas is done by the base implementation with the
        // same navigation parameter. Its checked ServiceException and PlatformServiceException
        // propagate unchanged.
        return super.loadDataForReadOnly(parameter);
    }

    /**
     * Resource classes used by this overview.
     *
     * @return List of resource classes
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getResourcesClasses() {
        // Returns an immutable list of three wrapper types: conditions, condition areas and
        // condition mappings. The base class receives exactly these classes through this hook.
        return List.of(FSIIIFunctioningCondition.class, FSIIIFunctioningConditionArea.class, ConditionMapping.class);
    }

    /**
     * Gets expandable list view model.
     *
     * @return the expandable list view model
     */
    @Override
    protected AssessmentConditionsOverviewListViewModel getExpandableListViewModel() {
        // A fresh list view model is created on every call, so no list state is shared between
        // calls.
        return new FSIIIFunctioningConditionsOverviewListViewModel();
    }

    /**
     * Gets the followup date of a condition.
     *
     * @param area the condition
     * @return the followup date.
     */
    @Override
    protected Date getFollowupDate(final FSIIIFunctioningConditionDTO area) {
        // Returns the DTO field as is, with no null handling here. Both overloads name their
        // parameter area, and overload resolution picks between them by the static DTO type.
        return area.followUpDate;
    }

    /**
     * Gets the followup date of an area.
     *
     * @param area the area
     * @return the followup date.
     */
    @Override
    protected Date getFollowupDate(final FSIIIFunctioningConditionAreaDTO area) {
        // Same as the condition overload but for area DTOs, which carry their own followUpDate
        // field.
        return area.followUpDate;
    }

    /**
     * This method is used for populating the "Conditions" header model.
     *
     * @param model the model
     * @param dto   the dto
     */
    @Override
    protected void mapExtraConditionHeaderModelToViewModel(final FSIIIFunctioningConditionsOverviewConditionViewModel model, final FSIIIFunctioningConditionDTO dto) {
        // The header mapping sets only the id, the name and the mapped-activities visibility. The
        // body mapping below repeats these and adds the scoring, notes, dates and follow-up.
        // dto.code must be non-null here, or getValue throws a NullPointerException.
        model.setConditionId(dto.id);
        model.setConditionName(dto.code.getValue());

        // The mapped-activities indicator is computed by the same helper for header and body, so
        // both always agree for a given DTO.
        model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
    }

    /**
     * Gets guide url.
     *
     * @return the guide url
     */
    @Override
    protected String getGuideUrl() {
        // Returns a fixed relative document path. It is returned verbatim and not resolved or
        // checked here.
        return "fsiii/pleje_og_omsorg.pdf";
    }

    /**
     * Gets referenced conditions type.
     *
     * @return the referenced conditions type
     */
    @Override
    protected ReferencedConditionsType getReferencedConditionsType() {
        // This enum constant selects which kind of referenced conditions the base class asks the
        // referenced-conditions service about for this overview.
        return ReferencedConditionsType.FSIII_FUNCTIONING_CONDITIONS;
    }

    /**
     * This method is used for populating the "Conditions" body model.
     *
     * @param model the model
     * @param dto   the dto
     */
    @Override
    protected void mapExtraConditionModelToViewModel(final FSIIIFunctioningConditionsOverviewConditionViewModel model, final FSIIIFunctioningConditionDTO dto) {
        model.setConditionId(dto.id);
        model.setConditionName(dto.code.getValue());
        // Each condition gets two new scoring view models, both built on the shared functioning
        // level value set. The first takes the current severity and the second the target
        // severity, and the final argument is passed as null in both cases.
        model.severityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(fsiiiiFunctioningLevelValueSet, dto.severity, resourceManager, null);
        model.targetSeverityScoringViewModel = new FSIIIFunctioningLevelScoringViewModel(fsiiiiFunctioningLevelValueSet, dto.targetSeverity, resourceManager, null);
        model.notes.setValue(dto.notes);
        // The abatement date is shown with DateUtil.DATE_ONLY formatting, so only the date part
        // appears, with no time.
        model.abatementDate.setValue(DateUtil.getDisplayDateString(dto.abatementDate, DateUtil.DATE_ONLY));
        model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
        // Follow-up text combines the condition's own follow-up date and organization through the
        // base helper. Areas use their own pair in mapAreaModelToViewModel.
        model.followUp.setValue(getFollowUpDisplayInfo(dto.followUpDate, dto.followUpOrganization));
    }

    /**
     * This method is used for populating the "area" expandable header and body model.
     *
     * @param model the model
     * @param dto   the dto
     */
    @Override
    protected void mapAreaModelToViewModel(final AssessmentConditionsOverviewAreaViewModel model, final AssessmentConditionsOverviewAreaDTO<FSIIIFunctioningConditionValueSet, FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionAreaDTO, FSIIIFunctioningConditionDTO> dto) {
        // The shared area mapping runs first, then the FSIII-specific details. Both branches cast
        // the model to FSIIIFunctioningConditionsOverviewAreaViewModel, so any other model type
        // fails with a ClassCastException.
        super.mapAreaModelToViewModel(model, dto);
        // The null check comes first and short-circuits, so isClosed is never called on a missing
        // area. A missing area and a closed area both end with the details hidden. Only an open
        // area gets notes, timestamp and follow-up.
        if (dto.area == null || dto.area.isClosed()) {
            // Missing or closed areas hide the extra area details.
            ((FSIIIFunctioningConditionsOverviewAreaViewModel) model).showAreaViewModel.setValue(VisibilityAndEnablement.GONE);
        } else {
            FSIIIFunctioningConditionsOverviewAreaViewModel areaModel = (FSIIIFunctioningConditionsOverviewAreaViewModel) model;
            areaModel.showAreaViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
            areaModel.notesViewModel.setValue(dto.area.notes);
            // Here dto.area.timestamps must be non-null, because clientUpdatedTimestamp is read
            // from it without a check.
            areaModel.clientUpdatedTimestampViewModel.initialize(dto.area.timestamps.clientUpdatedTimestamp);
            areaModel.followUpViewModel.setValue(getFollowUpDisplayInfo(dto.area.followUpDate, dto.area.followUpOrganization));
        }
    }

    /**
     * Whether areas may be marked as not relevant.
     *
     * @return true if the configuration allows marking FSIII functioning condition areas as not relevant
     */
    @Override
    protected boolean areaRelevancyButtonEnabled() {
        // A missing configuration counts as not allowed, so this returns false. Otherwise the
        // FSIII functioning conditions flag decides.
        return allowMarkingAsNotRelevant != null && allowMarkingAsNotRelevant.getFSIIIFunctioningConditions();
    }

    /**
     * Get extra view state implementations override.
     *
     * @return the view state
     */
    @Override
    protected Serializable getExtraViewState() {
        // Packs the base state fields together with this class's value set and the popup's two
        // menu flags. The argument order must match the constructor of
        // FSIIIFunctioningConditionsExtraViewState, in which the last two parameters are both
        // booleans and are easy to swap without a compile error.
        return new FSIIIFunctioningConditionsExtraViewState(getExpandedAreas(), nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant, fsiiiiFunctioningLevelValueSet, popupActions.isShowLegacyConditionsMenu(), popupActions.isShowEarlyIdentificationEnabled());
    }

    /**
     * Set extra view state implementation overrides.
     *
     * @param extraViewState - The view state to set.
     */
    @Override
    protected void setExtraViewState(Serializable extraViewState) {
        // Base fields are restored first. The cast then requires the state to be an
        // FSIIIFunctioningConditionsExtraViewState, the type getExtraViewState produces, and any
        // other type throws a ClassCastException.
        super.setExtraViewState(extraViewState);
        FSIIIFunctioningConditionsOverviewViewModel.FSIIIFunctioningConditionsExtraViewState state = (FSIIIFunctioningConditionsOverviewViewModel.FSIIIFunctioningConditionsExtraViewState) extraViewState;
        // The value set is taken from the saved state instead of the value set service, so
        // conditions mapped after a restore use the saved copy.
        fsiiiiFunctioningLevelValueSet = state.getFSIIIFunctioningLevelValueSet();
        popupActions.setShowLegacyConditionsMenu(state.isShowLegacyConditionsMenu());
        popupActions.setShowEarlyIdentificationMenu(state.isShowEarlyIdentificationMenu());
    }

    /**
     * Calculate has mapped activities enablement model.
     *
     * @param dto the dto
     * @return the enablement model
     */
    private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(final FSIIIFunctioningConditionDTO dto) {
        // A null mapping status and a status whose hasMappedActivities is false both hide the
        // indicator. Only a present status with the flag true makes it visible and enabled.
        if (dto.conditionMappingStatus == null || !dto.conditionMappingStatus.hasMappedActivities) {
            return VisibilityAndEnablement.GONE;
        }
        return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
    }

    /**
     * Extra view state for the FSIIIFunctioningConditionsOverview
     */
    protected static class FSIIIFunctioningConditionsExtraViewState extends AssessmentConditionsOverviewViewModel.ExtraViewState {
        /**
         * Functioning level value set.
         */
        private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;

        /**
         * Whether the legacy conditions menu is shown.
         */
        private boolean showLegacyConditionsMenu;

        /**
         * Whether the early identification menu is shown.
         */
        private boolean showEarlyIdentificationMenu;

        /**
         * The first six values are handed to the base ExtraViewState. This class keeps only the
         * value set and the two popup menu flags, and its getters return them unchanged for
         * setExtraViewState.
         */
        public FSIIIFunctioningConditionsExtraViewState(final Set<String> expandedAreas, final Date nearFutureFollowupDate, final boolean isReferencedConditionsFeatureEnabled, final String scrollToArea, final String scrollToCondition,
                                                        final ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant, final ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet, final boolean showLegacyConditionsMenu, final boolean showEarlyIdentificationMenu) {
            super(expandedAreas, nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant);
            this.fsiiiFunctioningLevelValueSet = fsiiiFunctioningLevelValueSet;
            this.showLegacyConditionsMenu = showLegacyConditionsMenu;
            this.showEarlyIdentificationMenu = showEarlyIdentificationMenu;
        }

        public ValueSet<FSIIIFunctioningLevel> getFSIIIFunctioningLevelValueSet() {
            return fsiiiFunctioningLevelValueSet;
        }

        public boolean isShowLegacyConditionsMenu() {
            return showLegacyConditionsMenu;
        }

        public boolean isShowEarlyIdentificationMenu() {
            return showEarlyIdentificationMenu;
        }
    }

}
