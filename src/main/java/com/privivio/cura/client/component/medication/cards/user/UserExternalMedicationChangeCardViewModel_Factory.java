/*
 * Dagger factory that builds UserExternalMedicationChangeCardViewModel in two steps. First it
 * calls the constructor with the eight dependencies that constructor takes. Then it injects four
 * fields declared on AbstractContextCardViewModel. It holds one Provider per dependency and asks
 * each for a value on every get call, so whether instances are shared depends on how those
 * providers are bound. The two create overloads accept either javax.inject providers, which are
 * adapted, or Dagger providers directly. newInstance performs only the constructor step.
 */
package com.privivio.cura.client.component.medication.cards.user;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserExternalMedicationChangeCardViewModel_Factory implements Factory<UserExternalMedicationChangeCardViewModel> {
  /**
   * This provider and the seven after it, down to medicationOrderServiceProvider, map in order to
   * the eight parameters of the view model constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  /**
   * This provider and the three after it are used only for member injection after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Separate from asyncExecutorProvider. The constructor receives the executor from that provider,
   * while injectAsyncExecutor receives the one from this provider. Whether both are the same
   * object depends on their bindings.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers. No dependency is resolved until get is called.
   */
  public UserExternalMedicationChangeCardViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public UserExternalMedicationChangeCardViewModel get() {
    // Constructor step. Each constructor provider is called once and the results are passed by
    // position, so the argument order must match the view model constructor's parameter order
    // exactly.
    UserExternalMedicationChangeCardViewModel instance =
        newInstance(
            asyncExecutorProvider.get(),
            dialogServiceProvider.get(),
            userContextProvider.get(),
            citizenContextProvider.get(),
            curaBusProvider.get(),
            resourceManagerProvider.get(),
            navigationServiceProvider.get(),
            medicationOrderServiceProvider.get());
    // Member step, after construction. The four base class fields are set through
    // AbstractContextCardViewModel_MembersInjector, so these values are present only after the
    // constructor has returned.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * before it is stored, and otherwise this behaves like the other create.
   */
  public static UserExternalMedicationChangeCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserExternalMedicationChangeCardViewModel_Factory(
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(medicationOrderServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(injectedAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for Dagger providers, which are passed to the constructor as they are.
   */
  public static UserExternalMedicationChangeCardViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new UserExternalMedicationChangeCardViewModel_Factory(
        asyncExecutorProvider,
        dialogServiceProvider,
        userContextProvider,
        citizenContextProvider,
        curaBusProvider,
        resourceManagerProvider,
        navigationServiceProvider,
        medicationOrderServiceProvider,
        userAuthorizerProvider,
        injectedAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Constructor step only. The view model is returned without the four member injections, so a
   * caller using this directly has to inject those fields separately, for example with the
   * matching members injector.
   */
  public static UserExternalMedicationChangeCardViewModel newInstance(
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      UserContext userContext,
      CitizenContext citizenContext,
      CuraBus eventBus,
      ResourceManager resourceManager,
      NavigationService navigationService,
      MedicationOrderService medicationOrderService) {
    return new UserExternalMedicationChangeCardViewModel(
        asyncExecutor,
        dialogService,
        userContext,
        citizenContext,
        eventBus,
        resourceManager,
        navigationService,
        medicationOrderService);
  }
}
