/*
 * Creates FSIIIHealthConditionsAreaEditDialogViewModel instances for Dagger. Each get call first
 * reads seven providers to build the instance through newInstance. It then reads the remaining
 * twelve to set members declared by DialogViewModel2 and, after those, by
 * VersionedDialogViewModel. Two create overloads build the factory: one wraps javax.inject
 * providers with Providers.asDaggerProvider, the other takes Dagger providers unchanged.
 * ResourceManager, NavigationService, DialogService and AsyncExecutor each have more than one
 * provider, because the constructor and the base classes each ask for them separately.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsAreaService;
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

/**
 * Builds a FSIIIHealthConditionsAreaEditDialogViewModel from its providers, reading each provider
 * once for every instance it returns, then sets the inherited members one by one.
 */
public final class FSIIIHealthConditionsAreaEditDialogViewModel_Factory implements Factory<FSIIIHealthConditionsAreaEditDialogViewModel> {
  /**
   * The first seven providers feed the constructor, in the order newInstance takes them, ending
   * with navigationServiceProvider.
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIIHealthConditionsAreaService> serviceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * From here on the providers feed member injection rather than the constructor. The next nine
   * set DialogViewModel2 members.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Kept apart from navigationServiceProvider: this one sets the DialogViewModel2 member, while
   * the other feeds the constructor. Nothing here makes the two return the same object.
   */
  private final Provider<NavigationService> navigationServiceProvider2;

  /**
   * The second ResourceManager source, used for the DialogViewModel2 member, as distinct from the
   * constructor's.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers set VersionedDialogViewModel members. This is the third
   * ResourceManager source, after the constructor's and DialogViewModel2's.
   */
  private final Provider<ResourceManager> resourceManagerProvider3;

  /**
   * Second DialogService source; the first sets the DialogViewModel2 member.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  /**
   * Second AsyncExecutor source; the first sets the DialogViewModel2 member.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider2;

  /**
   * Only stores the providers. None of them is read until get, so a failing provider fails only
   * when an instance is requested.
   */
  public FSIIIHealthConditionsAreaEditDialogViewModel_Factory(Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIHealthConditionsAreaService> serviceProvider,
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
    // Each field takes the parameter of the same name. Several parameters share a type, so a
    // swapped assignment would still compile.
    this.organizationServiceProvider = organizationServiceProvider;
    this.serviceProvider = serviceProvider;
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
  public FSIIIHealthConditionsAreaEditDialogViewModel get() {
    // All seven constructor providers are read before any member is set.
    FSIIIHealthConditionsAreaEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), serviceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // Members are set only after the constructor has returned, so the constructor cannot see any
    // of these values.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel members are set last, after every DialogViewModel2 member.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, resourceManagerProvider3.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider2.get());
    // Every call returns a new instance; this class caches nothing.
    return instance;
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * before the constructor is called. The argument order must match the constructor exactly,
   * because swapping two providers of the same type would still compile.
   */
  public static FSIIIHealthConditionsAreaEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIIHealthConditionsAreaService> serviceProvider,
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
    // The wrapped providers are passed in the same order as the parameters.
    return new FSIIIHealthConditionsAreaEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(serviceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider2), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(resourceManagerProvider3), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(asyncExecutorProvider2));
  }

  /**
   * Overload for Dagger providers, which are passed on unchanged in the same order.
   */
  public static FSIIIHealthConditionsAreaEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIHealthConditionsAreaService> serviceProvider,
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
    return new FSIIIHealthConditionsAreaEditDialogViewModel_Factory(organizationServiceProvider, serviceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider2, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, resourceManagerProvider3, dialogServiceProvider2, asyncExecutorProvider2);
  }

  /**
   * Calls only the constructor. An instance made here lacks the twelve members that get sets
   * afterwards.
   */
  public static FSIIIHealthConditionsAreaEditDialogViewModel newInstance(OrganizationService organizationService,
      FSIIIHealthConditionsAreaService service,
      CitizenContext citizenContext,
      UserContext userContext,
      CitizenService citizenService,
      ResourceManager resourceManager,
      NavigationService navigationService) {
    // Arguments go in the order the constructor declares them.
    return new FSIIIHealthConditionsAreaEditDialogViewModel(organizationService, service, citizenContext, userContext, citizenService, resourceManager, navigationService);
  }
}
