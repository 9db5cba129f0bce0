/*
 * Builds the clinical impression page model from fourteen card view models, an assessment group
 * selector and an event bus, all supplied by constructor injection. The bus and selector go to
 * AbstractFilteredPageViewModel. The cards are added to the inherited cardViewModels collection,
 * and the notification count registration starts only after that, so the page is fully populated
 * before that call runs. ClinicalImpressionPageViewModel_Factory creates instances through its
 * newInstance method.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.assessmentconditions.cards.ffb.FFBConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.functioning.FSIIIFunctioningConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.health.FSIIIHealthConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.preventive.FSIIIPreventiveConditionsCardViewModel;
import com.privivio.cura.client.component.assessmentconditions.cards.training.FSIIITrainingConditionsCardViewModel;
import com.privivio.cura.client.component.cardfilter.AbstractFilteredPageViewModel;
import com.privivio.cura.client.component.cardfilter.AssessmentGroupSelectorViewModel;
import com.privivio.cura.client.component.clinicalimpression.functionalabilities.context.citizen.FunctioningConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.generalinformation.GeneralInformationCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.healthconditions.context.citizen.HealthConditionCardViewModel;
import com.privivio.cura.client.component.clinicalimpression.resultofevaluation.context.citizen.ResultOfEvaluationCardViewModel;
import com.privivio.cura.client.component.diagnosis.card.CitizenDiagnosesCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentActivityPartCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentBodySocialCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentEnvironmentCardViewModel;
import com.privivio.cura.client.component.vum.cards.SocialAssessmentTotalScoreCardViewModel;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import javax.inject.Inject;

/**
 * This page extends the filtered base class, unlike the correspondence and medicine pages. That
 * base class's constructor is what requires the selector and bus that those other pages do not
 * take.
 */
public class ClinicalImpressionPageViewModel extends AbstractFilteredPageViewModel {

    /**
     * ClinicalImpressionPageViewModel_Factory.newInstance passes its arguments by position, so the
     * parameter order here is part of its contract. Each of the sixteen parameters has its own
     * type, so an order there that does not match this one fails to compile rather than putting a
     * card in the wrong slot.
     */
    @Inject
    public ClinicalImpressionPageViewModel( // Page cards
                                            FunctioningConditionCardViewModel functioningConditionCardViewModel,
                                            HealthConditionCardViewModel healthConditionCardViewModel,
                                            ResultOfEvaluationCardViewModel resultOfEvaluationCardViewModel,
                                            GeneralInformationCardViewModel generalInformationCardViewModel,
                                            CitizenDiagnosesCardViewModel citizenDiagnosesCardViewModel,
                                            SocialAssessmentBodySocialCardViewModel socialAssessmentBodySocialCardViewModel,
                                            SocialAssessmentEnvironmentCardViewModel socialAssessmentEnvironmentCardViewModel,
                                            SocialAssessmentActivityPartCardViewModel socialAssessmentActivityPartCardViewModel,
                                            SocialAssessmentTotalScoreCardViewModel socialAssessmentTotalScoreCardViewModel,
                                            FSIIIPreventiveConditionsCardViewModel fsiiiPreventiveConditionsCardViewModel,
                                            FSIIITrainingConditionsCardViewModel fsiiiTrainingConditionsCardViewModel,
                                            FSIIIHealthConditionsCardViewModel fsiiiHealthConditionsCardViewModel,
                                            FSIIIFunctioningConditionsCardViewModel fsiiiFunctioningConditionsCardViewModel,
                                            AssessmentGroupSelectorViewModel assessmentGroupSelectorViewModel,
                                            FFBConditionsCardViewModel ffbConditionsCardViewModel,
                                            // Boiler plate
                                            CuraBus bus) {

        // Java requires this superclass call before any other statement in the constructor. The
        // selector is handed to the base class here and is not added as a card below, so
        // cardViewModels ends up with fourteen entries, not fifteen.
        super(bus, assessmentGroupSelectorViewModel);

        // Add cards that belongs to page
        cardViewModels.add(functioningConditionCardViewModel);
        // Cards are added in the same order as the constructor parameters, with the selector
        // skipped. Any order the inherited collection keeps is set by these add calls.
        cardViewModels.add(healthConditionCardViewModel);
        cardViewModels.add(resultOfEvaluationCardViewModel);
        cardViewModels.add(generalInformationCardViewModel);
        cardViewModels.add(citizenDiagnosesCardViewModel);
        cardViewModels.add(socialAssessmentBodySocialCardViewModel);
        cardViewModels.add(socialAssessmentEnvironmentCardViewModel);
        cardViewModels.add(socialAssessmentActivityPartCardViewModel);
        cardViewModels.add(socialAssessmentTotalScoreCardViewModel);
        cardViewModels.add(fsiiiPreventiveConditionsCardViewModel);
        cardViewModels.add(fsiiiTrainingConditionsCardViewModel);
        cardViewModels.add(fsiiiHealthConditionsCardViewModel);
        cardViewModels.add(fsiiiFunctioningConditionsCardViewModel);
        // This is the last add before registerToNotificationCountChanges runs. A card added after
        // that call would not yet be in cardViewModels when registration happens.
        cardViewModels.add(ffbConditionsCardViewModel);

        // Start listening to notification count changes
        registerToNotificationCountChanges();
    }
}
