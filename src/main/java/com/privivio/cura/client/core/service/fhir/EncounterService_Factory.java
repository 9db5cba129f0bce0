/*
 * Supplies EncounterService instances to Dagger. It keeps one provider for each of the three
 * constructor dependencies and, on every get, resolves all three and hands them to the constructor
 * through newInstance. The two create overloads differ only in whether the providers arrive as
 * javax.inject or Dagger types.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EncounterService_Factory implements Factory<EncounterService> {
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    public EncounterService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
                                    Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                    Provider<ValueSetService> valueSetServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
    }

    @Override
    public EncounterService get() {
        // Providers are resolved in constructor order on each call, so a new EncounterService is
        // built every time. Whether its wrappers and value set service are shared follows the
        // scopes of their providers.
        return newInstance(fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), valueSetServiceProvider.get());
    }

    public static EncounterService_Factory create(javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
                                                  javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                                  javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
        // Wraps each javax.inject provider with Providers.asDaggerProvider before storing it, so
        // the fields always hold Dagger providers.
        return new EncounterService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider));
    }

    public static EncounterService_Factory create(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
                                                  Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                                  Provider<ValueSetService> valueSetServiceProvider) {
        return new EncounterService_Factory(fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, valueSetServiceProvider);
    }

    /**
     * Builds an EncounterService from already resolved dependencies; get uses it, and it needs no
     * providers.
     */
    public static EncounterService newInstance(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, ValueSetService valueSetService) {
        return new EncounterService(fhirServiceWrapper, fhirServiceOnlineWrapper, valueSetService);
    }
}
