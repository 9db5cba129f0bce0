/*
 * Builds DynamicObservationCitizenGraphCardViewModel instances in two steps. get() first calls the
 * eight-argument constructor through newInstance, then sets four base-class members through
 * AbstractContextCardViewModel_MembersInjector. Each call to get() asks all twelve providers
 * again, so whether dependencies are shared between instances depends on those providers, not on
 * this factory. The two create overloads differ only in provider type: javax.inject providers are
 * adapted with Providers.asDaggerProvider, and Dagger providers are stored as given.
 */
package com.privivio.cura.client.component.observations.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.observations.graph.DynamicObservationGraphDataParser;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call builds a new view model instance; nothing is cached.
 */
public final class DynamicObservationCitizenGraphCardViewModel_Factory implements Factory<DynamicObservationCitizenGraphCardViewModel> {
  /**
   * The first eight providers feed constructor arguments, in the same order as the constructor's
   * parameters.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * The last four providers feed member injection after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a second AsyncExecutor provider, separate from asyncExecutorProvider. That one goes to
   * the constructor and this one to injectAsyncExecutor, so the two may hand out different
   * executors.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them; no dependency is created until get() runs.
   */
  public DynamicObservationCitizenGraphCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // These are plain assignments; a null provider is not rejected here and would only fail when
    // get() calls it.
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.dynamicObservationGraphDataParserProvider = dynamicObservationGraphDataParserProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public DynamicObservationCitizenGraphCardViewModel get() {
    // The constructor must finish before member injection, because the injectors need an existing
    // instance; a provider that throws here means no instance is returned.
    DynamicObservationCitizenGraphCardViewModel instance =
        newInstance(
            curaBusProvider.get(),
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            citizenContextProvider.get(),
            navigationServiceProvider.get(),
            dynamicObservationServiceProvider.get(),
            dynamicObservationGraphDataParserProvider.get(),
            userContextProvider.get());
    // Members are set in a fixed order: user authorizer, async executor, help-on-demand widget
    // view model, then locked-resources service.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    // Returned only after all four members are set, so get() never hands out a partly injected
    // instance.
    return instance;
  }

  /**
   * Entry point for javax.inject providers. Each one is adapted with Providers.asDaggerProvider
   * before reaching the constructor, and the argument order matches the fields one to one.
   */
  public static DynamicObservationCitizenGraphCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<DynamicObservationGraphDataParser>
          dynamicObservationGraphDataParserProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wraps all twelve arguments, then delegates to the constructor.
    return new DynamicObservationCitizenGraphCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dynamicObservationServiceProvider),
        Providers.asDaggerProvider(dynamicObservationGraphDataParserProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger's own Provider type; the arguments are stored unchanged.
   */
  public static DynamicObservationCitizenGraphCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<DynamicObservationGraphDataParser> dynamicObservationGraphDataParserProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new DynamicObservationCitizenGraphCardViewModel_Factory(
        curaBusProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        navigationServiceProvider,
        dynamicObservationServiceProvider,
        dynamicObservationGraphDataParserProvider,
        userContextProvider,
        userAuthorizerProvider,
        membersAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Runs the constructor alone, without member injection. A caller using it directly must set the
   * four base-class members itself, for example through the matching MembersInjector.
   */
  public static DynamicObservationCitizenGraphCardViewModel newInstance(
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      NavigationService navigationService,
      DynamicObservationService dynamicObservationService,
      DynamicObservationGraphDataParser dynamicObservationGraphDataParser,
      UserContext userContext) {
    // The arguments are forwarded in the same order they were received.
    return new DynamicObservationCitizenGraphCardViewModel(
        curaBus,
        asyncExecutor,
        dialogService,
        citizenContext,
        navigationService,
        dynamicObservationService,
        dynamicObservationGraphDataParser,
        userContext);
  }
}
