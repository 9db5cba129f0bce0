/*
 * Builds AidComplaintService instances for Dagger injection from three providers: FHIR wrapper,
 * online FHIR wrapper and user context. The providers are stored at construction and resolved only
 * when get is called. The static create methods accept either Dagger or javax.inject providers,
 * and newInstance builds a service directly from ready dependencies.
 */
package com.privivio.cura.client.curacore.service.fhir.aid;

import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidComplaintService_Factory implements Factory<AidComplaintService> {
  /**
   * Each provider field matches one constructor argument of AidComplaintService, in the same
   * order.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  public AidComplaintService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public AidComplaintService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), userContextProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger providers through Providers.asDaggerProvider before
   * storing them.
   */
  public static AidComplaintService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new AidComplaintService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Takes Dagger providers as they are, with no adaptation.
   */
  public static AidComplaintService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<UserContext> userContextProvider) {
    return new AidComplaintService_Factory(
        fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, userContextProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must supply the dependencies in constructor order.
   */
  public static AidComplaintService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      UserContext userContext) {
    return new AidComplaintService(fhirServiceWrapper, fhirServiceOnlineWrapper, userContext);
  }
}
