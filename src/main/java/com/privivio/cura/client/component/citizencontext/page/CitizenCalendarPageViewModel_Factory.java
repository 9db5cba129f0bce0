/*
 * Builds CitizenCalendarPageViewModel instances from a single Provider of the calendar card. A
 * javax.inject provider given to create is first wrapped with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.citizencontext.page;

import com.privivio.cura.client.component.calendar.citizen.CitizenCalendarCardViewModel;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenCalendarPageViewModel_Factory implements Factory<CitizenCalendarPageViewModel> {
  private final Provider<CitizenCalendarCardViewModel> citizenCalendarCardViewModelProvider;

  public CitizenCalendarPageViewModel_Factory(
      Provider<CitizenCalendarCardViewModel> citizenCalendarCardViewModelProvider) {
    this.citizenCalendarCardViewModelProvider = citizenCalendarCardViewModelProvider;
  }

  @Override
  public CitizenCalendarPageViewModel get() {
    // Requests a card from the provider on every call, so each call yields a new page model.
    return newInstance(citizenCalendarCardViewModelProvider.get());
  }

  public static CitizenCalendarPageViewModel_Factory create(
      javax.inject.Provider<CitizenCalendarCardViewModel> citizenCalendarCardViewModelProvider) {
    // Converts the javax.inject provider so that the stored field always has the
    // dagger.internal.Provider type.
    return new CitizenCalendarPageViewModel_Factory(Providers.asDaggerProvider(citizenCalendarCardViewModelProvider));
  }

  public static CitizenCalendarPageViewModel_Factory create(
      Provider<CitizenCalendarCardViewModel> citizenCalendarCardViewModelProvider) {
    return new CitizenCalendarPageViewModel_Factory(citizenCalendarCardViewModelProvider);
  }

  public static CitizenCalendarPageViewModel newInstance(
      CitizenCalendarCardViewModel citizenCalendarCardViewModel) {
    return new CitizenCalendarPageViewModel(citizenCalendarCardViewModel);
  }
}
