/*
 * Dagger factory that builds ProfessionalContactsCardViewModel in two stages. First it calls the
 * constructor with the nine values it takes; then it injects four fields declared on the
 * context-card base class. The factory holds thirteen providers and asks each for a value on every
 * get call, so whether instances are shared is decided by the providers, not here. Two create
 * overloads accept either javax.inject or Dagger's own provider type, and the javax form adapts
 * each argument through Providers.asDaggerProvider. newInstance is the plain constructor call that
 * get uses for its first stage.
 */
package com.privivio.cura.client.component.professionalcontacts.card;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactsService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ProfessionalContactsCardViewModel_Factory implements Factory<ProfessionalContactsCardViewModel> {
  /**
   * The first nine providers match the view model constructor in parameter order; the last four
   * feed member injection after construction.
   */
  private final Provider<ProfessionalContactsService> professionalContactsServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * Separate from asyncExecutorProvider: the executor passed to the constructor and the one
   * injected as a member come from different providers and may be different objects.
   */
  private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; no provider is asked for a value until get runs.
   */
  public ProfessionalContactsCardViewModel_Factory(
      Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.professionalContactsServiceProvider = professionalContactsServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public ProfessionalContactsCardViewModel get() {
    // Arguments follow the constructor's parameter order. No two of these parameters share a type,
    // so a swapped pair fails to compile rather than silently misbinding.
    ProfessionalContactsCardViewModel instance = newInstance(professionalContactsServiceProvider.get(), citizenServiceProvider.get(), curaBusProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get(), navigationServiceProvider.get(), userContextProvider.get());
    // Member injection happens only after construction returns, so the view model constructor
    // cannot see any of these four values and must not depend on them.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    // Sets the base-class executor from the second provider, after the constructor has already
    // passed an executor to the superclass constructor.
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    // The four member writes run in a fixed order, the same one the members injector uses.
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider so the
   * factory stores only Dagger provider types.
   */
  public static ProfessionalContactsCardViewModel_Factory create(
      javax.inject.Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ProfessionalContactsCardViewModel_Factory(
        Providers.asDaggerProvider(professionalContactsServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(membersAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger's type; they are stored as given, with no
   * wrapping.
   */
  public static ProfessionalContactsCardViewModel_Factory create(
      Provider<ProfessionalContactsService> professionalContactsServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> membersAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new ProfessionalContactsCardViewModel_Factory(professionalContactsServiceProvider, citizenServiceProvider, curaBusProvider, citizenContextProvider, resourceManagerProvider, dialogServiceProvider, asyncExecutorProvider, navigationServiceProvider, userContextProvider, userAuthorizerProvider, membersAsyncExecutorProvider, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Constructor-only construction: the returned instance has not had its four base-class members
   * injected. Callers must apply that step themselves, as get does.
   */
  public static ProfessionalContactsCardViewModel newInstance(
      ProfessionalContactsService professionalContactsService, CitizenService citizenService,
      CuraBus bus, CitizenContext citizenContext, ResourceManager resourceManager,
      DialogService dialogService, AsyncExecutor asyncExecutor,
      NavigationService navigationService, UserContext userContext) {
    return new ProfessionalContactsCardViewModel(professionalContactsService, citizenService, bus, citizenContext, resourceManager, dialogService, asyncExecutor, navigationService, userContext);
  }
}
