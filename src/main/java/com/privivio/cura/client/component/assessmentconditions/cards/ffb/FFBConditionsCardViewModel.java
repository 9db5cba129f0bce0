/*
 * Drives the FFB conditions card on the citizen's assessment screen, supplying the FFB-specific
 * parts of AssessmentConditionsCardViewModel. On a background load it first fetches the FFB
 * functioning-level value set, then lets the base load the card data through FFBConditionsService.
 * It turns each area that has conditions into an area view model and each condition into a single
 * condition view model that holds that value set. Header clicks navigate to the FFB overview or to
 * the edit dialog for the clicked condition. The annotations and isFeatureEnabled decide when the
 * card is offered at all.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.ffb;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.google.common.collect.Lists;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardPositionViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.AssessmentConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.navigation.AssessmentConditionsCodeReadOnlyNavigationParameter;
import com.privivio.cura.client.core.authorization.annotation.RequireType;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.authorization.annotation.RequiresPermissions;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardAreaDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.AssessmentConditionsCardDTO;
import com.privivio.cura.client.core.domain.assessmentconditions.dto.FFBConditionDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel1;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.FFBCategory;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * A card showing FFB conditions.
 * Visible when at least one of {@link CuraPermissions#FFBConditionsReader} or {@link CuraPermissions#FFBConditionsWriter} is granted and vum 2.0 is active.
 */
@RequiresFunctionalProfile(FunctionalProfile.VUM_ASSESSMENT)
@RequiresPermissions(value = {CuraPermissions.FFBConditionsWriter, CuraPermissions.FFBConditionsReader}, requireType = RequireType.ANY)
public class FFBConditionsCardViewModel extends AssessmentConditionsCardViewModel<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO, FFBConditionsCardConditionViewModel, FFBConditionsCardAreaViewModel> {

    // Injected services kept for background loads and for navigation on click.
    private final FFBConditionsService ffbConditionsService;
    private final ValueSetService valueSetService;
    // Not final because it is reassigned on every background load; condition view models read it
    // when they are created.
    private ValueSet<FFBFunctioningLevel> ffbFunctioningLevelValueSet;
    private final NavigationService navigationService;

    @Inject
    public FFBConditionsCardViewModel(CuraBus eventBus, AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
                                      ResourceManager resourceManager, FFBConditionsService ffbConditionsService, ValueSetService valueSetService, NavigationService navigationService) {

        // The literal key is passed to the base unchanged, together with the shared services it
        // needs.
        super(eventBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, "assessment_conditions_ffb_no_data");
        this.ffbConditionsService = ffbConditionsService;
        this.valueSetService = valueSetService;
        this.navigationService = navigationService;
    }

    @Override
    public void onCardHeaderClick() {
        // Opens the FFB conditions overview with a read-only parameter whose two arguments are
        // both null.
        navigationService.navigateTo(NavigationNameValue.FFB_CONDITIONS_OVERVIEW, new AssessmentConditionsCodeReadOnlyNavigationParameter(null, null));
    }

    @Override
    public void onConditionHeaderClick(FFBConditionsCardConditionViewModel model) {
        // The navigation parameter comes from the clicked condition model itself, so the edit
        // dialog opens on that condition.
        navigationService.navigateTo(NavigationNameValue.FFB_CONDITIONS_EDIT_DIALOG, model.getHeaderNavigationParameter());
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // The card appears under the adult social assessment filter only, as a single-element
        // immutable list.
        return Collections.singletonList(AssessmentCardFilterCode.ADULT_SOCIAL_ASSESSMENT);
    }

    @Override
    public HelpIdEnum getHelpId() {
        // Links the card to its help page through this help id.
        return HelpIdEnum.CITIZEN_FFB_CONDITIONS_CARD_APP;
    }

    @Override
    protected AssessmentConditionsCardDTO<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> getAssessmentConditionsForCard(FHIRId citizenId) throws ServiceException, PlatformServiceException {
        // Loading the card data is left entirely to FFBConditionsService for the given citizen,
        // and its exceptions reach the caller.
        return ffbConditionsService.getAssessmentConditionsForCard(citizenId);
    }

    @Override
    protected List<AssessmentConditionsCardPositionViewModel> getDataInBackground() throws ServiceException, PlatformServiceException {
        // Fetched before delegating so that condition view models created during the base load
        // receive a loaded value set and not null.
        ffbFunctioningLevelValueSet = valueSetService.getValueSetByDefinition(FFBFunctioningLevel.class);
        // The base load then gets the card DTO and builds the position view models through the
        // create hooks below.
        return super.getDataInBackground();
    }

    @Override
    protected AssessmentConditionsCardPositionViewModel createAreaViewModel(AssessmentConditionsCardAreaDTO<FFBConditionLevel1, FFBConditionLevel2, FFBConditionDTO> areaDTO) {
        // An area with a null or empty list of conditions gets no view model; for example, zero
        // conditions give null and one condition gives an area view model.
        if (areaDTO.conditions != null && !areaDTO.conditions.isEmpty()) {
            return new FFBConditionsCardAreaViewModel(areaDTO, resourceManager);
        }
        // Null here marks an area that has nothing to show.
        return null;
    }

    @Override
    protected List<AssessmentConditionsCardPositionViewModel> createConditionViewModels(FFBConditionDTO dto, ResourceManager resourceManager) {
        // Each condition maps to exactly one position entry, wrapped in a fixed-size list from
        // Arrays.asList.
        return Arrays.asList(new FFBConditionsCardConditionViewModel(dto, resourceManager, ffbFunctioningLevelValueSet));
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // Only the VUM 2 flag of the social assessment configuration enables this card.
        return featureConfiguration.getCuraSocialAssessmentConfiguration().isVum2Active();
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // A new list of the two FFB wrapper types is built on each call.
        return Lists.newArrayList(FFBCategory.class, FFBTheme.class);
    }
}
