/*
 * Dagger factory for ActivityBookingActivityItemViewModel, holding providers for the
 * ActivityAmountService and NavigationService it needs. get resolves both providers and hands them
 * to newInstance, and the two create overloads differ only in which provider type they accept.
 */
package com.privivio.cura.client.component.activitiesbooking;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityBookingActivityItemViewModel_Factory implements Factory<ActivityBookingActivityItemViewModel> {
  private final Provider<ActivityAmountService> activityAmountServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public ActivityBookingActivityItemViewModel_Factory(
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.activityAmountServiceProvider = activityAmountServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public ActivityBookingActivityItemViewModel get() {
    // Both providers are queried on each call, so every get yields a separate row view model with
    // its own initModel state.
    return newInstance(activityAmountServiceProvider.get(), navigationServiceProvider.get());
  }

  public static ActivityBookingActivityItemViewModel_Factory create(
      javax.inject.Provider<ActivityAmountService> activityAmountServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    // Each javax.inject provider is adapted to Dagger's provider type before being stored.
    return new ActivityBookingActivityItemViewModel_Factory(Providers.asDaggerProvider(activityAmountServiceProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static ActivityBookingActivityItemViewModel_Factory create(
      Provider<ActivityAmountService> activityAmountServiceProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new ActivityBookingActivityItemViewModel_Factory(activityAmountServiceProvider, navigationServiceProvider);
  }

  /**
   * Builds the row view model from already resolved services; the result still needs initModel
   * before it is used.
   */
  public static ActivityBookingActivityItemViewModel newInstance(
      ActivityAmountService activityAmountService, NavigationService navigationService) {
    return new ActivityBookingActivityItemViewModel(activityAmountService, navigationService);
  }
}
