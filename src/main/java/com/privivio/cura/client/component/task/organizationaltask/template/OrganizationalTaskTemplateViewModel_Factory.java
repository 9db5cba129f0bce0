/*
 * Builds OrganizationalTaskTemplateViewModel for Dagger in two stages. Six services go to the
 * constructor, and nine more are then set on the new instance through
 * DialogViewModel2_MembersInjector's static methods. Every dependency is held as a provider and
 * resolved only inside get. Each get call therefore builds a new view model and asks every
 * provider again, and the providers' scoping decides whether services are shared. The two create
 * overloads differ only in whether they take javax.inject or Dagger providers, and newInstance
 * performs the constructor stage alone.
 */
package com.privivio.cura.client.component.task.organizationaltask.template;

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
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.ActivityPlanningDialogService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class OrganizationalTaskTemplateViewModel_Factory implements Factory<OrganizationalTaskTemplateViewModel> {
  /**
   * The first six providers supply the constructor arguments, in the same order newInstance takes
   * them.
   */
  private final Provider<TaskService> taskServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * From here on, the providers supply the nine members that are set after construction.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This is a second NavigationService provider, separate from navigationServiceProvider. The
   * constructor receives a value from one, and member injection receives a value from the other.
   * Unless the binding is scoped to a single instance, the view model can end up holding two
   * different NavigationService objects.
   */
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  /**
   * This is a second ResourceManager provider with the same split: one value goes to the
   * constructor and one to member injection.
   */
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and resolves none of them, so a failing binding shows up on the
   * first get call, not here.
   */
  public OrganizationalTaskTemplateViewModel_Factory(Provider<TaskService> taskServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityPlanningDialogServiceProvider = activityPlanningDialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dialogNavigationServiceProvider = dialogNavigationServiceProvider;
    this.dialogResourceManagerProvider = dialogResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public OrganizationalTaskTemplateViewModel get() {
    // Constructor stage: the six constructor dependencies are resolved left to right, and the
    // object exists before any member is written.
    OrganizationalTaskTemplateViewModel instance = newInstance(taskServiceProvider.get(), organizationServiceProvider.get(), userContextProvider.get(), activityPlanningDialogServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Member injection has to follow construction because it writes into the existing instance.
    // Until these calls finish the injected fields are unset, so nothing the constructor does can
    // see them. If a provider throws midway, the members after it stay unset.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    // Uses dialogNavigationServiceProvider, not the navigationServiceProvider that fed the
    // constructor.
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    // Uses dialogResourceManagerProvider, not the resourceManagerProvider that fed the
    // constructor.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // Returns the fully built instance. A second get call returns a new, separately built view
    // model.
    return instance;
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider and passes the fifteen
   * wrapped providers to the constructor in the same order.
   */
  public static OrganizationalTaskTemplateViewModel_Factory create(
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new OrganizationalTaskTemplateViewModel_Factory(Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityPlanningDialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(dialogResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for Dagger providers; it passes them straight through without wrapping.
   */
  public static OrganizationalTaskTemplateViewModel_Factory create(
      Provider<TaskService> taskServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityPlanningDialogService> activityPlanningDialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider, Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new OrganizationalTaskTemplateViewModel_Factory(taskServiceProvider, organizationServiceProvider, userContextProvider, activityPlanningDialogServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Constructor stage only. A caller that uses this directly gets an instance whose nine injected
   * members stay unset until DialogViewModel2_MembersInjector fills them, for example through
   * OrganizationalTaskTemplateViewModel_MembersInjector.
   */
  public static OrganizationalTaskTemplateViewModel newInstance(TaskService taskService,
      OrganizationService organizationService, UserContext userContext,
      ActivityPlanningDialogService activityPlanningDialogService,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new OrganizationalTaskTemplateViewModel(taskService, organizationService, userContext, activityPlanningDialogService, resourceManager, navigationService);
  }
}
