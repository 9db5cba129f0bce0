/*
 * Builds the citizen overview page model by putting twenty-two injected card view models into the
 * inherited cardViewModels collection and keeping two injected floating-button actions. The
 * constructor does all of the wiring in one pass: it adds the cards in a fixed sequence, calls
 * registerToNotificationCountChanges, and then stores the two actions. getFABCustomActions only
 * hands those two stored actions back, so apart from them the page keeps no state of its own.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.activities.activityoverview.PathwaysCardViewModel;
import com.privivio.cura.client.component.carehometasks.CareHomeTasksDeliveryCardViewModel;
import com.privivio.cura.client.component.consent.NegativeConsentCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.delivery.cards.DeliveryCardViewModel;
import com.privivio.cura.client.component.delivery.cards.TaskDeliveryTestCardViewModel;
import com.privivio.cura.client.component.dutydistribution.OtherResponsiblePractitionersCardViewModel;
import com.privivio.cura.client.component.earlyidentification.cards.EarlyIdentificationOverviewCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.OtherVisitsCardViewModel;
import com.privivio.cura.client.component.followup.cards.citizen.CitizenFollowupCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.DynamicObservationRoleBasedCardViewModel;
import com.privivio.cura.client.component.observations.cards.citizen.ImportantObservationFlagsCardViewModel;
import com.privivio.cura.client.component.preventivehomecare.PreventiveHomeCareCardViewModel;
import com.privivio.cura.client.component.preventivevisits.card.citizen.PreventiveVisitsCardViewModel;
import com.privivio.cura.client.component.request.card.citizen.RequestCreateNewFABAction;
import com.privivio.cura.client.component.riskbehaviour.assessment.CreateRiskBehaviourAssessmentFABAction;
import com.privivio.cura.client.component.subgoals.SubgoalsCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenCorrespondenceTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenDeadlineTasksCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTaskCardViewModel;
import com.privivio.cura.client.component.task.cards.citizen.CitizenTasksWithDeadlineCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.citizen.CitizenUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.component.useofforce.cards.UOFAcuteOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFApplicationOverviewCard;
import com.privivio.cura.client.component.useofforce.cards.UOFRelocationOverviewCard;
import com.privivio.cura.client.core.util.FABAction;

import java.beans.PropertyChangeListener;
import java.util.List;

import javax.inject.Inject;

/**
 * The superclass supplies the card collection and the notification registration; this class adds
 * only the fixed card set and the two actions.
 */
public class CitizenOverviewPageViewModel extends AbstractPageViewModel implements PropertyChangeListener {


    /**
     * The two actions are kept as fields because, unlike the cards, they never go into
     * cardViewModels; only getFABCustomActions reads them back.
     */
    private final CreateRiskBehaviourAssessmentFABAction createRiskBehaviourAssessmentFABAction;
    private final RequestCreateNewFABAction requestCreateNewFABAction;

    /**
     * All twenty-four dependencies arrive here, from the factory's newInstance. The parameter
     * order differs from the add order below. Reordering parameters does not change which card
     * comes where, but reordering the add calls does. For example, unsynchronizedDataCardViewModel
     * is the first parameter but the ninth card added.
     */
    @Inject
    public CitizenOverviewPageViewModel(
                                        CitizenUnsynchronizedDataCardViewModel unsynchronizedDataCardViewModel,
                                        DeliveryCardViewModel deliveryCardViewModel,
                                        TaskDeliveryTestCardViewModel taskDeliveryTestCardViewModel,
                                        DynamicObservationRoleBasedCardViewModel dynamicObservationRoleBasedCardViewModel,
                                        EarlyIdentificationOverviewCardViewModel earlyIdentificationOverviewCardViewModel,
                                        ImportantObservationFlagsCardViewModel importantObservationFlagsCardViewModel,
                                        CitizenTaskCardViewModel citizenTaskCardViewModel,
                                        CitizenDeadlineTasksCardViewModel citizenDeadlineTasksCardViewModel,
                                        CitizenTasksWithDeadlineCardViewModel citizenTasksWithDeadlineCardViewModel,
                                        CitizenCorrespondenceTaskCardViewModel citizenCorrespondenceTaskCardViewModel,
                                        CitizenFollowupCardViewModel citizenFollowupCardViewModel,
                                        CareHomeTasksDeliveryCardViewModel careHomeTasksDeliveryCardViewModel,
                                        OtherResponsiblePractitionersCardViewModel otherResponsiblePractitionersCardViewModel,
                                        OtherVisitsCardViewModel otherVisitsCardViewModel,
                                        PathwaysCardViewModel pathwaysCardViewModel,
                                        PreventiveVisitsCardViewModel preventiveVisitsCardViewModel,
                                        PreventiveHomeCareCardViewModel preventiveHomeCareCardViewModel,
                                        NegativeConsentCardViewModel negativeConsentCardViewModel,
                                        SubgoalsCardViewModel subgoalsCardViewModel,
                                        UOFApplicationOverviewCard uofApplicationOverviewCard,
                                        UOFAcuteOverviewCard uofAcuteOverviewCard,
                                        UOFRelocationOverviewCard uofRelocationOverviewCard,
                                        CreateRiskBehaviourAssessmentFABAction createRiskBehaviourAssessmentFABAction,
                                        RequestCreateNewFABAction requestCreateNewFABAction) {

        // Cards go in as three groups. The first has five delivery, practitioner, visit and flag
        // cards. The second has nine task, observation and follow-up cards. The third has eight
        // pathway, prevention, consent, subgoal and use-of-force cards. Any order the inherited
        // collection keeps comes from this call sequence, not from the parameters.
        cardViewModels.add(deliveryCardViewModel);
        cardViewModels.add(careHomeTasksDeliveryCardViewModel);
        cardViewModels.add(otherResponsiblePractitionersCardViewModel);
        cardViewModels.add(otherVisitsCardViewModel);
        cardViewModels.add(importantObservationFlagsCardViewModel);

        cardViewModels.add(citizenTaskCardViewModel);
        cardViewModels.add(citizenDeadlineTasksCardViewModel);
        cardViewModels.add(citizenTasksWithDeadlineCardViewModel);
        cardViewModels.add(unsynchronizedDataCardViewModel);
        cardViewModels.add(citizenCorrespondenceTaskCardViewModel);
        cardViewModels.add(dynamicObservationRoleBasedCardViewModel);
        cardViewModels.add(earlyIdentificationOverviewCardViewModel);
        cardViewModels.add(citizenFollowupCardViewModel);
        cardViewModels.add(taskDeliveryTestCardViewModel);

        cardViewModels.add(pathwaysCardViewModel);
        cardViewModels.add(preventiveVisitsCardViewModel);
        cardViewModels.add(preventiveHomeCareCardViewModel);
        cardViewModels.add(negativeConsentCardViewModel);
        cardViewModels.add(subgoalsCardViewModel);
        // The use-of-force cards are added acute, application, relocation, which is not the order
        // they arrive in as parameters (application, acute, relocation).
        cardViewModels.add(uofAcuteOverviewCard);
        cardViewModels.add(uofApplicationOverviewCard);
        cardViewModels.add(uofRelocationOverviewCard);

        // This runs only after all twenty-two adds, so any new add call belongs above it to be in
        // place before the registration runs.
        registerToNotificationCountChanges();
        // The two final action fields are assigned last. Java requires them to be set before the
        // constructor returns, and until these lines run they are still null.
        this.createRiskBehaviourAssessmentFABAction = createRiskBehaviourAssessmentFABAction;
        this.requestCreateNewFABAction = requestCreateNewFABAction;
    }


    /**
     * Each call returns a new immutable list with the risk behaviour assessment action first and
     * the request action second. List.of throws NullPointerException if either stored action is
     * null, and the returned list rejects add or remove.
     */
    @Override
    public List<? extends FABAction> getFABCustomActions() {
        return List.of(createRiskBehaviourAssessmentFABAction, requestCreateNewFABAction);
    }
}
