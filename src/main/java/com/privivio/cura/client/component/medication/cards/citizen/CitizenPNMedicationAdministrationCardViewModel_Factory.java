/*
 * Creates card view model instances on request. get reads one value from each constructor
 * provider, builds the object through newInstance, and then sets four further fields through
 * AbstractContextCardViewModel_MembersInjector. The two create overloads take either Dagger or
 * javax.inject providers; the javax ones are wrapped with Providers.asDaggerProvider, so both lead
 * to the same constructor. Constructor injection always runs before field injection, so the four
 * injected fields are unset while the view model's constructor runs.
 */
package com.privivio.cura.client.component.medication.cards.citizen;

import com.privivio.cura.client.component.context.AbstractContextCardViewModel_MembersInjector;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.helpondemand.HelpOnDemandWidgetViewModel;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.MedicationAdministrationService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds sixteen providers: twelve match the view model's constructor parameters in order, and four
 * feed field injection after construction.
 */
public final class CitizenPNMedicationAdministrationCardViewModel_Factory implements Factory<CitizenPNMedicationAdministrationCardViewModel> {
  /**
   * Providers from here to medicationDispenseServiceProvider line up one to one with the
   * constructor arguments in newInstance.
   */
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  /**
   * A second UserAuthorizer provider, used only for field injection in get, apart from the one
   * passed to the constructor.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * A second AsyncExecutor provider, used only for field injection in get; the constructor
   * receives asyncExecutorProvider instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Used only in the field injection step in get.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  /**
   * Used only in the field injection step in get.
   */
  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the providers and resolves none of them, so dependencies are fetched on each call
   * to get and not at factory creation.
   */
  public CitizenPNMedicationAdministrationCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  /**
   * Builds a new view model on every call and calls get on all sixteen providers; whether the
   * dependencies are shared between calls depends on what each provider returns.
   */
  @Override
  public CitizenPNMedicationAdministrationCardViewModel get() {
    // Constructor injection comes first; the fields set below do not exist yet while the
    // constructor runs.
    CitizenPNMedicationAdministrationCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), medicationDosageUtilProvider.get(), medicationAdministrationUtilProvider.get(), medicationAdministrationServiceProvider.get(), medicationDispenseServiceProvider.get());
    // Sets the four base-level fields in the same order as injectMembers in the members injector,
    // so both paths leave an instance in the same state.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for Dagger providers; it passes them to the constructor unchanged and in the same
   * order.
   */
  public static CitizenPNMedicationAdministrationCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider, Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenPNMedicationAdministrationCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, userContextProvider, userAuthorizerProvider, navigationServiceProvider, resourceManagerProvider, medicationDosageUtilProvider, medicationAdministrationUtilProvider, medicationAdministrationServiceProvider, medicationDispenseServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider before
   * the factory is built, and the argument order is kept.
   */
  public static CitizenPNMedicationAdministrationCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenPNMedicationAdministrationCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Runs only the constructor; an instance made this way lacks the four fields set in get until
   * members are injected separately.
   */
  public static CitizenPNMedicationAdministrationCardViewModel newInstance(CuraBus curaBus,
      AsyncExecutor asyncExecutor, DialogService dialogService, CitizenContext citizenContext,
      UserContext userContext, UserAuthorizer userAuthorizer, NavigationService navigationService,
      ResourceManager resourceManager, MedicationDosageUtil medicationDosageUtil,
      MedicationAdministrationUtil medicationAdministrationUtil,
      MedicationAdministrationService medicationAdministrationService,
      MedicationDispenseService medicationDispenseService) {
    return new CitizenPNMedicationAdministrationCardViewModel(curaBus, asyncExecutor, dialogService, citizenContext, userContext, userAuthorizer, navigationService, resourceManager, medicationDosageUtil, medicationAdministrationUtil, medicationAdministrationService, medicationDispenseService);
  }
}
