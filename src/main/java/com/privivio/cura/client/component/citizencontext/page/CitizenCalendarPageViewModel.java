/*
 * Builds the citizen calendar page model from one injected calendar card, added to the inherited
 * card list before registering for notification-count changes.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;

import javax.inject.Inject;

public class CitizenCalendarPageViewModel extends AbstractPageViewModel {
  @Inject
  public CitizenCalendarPageViewModel(CitizenCalendarCardViewModel citizenCalendarCardViewModel) {
    cardViewModels.add(citizenCalendarCardViewModel);
    registerToNotificationCountChanges();
  }
}
