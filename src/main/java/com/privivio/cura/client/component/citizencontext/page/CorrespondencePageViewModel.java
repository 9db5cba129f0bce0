/*
 * Builds the citizen correspondence page model from five card view models supplied by constructor
 * injection. It adds them to the inherited cardViewModels collection in parameter order and then
 * starts notification count registration once all five are present.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenHospitalAdmissionCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenOtherCommunicationCardViewModel;
import com.privivio.cura.client.component.correspondence.cards.citizen.CitizenTopiclessHospitalMessageCardViewModel;
import com.privivio.cura.client.component.correspondence.chat.ChatCardViewModel;
import com.privivio.cura.client.component.medcom.correspondenceletters.CorrespondenceLetterCardViewModel;

import javax.inject.Inject;

/**
 * Extends the plain AbstractPageViewModel and takes no bus, so the base class is built through its
 * no-argument constructor.
 */
public class CorrespondencePageViewModel extends AbstractPageViewModel {

    /**
     * CorrespondencePageViewModel_Factory.newInstance passes these five cards by position, so a
     * parameter added here must also be added there and in the factory's providers.
     */
    @Inject
    public CorrespondencePageViewModel(// Page cards
                                       CitizenHospitalAdmissionCardViewModel citizenHospitalAdmissionCardViewModel,
                                       CitizenTopiclessHospitalMessageCardViewModel citizenTopiclessHospitalMessageCardViewModel,
                                       CitizenOtherCommunicationCardViewModel citizenOtherCommunicationCardViewModel,
                                       CorrespondenceLetterCardViewModel correspondenceLetterCardViewModel,
                                       ChatCardViewModel chatCardViewModel) {

        // Add cards that belongs to page
        cardViewModels.add(citizenHospitalAdmissionCardViewModel);
        cardViewModels.add(citizenTopiclessHospitalMessageCardViewModel);
        cardViewModels.add(citizenOtherCommunicationCardViewModel);
        cardViewModels.add(correspondenceLetterCardViewModel);
        // The chat card is added last, just before registration, so all five cards are in
        // cardViewModels when registration runs.
        cardViewModels.add(chatCardViewModel);

        // Start listening to notification count changes
        registerToNotificationCountChanges();
    }

}
