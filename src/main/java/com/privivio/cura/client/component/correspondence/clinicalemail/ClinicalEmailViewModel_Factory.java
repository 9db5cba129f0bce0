/*
 * Builds a fully wired ClinicalEmailViewModel for the Dagger object graph in two stages. get()
 * first passes twelve dependencies to the view model's constructor through newInstance, then sets
 * nine more on the same object through the static setters of DialogViewModel2_MembersInjector. The
 * factory itself only holds the twenty-one providers, and nothing is fetched from them until get()
 * runs. Every call to get() builds a new view model. The two create overloads differ only in
 * whether the providers must first be adapted from javax.inject.Provider to Dagger's own Provider
 * type.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ClinicalEmailService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.ExternalOrganizationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implementing Dagger's Factory lets the graph ask for a ClinicalEmailViewModel whenever one is
 * needed without knowing any of its dependencies.
 */
public final class ClinicalEmailViewModel_Factory implements Factory<ClinicalEmailViewModel> {
  /**
   * This and the next eleven providers feed the view model's constructor, in the same order as the
   * parameters of newInstance.
   */
  private final Provider<ClinicalEmailService> clinicalEmailServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<TaskService> taskServiceProvider;

  private final Provider<ExternalOrganizationService>
      externalOrganizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * This and the next three providers supply the same types as asyncExecutorProvider,
   * dialogServiceProvider, navigationServiceProvider and resourceManagerProvider. They are kept
   * apart because they feed the DialogViewModel2 member setters rather than the constructor, so
   * the two sets may resolve to different objects.
   */
  private final Provider<AsyncExecutor> asyncExecutorForDialogProvider;

  private final Provider<DialogService> dialogServiceForDialogProvider;

  private final Provider<NavigationService> navigationServiceForDialogProvider;

  private final Provider<ResourceManager> resourceManagerForDialogProvider;

  /**
   * From here to the end of the list, the providers serve member injection only and have no
   * constructor counterpart.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Stores the providers without calling any of them, so building the factory creates no
   * dependency. The argument order is the contract both create overloads rely on. Swapping two
   * providers of the same type, such as the two AsyncExecutor ones, would still compile and would
   * silently route the wrong object.
   */
  public ClinicalEmailViewModel_Factory(
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorForDialogProvider,
      Provider<DialogService> dialogServiceForDialogProvider,
      Provider<NavigationService> navigationServiceForDialogProvider,
      Provider<ResourceManager> resourceManagerForDialogProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.clinicalEmailServiceProvider = clinicalEmailServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.externalOrganizationServiceProvider = externalOrganizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userContextProvider = userContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.asyncExecutorForDialogProvider = asyncExecutorForDialogProvider;
    this.dialogServiceForDialogProvider = dialogServiceForDialogProvider;
    this.navigationServiceForDialogProvider = navigationServiceForDialogProvider;
    this.resourceManagerForDialogProvider = resourceManagerForDialogProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ClinicalEmailViewModel get() {
    // Constructor injection has to come first because the member setters need an existing
    // instance. Each provider's get() is called afresh on every request, so whether a dependency
    // is shared with other view models depends on how that provider is scoped.
    ClinicalEmailViewModel instance = newInstance(clinicalEmailServiceProvider.get(), asyncExecutorProvider.get(), resourceManagerProvider.get(), dialogServiceProvider.get(), navigationServiceProvider.get(), citizenContextProvider.get(), taskServiceProvider.get(), externalOrganizationServiceProvider.get(), citizenServiceProvider.get(), userContextProvider.get(), organizationServiceProvider.get(), valueSetServiceProvider.get());
    // These nine calls match ClinicalEmailViewModel_MembersInjector.injectMembers one for one. A
    // member added to the DialogViewModel2 base needs a matching call both here and there. If any
    // provider throws partway through, the instance is left with only the earlier members set and
    // is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorForDialogProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceForDialogProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceForDialogProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerForDialogProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers. Each one is wrapped with
   * Providers.asDaggerProvider before reaching the constructor, and the argument order is
   * unchanged.
   */
  public static ClinicalEmailViewModel_Factory create(
      javax.inject.Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<TaskService> taskServiceProvider,
      javax.inject.Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorForDialogProvider,
      javax.inject.Provider<DialogService> dialogServiceForDialogProvider,
      javax.inject.Provider<NavigationService> navigationServiceForDialogProvider,
      javax.inject.Provider<ResourceManager> resourceManagerForDialogProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ClinicalEmailViewModel_Factory(Providers.asDaggerProvider(clinicalEmailServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(taskServiceProvider), Providers.asDaggerProvider(externalOrganizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(asyncExecutorForDialogProvider), Providers.asDaggerProvider(dialogServiceForDialogProvider), Providers.asDaggerProvider(navigationServiceForDialogProvider), Providers.asDaggerProvider(resourceManagerForDialogProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for callers that already have Dagger providers; they are passed straight through
   * without wrapping.
   */
  public static ClinicalEmailViewModel_Factory create(
      Provider<ClinicalEmailService> clinicalEmailServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<TaskService> taskServiceProvider,
      Provider<ExternalOrganizationService> externalOrganizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<AsyncExecutor> asyncExecutorForDialogProvider,
      Provider<DialogService> dialogServiceForDialogProvider,
      Provider<NavigationService> navigationServiceForDialogProvider,
      Provider<ResourceManager> resourceManagerForDialogProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    // Passes all twenty-one providers in the order the constructor declares them.
    return new ClinicalEmailViewModel_Factory(clinicalEmailServiceProvider, asyncExecutorProvider, resourceManagerProvider, dialogServiceProvider, navigationServiceProvider, citizenContextProvider, taskServiceProvider, externalOrganizationServiceProvider, citizenServiceProvider, userContextProvider, organizationServiceProvider, valueSetServiceProvider, asyncExecutorForDialogProvider, dialogServiceForDialogProvider, navigationServiceForDialogProvider, resourceManagerForDialogProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Only calls the constructor, so an instance obtained here has none of the nine DialogViewModel2
   * members set. A caller using it directly must inject those separately, for example with
   * ClinicalEmailViewModel_MembersInjector.
   */
  public static ClinicalEmailViewModel newInstance(
      ClinicalEmailService clinicalEmailService, AsyncExecutor asyncExecutor,
      ResourceManager resourceManager, DialogService dialogService,
      NavigationService navigationService, CitizenContext citizenContext, TaskService taskService,
      ExternalOrganizationService externalOrganizationService, CitizenService citizenService,
      UserContext userContext, OrganizationService organizationService,
      ValueSetService valueSetService) {
    // Arguments are positional, so their order must track the ClinicalEmailViewModel constructor
    // signature; several share a type pattern only by name, not by type, so a mismatch would fail
    // to compile rather than misroute.
    return new ClinicalEmailViewModel(clinicalEmailService, asyncExecutor, resourceManager, dialogService, navigationService, citizenContext, taskService, externalOrganizationService, citizenService, userContext, organizationService, valueSetService);
  }
}
