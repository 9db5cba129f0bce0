/*
 * Builds AidEntityService instances for the dependency injector from four providers, one per
 * constructor argument. get resolves every provider on each call and passes the results to
 * newInstance, which calls the constructor, so each call yields a new service. The create overload
 * that takes javax.inject providers first adapts them with Providers.asDaggerProvider. The other
 * overload passes dagger providers straight through to the factory constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidEntityService_Factory implements Factory<AidEntityService> {
    private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
    private final Provider<CitizenService> citizenServiceProvider;
    private final Provider<ResourceManager> resourceManagerProvider;

    public AidEntityService_Factory(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<CitizenService> citizenServiceProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.citizenServiceProvider = citizenServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public AidEntityService get() {
        // Providers are resolved in constructor-argument order, and no instance is kept between
        // calls.
        return newInstance(fhirServiceOnlineWrapperProvider.get(), fhirServiceWrapperProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get());
    }

    public static AidEntityService_Factory create(javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider) {
        return new AidEntityService_Factory(Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
    }

    public static AidEntityService_Factory create(Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<CitizenService> citizenServiceProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new AidEntityService_Factory(fhirServiceOnlineWrapperProvider, fhirServiceWrapperProvider, citizenServiceProvider, resourceManagerProvider);
    }

    /**
     * Lets callers build the service directly from already-resolved dependencies without going
     * through providers.
     */
    public static AidEntityService newInstance(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService, ResourceManager resourceManager) {
        return new AidEntityService(fhirServiceOnlineWrapper, fhirServiceWrapper, citizenService, resourceManager);
    }
}
