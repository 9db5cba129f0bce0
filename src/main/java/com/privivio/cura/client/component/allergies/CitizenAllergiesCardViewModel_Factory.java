/*
 * Creates CitizenAllergiesCardViewModel instances for a Dagger object graph. One provider is kept
 * for each dependency. The first eight feed the view model's constructor through newInstance. The
 * last four supply base-class members, which are set after construction through
 * AbstractContextCardViewModel_MembersInjector. Each get call draws a value from every provider,
 * so whether instances share dependencies depends on the providers passed in. The two create
 * overloads accept either javax.inject or Dagger providers.
 */
package com.privivio.cura.client.component.allergies;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AllergiesService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenAllergiesCardViewModel_Factory implements Factory<CitizenAllergiesCardViewModel> {
  /**
   * Providers from here up to userContextProvider match the view model's constructor parameters,
   * in the same order.
   */
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AllergiesService> allergiesServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Providers from here on serve only member injection after construction, not the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, kept apart from asyncExecutorProvider. It feeds the
   * injectAsyncExecutor step, so the instance receives an executor both through its constructor
   * and through member injection. The two may be different objects if the providers differ.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Argument order must match the order the create methods pass providers in. Two parameters share
   * the AsyncExecutor type, so swapping them would still compile.
   */
  public CitizenAllergiesCardViewModel_Factory(Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AllergiesService> allergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.allergiesServiceProvider = allergiesServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Constructs the instance first and injects members afterwards. The four injected members are
   * therefore not yet set while the CitizenAllergiesCardViewModel constructor runs, and that
   * constructor must not rely on them.
   */
  @Override
  public CitizenAllergiesCardViewModel get() {
    CitizenAllergiesCardViewModel instance =
        newInstance(
            citizenContextProvider.get(),
            navigationServiceProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            curaBusProvider.get(),
            allergiesServiceProvider.get(),
            resourceManagerProvider.get(),
            userContextProvider.get());
    // The four inject calls run in a fixed order: authorizer, executor, help widget,
    // locked-resources service. This is the same order
    // CitizenAllergiesCardViewModel_MembersInjector uses.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and keeps the constructor's
   * parameter order.
   */
  public static CitizenAllergiesCardViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AllergiesService> allergiesServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The wrapped providers are passed positionally, so the order here must match the constructor
    // signature.
    return new CitizenAllergiesCardViewModel_Factory(
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(allergiesServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Same as the javax.inject overload, but takes Dagger providers and passes them through
   * unchanged. The two overloads differ only in provider type.
   */
  public static CitizenAllergiesCardViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AllergiesService> allergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenAllergiesCardViewModel_Factory(
        citizenContextProvider,
        navigationServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        curaBusProvider,
        allergiesServiceProvider,
        resourceManagerProvider,
        userContextProvider,
        userAuthorizerProvider,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor directly with already resolved dependencies and performs no member
   * injection. A caller using this method alone must set the four base-class members separately,
   * for example through CitizenAllergiesCardViewModel_MembersInjector.
   */
  public static CitizenAllergiesCardViewModel newInstance(
      CitizenContext citizenContext,
      NavigationService navigationService,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CuraBus bus,
      AllergiesService allergiesService,
      ResourceManager resourceManager,
      UserContext userContext) {
    return new CitizenAllergiesCardViewModel(
        citizenContext,
        navigationService,
        asyncExecutor,
        dialogService,
        bus,
        allergiesService,
        resourceManager,
        userContext);
  }
}
