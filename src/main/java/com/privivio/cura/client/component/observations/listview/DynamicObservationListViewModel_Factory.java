/*
 * Creates DynamicObservationListViewModel instances for Dagger. get() builds each one through
 * newInstance with the three constructor dependencies, then sets the five fields inherited from
 * OverviewViewModel through OverviewViewModel_MembersInjector. Every call to get() asks each
 * provider again and returns a new view model. ResourceManager arrives through two separate
 * providers, one for the constructor and one for the inherited field, which may supply the same or
 * different instances. The two create overloads differ only in provider type: javax.inject
 * providers are wrapped with Providers.asDaggerProvider, while Dagger providers are stored as
 * given.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationListViewModel_Factory implements Factory<DynamicObservationListViewModel> {
    /**
     * Providers for the three constructor arguments, kept in constructor order.
     */
    private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

    private final Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    /**
     * Providers for members declared by OverviewViewModel, which are set after construction.
     */
    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<DialogService> dialogServiceProvider;

    /**
     * Second ResourceManager provider, used only for the inherited field; resourceManagerProvider
     * feeds the constructor instead.
     */
    private final Provider<ResourceManager> resourceManagerProvider2;

    private final Provider<CuraLogger> curaLoggerProvider;

    private final Provider<ViewModelStorage> viewModelStorageProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() is called.
     */
    public DynamicObservationListViewModel_Factory(
            Provider<DynamicObservationService> dynamicObservationServiceProvider,
            Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<ResourceManager> resourceManagerProvider2,
            Provider<CuraLogger> curaLoggerProvider,
            Provider<ViewModelStorage> viewModelStorageProvider) {
        this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
        this.dynamicObservationViewModelProvider = dynamicObservationViewModelProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.resourceManagerProvider2 = resourceManagerProvider2;
        this.curaLoggerProvider = curaLoggerProvider;
        this.viewModelStorageProvider = viewModelStorageProvider;
    }

    @Override
    public DynamicObservationListViewModel get() {
        // Construction must come first because member injection needs an existing instance. The
        // constructor's sorter setup therefore runs before the inherited fields are set, and it
        // must not rely on them.
        DynamicObservationListViewModel instance =
                newInstance(
                        dynamicObservationServiceProvider.get(),
                        dynamicObservationViewModelProvider.get(),
                        resourceManagerProvider.get());
        // Sets the inherited members in the same order as
        // DynamicObservationListViewModel_MembersInjector does.
        OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
        OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
        OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
        OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
        OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
        return instance;
    }

    /**
     * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider before
     * storing it.
     */
    public static DynamicObservationListViewModel_Factory create(
            javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
            javax.inject.Provider<DynamicObservationViewModelProvider>
                    dynamicObservationViewModelProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider,
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider2,
            javax.inject.Provider<CuraLogger> curaLoggerProvider,
            javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
        return new DynamicObservationListViewModel_Factory(
                Providers.asDaggerProvider(dynamicObservationServiceProvider),
                Providers.asDaggerProvider(dynamicObservationViewModelProvider),
                Providers.asDaggerProvider(resourceManagerProvider),
                Providers.asDaggerProvider(asyncExecutorProvider),
                Providers.asDaggerProvider(dialogServiceProvider),
                Providers.asDaggerProvider(resourceManagerProvider2),
                Providers.asDaggerProvider(curaLoggerProvider),
                Providers.asDaggerProvider(viewModelStorageProvider));
    }

    /**
     * Overload for providers already of Dagger's Provider type, which are passed through
     * unwrapped.
     */
    public static DynamicObservationListViewModel_Factory create(
            Provider<DynamicObservationService> dynamicObservationServiceProvider,
            Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<ResourceManager> resourceManagerProvider2,
            Provider<CuraLogger> curaLoggerProvider,
            Provider<ViewModelStorage> viewModelStorageProvider) {
        return new DynamicObservationListViewModel_Factory(
                dynamicObservationServiceProvider,
                dynamicObservationViewModelProvider,
                resourceManagerProvider,
                asyncExecutorProvider,
                dialogServiceProvider,
                resourceManagerProvider2,
                curaLoggerProvider,
                viewModelStorageProvider);
    }

    /**
     * Plain constructor call with no member injection; an instance made only this way has not had
     * its inherited OverviewViewModel fields set by this factory.
     */
    public static DynamicObservationListViewModel
            newInstance(
                    DynamicObservationService dynamicObservationService,
                    DynamicObservationViewModelProvider dynamicObservationViewModelProvider,
                    ResourceManager resourceManagerProvider) {
        return new DynamicObservationListViewModel(
                dynamicObservationService,
                dynamicObservationViewModelProvider,
                resourceManagerProvider);
    }
}
