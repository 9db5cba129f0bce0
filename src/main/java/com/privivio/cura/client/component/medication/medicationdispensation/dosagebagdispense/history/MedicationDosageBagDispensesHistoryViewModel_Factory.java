/*
 * Builds MedicationDosageBagDispensesHistoryViewModel objects for Dagger in two stages. First,
 * seven services go into the view model's constructor. Then five more are set on the new object
 * through OverviewViewModel_MembersInjector. The twelve providers are stored when the factory is
 * built and are queried again on every get(), and each get() constructs a new view model. The two
 * create overloads differ only in the provider type they accept, while newInstance runs the
 * constructor stage alone and skips the member stage.
 */
package com.privivio.cura.client.component.medication.medicationdispensation.dosagebagdispense.history;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.history.HistoryService;
import com.privivio.cura.client.core.service.fhir.medication.MedicationFormatter;
import com.privivio.cura.client.core.service.fhir.medicationdispensation.MedicationDispenseService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MedicationDosageBagDispensesHistoryViewModel_Factory implements Factory<MedicationDosageBagDispensesHistoryViewModel> {
  /**
   * The first seven provider fields, down to medicationFormatterProvider, feed the constructor in
   * declaration order; the last five feed the member setters in get().
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<MedicationDispenseService> medicationDispenseServiceProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<HistoryService> historyServiceProvider;

  /**
   * Supplies the ResourceManager passed to the constructor, while resourceManagerProvider2
   * supplies the one set afterwards; they are separate fields, so whether both stages receive the
   * same object depends on what the two providers return.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<MedicationFormatter> medicationFormatterProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Used only by injectResourceManager in get() and never passed to the constructor.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until get() runs.
   * Argument order matters: two parameters share the type Provider<ResourceManager>, and swapping
   * them would still compile but would route each binding to the wrong stage.
   */
  public MedicationDosageBagDispensesHistoryViewModel_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.medicationDispenseServiceProvider = medicationDispenseServiceProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.historyServiceProvider = historyServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.medicationFormatterProvider = medicationFormatterProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.curaLoggerProvider = curaLoggerProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public MedicationDosageBagDispensesHistoryViewModel get() {
    // Calls each constructor provider once per get(); whether those calls return shared or fresh
    // objects is decided by the providers themselves, not by this factory.
    MedicationDosageBagDispensesHistoryViewModel instance = newInstance(fhirServiceOnlineWrapperProvider.get(), medicationDispenseServiceProvider.get(), medicationOrderServiceProvider.get(), timestampServiceProvider.get(), historyServiceProvider.get(), resourceManagerProvider.get(), medicationFormatterProvider.get());
    // Members are set only after the constructor has returned, so the view model's constructor
    // cannot rely on the async executor, dialog service, second resource manager, logger or view
    // model storage. The instance is returned only after all five are set.
    OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
   * delegating to the constructor, so callers holding the javax.inject type can still build the
   * factory.
   */
  public static MedicationDosageBagDispensesHistoryViewModel_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<HistoryService> historyServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<MedicationFormatter> medicationFormatterProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationDosageBagDispensesHistoryViewModel_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(medicationDispenseServiceProvider), Providers.asDaggerProvider(medicationOrderServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(historyServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(medicationFormatterProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for callers that already hold Dagger's own Provider type; the providers are passed
   * through unwrapped.
   */
  public static MedicationDosageBagDispensesHistoryViewModel_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<MedicationDispenseService> medicationDispenseServiceProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<HistoryService> historyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<MedicationFormatter> medicationFormatterProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2, Provider<CuraLogger> curaLoggerProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new MedicationDosageBagDispensesHistoryViewModel_Factory(fhirServiceOnlineWrapperProvider, medicationDispenseServiceProvider, medicationOrderServiceProvider, timestampServiceProvider, historyServiceProvider, resourceManagerProvider, medicationFormatterProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider2, curaLoggerProvider, viewModelStorageProvider);
  }

  /**
   * Runs only the constructor stage, so an object obtained here has none of the five
   * OverviewViewModel members set until
   * MedicationDosageBagDispensesHistoryViewModel_MembersInjector or an equivalent injector is
   * applied to it.
   */
  public static MedicationDosageBagDispensesHistoryViewModel newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      MedicationDispenseService medicationDispenseService,
      MedicationOrderService medicationOrderService, TimestampService timestampService,
      HistoryService historyService, ResourceManager resourceManager,
      MedicationFormatter medicationFormatter) {
    return new MedicationDosageBagDispensesHistoryViewModel(fhirServiceOnlineWrapper, medicationDispenseService, medicationOrderService, timestampService, historyService, resourceManager, medicationFormatter);
  }
}
