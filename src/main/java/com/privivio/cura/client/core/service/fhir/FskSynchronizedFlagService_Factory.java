/*
 * Supplies FskSynchronizedFlagService objects for dependency injection by holding a provider of
 * FhirServiceWrapper and building a new service from it on each get() call, so the factory itself
 * caches nothing. The two static create overloads accept either provider type, and newInstance
 * builds the service directly from a wrapper the caller already holds.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FskSynchronizedFlagService_Factory implements Factory<FskSynchronizedFlagService> {
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    public FskSynchronizedFlagService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    }

    @Override
    public FskSynchronizedFlagService get() {
        return newInstance(fhirServiceWrapperProvider.get());
    }

    public static FskSynchronizedFlagService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
        // The javax.inject provider is adapted with Providers.asDaggerProvider, so both create
        // overloads end in the same constructor.
        return new FskSynchronizedFlagService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
    }

    public static FskSynchronizedFlagService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
        return new FskSynchronizedFlagService_Factory(fhirServiceWrapperProvider);
    }

    public static FskSynchronizedFlagService newInstance(FhirServiceWrapper fhirServiceWrapper) {
        return new FskSynchronizedFlagService(fhirServiceWrapper);
    }
}
