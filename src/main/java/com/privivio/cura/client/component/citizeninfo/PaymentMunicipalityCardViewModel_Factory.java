/*
 * Creates PaymentMunicipalityCardViewModel instances for Dagger. First, get() resolves six
 * constructor dependencies and passes them through newInstance. Then it sets four base-class
 * fields through AbstractContextCardViewModel_MembersInjector. The ten providers are stored once
 * and queried again on every get() call. The two create overloads build the factory either from
 * javax.inject providers, wrapped with Providers.asDaggerProvider, or from dagger.internal
 * providers, used as given.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Only silences unchecked and raw-type warnings at build time; the annotation has no effect at run
 * time.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentMunicipalityCardViewModel_Factory implements Factory<PaymentMunicipalityCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  // Supplies the executor given to the constructor, which forwards it to its base class;
  // asyncExecutorProvider2 supplies the one set afterwards through injectAsyncExecutor.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // Has the same type as asyncExecutorProvider, so mixing the two up still compiles; keep each
  // paired with its use in get().
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Only stores the providers. Parameters are matched by position, and both create overloads rely
  // on this order.
  public PaymentMunicipalityCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public PaymentMunicipalityCardViewModel get() {
    // Arguments follow the view model's constructor order: bus, executor, dialog service, citizen
    // context, user context, citizen service. Any provider that throws stops get() before an
    // instance exists.
    PaymentMunicipalityCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get());
    // Applied after construction, so the view model's constructor runs before these four
    // base-class fields receive their values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  public static PaymentMunicipalityCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Wrapping happens once, when the factory is built, not on each get() call.
    return new PaymentMunicipalityCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  public static PaymentMunicipalityCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // Passes the dagger.internal providers through unchanged.
    return new PaymentMunicipalityCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Builds the view model from dependencies that are already resolved, without the four member
  // injections that get() performs afterwards.
  public static PaymentMunicipalityCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, CitizenService citizenService) {
    return new PaymentMunicipalityCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, citizenService);
  }
}
