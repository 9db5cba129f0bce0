/*
 * Creates FSIIIHealthConditionsEditDialogViewModel instances for Dagger, holding one provider per
 * constructor argument and one per member injected into the DialogViewModel2 and
 * VersionedDialogViewModel parts of the class. Each call to get builds a fresh view model through
 * newInstance with the first eight providers, then sets the remaining twelve members through the
 * two member injectors, so the object is complete only once get returns. The two create overloads
 * accept javax.inject or Dagger providers and differ only in whether they wrap them first.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FSIIIHealthConditionsEditDialogViewModel_Factory implements Factory<FSIIIHealthConditionsEditDialogViewModel> {
  // The first eight providers, through referencedConditionsServiceProvider, feed the constructor
  // in exactly this order; the rest feed member injection.
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  // From here on, each provider supplies one injected member; a service type can appear again
  // because the DialogViewModel2 and VersionedDialogViewModel parts each declare their own member.
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  // A second NavigationService provider, separate from the constructor's; whether both hand out
  // the same instance depends on how the binding is scoped, not on this class.
  private final Provider<NavigationService> navigationServiceProvider2;

  // ResourceManager has three providers in all: one for the constructor, one for DialogViewModel2
  // and, further down, one for VersionedDialogViewModel.
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  // Feeds VersionedDialogViewModel's ResourceManager member, as the next two providers feed its
  // DialogService and AsyncExecutor members.
  private final Provider<ResourceManager> resourceManagerProvider3;

  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  // Only stores the providers; none of them is called until get, so dependencies are resolved anew
  // on each request.
  public FSIIIHealthConditionsEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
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
    // Each provider is kept exactly as given with no null check, so a missing provider shows up
    // only when get calls it.
    this.organizationServiceProvider = organizationServiceProvider;
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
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
  public FSIIIHealthConditionsEditDialogViewModel get() {
    // Every provider is called afresh on each get, so each view model receives whatever its
    // bindings hand out at that moment; the constructor sees only these eight services.
    FSIIIHealthConditionsEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiHealthConditionsServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection runs after the constructor has finished, so none of the members set below
    // are available yet while the constructor and its field initializers run.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel members are set after the DialogViewModel2 ones; each injector
    // sets the members its own class declares.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // Returned only after both injectors have run; nothing here caches it, so every get yields a
    // new view model.
    return instance;
  }

  // Accepts plain javax.inject providers; argument order must match the constructor's exactly,
  // since several parameters share a type and a swap would still compile.
  public static FSIIIHealthConditionsEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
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
    // Providers.asDaggerProvider converts each javax.inject provider into the dagger.internal
    // Provider type that the fields hold.
    return new FSIIIHealthConditionsEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiHealthConditionsServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(referencedConditionsServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  // Takes Dagger providers directly and passes them on unchanged, in the same order.
  public static FSIIIHealthConditionsEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider,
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
    return new FSIIIHealthConditionsEditDialogViewModel_Factory(organizationServiceProvider, fsiiiHealthConditionsServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  // Builds the view model through its constructor alone, leaving the twelve injected members
  // unset; get fills them in afterwards, and any other caller would have to do the same.
  public static FSIIIHealthConditionsEditDialogViewModel newInstance(
      OrganizationService organizationService, FSIIIHealthConditionsService fsiiiHealthConditionsService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      ResourceManager resourceManager, NavigationService navigationService,
      IReferencedConditionsServiceAPI referencedConditionsServiceAPI) {
    return new FSIIIHealthConditionsEditDialogViewModel(organizationService, fsiiiHealthConditionsService, citizenContext, userContext, citizenService, resourceManager, navigationService, referencedConditionsServiceAPI);
  }
}
