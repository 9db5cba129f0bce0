/*
 * Dagger factory that builds NegativeConsentAgainstUserService from providers for its
 * FhirServiceWrapper and TimestampService dependencies. get resolves both providers and passes
 * their values to newInstance. The two create overloads differ only in the provider type they
 * accept.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NegativeConsentAgainstUserService_Factory
        implements Factory<NegativeConsentAgainstUserService> {
    /**
     * Providers are kept rather than their values, so the dependencies are looked up each time get
     * is called.
     */
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<TimestampService> timestampServiceProvider;

    public NegativeConsentAgainstUserService_Factory(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TimestampService> timestampServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.timestampServiceProvider = timestampServiceProvider;
    }

    @Override
    public NegativeConsentAgainstUserService get() {
        // Each call builds a new service instance; this factory caches nothing.
        return newInstance(fhirServiceWrapperProvider.get(), timestampServiceProvider.get());
    }

    public static NegativeConsentAgainstUserService_Factory create(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TimestampService> timestampServiceProvider) {
        return new NegativeConsentAgainstUserService_Factory(fhirServiceWrapperProvider,
                timestampServiceProvider);
    }

    public static NegativeConsentAgainstUserService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            javax.inject.Provider<TimestampService> timestampServiceProvider) {
        // javax.inject providers are wrapped as Dagger providers so both overloads reach the same
        // constructor.
        return new NegativeConsentAgainstUserService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider));
    }

    public static NegativeConsentAgainstUserService newInstance(
            FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {
        // Direct construction path, also used by get.
        return new NegativeConsentAgainstUserService(fhirServiceWrapper, timestampService);
    }
}
