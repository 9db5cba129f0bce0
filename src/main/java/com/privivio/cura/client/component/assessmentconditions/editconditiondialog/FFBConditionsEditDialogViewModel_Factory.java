/*
 * Builds FFBConditionsEditDialogViewModel instances for Dagger in two stages: nine dependencies go
 * to the constructor through newInstance, then twelve more are set on the new object through the
 * static inject methods of DialogViewModel2_MembersInjector and
 * VersionedDialogViewModel_MembersInjector, in that order. The factory holds one provider per
 * dependency and asks each for a value only inside get, so every get call yields a fresh view
 * model wired with whatever the providers return at that moment. The two create overloads accept
 * either javax.inject providers or Dagger's own Provider type, and both end in the same
 * constructor.
 */
package com.privivio.cura.client.component.assessmentconditions.editconditiondialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FFBConditionsService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;
import com.privivio.cura.kotlin.modules.assessmentmodule.IReferencedConditionsServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Some dependency types appear more than once because each slot feeds a different target: the
 * constructor, the DialogViewModel2 members or the VersionedDialogViewModel members. Whether those
 * slots share one object depends on the bindings behind the providers, not on this class.
 */
public final class FFBConditionsEditDialogViewModel_Factory implements Factory<FFBConditionsEditDialogViewModel> {
  /**
   * This provider and the eight after it, up to referencedConditionsServiceProvider, supply
   * constructor arguments in the same order that newInstance takes them.
   */
  private final Provider<FFBConditionsService> assessmentServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider;

  /**
   * This provider and the eight after it, up to mergeServiceProvider, feed the DialogViewModel2
   * inject calls in get.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This is the second NavigationService slot. navigationServiceProvider goes to the constructor,
   * while this one goes to DialogViewModel2_MembersInjector.injectNavigationService.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * This is the second of three ResourceManager slots and serves DialogViewModel2.
   * resourceManagerProvider goes to the constructor and resourceManagerProvider3 goes to
   * VersionedDialogViewModel.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers feed the VersionedDialogViewModel inject calls, which run after all
   * of the DialogViewModel2 calls.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  /**
   * DialogService and AsyncExecutor repeat here for VersionedDialogViewModel, while
   * dialogServiceProvider and asyncExecutorProvider serve DialogViewModel2.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Stores the providers as given without calling any of them, so building the factory resolves
   * nothing. A null provider only fails later, when get dereferences it.
   */
  public FFBConditionsEditDialogViewModel_Factory(
      Provider<FFBConditionsService> assessmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2, Provider<AsyncExecutor> asyncExecutorProvider2) {
    this.assessmentServiceProvider = assessmentServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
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
  public FFBConditionsEditDialogViewModel get() {
    // Each get call asks every one of the 21 providers for a value exactly once and constructs a
    // new object with new, so two calls always give two distinct view models; nothing is cached in
    // the factory.
    FFBConditionsEditDialogViewModel instance = newInstance(assessmentServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), navigationServiceProvider.get(), referencedConditionsServiceProvider.get());
    // Member injection must follow construction. Anything these calls set is absent while the
    // constructor runs, so the constructor cannot rely on the async executor, the dialog service
    // or the other injected members.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // These calls come after the DialogViewModel2 calls, matching the order in
    // FFBConditionsEditDialogViewModel_MembersInjector.injectMembers, so both routes leave an
    // instance in the same state.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    return instance;
  }

  /**
   * This overload is for callers holding javax.inject providers; each one is wrapped with
   * Providers.asDaggerProvider so the factory stores only Dagger providers. The argument order
   * must match the constructor exactly, because several parameters share a type and a swap between
   * them would still compile.
   */
  public static FFBConditionsEditDialogViewModel_Factory create(
      javax.inject.Provider<FFBConditionsService> assessmentServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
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
    return new FFBConditionsEditDialogViewModel_Factory(
        Providers.asDaggerProvider(assessmentServiceProvider), 
        Providers.asDaggerProvider(citizenContextProvider), 
        Providers.asDaggerProvider(userContextProvider), 
        Providers.asDaggerProvider(resourceManagerProvider), 
        Providers.asDaggerProvider(valueSetServiceProvider), 
        Providers.asDaggerProvider(organizationServiceProvider), 
        Providers.asDaggerProvider(citizenServiceProvider), 
        Providers.asDaggerProvider(navigationServiceProvider), 
        Providers.asDaggerProvider(referencedConditionsServiceProvider), 
        Providers.asDaggerProvider(asyncExecutorProvider), 
        Providers.asDaggerProvider(dialogServiceProvider), 
        Providers.asDaggerProvider(navigationServiceProvider2), 
        Providers.asDaggerProvider(resourceManagerProvider2), 
        Providers.asDaggerProvider(timestampServiceProvider), 
        Providers.asDaggerProvider(viewModelStorageProvider), 
        Providers.asDaggerProvider(curaLoggerProvider), 
        Providers.asDaggerProvider(fhirServiceWrapperProvider), 
        Providers.asDaggerProvider(mergeServiceProvider), 
        Providers.asDaggerProvider(resourceManagerProvider3), 
        Providers.asDaggerProvider(dialogServiceProvider2), 
        Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * This overload takes Dagger's own Provider type and passes each provider through unwrapped, in
   * the same order.
   */
  public static FFBConditionsEditDialogViewModel_Factory create(
      Provider<FFBConditionsService> assessmentServiceProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<IReferencedConditionsServiceAPI> referencedConditionsServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider2,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> resourceManagerProvider3,
      Provider<DialogService> dialogServiceProvider2, Provider<AsyncExecutor> asyncExecutorProvider2) {
    return new FFBConditionsEditDialogViewModel_Factory(assessmentServiceProvider, citizenContextProvider, userContextProvider, resourceManagerProvider, valueSetServiceProvider, organizationServiceProvider, citizenServiceProvider, navigationServiceProvider, referencedConditionsServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Constructs the view model with only its nine constructor dependencies and runs none of the
   * inject calls that get performs. Those members must then be supplied separately, for example
   * through FFBConditionsEditDialogViewModel_MembersInjector.
   */
  public static FFBConditionsEditDialogViewModel newInstance(FFBConditionsService assessmentService,
      CitizenContext citizenContext, UserContext userContext,
      ResourceManager resourceManagerService, ValueSetService valueSetService,
      OrganizationService organizationService, CitizenService citizenService,
      NavigationService navigationService,
      IReferencedConditionsServiceAPI referencedConditionsService) {
    return new FFBConditionsEditDialogViewModel(assessmentService, citizenContext, userContext, resourceManagerService, valueSetService, organizationService, citizenService, navigationService, referencedConditionsService);
  }
}
