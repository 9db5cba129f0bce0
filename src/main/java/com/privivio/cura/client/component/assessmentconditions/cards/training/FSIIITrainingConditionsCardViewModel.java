/*
 * Card view model for FSIII training conditions. It plugs training-specific parts into the generic
 * AssessmentConditionsCardViewModel: loading through FSIIITrainingConditionsService, one view
 * model per condition, area view models, the card filter code, the help id, the feature toggle and
 * the FHIR wrapper classes it uses. Clicks lead to different navigation targets. A card header
 * opens the overview, a condition header opens the edit dialog, and an area header opens the area
 * edit dialog only when the area has an id; otherwise it shows a dialog saying the area has no
 * documentation.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.training;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardPositionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIITrainingConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIITrainingConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIITrainingConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FSIIITrainingConditionsCardViewModel extends AssessmentConditionsCardViewModel<
        FSIIITrainingConditionValueSetLevel1,
        FSIIITrainingConditionValueSetLevel2,
        FSIIITrainingConditionDTO,
        FSIIITrainingConditionsCardConditionViewModel,
        FSIIITrainingConditionsCardAreaViewModel> {

    private final FSIIITrainingConditionsService fsiiiTrainingConditionsService;
    private final NavigationService navigationService;

    @Inject
    public FSIIITrainingConditionsCardViewModel(CuraBus bus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext, FSIIITrainingConditionsService fsiiiTrainingConditionsService, ResourceManager resourceManager, NavigationService navigationService) {
        // The literal string is handed to the base class with the shared dependencies; only the
        // service and navigation service are kept here.
        super(bus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, "assessment_conditions_fsiii_no_data");
        this.fsiiiTrainingConditionsService = fsiiiTrainingConditionsService;
        this.navigationService = navigationService;
    }

    @Override
    public void onCardHeaderClick() {
        // Both values of the navigation parameter are null, so the overview is opened without a
        // particular code or id from this card.
        navigationService.navigateTo(NavigationNameValue.FSIII_TRAINING_CONDITIONS_OVERVIEW, new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
    }

    @Override
    public void onConditionHeaderClick(FSIIITrainingConditionsCardConditionViewModel viewModel) {
        // The navigation parameter comes from the clicked condition view model, so the edit dialog
        // gets that condition's identifying data.
        navigationService.navigateTo(NavigationNameValue.FSIII_TRAINING_CONDITIONS_EDIT_DIALOG, viewModel.getHeaderNavigationParameter());
    }

    @Override
    protected void onAreaHeaderClick(FSIIITrainingConditionsCardAreaViewModel areaViewModel) {
        AssessmentConditionsReadOnlyAreaNavigationParameter naviPara = areaViewModel.getHeaderNavigationParameter();

        // An area without an id has nothing to edit. For example, an area with conditions but id
        // null still gets a view model in createAreaViewModel, and clicking its header reaches the
        // else branch, which reports the area code in a dialog.
        if(naviPara.getId() != null) {
            navigationService.navigateTo(NavigationNameValue.FSIII_TRAINING_CONDITIONS_AREA_EDIT_DIALOG, naviPara);
        } else {
            displayNoAreaDocumentationDialog(areaViewModel.areaCode.value);
        }
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // Exactly one filter code, so this card belongs to only the FSIII training condition
        // assessment filter.
        return Collections.singletonList(AssessmentCardFilterCode.FSIII_TRAINING_CONDITION_ASSESSMENT);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_FSIII_TRAINING_CONDITIONS_CARD_APP;
    }

    @Override
    protected AssessmentConditionsCardDTO<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> getAssessmentConditionsForCard(FHIRId cardId) throws PlatformServiceException, ServiceException {
        // Plain delegation; PlatformServiceException and ServiceException propagate unchanged to
        // the base class.
        return this.fsiiiTrainingConditionsService.getAssessmentConditionsForCard(cardId);
    }

    @Override
    protected List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(FSIIITrainingConditionDTO dto, ResourceManager resourceManager) {
        // Each condition DTO yields exactly one position view model.
        return Collections.singletonList(new FSIIITrainingConditionsCardConditionViewModel(dto, resourceManager));
    }

    @Override
    protected AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIITrainingConditionValueSetLevel1, FSIIITrainingConditionValueSetLevel2, FSIIITrainingConditionDTO> area) {
        // An area is dropped only when both conditions and id are null. An area with an id but no
        // conditions is kept, and so is one with conditions but no id; returning null tells the
        // base class to skip the area.
        if(area.conditions == null && area.id == null) {
            return null;
        }

        return new FSIIITrainingConditionsCardAreaViewModel(area);
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration configuration) {
        // The card is enabled or disabled by the clinical impression configuration's FSIII
        // training assessment flag.
        return configuration.getClinicalImpressionConfiguration().isFSIIITrainingAssessmentEnabled();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // The two FHIR wrapper types this card's data is built from, reported to the base class.
        return Arrays.asList(
                FSIIITrainingCondition.class,
                FSIIITrainingConditionArea.class
        );
    }
}
