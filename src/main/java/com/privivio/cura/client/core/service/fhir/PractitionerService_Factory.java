/*
 * Builds PractitionerService instances for Dagger. It holds one provider for each of the three
 * constructor dependencies, and each get() pulls a value from all three providers and passes them
 * to the constructor. The static create overloads build a factory from either javax.inject or
 * Dagger providers, and newInstance calls the constructor directly.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PractitionerService_Factory implements Factory<PractitionerService> {
   private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

   private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

   private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

   public PractitionerService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
      this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
      this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
      this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
   }

   @Override
   public PractitionerService get() {
      // Every call fetches fresh values from all three providers and constructs a new service.
      // Whether the service is a singleton is decided by whatever component wraps this factory.
      return newInstance(this.fhirServiceWrapperProvider.get(), this.fhirServiceOfflineWrapperProvider.get(), this.fhirServiceOnlineWrapperProvider.get());
   }

   /**
    * Adapts standard javax.inject providers to Dagger providers before storing them.
    */
   public static PractitionerService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
      return new PractitionerService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider));
   }

   public static PractitionerService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
      return new PractitionerService_Factory(fhirServiceWrapperProvider, fhirServiceOfflineWrapperProvider, fhirServiceOnlineWrapperProvider);
   }

   public static PractitionerService newInstance(FhirServiceWrapper fhirServiceWrapper, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
      return new PractitionerService(fhirServiceWrapper, fhirServiceOfflineWrapper, fhirServiceOnlineWrapper);
   }
}
