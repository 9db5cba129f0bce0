/*
 * Supplies UOFApplicationOverviewCard instances to the Dagger graph. Ten of its fourteen providers
 * build the card through its constructor. The other four deliver values that
 * AbstractContextCardViewModel_MembersInjector sets once the card exists. get() combines both
 * steps, while newInstance performs only the construction. The two create overloads accept
 * standard javax.inject providers, which are wrapped, or Dagger's own providers, which are used as
 * they are.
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
 * A new card object results from every get() call. Sharing of its collaborators rests entirely on
 * the scoping of the providers passed in.
 */
public final class UOFApplicationOverviewCard_Factory implements Factory<UOFApplicationOverviewCard> {
  /**
   * The constructor-argument providers, read in get() in this field order. The order must stay
   * aligned with the parameters of the card's constructor.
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
   * Serves only the later member injection. The constructor's authorizer comes from
   * userAuthorizerProvider, so each get() resolves an authorizer twice.
   */
  private final Provider<UserAuthorizer> membersUserAuthorizerProvider;

  /**
   * Resolved for member injection alone, independently of the executor handed to the constructor.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  /**
   * Reaches the card only through member injection, since the card's constructor takes no such
   * parameter.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Also set only by member injection. A card made by newInstance alone never receives it.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without resolving them. Resolution is deferred until each get().
   */
  public UOFApplicationOverviewCard_Factory(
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
   * Produces a complete card in two phases: construction, then four member injections. A failing
   * provider stops the call with its exception before any card is returned.
   */
  @Override
  public UOFApplicationOverviewCard get() {
    // Fresh values are requested from all ten constructor providers on this call.
    UOFApplicationOverviewCard instance =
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
    // These writes happen after the constructor has returned. The constructor and
    // allowHeaderClick's caller see the values only if they are read later. The order is fixed:
    // authorizer, executor, help-on-demand, locked resources.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, membersUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // The card is fully prepared at this point, and this is the only path in the factory that
    // delivers a card with its members set.
    return instance;
  }

  /**
   * Accepts javax.inject providers and converts them, keeping positions, before building the
   * factory.
   */
  public static UOFApplicationOverviewCard_Factory create(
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
    // Providers.asDaggerProvider adapts each argument so that both create overloads end in the
    // same constructor with the same field types.
    return new UOFApplicationOverviewCard_Factory(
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
   * For providers already of Dagger's own type. They are handed over without conversion.
   */
  public static UOFApplicationOverviewCard_Factory create(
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
    // Direct pass-through in the same order as the fields.
    return new UOFApplicationOverviewCard_Factory(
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
   * Constructs a card from resolved dependencies and skips all member injection. Callers must
   * inject the four members themselves if they need them.
   */
  public static UOFApplicationOverviewCard newInstance(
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
    // The overview card's constructor only forwards to its base, so this call returns a card with
    // no actions added.
    return new UOFApplicationOverviewCard(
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
