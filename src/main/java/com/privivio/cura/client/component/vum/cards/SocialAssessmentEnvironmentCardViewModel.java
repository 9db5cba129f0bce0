/*
 * Supplies the environment category to a social assessment card. Construction goes straight to
 * SocialAssessmentAbstractCardViewModel, and the three overrides name the card's help id, fetch
 * the environment data for an encounter, and list the one FHIR wrapper class the card relies on.
 */
package com.privivio.cura.client.component.vum.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentCategoryDTO;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraEnvironmentalFactorsCondition;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

@RequiresFunctionalProfile(FunctionalProfile.VUM_ASSESSMENT)
public class SocialAssessmentEnvironmentCardViewModel extends SocialAssessmentAbstractCardViewModel {

    /**
     * Forwards all eight arguments unchanged. The members injected from
     * AbstractContextCardViewModel are set only after construction, so they are still unset while
     * this runs.
     */
    @Inject
    public SocialAssessmentEnvironmentCardViewModel(NavigationService navigationService, CuraBus uiBus, SocialAssessmentService socialAssessmentService, AsyncExecutor asyncExecutor,
                                                    DialogService dialogService, CitizenContext citizenContext, SocialAssessmentScoreCardViewModelService viewService, UserContext userContext) {
        super(navigationService, uiBus, socialAssessmentService, asyncExecutor, dialogService, citizenContext, viewService, userContext);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_SOCIAL_CONDITION_ENVIRONMENT_CARD_APP;
    }

    /**
     * Delegates to getEnvironment on the inherited socialAssessmentService; any ServiceException
     * it throws reaches the caller unchanged.
     */
    @Override
    protected SocialAssessmentCategoryDTO getSocialAssessmentCategoryDTO(FHIRId encounter) throws ServiceException {
        return socialAssessmentService.getEnvironment(encounter);
    }

    /**
     * Collections.singletonList yields an immutable list of one element, so callers cannot extend
     * it.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraEnvironmentalFactorsCondition.class);
    }
}
