/*
 * Builds CitizenScheduledMedicationAdministrationCardViewModel instances for Dagger from one
 * Provider per dependency. get() resolves fifteen providers and passes the values to the
 * constructor through newInstance. It then resolves four more and hands them to the static setters
 * of AbstractContextCardViewModel_MembersInjector on the finished object. The constructor and both
 * create overloads only store providers, so nothing is resolved until get() runs, and no view
 * model is kept, so each get() call yields a new instance. Providers are matched by position, so
 * the constructor, the fields and both create overloads must list them in the same sequence.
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
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationAdministrationUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderUtil;
import com.privivio.cura.client.core.service.lockedresources.LockedResourcesService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.MedicationAdministrationUIService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenScheduledMedicationAdministrationCardViewModel_Factory implements Factory<CitizenScheduledMedicationAdministrationCardViewModel> {
  private final Provider<CuraBus> curaBusProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<MedicationOrderUtil> medicationOrderUtilProvider;

  private final Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider;

  private final Provider<MedicationAdministrationService> medicationAdministrationServiceProvider;

  private final Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider;

  /**
   * A second UserAuthorizer provider, used only for member injection in get(). It is separate from
   * userAuthorizerProvider, which feeds the constructor, and whether both return the same object
   * depends on the bindings that supplied them.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider2;

  /**
   * A second AsyncExecutor provider, used only for member injection. The constructor's executor
   * comes from asyncExecutorProvider instead.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * This provider and lockedResourcesServiceProvider below are used only after construction, by
   * the member setters in get(). Neither is ever passed to the constructor.
   */
  private final Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider;

  private final Provider<LockedResourcesService> lockedResourcesServiceProvider;

  /**
   * Only stores the nineteen providers and calls none of them, so no dependency is created until
   * get(). Because UserAuthorizer and AsyncExecutor each appear twice with the same type, swapping
   * those parameters still compiles but silently exchanges the constructor and member-injection
   * sources.
   */
  public CitizenScheduledMedicationAdministrationCardViewModel_Factory(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    this.curaBusProvider = curaBusProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userContextProvider = userContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.medicationOrderUtilProvider = medicationOrderUtilProvider;
    this.medicationAdministrationUtilProvider = medicationAdministrationUtilProvider;
    this.medicationAdministrationServiceProvider = medicationAdministrationServiceProvider;
    this.medicationAdministrationUIServiceProvider = medicationAdministrationUIServiceProvider;
    this.userAuthorizerProvider2 = userAuthorizerProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.helpOnDemandWidgetViewModelProvider = helpOnDemandWidgetViewModelProvider;
    this.lockedResourcesServiceProvider = lockedResourcesServiceProvider;
  }

  @Override
  public CitizenScheduledMedicationAdministrationCardViewModel get() {
    // Each of these fifteen providers is resolved exactly once per get(), in argument order, and
    // the values go straight into the constructor. If any provider throws, get() fails before a
    // view model exists and before any of the four member providers below is touched.
    CitizenScheduledMedicationAdministrationCardViewModel instance = newInstance(curaBusProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), userContextProvider.get(), userAuthorizerProvider.get(), medicationDispensePeriodServiceProvider.get(), medicationOrderServiceProvider.get(), medicationDosageUtilProvider.get(), medicationOrderUtilProvider.get(), medicationAdministrationUtilProvider.get(), medicationAdministrationServiceProvider.get(), medicationAdministrationUIServiceProvider.get());
    // Member injection has to follow construction because it writes into an existing instance. The
    // four setters run in this fixed order, so on this path the constructor body runs before any
    // of these four values is set.
    AbstractContextCardViewModel_MembersInjector.injectUserAuthorizer(instance, userAuthorizerProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    AbstractContextCardViewModel_MembersInjector.injectHelpOnDemandWidgetViewModel(instance, helpOnDemandWidgetViewModelProvider.get());
    AbstractContextCardViewModel_MembersInjector.injectLockedResourcesService(instance, lockedResourcesServiceProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject.Provider arguments. Each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, so the resulting factory's get()
   * resolves and injects in the same way as one built from Dagger providers.
   */
  public static CitizenScheduledMedicationAdministrationCardViewModel_Factory create(
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      javax.inject.Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      javax.inject.Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      javax.inject.Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      javax.inject.Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenScheduledMedicationAdministrationCardViewModel_Factory(Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(medicationDosageUtilProvider), Providers.asDaggerProvider(medicationOrderUtilProvider), Providers.asDaggerProvider(medicationAdministrationUtilProvider), Providers.asDaggerProvider(medicationAdministrationServiceProvider), Providers.asDaggerProvider(medicationAdministrationUIServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider2), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(helpOnDemandWidgetViewModelProvider), Providers.asDaggerProvider(lockedResourcesServiceProvider));
  }

  /**
   * Overload taking dagger.internal.Provider values, which are handed to the constructor unchanged
   * and in the same positional order.
   */
  public static CitizenScheduledMedicationAdministrationCardViewModel_Factory create(
      Provider<CuraBus> curaBusProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserContext> userContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<MedicationOrderUtil> medicationOrderUtilProvider,
      Provider<MedicationAdministrationUtil> medicationAdministrationUtilProvider,
      Provider<MedicationAdministrationService> medicationAdministrationServiceProvider,
      Provider<MedicationAdministrationUIService> medicationAdministrationUIServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<HelpOnDemandWidgetViewModel> helpOnDemandWidgetViewModelProvider,
      Provider<LockedResourcesService> lockedResourcesServiceProvider) {
    return new CitizenScheduledMedicationAdministrationCardViewModel_Factory(curaBusProvider, asyncExecutorProvider, dialogServiceProvider, citizenContextProvider, navigationServiceProvider, resourceManagerProvider, userContextProvider, userAuthorizerProvider, medicationDispensePeriodServiceProvider, medicationOrderServiceProvider, medicationDosageUtilProvider, medicationOrderUtilProvider, medicationAdministrationUtilProvider, medicationAdministrationServiceProvider, medicationAdministrationUIServiceProvider, userAuthorizerProvider2, asyncExecutorProvider2, helpOnDemandWidgetViewModelProvider, lockedResourcesServiceProvider);
  }

  /**
   * Constructs the view model from already resolved values and does no member injection. A caller
   * that uses it directly must also apply the four setters that get() runs, for example through
   * CitizenScheduledMedicationAdministrationCardViewModel_MembersInjector.injectMembers.
   */
  public static CitizenScheduledMedicationAdministrationCardViewModel newInstance(
      CuraBus curaBus, AsyncExecutor executor, DialogService dialogService,
      CitizenContext citizenContext, NavigationService navigationService,
      ResourceManager resourceManager, UserContext userContext, UserAuthorizer userAuthorizer,
      MedicationDispensePeriodService medicationDispensePeriodService,
      MedicationOrderService medicationOrderService, MedicationDosageUtil medicationDosageUtil,
      MedicationOrderUtil medicationOrderUtil,
      MedicationAdministrationUtil medicationAdministrationUtil,
      MedicationAdministrationService medicationAdministrationService,
      MedicationAdministrationUIService medicationAdministrationUIService) {
    // The executor and userAuthorizer arguments here are the constructor's copies. get() supplies
    // them from the first providers of each type, not from asyncExecutorProvider2 or
    // userAuthorizerProvider2.
    return new CitizenScheduledMedicationAdministrationCardViewModel(curaBus, executor, dialogService, citizenContext, navigationService, resourceManager, userContext, userAuthorizer, medicationDispensePeriodService, medicationOrderService, medicationDosageUtil, medicationOrderUtil, medicationAdministrationUtil, medicationAdministrationService, medicationAdministrationUIService);
  }
}
