/*
 * Drives a citizen's FSIII preventive conditions card. It loads the card's data from
 * FSIIIPreventiveConditionsService, turns area DTOs and condition DTOs into their own view models,
 * and sends header clicks to navigation targets. The protected and public overrides supply only
 * the preventive-specific parts of the superclass contract: the service call, the feature switch,
 * the filter code, the help id and the FHIR wrapper classes involved. Card, condition and area
 * header clicks all go through navigationService, but an area whose header parameter has no id
 * shows a dialog instead.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.preventive;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardPositionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIPreventiveConditionDTO;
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
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIPreventiveConditionValueSetLevel2;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIPreventiveConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FSIIIPreventiveConditionsCardViewModel extends
        AssessmentConditionsCardViewModel<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2,
                FSIIIPreventiveConditionDTO, FSIIIPreventiveConditionsCardConditionViewModel, FSIIIPreventiveConditionsCardAreaViewModel> {

    private final FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService;
    private final NavigationService navigationService;

    /**
     * Takes its dependencies by constructor injection. Only the two services stored here are used
     * directly by this class; the others go to the superclass together with a fixed string key.
     */
    @Inject
    public FSIIIPreventiveConditionsCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
                                                  FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService, ResourceManager resourceManager, NavigationService navigationService
    ) {
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, "assessment_conditions_fsiii_no_data");
        this.fsiiiPreventiveConditionsService = fsiiiPreventiveConditionsService;
        this.navigationService = navigationService;
    }

    @Override
    public void onCardHeaderClick() {
        // Passes a parameter whose two values are both null, because the card header is not tied
        // to a single condition or area.
        navigationService.navigateTo(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_OVERVIEW, new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
    }

    @Override
    public void onConditionHeaderClick(FSIIIPreventiveConditionsCardConditionViewModel conditionCardPositionViewModel) {
        // The condition view model builds its own navigation parameter, so what the edit dialog
        // opens is decided there and not here.
        navigationService.navigateTo(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_EDIT_DIALOG, conditionCardPositionViewModel.getHeaderNavigationParameter());
    }

    @Override
    protected void onAreaHeaderClick(FSIIIPreventiveConditionsCardAreaViewModel areaCardPositionViewModel) {
        AssessmentConditionsReadOnlyAreaNavigationParameter parameter = areaCardPositionViewModel.getHeaderNavigationParameter();
        // Only an area whose header parameter carries an id opens the edit dialog. Otherwise the
        // no-documentation dialog is shown for the area's code value.
        if (parameter.getId() != null) {
            navigationService.navigateTo(NavigationNameValue.FSIII_PREVENTIVE_CONDITIONS_AREA_EDIT_DIALOG, parameter);
        } else {
            displayNoAreaDocumentationDialog(areaCardPositionViewModel.areaCode.value);
        }
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // Returns an immutable one-element list from Collections.singletonList, so callers cannot
        // add filter codes to it.
        return Collections.singletonList(AssessmentCardFilterCode.FSIII_PREVENTIVE_CONDITION_ASSESSMENT);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_FSIII_PREVENTIVE_CONDITIONS_CARD_APP;
    }


    @Override
    protected AssessmentConditionsCardDTO<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> getAssessmentConditionsForCard(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Loads the card data by citizen id and lets ServiceException and PlatformServiceException
        // pass to the caller instead of handling them here.
        return fsiiiPreventiveConditionsService.getAssessmentConditionsForCard(citizenId);
    }

    @Override
    protected AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIPreventiveConditionValueSetLevel1, FSIIIPreventiveConditionValueSetLevel2, FSIIIPreventiveConditionDTO> cardAreaDTO) {
        // An area DTO gets a view model when its conditions or its id is non-null. For example,
        // conditions null and id null returns null, while conditions null and id set still returns
        // a view model.
        if (cardAreaDTO.conditions != null || cardAreaDTO.id != null) {
            return new FSIIIPreventiveConditionsCardAreaViewModel(cardAreaDTO);
        }
        return null;
    }

    @Override
    protected List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(FSIIIPreventiveConditionDTO condition, ResourceManager resourceManager) {
        // Each condition DTO yields exactly one view model, wrapped in an immutable single-element
        // list.
        return Collections.singletonList(new FSIIIPreventiveConditionsCardConditionViewModel(condition, resourceManager));
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // The card's feature switch is the FSIII preventive assessment setting inside the clinical
        // impression configuration.
        return featureConfiguration.getClinicalImpressionConfiguration().isFSIIIPreventiveAssessmentEnabled();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Names the two wrapper classes the card declares it uses, one for conditions and one for
        // areas. Arrays.asList returns a fixed-size list.
        return Arrays.asList(FSIIIPreventiveCondition.class, FSIIIPreventiveConditionArea.class);
    }
}
