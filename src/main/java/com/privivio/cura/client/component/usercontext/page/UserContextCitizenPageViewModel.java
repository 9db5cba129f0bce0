/*
 * Assembles the citizen page of the user context from four injected cards, then registers for
 * notification count changes through the inherited base class method.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.citizeninfo.CitizenWaitingForSyncListCardViewModel;
import com.privivio.cura.client.component.citizeninfo.OfflineCitizenListCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.dutydistribution.UserDistributionCardViewModel;
import com.privivio.cura.client.component.task.cards.user.OrganizationalTaskCardViewModel;

import javax.inject.Inject;

public class UserContextCitizenPageViewModel extends AbstractPageViewModel {

    @Inject
    public UserContextCitizenPageViewModel(OfflineCitizenListCardViewModel offlineCitizenListCardViewModel,
                                           UserDistributionCardViewModel userDistributionCardViewModel,
                                           OrganizationalTaskCardViewModel organizationalTaskCardViewModel,
                                           CitizenWaitingForSyncListCardViewModel citizenWaitingForSyncListCardViewModel) {
        super();
        // Cards are added in a fixed order that differs from the parameter order: distribution,
        // organizational tasks, waiting for sync, then offline citizens.
        cardViewModels.add(userDistributionCardViewModel);
        cardViewModels.add(organizationalTaskCardViewModel);
        cardViewModels.add(citizenWaitingForSyncListCardViewModel);
        cardViewModels.add(offlineCitizenListCardViewModel);
        // Called only after all four cards are in cardViewModels.
        registerToNotificationCountChanges();
    }

}
