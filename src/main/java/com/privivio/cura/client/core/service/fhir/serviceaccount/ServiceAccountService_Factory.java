/*
 * Dagger factory that builds ServiceAccountService from providers for the FHIR wrapper and the
 * value-set service. Each get() asks both providers for their current values and constructs a new
 * service, keeping no instance of its own. The two create overloads accept either javax.inject or
 * Dagger providers and adapt the former.
 */
package com.privivio.cura.client.core.service.fhir.serviceaccount;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceAccountService_Factory implements Factory<ServiceAccountService> {
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    public ServiceAccountService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<ValueSetService> valueSetServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
    }

    // Every call builds a fresh service, so any sharing of instances is left to the component that
    // holds this factory.
    @Override
    public ServiceAccountService get() {
        return newInstance(fhirServiceWrapperProvider.get(), valueSetServiceProvider.get());
    }

    public static ServiceAccountService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
        // Wraps each javax.inject provider as a Dagger provider so that both overloads store the
        // same field types.
        return new ServiceAccountService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider));
    }

    public static ServiceAccountService_Factory create(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<ValueSetService> valueSetServiceProvider) {
        return new ServiceAccountService_Factory(fhirServiceWrapperProvider, valueSetServiceProvider);
    }

    // Builds the service straight from dependencies already in hand, without going through
    // providers.
    public static ServiceAccountService newInstance(FhirServiceWrapper fhirServiceWrapper,
            ValueSetService valueSetService) {
        return new ServiceAccountService(fhirServiceWrapper, valueSetService);
    }
}
