/*
 * Builds AndroidMyTeamNavigationService instances for Dagger, taking the NavigationService
 * dependency from a Provider. The create overloads accept either a Dagger Provider or a
 * javax.inject Provider, which is adapted with Providers.asDaggerProvider. newInstance constructs
 * the service directly from a dependency already in hand.
 */
package com.privivio.cura.client.component.myteam;

import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidMyTeamNavigationService_Factory implements Factory<AndroidMyTeamNavigationService> {
  private final Provider<NavigationService> navigationServiceProvider;

  public AndroidMyTeamNavigationService_Factory(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public AndroidMyTeamNavigationService get() {
    return newInstance(navigationServiceProvider.get());
  }

  public static AndroidMyTeamNavigationService_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new AndroidMyTeamNavigationService_Factory(Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static AndroidMyTeamNavigationService_Factory create(
      Provider<NavigationService> navigationServiceProvider) {
    return new AndroidMyTeamNavigationService_Factory(navigationServiceProvider);
  }

  public static AndroidMyTeamNavigationService newInstance(NavigationService navigationService) {
    return new AndroidMyTeamNavigationService(navigationService);
  }
}
