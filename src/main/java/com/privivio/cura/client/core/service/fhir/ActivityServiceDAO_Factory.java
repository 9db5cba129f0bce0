/*
 * Dagger factory for ActivityServiceDAO, which depends on four FHIR collaborators: the general
 * service wrapper, a resource wrapper, the Cura FHIR service and an online wrapper. The
 * constructor keeps one provider per collaborator. get() resolves them on each call and forwards
 * them to newInstance, which calls the DAO constructor. Callers that hold javax.inject providers
 * use the first create overload, which adapts them through Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivityServiceDAO_Factory implements Factory<ActivityServiceDAO> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraFhirService> curaFhirServiceProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public ActivityServiceDAO_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.curaFhirServiceProvider = curaFhirServiceProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  @Override
  public ActivityServiceDAO get() {
    // newInstance constructs a new DAO on every get() call.
    return newInstance(fhirServiceWrapperProvider.get(), fhirServiceResourceWrapperProvider.get(), curaFhirServiceProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  public static ActivityServiceDAO_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    // The argument order must match the constructor's, which is the same order newInstance and the
    // DAO constructor use.
    return new ActivityServiceDAO_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceResourceWrapperProvider), Providers.asDaggerProvider(curaFhirServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  public static ActivityServiceDAO_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new ActivityServiceDAO_Factory(fhirServiceWrapperProvider, fhirServiceResourceWrapperProvider, curaFhirServiceProvider, fhirServiceOnlineWrapperProvider);
  }

  public static ActivityServiceDAO newInstance(FhirServiceWrapper fhirServiceWrapper,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper, CuraFhirService curaFhirService,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new ActivityServiceDAO(fhirServiceWrapper, fhirServiceResourceWrapper, curaFhirService, fhirServiceOnlineWrapper);
  }
}
