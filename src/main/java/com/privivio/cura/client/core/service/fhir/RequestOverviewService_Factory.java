/*
 * Dagger factory that builds RequestOverviewService from five providers. It stores the providers,
 * and each get call pulls one value from every provider and passes them to newInstance.
 * newInstance calls the injected constructor in the same argument order. The two static create
 * overloads accept either javax.inject providers, wrapped with Providers.asDaggerProvider, or
 * Dagger's own Provider type.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestOverviewService_Factory implements Factory<RequestOverviewService> {

    /**
     * The providers are kept unresolved, so no dependency is fetched until get is called.
     */
    private final Provider<RequestOfflineService> requestOfflineServiceProvider;
    private final Provider<UserContext> userContextProvider;
    private final Provider<PractitionerService> practitionerServiceProvider;
    private final Provider<OrganizationService> organizationServiceProvider;
    private final Provider<ResourceManager> resourceManagerProvider;

    /**
     * Stores the providers as given; create is the usual way in, and it picks this constructor
     * after any wrapping.
     */
    public RequestOverviewService_Factory(Provider<RequestOfflineService> requestOfflineServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<OrganizationService> organizationServiceProvider, Provider<ResourceManager> resourceManagerProvider) {
        this.requestOfflineServiceProvider = requestOfflineServiceProvider;
        this.userContextProvider = userContextProvider;
        this.practitionerServiceProvider = practitionerServiceProvider;
        this.organizationServiceProvider = organizationServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
    }

    /**
     * Every call builds a new RequestOverviewService and asks each provider again; whether the
     * dependencies themselves are shared depends on how those providers are scoped.
     */
    @Override
    public RequestOverviewService get() {
        return newInstance(requestOfflineServiceProvider.get(), userContextProvider.get(), practitionerServiceProvider.get(), organizationServiceProvider.get(), resourceManagerProvider.get());
    }

    /**
     * Wraps each javax.inject provider with Providers.asDaggerProvider so the fields can hold
     * Dagger's Provider type.
     */
    public static RequestOverviewService_Factory create(javax.inject.Provider<RequestOfflineService> requestOfflineServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<PractitionerService> practitionerServiceProvider, javax.inject.Provider<OrganizationService> organizationServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider) {
        return new RequestOverviewService_Factory(Providers.asDaggerProvider(requestOfflineServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
    }

    /**
     * Used when the caller already has Dagger providers; they are stored without wrapping, and the
     * argument types decide which overload applies.
     */
    public static RequestOverviewService_Factory create(Provider<RequestOfflineService> requestOfflineServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<OrganizationService> organizationServiceProvider, Provider<ResourceManager> resourceManagerProvider) {
        return new RequestOverviewService_Factory(requestOfflineServiceProvider, userContextProvider, practitionerServiceProvider, organizationServiceProvider, resourceManagerProvider);
    }

    /**
     * Lets code that already holds the five dependencies build the service without providers. The
     * arguments are forwarded positionally, so a change to the RequestOverviewService constructor
     * must be mirrored here and in the fields, the constructor, get and both create methods.
     */
    public static RequestOverviewService newInstance(RequestOfflineService requestOfflineService, UserContext userContext, PractitionerService practitionerService, OrganizationService organizationService, ResourceManager resourceManager) {
        return new RequestOverviewService(requestOfflineService, userContext, practitionerService, organizationService, resourceManager);
    }
}
