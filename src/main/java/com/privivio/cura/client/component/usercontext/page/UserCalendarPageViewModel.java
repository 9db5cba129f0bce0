/*
 * Builds the user calendar page with its single calendar card, then registers for notification
 * count changes through the inherited base class method.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel;
import com.privivio.cura.client.component.context.page.AbstractPageViewModel;

import javax.inject.Inject;

public class UserCalendarPageViewModel extends AbstractPageViewModel {


    @Inject
    public UserCalendarPageViewModel(UserCalendarCardViewModel userCalendarCardViewModel) {
        super();
        cardViewModels.add(userCalendarCardViewModel);
        registerToNotificationCountChanges();
    }
}
