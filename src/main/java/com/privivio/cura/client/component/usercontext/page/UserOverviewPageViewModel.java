/*
 * Assembles the user overview page from fourteen injected card view models. The constructor adds
 * them to the inherited cardViewModels list in a fixed order, then registers for notification
 * count changes through the inherited base class method. Apart from that constructor the class
 * adds no state or behaviour of its own, so anything else the page does comes from
 * AbstractPageViewModel.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.contactpersons.cards.ContactPersonsCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.drivinglist.cards.citizen.DrivingListCardViewModel;
import com.privivio.cura.client.component.dutydistribution.MyStarredCitizensCardViewModel;
import com.privivio.cura.client.component.extraoracutevisit.UserExtraOrAcuteCardViewModel;
import com.privivio.cura.client.component.followup.cards.user.UserFollowupCardViewModel;
import com.privivio.cura.client.component.medication.cards.user.UserExternalMedicationChangeCardViewModel;
import com.privivio.cura.client.component.observations.overview.UserObservationOverviewCardViewModel;
import com.privivio.cura.client.component.request.card.user.UserRequestCardViewModel;
import com.privivio.cura.client.component.task.cards.user.CorrespondenceTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.GroupTaskOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.TaskWithDeadlineOverviewCardViewModel;
import com.privivio.cura.client.component.task.cards.user.UserTaskOverviewCardViewModel;
import com.privivio.cura.client.component.unfinisheddocumentation.UnfinishedDocumentationCardViewModel;
import com.privivio.cura.client.component.unsynchronizeddata.cards.user.UserUnsynchronizedDataCardViewModel;
import com.privivio.cura.client.core.usercontext.UserContext;

import javax.inject.Inject;

/**
 * Has no fields or methods beyond the constructor, so changing the page means changing which cards
 * are added here or in what order.
 */
public class UserOverviewPageViewModel extends AbstractPageViewModel {

    @Inject
    public UserOverviewPageViewModel(UserContext userContext,
                                     UserTaskOverviewCardViewModel taskOverviewCardViewModel,
                                     TaskWithDeadlineOverviewCardViewModel taskWithDeadlineOverviewCardViewModel,
                                     GroupTaskOverviewCardViewModel groupTaskOverviewCardViewModel,
                                     CorrespondenceTaskOverviewCardViewModel correspondenceTaskOverviewCardViewModel,
                                     DrivingListCardViewModel drivingListCardViewModel,
                                     UnfinishedDocumentationCardViewModel unfinishedDocumentationCardViewModel,
                                     UserUnsynchronizedDataCardViewModel userUnsynchronizedDataCardViewModel,
                                     UserExternalMedicationChangeCardViewModel userExternalMedicationChangeCardViewModel,
                                     UserRequestCardViewModel userRequestCardViewModel,
                                     UserFollowupCardViewModel userFollowupCardViewModel,
                                     UserExtraOrAcuteCardViewModel userExtraOrAcuteCardViewModel,
                                     MyStarredCitizensCardViewModel myStarredCitizensCardViewModel,
                                     ContactPersonsCardViewModel contactPersonsCardViewModel,
                                     UserObservationOverviewCardViewModel userObservationOverviewCardViewModel){
        super();
        // The add order differs from the parameter order: the driving list card comes first and
        // the user task card only fifth. To move a card in cardViewModels, reorder these add
        // lines, not the parameters.
        cardViewModels.add(drivingListCardViewModel);
        cardViewModels.add(userExtraOrAcuteCardViewModel);
        cardViewModels.add(myStarredCitizensCardViewModel);
        cardViewModels.add(userExternalMedicationChangeCardViewModel);
        // The four task cards stay next to each other in the list: user tasks, tasks with
        // deadline, group tasks, correspondence tasks.
        cardViewModels.add(taskOverviewCardViewModel);
        cardViewModels.add(taskWithDeadlineOverviewCardViewModel);
        cardViewModels.add(groupTaskOverviewCardViewModel);
        cardViewModels.add(correspondenceTaskOverviewCardViewModel);
        cardViewModels.add(unfinishedDocumentationCardViewModel);
        cardViewModels.add(userUnsynchronizedDataCardViewModel);
        cardViewModels.add(userRequestCardViewModel);
        cardViewModels.add(userFollowupCardViewModel);
        cardViewModels.add(contactPersonsCardViewModel);
        cardViewModels.add(userObservationOverviewCardViewModel);
        // Runs only after all fourteen cards are in the list, so a card added after this call
        // would be added after registration.
        registerToNotificationCountChanges();
    }
}
