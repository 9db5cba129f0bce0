/*
 * Builds a CitizenAllRequestsCardViewModel for Dagger in two stages. First, fourteen providers
 * supply the view model's constructor arguments through newInstance. Then four more providers fill
 * fields declared on the AbstractContextCardViewModel base through its members injector. The
 * factory keeps no instance between calls, so every get() asks each provider again and returns a
 * new view model. The two create overloads differ only in provider type: javax.inject providers
 * are adapted with Providers.asDaggerProvider, while Dagger's own providers are stored as they
 * are.
 */
package com.privivio.cura.client.component.request.card.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationSelectObservationViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenAllRequestsCardViewModel_Factory
    implements Factory<CitizenAllRequestsCardViewModel> {
  /**
   * The providers declared from here through citizenServiceProvider map one to one, in declaration
   * order, onto the constructor parameters passed in get(); reordering them without reordering the
   * newInstance call would hand a service to the wrong parameter.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RequestService> requestServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  /**
   * Supplies the observation selector that the view model's items use to start adding an
   * observation to a request.
   */
  private final Provider<DynamicObservationSelectObservationViewModel>
      selectObservationViewModelProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Kept apart from userAuthorizerProvider because it feeds the base class field rather than the
   * constructor; both are called on each get(), so whether the constructor argument and the
   * injected field are the same object depends only on what the two providers return.
   */
  private final Provider<UserAuthorizer> injectedUserAuthorizerProvider;

  /**
   * Same split as for the authorizer: this executor goes into the base class field, while
   * asyncExecutorProvider feeds the constructor, and each is fetched separately.
   */
  private final Provider<AsyncExecutor> injectedAsyncExecutorProvider;

  /**
   * Used only for field injection after construction; the constructor never receives this value.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers; no provider is called here, so nothing is resolved until get()
   * runs.
   */
  public CitizenAllRequestsCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.curaBusProvider = curaBusProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.requestServiceProvider = requestServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.selectObservationViewModelProvider = selectObservationViewModelProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.injectedUserAuthorizerProvider = injectedUserAuthorizerProvider;
    this.injectedAsyncExecutorProvider = injectedAsyncExecutorProvider;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Resolves every provider once per call, constructs the view model, and then performs field
   * injection on that same object before returning it.
   */
  @Override
  public CitizenAllRequestsCardViewModel get() {
    CitizenAllRequestsCardViewModel instance =
        newInstance(
            navigationServiceProvider.get(),
            dialogServiceProvider.get(),
            asyncExecutorProvider.get(),
            curaBusProvider.get(),
            resourceManagerProvider.get(),
            requestServiceProvider.get(),
            citizenContextProvider.get(),
            practitionerServiceProvider.get(),
            organizationServiceProvider.get(),
            selectObservationViewModelProvider.get(),
            valueSetServiceProvider.get(),
            userAuthorizerProvider.get(),
            userContextProvider.get(),
            citizenServiceProvider.get());
    // Field injection runs only after newInstance has returned, so code in the view model's
    // constructor cannot yet see the authorizer, executor, help widget or locked-resources service
    // set by these four calls.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, injectedUserAuthorizerProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, injectedAsyncExecutorProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
   * the constructor, which takes Dagger's own Provider type, can store it.
   */
  public static CitizenAllRequestsCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<RequestService> requestServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<DynamicObservationSelectObservationViewModel>
          selectObservationViewModelProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      javax.inject.Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenAllRequestsCardViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(requestServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(practitionerServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(selectObservationViewModelProvider),
        Providers.asDaggerProvider(valueSetServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(injectedUserAuthorizerProvider),
        Providers.asDaggerProvider(injectedAsyncExecutorProvider),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload for providers that are already Dagger's Provider type; they are passed straight
   * through without wrapping.
   */
  public static CitizenAllRequestsCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RequestService> requestServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<DynamicObservationSelectObservationViewModel> selectObservationViewModelProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserAuthorizer> injectedUserAuthorizerProvider,
      Provider<AsyncExecutor> injectedAsyncExecutorProvider,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenAllRequestsCardViewModel_Factory(
        navigationServiceProvider,
        dialogServiceProvider,
        asyncExecutorProvider,
        curaBusProvider,
        resourceManagerProvider,
        requestServiceProvider,
        citizenContextProvider,
        practitionerServiceProvider,
        organizationServiceProvider,
        selectObservationViewModelProvider,
        valueSetServiceProvider,
        userAuthorizerProvider,
        userContextProvider,
        citizenServiceProvider,
        injectedUserAuthorizerProvider,
        injectedAsyncExecutorProvider,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Performs constructor injection only; an instance made here has none of the four base class
   * fields set until something such as the members injector fills them.
   */
  public static CitizenAllRequestsCardViewModel newInstance(
      NavigationService navigationService,
      DialogService dialogService,
      AsyncExecutor asyncExecutor,
      CuraBus curaBus,
      ResourceManager resourceManager,
      RequestService requestService,
      CitizenContext citizenContext,
      PractitionerService practitionerService,
      OrganizationService organizationService,
      DynamicObservationSelectObservationViewModel selectObservationViewModel,
      ValueSetService valueSetService,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      CitizenService citizenService) {
    return new CitizenAllRequestsCardViewModel(
        navigationService,
        dialogService,
        asyncExecutor,
        curaBus,
        resourceManager,
        requestService,
        citizenContext,
        practitionerService,
        organizationService,
        selectObservationViewModel,
        valueSetService,
        userAuthorizer,
        userContext,
        citizenService);
  }
}
