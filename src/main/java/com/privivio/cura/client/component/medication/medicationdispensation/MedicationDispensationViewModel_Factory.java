/*
 * Builds MedicationDispensationViewModel instances from eighteen providers. get() pulls the first
 * nine and passes them to the constructor in positional order. It then pulls the other nine and
 * sets them on the new instance through DialogViewModel2_MembersInjector. Every call to get()
 * queries all eighteen providers again and returns a new instance. The two create overloads take
 * these providers as javax.inject or Dagger providers, and newInstance runs the constructor alone.
 */
package com.privivio.cura.client.component.medication.medicationdispensation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ShoppingBasketReminderListService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispensePeriodService;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Silences unchecked and raw-type warnings for the whole class.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MedicationDispensationViewModel_Factory implements Factory<MedicationDispensationViewModel> {
  // This and the next eight fields are resolved in declaration order and passed to the constructor
  // by position.
  private final Provider<UserContext> userContextProvider;

  private final Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // The last of the nine constructor providers; the fields below supply values only to the member
  // injector.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  // A second AsyncExecutor provider, used only for injection. Its get() is a separate call from
  // the one above, so whether both values are the same object depends on how the providers are
  // bound.
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Like the other ...2 providers, this duplicates a constructor dependency's type but feeds only
  // the injected member.
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider2;

  // This and the four fields below have no constructor counterpart; each value reaches the
  // instance only through member injection.
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Only stores the providers; nothing is resolved here, so a failing provider surfaces only when
  // get() is called.
  public MedicationDispensationViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.medicationDispensePeriodServiceProvider = medicationDispensePeriodServiceProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.shoppingBasketReminderListServiceProvider = shoppingBasketReminderListServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  // Each call builds a new view model and resolves every provider again, so instances do not share
  // state unless a provider returns a shared object.
  @Override
  public MedicationDispensationViewModel get() {
    // Argument order must match the constructor signature exactly; for example,
    // dialogServiceProvider.get() is the eighth argument and asyncExecutorProvider.get() the
    // ninth.
    MedicationDispensationViewModel instance = newInstance(userContextProvider.get(), medicationDispensePeriodServiceProvider.get(), medicationDispenseServiceProvider.get(), shoppingBasketReminderListServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), asyncExecutorProvider.get());
    // Injection starts only after the constructor has returned, so the constructor cannot rely on
    // any of the nine values set here.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    // The timestamp service, storage, logger, FHIR wrapper and merge service are supplied only
    // through these injector calls.
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine injections have run.
    return instance;
  }

  // For javax.inject providers: each one is wrapped with Providers.asDaggerProvider, keeping the
  // same order as the constructor.
  public static MedicationDispensationViewModel_Factory create(javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // The wrapped providers are passed in parameter order; a mix-up here would pair a provider
    // with the wrong field.
    return new MedicationDispensationViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(medicationDispensePeriodServiceProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(shoppingBasketReminderListServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // For providers that are already Dagger providers: they are passed to the constructor unchanged,
  // with no wrapping.
  public static MedicationDispensationViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<MedicationDispensePeriodService> medicationDispensePeriodServiceProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<ShoppingBasketReminderListService> shoppingBasketReminderListServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new MedicationDispensationViewModel_Factory(userContextProvider, medicationDispensePeriodServiceProvider, medicationDispenseServiceProvider, shoppingBasketReminderListServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Runs the constructor alone with already-resolved values; an instance made this way lacks the
  // nine injected members unless they are set separately.
  public static MedicationDispensationViewModel newInstance(UserContext userContext,
      MedicationDispensePeriodService medicationDispensePeriodService,
      MedicationDispenseService medicationDispenseService,
      ShoppingBasketReminderListService shoppingBasketReminderListService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService,
      AsyncExecutor asyncExecutor) {
    // The nine arguments go in the same order as in the call made by get().
    return new MedicationDispensationViewModel(userContext, medicationDispensePeriodService, medicationDispenseService, shoppingBasketReminderListService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor);
  }
}
