/*
 * Adapts the closeable assessment conditions overview to FSIII health conditions. It supplies the
 * resource classes to load, the list view model, the guide path and the referenced-conditions
 * type, and it maps area and condition DTOs onto view models. The popup actions object goes to the
 * superclass and is also kept here: read-only loading first asks it to fetch configuration, and
 * its two menu flags are saved and restored with the view state. getExtraViewState and
 * setExtraViewState carry those flags through FSIIIHealthConditionsExtraViewState, next to the
 * base state. Open areas show notes, an update timestamp and follow-up; missing or closed areas
 * are hidden.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.health;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.ClinicalImpressionConfiguration;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class FSIIIHealthConditionsOverviewViewModel extends CloseableAssessmentConditionsOverviewViewModel<FSIIIHealthConditionsOverviewConditionViewModel, FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthCondition, FSIIIHealthConditionArea, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO>, FSIIIHealthConditionsService, FSIIIHealthConditionsAreaService> {

	/**
	 * Kept under its concrete type because this class calls methods specific to it: fetching
	 * configuration and reading or setting the menu flags.
	 */
	private final FSIIIHealthConditionsOverviewPopupActions popupActions;

	/**
	 * Hands every dependency unchanged to the superclass. The same popup actions instance is
	 * shared with the superclass and kept in the field.
	 */
	@Inject
	public FSIIIHealthConditionsOverviewViewModel(FSIIIHealthConditionsService assessmentConditionsService, CitizenContext citizenContext,
												  ResourceManager resourceManager, UpcomingFollowupService upcomingFollowupService,
												  FSIIIHealthConditionsOverviewPopupActions popupActions, DialogService dialogService,
												  AsyncExecutor asyncExecutor, CuraBus curaBus, NavigationService navigationService,
												  FeatureConfigurationService featureConfigurationService, IReferencedConditionsServiceAPI referencedConditionServiceAPI) {
		super(assessmentConditionsService, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, asyncExecutor, curaBus, navigationService, featureConfigurationService, referencedConditionServiceAPI);
		this.popupActions = popupActions;
	}

	@Override
	protected AssessmentConditionsOverviewDTO<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO> loadDataForReadOnly(
			NavigationParameter parameter) throws ServiceException, PlatformServiceException {
		// Configuration is requested before the base class loads the data, so the popup actions
		// have it when the read-only view is built.
		popupActions.fetchConfiguration();
		return super.loadDataForReadOnly(parameter);
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getResourcesClasses() {
		// List.of returns an unmodifiable list holding the three wrapper classes this overview
		// loads.
		return List.of(FSIIIHealthCondition.class, FSIIIHealthConditionArea.class, ConditionMapping.class);
	}

	@Override
	protected AssessmentConditionsOverviewListViewModel getExpandableListViewModel() {
		// Returns a new list view model on every call, so no list state is shared between calls.
		return new FSIIIHealthConditionsOverviewListViewModel();
	}

	/**
	 * Reads the follow-up date straight from the condition DTO, with no defaulting or conversion.
	 */
	@Override
	protected Date getFollowupDate(FSIIIHealthConditionDTO dto) {
		return dto.followUpDate;
	}

	/**
	 * This overload does the same for an area DTO.
	 */
	@Override
	protected Date getFollowupDate(FSIIIHealthConditionAreaDTO dto) {
		return dto.followUpDate;
	}

	@Override
	protected void mapAreaModelToViewModel(AssessmentConditionsOverviewAreaViewModel model, AssessmentConditionsOverviewAreaDTO<FSIIIHealthConditionValueSet, FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionAreaDTO, FSIIIHealthConditionDTO> dto) {
		// The base mapping runs first; the FSIII-specific fields are then filled in, or the area
		// is hidden.
		super.mapAreaModelToViewModel(model, dto);
		// A null area and a closed area are treated alike. For example, when isClosed() is true
		// the area is set to GONE and its notes, timestamp and follow-up are left untouched.
		if (dto.area != null && !dto.area.isClosed()) {
			// The cast requires that the list view model created the FSIII-specific area view
			// model. Any other type raises ClassCastException.
			FSIIIHealthConditionsOverviewAreaViewModel areaViewModel = (FSIIIHealthConditionsOverviewAreaViewModel) model;
			areaViewModel.showAreaViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
			areaViewModel.notesViewModel.setValue(dto.area.notes);
			areaViewModel.clientUpdatedTimestampViewModel.initialize(dto.area.timestamps.clientUpdatedTimestamp);
			areaViewModel.followUpViewModel.setValue(getFollowUpDisplayInfo(dto.area.followUpDate, dto.area.followUpOrganization));
		} else {
			((FSIIIHealthConditionsOverviewAreaViewModel) model).showAreaViewModel.setValue(VisibilityAndEnablement.GONE);
		}
	}

	@Override
	protected void mapExtraConditionHeaderModelToViewModel(FSIIIHealthConditionsOverviewConditionViewModel model, FSIIIHealthConditionDTO dto) {
		model.setConditionId(dto.id);
		model.setConditionName(dto.code.getValue());
		model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
	}

	@Override
	protected String getGuideUrl() {
		// Path of the guide document, as a relative path.
		return "fsiii/sygepleje.pdf";
	}

	@Override
	protected ReferencedConditionsType getReferencedConditionsType() {
		return ReferencedConditionsType.FSIII_HEALTH_CONDITIONS;
	}

	@Override
	protected void mapExtraConditionModelToViewModel(FSIIIHealthConditionsOverviewConditionViewModel model, FSIIIHealthConditionDTO dto) {
		model.setConditionId(dto.id);
		model.setConditionName(dto.code.getValue());
		model.notes.setValue(dto.notes);
		// The abatement date is formatted with DateUtil.DATE_ONLY, so the display shows a date
		// without a time of day.
		model.abatementDate.setValue(DateUtil.getDisplayDateString(dto.abatementDate, DateUtil.DATE_ONLY));
		model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
		model.followUp.setValue(getFollowUpDisplayInfo(dto.followUpDate, dto.followUpOrganization));
	}

	@Override
	protected boolean areaRelevancyButtonEnabled() {
		// The null check makes the relevancy button disabled whenever the marking configuration
		// has not been set.
		return allowMarkingAsNotRelevant != null && allowMarkingAsNotRelevant.getFSIIIHealthConditions();
	}

	@Override
	protected Serializable getExtraViewState() {
		// The current menu flags are read from the popup actions when the state is saved, so the
		// snapshot matches what the popup shows at that moment.
		return new FSIIIHealthConditionsExtraViewState(getExpandedAreas(), nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant, popupActions.isShowLegacyConditionsMenu(), popupActions.isShowEarlyIdentificationEnabled());
	}

	@Override
	protected void setExtraViewState(Serializable serializable) {
		// The base state is restored first. The object must be an
		// FSIIIHealthConditionsExtraViewState, or the casts below throw ClassCastException.
		super.setExtraViewState(serializable);
		// Writes the saved flags back into the popup actions, so the menus are the same after the
		// state is restored.
		popupActions.setShowLegacyConditionsMenu(((FSIIIHealthConditionsExtraViewState) serializable).isShowLegacyConditionsMenu());
		popupActions.setShowEarlyIdentificationMenu(((FSIIIHealthConditionsExtraViewState) serializable).isShowEarlyIdentificationMenu());
	}

	private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIIHealthConditionDTO dto) {
		// Both conditions must hold for the indicator to show. For example, a null mapping status,
		// or one with hasMappedActivities false, gives GONE.
		if (dto.conditionMappingStatus != null && dto.conditionMappingStatus.hasMappedActivities) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		} else {
			return VisibilityAndEnablement.GONE;
		}
	}

	/**
	 * Adds the two popup menu flags to the base serializable view state, so they survive a save
	 * and restore along with the base fields.
	 */
	protected static class FSIIIHealthConditionsExtraViewState extends AssessmentConditionsOverviewViewModel.ExtraViewState {

		private boolean showLegacyConditionsMenu;

		private boolean showEarlyIdentificationMenu;

		/**
		 * The first six arguments go to the base state. The last two are the menu flags stored by
		 * this class.
		 */
		public FSIIIHealthConditionsExtraViewState(Set<String> expandedAreas, Date nearFutureFollowupDate, boolean isReferencedConditionsFeatureEnabled, String scrollToArea, String scrollToCondition, ClinicalImpressionConfiguration.AllowMarkingAsNotRelevant allowMarkingAsNotRelevant, boolean showLegacyConditionsMenu, boolean showEarlyIdentificationMenu) {
			super(expandedAreas, nearFutureFollowupDate, isReferencedConditionsFeatureEnabled, scrollToArea, scrollToCondition, allowMarkingAsNotRelevant);
			this.showLegacyConditionsMenu = showLegacyConditionsMenu;
			this.showEarlyIdentificationMenu = showEarlyIdentificationMenu;
		}

		public boolean isShowLegacyConditionsMenu() {
			return showLegacyConditionsMenu;
		}

		public boolean isShowEarlyIdentificationMenu() {
			return showEarlyIdentificationMenu;
		}
	}
}
