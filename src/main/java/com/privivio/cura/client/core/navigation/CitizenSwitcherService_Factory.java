/*
 * Builds CitizenSwitcherService instances for Dagger from fourteen providers, one per constructor
 * dependency. Either create overload builds the factory: the javax.inject overload first wraps
 * each provider with Providers.asDaggerProvider, and the Dagger overload passes them straight
 * through. Each call to get() asks every provider for a value and hands all of them to
 * newInstance, which calls the service constructor. The parameter order is the same in the
 * constructor, both create overloads, get and newInstance, and it matches CitizenSwitcherService's
 * constructor. Because every dependency has a distinct type, passing two arguments in the wrong
 * order fails to compile rather than wiring the wrong object.
 */
package com.privivio.cura.client.core.navigation;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.database.SynchronizedCitizensDBService;
import com.privivio.cura.client.core.service.fhir.BackgroundCitizenSynchronizationService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRSynchronizeToDeviceService;
import com.privivio.cura.client.core.service.fhir.FSKSynchronizationService;
import com.privivio.cura.client.core.service.fhir.LastCitizensInContextService;
import com.privivio.cura.client.core.service.fhir.consent.NegativeConsentAgainstUserService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Holds no state besides the providers, so one factory can serve any number of get() calls, each
 * producing a separate CitizenSwitcherService object.
 */
public final class CitizenSwitcherService_Factory implements Factory<CitizenSwitcherService> {
  /**
   * Provider fields are assigned once in the constructor and read only in get(). Whether a
   * provider hands back a shared or a fresh dependency depends on how that dependency is bound,
   * not on this class.
   */
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  private final Provider<LastCitizensInContextService> lastCitizensServiceProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider;

  private final Provider<NavigationService> navigationServiceProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider;

  private final Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider;

  private final Provider<FSKSynchronizationService> fskSynchronizationServiceProvider;

  /**
   * Stores each provider exactly as given, without checks. A null provider is not noticed here; it
   * only fails with a NullPointerException once get() dereferences it.
   */
  public CitizenSwitcherService_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LastCitizensInContextService> lastCitizensServiceProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<UserContext> userContextProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<FSKSynchronizationService> fskSynchronizationServiceProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.lastCitizensServiceProvider = lastCitizensServiceProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.userContextProvider = userContextProvider;
    this.negativeConsentAgainstUserServiceProvider = negativeConsentAgainstUserServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.fhirSynchronizeToDeviceServiceProvider = fhirSynchronizeToDeviceServiceProvider;
    this.navigationServiceProvider = navigationServiceProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.synchronizedCitizensDBServiceProvider = synchronizedCitizensDBServiceProvider;
    this.citizenSynchronizationServiceProvider = citizenSynchronizationServiceProvider;
    this.fskSynchronizationServiceProvider = fskSynchronizationServiceProvider;
  }

  /**
   * Resolves the providers left to right in argument order, so dependencies are created in that
   * order. If any provider throws, the exception propagates and no service is constructed.
   */
  @Override
  public CitizenSwitcherService get() {
    return newInstance(asyncExecutorProvider.get(), citizenContextProvider.get(), citizenServiceProvider.get(), lastCitizensServiceProvider.get(), curaLoggerProvider.get(), userContextProvider.get(), negativeConsentAgainstUserServiceProvider.get(), dialogServiceProvider.get(), fhirSynchronizeToDeviceServiceProvider.get(), navigationServiceProvider.get(), resourceManagerProvider.get(), synchronizedCitizensDBServiceProvider.get(), citizenSynchronizationServiceProvider.get(), fskSynchronizationServiceProvider.get());
  }

  /**
   * Overload for callers holding javax.inject providers. After wrapping, the factory behaves the
   * same as one built by the overload below.
   */
  public static CitizenSwitcherService_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<LastCitizensInContextService> lastCitizensServiceProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      javax.inject.Provider<NavigationService> navigationServiceProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      javax.inject.Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      javax.inject.Provider<FSKSynchronizationService> fskSynchronizationServiceProvider) {
    // Wrapping keeps the argument positions unchanged, so the first javax provider still becomes
    // asyncExecutorProvider and the last still becomes fskSynchronizationServiceProvider.
    return new CitizenSwitcherService_Factory(Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(lastCitizensServiceProvider), Providers.asDaggerProvider(curaLoggerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(negativeConsentAgainstUserServiceProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(fhirSynchronizeToDeviceServiceProvider), Providers.asDaggerProvider(navigationServiceProvider), Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(synchronizedCitizensDBServiceProvider), Providers.asDaggerProvider(citizenSynchronizationServiceProvider), Providers.asDaggerProvider(fskSynchronizationServiceProvider));
  }

  /**
   * Overload for callers that already hold Dagger providers; it skips the wrapping step and passes
   * them to the constructor unchanged.
   */
  public static CitizenSwitcherService_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<LastCitizensInContextService> lastCitizensServiceProvider,
      Provider<CuraLogger> curaLoggerProvider, Provider<UserContext> userContextProvider,
      Provider<NegativeConsentAgainstUserService> negativeConsentAgainstUserServiceProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<FHIRSynchronizeToDeviceService> fhirSynchronizeToDeviceServiceProvider,
      Provider<NavigationService> navigationServiceProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SynchronizedCitizensDBService> synchronizedCitizensDBServiceProvider,
      Provider<BackgroundCitizenSynchronizationService> citizenSynchronizationServiceProvider,
      Provider<FSKSynchronizationService> fskSynchronizationServiceProvider) {
    return new CitizenSwitcherService_Factory(asyncExecutorProvider, citizenContextProvider, citizenServiceProvider, lastCitizensServiceProvider, curaLoggerProvider, userContextProvider, negativeConsentAgainstUserServiceProvider, dialogServiceProvider, fhirSynchronizeToDeviceServiceProvider, navigationServiceProvider, resourceManagerProvider, synchronizedCitizensDBServiceProvider, citizenSynchronizationServiceProvider, fskSynchronizationServiceProvider);
  }

  /**
   * Static entry point for code that already has every dependency instance in hand and needs no
   * providers. get() also routes through here, so it is the single place that calls the service
   * constructor.
   */
  public static CitizenSwitcherService newInstance(AsyncExecutor asyncExecutor,
      CitizenContext citizenContext, CitizenService citizenService,
      LastCitizensInContextService lastCitizensService, CuraLogger curaLogger,
      UserContext userContext, NegativeConsentAgainstUserService negativeConsentAgainstUserService,
      DialogService dialogService, FHIRSynchronizeToDeviceService fhirSynchronizeToDeviceService,
      NavigationService navigationService, ResourceManager resourceManager,
      SynchronizedCitizensDBService synchronizedCitizensDBService,
      BackgroundCitizenSynchronizationService citizenSynchronizationService,
      FSKSynchronizationService fskSynchronizationService) {
    // Arguments are forwarded unchanged and in the same order as the constructor parameters; any
    // rule on null dependencies is enforced by CitizenSwitcherService itself, not here.
    return new CitizenSwitcherService(asyncExecutor, citizenContext, citizenService, lastCitizensService, curaLogger, userContext, negativeConsentAgainstUserService, dialogService, fhirSynchronizeToDeviceService, navigationService, resourceManager, synchronizedCitizensDBService, citizenSynchronizationService, fskSynchronizationService);
  }
}
