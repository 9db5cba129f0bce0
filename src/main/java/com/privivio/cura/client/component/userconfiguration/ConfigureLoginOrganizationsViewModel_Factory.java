/*
 * Builds fully wired ConfigureLoginOrganizationsViewModel objects for Dagger in two steps. get
 * first calls the seven-argument constructor, through newInstance, with values from the first
 * seven providers. It then passes the object to DialogViewModel2_MembersInjector, which sets nine
 * more members from the remaining providers. The two static create overloads differ only in the
 * provider type they accept, and both end in the same constructor.
 */
package com.privivio.cura.client.component.userconfiguration;

import com.privivio.cura.client.component.organizations.OrganizationListEditorViewModel;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.configuration.DeviceConfigurationProvider;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds sixteen providers and resolves none of them until get is called, so building the factory
 * does not create any dependency.
 */
public final class ConfigureLoginOrganizationsViewModel_Factory implements Factory<ConfigureLoginOrganizationsViewModel> {
  /**
   * The fields from here through dialogServiceProvider are used as constructor arguments, in the
   * same order as the parameters of newInstance.
   */
  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  private final Provider<OrganizationListEditorViewModel> orgsViewModelProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This field and every field after it are used only after construction, through the
   * DialogViewModel2_MembersInjector setters.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * This is a second DialogService provider, separate from dialogServiceProvider. Its value goes
   * to the injected member, while dialogServiceProvider's value goes to the constructor. Whether
   * the two values are the same object depends on how DialogService is bound.
   */
  private final Provider<DialogService> dialogServiceProvider2;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers. The parameter order must match the order used by both create
   * overloads, because several parameters share a type and a swap would still compile.
   */
  public ConfigureLoginOrganizationsViewModel_Factory(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<OrganizationListEditorViewModel> orgsViewModelProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.deviceConfigurationProvider = deviceConfigurationProvider;
    this.orgsViewModelProvider = orgsViewModelProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider2 = dialogServiceProvider2;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  @Override
  public ConfigureLoginOrganizationsViewModel get() {
    // Construction comes first, so the view model's constructor runs before any of the members
    // below are set and cannot use them.
    ConfigureLoginOrganizationsViewModel instance = newInstance(deviceConfigurationProvider.get(), orgsViewModelProvider.get(), loginServiceProvider.get(), organizationServiceProvider.get(), practitionerServiceProvider.get(), configurationServiceProvider.get(), dialogServiceProvider.get());
    // These nine setters run in a fixed order. A setter that reads a member set later in this list
    // would see it unset.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider2.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // At this point the object has its constructor arguments and all nine injected members.
    return instance;
  }

  /**
   * Wraps already-adapted dagger.internal.Provider instances without conversion.
   */
  public static ConfigureLoginOrganizationsViewModel_Factory create(
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      Provider<OrganizationListEditorViewModel> orgsViewModelProvider,
      Provider<LoginService> loginServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DialogService> dialogServiceProvider, Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider2,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ConfigureLoginOrganizationsViewModel_Factory(deviceConfigurationProvider, orgsViewModelProvider, loginServiceProvider, organizationServiceProvider, practitionerServiceProvider, configurationServiceProvider, dialogServiceProvider, asyncExecutorProvider, dialogServiceProvider2, navigationServiceProvider, resourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Accepts javax.inject.Provider instances and adapts each one with Providers.asDaggerProvider.
   * Callers holding either provider type therefore end up with the same factory behaviour.
   */
  public static ConfigureLoginOrganizationsViewModel_Factory create(
      javax.inject.Provider<DeviceConfigurationProvider> deviceConfigurationProvider,
      javax.inject.Provider<OrganizationListEditorViewModel> orgsViewModelProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider2,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ConfigureLoginOrganizationsViewModel_Factory(Providers.asDaggerProvider(deviceConfigurationProvider), Providers.asDaggerProvider(orgsViewModelProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider2), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Runs the constructor alone. An object made here has none of the DialogViewModel2 members set
   * until something such as ConfigureLoginOrganizationsViewModel_MembersInjector fills them in.
   */
  public static ConfigureLoginOrganizationsViewModel newInstance(
      DeviceConfigurationProvider deviceConfigurationProvider,
      OrganizationListEditorViewModel orgsViewModel, LoginService loginService,
      OrganizationService organizationService, PractitionerService practitionerService,
      ConfigurationService configurationService, DialogService dialogService) {
    return new ConfigureLoginOrganizationsViewModel(deviceConfigurationProvider, orgsViewModel, loginService, organizationService, practitionerService, configurationService, dialogService);
  }
}
