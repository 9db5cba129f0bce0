/*
 * Builds SubgoalDialogViewModel objects for Dagger from seventeen stored providers. get() first
 * calls the constructor with eight dependencies through newInstance, then passes nine more to the
 * static setters of DialogViewModel2_MembersInjector on the new object, so construction always
 * comes before member injection. The two create overloads differ only in provider type: the
 * javax.inject one wraps each argument with Providers.asDaggerProvider, and the other passes them
 * straight through. No provider is asked for a value until get() runs, and each get() call returns
 * a fresh view model.
 */
package com.privivio.cura.client.component.subgoals;

import com.privivio.cura.client.component.observations.dynamicobservation.DynamicObservationViewModelProvider;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SubgoalDialogViewModel_Factory implements Factory<SubgoalDialogViewModel> {
  /**
   * The first eight providers, down to dynamicObservationProvider, feed the constructor in exactly
   * this order through newInstance. Adding or removing a constructor parameter means changing
   * these fields, the constructor, both create overloads and newInstance together.
   */
  private final Provider<InitiativeSubGoalService> subGoalServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  /**
   * The nine providers from here down are used only after construction, for member injection
   * through DialogViewModel2_MembersInjector.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  /**
   * This is a second ResourceManager provider, separate from resourceManagerProvider: that one
   * goes to the constructor and this one to injectResourceManager. Each is asked for a value on
   * its own, so whether the constructor argument and the injected member are the same object
   * depends on how ResourceManager is bound.
   */
  private final Provider<ResourceManager> resourceManagerProvider2;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * Only stores the providers and calls none of them here, so a missing or failing binding shows
   * up on the first get(), not when the factory is built.
   */
  public SubgoalDialogViewModel_Factory(Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    this.subGoalServiceProvider = subGoalServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.dynamicObservationViewModelProvider = dynamicObservationViewModelProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider2 = resourceManagerProvider2;
    this.timestampServiceProvider = timestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
  }

  /**
   * Resolves all seventeen providers again on every call and builds a new instance each time; this
   * method keeps no instance between calls.
   */
  @Override
  public SubgoalDialogViewModel get() {
    // Constructor dependencies are resolved and passed first. Nothing set by the inject calls
    // below exists on the object yet, so the view model's constructor can rely only on these eight
    // arguments.
    SubgoalDialogViewModel instance = newInstance(subGoalServiceProvider.get(), organizationServiceProvider.get(), resourceManagerProvider.get(), dynamicObservationViewModelProvider.get(), dynamicObservationServiceProvider.get(), featureConfigurationServiceProvider.get(), userContextProvider.get(), dynamicObservationProvider.get());
    // The nine inject calls write into the new instance one after another, in the same order as
    // injectMembers in SubgoalDialogViewModel_MembersInjector. If a provider throws part way
    // through, the partly injected instance is never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, asyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, navigationServiceProvider.get());
    // Uses resourceManagerProvider2, not the provider given to the constructor above.
    DialogViewModel2_MembersInjector.injectResourceManager(instance, resourceManagerProvider2.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, timestampServiceProvider.get());
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    return instance;
  }

  /**
   * Entry point for callers that hold javax.inject providers: each of the seventeen is wrapped by
   * Providers.asDaggerProvider before it reaches the constructor, in the same parameter order.
   */
  public static SubgoalDialogViewModel_Factory create(
      javax.inject.Provider<InitiativeSubGoalService> subGoalServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider2,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider) {
    // Argument order must match the constructor exactly. Two parameters are both ResourceManager
    // providers, so swapping resourceManagerProvider and resourceManagerProvider2 would still
    // compile but would send each one to the other's role.
    return new SubgoalDialogViewModel_Factory(Providers.asDaggerProvider(subGoalServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(dynamicObservationViewModelProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider2), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(mergeServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; it passes them on unchanged.
   */
  public static SubgoalDialogViewModel_Factory create(
      Provider<InitiativeSubGoalService> subGoalServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<DynamicObservationViewModelProvider> dynamicObservationViewModelProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider, Provider<DialogService> dialogServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider2,
      Provider<TimestampService> timestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider) {
    return new SubgoalDialogViewModel_Factory(subGoalServiceProvider, organizationServiceProvider, resourceManagerProvider, dynamicObservationViewModelProvider, dynamicObservationServiceProvider, featureConfigurationServiceProvider, userContextProvider, dynamicObservationProvider, asyncExecutorProvider, dialogServiceProvider, navigationServiceProvider, resourceManagerProvider2, timestampServiceProvider, viewModelStorageProvider, curaLoggerProvider, fhirServiceWrapperProvider, mergeServiceProvider);
  }

  /**
   * Calls only the constructor, so an instance made here gets none of the nine members that get()
   * injects afterwards unless the caller injects them, for example through
   * SubgoalDialogViewModel_MembersInjector.
   */
  public static SubgoalDialogViewModel newInstance(InitiativeSubGoalService subGoalService,
      OrganizationService organizationService, ResourceManager resourceManager,
      DynamicObservationViewModelProvider dynamicObservationViewModelProvider,
      DynamicObservationService dynamicObservationService,
      FeatureConfigurationService featureConfigurationService, UserContext userContext,
      DynamicObservationProvider dynamicObservationProvider) {
    return new SubgoalDialogViewModel(subGoalService, organizationService, resourceManager, dynamicObservationViewModelProvider, dynamicObservationService, featureConfigurationService, userContext, dynamicObservationProvider);
  }
}
