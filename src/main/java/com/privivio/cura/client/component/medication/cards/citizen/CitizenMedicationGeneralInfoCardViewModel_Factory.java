/*
 * Builds CitizenMedicationGeneralInfoCardViewModel instances for Dagger. get() takes one value
 * from each of eleven providers to call the constructor, then sets four members declared on
 * AbstractContextCardViewModel through that class's members injector. UserAuthorizer and
 * AsyncExecutor each have two providers here: the first pair feeds the constructor and the second
 * feeds member injection. As a result, the two values of each type come from separate provider
 * calls. One create overload adapts javax.inject providers and the other takes Dagger providers as
 * they are. newInstance only calls the constructor.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMedicationGeneralInfoCardViewModel_Factory
    implements Factory<CitizenMedicationGeneralInfoCardViewModel> {
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Second UserAuthorizer provider, read only for member injection after construction, never for
   * the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * Second AsyncExecutor provider, used only for member injection; the constructor's executor
   * comes from asyncExecutorProvider.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Supplies the help widget view model, which the constructor does not take and which is set only
   * by member injection.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Stores all fifteen providers without calling any of them, so nothing is created until get()
   * runs.
   */
  public CitizenMedicationGeneralInfoCardViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Each call builds a new instance and calls get() on all fifteen providers. The constructor runs
   * first, so code in it cannot rely on the four injected members, which are set only afterwards.
   */
  @Override
  public CitizenMedicationGeneralInfoCardViewModel get() {
    CitizenMedicationGeneralInfoCardViewModel instance =
        newInstance(
        navigationServiceProvider.get(),
        dialogServiceProvider.get(),
        citizenContextProvider.get(),
        citizenServiceProvider.get(),
        curaBusProvider.get(),
        asyncExecutorProvider.get(),
        fhirServiceWrapperProvider.get(),
        externalOrganizationServiceProvider.get(),
        resourceManagerProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get());
    // These four setters target members declared on AbstractContextCardViewModel, and they run in
    // the same order as in the members injector.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(
        instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(
        instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(
        instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(
        instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider, keeping the same argument
   * order, before building the factory.
   */
  public static CitizenMedicationGeneralInfoCardViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMedicationGeneralInfoCardViewModel_Factory(
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(externalOrganizationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider2),
        Providers.asDaggerProvider(asyncExecutorProvider2),
        Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider),
        Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Takes Dagger providers directly and passes them through unchanged.
   */
  public static CitizenMedicationGeneralInfoCardViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenMedicationGeneralInfoCardViewModel_Factory(
        navigationServiceProvider,
        dialogServiceProvider,
        citizenContextProvider,
        citizenServiceProvider,
        curaBusProvider,
        asyncExecutorProvider,
        fhirServiceWrapperProvider,
        externalOrganizationServiceProvider,
        resourceManagerProvider,
        userAuthorizerProvider,
        userContextProvider,
        userAuthorizerProvider2,
        asyncExecutorProvider2,
        helpOnDemandWidgetViewModelProvider,
        lockedResourcesServiceProvider);
  }

  /**
   * Calls the constructor only, without member injection, so an instance made here lacks the four
   * members until something such as the members injector sets them.
   */
  public static CitizenMedicationGeneralInfoCardViewModel newInstance(
      NavigationService navigationService,
      DialogService dialogService,
      CitizenContext citizenContext,
      CitizenService citizenService,
      CuraBus curaBus,
      AsyncExecutor asyncExecutor,
      FhirServiceWrapper fhirServiceWrapper,
      ExternalOrganizationService externalOrganizationService,
      ResourceManager resourceManager,
      UserAuthorizer userAuthorizer,
      UserContext userContext) {
    return new CitizenMedicationGeneralInfoCardViewModel(
        navigationService,
        dialogService,
        citizenContext,
        citizenService,
        curaBus,
        asyncExecutor,
        fhirServiceWrapper,
        externalOrganizationService,
        resourceManager,
        userAuthorizer,
        userContext);
  }
}
