/*
 * Builds fully wired UseOfForceCreatorDialogViewModel objects for a Dagger graph from twenty
 * providers. Each call to get first runs the seven-argument constructor through newInstance. It
 * then fills the members of the DialogViewModel2 level, then those of the VersionedDialogViewModel
 * level, and last the view model's own navigation service, using each level's MembersInjector
 * helpers. The providers are fixed when the factory is built and are shared by every later get
 * call. The two static create overloads build the factory, and one of them adapts javax.inject
 * providers first.
 */
package com.privivio.cura.client.component.useofforce.dialog;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.useofforce.UseOfForceService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UseOfForceCreatorDialogViewModel_Factory implements Factory<UseOfForceCreatorDialogViewModel> {
  /**
   * This and the next six providers supply the constructor arguments passed to newInstance; the
   * providers after citizenContextProvider are used only for member injection after construction.
   */
  private final Provider<UseOfForceService> useOfForceServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * Kept apart from resourceManagerProvider and versionedResourceManagerProvider because a
   * ResourceManager is requested three times: for the constructor, the DialogViewModel2 level and
   * the VersionedDialogViewModel level. Each request may be bound to its own provider.
   */
  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * With versionedDialogServiceProvider and versionedAsyncExecutorProvider, supplies the three
   * members injected at the VersionedDialogViewModel level, separate from the same-typed providers
   * used at the DialogViewModel2 level.
   */
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  /**
   * Supplies the navigationService field written by this view model's own injector, a second
   * NavigationService request besides navigationServiceProvider at the DialogViewModel2 level.
   */
  private final Provider<NavigationService> ownNavigationServiceProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is created until get runs.
   * Parameters are matched by position and several share a type: three ResourceManager, and two
   * each of DialogService, AsyncExecutor and NavigationService. Swapping two same-typed arguments
   * still compiles but wires the wrong provider to a member.
   */
  public UseOfForceCreatorDialogViewModel_Factory(Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider,
      Provider<NavigationService> ownNavigationServiceProvider) {
    this.useOfForceServiceProvider = useOfForceServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedResourceManagerProvider = versionedResourceManagerProvider;
    this.versionedDialogServiceProvider = versionedDialogServiceProvider;
    this.versionedAsyncExecutorProvider = versionedAsyncExecutorProvider;
    this.ownNavigationServiceProvider = ownNavigationServiceProvider;
  }

  /**
   * Returns a new view model on every call because newInstance always invokes the constructor;
   * whether the dependencies themselves are new or shared depends on how each provider is bound.
   */
  @Override
  public UseOfForceCreatorDialogViewModel get() {
    // Constructor injection comes first because member injection needs an existing instance; each
    // of the seven providers is asked for one value, in parameter order.
    UseOfForceCreatorDialogViewModel instance = newInstance(useOfForceServiceProvider.get(), organizationServiceProvider.get(), resourceManagerProvider.get(), userAuthorizerProvider.get(), citizenServiceProvider.get(), userContextProvider.get(), citizenContextProvider.get());
    // Members are filled from the most general level down: the nine DialogViewModel2 members here,
    // then the three VersionedDialogViewModel members, then this class's own member, so the own
    // navigation service is set after every inherited member.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These three reuse types already injected above but come from their own providers, so the
    // versioned level may receive different ResourceManager, DialogService and AsyncExecutor
    // objects than the DialogViewModel2 level.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
    // Goes through this class's own injector, which assigns instance.navigationService directly;
    // it runs last, after the inherited navigation service injection above.
    UseOfForceCreatorDialogViewModel_MembersInjector.injectNavigationService(instance, ownNavigationServiceProvider.get());
    // Reached only after all thirteen member injections have run; if any provider throws along the
    // way, the exception propagates and the partly built instance is never returned.
    return instance;
  }

  /**
   * Entry point for callers that hold javax.inject.Provider values: each one is wrapped with
   * Providers.asDaggerProvider so the factory stores only dagger.internal.Provider fields.
   */
  public static UseOfForceCreatorDialogViewModel_Factory create(
      javax.inject.Provider<UseOfForceService> useOfForceServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider,
      javax.inject.Provider<NavigationService> ownNavigationServiceProvider) {
    // The twenty wrapped arguments must stay in exactly the constructor's parameter order, since
    // same-typed providers cannot be told apart by the compiler.
    return new UseOfForceCreatorDialogViewModel_Factory(Providers.asDaggerProvider(useOfForceServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(dialogViewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider), Providers.asDaggerProvider(ownNavigationServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values; they are passed to the
   * constructor unchanged, with no wrapping.
   */
  public static UseOfForceCreatorDialogViewModel_Factory create(
      Provider<UseOfForceService> useOfForceServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider,
      Provider<NavigationService> ownNavigationServiceProvider) {
    return new UseOfForceCreatorDialogViewModel_Factory(useOfForceServiceProvider, organizationServiceProvider, resourceManagerProvider, userAuthorizerProvider, citizenServiceProvider, userContextProvider, citizenContextProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, dialogViewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider, ownNavigationServiceProvider);
  }

  /**
   * Runs only the constructor, so none of the thirteen injected members of the returned object is
   * set yet; a caller using it directly must run member injection afterwards, as get does.
   */
  public static UseOfForceCreatorDialogViewModel newInstance(UseOfForceService useOfForceService,
      OrganizationService organizationService, ResourceManager resourceManager,
      UserAuthorizer userAuthorizer, CitizenService citizenService, UserContext userContext,
      CitizenContext citizenContext) {
    return new UseOfForceCreatorDialogViewModel(useOfForceService, organizationService, resourceManager, userAuthorizer, citizenService, userContext, citizenContext);
  }
}
