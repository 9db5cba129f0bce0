/*
 * Builds PotentialProblemsEditViewModel instances in two stages. First newInstance runs the
 * constructor with its three dependencies; then get() injects twelve more members through the
 * DialogViewModel2 and VersionedDialogViewModel members injectors. Each get() call creates a new
 * instance and resolves each provider once for it. Because member injection happens after the
 * constructor returns, the constructor can use only its own three arguments. Several dependency
 * types appear more than once, each with its own provider, so which object lands in which member
 * depends on the providers passed to create or the constructor.
 */
package com.privivio.cura.client.component.clinicalimpression.healthconditions.viewmodel;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.potentialproblems.PotentialProblemsService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PotentialProblemsEditViewModel_Factory implements Factory<PotentialProblemsEditViewModel> {
  private final Provider<PotentialProblemsService> potentialProblemsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Feeds only the constructor's ResourceManager argument, which the view model uses right away
   * for the description validator.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * A separate ResourceManager provider used only for the DialogViewModel2 member. Whether it
   * returns the same object as the other two ResourceManager providers depends on how the
   * providers are wired.
   */
  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Third ResourceManager provider, used only for the VersionedDialogViewModel member injection.
   */
  private final Provider<ResourceManager> versionedDialogResourceManagerProvider;

  /**
   * Kept apart from dialogServiceProvider and used only for the VersionedDialogViewModel member,
   * so the two injection points can receive different DialogService objects.
   */
  private final Provider<DialogService> versionedDialogDialogServiceProvider;

  /**
   * Kept apart from asyncExecutorProvider and used only for the VersionedDialogViewModel member.
   */
  private final Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider;

  /**
   * Providers of the same type are told apart only by position. For the three ResourceManager, two
   * DialogService and two AsyncExecutor providers, the compiler cannot catch swapped arguments, so
   * callers must keep this exact order.
   */
  public PotentialProblemsEditViewModel_Factory(
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogResourceManagerProvider,
      Provider<DialogService> versionedDialogDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    this.potentialProblemsServiceProvider = potentialProblemsServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedDialogResourceManagerProvider = versionedDialogResourceManagerProvider;
    this.versionedDialogDialogServiceProvider = versionedDialogDialogServiceProvider;
    this.versionedDialogAsyncExecutorProvider = versionedDialogAsyncExecutorProvider;
  }

  @Override
  public PotentialProblemsEditViewModel get() {
    // The constructor runs first, with only the service, citizen context and resource manager. It
    // already uses the resource manager for the description validator, so that dependency cannot
    // wait for member injection.
    PotentialProblemsEditViewModel instance = newInstance(potentialProblemsServiceProvider.get(), citizenContextProvider.get(), resourceManagerProvider.get());
    // DialogViewModel2 members are injected in this fixed order, each from its own provider. None
    // of them is available to code that ran inside the constructor.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // VersionedDialogViewModel members come after all nine DialogViewModel2 members, and each is
    // filled from its own dedicated ResourceManager, DialogService or AsyncExecutor provider.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogAsyncExecutorProvider.get());
    // The instance stays local until all twelve injections have run, so callers of get() only ever
    // receive a fully injected view model.
    return instance;
  }

  /**
   * For callers holding javax.inject.Provider objects. Each one is wrapped with
   * Providers.asDaggerProvider in parameter order before reaching the constructor.
   */
  public static PotentialProblemsEditViewModel_Factory create(
      javax.inject.Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedDialogResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    return new PotentialProblemsEditViewModel_Factory(Providers.asDaggerProvider(potentialProblemsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedDialogResourceManagerProvider), Providers.asDaggerProvider(versionedDialogDialogServiceProvider), Providers.asDaggerProvider(versionedDialogAsyncExecutorProvider));
  }

  /**
   * For callers that already hold dagger.internal.Provider objects, which are stored exactly as
   * given.
   */
  public static PotentialProblemsEditViewModel_Factory create(
      Provider<PotentialProblemsService> potentialProblemsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogResourceManagerProvider,
      Provider<DialogService> versionedDialogDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    return new PotentialProblemsEditViewModel_Factory(potentialProblemsServiceProvider, citizenContextProvider, resourceManagerProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedDialogResourceManagerProvider, versionedDialogDialogServiceProvider, versionedDialogAsyncExecutorProvider);
  }

  /**
   * Runs only the constructor. A view model made this way lacks all twelve injected members until
   * something else injects them, so get() is the path that yields a complete instance.
   */
  public static PotentialProblemsEditViewModel newInstance(
      PotentialProblemsService potentialProblemsService, CitizenContext citizenContext,
      ResourceManager resourceManager) {
    return new PotentialProblemsEditViewModel(potentialProblemsService, citizenContext, resourceManager);
  }
}
