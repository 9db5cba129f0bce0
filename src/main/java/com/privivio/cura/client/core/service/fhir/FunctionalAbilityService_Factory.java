/*
 * Supplies FunctionalAbilityService objects for dependency injection from four stored providers:
 * the FHIR service wrapper, its online variant, the history service and the practitioner service.
 * Each get() call asks every provider for a value and hands the four results to newInstance, which
 * calls the service constructor, so each call yields a new service. The providers are only stored
 * at construction and are first asked for values inside get().
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.service.fhir.history.HistoryService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FunctionalAbilityService_Factory implements Factory<FunctionalAbilityService> {
    private final Provider<FhirServiceWrapper> fhirServiceProvider;

    private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private final Provider<HistoryService> historyServiceProvider;

    private final Provider<PractitionerService> practitionerServiceProvider;

    public FunctionalAbilityService_Factory(Provider<FhirServiceWrapper> fhirServiceProvider,
                                            Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<HistoryService> historyServiceProvider, Provider<PractitionerService> practitionerServiceProvider) {
        this.fhirServiceProvider = fhirServiceProvider;
        this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
        this.historyServiceProvider = historyServiceProvider;
        this.practitionerServiceProvider = practitionerServiceProvider;
    }

    @Override
    public FunctionalAbilityService get() {
        // Providers are resolved in constructor parameter order, and the built service is not
        // kept, so two get() calls return two distinct objects.
        return newInstance(fhirServiceProvider.get(), fhirServiceOnlineWrapperProvider.get(), historyServiceProvider.get(), practitionerServiceProvider.get());
    }

    /**
     * Adapts each javax.inject provider with Providers.asDaggerProvider, then builds the factory
     * exactly as the other create overload does.
     */
    public static FunctionalAbilityService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceProvider,
            javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<HistoryService> historyServiceProvider, javax.inject.Provider<PractitionerService> practitionerServiceProvider) {
        return new FunctionalAbilityService_Factory(Providers.asDaggerProvider(fhirServiceProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(historyServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider));
    }

    public static FunctionalAbilityService_Factory create(Provider<FhirServiceWrapper> fhirServiceProvider,
                                                          Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<HistoryService> historyServiceProvider, Provider<PractitionerService> practitionerServiceProvider) {
        return new FunctionalAbilityService_Factory(fhirServiceProvider, fhirServiceOnlineWrapperProvider, historyServiceProvider, practitionerServiceProvider);
    }

    /**
     * Builds the service from dependencies the caller already holds, without any provider, passing
     * them to the constructor in the same order.
     */
    public static FunctionalAbilityService newInstance(FhirServiceWrapper fhirService,
                                                       FhirServiceOnlineWrapper fhirServiceOnlineWrapper, HistoryService historyService, PractitionerService practitionerService) {
        return new FunctionalAbilityService(fhirService, fhirServiceOnlineWrapper, historyService, practitionerService);
    }
}
