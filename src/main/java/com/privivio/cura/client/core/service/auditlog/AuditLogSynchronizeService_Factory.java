/*
 * Dagger factory that builds a new AuditLogSynchronizeService on each get() call. It pulls all
 * five dependencies from their providers at that moment and does no caching of its own. The create
 * overloads accept either javax.inject providers, which are adapted with
 * Providers.asDaggerProvider, or dagger providers, which are used as they are. newInstance builds
 * the service directly from ready dependencies and is the only place that calls the constructor.
 */
package com.privivio.cura.client.core.service.auditlog;

import com.privivio.cura.client.core.connectivity.ConnectivityService;
import com.privivio.cura.client.core.service.database.AuditLogFhirDbService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AuditLogSynchronizeService_Factory implements Factory<AuditLogSynchronizeService> {
    /**
     * Providers are kept unresolved; no dependency is fetched until get() runs.
     */
    private final Provider<ConnectivityService> connectivityServiceProvider;

    private final Provider<AuditLogFhirDbService> auditLogDbServiceProvider;

    private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

    private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

    private final Provider<UserContext> userContextProvider;

    /**
     * Only stores the providers and does not call them, so creating the factory never creates any
     * dependency.
     */
    public AuditLogSynchronizeService_Factory(Provider<ConnectivityService> connectivityServiceProvider,
                                              Provider<AuditLogFhirDbService> auditLogDbServiceProvider,
                                              Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                              Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
                                              Provider<UserContext> userContextProvider) {

        this.connectivityServiceProvider = connectivityServiceProvider;
        this.auditLogDbServiceProvider = auditLogDbServiceProvider;
        this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
        this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
        this.userContextProvider = userContextProvider;
    }

    @Override
    public AuditLogSynchronizeService get() {

        // Calls each provider once per get(), in constructor parameter order. Every result is
        // therefore a new service with its own RepeatingTaskService.
        return newInstance(
                connectivityServiceProvider.get(),
                auditLogDbServiceProvider.get(),
                fhirServiceOnlineWrapperProvider.get(),
                fhirServiceResourceWrapperProvider.get(),
                userContextProvider.get());
    }

    /**
     * Overload for javax.inject providers: each one is adapted so that all stored fields have the
     * dagger Provider type.
     */
    public static AuditLogSynchronizeService_Factory create(javax.inject.Provider<ConnectivityService> connectivityServiceProvider,
                                                    javax.inject.Provider<AuditLogFhirDbService> auditLogDbServiceProvider,
                                                    javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                                    javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
                                                    javax.inject.Provider<UserContext> userContextProvider) {

        return new AuditLogSynchronizeService_Factory(
                Providers.asDaggerProvider(connectivityServiceProvider),
                Providers.asDaggerProvider(auditLogDbServiceProvider),
                Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
                Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
                Providers.asDaggerProvider(userContextProvider));
    }

    /**
     * Overload for providers that already have the dagger type; they are passed through without
     * wrapping.
     */
    public static AuditLogSynchronizeService_Factory create(Provider<ConnectivityService> connectivityServiceProvider,
                                                    Provider<AuditLogFhirDbService> auditLogDbServiceProvider,
                                                    Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
                                                    Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
                                                    Provider<UserContext> userContextProvider) {

        return new AuditLogSynchronizeService_Factory(
                connectivityServiceProvider,
                auditLogDbServiceProvider,
                fhirServiceOnlineWrapperProvider,
                fhirServiceResourceWrapperProvider,
                userContextProvider);
    }

    /**
     * Builds the service without any providers, which suits callers that already hold the
     * dependencies; get() also goes through here.
     */
    public static AuditLogSynchronizeService newInstance(ConnectivityService connectivityService,
                                                 AuditLogFhirDbService auditLogDbService,
                                                 FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
                                                 FHIRServiceResourceWrapper fhirServiceResourceWrapper,
                                                 UserContext userContext) {

        // Arguments follow the constructor's order exactly, and the constructor itself builds the
        // repeating task.
        return new AuditLogSynchronizeService(
                connectivityService,
                auditLogDbService,
                fhirServiceOnlineWrapper,
                fhirServiceResourceWrapper,
                userContext);
    }
}
