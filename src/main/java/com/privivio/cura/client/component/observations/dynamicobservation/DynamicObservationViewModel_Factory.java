/*
 * Builds DynamicObservationViewModel objects in two stages. The first is constructor injection of
 * seventeen dependencies. The second is member injection of twelve more through
 * DialogViewModel2_MembersInjector and then VersionedDialogViewModel_MembersInjector. The factory
 * stores twenty-nine providers, and get() resolves each one once per build. AsyncExecutor,
 * DialogService and ResourceManager each appear three times, and NavigationService and
 * TimestampService twice, each occurrence backed by its own provider, so the constructor and the
 * two injector stages may receive different instances. Only get() runs both stages: newInstance
 * alone leaves the member-injected dependencies unsupplied by this factory.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.filesystem.ViewModelStorage;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.CuraMergeService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.client.core.util.viewmodel.DialogViewModel2_MembersInjector;
import com.privivio.cura.client.core.util.viewmodel.VersionedDialogViewModel_MembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * As a Dagger Factory, this class can serve directly as the provider of the view model elsewhere
 * in the graph. Each get() on it returns an instance that has gone through both injection stages.
 */
public final class DynamicObservationViewModel_Factory implements Factory<DynamicObservationViewModel> {
  /**
   * The first seventeen fields feed the constructor. Their order here matches the constructor's
   * parameter order, which differs from the order used by
   * DynamicObservationViewModelProvider_Factory.
   */
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<AttachmentService> attachmentServiceProvider;

  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Fields from here on feed member injection, not the constructor. Even where a constructor field
   * has the same type, each stage reads from its own provider. Whether, for example, this provider
   * and asyncExecutorProvider return the same object depends entirely on what the wiring passed
   * in.
   */
  private final Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider;

  private final Provider<DialogService> dialogViewModelDialogServiceProvider;

  private final Provider<NavigationService> dialogViewModelNavigationServiceProvider;

  private final Provider<ResourceManager> dialogViewModelResourceManagerProvider;

  private final Provider<TimestampService> dialogViewModelTimestampServiceProvider;

  private final Provider<ViewModelStorage> viewModelStorageProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraMergeService> mergeServiceProvider;

  /**
   * The last three fields serve the VersionedDialogViewModel stage, which get() runs after every
   * DialogViewModel2 injection.
   */
  private final Provider<ResourceManager> versionedDialogResourceManagerProvider;

  private final Provider<DialogService> versionedDialogDialogServiceProvider;

  private final Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider;

  /**
   * There are twenty-nine parameters with repeated types. Swapping two of the same type, such as
   * asyncExecutorProvider and dialogViewModelAsyncExecutorProvider, still compiles but routes a
   * dependency to the wrong stage. Keep the order exactly as the fields are listed.
   */
  public DynamicObservationViewModel_Factory(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> dialogViewModelTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogResourceManagerProvider,
      Provider<DialogService> versionedDialogDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    // These are plain assignments with no null checks. A null provider goes unnoticed until get()
    // calls it.
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.curaBusProvider = curaBusProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    // These assignments store the member-injection providers. Pairing each parameter with the
    // field of the same prefix is the only guard against mixing up providers of the same type.
    this.dialogViewModelAsyncExecutorProvider = dialogViewModelAsyncExecutorProvider;
    this.dialogViewModelDialogServiceProvider = dialogViewModelDialogServiceProvider;
    this.dialogViewModelNavigationServiceProvider = dialogViewModelNavigationServiceProvider;
    this.dialogViewModelResourceManagerProvider = dialogViewModelResourceManagerProvider;
    this.dialogViewModelTimestampServiceProvider = dialogViewModelTimestampServiceProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.mergeServiceProvider = mergeServiceProvider;
    this.versionedDialogResourceManagerProvider = versionedDialogResourceManagerProvider;
    this.versionedDialogDialogServiceProvider = versionedDialogDialogServiceProvider;
    this.versionedDialogAsyncExecutorProvider = versionedDialogAsyncExecutorProvider;
  }

  /**
   * Runs in a fixed order: the constructor with resolved values, then nine DialogViewModel2
   * injections, then three VersionedDialogViewModel injections, then return. Each provider is
   * called exactly once per build, twenty-nine calls in all. With unscoped providers, two builds
   * share no dependency objects. A provider that returns one shared instance gives both builds
   * that same object.
   */
  @Override
  public DynamicObservationViewModel get() {
    // Constructor arguments are resolved left to right before the object exists. If any of these
    // seventeen providers throws, no instance is created and no injection runs.
    final DynamicObservationViewModel instance = newInstance(
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        curaBusProvider.get(),
        dynamicObservationServiceProvider.get(),
        organizationServiceProvider.get(),
        citizenServiceProvider.get(),
        fhirServiceOfflineWrapperProvider.get(),
        resourceManagerProvider.get(),
        timestampServiceProvider.get(),
        citizenContextProvider.get(),
        navigationServiceProvider.get(),
        citizenSwitcherServiceProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        attachmentServiceProvider.get(),
        dynamicObservationProvider.get(),
        featureConfigurationServiceProvider.get());
    // Member injection starts only after the constructor returns. Code inside the constructor
    // therefore cannot rely on members this factory supplies here. If a provider or injector
    // throws from this point on, the exception propagates, and the partly injected instance is
    // never returned.
    DialogViewModel2_MembersInjector.injectAsyncExecutor(instance, dialogViewModelAsyncExecutorProvider.get());
    DialogViewModel2_MembersInjector.injectDialogService(instance, dialogViewModelDialogServiceProvider.get());
    DialogViewModel2_MembersInjector.injectNavigationService(instance, dialogViewModelNavigationServiceProvider.get());
    DialogViewModel2_MembersInjector.injectResourceManager(instance, dialogViewModelResourceManagerProvider.get());
    DialogViewModel2_MembersInjector.injectTimestampService(instance, dialogViewModelTimestampServiceProvider.get());
    // The storage, logger, FHIR wrapper and merge service members come only from this stage. None
    // of them is a constructor argument, so an instance made through newInstance alone never
    // receives them from this factory.
    DialogViewModel2_MembersInjector.injectViewModelStorage(instance, viewModelStorageProvider.get());
    DialogViewModel2_MembersInjector.injectCuraLogger(instance, curaLoggerProvider.get());
    DialogViewModel2_MembersInjector.injectFhirServiceWrapper(instance, fhirServiceWrapperProvider.get());
    DialogViewModel2_MembersInjector.injectMergeService(instance, mergeServiceProvider.get());
    // The VersionedDialogViewModel injections run last and use their own providers. The
    // ResourceManager, DialogService and AsyncExecutor they set may differ from those given to the
    // constructor and to the DialogViewModel2 stage.
    VersionedDialogViewModel_MembersInjector.injectResourceManager(instance, versionedDialogResourceManagerProvider.get());
    VersionedDialogViewModel_MembersInjector.injectDialogService(instance, versionedDialogDialogServiceProvider.get());
    VersionedDialogViewModel_MembersInjector.injectAsyncExecutor(instance, versionedDialogAsyncExecutorProvider.get());
    // The instance is returned only after all twelve member injections have completed without
    // throwing.
    return instance;
  }

  /**
   * Overload for callers holding plain javax.inject providers. Each of the twenty-nine is wrapped
   * once with Providers.asDaggerProvider. When every argument is already a Dagger provider, Java
   * picks the more specific overload below instead.
   */
  public static DynamicObservationViewModel_Factory create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<AttachmentService> attachmentServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogViewModelDialogServiceProvider,
      javax.inject.Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      javax.inject.Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      javax.inject.Provider<TimestampService> dialogViewModelTimestampServiceProvider,
      javax.inject.Provider<ViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraMergeService> mergeServiceProvider,
      javax.inject.Provider<ResourceManager> versionedDialogResourceManagerProvider,
      javax.inject.Provider<DialogService> versionedDialogDialogServiceProvider,
      javax.inject.Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    // Wrapping is positional: each provider becomes the constructor argument in the same position.
    // This list, the parameter list above and the constructor must keep one order, or same-typed
    // providers end up in the wrong stage.
    return new DynamicObservationViewModel_Factory(
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(dynamicObservationServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider),
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(attachmentServiceProvider),
        Providers.asDaggerProvider(dynamicObservationProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider),
        Providers.asDaggerProvider(dialogViewModelAsyncExecutorProvider),
        Providers.asDaggerProvider(dialogViewModelDialogServiceProvider),
        Providers.asDaggerProvider(dialogViewModelNavigationServiceProvider),
        Providers.asDaggerProvider(dialogViewModelResourceManagerProvider),
        Providers.asDaggerProvider(dialogViewModelTimestampServiceProvider),
        Providers.asDaggerProvider(viewModelStorageProvider),
        Providers.asDaggerProvider(curaLoggerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(mergeServiceProvider),
        Providers.asDaggerProvider(versionedDialogResourceManagerProvider),
        Providers.asDaggerProvider(versionedDialogDialogServiceProvider),
        Providers.asDaggerProvider(versionedDialogAsyncExecutorProvider));
  }

  /**
   * Pass-through overload. It stores the given Dagger providers themselves, so any scoping they
   * apply holds for every view model this factory builds.
   */
  public static DynamicObservationViewModel_Factory create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<AsyncExecutor> dialogViewModelAsyncExecutorProvider,
      Provider<DialogService> dialogViewModelDialogServiceProvider,
      Provider<NavigationService> dialogViewModelNavigationServiceProvider,
      Provider<ResourceManager> dialogViewModelResourceManagerProvider,
      Provider<TimestampService> dialogViewModelTimestampServiceProvider,
      Provider<ViewModelStorage> viewModelStorageProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraMergeService> mergeServiceProvider,
      Provider<ResourceManager> versionedDialogResourceManagerProvider,
      Provider<DialogService> versionedDialogDialogServiceProvider,
      Provider<AsyncExecutor> versionedDialogAsyncExecutorProvider) {
    // This follows the same order as the constructor. With three AsyncExecutor, three
    // DialogService and three ResourceManager providers, a reorder here would compile and still
    // wire the wrong dependency into a stage.
    return new DynamicObservationViewModel_Factory(
        userAuthorizerProvider,
        userContextProvider,
        curaBusProvider,
        dynamicObservationServiceProvider,
        organizationServiceProvider,
        citizenServiceProvider,
        fhirServiceOfflineWrapperProvider,
        resourceManagerProvider,
        timestampServiceProvider,
        citizenContextProvider,
        navigationServiceProvider,
        citizenSwitcherServiceProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        attachmentServiceProvider,
        dynamicObservationProvider,
        featureConfigurationServiceProvider,
        dialogViewModelAsyncExecutorProvider,
        dialogViewModelDialogServiceProvider,
        dialogViewModelNavigationServiceProvider,
        dialogViewModelResourceManagerProvider,
        dialogViewModelTimestampServiceProvider,
        viewModelStorageProvider,
        curaLoggerProvider,
        fhirServiceWrapperProvider,
        mergeServiceProvider,
        versionedDialogResourceManagerProvider,
        versionedDialogDialogServiceProvider,
        versionedDialogAsyncExecutorProvider);
  }

  /**
   * Performs only the constructor stage. Callers that use it directly get an instance without the
   * twelve member-injected dependencies. They must supply them themselves, for instance through
   * the two injector classes, in the same order get() uses.
   */
  public static DynamicObservationViewModel newInstance(UserAuthorizer userAuthorizer,
      UserContext userContext, CuraBus curaBus,
      DynamicObservationService dynamicObservationService,
      OrganizationService organizationService, CitizenService citizenService,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, ResourceManager resourceManager,
      TimestampService timestampService, CitizenContext citizenContext,
      NavigationService navigationService, CitizenSwitcherService citizenSwitcherService,
      AsyncExecutor asyncExecutor, DialogService dialogService,
      AttachmentService attachmentService, DynamicObservationProvider dynamicObservationProvider,
      FeatureConfigurationService featureConfigurationService) {
    // Passes the seventeen values in position order. UserAuthorizer comes first here, while
    // DynamicObservationViewModelProvider starts with ResourceManager, so argument lists cannot be
    // copied between the two factories.
    return new DynamicObservationViewModel(userAuthorizer, userContext, curaBus, dynamicObservationService, organizationService, citizenService, fhirServiceOfflineWrapper, resourceManager, timestampService, citizenContext, navigationService, citizenSwitcherService, asyncExecutor, dialogService, attachmentService, dynamicObservationProvider, featureConfigurationService);
  }
}
