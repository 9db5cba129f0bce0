/*
 * Card view model for a citizen's FSIII health conditions, supplying the hooks its
 * AssessmentConditionsCardViewModel base needs. The card's data comes from
 * FSIIIHealthConditionsService through getAssessmentConditionsForCard. createAreaViewModel and
 * createConditionViewModels turn that data's areas and conditions into view models. Header clicks
 * on the card, an area or a condition lead to an overview, an edit dialog or a no-documentation
 * dialog through NavigationService. The class also fixes the card's filter code, help id, feature
 * flag and the FHIR wrapper classes it reads.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.health;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardPositionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIHealthConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIHealthConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIHealthConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FSIIIHealthConditionsCardViewModel extends AssessmentConditionsCardViewModel<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO, FSIIIHealthConditionsCardConditionViewModel, FSIIIHealthConditionsCardAreaViewModel> {

	private final FSIIIHealthConditionsService fsiiiHealthConditionsService;

	private final NavigationService navigationService;

	/**
	 * This field holds the same DialogService that is passed to super.
	 */
	private final DialogService dialogService;

	@Inject
	public FSIIIHealthConditionsCardViewModel(CuraBus bus,
											  AsyncExecutor executor,
											  DialogService dialogService,
											  CitizenContext citizenContext,
											  UserContext userContext,
											  FSIIIHealthConditionsService fsiiiHealthConditionsService,
											  ResourceManager manager,
											  NavigationService navigationService) {
		// The final argument is the key the base class receives for the no-data state of this
		// card.
		super(bus, executor, dialogService, citizenContext, userContext, manager, "assessment_conditions_fsiii_no_data");
		this.fsiiiHealthConditionsService = fsiiiHealthConditionsService;
		this.navigationService = navigationService;
		this.dialogService = dialogService;
	}

	@Override
	public void onCardHeaderClick() {
		// The navigation parameter has both values set to null because the card header is not tied
		// to a single area or condition.
		navigationService.navigateTo(NavigationNameValue.FSIII_HEALTH_CONDITIONS_OVERVIEW, new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
	}

	@Override
	protected void onAreaHeaderClick(FSIIIHealthConditionsCardAreaViewModel viewModel) {
		AssessmentConditionsReadOnlyAreaNavigationParameter parameter = viewModel.getHeaderNavigationParameter();
		// An area without an id has no stored area record, so instead of opening the edit dialog
		// the user gets the no-documentation dialog for that area code.
		if (parameter.getId() != null) {
			navigationService.navigateTo(NavigationNameValue.FSIII_HEALTH_CONDITIONS_AREA_EDIT_DIALOG, parameter);
		} else {
			displayNoAreaDocumentationDialog(viewModel.areaCode.value);
		}
	}

	@Override
	public void onConditionHeaderClick(FSIIIHealthConditionsCardConditionViewModel conditionViewModel) {
		// Unlike the area header, there is no id check here: every condition click opens the edit
		// dialog with the condition's own parameter.
		navigationService.navigateTo(NavigationNameValue.FSIII_HEALTH_CONDITIONS_EDIT_DIALOG, conditionViewModel.getHeaderNavigationParameter());
	}

	@Override
	public List<CardFilterCode> getCardFilterCodes() {
		// The card belongs to exactly one filter category, and singletonList returns an immutable
		// list.
		return Collections.singletonList(AssessmentCardFilterCode.HEALTH_CONDITION_ASSESSMENT);
	}

	@Override
	public HelpIdEnum getHelpId() {
		return HelpIdEnum.CITIZEN_HEALTH_CONDITION_CARD_APP;
	}

	@Override
	protected AssessmentConditionsCardDTO<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> getAssessmentConditionsForCard(FHIRId citizenId) throws PlatformServiceException {
		return fsiiiHealthConditionsService.getAssessmentConditionsForCard(citizenId);
	}

	@Override
	protected AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIHealthConditionValueSetLevel1, FSIIIHealthConditionValueSetLevel2, FSIIIHealthConditionDTO> areaDTO) {
		// Returns null when an area has neither conditions nor an id, so callers must handle a
		// missing view model. An area with conditions but a null id still gets a view model, and
		// its header click then goes to the no-documentation branch above.
		return areaDTO.conditions != null || areaDTO.id != null ? new FSIIIHealthConditionsCardAreaViewModel(areaDTO) : null;
	}

	@Override
	protected List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(FSIIIHealthConditionDTO dto, ResourceManager resourceManager) {
    // Each condition DTO becomes exactly one view model, wrapped in an immutable single-element
    // list.
    return Collections.singletonList(new FSIIIHealthConditionsCardConditionViewModel(dto, resourceManager));
	}
	@Override
	protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
		// The card is enabled only while the clinical-impression configuration reports FSIII
		// simplification as live.
		return featureConfiguration.getClinicalImpressionConfiguration().isFSIIISimplificationLive();
	}

	@Override
	protected List<Class<? extends FhirWrapper<? extends BaseResource>>>  getWrappersUsed() {
		// The card reads both the condition wrapper and the area wrapper. Arrays.asList returns a
		// fixed-size list.
		return Arrays.asList(FSIIIHealthCondition.class, FSIIIHealthConditionArea.class);
	}
}
