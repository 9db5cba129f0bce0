/*
 * Builds PreventiveHomeCareCardViewModel instances for Dagger. The factory holds one provider for
 * each constructor argument and one for each of the four members set after construction. Each get
 * call first constructs the view model through newInstance, then injects the four members through
 * the base-class members injector, so those members are unset while the constructor runs. Two
 * create overloads accept either javax.inject or Dagger's internal provider type. The javax.inject
 * overload adapts its arguments before delegating to the same constructor.
 */
package com.privivio.cura.client.component.preventivehomecare;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenDeclinedPreventiveHomecareService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.citizeninternalcontact.CitizenInternalContactService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PreventiveHomeCareCardViewModel_Factory implements Factory<PreventiveHomeCareCardViewModel> {
  /**
   * The first ten provider fields follow the view model's constructor parameters in order. get
   * passes them positionally, so reordering either side would hand the wrong service to the wrong
   * argument.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenDeclinedPreventiveHomecareService> declinedVisitsServiceProvider;

  private final Provider<CitizenInternalContactService> citizenInternalContactServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  /**
   * This provider and the three below it feed only the member-injection step in get, not the
   * constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  /**
   * A second AsyncExecutor source: asyncExecutorProvider goes to the constructor, and this one
   * goes to the injected member.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers. Nothing is resolved until get is called, so building the factory
   * causes no service lookups.
   */
  public PreventiveHomeCareCardViewModel_Factory(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenDeclinedPreventiveHomecareService> declinedVisitsServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.declinedVisitsServiceProvider = declinedVisitsServiceProvider;
    this.citizenInternalContactServiceProvider = citizenInternalContactServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Resolves every provider again on each call. Whether two cards share a service instance
   * therefore depends on how each provider is scoped, not on this factory.
   */
  @Override
  public PreventiveHomeCareCardViewModel get() {    PreventiveHomeCareCardViewModel instance = newInstance(
        curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), declinedVisitsServiceProvider.get(), citizenInternalContactServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), practitionerServiceProvider.get());
    // These four setters run after newInstance returns, in this order. Code in the view model's
    // constructor therefore cannot see these members.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is adapted to Dagger's provider
   * type, so the stored fields have one type whichever overload was used.
   */
  public static PreventiveHomeCareCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenDeclinedPreventiveHomecareService> declinedVisitsServiceProvider,
      javax.inject.Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    // The arguments are wrapped and passed in the same positional order as the parameters. A
    // mismatch would compile only if two types coincided, as the two AsyncExecutor providers do.
    return new PreventiveHomeCareCardViewModel_Factory(
        Providers.asDaggerProvider(curaBusProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(dialogServiceProvider), 
        Providers.asDaggerProvider(citizenContextProvider), 
        Providers.asDaggerProvider(declinedVisitsServiceProvider), 
        Providers.asDaggerProvider(citizenInternalContactServiceProvider), 
        Providers.asDaggerProvider(navigationServiceProvider), 
        Providers.asDaggerProvider(resourceManagerProvider), 
        Providers.asDaggerProvider(userContextProvider), 
        Providers.asDaggerProvider(practitionerServiceProvider), 
        Providers.asDaggerProvider(userAuthorizerProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider2), 
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), 
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers, which are stored without adapting.
   */
  public static PreventiveHomeCareCardViewModel_Factory create(Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenDeclinedPreventiveHomecareService> declinedVisitsServiceProvider,
      Provider<CitizenInternalContactService> citizenInternalContactServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new PreventiveHomeCareCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, declinedVisitsServiceProvider, citizenInternalContactServiceProvider, navigationServiceProvider, resourceManagerProvider, userContextProvider, practitionerServiceProvider, userAuthorizerProvider, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor only, with no member injection. A caller using this directly must inject
   * the four members itself, for example with PreventiveHomeCareCardViewModel_MembersInjector.
   */
  public static PreventiveHomeCareCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      CitizenDeclinedPreventiveHomecareService declinedVisitsService,
      CitizenInternalContactService citizenInternalContactService,
      NavigationService navigationService, ResourceManager resourceManager,
      UserContext userContext, PractitionerService practitionerService) {
    return new PreventiveHomeCareCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, declinedVisitsService, citizenInternalContactService, navigationService, resourceManager, userContext, practitionerService);
  }
}
