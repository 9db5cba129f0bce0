/*
 * Dagger Factory that builds the training-conditions edit dialog view model in two stages. get()
 * first calls the @Inject constructor with the first eight providers. It then injects the
 * remaining twelve values into members declared on DialogViewModel2 and VersionedDialogViewModel.
 * Those members are therefore unset while the constructor runs, and only the constructor-supplied
 * services can be used there. Several types are requested more than once: ResourceManager three
 * times, and NavigationService, DialogService and AsyncExecutor twice each. Each request has its
 * own provider and its own get() call, and whether these calls return the same object depends on
 * the bindings that supply them. The two create overloads differ only in the provider type they
 * accept. newInstance performs construction alone.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIITrainingConditionsService;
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
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSIIITrainingConditionsEditDialogViewModel_Factory implements Factory<FSIIITrainingConditionsEditDialogViewModel> {
  /**
   * The first eight providers supply the view model's constructor arguments, stored in constructor
   * parameter order.
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * The next nine providers, from here to mergeServiceProvider, supply members injected through
   * DialogViewModel2_MembersInjector.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This is a separate provider from navigationServiceProvider. It feeds the DialogViewModel2
   * member, not the constructor argument.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * This is the second ResourceManager provider, used for the DialogViewModel2 member; the first
   * goes to the constructor and the third to VersionedDialogViewModel.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers supply members injected through
   * VersionedDialogViewModel_MembersInjector.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Only stores the providers and resolves none of them. All dependency lookup is deferred to
   * get().
   */
  public FSIIITrainingConditionsEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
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
    this.fsiiiTrainingConditionsServiceProvider = fsiiiTrainingConditionsServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.referencedConditionsServiceProvider = referencedConditionsServiceProvider;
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
  public FSIIITrainingConditionsEditDialogViewModel get() {
    // Every call builds a new instance through newInstance. Each of the twenty providers is
    // queried once per call.
    FSIIITrainingConditionsEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiTrainingConditionsServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection happens only after construction has finished. The DialogViewModel2 members
    // are filled first, in the order shown.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel members take ResourceManager, DialogService and AsyncExecutor
    // from providers separate from those used above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // The instance is returned only after all twelve member injections, so callers of get()
    // receive a fully populated object.
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * delegating to the constructor, keeping the same argument order.
   */
  public static FSIIITrainingConditionsEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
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
    return new FSIIITrainingConditionsEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiTrainingConditionsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for providers that are already Dagger providers; they are passed through unchanged.
   */
  public static FSIIITrainingConditionsEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIITrainingConditionsService> fsiiiTrainingConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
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
    return new FSIIITrainingConditionsEditDialogViewModel_Factory(organizationServiceProvider, fsiiiTrainingConditionsServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Constructs the view model without member injection, leaving all twelve DialogViewModel2 and
   * VersionedDialogViewModel members unset. get() fills them in afterwards, and any other caller
   * must inject them itself.
   */
  public static FSIIITrainingConditionsEditDialogViewModel newInstance(
      OrganizationService organizationService, FSIIITrainingConditionsService trainingConditionsService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      ResourceManager resourceManager, NavigationService navigationService,
      IReferencedConditionsServiceAPI referenceConditionsServiceApi) {
    return new FSIIITrainingConditionsEditDialogViewModel(organizationService, trainingConditionsService, citizenContext, userContext, citizenService, resourceManager, navigationService, referenceConditionsServiceApi);
  }
}
