/*
 * Builds ready-to-use UOFApplicationLifePageCard instances for the Dagger graph. It holds fourteen
 * providers: ten feed the card's constructor and four supply values that
 * AbstractContextCardViewModel_MembersInjector writes into the instance afterwards. get() calls
 * newInstance with fresh provider results and then runs the four member injections in a fixed
 * order. The two create overloads differ only in whether the providers they accept still need
 * wrapping into Dagger's own Provider type.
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
 * Each get() call builds a new card. Whether the dependencies inside it are shared between cards
 * depends on how the supplying providers are scoped.
 */
public final class UOFApplicationLifePageCard_Factory implements Factory<UOFApplicationLifePageCard> {
  /**
   * These ten fields are consumed in declaration order as the constructor arguments in get().
   * Their order must match the card constructor's parameter list exactly.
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
   * Kept apart from userAuthorizerProvider because it serves the member injection, not the
   * constructor. A get() call therefore asks for a UserAuthorizer twice, once per provider.
   */
  private final Provider<UserAuthorizer> membersUserAuthorizerProvider;

  /**
   * Same split as the authorizer: this AsyncExecutor is written by member injection after
   * construction, separately from the one passed to the constructor.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  /**
   * Has no constructor parameter on the card, so member injection is the only way it reaches the
   * instance.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Like the help-on-demand provider, this reaches the card only through member injection in
   * get().
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and resolves none of them. Dependencies are fetched lazily on each
   * get(), not when the factory is built.
   */
  public UOFApplicationLifePageCard_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UseOfForceService> useOfForceServiceProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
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
    this.membersUserAuthorizerProvider = membersUserAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Returns a fully prepared card: constructed first, then given its four member values. Any
   * exception thrown by a provider's get() propagates, and no half-built card is handed out.
   */
  @Override
  public UOFApplicationLifePageCard get() {
    // Every provider is asked anew here. Two calls to get() yield two distinct cards, even if the
    // providers return the same shared objects.
    UOFApplicationLifePageCard instance =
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
    // The four injections run only after construction, so the card's constructor cannot observe
    // these values. They happen in this order: authorizer, async executor, help-on-demand view
    // model, locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, membersUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // Only here is the instance complete. Code that needs the member-injected values must obtain
    // cards through get() rather than newInstance.
    return instance;
  }

  /**
   * Overload for callers holding standard javax.inject providers. It adapts each one and otherwise
   * behaves exactly like the other create.
   */
  public static UOFApplicationLifePageCard_Factory create(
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
      javax.inject.Provider<UserAuthorizer> membersUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Each javax.inject provider is adapted with Providers.asDaggerProvider so the fields can hold
    // a single provider type. The argument order is kept unchanged.
    return new UOFApplicationLifePageCard_Factory(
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
        Providers.asDaggerProvider(membersUserAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger's own type. They are passed through without
   * wrapping.
   */
  public static UOFApplicationLifePageCard_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UseOfForceService> useOfForceServiceProvider, Provider<CuraBus> busProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> membersUserAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // No adaptation is needed, so the providers go straight into the constructor in the same
    // order.
    return new UOFApplicationLifePageCard_Factory(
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
        membersUserAuthorizerProvider,
        membersAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Plain construction with already resolved dependencies. Unlike get(), it performs none of the
   * four member injections, so the result lacks the values those injections would set.
   */
  public static UOFApplicationLifePageCard newInstance(
      NavigationService navigationService,
      CitizenContext citizenContext,
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      FeatureConfigurationService featureConfigurationService,
      UseOfForceService useOfForceService,
      CuraBus bus,
      UserAuthorizer userAuthorizer,
      UserContext userContext) {
    // Delegates to the injectable constructor, which also decides whether the create action is
    // added.
    return new UOFApplicationLifePageCard(
        navigationService,
        citizenContext,
        resourceManager,
        asyncExecutor,
        dialogService,
        featureConfigurationService,
        useOfForceService,
        bus,
        userAuthorizer,
        userContext);
  }
}
