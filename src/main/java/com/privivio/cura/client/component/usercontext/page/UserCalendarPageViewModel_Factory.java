/*
 * Gives Dagger UserCalendarPageViewModel instances, each built from a calendar card taken from one
 * provider. The create overload for a javax.inject provider wraps it with
 * Providers.asDaggerProvider, and the other overload keeps the Dagger provider as it is.
 */
package com.privivio.cura.client.component.usercontext.page;

import com.privivio.cura.client.component.calendar.user.UserCalendarCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserCalendarPageViewModel_Factory implements Factory<UserCalendarPageViewModel> {
  private final Provider<UserCalendarCardViewModel> userCalendarCardViewModelProvider;

  public UserCalendarPageViewModel_Factory(
      Provider<UserCalendarCardViewModel> userCalendarCardViewModelProvider) {
    this.userCalendarCardViewModelProvider = userCalendarCardViewModelProvider;
  }

  @Override
  public UserCalendarPageViewModel get() {
    // The provider is queried on every call, so that provider's binding decides whether pages
    // share one calendar card.
    return newInstance(userCalendarCardViewModelProvider.get());
  }

  public static UserCalendarPageViewModel_Factory create(
      javax.inject.Provider<UserCalendarCardViewModel> userCalendarCardViewModelProvider) {
    return new UserCalendarPageViewModel_Factory(Providers.asDaggerProvider(userCalendarCardViewModelProvider));
  }

  public static UserCalendarPageViewModel_Factory create(
      Provider<UserCalendarCardViewModel> userCalendarCardViewModelProvider) {
    return new UserCalendarPageViewModel_Factory(userCalendarCardViewModelProvider);
  }

  public static UserCalendarPageViewModel newInstance(
      UserCalendarCardViewModel userCalendarCardViewModel) {
    // get() builds every page through this method, which passes the card straight to the
    // constructor.
    return new UserCalendarPageViewModel(userCalendarCardViewModel);
  }
}
