/*
 * Builds ReminderTaskViewModel instances for Dagger. get() pulls the five constructor dependencies
 * from their providers, constructs the view model, and then fills the nine inherited
 * DialogViewModel2 members through DialogViewModel2_MembersInjector. Each call to get() asks every
 * provider again, so whether dependencies are shared depends on their bindings. The two create
 * overloads differ only in provider type: one wraps javax.inject providers with
 * Providers.asDaggerProvider, and the other keeps Dagger providers as given.
 */
package com.privivio.cura.client.component.task.remindertask;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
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

public final class ReminderTaskViewModel_Factory implements Factory<ReminderTaskViewModel> {
  /**
   * The first five providers supply the constructor arguments, in constructor order.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * The remaining nine providers feed the inherited members that are set after construction, in
   * the order get() injects them.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * ResourceManager is requested twice, once for the constructor and once for the inherited
   * member; the two get() calls may return distinct objects.
   */
  private final Provider<ResourceManager> membersResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  /**
   * FhirServiceWrapper is likewise requested twice, once for the constructor argument and once for
   * the inherited member.
   */
  private final Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() runs.
   */
  public ReminderTaskViewModel_Factory(Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.membersResourceManagerProvider = membersResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.membersFhirServiceWrapperProvider = membersFhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ReminderTaskViewModel get() {
    // The constructor runs before any inherited member is set, so code in the
    // ReminderTaskViewModel constructor cannot rely on those members, such as the async executor
    // or navigation service.
    ReminderTaskViewModel instance = newInstance(taskServiceProvider.get(), userContextProvider.get(), fhirServiceWrapperProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get());
    // Each call sets one inherited member on the same instance; if a provider throws, get() fails
    // and the members after it stay unset.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, membersResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, membersFhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * delegating to the constructor; the argument order must match the constructor's.
   */
  public static ReminderTaskViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> membersResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ReminderTaskViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(membersResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(membersFhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger's own provider type, which passes the providers through unchanged.
   */
  public static ReminderTaskViewModel_Factory create(Provider<TaskService> taskServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> membersResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> membersFhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ReminderTaskViewModel_Factory(taskServiceProvider, userContextProvider, fhirServiceWrapperProvider, resourceManagerProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, membersResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, membersFhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * A plain constructor call without member injection; a view model built only this way lacks the
   * nine inherited members until the DialogViewModel2 injector methods are applied to it.
   */
  public static ReminderTaskViewModel newInstance(TaskService taskService,
      UserContext userContext, FhirServiceWrapper fhirServiceWrapper,
      ResourceManager resourceManager, CitizenContext citizenContext) {
    return new ReminderTaskViewModel(taskService, userContext, fhirServiceWrapper, resourceManager, citizenContext);
  }
}
