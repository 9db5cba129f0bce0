/*
 * Builds UpcomingFollowupOverviewDialogViewModel instances for Dagger from eleven providers held
 * by the factory. The static create overloads construct the factory, wrapping javax.inject
 * providers where needed. get then pulls one value from each of the ten constructor providers and
 * builds the view model through newInstance. Only after that does it hand the ViewModelStorage to
 * AbstractStateAwareViewModel_MembersInjector, so the storage is set after the constructor has
 * run.
 */
package com.privivio.cura.client.component.followup.overview;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.UpcomingFollowupService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.stateawareviewmodel.AbstractStateAwareViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract: each get call constructs a new view model, and whether its
 * dependencies are shared across calls depends only on what the supplied providers return.
 */
public final class UpcomingFollowupOverviewDialogViewModel_Factory implements Factory<UpcomingFollowupOverviewDialogViewModel> {
  /**
   * Ten of the eleven provider fields feed the view model constructor in the order declared here;
   * viewModelStorageProvider alone is used for the injection step that follows construction in
   * get.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<UpcomingFollowupService> upcomingFollowupServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<AdmissionService> admissionServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get runs; both
   * create overloads pass arguments in this parameter order.
   */
  public UpcomingFollowupOverviewDialogViewModel_Factory(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.upcomingFollowupServiceProvider = upcomingFollowupServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.admissionServiceProvider = admissionServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
  }

  @Override
  public UpcomingFollowupOverviewDialogViewModel get() {
    // Each provider is asked once per get call, so a provider that returns new objects gives every
    // view model its own copies. The argument order mirrors newInstance, and the parameter types
    // are all distinct, so a swapped argument fails to compile rather than silently misrouting a
    // dependency.
    UpcomingFollowupOverviewDialogViewModel instance = newInstance(asyncExecutorProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), citizenSwitcherServiceProvider.get(), curaBusProvider.get(), upcomingFollowupServiceProvider.get(), organizationServiceProvider.get(), userContextProvider.get(), admissionServiceProvider.get());
    // Must follow construction because it targets the superclass part of the instance through its
    // members injector; this is the only place in get where the ViewModelStorage is supplied.
    AbstractStateAwareViewModel_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    return instance;
  }

  /**
   * Overload for javax.inject providers: each is adapted with Providers.asDaggerProvider before
   * reaching the constructor, so the rest of the factory only deals with dagger.internal.Provider.
   */
  public static UpcomingFollowupOverviewDialogViewModel_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<AdmissionService> admissionServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UpcomingFollowupOverviewDialogViewModel_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenSwitcherServiceProvider), Providers.asDaggerProvider(curaBusProvider), Providers.asDaggerProvider(upcomingFollowupServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(admissionServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider));
  }

  /**
   * Overload for providers already of the dagger.internal type; they are passed through unchanged.
   */
  public static UpcomingFollowupOverviewDialogViewModel_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<UpcomingFollowupService> upcomingFollowupServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<AdmissionService> admissionServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider) {
    return new UpcomingFollowupOverviewDialogViewModel_Factory(asyncExecutorProvider, dialogServiceProvider, resourceManagerProvider, citizenContextProvider, citizenSwitcherServiceProvider, curaBusProvider, upcomingFollowupServiceProvider, organizationServiceProvider, userContextProvider, admissionServiceProvider, viewModelStorageProvider);
  }

  /**
   * Constructs the view model with its constructor dependencies only. Unlike get, it does not set
   * the ViewModelStorage, so a caller using it directly must perform that injection itself, for
   * example through the members injector.
   */
  public static UpcomingFollowupOverviewDialogViewModel newInstance(AsyncExecutor asyncExecutor,
      DialogService dialogService, ResourceManager resourceManager, CitizenContext citizenContext,
      CitizenSwitcherService citizenSwitcherService, CuraBus curaBus,
      UpcomingFollowupService upcomingFollowupService, OrganizationService organizationService,
      UserContext userContext, AdmissionService admissionService) {
    return new UpcomingFollowupOverviewDialogViewModel(asyncExecutor, dialogService, resourceManager, citizenContext, citizenSwitcherService, curaBus, upcomingFollowupService, organizationService, userContext, admissionService);
  }
}
