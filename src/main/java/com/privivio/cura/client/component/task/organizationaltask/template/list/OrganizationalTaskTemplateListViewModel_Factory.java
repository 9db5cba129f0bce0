/*
 * Builds OrganizationalTaskTemplateListViewModel instances for Dagger in two phases. get() first
 * calls the constructor through newInstance, passing the navigation service, async executor,
 * dialog service, user context, task service and the item view model provider. It then hands the
 * new instance to the DialogViewModel2 member injectors for the nine fields the base class
 * receives by injection. The two static create overloads accept either javax.inject or Dagger
 * providers and end in the same constructor. Because the constructor runs before member injection,
 * nothing in the constructor can see the base class fields set here.
 */
package com.privivio.cura.client.component.task.organizationaltask.template.list;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationalTaskTemplateListViewModel_Factory implements Factory<OrganizationalTaskTemplateListViewModel> {
  /**
   * Providers for the constructor arguments, in constructor order.
   */
  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider;

  /**
   * A second set of providers feeds the base class member injection; the suffix 2 marks types that
   * repeat. Each provider is asked separately, so the constructor and the base class get their own
   * get() results. These are the same object only if the binding is scoped.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider2;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores every provider without calling it, so no dependency is created until get() runs.
   */
  public OrganizationalTaskTemplateListViewModel_Factory(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.userContextProvider = userContextProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.itemViewModelProvider = itemViewModelProvider;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public OrganizationalTaskTemplateListViewModel get() {
    // itemViewModelProvider is passed as a provider, not resolved, so the view model can ask it
    // for a new item view model per template. Every other argument is resolved here, once per
    // get().
    OrganizationalTaskTemplateListViewModel instance = newInstance(navigationServiceProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), userContextProvider.get(), taskServiceProvider.get(), itemViewModelProvider);
    // Base class fields are set only after construction, in this order. Each call resolves its own
    // provider, so a second get() on this factory builds a wholly new set unless the bindings are
    // scoped.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider
   * before reaching the constructor, so the factory itself holds only Dagger providers.
   */
  public static OrganizationalTaskTemplateListViewModel_Factory create(
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Argument order must match the constructor's. Several parameters share a type (two
    // AsyncExecutor, DialogService and NavigationService providers), so swapping them would still
    // compile.
    return new OrganizationalTaskTemplateListViewModel_Factory(Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(itemViewModelProvider), Providers.asDaggerProvider(asyncExecutorProvider2), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; they are stored as given.
   */
  public static OrganizationalTaskTemplateListViewModel_Factory create(
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider,
      Provider<AsyncExecutor> asyncExecutorProvider2,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new OrganizationalTaskTemplateListViewModel_Factory(navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, userContextProvider, taskServiceProvider, itemViewModelProvider, asyncExecutorProvider2, dialogServiceProvider2, navigationServiceProvider2, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Runs only the constructor, with no member injection. A view model from here alone has none of
   * the DialogViewModel2 fields set by DialogViewModel2_MembersInjector.
   */
  public static OrganizationalTaskTemplateListViewModel newInstance(
      NavigationService navigationService,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      UserContext userContext,
      TaskService taskService,
      javax.inject.Provider<OrganizationalTaskTemplateListItemViewModel> itemViewModelProvider) {
    return new OrganizationalTaskTemplateListViewModel(navigationService, asyncExecutor, dialogService, userContext, taskService, itemViewModelProvider);
  }
}
