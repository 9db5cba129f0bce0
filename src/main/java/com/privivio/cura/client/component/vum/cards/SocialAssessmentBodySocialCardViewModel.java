/*
 * Supplies the body-social category to a social assessment card. It forwards construction to
 * SocialAssessmentAbstractCardViewModel and answers three hooks: a help id, the category data for
 * an encounter, and the single FHIR wrapper class involved.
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
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Ties the card to the VUM_ASSESSMENT functional profile through RequiresFunctionalProfile.
 */
@RequiresFunctionalProfile(FunctionalProfile.VUM_ASSESSMENT)
public class SocialAssessmentBodySocialCardViewModel extends SocialAssessmentAbstractCardViewModel {

    /**
     * All eight arguments go unchanged to the superclass. The four members set by field injection
     * arrive only after this constructor returns, so they are still unset while it runs.
     */
    @Inject
    public SocialAssessmentBodySocialCardViewModel(NavigationService navigationService, CuraBus uiBus, SocialAssessmentService socialAssessmentService, AsyncExecutor asyncExecutor,
                                                   DialogService dialogService, CitizenContext citizenContext, SocialAssessmentScoreCardViewModelService viewService, UserContext userContext) {
        super(navigationService, uiBus, socialAssessmentService, asyncExecutor, dialogService, citizenContext, viewService, userContext);
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_SOCIAL_CONDITION_BODY_SOCIAL_CARD_APP;
    }

    /**
     * Asks the inherited socialAssessmentService for the body-social category of the given
     * encounter; a ServiceException from that call reaches the caller unchanged.
     */
    @Override
    protected SocialAssessmentCategoryDTO getSocialAssessmentCategoryDTO(FHIRId encounter) throws ServiceException {
        return socialAssessmentService.getBodySocialCategory(encounter);
    }

    /**
     * Returns an immutable one-element list, so callers cannot add wrapper classes to it.
     */
    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        return Collections.singletonList(CuraBodySocialCondition.class);
    }
}
