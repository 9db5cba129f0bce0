/*
 * Creates UOFRelocationLifePageCard instances for Dagger in two steps: get() calls the injecting
 * constructor with ten values, then sets four more through
 * AbstractContextCardViewModel_MembersInjector. Fourteen providers are held, one per value. The
 * UserAuthorizer and AsyncExecutor types each appear twice, once for the constructor and once for
 * the member fields, and each is fetched with its own get() call. The static create methods build
 * a factory from either provider kind, and newInstance runs the constructor alone.
 */
package com.privivio.cura.client.component.useofforce.cards;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * No card is kept in any field, so every get() yields a new card.
 */
public final class UOFRelocationLifePageCard_Factory implements Factory<UOFRelocationLifePageCard> {
  private final Provider<NavigationService> navigationServiceProvider;
  private final Provider<CitizenContext> citizenContextProvider;
  private final Provider<ResourceManager> resourceManagerProvider;
  private final Provider<AsyncExecutor> asyncExecutorProvider;
  private final Provider<DialogService> dialogServiceProvider;
  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;
  private final Provider<UseOfForceService> useOfForceServiceProvider;
  private final Provider<CuraBus> busProvider;
  private final Provider<UserAuthorizer> userAuthorizerProvider;
  private final Provider<UserContext> userContextProvider;
  /**
   * A second UserAuthorizer provider that feeds the injected field rather than the constructor;
   * whether it yields the same object as userAuthorizerProvider depends on how the binding is
   * scoped.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;
  /**
   * The same two-provider arrangement applies to AsyncExecutor: the first feeds the constructor,
   * this one the injected field.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;
  /**
   * This provider and the next serve only the member-injection step in get(), together with the
   * two second providers above.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Arguments are stored in the order the constructor and member injection use them; swapping two
   * of the same type, such as the two UserAuthorizer providers, still compiles but sends each
   * value to the other's slot.
   */
  public UOFRelocationLifePageCard_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.useOfForceServiceProvider = useOfForceServiceProvider;
    this.busProvider = busProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UOFRelocationLifePageCard get() {
    // The providers are called in the constructor's parameter order, and each get() asks the
    // provider anew, so unscoped bindings give this card fresh objects.
    UOFRelocationLifePageCard instance =
        newInstance(
            navigationServiceProvider.get(),
            citizenContextProvider.get(),
            resourceManagerProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            featureConfigurationServiceProvider.get(),
            useOfForceServiceProvider.get(),
            busProvider.get(),
            userAuthorizerProvider.get(),
            userContextProvider.get());
    // Member injection runs only after the constructor returns, so nothing in the constructor
    // chain can see these four fields set; their values come from the second set of providers, not
    // from those passed to the constructor.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments; each one is wrapped with
   * Providers.asDaggerProvider before the factory is built, keeping the same order.
   */
  public static UOFRelocationLifePageCard_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UseOfForceService> useOfForceServiceProvider,
      javax.inject.Provider<CuraBus> busProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationLifePageCard_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(useOfForceServiceProvider),
        Providers.asDaggerProvider(busProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider2),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload taking dagger.internal.Provider arguments as they stand, with no wrapping.
   */
  public static UOFRelocationLifePageCard_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFRelocationLifePageCard_Factory(
        navigationServiceProvider,
        citizenContextProvider,
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        featureConfigurationServiceProvider,
        useOfForceServiceProvider,
        busProvider,
        userAuthorizerProvider,
        userContextProvider,
        userAuthorizerProvider2,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor alone, without the member injection that get() performs, so a card made
   * here has the four injected fields unset until something such as
   * UOFRelocationLifePageCard_MembersInjector injects them. The argument order matches the
   * constructor's exactly, including the separate UserAuthorizer and AsyncExecutor values.
   */
  public static UOFRelocationLifePageCard newInstance(NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      FeatureConfigurationService featureConfigurationService,
      UseOfForceService useOfForceService, CuraBus bus, UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new UOFRelocationLifePageCard(navigationService, citizenContext, resourceManager,
        asyncExecutor, dialogService, featureConfigurationService, useOfForceService, bus,
        userAuthorizer, userContext);
  }
}
