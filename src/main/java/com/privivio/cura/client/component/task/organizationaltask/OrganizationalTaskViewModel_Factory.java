/*
 * Builds OrganizationalTaskViewModel objects for Dagger. The constructor stores seventeen
 * providers. Each get() call passes eight of them into the view model's constructor through
 * newInstance, then passes the other nine to the static setter helpers of
 * DialogViewModel2_MembersInjector. Both create overloads, one taking javax.inject providers and
 * one taking Dagger providers, end in the same constructor. The factory changes no state after
 * construction, and every get() asks each provider again, so whether two view models share a
 * service depends on how that provider is bound.
 */
package com.privivio.cura.client.component.task.organizationaltask;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Beyond its final provider fields the factory holds nothing, so one factory can serve any number
 * of get() calls.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrganizationalTaskViewModel_Factory implements Factory<OrganizationalTaskViewModel> {
  // The first eight providers feed the view model's constructor arguments, in the order
  // newInstance takes them.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginHierarchyService> loginHierarchyServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  // These four providers have the same types as asyncExecutorProvider, dialogServiceProvider,
  // navigationServiceProvider and resourceManagerProvider, but they feed member injection instead
  // of the constructor. get() asks both of each pair, so one instance can receive two distinct
  // objects of the same type when a binding hands out new objects.
  private final Provider<AsyncExecutor> memberAsyncExecutorProvider;

  private final Provider<DialogService> memberDialogServiceProvider;

  private final Provider<NavigationService> memberNavigationServiceProvider;

  private final Provider<ResourceManager> memberResourceManagerProvider;

  // Together with the four member providers above, this provider and the four after it feed the
  // nine member-injection calls in get().
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Arguments are positional and several share a type. Swapping, say, asyncExecutorProvider and
  // memberAsyncExecutorProvider in a call would still compile but would send each value to the
  // wrong injection point.
  public OrganizationalTaskViewModel_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<TaskService> taskServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.loginHierarchyServiceProvider = loginHierarchyServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.memberAsyncExecutorProvider = memberAsyncExecutorProvider;
    this.memberDialogServiceProvider = memberDialogServiceProvider;
    this.memberNavigationServiceProvider = memberNavigationServiceProvider;
    this.memberResourceManagerProvider = memberResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public OrganizationalTaskViewModel get() {
    // Constructor injection comes first because the object must exist before its members can be
    // set. As a result the view model's constructor runs before any of the nine values below are
    // assigned and cannot rely on them.
    OrganizationalTaskViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), taskServiceProvider.get(), organizationServiceProvider.get(), userContextProvider.get(), loginHierarchyServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Member injection goes through the static DialogViewModel2_MembersInjector helpers, in the
    // same sequence that OrganizationalTaskViewModel_MembersInjector.injectMembers uses on an
    // existing instance.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, memberAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, memberDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, memberNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, memberResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The instance is returned only after all nine member calls. If any provider's get() throws,
    // the exception leaves this method and the partly set object is not returned.
    return instance;
  }

  // Overload for javax.inject providers. Each one is wrapped by Providers.asDaggerProvider so the
  // factory stores only Dagger providers, and the parameter order matches the constructor one to
  // one.
  public static OrganizationalTaskViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> memberAsyncExecutorProvider,
      javax.inject.Provider<DialogService> memberDialogServiceProvider,
      javax.inject.Provider<NavigationService> memberNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> memberResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new OrganizationalTaskViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginHierarchyServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(memberAsyncExecutorProvider), Providers.asDaggerProvider(memberDialogServiceProvider), Providers.asDaggerProvider(memberNavigationServiceProvider), Providers.asDaggerProvider(memberResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  // Overload for providers that are already Dagger providers, which are stored as given without
  // wrapping.
  public static OrganizationalTaskViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<LoginHierarchyService> loginHierarchyServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> memberAsyncExecutorProvider,
      Provider<DialogService> memberDialogServiceProvider,
      Provider<NavigationService> memberNavigationServiceProvider,
      Provider<ResourceManager> memberResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new OrganizationalTaskViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, taskServiceProvider, organizationServiceProvider, userContextProvider, loginHierarchyServiceProvider, resourceManagerProvider, navigationServiceProvider, memberAsyncExecutorProvider, memberDialogServiceProvider, memberNavigationServiceProvider, memberResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  // Builds the view model from plain values using constructor injection only. A caller that uses
  // this directly instead of get() gets an object whose nine member-injected dependencies have not
  // been set.
  public static OrganizationalTaskViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, TaskService taskService,
      OrganizationService organizationService, UserContext userContext,
      LoginHierarchyService loginHierarchyService, ResourceManager resourceManager,
      NavigationService navigation) {
    return new OrganizationalTaskViewModel(asyncExecutor, dialogService, taskService, organizationService, userContext, loginHierarchyService, resourceManager, navigation);
  }
}
