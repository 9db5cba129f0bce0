/*
 * Creates EverydayPlanHistoryGenerator instances for Dagger. It keeps providers for the timestamp
 * service, the general assessment service and the resource manager, resolves all three on each get
 * and passes them to the constructor through newInstance. The static create overloads accept
 * either javax.inject or Dagger providers and end in the same constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EverydayPlanHistoryGenerator_Factory implements Factory<EverydayPlanHistoryGenerator> {
    private final Provider<TimestampService> timestampServiceProvider;

    private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    public EverydayPlanHistoryGenerator_Factory(Provider<TimestampService> timestampServiceProvider,
                                                Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
                                                Provider<ResourceManager> resourceManagerProvider) {
        this.timestampServiceProvider = timestampServiceProvider;
        this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    @Override
    public EverydayPlanHistoryGenerator get() {
        // No instance is cached, so every call yields a new generator. Whether its dependencies
        // are shared depends on how their providers are scoped.
        return newInstance(timestampServiceProvider.get(), generalAssessmentServiceProvider.get(), resourceManagerProvider.get());
    }

    public static EverydayPlanHistoryGenerator_Factory create(
            javax.inject.Provider<TimestampService> timestampServiceProvider,
            javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider) {
        // Each javax.inject provider is adapted with Providers.asDaggerProvider, so the fields
        // always hold Dagger providers whichever overload was used.
        return new EverydayPlanHistoryGenerator_Factory(Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(generalAssessmentServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
    }

    public static EverydayPlanHistoryGenerator_Factory create(Provider<TimestampService> timestampServiceProvider,
                                                              Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
                                                              Provider<ResourceManager> resourceManagerProvider) {
        return new EverydayPlanHistoryGenerator_Factory(timestampServiceProvider, generalAssessmentServiceProvider, resourceManagerProvider);
    }

    /**
     * Constructs the generator straight from resolved dependencies. get relies on it, and it can
     * also be called without any provider.
     */
    public static EverydayPlanHistoryGenerator newInstance(TimestampService timestampService,
                                                           GeneralAssessmentService generalAssessmentService, ResourceManager resourceManager) {
        return new EverydayPlanHistoryGenerator(timestampService, generalAssessmentService, resourceManager);
    }
}
