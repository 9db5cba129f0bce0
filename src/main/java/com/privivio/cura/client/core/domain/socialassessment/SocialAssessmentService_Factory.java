/*
 * Dagger factory that builds SocialAssessmentService from four injected dependencies. The
 * constructor only stores providers. Each get() call pulls a value from every provider and passes
 * them to newInstance, which calls the service constructor. The create overloads accept either
 * javax.inject providers, adapted through Providers.asDaggerProvider, or Dagger's own providers
 * directly.
 */
package com.privivio.cura.client.core.domain.socialassessment;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SocialAssessmentService_Factory
        implements Factory<SocialAssessmentService> {
    /**
     * Providers are kept rather than values, so each dependency is resolved only when get() runs.
     */
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<TimestampService> timestampServiceProvider;

    private final Provider<UserContext> userContextProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    public SocialAssessmentService_Factory(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TimestampService> timestampServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<ValueSetService> valueSetServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.timestampServiceProvider = timestampServiceProvider;
        this.userContextProvider = userContextProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
    }

    /**
     * Every call constructs a new SocialAssessmentService through newInstance. Whether the
     * dependencies are shared between calls depends on the providers passed in.
     */
    @Override
    public SocialAssessmentService get() {
        return newInstance(fhirServiceWrapperProvider.get(),
                timestampServiceProvider.get(), userContextProvider.get(),
                valueSetServiceProvider.get());
    }

    /**
     * Wraps each javax.inject provider so that the factory holds only Dagger Provider types.
     */
    public static SocialAssessmentService_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            javax.inject.Provider<TimestampService> timestampServiceProvider,
            javax.inject.Provider<UserContext> userContextProvider,
            javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
        return new SocialAssessmentService_Factory(
                Providers.asDaggerProvider(fhirServiceWrapperProvider),
                Providers.asDaggerProvider(timestampServiceProvider),
                Providers.asDaggerProvider(userContextProvider),
                Providers.asDaggerProvider(valueSetServiceProvider));
    }

    /**
     * Overload for callers that already hold Dagger providers, so no adaptation is needed.
     */
    public static SocialAssessmentService_Factory create(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<TimestampService> timestampServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<ValueSetService> valueSetServiceProvider) {
        return new SocialAssessmentService_Factory(fhirServiceWrapperProvider,
                timestampServiceProvider, userContextProvider,
                valueSetServiceProvider);
    }

    /**
     * Argument order must match the SocialAssessmentService constructor: wrapper, timestamp
     * service, user context, value-set service.
     */
    public static SocialAssessmentService newInstance(
            FhirServiceWrapper fhirServiceWrapper,
            TimestampService timestampService,
            UserContext userContext,
            ValueSetService valueSetService) {
        return new SocialAssessmentService(fhirServiceWrapper,
                timestampService, userContext, valueSetService);
    }
}
