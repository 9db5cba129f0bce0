/*
 * Builds FSIIITrainingConditionsAreaEditDialogViewModel for Dagger in two stages. get() first
 * resolves seven providers and passes their values to the view model's @Inject constructor through
 * newInstance. It then hands twelve more values to the DialogViewModel2 and
 * VersionedDialogViewModel members injectors. The nineteen providers are held separately, so a
 * type needed at several injection points, such as ResourceManager three times, gets one provider
 * per point. Because every get() calls new, each call returns a distinct view model whose
 * dependencies come from whatever the providers return at that moment.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsAreaService;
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

public final class FSIIITrainingConditionsAreaEditDialogViewModel_Factory implements Factory<FSIIITrainingConditionsAreaEditDialogViewModel> {
  /**
   * The first seven providers feed the constructor, in the same order as its parameters, which
   * differs from the order the view model passes to its superclass.
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIITrainingConditionsAreaService> fsiiiTrainingConditionsAreaServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * From here on, providers feed the DialogViewModel2 members injector; their values are set after
   * construction, so they cannot be used inside the constructor.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * A second NavigationService provider, separate from the constructor's, for the DialogViewModel2
   * injection point; the two may yield different objects.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * Second of three ResourceManager providers: constructor, DialogViewModel2 and
   * VersionedDialogViewModel each get their own.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers serve the VersionedDialogViewModel members injector, each repeating a
   * type already injected for DialogViewModel2.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Only stores the providers; no dependency is resolved until get(), so building the factory has
   * no side effects on the services.
   */
  public FSIIITrainingConditionsAreaEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIITrainingConditionsAreaService> fsiiiTrainingConditionsAreaServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.organizationServiceProvider = organizationServiceProvider;
    this.fsiiiTrainingConditionsAreaServiceProvider = fsiiiTrainingConditionsAreaServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider2 = navigationServiceProvider2;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.resourceManagerProvider3 = resourceManagerProvider3;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.asyncExecutorProvider2 = asyncExecutorProvider2;
  }

  @Override
  public FSIIITrainingConditionsAreaEditDialogViewModel get() {
    // Resolves the constructor's seven dependencies at call time, so a provider failure surfaces
    // here before any member injection happens.
    FSIIITrainingConditionsAreaEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiTrainingConditionsAreaServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // The nine DialogViewModel2 members follow in a fixed order; each provider is queried once per
    // get() call.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // VersionedDialogViewModel members are injected last; ResourceManager, DialogService and
    // AsyncExecutor here may differ from the instances given to DialogViewModel2.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // Only at this point are all twelve injected members set, so the instance must not be handed
    // out earlier.
    return instance;
  }

  /**
   * Overload for callers holding javax.inject providers: each one is adapted with
   * Providers.asDaggerProvider before reaching the constructor.
   */
  public static FSIIITrainingConditionsAreaEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsAreaService> fsiiiTrainingConditionsAreaServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider2,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider3,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider2) {
    // Wrapping keeps the argument order intact; swapping two same-typed arguments, such as the
    // ResourceManager providers, would still compile but would inject them at the wrong points.
    return new FSIIITrainingConditionsAreaEditDialogViewModel_Factory(dagger.internal.Providers.asDaggerProvider(organizationServiceProvider), dagger.internal.Providers.asDaggerProvider(fsiiiTrainingConditionsAreaServiceProvider), dagger.internal.Providers.asDaggerProvider(citizenContextProvider), dagger.internal.Providers.asDaggerProvider(userContextProvider), dagger.internal.Providers.asDaggerProvider(citizenServiceProvider), dagger.internal.Providers.asDaggerProvider(resourceManagerProvider), dagger.internal.Providers.asDaggerProvider(navigationServiceProvider), dagger.internal.Providers.asDaggerProvider(asyncExecutorProvider), dagger.internal.Providers.asDaggerProvider(dialogServiceProvider), dagger.internal.Providers.asDaggerProvider(navigationServiceProvider2), dagger.internal.Providers.asDaggerProvider(resourceManagerProvider2), dagger.internal.Providers.asDaggerProvider(timestampServiceProvider), dagger.internal.Providers.asDaggerProvider(viewModelStorageProvider), dagger.internal.Providers.asDaggerProvider(curaLoggerProvider), dagger.internal.Providers.asDaggerProvider(fhirServiceWrapperProvider), dagger.internal.Providers.asDaggerProvider(mergeServiceProvider), dagger.internal.Providers.asDaggerProvider(resourceManagerProvider3), dagger.internal.Providers.asDaggerProvider(dialogServiceProvider2), dagger.internal.Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider instances, which are passed
   * through unchanged.
   */
  public static FSIIITrainingConditionsAreaEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIITrainingConditionsAreaService> fsiiiTrainingConditionsAreaServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2,
      Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FSIIITrainingConditionsAreaEditDialogViewModel_Factory(organizationServiceProvider, fsiiiTrainingConditionsAreaServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  public static FSIIITrainingConditionsAreaEditDialogViewModel newInstance(
      OrganizationService organizationService,
      FSIIITrainingConditionsAreaService areaService, CitizenContext citizenContext,
      UserContext userContext, CitizenService citizenService, ResourceManager resourceManager,
      NavigationService navigationService) {
    return new FSIIITrainingConditionsAreaEditDialogViewModel(organizationService, areaService, citizenContext, userContext, citizenService, resourceManager, navigationService);
  }
}
