/*
 * Builds ExtraOrAcuteVisitViewModel objects for Dagger in two stages. First it passes nine
 * dependencies to the view model's constructor through newInstance. Then it sets nine more through
 * the DialogViewModel2 member-injection methods. All eighteen providers are stored when the
 * factory is built, and each get call asks every one of them for a value again, so whether two
 * view models share a service depends on the providers' bindings and not on this class. The two
 * create overloads differ only in whether the providers are first adapted from javax.inject to
 * Dagger's own Provider type.
 */
package com.privivio.cura.client.component.extraoracutevisit;

import com.privivio.cura.client.component.singlevisit.SingleVisitDialogService;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.CareHomeTaskService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds only final provider references and no created objects, so one factory can serve any number
 * of get calls.
 */
public final class ExtraOrAcuteVisitViewModel_Factory implements Factory<ExtraOrAcuteVisitViewModel> {
  /**
   * The first nine providers, down to navigationServiceProvider, feed the constructor through
   * newInstance in that method's parameter order. The remaining nine feed member injection.
   */
  private final Provider<SingleVisitDialogService> singleVisitDialogServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<CareHomeTaskService> careHomeTaskServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  /**
   * This is a second NavigationService provider, separate from navigationServiceProvider. This one
   * supplies the member-injected value, and the other supplies the constructor argument. The two
   * may be bound to the same object or to different ones.
   */
  private final Provider<NavigationService> dialogNavigationServiceProvider;

  /**
   * This is a second ResourceManager provider, split the same way as the navigation ones: this one
   * goes to member injection, and resourceManagerProvider goes to the constructor.
   */
  private final Provider<ResourceManager> dialogResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is resolved until get runs.
   * No argument is checked for null here.
   */
  public ExtraOrAcuteVisitViewModel_Factory(
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.singleVisitDialogServiceProvider = singleVisitDialogServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.careHomeTaskServiceProvider = careHomeTaskServiceProvider;
    this.settingServiceProvider = settingServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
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
  }

  @Override
  public ExtraOrAcuteVisitViewModel get() {
    // Construction has to come first because member injection needs an existing object. The
    // constructor-argument providers are called left to right in newInstance's parameter order.
    ExtraOrAcuteVisitViewModel instance = newInstance(singleVisitDialogServiceProvider.get(), activityConfigurationServiceProvider.get(), careHomeTaskServiceProvider.get(), settingServiceProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), resourceManagerProvider.get(), citizenContextProvider.get(), navigationServiceProvider.get());
    // These nine injections follow the same steps and the same order as
    // ExtraOrAcuteVisitViewModel_MembersInjector.injectMembers. However, they draw navigation and
    // resource manager from the dialog-specific providers. When the view model's injected members
    // change, both places need the same change.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    // The instance is handed out only after this last injection, so callers of get never see it
    // with members still unset.
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Wraps each javax.inject.Provider with Providers.asDaggerProvider and then calls the same
   * constructor. Two parameters share the NavigationService type and two share ResourceManager.
   * Swapping either pair would still compile, so the argument order is the only thing keeping them
   * apart.
   */
  public static ExtraOrAcuteVisitViewModel_Factory create(
      javax.inject.Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    return new ExtraOrAcuteVisitViewModel_Factory(Providers.asDaggerProvider(singleVisitDialogServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(careHomeTaskServiceProvider), Providers.asDaggerProvider(settingServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(dialogNavigationServiceProvider), Providers.asDaggerProvider(dialogResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Dagger providers are passed straight through without wrapping, in the same order as the
   * constructor's parameters.
   */
  public static ExtraOrAcuteVisitViewModel_Factory create(
      Provider<SingleVisitDialogService> singleVisitDialogServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<CareHomeTaskService> careHomeTaskServiceProvider,
      Provider<SettingServiceWrapper> settingServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> dialogNavigationServiceProvider,
      Provider<ResourceManager> dialogResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new ExtraOrAcuteVisitViewModel_Factory(singleVisitDialogServiceProvider, activityConfigurationServiceProvider, careHomeTaskServiceProvider, settingServiceProvider, organizationServiceProvider, citizenServiceProvider, resourceManagerProvider, citizenContextProvider, navigationServiceProvider, asyncExecutorProvider, dialogServiceProvider, dialogNavigationServiceProvider, dialogResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls the constructor directly without touching any provider and without member injection. An
   * object made this way has its DialogViewModel2 members set only if something injects them
   * afterwards, for example ExtraOrAcuteVisitViewModel_MembersInjector.
   */
  public static ExtraOrAcuteVisitViewModel newInstance(
      SingleVisitDialogService singleVisitDialogService,
      ActivityConfigurationService activityConfigurationService,
      CareHomeTaskService careHomeTaskService, SettingServiceWrapper settingServiceWrapper,
      OrganizationService organizationService, CitizenService citizenService,
      ResourceManager resourceManager, CitizenContext citizenContext,
      NavigationService navigationService) {
    return new ExtraOrAcuteVisitViewModel(singleVisitDialogService, activityConfigurationService, careHomeTaskService, settingServiceWrapper, organizationService, citizenService, resourceManager, citizenContext, navigationService);
  }
}
