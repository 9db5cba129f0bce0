/*
 * Builds FFBConditionsCardViewModel instances for Dagger from thirteen stored providers. Nine of
 * them supply the view model's constructor arguments through newInstance. The other four are
 * written into the new object afterwards through the static inject methods of
 * AbstractContextCardViewModel_MembersInjector, so construction always comes before member
 * injection. The two create overloads differ only in the provider type they accept: javax.inject
 * providers are wrapped with Providers.asDaggerProvider, and Dagger providers are stored as given.
 * The factory holds no state beyond its final provider fields.
 */
package com.privivio.cura.client.component.assessmentconditions.cards.ffb;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FFBConditionsCardViewModel_Factory implements Factory<FFBConditionsCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  /**
   * Supplies the AsyncExecutor passed to the constructor; asyncExecutorProvider2 is a separate
   * source for the member-injected AsyncExecutor, so the two slots may be bound to different
   * instances.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FFBConditionsService> ffbConditionsServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Second AsyncExecutor source, read only in get for injectAsyncExecutor; keep it distinct from
   * asyncExecutorProvider because each feeds a different slot.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Argument order here must match both create overloads, which pass providers by position.
   * Swapping two providers of the same type, such as the two AsyncExecutor ones, would still
   * compile but would route each value to the other slot.
   */
  public FFBConditionsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.ffbConditionsServiceProvider = ffbConditionsServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public FFBConditionsCardViewModel get() {
    // Each call asks every provider for a value once. Whether the card and its dependencies are
    // fresh or shared therefore depends on how those providers are scoped, not on this factory.
    FFBConditionsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), ffbConditionsServiceProvider.get(), valueSetServiceProvider.get(), navigationServiceProvider.get());
    // Member injection runs only after the constructor has returned, so the constructor and
    // anything it calls cannot see these four values yet. The order of the four calls matches the
    // injector's own injectMembers.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each with Providers.asDaggerProvider before storing
   * it, so get only works with dagger.internal.Provider.
   */
  public static FFBConditionsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FFBConditionsService> ffbConditionsServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FFBConditionsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(ffbConditionsServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Same as the other overload, but takes providers that are already dagger.internal.Provider and
   * keeps them without wrapping.
   */
  public static FFBConditionsCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FFBConditionsService> ffbConditionsServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new FFBConditionsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, resourceManagerProvider, ffbConditionsServiceProvider, valueSetServiceProvider, navigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Builds the card from plain values using constructor injection only. An object created here
   * still lacks the four members that get injects, so a caller using it directly must inject them
   * itself, for example through FFBConditionsCardViewModel_MembersInjector.
   */
  public static FFBConditionsCardViewModel newInstance(CuraBus curaBus, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      ResourceManager resourceManager, FFBConditionsService ffbConditionsService,
      ValueSetService valueSetService, NavigationService navigationService) {
    return new FFBConditionsCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, resourceManager, ffbConditionsService, valueSetService, navigationService);
  }
}
