/*
 * Builds GroupSessionDeliveryOverviewViewModel instances for Dagger from thirteen dependency
 * providers. Either static create overload passes the providers to the constructor, which only
 * stores them. Each get call then pulls one value from every provider and hands them, in
 * constructor order, to newInstance, the one place that calls the view model's constructor.
 * Between calls the stored providers are the only state, so each get yields a new view model built
 * from whatever the providers return at that moment.
 */
package com.privivio.cura.client.component.delivery;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.GroupSessionDeliveryService;
import com.privivio.cura.client.core.service.fhir.NavigateToCitizenService;
import com.privivio.cura.client.core.service.fhir.VdxService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.kotlin.modules.appointmentmodule.ICancelAppointmentServiceAPI;
import com.privivio.cura.kotlin.modules.appointmentmodule.IDeliveryServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class GroupSessionDeliveryOverviewViewModel_Factory
    implements Factory<GroupSessionDeliveryOverviewViewModel> {
  /**
   * Each field holds one provider, left unresolved so the dependency is fetched only when get runs
   * and not when the factory is built. The thirteen fields line up one to one with the view
   * model's constructor parameters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider;

  private final Provider<VdxService> vdxServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<NavigateToCitizenService> navigateToCitizenServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider;

  private final Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Stores the providers as given, with no null checks and no calls to them. Get and newInstance
   * use this same parameter order, so a new dependency has to go in at the same position here, in
   * both create overloads, in get and in newInstance.
   */
  public GroupSessionDeliveryOverviewViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<VdxService> vdxServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<UserContext> userContextProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.groupSessionDeliveryServiceProvider = groupSessionDeliveryServiceProvider;
    this.vdxServiceProvider = vdxServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.navigateToCitizenServiceProvider = navigateToCitizenServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.deliveryServiceAPIProvider = deliveryServiceAPIProvider;
    this.cancelAppointmentServiceAPIProvider = cancelAppointmentServiceAPIProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Resolves every provider again on each call, so two calls give two separate view models. The
   * argument order must match newInstance's parameter list; the compiler checks it, because all
   * thirteen types differ.
   */
  @Override
  public GroupSessionDeliveryOverviewViewModel get() {
    return newInstance(
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        groupSessionDeliveryServiceProvider.get(),
        vdxServiceProvider.get(),
        resourceManagerProvider.get(),
        navigationServiceProvider.get(),
        curaBusProvider.get(),
        citizenSwitcherServiceProvider.get(),
        navigateToCitizenServiceProvider.get(),
        citizenContextProvider.get(),
        deliveryServiceAPIProvider.get(),
        cancelAppointmentServiceAPIProvider.get(),
        userContextProvider.get());
  }

  /**
   * Entry point for callers holding javax.inject providers. Each one is adapted with
   * Providers.asDaggerProvider before it reaches the constructor, so the factory's fields only
   * ever hold Dagger's own Provider type.
   */
  public static GroupSessionDeliveryOverviewViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      javax.inject.Provider<VdxService> vdxServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      javax.inject.Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Adapts the providers in the same order as the parameter list; no dependency is resolved
    // here, only when the factory's get runs.
    return new GroupSessionDeliveryOverviewViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(groupSessionDeliveryServiceProvider),
        Providers.asDaggerProvider(vdxServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(navigateToCitizenServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(deliveryServiceAPIProvider),
        Providers.asDaggerProvider(cancelAppointmentServiceAPIProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they go straight to the constructor
   * without adaptation.
   */
  public static GroupSessionDeliveryOverviewViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<GroupSessionDeliveryService> groupSessionDeliveryServiceProvider,
      Provider<VdxService> vdxServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<NavigateToCitizenService> navigateToCitizenServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<IDeliveryServiceAPI> deliveryServiceAPIProvider,
      Provider<ICancelAppointmentServiceAPI> cancelAppointmentServiceAPIProvider,
      Provider<UserContext> userContextProvider) {
    return new GroupSessionDeliveryOverviewViewModel_Factory(
        asyncExecutorProvider,
        dialogServiceProvider,
        groupSessionDeliveryServiceProvider,
        vdxServiceProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        curaBusProvider,
        citizenSwitcherServiceProvider,
        navigateToCitizenServiceProvider,
        citizenContextProvider,
        deliveryServiceAPIProvider,
        cancelAppointmentServiceAPIProvider,
        userContextProvider);
  }

  /**
   * Builds a view model from ready values and bypasses the providers entirely. Get delegates here,
   * so construction lives in one method, and code that already has the dependencies can call it
   * directly.
   */
  public static GroupSessionDeliveryOverviewViewModel newInstance(
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      GroupSessionDeliveryService groupSessionDeliveryService,
      VdxService vdxService,
      ResourceManager resourceManager,
      NavigationService navigationService,
      CuraBus curaBus,
      CitizenSwitcherService citizenSwitcherService,
      NavigateToCitizenService navigateToCitizenService,
      CitizenContext citizenContext,
      IDeliveryServiceAPI deliveryServiceAPI,
      ICancelAppointmentServiceAPI cancelAppointmentServiceAPI,
      UserContext userContext) {
    // Passes the thirteen values through unchanged and in order, with no null checks at this
    // level.
    return new GroupSessionDeliveryOverviewViewModel(
        asyncExecutor,
        dialogService,
        groupSessionDeliveryService,
        vdxService,
        resourceManager,
        navigationService,
        curaBus,
        citizenSwitcherService,
        navigateToCitizenService,
        citizenContext,
        deliveryServiceAPI,
        cancelAppointmentServiceAPI,
        userContext);
  }
}
