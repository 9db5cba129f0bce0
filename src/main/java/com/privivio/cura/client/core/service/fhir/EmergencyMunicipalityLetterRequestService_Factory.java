/*
 * Builds EmergencyMunicipalityLetterRequestService instances for Dagger. The factory keeps one
 * provider for each constructor dependency. On each get call it pulls a value from both providers
 * and passes them to the constructor through newInstance.
 */
package com.privivio.cura.client.core.service.fhir;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmergencyMunicipalityLetterRequestService_Factory implements Factory<EmergencyMunicipalityLetterRequestService> {
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<TaskService> taskServiceProvider;

    public EmergencyMunicipalityLetterRequestService_Factory(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TaskService> taskServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.taskServiceProvider = taskServiceProvider;
    }

    @Override
    public EmergencyMunicipalityLetterRequestService get() {
        // Both providers are asked again on every call and the factory caches nothing, so whether
        // the wrapper and task service are shared or new depends on how those providers are
        // scoped.
        return newInstance(fhirServiceWrapperProvider.get(), taskServiceProvider.get());
    }

    public static EmergencyMunicipalityLetterRequestService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            javax.inject.Provider<TaskService> taskServiceProvider) {
        // Adapts the javax.inject providers to Dagger's own Provider type, so both create
        // overloads end in the same constructor.
        return new EmergencyMunicipalityLetterRequestService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(taskServiceProvider));
    }

    public static EmergencyMunicipalityLetterRequestService_Factory create(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TaskService> taskServiceProvider) {
        return new EmergencyMunicipalityLetterRequestService_Factory(fhirServiceWrapperProvider, taskServiceProvider);
    }

    /**
     * Builds the service directly from ready dependencies with no provider lookups. get relies on
     * it.
     */
    public static EmergencyMunicipalityLetterRequestService newInstance(
            FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
        return new EmergencyMunicipalityLetterRequestService(fhirServiceWrapper, taskService);
    }
}
