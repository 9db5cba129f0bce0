/*
 * Builds PreventiveVisitsCardViewModel instances for Dagger in two phases: the constructor
 * receives eight dependencies, and four more are then injected into inherited members through
 * AbstractContextCardViewModel_MembersInjector. Every get call asks each of the twelve providers
 * for a value, so each call yields a new view model. Whether those dependencies are shared between
 * instances depends on how the providers are bound. Two create overloads exist: one accepts
 * dagger.internal providers directly, and the other wraps javax.inject providers first.
 */
package com.privivio.cura.client.component.preventivevisits.card.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.AppointmentService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreventiveVisitsCardViewModel_Factory implements Factory<PreventiveVisitsCardViewModel> {
  /**
   * The first eight fields feed the constructor in its parameter order, and the last four feed
   * member injection.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AppointmentService> appointmentServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * From here on, the providers serve only the inherited members that get sets after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is a separate AsyncExecutor provider from the one passed to the constructor, so the
   * member-injected executor may be a different instance from the constructor argument, depending
   * on the bindings.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until get runs.
   */
  public PreventiveVisitsCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.appointmentServiceProvider = appointmentServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public PreventiveVisitsCardViewModel get() {
    // Construction must come first because member injection needs an existing instance to set the
    // inherited fields on.
    PreventiveVisitsCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), appointmentServiceProvider.get(), resourceManagerProvider.get(), featureConfigurationServiceProvider.get());
    // These four calls write base-class members. If they are skipped, the view model is left with
    // those members unset even though the constructor has finished.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Accepts standard javax.inject providers and adapts each one with Providers.asDaggerProvider
   * before building the factory.
   */
  public static PreventiveVisitsCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AppointmentService> appointmentServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PreventiveVisitsCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(appointmentServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes Dagger's own provider type, so the arguments are stored unchanged.
   */
  public static PreventiveVisitsCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<AppointmentService> appointmentServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PreventiveVisitsCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, appointmentServiceProvider, resourceManagerProvider, featureConfigurationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Creates a view model through the constructor only. Any caller that uses this method directly
   * must inject the four inherited members itself.
   */
  public static PreventiveVisitsCardViewModel newInstance(CuraBus bus, AsyncExecutor asyncExecutor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      AppointmentService appointmentService, ResourceManager resourceManager,
      FeatureConfigurationService featureConfigurationService) {
    return new PreventiveVisitsCardViewModel(bus, asyncExecutor, dialogService, citizenContext, userContext, appointmentService, resourceManager, featureConfigurationService);
  }
}
