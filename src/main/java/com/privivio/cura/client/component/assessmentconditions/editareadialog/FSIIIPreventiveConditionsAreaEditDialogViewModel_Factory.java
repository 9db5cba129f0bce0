/*
 * Builds a FSIIIPreventiveConditionsAreaEditDialogViewModel in two stages. First the constructor
 * receives seven dependencies, then twelve more are set on the new instance through the static
 * inject methods of DialogViewModel2_MembersInjector and VersionedDialogViewModel_MembersInjector.
 * The factory holds one provider per dependency and resolves nothing until get is called. Two
 * create overloads build a factory from either javax.inject or dagger providers, and newInstance
 * performs only the constructor stage.
 */
package com.privivio.cura.client.component.assessmentconditions.editareadialog;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIPreventiveConditionsAreaService;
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

public final class FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory implements Factory<FSIIIPreventiveConditionsAreaEditDialogViewModel> {
  /**
   * The first seven providers, through navigationServiceProvider, feed the view model's
   * constructor, in the same order as its parameters.
   */
  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<FSIIIPreventiveConditionsAreaService> fsiiiPreventiveConditionsAreaServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This provider and those after it feed field injection rather than the constructor; they are
   * read only inside get.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * Has the same type as navigationServiceProvider but is a separate provider, because it supplies
   * the field set by DialogViewModel2_MembersInjector, not the constructor argument. The two can
   * yield different objects.
   */
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three providers supply the fields set through
   * VersionedDialogViewModel_MembersInjector; they duplicate types used above but are kept apart
   * so each injection point has its own source.
   */
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  /**
   * Only stores the providers; none is called here. Parameter order is seven constructor
   * dependencies, then nine DialogViewModel2 fields, then three VersionedDialogViewModel fields,
   * and create relies on that order.
   */
  public FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaService> fsiiiPreventiveConditionsAreaServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    this.organizationServiceProvider = organizationServiceProvider;
    this.fsiiiPreventiveConditionsAreaServiceProvider = fsiiiPreventiveConditionsAreaServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.dialogNavigationServiceProvider = dialogNavigationServiceProvider;
    this.dialogResourceManagerProvider = dialogResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedResourceManagerProvider = versionedResourceManagerProvider;
    this.versionedDialogServiceProvider = versionedDialogServiceProvider;
    this.versionedAsyncExecutorProvider = versionedAsyncExecutorProvider;
  }

  /**
   * Every call asks each of the nineteen providers for a value once, so whether two calls share
   * dependencies depends on the providers' own scoping. The instance is returned only after all
   * field injection is done.
   */
  @Override
  public FSIIIPreventiveConditionsAreaEditDialogViewModel get() {
    // The constructor and field initializers run before any injection below, so the injected
    // fields are not yet set while the object is being constructed.
    FSIIIPreventiveConditionsAreaEditDialogViewModel instance = newInstance(organizationServiceProvider.get(), fsiiiPreventiveConditionsAreaServiceProvider.get(), citizenContextProvider.get(), userContextProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), navigationServiceProvider.get());
    // DialogViewModel2 fields are injected before the VersionedDialogViewModel fields; each call
    // hands over the value just fetched from its provider.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The second resource manager, dialog service and async executor go to the
    // VersionedDialogViewModel injection points, separate from those set on DialogViewModel2
    // above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
    return instance;
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider before
   * building the factory, so callers using the standard interface can still create it.
   */
  public static FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory create(
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<FSIIIPreventiveConditionsAreaService> fsiiiPreventiveConditionsAreaServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory(Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(fsiiiPreventiveConditionsAreaServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(dialogResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider));
  }

  /**
   * Accepts dagger providers and passes them straight through with no wrapping; argument order
   * must match the constructor.
   */
  public static FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory create(
      Provider<OrganizationService> organizationServiceProvider,
      Provider<FSIIIPreventiveConditionsAreaService> fsiiiPreventiveConditionsAreaServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new FSIIIPreventiveConditionsAreaEditDialogViewModel_Factory(organizationServiceProvider, fsiiiPreventiveConditionsAreaServiceProvider, citizenContextProvider, userContextProvider, citizenServiceProvider, resourceManagerProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider);
  }

  /**
   * Calls only the constructor, so the returned instance lacks the twelve injected fields until
   * something such as the members injector for this class fills them.
   */
  public static FSIIIPreventiveConditionsAreaEditDialogViewModel newInstance(
      OrganizationService organizationService,
      FSIIIPreventiveConditionsAreaService fsiiiPreventiveConditionsAreaService,
      CitizenContext citizenContext, UserContext userContext, CitizenService citizenService,
      ResourceManager resourceManager, NavigationService navigationService) {
    return new FSIIIPreventiveConditionsAreaEditDialogViewModel(organizationService, fsiiiPreventiveConditionsAreaService, citizenContext, userContext, citizenService, resourceManager, navigationService);
  }
}
