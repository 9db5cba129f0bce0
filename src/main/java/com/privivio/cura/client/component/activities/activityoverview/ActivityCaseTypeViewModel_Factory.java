/*
 * Dagger factory for ActivityCaseTypeViewModel. It holds one provider per constructor argument,
 * and on each get it pulls a value from each provider and builds a new view model, so no instance
 * is cached here. The static create overloads accept either Dagger or javax.inject providers and
 * adapt the latter. newInstance is the plain constructor call that get delegates to.
 */
package com.privivio.cura.client.component.activities.activityoverview;

import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityCaseTypeViewModel_Factory implements Factory<ActivityCaseTypeViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  public ActivityCaseTypeViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
  }

  @Override
  public ActivityCaseTypeViewModel get() {
    // Argument order must match the constructor's CuraBus, ResourceManager, NavigationService
    // order. Each call yields a distinct instance with fresh provider lookups.
    return newInstance(curaBusProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
  }

  public static ActivityCaseTypeViewModel_Factory create(javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider) {
    // Wraps each javax.inject provider with Providers.asDaggerProvider so it can be stored in the
    // Dagger Provider fields.
    return new ActivityCaseTypeViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider));
  }

  public static ActivityCaseTypeViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider) {
    return new ActivityCaseTypeViewModel_Factory(curaBusProvider, resourceManagerProvider, navigationServiceProvider);
  }

  public static ActivityCaseTypeViewModel newInstance(CuraBus curaBus,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new ActivityCaseTypeViewModel(curaBus, resourceManager, navigationService);
  }
}
