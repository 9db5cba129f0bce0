/*
 * Supplies ResultOfEvaluationService instances to Dagger and holds one provider per constructor
 * dependency. Each get() pulls fresh values from both providers and calls newInstance, so every
 * call builds a new service instead of reusing one. The create overloads accept either
 * javax.inject or Dagger providers and convert the former with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ResultOfEvaluationService_Factory implements Factory<ResultOfEvaluationService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public ResultOfEvaluationService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public ResultOfEvaluationService get() {
    // The providers are asked in constructor-argument order: the regular wrapper first, then the
    // online one.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static ResultOfEvaluationService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // Adapts the javax.inject providers so the factory only ever stores Dagger's Provider type.
    return new ResultOfEvaluationService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static ResultOfEvaluationService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new ResultOfEvaluationService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Constructs the service directly from wrappers already in hand, without asking any provider.
   */
  public static ResultOfEvaluationService newInstance(FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new ResultOfEvaluationService(fhirServiceWrapper, fhirServiceOnlineWrapper);
  }
}
