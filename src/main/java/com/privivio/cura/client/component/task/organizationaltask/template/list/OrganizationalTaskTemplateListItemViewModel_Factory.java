/*
 * Dependency-injection factory that builds item view models from five service providers. Each
 * get() asks every provider for an instance and passes them to the injected constructor, so each
 * call yields a new view model. Two static create overloads accept either javax.inject or Dagger
 * providers, and newInstance builds one directly from ready services.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory, so injection sites needing an item view model can call get() for
 * each row.
 */
public final class OrganizationalTaskTemplateListItemViewModel_Factory implements Factory<OrganizationalTaskTemplateListItemViewModel> {
  /**
   * Providers are kept instead of instances, so each service is resolved anew on every get().
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  /**
   * The constructor only stores the five providers in constructor order; it resolves none of them.
   */
  public OrganizationalTaskTemplateListItemViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public OrganizationalTaskTemplateListItemViewModel get() {
    // A new view model is returned on every call; whether the services are shared depends on the
    // providers' own scopes.
    return newInstance(navigationServiceProvider.get(), taskServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it.
   */
  public static OrganizationalTaskTemplateListItemViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new OrganizationalTaskTemplateListItemViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored without wrapping.
   */
  public static OrganizationalTaskTemplateListItemViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new OrganizationalTaskTemplateListItemViewModel_Factory(navigationServiceProvider, taskServiceProvider, asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider);
  }

  /**
   * Builds the view model from already resolved services, bypassing the providers.
   */
  public static OrganizationalTaskTemplateListItemViewModel newInstance(NavigationService navigationService,
      TaskService taskService, AsyncExecutor asyncExecutor, DialogService dialogService,
      ResourceManager resourceManager) {
    return new OrganizationalTaskTemplateListItemViewModel(navigationService, taskService, asyncExecutor, dialogService, resourceManager);
  }
}
