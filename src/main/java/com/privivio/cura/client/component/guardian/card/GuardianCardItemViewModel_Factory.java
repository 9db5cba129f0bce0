/*
 * Dagger factory for GuardianCardItemViewModel: it keeps one provider per constructor dependency
 * and, on each get, resolves all six and passes them to the constructor through newInstance. The
 * create overloads build it either from javax.inject providers, wrapped by
 * Providers.asDaggerProvider, or from dagger.internal providers used directly.
 */
package com.privivio.cura.client.component.guardian.card;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GuardianCardItemViewModel_Factory implements Factory<GuardianCardItemViewModel> {
  /**
   * Providers, not resolved services, are stored, so each dependency is looked up again on every
   * get; whether that yields a shared or a new service depends on the bindings behind them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<GuardianService> guardianServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public GuardianCardItemViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.guardianServiceProvider = guardianServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  /**
   * Resolves the providers in the constructor's parameter order, asyncExecutor through
   * userAuthorizer; reordering the GuardianCardItemViewModel constructor must be matched here and
   * in newInstance.
   */
  @Override
  public GuardianCardItemViewModel get() {
    return newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), guardianServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get());
  }

  /**
   * Adapts standard javax.inject providers with Providers.asDaggerProvider so the fields can hold
   * dagger.internal providers.
   */
  public static GuardianCardItemViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<GuardianService> guardianServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new GuardianCardItemViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(guardianServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Takes dagger.internal providers as they are, with no wrapping.
   */
  public static GuardianCardItemViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<GuardianService> guardianServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new GuardianCardItemViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, guardianServiceProvider, navigationServiceProvider, resourceManagerProvider, userAuthorizerProvider);
  }

  /**
   * Plain constructor call with already-resolved dependencies; it bypasses the stored providers,
   * so it builds an instance from whatever services it is given.
   */
  public static GuardianCardItemViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, GuardianService guardianService,
      NavigationService navigationService, ResourceManager resourceManager,
      UserAuthorizer userAuthorizer) {
    return new GuardianCardItemViewModel(asyncExecutor, dialogService, guardianService, navigationService, resourceManager, userAuthorizer);
  }
}
