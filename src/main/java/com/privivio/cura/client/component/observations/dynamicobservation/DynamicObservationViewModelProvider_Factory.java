/*
 * Builds DynamicObservationViewModelProvider objects for a Dagger dependency graph by constructor
 * injection alone. The factory keeps one provider for each of the seventeen constructor arguments.
 * Each call to get() asks every provider for a value and hands the results to newInstance, which
 * calls the constructor. The two create overloads are how wiring code obtains a factory: one
 * adapts javax.inject providers, and the other stores Dagger providers as given. Between builds
 * the factory shares nothing except its stored providers, so whether two built objects share a
 * dependency depends only on that dependency's provider.
 */
package com.privivio.cura.client.component.observations.dynamicobservation;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.attachment.AttachmentService;
import com.privivio.cura.client.core.navigation.CitizenSwitcherService;
import com.privivio.cura.client.core.navigation.NavigationService;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceOfflineWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Dagger's Factory extends its Provider type, so this factory can be passed anywhere a provider of
 * DynamicObservationViewModelProvider is expected, and each get() on it produces a built object.
 */
public final class DynamicObservationViewModelProvider_Factory implements Factory<DynamicObservationViewModelProvider> {
  /**
   * The constructor sets each field once. The factory stores providers rather than resolved values
   * so that dependencies are looked up when an object is built, not when the factory is wired.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<CitizenSwitcherService> citizenSwitcherServiceProvider;

  private final Provider<CuraBus> curaBusProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  private final Provider<AttachmentService> attachmentServiceProvider;

  /**
   * Despite its name, this field is a Dagger provider of a DynamicObservationProvider. get()
   * resolves it once per build and passes the inner object as the sixteenth constructor argument.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  /**
   * Parameters fill the fields of the same name one for one. All seventeen types differ, so
   * swapping two arguments fails to compile instead of quietly miswiring. Nothing checks for null:
   * a null provider is stored and only throws a NullPointerException when get() calls it.
   */
  public DynamicObservationViewModelProvider_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.citizenSwitcherServiceProvider = citizenSwitcherServiceProvider;
    this.curaBusProvider = curaBusProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.attachmentServiceProvider = attachmentServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
  }

  /**
   * Resolves every dependency again on each call. With unscoped providers, two calls give two
   * objects, each with its own ResourceManager. A provider that always returns one shared instance
   * gives both objects that same one.
   */
  @Override
  public DynamicObservationViewModelProvider get() {
    // Java evaluates the arguments left to right, so providers are queried in field order. If one
    // throws, the build stops there, later providers are never queried and no object is created.
    return newInstance(
        resourceManagerProvider.get(),
        asyncExecutorProvider.get(),
        dialogServiceProvider.get(),
        citizenContextProvider.get(),
        userAuthorizerProvider.get(),
        userContextProvider.get(),
        navigationServiceProvider.get(),
        citizenSwitcherServiceProvider.get(),
        curaBusProvider.get(),
        timestampServiceProvider.get(),
        dynamicObservationServiceProvider.get(),
        organizationServiceProvider.get(),
        citizenServiceProvider.get(),
        fhirServiceOfflineWrapperProvider.get(),
        attachmentServiceProvider.get(),
        dynamicObservationProvider.get(),
        featureConfigurationServiceProvider.get());
  }

  /**
   * Overload for callers that hold plain javax.inject providers. Each provider is wrapped with
   * Providers.asDaggerProvider, so the factory only ever stores Dagger's Provider type. When every
   * argument is already a Dagger provider, Java picks the more specific overload below. This one
   * therefore runs only when some argument's static type is just javax.inject.Provider.
   */
  public static DynamicObservationViewModelProvider_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      javax.inject.Provider<CuraBus> curaBusProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<AttachmentService> attachmentServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Wrapping happens once here, at wiring time, so get() does no adaptation work per build. Each
    // wrapped provider lands in the constructor position that matches its own position in this
    // overload.
    return new DynamicObservationViewModelProvider_Factory(
        Providers.asDaggerProvider(resourceManagerProvider),
        Providers.asDaggerProvider(asyncExecutorProvider),
        Providers.asDaggerProvider(dialogServiceProvider),
        Providers.asDaggerProvider(citizenContextProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(navigationServiceProvider),
        Providers.asDaggerProvider(citizenSwitcherServiceProvider),
        Providers.asDaggerProvider(curaBusProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(dynamicObservationServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(citizenServiceProvider),
        Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider),
        Providers.asDaggerProvider(attachmentServiceProvider),
        Providers.asDaggerProvider(dynamicObservationProvider),
        Providers.asDaggerProvider(featureConfigurationServiceProvider));
  }

  /**
   * Passes Dagger providers straight through. It matches the constructor in effect and gives
   * wiring code the same create call shape whatever provider type it holds.
   */
  public static DynamicObservationViewModelProvider_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<CitizenSwitcherService> citizenSwitcherServiceProvider,
      Provider<CuraBus> curaBusProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<AttachmentService> attachmentServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider) {
    // Nothing is copied or wrapped: the factory keeps the very provider objects passed in. Any
    // scoping or caching those providers apply therefore carries over to every later get().
    return new DynamicObservationViewModelProvider_Factory(
        resourceManagerProvider,
        asyncExecutorProvider,
        dialogServiceProvider,
        citizenContextProvider,
        userAuthorizerProvider,
        userContextProvider,
        navigationServiceProvider,
        citizenSwitcherServiceProvider,
        curaBusProvider,
        timestampServiceProvider,
        dynamicObservationServiceProvider,
        organizationServiceProvider,
        citizenServiceProvider,
        fhirServiceOfflineWrapperProvider,
        attachmentServiceProvider,
        dynamicObservationProvider,
        featureConfigurationServiceProvider);
  }

  /**
   * Builds the object straight from already resolved values, without using any provider. get()
   * delegates to it, and hand wiring or tests can call it with their own instances.
   */
  public static DynamicObservationViewModelProvider newInstance(
      ResourceManager resourceManager,
      AsyncExecutor asyncExecutor,
      DialogService dialogService,
      CitizenContext citizenContext,
      UserAuthorizer userAuthorizer,
      UserContext userContext,
      NavigationService navigationService,
      CitizenSwitcherService citizenSwitcherService,
      CuraBus curaBus,
      TimestampService timestampService,
      DynamicObservationService dynamicObservationService,
      OrganizationService organizationService,
      CitizenService citizenService,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      AttachmentService attachmentService,
      DynamicObservationProvider dynamicObservationProvider,
      FeatureConfigurationService featureConfigurationService) {
    // The argument order must match the DynamicObservationViewModelProvider constructor exactly.
    // If that constructor's parameters are reordered or extended, this call, newInstance's
    // parameters, the fields and get() must change together.
    return new DynamicObservationViewModelProvider(
        resourceManager,
        asyncExecutor,
        dialogService,
        citizenContext,
        userAuthorizer,
        userContext,
        navigationService,
        citizenSwitcherService,
        curaBus,
        timestampService,
        dynamicObservationService,
        organizationService,
        citizenService,
        fhirServiceOfflineWrapper,
        attachmentService,
        dynamicObservationProvider,
        featureConfigurationService);
  }
}
