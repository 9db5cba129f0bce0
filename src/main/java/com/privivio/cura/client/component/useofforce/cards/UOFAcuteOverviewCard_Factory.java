/*
 * Creates fully wired UOFAcuteOverviewCard objects. get() resolves ten providers for the card's
 * constructor, which fixes the card type, then resolves four more for the
 * AbstractContextCardViewModel_MembersInjector setters. The static newInstance covers the
 * constructor step alone, and the two create overloads build the factory from either javax.inject
 * or Dagger providers. Beyond the fourteen providers set once in the constructor, nothing is
 * stored or shared between calls.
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
 * Each get() returns a separate card object. Any sharing of services between cards comes from the
 * providers, not from this factory.
 */
public final class UOFAcuteOverviewCard_Factory implements Factory<UOFAcuteOverviewCard> {
  /**
   * The fields from here through userContextProvider follow the order of the card's constructor
   * parameters, which newInstance passes on unchanged.
   */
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
   * This authorizer is fetched separately from userAuthorizerProvider and goes only to member
   * injection. If the binding is unscoped, the card's constructor and its injected member receive
   * different objects.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  /**
   * This executor is fetched independently of asyncExecutorProvider and goes only to member
   * injection after construction.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  /**
   * The help-on-demand view model is never a constructor argument; it arrives only through member
   * injection.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * LockedResourcesService is supplied only by member injection, after the constructor has
   * returned.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The constructor stores the providers and resolves none of them. A null provider is only
   * detected when get() reaches it and throws a NullPointerException.
   */
  public UOFAcuteOverviewCard_Factory(Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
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
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call performs fourteen provider lookups and one constructor call. Because member
   * injection comes afterwards, the card's constructor sees only its ten parameters, not the four
   * injected members.
   */
  @Override
  public UOFAcuteOverviewCard get() {
    UOFAcuteOverviewCard instance = newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get(), useOfForceServiceProvider.get(), busProvider.get(), userAuthorizerProvider.get(), userContextProvider.get());
    // Member injection can only follow construction because it needs the instance. The four
    // setters run in this order every time.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // A provider that throws stops get() at that point and the exception propagates. A card
    // constructed before the failure is not returned.
    return instance;
  }

  /**
   * This overload accepts javax.inject providers and adapts each one with
   * Providers.asDaggerProvider. Its fourteen parameters must keep the same order as the
   * constructor's.
   */
  public static UOFAcuteOverviewCard_Factory create(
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
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFAcuteOverviewCard_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(useOfForceServiceProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload receives Dagger providers and hands them to the constructor as they are.
   */
  public static UOFAcuteOverviewCard_Factory create(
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
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UOFAcuteOverviewCard_Factory(navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, featureConfigurationServiceProvider, useOfForceServiceProvider, busProvider, userAuthorizerProvider, userContextProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * This builds the card without member injection. The caller must inject the four remaining
   * members, for example through UOFAcuteOverviewCard_MembersInjector, before relying on them.
   */
  public static UOFAcuteOverviewCard newInstance(NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      FeatureConfigurationService featureConfigurationService,
      UseOfForceService useOfForceService, CuraBus bus, UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new UOFAcuteOverviewCard(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService, bus, userAuthorizer, userContext);
  }
}
