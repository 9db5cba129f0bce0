/*
 * Dagger Factory that creates CitizenRelationshipsCardViewModel instances. It works in two steps:
 * first it calls the constructor with nine dependencies, then it sets four base-class members
 * through AbstractContextCardViewModel_MembersInjector. Each dependency comes from its own
 * provider, and no provider is resolved until get() runs. The two create overloads accept either
 * Dagger's internal Provider or javax.inject.Provider. The javax form is wrapped with
 * Providers.asDaggerProvider, so both overloads reach the same constructor. newInstance performs
 * only the constructor step.
 */
package com.privivio.cura.client.component.relatedpersons.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.FSKNavigationService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenRelationshipsCardViewModel_Factory implements Factory<CitizenRelationshipsCardViewModel> {
  /**
   * The first nine providers feed the view model constructor, in the same order as its parameters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FSKNavigationService> fskNavigationServiceProvider;

  /**
   * This provider and the three that follow are used only for member injection after construction.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * This is separate from asyncExecutorProvider: that one feeds the constructor, while this one
   * feeds the base class's injected executor member. The two may yield the same instance or
   * different ones, depending on how the binding is scoped.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * The constructor only stores the providers. Resolving them is deferred to get(), so building
   * the factory has no side effects on the dependencies.
   */
  public CitizenRelationshipsCardViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<FSKNavigationService> fskNavigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.fskNavigationServiceProvider = fskNavigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenRelationshipsCardViewModel get() {
    // Every call builds a new view model and calls get() on all thirteen providers. Whether those
    // dependencies are shared between calls depends on their provider scopes.
    CitizenRelationshipsCardViewModel instance = newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), curaBusProvider.get(), navigationServiceProvider.get(), relatedPersonsServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), fskNavigationServiceProvider.get());
    // Members are injected only after the constructor returns. The constructors in this chain
    // therefore cannot rely on the authorizer, executor member, help widget or locked-resources
    // service being set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // The base class receives an AsyncExecutor twice: once through the super constructor, and
    // again here from the second provider.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Use this overload when the caller already holds Dagger providers; they are stored unchanged.
   */
  public static CitizenRelationshipsCardViewModel_Factory create(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<CuraBus> curaBusProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider, Provider<FSKNavigationService> fskNavigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider, Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenRelationshipsCardViewModel_Factory(asyncExecutorProvider, citizenContextProvider, curaBusProvider, navigationServiceProvider, relatedPersonsServiceProvider, dialogServiceProvider, resourceManagerProvider, userContextProvider, fskNavigationServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Use this overload for javax.inject providers. Each one is adapted before it is stored, so
   * get() only ever deals with Dagger providers.
   */
  public static CitizenRelationshipsCardViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FSKNavigationService> fskNavigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The argument order must match the constructor's parameter order. Both overloads pass the
    // thirteen providers in the same sequence.
    return new CitizenRelationshipsCardViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(relatedPersonsServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fskNavigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Constructs the view model only and does not inject members. A caller that uses this directly
   * must apply the four base members itself, for example through
   * CitizenRelationshipsCardViewModel_MembersInjector.
   */
  public static CitizenRelationshipsCardViewModel newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CuraBus bus, NavigationService navigationService,
      RelatedPersonsService relatedPersonsService, DialogService dialogService, ResourceManager resourceManager,
      UserContext userContext, FSKNavigationService fskNavigationService) {
    return new CitizenRelationshipsCardViewModel(asyncExecutor, citizenContext, bus, navigationService, relatedPersonsService, dialogService, resourceManager, userContext, fskNavigationService);
  }
}
