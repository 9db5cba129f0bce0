/*
 * Sets, on an already built DynamicObservationListViewModel, the five members it inherits from
 * OverviewViewModel, delegating each one to OverviewViewModel_MembersInjector. It injects no
 * members declared by the list view model itself. Each injectMembers call asks every provider anew
 * rather than reusing values from an earlier call.
 */
package com.privivio.cura.client.component.observations.listview;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.OverviewViewModel_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DynamicObservationListViewModel_MembersInjector
        implements MembersInjector<DynamicObservationListViewModel> {
    /**
     * Providers for the inherited fields only; the constructor arguments are not handled here.
     */
    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<CuraLogger> curaLoggerProvider;

    private final Provider<ViewModelStorage> viewModelStorageProvider;

    /**
     * Only stores the providers; nothing is resolved until injectMembers runs.
     */
    public DynamicObservationListViewModel_MembersInjector(
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<CuraLogger> curaLoggerProvider,
            Provider<ViewModelStorage> viewModelStorageProvider) {
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.curaLoggerProvider = curaLoggerProvider;
        this.viewModelStorageProvider = viewModelStorageProvider;
    }

    /**
     * Overload for Dagger providers, which are stored as given.
     */
    public static MembersInjector<DynamicObservationListViewModel> create(
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<CuraLogger> curaLoggerProvider,
            Provider<ViewModelStorage> viewModelStorageProvider) {
        return new DynamicObservationListViewModel_MembersInjector(
                asyncExecutorProvider,
                dialogServiceProvider,
                resourceManagerProvider,
                curaLoggerProvider,
                viewModelStorageProvider);
    }

    /**
     * Overload for javax.inject providers, each wrapped with Providers.asDaggerProvider.
     */
    public static MembersInjector<DynamicObservationListViewModel> create(
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider,
            javax.inject.Provider<CuraLogger> curaLoggerProvider,
            javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
        return new DynamicObservationListViewModel_MembersInjector(
                Providers.asDaggerProvider(asyncExecutorProvider),
                Providers.asDaggerProvider(dialogServiceProvider),
                Providers.asDaggerProvider(resourceManagerProvider),
                Providers.asDaggerProvider(curaLoggerProvider),
                Providers.asDaggerProvider(viewModelStorageProvider));
    }

    /**
     * Precondition: the instance already exists, so its constructor has run. This sets the same
     * fields, in the same order, that the factory's get() sets after newInstance.
     */
    @Override
    public void injectMembers(DynamicObservationListViewModel instance) {
        OverviewViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
        OverviewViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
        OverviewViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
        OverviewViewModel_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
        OverviewViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    }
}
