/*
 * Creates the drug allergies card view model from thirteen providers. Nine of them feed the
 * constructor in its parameter order; the other four are given to the base class's member injector
 * after construction, so a UserAuthorizer and an AsyncExecutor are each fetched twice, once for
 * the constructor and once as a member. The two create overloads differ only in the provider type
 * they accept, with the javax.inject form wrapped one by one into the dagger form.
 */
package com.privivio.cura.client.component.drugallergies;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.DrugAllergiesService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked and raw type warnings for the provider types.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CitizenDrugAllergiesCardViewModel_Factory implements Factory<CitizenDrugAllergiesCardViewModel> {
  // The first nine provider fields match the view model constructor's parameters, in the same
  // order.
  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DrugAllergiesService> drugAllergiesServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  // Separate from userAuthorizerProvider; this one supplies the base-class member injected after
  // construction.
  private final Provider<UserAuthorizer> memberUserAuthorizerProvider;

  // Likewise separate from asyncExecutorProvider and used only for member injection.
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  // Help widget and locked resources are member-only; the constructor receives neither.
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  // Only stores the providers; nothing is fetched until get is called.
  public CitizenDrugAllergiesCardViewModel_Factory(
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.drugAllergiesServiceProvider = drugAllergiesServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.memberUserAuthorizerProvider = memberUserAuthorizerProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  // Each call fetches from all thirteen providers and returns a new view model.
  @Override
  public CitizenDrugAllergiesCardViewModel get() {
    // Arguments are positional and two types appear twice, so swapping providers of the same type
    // would still compile.
    CitizenDrugAllergiesCardViewModel instance = newInstance(citizenContextProvider.get(), navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), curaBusProvider.get(), drugAllergiesServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), userContextProvider.get());
    // Member injection runs after the constructor, so these four values cannot be used inside the
    // constructor.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, memberUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  // Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the same order, then
  // delegates to the constructor.
  public static CitizenDrugAllergiesCardViewModel_Factory create(
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> memberUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDrugAllergiesCardViewModel_Factory(Providers.<CitizenContext>asDaggerProvider(citizenContextProvider), Providers.<NavigationService>asDaggerProvider(navigationServiceProvider), Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<DialogService>asDaggerProvider(dialogServiceProvider), Providers.<CuraBus>asDaggerProvider(curaBusProvider), Providers.<DrugAllergiesService>asDaggerProvider(drugAllergiesServiceProvider), Providers.<ResourceManager>asDaggerProvider(resourceManagerProvider), Providers.<UserAuthorizer>asDaggerProvider(userAuthorizerProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<UserAuthorizer>asDaggerProvider(memberUserAuthorizerProvider), Providers.<AsyncExecutor>asDaggerProvider(memberAsyncExecutorProvider), Providers.<HelpOnDemandWidgetViewModel>asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.<LockedResourcesService>asDaggerProvider(lockedResourcesServiceProvider));
  }

  // Accepts dagger providers directly and passes them through unchanged.
  public static CitizenDrugAllergiesCardViewModel_Factory create(
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DrugAllergiesService> drugAllergiesServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> memberUserAuthorizerProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenDrugAllergiesCardViewModel_Factory(citizenContextProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, curaBusProvider, drugAllergiesServiceProvider, resourceManagerProvider, userAuthorizerProvider, userContextProvider, memberUserAuthorizerProvider, memberAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  // Runs only the constructor; the four member values are added by get, not here.
  public static CitizenDrugAllergiesCardViewModel newInstance(CitizenContext citizenContext,
      NavigationService navigationService, AsyncExecutor executor, DialogService dialogService,
      CuraBus curaBus, DrugAllergiesService drugAllergiesService, ResourceManager resourceManager,
      UserAuthorizer userAuthorizer, UserContext userContext) {
    return new CitizenDrugAllergiesCardViewModel(citizenContext, navigationService, executor, dialogService, curaBus, drugAllergiesService, resourceManager, userAuthorizer, userContext);
  }
}
