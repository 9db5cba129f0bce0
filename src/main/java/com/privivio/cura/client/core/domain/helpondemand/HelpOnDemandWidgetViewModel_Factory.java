/*
 * Builds HelpOnDemandWidgetViewModel instances from providers of UserContext and
 * NavigationService. Each get call asks both providers for a value and returns a new view model.
 * One create overload accepts javax.inject providers and the other accepts Dagger providers. The
 * javax.inject providers are first wrapped with Providers.asDaggerProvider, so the fields always
 * hold Dagger providers.
 */
package com.privivio.cura.client.core.domain.helpondemand;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class HelpOnDemandWidgetViewModel_Factory implements Factory<HelpOnDemandWidgetViewModel> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public HelpOnDemandWidgetViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public HelpOnDemandWidgetViewModel get() {
    // The providers are queried on every call, not when the factory is constructed.
    return newInstance(userContextProvider.get(), navigationServiceProvider.get());
  }

  public static HelpOnDemandWidgetViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    return new HelpOnDemandWidgetViewModel_Factory(Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static HelpOnDemandWidgetViewModel_Factory create(
      Provider<UserContext> userContextProvider, Provider<NavigationService> navigationServiceProvider) {
    return new HelpOnDemandWidgetViewModel_Factory(userContextProvider, navigationServiceProvider);
  }

  public static HelpOnDemandWidgetViewModel newInstance(UserContext userContext,
      NavigationService navigationService) {
    // The path get uses; it also builds an instance directly from ready dependencies, without
    // providers.
    return new HelpOnDemandWidgetViewModel(userContext, navigationService);
  }
}
