/*
 * Card model that lists a citizen's FSIII functioning conditions grouped by area and routes header
 * clicks to the FSIII overview and edit dialogs. Loading runs in getDataInBackground, which first
 * fetches the FSIII functioning level value set into a field. It then lets the superclass load the
 * card DTO through getAssessmentConditionsForCard and build area and condition models with
 * createAreaViewModel and createConditionViewModels. Condition models read that field, so the
 * value set load must stay ahead of the super call. isFeatureEnabled reports the FSIII
 * simplification flag from the clinical impression configuration.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.functioning;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardPositionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsReadOnlyAreaNavigationParameter;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FSIIIFunctioningConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel1;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningConditionValueSetLevel2;
import com.privivio.cura.services.api.realvaluesets.FSIIIFunctioningLevel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.FSIIIFunctioningConditionArea;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class FSIIIFunctioningConditionsCardViewModel extends AssessmentConditionsCardViewModel<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO, FSIIIFunctioningConditionsCardConditionViewModel, FSIIIFunctioningConditionsCardAreaViewModel> {

    /**
     * Not final because it is assigned on each background load rather than in the constructor.
     * Until the first load it is null, and createConditionViewModels passes on whatever it holds.
     */
    private ValueSet<FSIIIFunctioningLevel> fsiiiFunctioningLevelValueSet;
    private final FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService;
    private final ValueSetService valueSetService;
    private final NavigationService navigationService;

    @Inject
    public FSIIIFunctioningConditionsCardViewModel(CuraBus curaBus, AsyncExecutor asyncExecutor, DialogService dialogService,
                                                   CitizenContext citizenContext, UserContext userContext,
                                                   FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService,
                                                   ResourceManager resourceManager, ValueSetService valueSetService,
                                                   NavigationService navigationService) {
        // The last argument is a resource key that the superclass receives for this card's no-data
        // state.
        super(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager,
                "assessment_conditions_fsiii_no_data");
        this.fsiiiFunctioningConditionsService = fsiiiFunctioningConditionsService;
        this.valueSetService = valueSetService;
        this.navigationService = navigationService;
    }

    @Override
    public void onCardHeaderClick() {
        // The overview is reached with a read-only parameter whose two constructor arguments are
        // both null, so no specific code or area is carried along.
        navigationService.navigateTo(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_OVERVIEW, new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
    }

    @Override
    public void onConditionHeaderClick(FSIIIFunctioningConditionsCardConditionViewModel viewModel) {
        navigationService.navigateTo(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_EDIT_DIALOG, viewModel.getHeaderNavigationParameter());
    }

    @Override
    protected void onAreaHeaderClick(FSIIIFunctioningConditionsCardAreaViewModel viewModel) {
        AssessmentConditionsReadOnlyAreaNavigationParameter navParam = viewModel.getHeaderNavigationParameter();
        // An area without an id has no saved documentation to edit. For example, an area built
        // only from conditions, with a null id, shows a dialog for its area code instead of
        // navigating.
        if (navParam.getId() != null) {
            navigationService.navigateTo(NavigationNameValue.FSIII_FUNCTIONING_CONDITIONS_AREA_EDIT_DIALOG, navParam);
        } else {
            displayNoAreaDocumentationDialog(viewModel.areaCode.value);
        }
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        return Collections.singletonList(AssessmentCardFilterCode.FUNCTIONAL_ABILITY_ASSESSMENT);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_FUNCTIONING_CONDITION_CARD_APP;
    }

    @Override
    protected AssessmentConditionsCardDTO<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> getAssessmentConditionsForCard(FHIRId citizenFHIRId) throws PlatformServiceException {
        return fsiiiFunctioningConditionsService.getAssessmentConditionsForCard(citizenFHIRId);
    }

    @Override
    protected List<AssessmentConditionsCardPositionViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // Assigned before super.getDataInBackground because that call builds condition models that
        // read this field. Reversing the order would hand them the previous load's value set, or
        // null on the first load.
        this.fsiiiFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FSIIIFunctioningLevel.class);
        return super.getDataInBackground();
    }

    @Override
    public AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<FSIIIFunctioningConditionValueSetLevel1, FSIIIFunctioningConditionValueSetLevel2, FSIIIFunctioningConditionDTO> area) {
        // An area is kept when it has a condition list or an id, and a non-null but empty
        // conditions list still counts. When both are null, the method returns null and no area
        // model is made.
        if (area.conditions != null || area.id != null) {
            return new FSIIIFunctioningConditionsCardAreaViewModel(area);
        }
        return null;
    }

    @Override
    public List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(FSIIIFunctioningConditionDTO dto, ResourceManager rm) {
        // Each condition DTO yields exactly one view model, using the value set fetched at the
        // start of this load.
        return Collections.singletonList(new FSIIIFunctioningConditionsCardConditionViewModel(dto, fsiiiFunctioningLevelValueSet, rm));
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // Reads the FSIII simplification flag from the clinical impression configuration.
        return featureConfiguration.getClinicalImpressionConfiguration().isFSIIISimplificationLive();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Lists the two FHIR wrapper types this card reads: conditions and their areas.
        return Arrays.asList(FSIIIFunctioningCondition.class, FSIIIFunctioningConditionArea.class);
    }
}
