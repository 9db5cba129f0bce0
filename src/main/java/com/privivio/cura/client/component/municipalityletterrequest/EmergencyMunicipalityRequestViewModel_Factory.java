/*
 * Builds EmergencyMunicipalityRequestViewModel instances for dependency injection, using the
 * Dagger Factory contract. Each call to get() first constructs a view model from fourteen
 * constructor dependencies through newInstance. It then sets nine further members through
 * DialogViewModel2_MembersInjector. Every dependency is pulled from its own provider at the moment
 * get() runs, so whether instances are shared between view models depends on how each provider is
 * scoped. Two static create overloads accept either javax.inject or dagger.internal providers and
 * funnel into the one constructor.
 */
package com.privivio.cura.client.component.municipalityletterrequest;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.EmergencyMunicipalityLetterRequestService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.communication.CommunicationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EmergencyMunicipalityRequestViewModel_Factory implements Factory<EmergencyMunicipalityRequestViewModel> {
    /**
     * The first fourteen providers supply constructor arguments, in exactly the order the view
     * model's constructor expects them.
     */
    private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

    private final Provider<EmergencyMunicipalityLetterRequestService> municipalityLetterRequestServiceProvider;

    private final Provider<UserContext> userContextProvider;

    private final Provider<ExternalOrganizationService> externalOrganizationServiceProvider;

    private final Provider<CuraBus> curaBusProvider;

    private final Provider<CommunicationService> communicationServiceProvider;

    private final Provider<RelatedPersonsService> relatedPersonsServiceProvider;

    private final Provider<CitizenService> citizenServiceProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<CitizenContext> citizenContextProvider;

    private final Provider<NavigationService> navigationServiceProvider;

    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<ValueSetService> valueSetServiceProvider;

    /**
     * Providers with the members prefix feed only the injector calls that run after construction,
     * not the constructor.
     */
    private final Provider<AsyncExecutor> membersAsyncExecutorProvider;

    private final Provider<DialogService> membersDialogServiceProvider;

    private final Provider<NavigationService> membersNavigationServiceProvider;

    private final Provider<ResourceManager> membersResourceManagerProvider;

    private final Provider<TimestampService> membersTimestampServiceProvider;

    private final Provider<ViewModelStorage> membersViewModelStorageProvider;

    private final Provider<CuraLogger> membersCuraLoggerProvider;

    /**
     * This provider has the same type as fhirServiceWrapperProvider but is held separately. The
     * constructor argument and the injected member each come from their own provider, so they are
     * the same object only if both providers return the same instance.
     */
    private final Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider;

    /**
     * Has no members prefix but is used only for member injection, through injectMergeService in
     * get().
     */
    private final Provider<CuraMergeService> mergeServiceProvider;

    /**
     * Only stores the providers; nothing is resolved until get() is called. Several parameters
     * share a type (two AsyncExecutor, DialogService, NavigationService, ResourceManager and
     * FhirServiceWrapper providers), so swapping two of them still compiles but wires the wrong
     * provider to a role. The order here must match both create overloads.
     */
    public EmergencyMunicipalityRequestViewModel_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
                                                         Provider<EmergencyMunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
                                                         Provider<UserContext> userContextProvider,
                                                         Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
                                                         Provider<CuraBus> curaBusProvider,
                                                         Provider<CommunicationService> communicationServiceProvider,
                                                         Provider<RelatedPersonsService> relatedPersonsServiceProvider,
                                                         Provider<CitizenService> citizenServiceProvider,
                                                         Provider<ResourceManager> resourceManagerProvider,
                                                         Provider<CitizenContext> citizenContextProvider,
                                                         Provider<NavigationService> navigationServiceProvider,
                                                         Provider<DialogService> dialogServiceProvider,
                                                         Provider<AsyncExecutor> asyncExecutorProvider,
                                                         Provider<ValueSetService> valueSetServiceProvider,
                                                         Provider<AsyncExecutor> membersAsyncExecutorProvider,
                                                         Provider<DialogService> membersDialogServiceProvider,
                                                         Provider<NavigationService> membersNavigationServiceProvider,
                                                         Provider<ResourceManager> membersResourceManagerProvider,
                                                         Provider<TimestampService> membersTimestampServiceProvider,
                                                         Provider<ViewModelStorage> membersViewModelStorageProvider,
                                                         Provider<CuraLogger> membersCuraLoggerProvider,
                                                         Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
                                                         Provider<CuraMergeService> mergeServiceProvider) {
        this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
        this.municipalityLetterRequestServiceProvider = municipalityLetterRequestServiceProvider;
        this.userContextProvider = userContextProvider;
        this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
        this.curaBusProvider = curaBusProvider;
        this.communicationServiceProvider = communicationServiceProvider;
        this.relatedPersonsServiceProvider = relatedPersonsServiceProvider;
        this.citizenServiceProvider = citizenServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.citizenContextProvider = citizenContextProvider;
        this.navigationServiceProvider = navigationServiceProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.valueSetServiceProvider = valueSetServiceProvider;
        this.membersAsyncExecutorProvider = membersAsyncExecutorProvider;
        this.membersDialogServiceProvider = membersDialogServiceProvider;
        this.membersNavigationServiceProvider = membersNavigationServiceProvider;
        this.membersResourceManagerProvider = membersResourceManagerProvider;
        this.membersTimestampServiceProvider = membersTimestampServiceProvider;
        this.membersViewModelStorageProvider = membersViewModelStorageProvider;
        this.membersCuraLoggerProvider = membersCuraLoggerProvider;
        this.membersFhirServiceWrapperProvider = membersFhirServiceWrapperProvider;
        this.mergeServiceProvider = mergeServiceProvider;
    }

    @Override
    public EmergencyMunicipalityRequestViewModel get() {
        // Every call builds a new view model and calls get() on all twenty-three providers once
        // each. The instances are passed by position, so for example the thirteenth argument is
        // the constructor's AsyncExecutor and the fifteenth provider's executor is injected
        // separately below.
        EmergencyMunicipalityRequestViewModel instance = newInstance(
                fhirServiceWrapperProvider.get(),
                municipalityLetterRequestServiceProvider.get(),
                userContextProvider.get(),
                externalOrganizationServiceProvider.get(),
                curaBusProvider.get(),
                communicationServiceProvider.get(),
                relatedPersonsServiceProvider.get(),
                citizenServiceProvider.get(),
                resourceManagerProvider.get(),
                citizenContextProvider.get(),
                navigationServiceProvider.get(),
                dialogServiceProvider.get(),
                asyncExecutorProvider.get(),
                valueSetServiceProvider.get());
        // Injection runs only after the constructor returns. Members set here are therefore still
        // unset while the constructor runs, and the constructor cannot rely on them; they are
        // available once get() returns.
        DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, membersAsyncExecutorProvider.get());
        DialogViewModel2_MembersInjector.injectDialogService(instance, membersDialogServiceProvider.get());
        DialogViewModel2_MembersInjector.injectNavigationService(instance, membersNavigationServiceProvider.get());
        DialogViewModel2_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
        // The timestamp service, storage, logger and merge service reach the view model only
        // through these member injections and have no constructor counterpart.
        DialogViewModel2_MembersInjector.injectTimestampService(instance, membersTimestampServiceProvider.get());
        DialogViewModel2_MembersInjector.injectViewModelStorage(instance, membersViewModelStorageProvider.get());
        DialogViewModel2_MembersInjector.injectCuraLogger(instance, membersCuraLoggerProvider.get());
        DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, membersFhirServiceWrapperProvider.get());
        // The last injection is the merge service. After this line, all nine members are set and
        // the instance is fully wired for the caller.
        DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
        return instance;
    }

    /**
     * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
     * the constructor can take a single provider type. The argument order matches the
     * constructor's.
     */
    public static EmergencyMunicipalityRequestViewModel_Factory create(
            javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            javax.inject.Provider<EmergencyMunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
            javax.inject.Provider<UserContext> userContextProvider,
            javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
            javax.inject.Provider<CuraBus> curaBusProvider,
            javax.inject.Provider<CommunicationService> communicationServiceProvider,
            javax.inject.Provider<RelatedPersonsService> relatedPersonsServiceProvider,
            javax.inject.Provider<CitizenService> citizenServiceProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider,
            javax.inject.Provider<CitizenContext> citizenContextProvider,
            javax.inject.Provider<NavigationService> navigationServiceProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<ValueSetService> valueSetServiceProvider,
            javax.inject.Provider<AsyncExecutor> membersAsyncExecutorProvider,
            javax.inject.Provider<DialogService> membersDialogServiceProvider,
            javax.inject.Provider<NavigationService> membersNavigationServiceProvider,
            javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
            javax.inject.Provider<TimestampService> membersTimestampServiceProvider,
            javax.inject.Provider<ViewModelStorage> membersViewModelStorageProvider,
            javax.inject.Provider<CuraLogger> membersCuraLoggerProvider,
            javax.inject.Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
            javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
        return new EmergencyMunicipalityRequestViewModel_Factory(
                Providers.asDaggerProvider(fhirServiceWrapperProvider),
                Providers.asDaggerProvider(municipalityLetterRequestServiceProvider),
                Providers.asDaggerProvider(userContextProvider),
                Providers.asDaggerProvider(externalOrganizationServiceProvider),
                Providers.asDaggerProvider(curaBusProvider),
                Providers.asDaggerProvider(communicationServiceProvider),
                Providers.asDaggerProvider(relatedPersonsServiceProvider),
                Providers.asDaggerProvider(citizenServiceProvider),
                Providers.asDaggerProvider(resourceManagerProvider),
                Providers.asDaggerProvider(citizenContextProvider),
                Providers.asDaggerProvider(navigationServiceProvider),
                Providers.asDaggerProvider(dialogServiceProvider),
                Providers.asDaggerProvider(asyncExecutorProvider),
                Providers.asDaggerProvider(valueSetServiceProvider),
                Providers.asDaggerProvider(membersAsyncExecutorProvider),
                Providers.asDaggerProvider(membersDialogServiceProvider),
                Providers.asDaggerProvider(membersNavigationServiceProvider),
                Providers.asDaggerProvider(membersResourceManagerProvider),
                Providers.asDaggerProvider(membersTimestampServiceProvider),
                Providers.asDaggerProvider(membersViewModelStorageProvider),
                Providers.asDaggerProvider(membersCuraLoggerProvider),
                Providers.asDaggerProvider(membersFhirServiceWrapperProvider),
                Providers.asDaggerProvider(mergeServiceProvider));
    }

    /**
     * Overload for providers that are already of the dagger.internal type; they are passed
     * straight to the constructor without wrapping, in the same order.
     */
    public static EmergencyMunicipalityRequestViewModel_Factory create(
            Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
            Provider<EmergencyMunicipalityLetterRequestService> municipalityLetterRequestServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
            Provider<CuraBus> curaBusProvider,
            Provider<CommunicationService> communicationServiceProvider,
            Provider<RelatedPersonsService> relatedPersonsServiceProvider,
            Provider<CitizenService> citizenServiceProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<CitizenContext> citizenContextProvider,
            Provider<NavigationService> navigationServiceProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<ValueSetService> valueSetServiceProvider,
            Provider<AsyncExecutor> membersAsyncExecutorProvider,
            Provider<DialogService> membersDialogServiceProvider,
            Provider<NavigationService> membersNavigationServiceProvider,
            Provider<ResourceManager> membersResourceManagerProvider,
            Provider<TimestampService> membersTimestampServiceProvider,
            Provider<ViewModelStorage> membersViewModelStorageProvider,
            Provider<CuraLogger> membersCuraLoggerProvider,
            Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
            Provider<CuraMergeService> mergeServiceProvider) {
        return new EmergencyMunicipalityRequestViewModel_Factory(
                fhirServiceWrapperProvider, municipalityLetterRequestServiceProvider, userContextProvider, externalOrganizationServiceProvider, curaBusProvider, communicationServiceProvider, relatedPersonsServiceProvider, citizenServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, asyncExecutorProvider, valueSetServiceProvider, membersAsyncExecutorProvider, membersDialogServiceProvider, membersNavigationServiceProvider, membersResourceManagerProvider, membersTimestampServiceProvider, membersViewModelStorageProvider, membersCuraLoggerProvider, membersFhirServiceWrapperProvider, mergeServiceProvider);
    }

    /**
     * Calls only the constructor and performs none of the nine member injections. Callers that use
     * it directly get a view model whose injected members are not set unless they set them
     * themselves; get() is the path that does both steps.
     */
    public static EmergencyMunicipalityRequestViewModel newInstance(FhirServiceWrapper fhirServiceWrapper,
                                                                    EmergencyMunicipalityLetterRequestService municipalityLetterRequestService,
                                                                    UserContext userContext,
                                                                    ExternalOrganizationService externalOrganizationService,
                                                                    CuraBus curaBus,
                                                                    CommunicationService communicationService,
                                                                    RelatedPersonsService relatedPersonsService,
                                                                    CitizenService citizenService,
                                                                    ResourceManager resourceManager,
                                                                    CitizenContext citizenContext,
                                                                    NavigationService navigationService,
                                                                    DialogService dialogService,
                                                                    AsyncExecutor asyncExecutor,
                                                                    ValueSetService valueSetService) {
        // Arguments are forwarded positionally. With several parameters of distinct types but
        // similar roles, a changed constructor signature has to be mirrored here, in get() and in
        // both create overloads.
        return new EmergencyMunicipalityRequestViewModel(fhirServiceWrapper, municipalityLetterRequestService, userContext, externalOrganizationService, curaBus, communicationService, relatedPersonsService, citizenService, resourceManager, citizenContext, navigationService, dialogService, asyncExecutor, valueSetService);
    }
}
