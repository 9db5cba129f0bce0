/*
 * Builds a TriagePlanEditDialogViewModel for Dagger in two phases. get() first pulls ten
 * dependencies from their providers and passes them to the constructor through newInstance. It
 * then pulls twelve more and hands them to the DialogViewModel2 and VersionedDialogViewModel
 * member injectors. All twenty-two providers are captured once at construction and read again on
 * every get(), so each call yields a fresh view model; whether the dependencies themselves are
 * shared depends on how each provider is bound. The two create overloads differ only in the
 * provider type they accept, and newInstance skips member injection entirely.
 */
package com.privivio.cura.client.component.triage.editdialog;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds one provider per dependency, and several slots share a type: three DialogService, three
 * ResourceManager, two NavigationService and two AsyncExecutor providers, told apart only by field
 * name and position.
 */
public final class TriagePlanEditDialogViewModel_Factory implements Factory<TriagePlanEditDialogViewModel> {
  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Second DialogService provider: dialogServiceProvider feeds the constructor, while this one
   * feeds DialogViewModel2_MembersInjector.injectDialogService in get().
   */
  private final Provider<DialogService> viewModelDialogServiceProvider;

  private final Provider<NavigationService> viewModelNavigationServiceProvider;

  private final Provider<ResourceManager> viewModelResourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The three versioned* providers are read last in get() and go only to
   * VersionedDialogViewModel_MembersInjector.
   */
  private final Provider<ResourceManager> versionedResourceManagerProvider;

  private final Provider<DialogService> versionedDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedAsyncExecutorProvider;

  /**
   * Parameters are matched by position. The compiler treats same-typed providers, such as the
   * three DialogService ones, as interchangeable, so a reordered call would compile and silently
   * cross-wire them. This order must match both create overloads.
   */
  public TriagePlanEditDialogViewModel_Factory(
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> viewModelDialogServiceProvider,
      Provider<NavigationService> viewModelNavigationServiceProvider,
      Provider<ResourceManager> viewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    // Only stores references and calls no provider, so building the factory creates no
    // dependencies, and a failing provider fails only inside get().
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.viewModelDialogServiceProvider = viewModelDialogServiceProvider;
    this.viewModelNavigationServiceProvider = viewModelNavigationServiceProvider;
    this.viewModelResourceManagerProvider = viewModelResourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedResourceManagerProvider = versionedResourceManagerProvider;
    this.versionedDialogServiceProvider = versionedDialogServiceProvider;
    this.versionedAsyncExecutorProvider = versionedAsyncExecutorProvider;
  }

  @Override
  public TriagePlanEditDialogViewModel get() {
    // Constructor arguments are resolved first, in parameter order. Each provider's get() runs
    // once per call, and whatever it returns, including null, is passed on unchecked.
    TriagePlanEditDialogViewModel instance = newInstance(triagePlanServiceProvider.get(), citizenContextProvider.get(), organizationServiceProvider.get(), citizenServiceProvider.get(), dialogServiceProvider.get(), resourceManagerProvider.get(), valueSetServiceProvider.get(), navigationServiceProvider.get(), userAuthorizerProvider.get(), featureConfigurationServiceProvider.get());
    // Member injection starts only after the constructor has returned, so the constructor cannot
    // see any of these twelve values; they are available only after construction.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, viewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, viewModelNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, viewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel injections run after all DialogViewModel2 ones and draw from
    // their own providers. The resource manager, dialog service and async executor given here can
    // therefore differ from those passed a few lines above.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedAsyncExecutorProvider.get());
    // This factory keeps no reference to the result, so two get() calls yield two separate view
    // models.
    return instance;
  }

  /**
   * Accepts javax.inject providers and wraps each with Providers.asDaggerProvider, so callers that
   * hold only the standard interface can still build this factory.
   */
  public static TriagePlanEditDialogViewModel_Factory create(
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> viewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> viewModelNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> viewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    // Argument order mirrors the constructor exactly, so each wrapped provider lands in the same
    // slot as its unwrapped parameter.
    return new TriagePlanEditDialogViewModel_Factory(Providers.asDaggerProvider(triagePlanServiceProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(viewModelDialogServiceProvider), Providers.asDaggerProvider(viewModelNavigationServiceProvider), Providers.asDaggerProvider(viewModelResourceManagerProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider), Providers.asDaggerProvider(versionedResourceManagerProvider), Providers.asDaggerProvider(versionedDialogServiceProvider), Providers.asDaggerProvider(versionedAsyncExecutorProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal providers; it passes them through
   * unwrapped. Which create runs is decided by the static type of the arguments.
   */
  public static TriagePlanEditDialogViewModel_Factory create(
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider, Provider<DialogService> dialogServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> viewModelDialogServiceProvider,
      Provider<NavigationService> viewModelNavigationServiceProvider,
      Provider<ResourceManager> viewModelResourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedResourceManagerProvider,
      Provider<DialogService> versionedDialogServiceProvider,
      Provider<AsyncExecutor> versionedAsyncExecutorProvider) {
    return new TriagePlanEditDialogViewModel_Factory(triagePlanServiceProvider, citizenContextProvider, organizationServiceProvider, citizenServiceProvider, dialogServiceProvider, resourceManagerProvider, valueSetServiceProvider, navigationServiceProvider, userAuthorizerProvider, featureConfigurationServiceProvider, asyncExecutorProvider, viewModelDialogServiceProvider, viewModelNavigationServiceProvider, viewModelResourceManagerProvider, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider, versionedResourceManagerProvider, versionedDialogServiceProvider, versionedAsyncExecutorProvider);
  }

  /**
   * Constructs with the ten constructor dependencies only and performs no member injection. A
   * caller using it directly must supply the twelve members afterwards, for example through
   * TriagePlanEditDialogViewModel_MembersInjector, because this path does not provide them.
   */
  public static TriagePlanEditDialogViewModel newInstance(TriagePlanService triagePlanService,
      CitizenContext citizenContext, OrganizationService organizationService,
      CitizenService citizenService, DialogService dialogService, ResourceManager resourceManager,
      ValueSetService valueSetService, NavigationService navigationService,
      UserAuthorizer userAuthorizer, FeatureConfigurationService featureConfigurationService) {
    return new TriagePlanEditDialogViewModel(triagePlanService, citizenContext, organizationService, citizenService, dialogService, resourceManager, valueSetService, navigationService, userAuthorizer, featureConfigurationService);
  }
}
