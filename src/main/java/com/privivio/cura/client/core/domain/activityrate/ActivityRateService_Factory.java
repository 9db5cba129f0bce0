/*
 * Builds ActivityRateService instances for Dagger from three providers: a general FHIR service
 * wrapper, an online wrapper and an offline wrapper. Each get() call asks every provider for a
 * value and hands the three to the constructor through newInstance, so whether the wrappers are
 * shared between services depends on how the providers are scoped. The two create overloads take
 * either javax.inject or Dagger providers and produce the same factory.
 */
package com.privivio.cura.client.core.domain.activityrate;

import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityRateService_Factory implements Factory<ActivityRateService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> onlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider;

  public ActivityRateService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.onlineWrapperProvider = onlineWrapperProvider;
    this.offlineWrapperProvider = offlineWrapperProvider;
  }

  @Override
  public ActivityRateService get() {
    // The provider values are passed in the same order as the ActivityRateService constructor
    // parameters, so changing that constructor means changing this call and newInstance together.
    return newInstance(fhirServiceWrapperProvider.get(), onlineWrapperProvider.get(), offlineWrapperProvider.get());
  }

  public static ActivityRateService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    // javax.inject providers are wrapped with Providers.asDaggerProvider so that both create
    // overloads store the same Dagger Provider type in the fields.
    return new ActivityRateService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(onlineWrapperProvider), Providers.asDaggerProvider(offlineWrapperProvider));
  }

  public static ActivityRateService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> onlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> offlineWrapperProvider) {
    return new ActivityRateService_Factory(fhirServiceWrapperProvider, onlineWrapperProvider, offlineWrapperProvider);
  }

  /**
   * Builds a service from dependencies that are already resolved, without going through any
   * provider.
   */
  public static ActivityRateService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper onlineWrapper, FHIRServiceOfflineWrapper offlineWrapper) {
    return new ActivityRateService(fhirServiceWrapper, onlineWrapper, offlineWrapper);
  }
}
