/*
 * Builds FSIIIPreventiveConditionsOverviewPopupActions for Dagger from nine dependency providers.
 * The create methods wrap or take the providers and hold them in fields. get() asks each provider
 * for a value and passes the nine values to newInstance, which calls the injected constructor.
 * Nothing is cached here, so every get() call constructs a new popup actions object.
 */
package com.privivio.cura.client.component.assessmentconditions.overviews.preventive;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIIPreventiveConditionsOverviewPopupActions_Factory implements Factory<FSIIIPreventiveConditionsOverviewPopupActions> {
  /**
   * One final provider per constructor parameter; each is read only when get() runs, not when the
   * factory is built.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<FSIIIPreventiveConditionsService> assessmentConditionsServiceProvider;

  private final Provider<FSIIIPreventiveConditionsAreaService> assessmentConditionsAreaServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Stores the providers without calling them, so building the factory builds none of the
   * dependencies.
   */
  public FSIIIPreventiveConditionsOverviewPopupActions_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIPreventiveConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.assessmentConditionsServiceProvider = assessmentConditionsServiceProvider;
    this.assessmentConditionsAreaServiceProvider = assessmentConditionsAreaServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
  }

  @Override
  public FSIIIPreventiveConditionsOverviewPopupActions get() {
    // Provider values are fetched in the constructor's parameter order, authorizer before bus.
    // Whether a provider hands out a shared or a fresh object is up to that provider, not this
    // class.
    return newInstance(
        resourceManagerProvider.get(),
        navigationServiceProvider.get(),
        assessmentConditionsServiceProvider.get(),
        assessmentConditionsAreaServiceProvider.get(),
        dialogServiceProvider.get(),
        asyncExecutorProvider.get(),
        userAuthorizerProvider.get(),
        curaBusProvider.get(),
        citizenContextProvider.get());
  }

  /**
   * Overload for standard javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider so the fields hold Dagger's own Provider type.
   */
  public static FSIIIPreventiveConditionsOverviewPopupActions_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsService> assessmentConditionsServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsAreaService>
              assessmentConditionsAreaServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider) {
    // Wraps in the same order as the parameters, which the constructor expects. Because each field
    // is typed, swapping two providers of different types would not compile.
    return new FSIIIPreventiveConditionsOverviewPopupActions_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(assessmentConditionsServiceProvider),
        Providers.asDaggerProvider(assessmentConditionsAreaServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenContextProvider));
  }

  /**
   * Overload for providers that already have Dagger's Provider type; they are stored as given,
   * with no wrapping.
   */
  public static FSIIIPreventiveConditionsOverviewPopupActions_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<FSIIIPreventiveConditionsService> assessmentConditionsServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaService> assessmentConditionsAreaServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider) {
    return new FSIIIPreventiveConditionsOverviewPopupActions_Factory(
        resourceManagerProvider,
        navigationServiceProvider,
        assessmentConditionsServiceProvider,
        assessmentConditionsAreaServiceProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        userAuthorizerProvider,
        curaBusProvider,
        citizenContextProvider);
  }

  /**
   * Builds the object directly from ready values without going through any provider, for callers
   * that already hold every dependency.
   */
  public static FSIIIPreventiveConditionsOverviewPopupActions newInstance(
      ResourceManager resourceManager,
      NavigationService navigationService,
      FSIIIPreventiveConditionsService assessmentConditionsService,
      FSIIIPreventiveConditionsAreaService assessmentConditionsAreaService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      UserAuthorizer authorizer,
      CuraBus bus,
      CitizenContext citizenContext) {
    // Arguments go in the constructor's order, where authorizer precedes bus; the constructor
    // itself reorders them for its base class.
    return new FSIIIPreventiveConditionsOverviewPopupActions(
        resourceManager,
        navigationService,
        assessmentConditionsService,
        assessmentConditionsAreaService,
        dialogService,
        asyncExecutor,
        authorizer,
        bus,
        citizenContext);
  }
}
