/*
 * Injects a NavigationService into a UseOfForceSchemaActivity's navigationService field for
 * Dagger. The instance form takes the service from a stored provider, while the static
 * injectNavigationService writes a given service directly.
 */
package com.privivio.cura.client.component.useofforce;

import com.privivio.cura.client.core.navigation.NavigationService;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceSchemaActivity_MembersInjector implements MembersInjector<UseOfForceSchemaActivity> {
  private final Provider<NavigationService> navigationServiceProvider;

  public UseOfForceSchemaActivity_MembersInjector(
      Provider<NavigationService> navigationServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
  }

  public static MembersInjector<UseOfForceSchemaActivity> create(
      Provider<NavigationService> navigationServiceProvider) {
    return new UseOfForceSchemaActivity_MembersInjector(navigationServiceProvider);
  }

  /**
   * This overload accepts a javax.inject provider and wraps it with Providers.asDaggerProvider, so
   * both factory forms build the same injector.
   */
  public static MembersInjector<UseOfForceSchemaActivity> create(
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new UseOfForceSchemaActivity_MembersInjector(Providers.asDaggerProvider(navigationServiceProvider));}

  @Override
  public void injectMembers(UseOfForceSchemaActivity instance) {
    // The provider is queried on every call, so each injected activity gets whatever instance the
    // provider yields at that moment.
    injectNavigationService(instance, navigationServiceProvider.get());
  }

  public static void injectNavigationService(UseOfForceSchemaActivity instance,
      NavigationService navigationService) {
    instance.navigationService = navigationService;
  }
}
