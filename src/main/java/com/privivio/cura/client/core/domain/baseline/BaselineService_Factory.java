/*
 * Supplies BaselineService instances to dagger. The factory keeps one provider for each
 * constructor dependency. get() takes a value from each provider and passes them through
 * newInstance to the constructor. The two create overloads accept either javax.inject providers,
 * which are wrapped with Providers.asDaggerProvider, or dagger providers, which are used as they
 * are. get() caches nothing itself, so each call builds a new service from whatever the providers
 * return.
 */
package com.privivio.cura.client.core.domain.baseline;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class BaselineService_Factory implements Factory<BaselineService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<CuraLogger> loggerProvider;

  public BaselineService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<CuraLogger> loggerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BaselineService get() {
    // Providers are asked in constructor parameter order: the cached wrapper, then the online
    // wrapper, then the logger.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), loggerProvider.get());
  }

  public static BaselineService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider) {
    return new BaselineService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(loggerProvider));
  }

  public static BaselineService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<CuraLogger> loggerProvider) {
    return new BaselineService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, loggerProvider);
  }

  /**
   * Lets a caller build the service directly from ready-made dependencies, with no providers
   * involved.
   */
  public static BaselineService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, CuraLogger logger) {
    return new BaselineService(fhirServiceWrapper, fhirServiceOnlineWrapper, logger);
  }
}
