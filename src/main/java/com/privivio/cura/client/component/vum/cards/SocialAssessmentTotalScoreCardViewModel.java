/*
 * Builds the item list for a card that shows the current citizen's social assessment total score.
 * getDataInBackground asks the service for the score of the citizen held in the inherited citizen
 * context. It wraps a found score in one item view model taken from the provider, or returns an
 * empty list when there is none. The remaining overrides fix the card's help id, its single filter
 * code, the one wrapper type it reads and the feature switch that enables it.
 */
package com.privivio.cura.client.component.vum.cards;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;

import com.privivio.cura.client.component.cardfilter.FilteredCitizenContextCardListViewModel;
import com.privivio.cura.client.core.authorization.annotation.RequiresFunctionalProfile;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentService;
import com.privivio.cura.client.core.domain.socialassessment.SocialAssessmentTotalScoreDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.floatingsidemenu.CardFilterCode;
import com.privivio.cura.client.core.service.floatingsidemenu.impl.AssessmentCardFilterCode;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.api.helpondemand.HelpIdEnum;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;
import com.privivio.cura.services.shared.configuration.featureconfiguration.FeatureConfiguration;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * View model for the Social assessment total score card
 *
 */
@RequiresFunctionalProfile(FunctionalProfile.VUM_ASSESSMENT)
public class SocialAssessmentTotalScoreCardViewModel extends FilteredCitizenContextCardListViewModel<SocialAssessmentTotalScoreCardItemViewModel> {

    /**
     * Service asked for the score on every load; the same instance serves all loads of this card.
     */
    private final SocialAssessmentService socialAssessmentService;
    /**
     * Held as a provider, not an item, so each load asks for an item at that moment and fills it
     * with that load's score.
     */
    private final Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider;

    @Inject
    public SocialAssessmentTotalScoreCardViewModel(
            CuraBus bus,
            SocialAssessmentService socialAssessmentService,
            AsyncExecutor executor,
            DialogService dialogService,
            CitizenContext citizenContext,
            UserContext userContext,
            Provider<SocialAssessmentTotalScoreCardItemViewModel> itemViewModelProvider) {

        // The bus, executor, dialog service, citizen context and user context go to the base
        // class, which exposes citizenContext for the lookup in getDataInBackground.
        super(bus, executor, dialogService, citizenContext, userContext);
        this.socialAssessmentService = socialAssessmentService;
        this.itemViewModelProvider = itemViewModelProvider;
    }

    @Override
    public HelpIdEnum getHelpId() {
        return HelpIdEnum.CITIZEN_SOCIAL_CONDITION_TOTAL_SCORE_CARD_APP;
    }

    @Override
    public List<CardFilterCode> getCardFilterCodes() {
        // One code only, so the card belongs to the adult social assessment filter alone; the
        // returned list is immutable.
        return Collections.singletonList(AssessmentCardFilterCode.ADULT_SOCIAL_ASSESSMENT);
    }

    @Override
    protected List<SocialAssessmentTotalScoreCardItemViewModel> getDataInBackground() throws ServiceException {
        // The citizen id is read at call time, so the score matches whichever citizen the context
        // holds then; a ServiceException is not caught here and goes to the caller.
        SocialAssessmentTotalScoreDTO socialAssessmentTotalScoreDTO = socialAssessmentService.getTotalScore(citizenContext.getCurrentCitizenId());
        // A null result means no score, so the card gets no items rather than an item built on
        // null.
        if (socialAssessmentTotalScoreDTO == null) {
            return Collections.emptyList();
        } else {
            SocialAssessmentTotalScoreCardItemViewModel socialAssessmentTotalScoreCardItemViewModel = itemViewModelProvider.get();
            // init must run before the item is returned, or the card would hold an item with no
            // score.
            socialAssessmentTotalScoreCardItemViewModel.init(socialAssessmentTotalScoreDTO);

            // The list holds exactly one item, so a citizen never shows more than one total score
            // on this card; it cannot be modified.
            return Collections.singletonList(socialAssessmentTotalScoreCardItemViewModel);
        }
    }

    @Override
    protected List<Class<? extends FhirWrapper<? extends BaseResource>>> getWrappersUsed() {
        // Names the wrapper class this card's data depends on.
        return Collections.singletonList(CuraSocialAssessmentTotalScore.class);
    }

    @Override
    protected boolean isFeatureEnabled(FeatureConfiguration featureConfiguration) {
        // The card counts as enabled only when the social assessment configuration reports
        // isVum1Active as true.
        return featureConfiguration.getCuraSocialAssessmentConfiguration().isVum1Active();
    }

}
