/*
 * Builds the case-management page model from one injected requests card, which it adds to the
 * inherited card list before registering for notification-count changes.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.context.page.AbstractPageViewModel;
import com.privivio.cura.client.component.request.card.citizen.CitizenAllRequestsCardViewModel;

import javax.inject.Inject;

public class CaseManagementPageViewModel extends AbstractPageViewModel {
  @Inject
  public CaseManagementPageViewModel(CitizenAllRequestsCardViewModel citizenAllRequestsCardViewModel) {
    cardViewModels.add(citizenAllRequestsCardViewModel);
    registerToNotificationCountChanges();
  }
}
