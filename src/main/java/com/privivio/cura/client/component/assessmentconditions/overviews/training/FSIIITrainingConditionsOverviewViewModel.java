/*
 * Specialises the shared closeable conditions overview for FSIII training conditions. The type
 * arguments tie it to the training value sets, wrappers, DTOs and services, and each overridden
 * method is a hook that hands training-specific data or behaviour to the base class. Areas and
 * conditions are mapped from DTOs into their view models by setting observable values. The area
 * mapper runs the base mapping first and then adds visibility, notes, follow-up and timestamp.
 * Both condition mappers use one private helper to turn a DTO's mapping status into
 * VISIBLE_AND_ENABLED or GONE. The relevancy button reads allowMarkingAsNotRelevant, an inherited
 * field that is not declared here.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.training;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewAreaViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.AssessmentConditionsOverviewListViewModel;
import com.privivio.cura.client.component.assessmentconditions.overviews.CloseableAssessmentConditionsOverviewViewModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsOverviewConditionDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.VisibilityAndEnablement;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;
import com.privivio.cura.kotlin.modules.assessmentmodule.referencedconditions.dto.ReferencedConditionsType;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSet;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ConditionMapping;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * View model for the overview of FSIII training conditions; it binds the shared closeable
 * overview base to the training value sets, wrappers, DTOs and services, and adds only the
 * mapping and configuration that differ per condition type.
 */
public class FSIIITrainingConditionsOverviewViewModel extends
		CloseableAssessmentConditionsOverviewViewModel<FSIIITrainingConditionsOverviewConditionViewModel, FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingCondition, FSIIITrainingConditionArea, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO, AssessmentConditionsOverviewConditionDTO<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO>, FSIIITrainingConditionsService, FSIIITrainingConditionsAreaService> {

	/**
	 * Every dependency goes to the base constructor unchanged. The popup actions parameter has the
	 * training-specific type, so only that implementation can be injected into this view model.
	 */
	@Inject
	public FSIIITrainingConditionsOverviewViewModel(
					FSIIITrainingConditionsService service,
					CitizenContext citizenContext,
					ResourceManager resourceManager,
					UpcomingFollowupService upcomingFollowupService,
					FSIIITrainingConditionsOverviewPopupActions popupActions,
					DialogService dialogService,
					AsyncExecutor executor,
					CuraBus bus,
					NavigationService navigationService,
					FeatureConfigurationService featureConfigurationService,
					IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
		super(service, citizenContext, resourceManager, upcomingFollowupService, popupActions, dialogService, executor, bus, navigationService, featureConfigurationService, referencedConditionsServiceAPI);
	}

	/**
	 * Resource types whose data this overview depends on; condition mappings are included
	 * alongside conditions and areas because the mapped-activities indicator is derived from them.
	 */
	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getResourcesClasses() {
		// List.of returns an unmodifiable list, so callers cannot add resource types to it.
		return List.of(FSIIITrainingCondition.class, FSIIITrainingConditionArea.class, ConditionMapping.class);
	}

	@Override
	protected AssessmentConditionsOverviewListViewModel getExpandableListViewModel() {
		// A new list view model is created on every call; nothing in this class keeps or reuses
		// it.
		return new FSIIITrainingConditionsOverviewListViewModel();
	}

	/**
	 * The condition and area overloads differ only in the DTO type they take. Both return the
	 * DTO's followUpDate field without change, null included.
	 */
	@Override
	protected Date getFollowupDate(FSIIITrainingConditionDTO dto) {
		return dto.followUpDate;
	}

	@Override
	protected Date getFollowupDate(FSIIITrainingConditionAreaDTO dto) {
		return dto.followUpDate;
	}

	/**
	 * Maps an area on top of the base mapping; the cast to the training area view model assumes
	 * the list view model always creates that subtype for this overview.
	 */
	@Override
	protected void mapAreaModelToViewModel(AssessmentConditionsOverviewAreaViewModel model, AssessmentConditionsOverviewAreaDTO<FSIIITrainingConditionValueSet, FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionAreaDTO, FSIIITrainingConditionDTO> dto) {
		// The base mapping runs first, so everything set below is applied on top of what it left
		// on the same view model.
		super.mapAreaModelToViewModel(model, dto);
		// A missing or closed area hides the whole area section, so notes, follow-up and timestamp
		// are only refreshed while the area is open and may keep older values while hidden.
		if (dto.area != null && !dto.area.isClosed()) {
			final var areaViewModel = (FSIIITrainingConditionsOverviewAreaViewModel) model;
			// Visibility is set on every mapping, so an area that was GONE becomes visible again
			// once the DTO brings it back open.
			areaViewModel.showAreaViewModel.setValue(VisibilityAndEnablement.VISIBLE_AND_ENABLED);
			areaViewModel.notesViewModel.setValue(dto.area.notes);
			// The inherited getFollowUpDisplayInfo combines the area's follow-up date and
			// organisation into one displayed value.
			areaViewModel.followUpViewModel.setValue(getFollowUpDisplayInfo(dto.area.followUpDate, dto.area.followUpOrganization));
			// Timestamp is initialised rather than set, and dto.area.timestamps must be non-null
			// whenever an open area is present.
			areaViewModel.clientUpdatedTimestampViewModel.initialize(dto.area.timestamps.clientUpdatedTimestamp);
		} else {
			((FSIIITrainingConditionsOverviewAreaViewModel) model).showAreaViewModel.setValue(VisibilityAndEnablement.GONE);
		}

	}

	/**
	 * Header mapping fills only the id, name and mapped-activities indicator; notes, abatement
	 * date and follow-up are left to the full condition mapping.
	 */
	@Override
	protected void mapExtraConditionHeaderModelToViewModel(FSIIITrainingConditionsOverviewConditionViewModel model, FSIIITrainingConditionDTO dto) {
		model.setConditionId(dto.id);
		// dto.code must be non-null here; a condition without a code fails with a
		// NullPointerException.
		model.setConditionName(dto.code.getValue());
		// Visibility comes from the shared helper, so the header and the full condition mapping
		// always agree on whether mapped activities are shown.
		model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
	}

	/**
	 * There is no guide for training conditions, so the area shows no guide button.
	 */
	@Override
	protected String getGuideUrl() {
		return null;
	}

	@Override
	protected ReferencedConditionsType getReferencedConditionsType() {
		// Always FSIII_TRAINING_CONDITIONS, whatever the DTOs contain.
		return ReferencedConditionsType.FSIII_TRAINING_CONDITIONS;
	}

	/**
	 * Full condition mapping; it repeats the header fields so a condition view model is complete
	 * even if only this method runs.
	 */
	@Override
	protected void mapExtraConditionModelToViewModel(FSIIITrainingConditionsOverviewConditionViewModel model, FSIIITrainingConditionDTO dto) {
		model.setConditionId(dto.id);
		model.setConditionName(dto.code.getValue());
		// Notes are copied as they are, null included.
		model.notes.setValue(dto.notes);
		// Abatement date is shown as a date only, with no time of day.
		model.abatementDate.setValue(DateUtil.getDisplayDateString(dto.abatementDate, DateUtil.DATE_ONLY));
		model.getHasMappedActivitiesVisibilityViewModel().setValue(calculateMappedActivitiesEnablementModel(dto));
		// Follow-up uses the same display helper as the area, here with the condition's own date
		// and organisation.
		model.followUp.setValue(getFollowUpDisplayInfo(dto.followUpDate, dto.followUpOrganization));
	}

	/**
	 * Relevancy button is disabled until the setting has been loaded, because a null
	 * allowMarkingAsNotRelevant yields false.
	 */
	@Override
	protected boolean areaRelevancyButtonEnabled() {
		// Because of short-circuit evaluation, getFSIIITrainingConditions is called only when the
		// setting is non-null.
		return allowMarkingAsNotRelevant != null && allowMarkingAsNotRelevant.getFSIIITrainingConditions();
	}

	/**
	 * Mapped activities are shown only when a mapping status exists and reports mapped activities;
	 * a missing status is treated the same as none.
	 */
	private VisibilityAndEnablement calculateMappedActivitiesEnablementModel(FSIIITrainingConditionDTO dto) {
		// The null check comes first, so hasMappedActivities is read only from a status that
		// exists.
		if (dto.conditionMappingStatus != null && dto.conditionMappingStatus.hasMappedActivities) {
			return VisibilityAndEnablement.VISIBLE_AND_ENABLED;
		} else {
			return VisibilityAndEnablement.GONE;
		}
	}
}
