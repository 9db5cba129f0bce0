/*
 * Supplies LinkedCitizenRecordCardViewModel instances for Dagger from one provider per dependency.
 * Each get() first builds the view model through its eight-argument constructor and then sets four
 * more members through AbstractContextCardViewModel's members injector. Those four members are
 * therefore not yet set while the constructor runs. Two static create overloads accept either
 * javax.inject or Dagger providers, and the javax ones are wrapped through
 * Providers.asDaggerProvider. newInstance exposes the bare constructor call.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizenlinkage.CitizenLinkageService;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class LinkedCitizenRecordCardViewModel_Factory implements Factory<LinkedCitizenRecordCardViewModel> {
  /**
   * The first eight providers match the view model constructor's parameters, in the same order.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<LinkedCitizenRecordCardItemViewModelFactory> itemViewModelFactoryProvider;

  private final Provider<CitizenLinkageService> citizenLinkageServiceProvider;

  /**
   * The last four providers feed the members set after construction through the base class's
   * injector.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor provider, separate from asyncExecutorProvider. It feeds
   * injectAsyncExecutor, so the instance gets one executor through its constructor and another
   * through member injection, each from its own provider call.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers. No provider is queried and no view model is created until get()
   * runs.
   */
  public LinkedCitizenRecordCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LinkedCitizenRecordCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.citizenLinkageServiceProvider = citizenLinkageServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call queries every provider again and builds a new view model. Whether two calls share
   * dependency instances depends on what each provider returns.
   */
  @Override
  public LinkedCitizenRecordCardViewModel get() {
    LinkedCitizenRecordCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), itemViewModelFactoryProvider.get(), citizenLinkageServiceProvider.get());
    // Member injection runs only after the constructor has returned. Its order is authorizer,
    // executor, help widget, then locked resources.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers. It wraps each one so that the stored fields are all
   * Dagger providers.
   */
  public static LinkedCitizenRecordCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<LinkedCitizenRecordCardItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The wrapped providers are passed in constructor order. Swapping the two AsyncExecutor
    // arguments would still compile but would feed each executor to the other injection point.
    return new LinkedCitizenRecordCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(itemViewModelFactoryProvider), Providers.asDaggerProvider(citizenLinkageServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger providers. It passes them through unchanged.
   */
  public static LinkedCitizenRecordCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LinkedCitizenRecordCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<CitizenLinkageService> citizenLinkageServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new LinkedCitizenRecordCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, itemViewModelFactoryProvider, citizenLinkageServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor only and skips member injection. An instance made here alone lacks the
   * four members that get() sets afterwards.
   */
  public static LinkedCitizenRecordCardViewModel newInstance(CuraBus bus, AsyncExecutor executor,
      DialogService dialogService, CitizenContext citizenContext, UserContext userContext,
      CitizenService citizenService,
      LinkedCitizenRecordCardItemViewModelFactory itemViewModelFactory,
      CitizenLinkageService citizenLinkageService) {
    return new LinkedCitizenRecordCardViewModel(bus, executor, dialogService, citizenContext, userContext, citizenService, itemViewModelFactory, citizenLinkageService);
  }
}
