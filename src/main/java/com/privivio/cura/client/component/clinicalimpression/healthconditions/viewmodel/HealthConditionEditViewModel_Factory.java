/*
 * Builds HealthConditionEditViewModel instances for Dagger. get() takes one value from each of the
 * twelve constructor providers and builds the view model through newInstance. It then pushes
 * twelve more values into inherited members, first through DialogViewModel2_MembersInjector and
 * then through VersionedDialogViewModel_MembersInjector. All twenty-four providers are fixed when
 * the factory is constructed, and every get() call reuses them; the factory keeps no other state.
 * The two create overloads differ only in the provider type they accept: the javax.inject one
 * wraps each argument with Providers.asDaggerProvider. Construction has to come before member
 * injection, because the injector calls need an instance to write into.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.ConditionService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.DiagnosisService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements dagger.internal.Factory, so the dependency graph gets view models by calling get().
 * The factory caches nothing, so whether two results share any service depends only on what the
 * supplied providers return.
 */
public final class HealthConditionEditViewModel_Factory implements Factory<HealthConditionEditViewModel> {
  /**
   * The first twelve providers, down to viewModelStorageProvider, feed the view model constructor
   * in the same order as the newInstance parameters.
   */
  private final Provider<UserContext> userContextProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ConditionService> conditionServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DiagnosisService> diagnosisServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * The providers from here on serve member injection after construction, not the constructor,
   * even where a type repeats one of the constructor providers above.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Several service types appear more than once, each slot with its own provider: DialogService
   * and ResourceManager three times each, and NavigationService, ViewModelStorage and
   * AsyncExecutor twice each. This field and the next two serve the DialogViewModel2 slots, so
   * their values need not be the same objects the constructor received.
   */
  private final Provider<DialogService> dialogViewModelDialogServiceProvider;

  private final Provider<NavigationService> dialogViewModelNavigationServiceProvider;

  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  /**
   * Feeds DialogViewModel2_MembersInjector.injectTimestampService. Only member injection uses it,
   * since TimestampService is not a constructor parameter.
   */
  private final Provider<TimestampService> timestampServiceProvider;

  /**
   * Second ViewModelStorage source, used for the DialogViewModel2 member rather than the
   * constructor argument taken from viewModelStorageProvider.
   */
  private final Provider<ViewModelStorage> dialogViewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers serve VersionedDialogViewModel_MembersInjector and are queried only
   * after all DialogViewModel2 injections have run.
   */
  private final Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider;

  private final Provider<DialogService> versionedDialogViewModelDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is resolved until get(). Many
   * parameters share a type, so swapping two same-typed arguments still compiles but routes a
   * service into the wrong slot. Argument order must therefore match the field meanings exactly.
   */
  public HealthConditionEditViewModel_Factory(Provider<UserContext> userContextProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<OrganizationService> organizationServiceProvider,
      Provider<ConditionService> conditionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> dialogViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    this.userContextProvider = userContextProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.conditionServiceProvider = conditionServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.diagnosisServiceProvider = diagnosisServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogViewModelDialogServiceProvider = dialogViewModelDialogServiceProvider;
    this.dialogViewModelNavigationServiceProvider = dialogViewModelNavigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.dialogViewModelStorageProvider = dialogViewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedDialogViewModelResourceManagerProvider = versionedDialogViewModelResourceManagerProvider;
    this.versionedDialogViewModelDialogServiceProvider = versionedDialogViewModelDialogServiceProvider;
    this.versionedDialogViewModelAsyncExecutorProvider = versionedDialogViewModelAsyncExecutorProvider;
  }

  @Override
  public HealthConditionEditViewModel get() {
    // Calls each of the twelve constructor providers once per get() and passes the values to
    // newInstance. newInstance always uses new, so every call yields a distinct view model object.
    HealthConditionEditViewModel instance = newInstance(userContextProvider.get(), healthConditionServiceProvider.get(), curaBusProvider.get(), organizationServiceProvider.get(), conditionServiceProvider.get(), citizenServiceProvider.get(), diagnosisServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get(), dialogServiceProvider.get(), viewModelStorageProvider.get());
    // Member injection runs only after the constructor has returned, so none of the values set
    // from here on are visible to the constructor body. The nine DialogViewModel2 calls all run
    // before the three VersionedDialogViewModel calls.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogViewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogViewModelNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, dialogViewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    // The FHIR wrapper and merge service reach the view model only through member injection, never
    // through the constructor.
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The versioned-dialog injector receives its own ResourceManager, DialogService and
    // AsyncExecutor, each fetched from a different provider than the same-typed values passed to
    // the DialogViewModel2 calls above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogViewModelResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogViewModelDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogViewModelAsyncExecutorProvider.get());
    // By this point all twelve member injections have been applied. If any provider's get()
    // throws, the exception propagates and no instance is returned.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject.Provider values. Each argument is wrapped with
   * Providers.asDaggerProvider before it reaches the constructor, so every field holds the
   * dagger.internal.Provider type whichever overload is used.
   */
  public static HealthConditionEditViewModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ConditionService> conditionServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DiagnosisService> diagnosisServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogViewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> dialogViewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    // Wraps the arguments in the same order the constructor expects them. Reordering any of them
    // here would silently swap same-typed services.
    return new HealthConditionEditViewModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(healthConditionServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(conditionServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(diagnosisServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogViewModelDialogServiceProvider), Providers.asDaggerProvider(dialogViewModelNavigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(dialogViewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelResourceManagerProvider), Providers.asDaggerProvider(versionedDialogViewModelDialogServiceProvider), Providers.asDaggerProvider(versionedDialogViewModelAsyncExecutorProvider));
  }

  /**
   * Overload for arguments that are already dagger.internal.Provider; they go to the constructor
   * without wrapping.
   */
  public static HealthConditionEditViewModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<CuraBus> curaBusProvider, Provider<OrganizationService> organizationServiceProvider,
      Provider<ConditionService> conditionServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<DiagnosisService> diagnosisServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> dialogViewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogViewModelResourceManagerProvider,
      Provider<DialogService> versionedDialogViewModelDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogViewModelAsyncExecutorProvider) {
    return new HealthConditionEditViewModel_Factory(userContextProvider, healthConditionServiceProvider, curaBusProvider, organizationServiceProvider, conditionServiceProvider, citizenServiceProvider, diagnosisServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, dialogServiceProvider, viewModelStorageProvider, asyncExecutorProvider, dialogViewModelDialogServiceProvider, dialogViewModelNavigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, dialogViewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedDialogViewModelResourceManagerProvider, versionedDialogViewModelDialogServiceProvider, versionedDialogViewModelAsyncExecutorProvider);
  }

  /**
   * Builds the view model with its twelve constructor dependencies only. None of the twelve member
   * injections that get() performs happen here, so a caller that uses this directly must inject
   * members separately, for example with HealthConditionEditViewModel_MembersInjector.
   */
  public static HealthConditionEditViewModel newInstance(UserContext userContext,
      HealthConditionService healthConditionService, CuraBus curaBus,
      OrganizationService organizationService, ConditionService conditionService,
      CitizenService citizenService, DiagnosisService diagnosisService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService, DialogService dialogService,
      ViewModelStorage viewModelStorage) {
    // Parameter order is passed straight through to the view model constructor, so it must match
    // that constructor's signature.
    return new HealthConditionEditViewModel(userContext, healthConditionService, curaBus, organizationService, conditionService, citizenService, diagnosisService, resourceManager, citizenContext, navigationService, dialogService, viewModelStorage);
  }
}
