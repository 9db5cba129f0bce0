/*
 * Builds fully wired UOFAcuteLifePageCard objects for Dagger in two stages. get() first calls the
 * card's ten-argument constructor through newInstance, taking one value from each of ten
 * providers. It then passes four more provider values to the
 * AbstractContextCardViewModel_MembersInjector setters, so a card leaves the factory with both its
 * constructor and its member dependencies in place. The two create overloads differ only in
 * whether the incoming javax.inject providers need wrapping with Providers.asDaggerProvider. The
 * factory holds no state beyond the fourteen providers fixed at construction, so one factory can
 * serve any number of get() calls.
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
 * Every get() call returns a newly constructed card. Whether the services inside two such cards
 * are shared depends entirely on the providers handed in, not on this class.
 */
public final class UOFAcuteLifePageCard_Factory implements Factory<UOFAcuteLifePageCard> {
  /**
   * The providers from here through userContextProvider feed the constructor, in exactly the order
   * newInstance expects. Only UserAuthorizer and AsyncExecutor appear twice among the fields, so
   * swapping those two pairs would still compile while wiring the wrong source.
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
   * This is a second UserAuthorizer source, used only for member injection after construction and
   * never for the constructor argument. If the binding behind it hands out a new object per get(),
   * the card holds two different authorizers: one given to its constructor and one set as a
   * member.
   */
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  /**
   * Like memberUserAuthorizerProvider, this AsyncExecutor is read only for member injection and is
   * separate from asyncExecutorProvider, which feeds the constructor.
   */
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  /**
   * HelpOnDemandWidgetViewModel reaches the card only through member injection, never as a
   * constructor argument.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * LockedResourcesService is likewise supplied only through member injection.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The constructor only stores the providers and calls get() on none of them, so no dependency is
   * resolved until the factory's own get() runs. There are no null checks, so a null provider only
   * fails with a NullPointerException when get() reaches it.
   */
  public UOFAcuteLifePageCard_Factory(Provider<NavigationService> navigationServiceProvider,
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
   * Each call resolves all fourteen providers once each, in field order. The constructor runs
   * first, so code inside the card's constructor cannot rely on the four member-injected values.
   */
  @Override
  public UOFAcuteLifePageCard get() {
    UOFAcuteLifePageCard instance = newInstance(navigationServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), featureConfigurationServiceProvider.get(), useOfForceServiceProvider.get(), busProvider.get(), userAuthorizerProvider.get(), userContextProvider.get());
    // Member injection has to follow construction because the setters need the instance. They run
    // in this fixed order, so any side effects of the providers happen in that order too.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    // If any provider throws, the exception propagates and no card is returned. A card already
    // built by then is discarded with only some of its members set.
    return instance;
  }

  /**
   * This overload accepts plain javax.inject providers and wraps each of the fourteen with
   * Providers.asDaggerProvider before building the factory. The argument order must match the
   * constructor's exactly.
   */
  public static UOFAcuteLifePageCard_Factory create(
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
    return new UOFAcuteLifePageCard_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(useOfForceServiceProvider), Providers.asDaggerProvider(busProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(memberUserAuthorizerProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * This overload takes providers that are already Dagger providers and passes them through
   * unchanged.
   */
  public static UOFAcuteLifePageCard_Factory create(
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
    return new UOFAcuteLifePageCard_Factory(navigationServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, featureConfigurationServiceProvider, useOfForceServiceProvider, busProvider, userAuthorizerProvider, userContextProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * This builds the card from its ten constructor values alone and performs no member injection. A
   * caller using it directly must supply the four remaining dependencies itself, for example
   * through UOFAcuteLifePageCard_MembersInjector.
   */
  public static UOFAcuteLifePageCard newInstance(NavigationService navigationService,
      CitizenContext citizenContext, ResourceManager resourceManager,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      FeatureConfigurationService featureConfigurationService,
      UseOfForceService useOfForceService, CuraBus bus, UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new UOFAcuteLifePageCard(navigationService, citizenContext, resourceManager, asyncExecutor, dialogService, featureConfigurationService, useOfForceService, bus, userAuthorizer, userContext);
  }
}
