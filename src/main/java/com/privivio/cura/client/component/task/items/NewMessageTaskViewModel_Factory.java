/*
 * Builds NewMessageTaskViewModel instances for Dagger from thirteen providers, one for each
 * constructor dependency of the view model. The static create overloads accept the providers,
 * adapting them if needed, and return a factory that holds them. Each later get() call asks every
 * provider for a value and passes the results to newInstance, which calls the view model
 * constructor. Nothing is cached here, so every get() builds a new view model; whether the
 * dependencies inside it are shared depends on what the providers return.
 */
package com.privivio.cura.client.component.task.items;

import com.privivio.cura.client.component.task.items.models.NewMessageTaskModel;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class NewMessageTaskViewModel_Factory implements Factory<NewMessageTaskViewModel> {
    /**
     * Providers are stored instead of resolved values, so dependencies are looked up only when
     * get() runs, not when the factory is built; each field feeds exactly one constructor argument
     * of the view model.
     */
    private final Provider<NavigationService> navigationServiceProvider;
    private final Provider<CitizenContext> citizenContextProvider;
    private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;
    private final Provider<ResourceManager> resourceManagerProvider;
    private final Provider<TaskService> taskServiceProvider;
    private final Provider<UserContext> userContextProvider;
    private final Provider<CuraBus> curaBusProvider;
    private final Provider<DialogService> dialogServiceProvider;
    private final Provider<AsyncExecutor> asyncExecutorProvider;
    private final Provider<NewMessageTaskModel> taskModelProvider;
    private final Provider<OrganizationService> organizationServiceProvider;
    private final Provider<CitizenService> citizenServiceProvider;
    private final Provider<UserRoleService> userRoleServiceProvider;

    /**
     * Stores the providers without calling them, so building the factory triggers no dependency
     * lookups. No parameter is checked for null here, so a null provider only fails with a
     * NullPointerException at the first get().
     */
    public NewMessageTaskViewModel_Factory(Provider<NavigationService> navigationServiceProvider,
            Provider<CitizenContext> citizenContextProvider,
            Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
            Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
            Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
            Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<NewMessageTaskModel> taskModelProvider, Provider<OrganizationService> organizationServiceProvider,
            Provider<CitizenService> citizenServiceProvider, Provider<UserRoleService> userRoleServiceProvider) {
        this.navigationServiceProvider = navigationServiceProvider;
        this.citizenContextProvider = citizenContextProvider;
        this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.taskServiceProvider = taskServiceProvider;
        this.userContextProvider = userContextProvider;
        this.curaBusProvider = curaBusProvider;
        this.dialogServiceProvider = dialogServiceProvider;
        this.asyncExecutorProvider = asyncExecutorProvider;
        this.taskModelProvider = taskModelProvider;
        this.organizationServiceProvider = organizationServiceProvider;
        this.citizenServiceProvider = citizenServiceProvider;
        this.userRoleServiceProvider = userRoleServiceProvider;
    }

    @Override
    public NewMessageTaskViewModel get() {
        // Resolves all thirteen providers in constructor-parameter order and hands the values to
        // newInstance. If any provider throws, no view model is built and the exception reaches
        // the caller.
        return newInstance(navigationServiceProvider.get(), citizenContextProvider.get(),
                citizenSwitcherServiceProvider.get(), resourceManagerProvider.get(), taskServiceProvider.get(),
                userContextProvider.get(), curaBusProvider.get(), dialogServiceProvider.get(),
                asyncExecutorProvider.get(), taskModelProvider.get(), organizationServiceProvider.get(),
                citizenServiceProvider.get(), userRoleServiceProvider.get());
    }

    /**
     * Overload for plain javax.inject providers. Each one is adapted with
     * Providers.asDaggerProvider before it reaches the constructor, so the stored fields have the
     * dagger Provider type that get() calls.
     */
    public static NewMessageTaskViewModel_Factory create(javax.inject.Provider<NavigationService> navigationServiceProvider, javax.inject.Provider<CitizenContext> citizenContextProvider, javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider, javax.inject.Provider<ResourceManager> resourceManagerProvider, javax.inject.Provider<TaskService> taskServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<CuraBus> curaBusProvider, javax.inject.Provider<DialogService> dialogServiceProvider, javax.inject.Provider<AsyncExecutor> asyncExecutorProvider, javax.inject.Provider<NewMessageTaskModel> taskModelProvider, javax.inject.Provider<OrganizationService> organizationServiceProvider, javax.inject.Provider<CitizenService> citizenServiceProvider, javax.inject.Provider<UserRoleService> userRoleServiceProvider) {
        return new NewMessageTaskViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(taskModelProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userRoleServiceProvider));
    }

    /**
     * Overload for providers that already have the dagger Provider type. They are passed to the
     * constructor unchanged, in the same order as the constructor parameters.
     */
    public static NewMessageTaskViewModel_Factory create(Provider<NavigationService> navigationServiceProvider,
            Provider<CitizenContext> citizenContextProvider,
            Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
            Provider<ResourceManager> resourceManagerProvider, Provider<TaskService> taskServiceProvider,
            Provider<UserContext> userContextProvider, Provider<CuraBus> curaBusProvider,
            Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
            Provider<NewMessageTaskModel> taskModelProvider, Provider<OrganizationService> organizationServiceProvider,
            Provider<CitizenService> citizenServiceProvider, Provider<UserRoleService> userRoleServiceProvider) {
        return new NewMessageTaskViewModel_Factory(navigationServiceProvider, citizenContextProvider,
                citizenSwitcherServiceProvider, resourceManagerProvider, taskServiceProvider, userContextProvider,
                curaBusProvider, dialogServiceProvider, asyncExecutorProvider, taskModelProvider,
                organizationServiceProvider, citizenServiceProvider, userRoleServiceProvider);
    }

    /**
     * Builds the view model directly from dependencies that are already resolved, bypassing the
     * providers. get() delegates here, so both paths construct the view model the same way.
     */
    public static NewMessageTaskViewModel newInstance(NavigationService navigationService,
            CitizenContext citizenContext, CitizenSwitcherService citizenSwitcherService,
            ResourceManager resourceManager, TaskService taskService, UserContext userContext, CuraBus curaBus,
            DialogService dialogService, AsyncExecutor asyncExecutor, NewMessageTaskModel taskModel,
            OrganizationService organizationService, CitizenService citizenService,
            UserRoleService userRoleService) {
        // The argument order must follow the NewMessageTaskViewModel constructor signature. Adding
        // or removing a dependency means changing the fields, the constructor, both create
        // overloads, get() and this method together.
        return new NewMessageTaskViewModel(navigationService, citizenContext, citizenSwitcherService, resourceManager, taskService, userContext, curaBus, dialogService, asyncExecutor, taskModel, organizationService, citizenService, userRoleService);
    }
}
