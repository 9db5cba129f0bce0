/*
 * Dagger factory that builds RequestService from fourteen providers. The constructor only stores
 * them. Each get call pulls one value from every provider and passes all fourteen to newInstance,
 * which forwards them positionally to the RequestService constructor. The two static create
 * overloads accept either javax.inject providers, wrapped with Providers.asDaggerProvider, or
 * Dagger's own Provider type, so callers of either kind reach the same constructor.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.CaseDeadlineTaskService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.consent.ConsentService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class RequestService_Factory implements Factory<RequestService> {

    /**
     * All fourteen providers are held unresolved and read only inside get, so constructing the
     * factory fetches no service.
     */
    private final Provider<CommunicationService> communicationServiceProvider;
    private final Provider<BaselineService> baselineServiceProvider;
    /**
     * This provider and the next supply two distinct wrapper types, FhirServiceWrapper and
     * FhirServiceOnlineWrapper, which reach separate constructor parameters.
     */
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
    private final Provider<FhirServiceOnlineWrapper> onlineWrapperProvider;
    private final Provider<TaskService> taskServiceProvider;
    private final Provider<CitizenService> citizenServiceProvider;
    private final Provider<UserContext> userContextProvider;
    private final Provider<PractitionerService> practitionerServiceProvider;
    /**
     * Its SettingServiceWrapper value is passed to the parameter named settingService.
     */
    private final Provider<SettingServiceWrapper> settingServiceProvider;
    private final Provider<CitizenCareProviderService> citizenCareProviderServiceProvider;
    private final Provider<TimestampService> timestampServiceProvider;
    private final Provider<ValueSetService> valueSetServiceProvider;
    /**
     * Holds a ConsentService provider whose value is passed to the parameter named
     * requestConsentService.
     */
    private final Provider<ConsentService> requestConsentServiceProvider;
    private final Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider;

    /**
     * Stores the fourteen providers in the order get and newInstance later use them; the field
     * order here matches the argument order there.
     */
    public RequestService_Factory(Provider<CommunicationService> communicationServiceProvider, Provider<BaselineService> baselineServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FhirServiceOnlineWrapper> onlineWrapperProvider, Provider<TaskService> taskServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<SettingServiceWrapper> settingServiceProvider, Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, Provider<TimestampService> timestampServiceProvider, Provider<ValueSetService> valueSetServiceProvider, Provider<ConsentService> requestConsentServiceProvider, Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
        this.communicationServiceProvider = communicationServiceProvider;
        this.baselineServiceProvider = baselineServiceProvider;
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.onlineWrapperProvider = onlineWrapperProvider;
        this.taskServiceProvider = taskServiceProvider;
        this.citizenServiceProvider = citizenServiceProvider;
        this.userContextProvider = userContextProvider;
        this.practitionerServiceProvider = practitionerServiceProvider;
        this.settingServiceProvider = settingServiceProvider;
        this.citizenCareProviderServiceProvider = citizenCareProviderServiceProvider;
        this.timestampServiceProvider = timestampServiceProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
        this.requestConsentServiceProvider = requestConsentServiceProvider;
        this.caseDeadlineTaskServiceProvider = caseDeadlineTaskServiceProvider;
    }

    /**
     * Every call builds a new RequestService and asks each provider again in parameter order.
     * Whether the dependencies themselves are shared between calls depends on how those providers
     * are scoped, not on this factory. A provider that throws stops construction before
     * RequestService is built.
     */
    @Override
    public RequestService get() {
        return newInstance(communicationServiceProvider.get(), baselineServiceProvider.get(), fhirServiceWrapperProvider.get(), onlineWrapperProvider.get(), taskServiceProvider.get(), citizenServiceProvider.get(), userContextProvider.get(), practitionerServiceProvider.get(), settingServiceProvider.get(), citizenCareProviderServiceProvider.get(), timestampServiceProvider.get(), valueSetServiceProvider.get(), requestConsentServiceProvider.get(), caseDeadlineTaskServiceProvider.get());
    }

    /**
     * Wraps each of the fourteen javax.inject providers with Providers.asDaggerProvider so they
     * fit the fields, then delegates to the constructor with the same ordering.
     */
    public static RequestService_Factory create(javax.inject.Provider<CommunicationService> communicationServiceProvider, javax.inject.Provider<BaselineService> baselineServiceProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<FhirServiceOnlineWrapper> onlineWrapperProvider, javax.inject.Provider<TaskService> taskServiceProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<PractitionerService> practitionerServiceProvider, javax.inject.Provider<SettingServiceWrapper> settingServiceProvider, javax.inject.Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, javax.inject.Provider<TimestampService> timestampServiceProvider, javax.inject.Provider<ValueSetService> valueSetServiceProvider, javax.inject.Provider<ConsentService> requestConsentServiceProvider, javax.inject.Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
        return new RequestService_Factory(Providers.asDaggerProvider(communicationServiceProvider), Providers.asDaggerProvider(baselineServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(onlineWrapperProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(settingServiceProvider), Providers.asDaggerProvider(citizenCareProviderServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(requestConsentServiceProvider), Providers.asDaggerProvider(caseDeadlineTaskServiceProvider));
    }

    /**
     * Used when the caller already has Dagger providers; they are stored as given, and the static
     * types of the arguments decide which of the two create overloads applies.
     */
    public static RequestService_Factory create(Provider<CommunicationService> communicationServiceProvider, Provider<BaselineService> baselineServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FhirServiceOnlineWrapper> onlineWrapperProvider, Provider<TaskService> taskServiceProvider, Provider<CitizenService> citizenServiceProvider, Provider<UserContext> userContextProvider, Provider<PractitionerService> practitionerServiceProvider, Provider<SettingServiceWrapper> settingServiceProvider, Provider<CitizenCareProviderService> citizenCareProviderServiceProvider, Provider<TimestampService> timestampServiceProvider, Provider<ValueSetService> valueSetServiceProvider, Provider<ConsentService> requestConsentServiceProvider, Provider<CaseDeadlineTaskService> caseDeadlineTaskServiceProvider) {
        return new RequestService_Factory(communicationServiceProvider, baselineServiceProvider, fhirServiceWrapperProvider, onlineWrapperProvider, taskServiceProvider, citizenServiceProvider, userContextProvider, practitionerServiceProvider, settingServiceProvider, citizenCareProviderServiceProvider, timestampServiceProvider, valueSetServiceProvider, requestConsentServiceProvider, caseDeadlineTaskServiceProvider);
    }

    /**
     * Lets code that already holds the fourteen dependencies build the service without providers.
     * The arguments are forwarded positionally to the RequestService constructor, so adding,
     * removing or reordering a parameter there must be mirrored here. It must also be mirrored in
     * the fields, the constructor, get and both create methods.
     */
    public static RequestService newInstance(CommunicationService communicationService, BaselineService baselineService, FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper onlineWrapper, TaskService taskService, CitizenService citizenService, UserContext userContext, PractitionerService practitionerService, SettingServiceWrapper settingService, CitizenCareProviderService citizenCareProviderService, TimestampService timestampService, ValueSetService valueSetService, ConsentService requestConsentService, CaseDeadlineTaskService caseDeadlineTaskService) {
        return new RequestService(communicationService, baselineService, fhirServiceWrapper, onlineWrapper, taskService, citizenService, userContext, practitionerService, settingService, citizenCareProviderService, timestampService, valueSetService, requestConsentService, caseDeadlineTaskService);
    }
}
