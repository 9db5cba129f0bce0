/*
 * Builds FMKMedicationOrderService instances for dependency injection from six providers, one for
 * each constructor argument of the service. Callers build the factory through one of the two
 * create overloads. One overload accepts javax.inject providers and adapts each one, and the other
 * takes dagger providers as they are. Each get() asks every provider for a value and passes the
 * six values, in a fixed order, to newInstance, which calls the service constructor. The factory
 * caches nothing, so every get() returns a new service object.
 */
package com.privivio.cura.client.core.service.fhir.fmkservices;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FMKMedicationOrderService_Factory implements Factory<FMKMedicationOrderService> {
  /**
   * The six provider fields keep the same order as the parameters of newInstance and of the
   * service constructor, and they are the factory's only state.
   */
  private final Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails later, when get()
   * calls it.
   */
  public FMKMedicationOrderService_Factory(
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    this.fmkFhirServiceWrapperProvider = fmkFhirServiceWrapperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
  }

  @Override
  public FMKMedicationOrderService get() {
    // The providers are queried on every call, in parameter order, and their results are passed
    // straight to the constructor, so each call yields a separate FMKMedicationOrderService.
    return newInstance(fmkFhirServiceWrapperProvider.get(), fhirServiceWrapperProvider.get(), settingServiceWrapperProvider.get(), fhirServiceResourceWrapperProvider.get(), loggerProvider.get(), asyncExecutorProvider.get());
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider so that callers holding the
   * older provider type can still build this factory.
   */
  public static FMKMedicationOrderService_Factory create(
      javax.inject.Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider) {
    return new FMKMedicationOrderService_Factory(Providers.asDaggerProvider(fmkFhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(asyncExecutorProvider));
  }

  /**
   * Takes dagger providers without wrapping them; Java picks between the two create overloads by
   * the static type of the arguments.
   */
  public static FMKMedicationOrderService_Factory create(
      Provider<FMKFhirServiceWrapper> fmkFhirServiceWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider) {
    return new FMKMedicationOrderService_Factory(fmkFhirServiceWrapperProvider, fhirServiceWrapperProvider, settingServiceWrapperProvider, fhirServiceResourceWrapperProvider, loggerProvider, asyncExecutorProvider);
  }

  /**
   * Builds the service directly from ready-made dependencies without any provider, in the same
   * argument order that get() uses.
   */
  public static FMKMedicationOrderService newInstance(
      FMKFhirServiceWrapper fmkFhirServiceWrapper, FhirServiceWrapper fhirServiceWrapper,
      SettingServiceWrapper settingServiceWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraLogger logger,
      AsyncExecutor asyncExecutor) {
    return new FMKMedicationOrderService(fmkFhirServiceWrapper, fhirServiceWrapper, settingServiceWrapper, fhirServiceResourceWrapper, logger, asyncExecutor);
  }
}
