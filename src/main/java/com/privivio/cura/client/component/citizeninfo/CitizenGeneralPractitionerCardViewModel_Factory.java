/*
 * Builds a fully injected CitizenGeneralPractitionerCardViewModel from eleven providers. Seven of
 * them feed the constructor through newInstance. The other four supply members that get() sets
 * afterwards through AbstractContextCardViewModel_MembersInjector, in the same order
 * CitizenGeneralPractitionerCardViewModel_MembersInjector uses. Both create overloads end in the
 * same constructor, so every path stores Dagger providers, and each get() call resolves all eleven
 * providers again.
 */
package com.privivio.cura.client.component.citizeninfo;

import com.privivio.cura.client.component.citizeninfo.model.ContactPoint.ContactPointCardItemViewModelFactory;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitizenGeneralPractitionerCardViewModel_Factory implements Factory<CitizenGeneralPractitionerCardViewModel> {
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // This executor provider feeds the constructor, while asyncExecutorProvider2 feeds the member
  // injection step; the two are resolved independently.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ContactPointCardItemViewModelFactory> itemViewModelFactoryProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  // Used only for the member injection step in get(), never for the constructor.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Stores all eleven providers as given; nothing is resolved until get() is called.
  public CitizenGeneralPractitionerCardViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ContactPointCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.itemViewModelFactoryProvider = itemViewModelFactoryProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenGeneralPractitionerCardViewModel get() {
    // Construction comes first so that the instance exists before its members are set; the seven
    // constructor arguments are resolved left to right.
    CitizenGeneralPractitionerCardViewModel instance = newInstance(citizenContextProvider.get(), citizenServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), userContextProvider.get(), curaBusProvider.get(), itemViewModelFactoryProvider.get());
    // Member injection follows construction and sets the authorizer, the second executor, the help
    // widget and the locked resources service. Code running inside the constructor does not yet
    // have these four values.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Builds a new factory from providers that are already of Dagger's type, without conversion.
  public static CitizenGeneralPractitionerCardViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ContactPointCardItemViewModelFactory> itemViewModelFactoryProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenGeneralPractitionerCardViewModel_Factory(citizenContextProvider, citizenServiceProvider, dialogServiceProvider, asyncExecutorProvider, userContextProvider, curaBusProvider, itemViewModelFactoryProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Adapts each javax.inject provider with Providers.asDaggerProvider before building the factory,
  // keeping the argument order identical to the other overload.
  public static CitizenGeneralPractitionerCardViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ContactPointCardItemViewModelFactory> itemViewModelFactoryProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenGeneralPractitionerCardViewModel_Factory(Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(itemViewModelFactoryProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Calls only the constructor. A caller using this directly gets an instance whose four injected
  // members are still unset and must run a members injector itself.
  public static CitizenGeneralPractitionerCardViewModel newInstance(
      CitizenContext citizenContext, CitizenService citizenService, DialogService dialogService,
      AsyncExecutor asyncExecutor, UserContext userContext, CuraBus curaBus,
      ContactPointCardItemViewModelFactory itemViewModelFactory) {
    return new CitizenGeneralPractitionerCardViewModel(citizenContext, citizenService, dialogService, asyncExecutor, userContext, curaBus, itemViewModelFactory);
  }
}
