/*
 * Builds ActivitiesBrowserListViewModel instances for Dagger injection. The factory holds one
 * provider for each constructor dependency. Each call to get() takes a value from every provider
 * and passes them to newInstance, so every call creates a new view model; whether the dependencies
 * themselves are shared depends on the providers. Two create overloads build the factory: one
 * wraps javax.inject providers with Providers.asDaggerProvider, and the other takes Dagger
 * providers as they are.
 */
package com.privivio.cura.client.component.activities.activitybrowser;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.activity.ActivitiesBrowserService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ActivitiesBrowserListViewModel_Factory implements Factory<ActivitiesBrowserListViewModel> {
    /**
     * The fields mirror the view model's constructor parameters in the same order, and get()
     * passes their values in that order.
     */
    private final Provider<ActivitiesBrowserViewModel> parentViewModelProvider;

    private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

    private final Provider<ResourceManager> resourceManagerProvider;

    private final Provider<DialogService> dialogServiceProvider;

    private final Provider<UserContext> userContextProvider;

    private final Provider<AsyncExecutor> asyncExecutorProvider;

    private final Provider<CuraLogger> curaLoggerProvider;

    private final Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider;

    /**
     * Only stores the providers; nothing is fetched from them until get() is called.
     */
    public ActivitiesBrowserListViewModel_Factory(Provider<ActivitiesBrowserViewModel> parentViewModelProvider,
            Provider<LoginHierarchyService> loginHierarchyServiceProvider,
            Provider<ResourceManager> resourceManagerProvider,
            Provider<DialogService> dialogServiceProvider,
            Provider<UserContext> userContextProvider,
            Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<CuraLogger> curaLoggerProvider,
            Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
        this.parentViewModelProvider = parentViewModelProvider;
        this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.userContextProvider = userContextProvider;
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.curaLoggerProvider = curaLoggerProvider;
        this.activitiesBrowserServiceProvider = activitiesBrowserServiceProvider;
    }

    /**
     * Each provider is queried once per call, in constructor-parameter order, so a provider that
     * creates new objects gives each view model its own dependency.
     */
    @Override
    public ActivitiesBrowserListViewModel get() {
        return newInstance(parentViewModelProvider.get(), loginHierarchyServiceProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), asyncExecutorProvider.get(), curaLoggerProvider.get(), activitiesBrowserServiceProvider.get());
    }

    /**
     * Accepts plain javax.inject providers and adapts each one with Providers.asDaggerProvider
     * before storing it, so the rest of the factory works only with Dagger's Provider type.
     */
    public static ActivitiesBrowserListViewModel_Factory create(javax.inject.Provider<ActivitiesBrowserViewModel> parentViewModelProvider, 
            javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
            javax.inject.Provider<ResourceManager> resourceManagerProvider,
            javax.inject.Provider<DialogService> dialogServiceProvider,
            javax.inject.Provider<UserContext> userContextProvider,
            javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
            javax.inject.Provider<CuraLogger> curaLoggerProvider,
            javax.inject.Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
        return new ActivitiesBrowserListViewModel_Factory(Providers.asDaggerProvider(parentViewModelProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(activitiesBrowserServiceProvider));
    }

    /**
     * Accepts providers that are already Dagger providers and stores them without wrapping.
     */
    public static ActivitiesBrowserListViewModel_Factory create(Provider<ActivitiesBrowserViewModel> parentViewModelProvider, 
            Provider<LoginHierarchyService> loginHierarchyServiceProvider, 
            Provider<ResourceManager> resourceManagerProvider, 
            Provider<DialogService> dialogServiceProvider, 
            Provider<UserContext> userContextProvider, 
            Provider<AsyncExecutor> asyncExecutorProvider, 
            Provider<CuraLogger> curaLoggerProvider, 
            Provider<ActivitiesBrowserService> activitiesBrowserServiceProvider) {
        return new ActivitiesBrowserListViewModel_Factory(parentViewModelProvider, loginHierarchyServiceProvider, resourceManagerProvider, dialogServiceProvider, userContextProvider, asyncExecutorProvider, curaLoggerProvider, activitiesBrowserServiceProvider);
    }

    /**
     * Calls the injected constructor directly with ready instances, bypassing the providers; get()
     * delegates here, and callers that already hold the dependencies can use it too.
     */
    public static ActivitiesBrowserListViewModel newInstance(ActivitiesBrowserViewModel parentViewModel,
            LoginHierarchyService loginHierarchyService, 
            ResourceManager resourceManager, 
            DialogService dialogService, 
            UserContext userContext, 
            AsyncExecutor asyncExecutor, 
            CuraLogger curaLogger, 
            ActivitiesBrowserService activitiesBrowserService) {
        return new ActivitiesBrowserListViewModel(parentViewModel, loginHierarchyService, resourceManager, dialogService, userContext, asyncExecutor, curaLogger, activitiesBrowserService);
    }
}
