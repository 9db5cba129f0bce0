/*
 * Builds FMKOverviewBuildUtil instances for Dagger from one provider per constructor dependency.
 * The static create methods take or wrap the providers. get() resolves all fourteen providers on
 * each call and hands the results to newInstance, which calls the constructor in the same
 * positional order.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraPerformanceLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.MedicationOrderService;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKOverviewBuildUtil_Factory implements Factory<FMKOverviewBuildUtil> {
  /**
   * One provider per FMKOverviewBuildUtil constructor parameter, held so that dependencies are
   * only resolved when get() runs, not when the factory is built.
   */
  private final Provider<FMKMedicationOrderConverter> converterProvider;

  private final Provider<MedicationOrderService> medicationOrderServiceProvider;

  private final Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider;

  private final Provider<MedicationDosageUtil> medicationDosageUtilProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FMKMedicationOrderCompareUtil> compareUtilProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Stores the providers without calling them. Adding a dependency to FMKOverviewBuildUtil needs a
   * matching field and parameter here, and matching changes in both create methods, in get() and
   * in newInstance.
   */
  public FMKOverviewBuildUtil_Factory(
      Provider<FMKMedicationOrderConverter> converterProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FMKMedicationOrderCompareUtil> compareUtilProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.converterProvider = converterProvider;
    this.medicationOrderServiceProvider = medicationOrderServiceProvider;
    this.intMedicationDosageUtilProvider = intMedicationDosageUtilProvider;
    this.medicationDosageUtilProvider = medicationDosageUtilProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.compareUtilProvider = compareUtilProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.curaBusProvider = curaBusProvider;
    this.curaPerformanceLoggerProvider = curaPerformanceLoggerProvider;
    this.userContextProvider = userContextProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Calls every provider once per invocation and constructs a new FMKOverviewBuildUtil each time.
   * Whether the dependencies themselves are shared between instances depends on what the providers
   * return.
   */
  @Override
  public FMKOverviewBuildUtil get() {
    return newInstance(
        converterProvider.get(),
        medicationOrderServiceProvider.get(),
        intMedicationDosageUtilProvider.get(),
        medicationDosageUtilProvider.get(),
        dialogServiceProvider.get(),
        compareUtilProvider.get(),
        citizenContextProvider.get(),
        asyncExecutorProvider.get(),
        navigationServiceProvider.get(),
        resourceManagerProvider.get(),
        curaBusProvider.get(),
        curaPerformanceLoggerProvider.get(),
        userContextProvider.get(),
        featureConfigurationServiceProvider.get());
  }

  /**
   * Entry point for javax.inject providers: each one is adapted with Providers.asDaggerProvider
   * before it is stored, so the factory only holds dagger.internal.Provider fields.
   */
  public static FMKOverviewBuildUtil_Factory create(
      javax.inject.Provider<FMKMedicationOrderConverter> converterProvider,
      javax.inject.Provider<MedicationOrderService> medicationOrderServiceProvider,
      javax.inject.Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      javax.inject.Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FMKMedicationOrderCompareUtil> compareUtilProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FMKOverviewBuildUtil_Factory(
        Providers.asDaggerProvider(converterProvider),
        Providers.asDaggerProvider(medicationOrderServiceProvider),
        Providers.asDaggerProvider(intMedicationDosageUtilProvider),
        Providers.asDaggerProvider(medicationDosageUtilProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(compareUtilProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(curaPerformanceLoggerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Takes dagger.internal providers as they are, without wrapping them.
   */
  public static FMKOverviewBuildUtil_Factory create(
      Provider<FMKMedicationOrderConverter> converterProvider,
      Provider<MedicationOrderService> medicationOrderServiceProvider,
      Provider<IntMedicationDosageUtil> intMedicationDosageUtilProvider,
      Provider<MedicationDosageUtil> medicationDosageUtilProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FMKMedicationOrderCompareUtil> compareUtilProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<CuraPerformanceLogger> curaPerformanceLoggerProvider,
      Provider<UserContext> userContextProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    return new FMKOverviewBuildUtil_Factory(
        converterProvider,
        medicationOrderServiceProvider,
        intMedicationDosageUtilProvider,
        medicationDosageUtilProvider,
        dialogServiceProvider,
        compareUtilProvider,
        citizenContextProvider,
        asyncExecutorProvider,
        navigationServiceProvider,
        resourceManagerProvider,
        curaBusProvider,
        curaPerformanceLoggerProvider,
        userContextProvider,
        featureConfigurationServiceProvider);
  }

  /**
   * Constructs an instance directly from resolved dependencies, bypassing the providers. Each
   * parameter has a distinct type, so passing the arguments in the wrong order fails to compile
   * instead of wiring the wrong dependency.
   */
  public static FMKOverviewBuildUtil newInstance(
      FMKMedicationOrderConverter converter,
      MedicationOrderService medicationOrderService,
      IntMedicationDosageUtil intMedicationDosageUtil,
      MedicationDosageUtil medicationDosageUtil,
      DialogService dialogService,
      FMKMedicationOrderCompareUtil compareUtil,
      CitizenContext citizenContext,
      AsyncExecutor asyncExecutor,
      NavigationService navigationService,
      ResourceManager resourceManager,
      CuraBus curaBus,
      CuraPerformanceLogger curaPerformanceLogger,
      UserContext userContext,
      FeatureConfigurationService featureConfigurationService) {
    return new FMKOverviewBuildUtil(
        converter,
        medicationOrderService,
        intMedicationDosageUtil,
        medicationDosageUtil,
        dialogService,
        compareUtil,
        citizenContext,
        asyncExecutor,
        navigationService,
        resourceManager,
        curaBus,
        curaPerformanceLogger,
        userContext,
        featureConfigurationService);
  }
}
