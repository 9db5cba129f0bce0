/*
 * Builds FSIIIPreventiveConditionsEditDialogViewModel objects for Dagger in two phases. First,
 * eight dependencies go through the constructor via newInstance. Then twelve more are set on the
 * new object through the member injectors of DialogViewModel2 and VersionedDialogViewModel. The
 * constructor and both create overloads only store providers. Nothing is resolved until get()
 * runs, and every call to get() asks all twenty providers again. Whether two view models share a
 * service therefore depends on how each binding is scoped, not on this class.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsService;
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

/**
 * Dagger Factory for the view model. Calling get() is the only point where dependencies are
 * fetched and an object is built.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class FSIIIPreventiveConditionsEditDialogViewModel_Factory implements Factory<FSIIIPreventiveConditionsEditDialogViewModel> {
  // The first eight providers feed the constructor, in the same order as the parameters of
  // newInstance.
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  // From this provider through mergeServiceProvider, the nine providers feed
  // DialogViewModel2_MembersInjector in get().
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // A separate provider of the same type as navigationServiceProvider. That one fills the
  // constructor argument, while this one fills the DialogViewModel2 member. The two may yield
  // different objects unless the binding is scoped.
  private final Provider<NavigationService> navigationServiceProvider2;

  // This provider goes to DialogViewModel2. resourceManagerProvider goes to the constructor, and
  // resourceManagerProvider3 goes to VersionedDialogViewModel. Keep the three distinct when
  // reordering arguments, because the types match and a mix-up would still compile.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // The last three providers feed VersionedDialogViewModel_MembersInjector. They supply its
  // resource manager, dialog service and async executor apart from the ones given to
  // DialogViewModel2.
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Only stores the providers. Parameter order is positional and must match both create overloads,
  // since same-typed providers cannot be told apart by the compiler.
  public FSIIIPreventiveConditionsEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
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
    this.fsiiiPreventiveConditionsServiceProvider = fsiiiPreventiveConditionsServiceProvider;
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
  public FSIIIPreventiveConditionsEditDialogViewModel get() {
    // Construction comes first because members can only be injected into an existing object. Any
    // code run by the constructor sees the twelve injected members as not yet set.
    FSIIIPreventiveConditionsEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiPreventiveConditionsServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // DialogViewModel2 members are injected before VersionedDialogViewModel members, matching the
    // sequence used by the MembersInjector class for this view model.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel injections use the third resource manager, second dialog
    // service and second async executor providers.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    return instance;
  }

  // Overload for javax.inject providers. It wraps each one with Providers.asDaggerProvider and
  // then builds the factory with the same positional order as the constructor.
  public static FSIIIPreventiveConditionsEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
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
    return new FSIIIPreventiveConditionsEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  // Overload for providers that are already Dagger providers, so they are handed to the
  // constructor unchanged.
  public static FSIIIPreventiveConditionsEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIPreventiveConditionsService> fsiiiPreventiveConditionsServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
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
    return new FSIIIPreventiveConditionsEditDialogViewModel_Factory(organizationServiceProvider, fsiiiPreventiveConditionsServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  // Calls only the constructor, with no member injection. A caller using this directly must inject
  // the twelve members itself, as get() does, or those members stay unset.
  public static FSIIIPreventiveConditionsEditDialogViewModel newInstance(
      OrganizationService organizationService,
      FSIIIPreventiveConditionsService fsiiiPreventiveConditionsService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      ResourceManager resourceManager, NavigationService navigationService,
      IReferencedConditionsServiceAPI referencedConditionsService) {
    return new FSIIIPreventiveConditionsEditDialogViewModel(organizationService, fsiiiPreventiveConditionsService, citizenContext, userContext, citizenService, resourceManager, navigationService, referencedConditionsService);
  }
}
