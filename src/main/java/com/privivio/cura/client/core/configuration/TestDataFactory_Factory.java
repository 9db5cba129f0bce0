/*
 * Builds TestDataFactory objects for a Dagger object graph from twenty-nine dependency providers.
 * A static create overload stores the providers in a new factory. Each get() call then asks every
 * provider for its value and passes the values, by position, to newInstance, which runs the
 * TestDataFactory constructor. The javax.inject overload of create first adapts each provider with
 * asDaggerProvider, while the dagger.internal overload stores them unchanged. Nothing is cached
 * here: each get() builds a new TestDataFactory, and whether its dependencies are shared between
 * instances depends on how each supplied provider is scoped.
 */
package com.privivio.cura.client.core.configuration;

import static dagger.internal.Providers.asDaggerProvider;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.domain.citizenbooking.TestCitizenBookingCreator;
import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.domain.request.TestRequestAndCaseCreator;
import com.privivio.cura.client.core.domain.reservation.TestReservationCreator;
import com.privivio.cura.client.core.domain.tasks.TestSimpleTaskCreator;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.LabelPrinter.LabelPrinterService;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.CuraFhirService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.FunctionalAbilityService;
import com.privivio.cura.client.core.service.fhir.HealthConditionService;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;
import com.privivio.cura.client.core.util.LogoutAction;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements dagger.internal.Factory so the graph can ask for a TestDataFactory through get(). The
 * only state is the twenty-nine final provider references, fixed at construction, so one factory
 * can serve any number of get() calls without changing.
 */
public final class TestDataFactory_Factory implements Factory<TestDataFactory> {
  /**
   * Each provider field is read on every get() call, and none is ever reassigned. The fields are
   * declared in the same order as the TestDataFactory constructor's parameters, and get() relies
   * on that order when it builds the argument list.
   */
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<CuraFhirService> curaFhirServiceProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<CuraLogger> curaLoggerProvider;

  private final Provider<TestEarlyIdentificationCreator> testEarlyIdentificationCreatorProvider;

  private final Provider<TestRequestAndCaseCreator> testRequestAndCaseCreatorProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  /**
   * Holds a provider whose value type is itself named DynamicObservationProvider, which is why
   * this field does not follow the usual "type name plus Provider" naming. It is a different
   * dependency from the DynamicObservationService supplied by observationServiceProvider below.
   */
  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  /**
   * TestMessageFactory is in this class's own package, so it needs no import.
   */
  private final Provider<TestMessageFactory> testMessageFactoryProvider;

  private final Provider<LogoutAction> logoutActionProvider;

  /**
   * Despite the field name, this provider yields a DynamicObservationService, not a separate
   * observation-service type.
   */
  private final Provider<DynamicObservationService> observationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<LocationService> locationServiceProvider;

  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;

  private final Provider<HealthConditionService> healthConditionServiceProvider;

  /**
   * Yields a TestReservationCreator. The field name leaves out the "test" prefix that the type
   * carries.
   */
  private final Provider<TestReservationCreator> reservationCreatorProvider;

  private final Provider<TestCitizenBookingCreator> testCitizenBookingCreatorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<LabelPrinterService> labelPrinterServiceProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  /**
   * Yields a TestSimpleTaskCreator. As with reservationCreatorProvider, the field name leaves out
   * the type's "test" prefix.
   */
  private final Provider<TestSimpleTaskCreator> simpleTaskCreatorProvider;

  private final Provider<ConceptMapService> conceptMapServiceProvider;

  /**
   * Accepts providers that are already the dagger.internal type, so callers holding javax.inject
   * providers must go through the matching create overload to get them adapted. Nothing is checked
   * for null, so a missing provider shows up only as a NullPointerException on the first get().
   */
  public TestDataFactory_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<TestEarlyIdentificationCreator> testEarlyIdentificationCreatorProvider,
      Provider<TestRequestAndCaseCreator> testRequestAndCaseCreatorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<TestMessageFactory> testMessageFactoryProvider,
      Provider<LogoutAction> logoutActionProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<TestReservationCreator> reservationCreatorProvider,
      Provider<TestCitizenBookingCreator> testCitizenBookingCreatorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<TestSimpleTaskCreator> simpleTaskCreatorProvider,
      Provider<ConceptMapService> conceptMapServiceProvider) {
    // Only assignments happen here. No provider is queried, so creating the factory does not yet
    // build any dependency, and a dependency cycle or a failing provider is not noticed until
    // get() runs.
    this.resourceManagerProvider = resourceManagerProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.curaFhirServiceProvider = curaFhirServiceProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.curaLoggerProvider = curaLoggerProvider;
    this.testEarlyIdentificationCreatorProvider = testEarlyIdentificationCreatorProvider;
    this.testRequestAndCaseCreatorProvider = testRequestAndCaseCreatorProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.testMessageFactoryProvider = testMessageFactoryProvider;
    this.logoutActionProvider = logoutActionProvider;
    this.observationServiceProvider = observationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.pathwayConfigurationServiceProvider = pathwayConfigurationServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.reservationCreatorProvider = reservationCreatorProvider;
    this.testCitizenBookingCreatorProvider = testCitizenBookingCreatorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.labelPrinterServiceProvider = labelPrinterServiceProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.simpleTaskCreatorProvider = simpleTaskCreatorProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
  }

  /**
   * Each call builds a brand-new TestDataFactory. Any reuse of one instance has to come from
   * whatever wraps this factory in the graph, not from this method.
   */
  @Override
  public TestDataFactory get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, from resourceManagerProvider to conceptMapServiceProvider. If one of them throws, the
    // providers to its left have already produced values, the ones to its right are never called,
    // and no TestDataFactory is made. Adding a dependency means adding it to the constructor,
    // create, newInstance and this call, all at the same position.
    return newInstance(resourceManagerProvider.get(), citizenContextProvider.get(), userContextProvider.get(), fhirServiceOnlineWrapperProvider.get(), fhirServiceWrapperProvider.get(), curaFhirServiceProvider.get(), settingServiceWrapperProvider.get(), curaLoggerProvider.get(), testEarlyIdentificationCreatorProvider.get(), testRequestAndCaseCreatorProvider.get(), organizationServiceProvider.get(), practitionerServiceProvider.get(), dynamicObservationProvider.get(), testMessageFactoryProvider.get(), logoutActionProvider.get(), observationServiceProvider.get(), valueSetServiceProvider.get(), pathwayConfigurationServiceProvider.get(), activityConfigurationServiceProvider.get(), locationServiceProvider.get(), functionalAbilityServiceProvider.get(), healthConditionServiceProvider.get(), reservationCreatorProvider.get(), testCitizenBookingCreatorProvider.get(), dialogServiceProvider.get(), labelPrinterServiceProvider.get(), asyncExecutorProvider.get(), simpleTaskCreatorProvider.get(), conceptMapServiceProvider.get());
  }

  /**
   * This overload accepts javax.inject providers, which is the standard interface outside the
   * library's internal type. It does not store them directly: each is adapted first so that the
   * constructor receives the dagger.internal type it requires.
   */
  public static TestDataFactory_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<CuraFhirService> curaFhirServiceProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<CuraLogger> curaLoggerProvider,
      javax.inject.Provider<TestEarlyIdentificationCreator> testEarlyIdentificationCreatorProvider,
      javax.inject.Provider<TestRequestAndCaseCreator> testRequestAndCaseCreatorProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<TestMessageFactory> testMessageFactoryProvider,
      javax.inject.Provider<LogoutAction> logoutActionProvider,
      javax.inject.Provider<DynamicObservationService> observationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<LocationService> locationServiceProvider,
      javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      javax.inject.Provider<HealthConditionService> healthConditionServiceProvider,
      javax.inject.Provider<TestReservationCreator> reservationCreatorProvider,
      javax.inject.Provider<TestCitizenBookingCreator> testCitizenBookingCreatorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<LabelPrinterService> labelPrinterServiceProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<TestSimpleTaskCreator> simpleTaskCreatorProvider,
      javax.inject.Provider<ConceptMapService> conceptMapServiceProvider) {
    // Wraps every argument with asDaggerProvider, keeping the same order, and then delegates to
    // the constructor. Once created, the factory behaves exactly as if it had been built from
    // dagger.internal providers. Each get() on it still goes through the adapted provider, which
    // calls the original javax.inject provider.
    return new TestDataFactory_Factory(asDaggerProvider(resourceManagerProvider), asDaggerProvider(citizenContextProvider), asDaggerProvider(userContextProvider), asDaggerProvider(fhirServiceOnlineWrapperProvider), asDaggerProvider(fhirServiceWrapperProvider), asDaggerProvider(curaFhirServiceProvider), asDaggerProvider(settingServiceWrapperProvider), asDaggerProvider(curaLoggerProvider), asDaggerProvider(testEarlyIdentificationCreatorProvider), asDaggerProvider(testRequestAndCaseCreatorProvider), asDaggerProvider(organizationServiceProvider), asDaggerProvider(practitionerServiceProvider), asDaggerProvider(dynamicObservationProvider), asDaggerProvider(testMessageFactoryProvider), asDaggerProvider(logoutActionProvider), asDaggerProvider(observationServiceProvider), asDaggerProvider(valueSetServiceProvider), asDaggerProvider(pathwayConfigurationServiceProvider), asDaggerProvider(activityConfigurationServiceProvider), asDaggerProvider(locationServiceProvider), asDaggerProvider(functionalAbilityServiceProvider), asDaggerProvider(healthConditionServiceProvider), asDaggerProvider(reservationCreatorProvider), asDaggerProvider(testCitizenBookingCreatorProvider), asDaggerProvider(dialogServiceProvider), asDaggerProvider(labelPrinterServiceProvider), asDaggerProvider(asyncExecutorProvider), asDaggerProvider(simpleTaskCreatorProvider), asDaggerProvider(conceptMapServiceProvider));
  }

  /**
   * This overload serves callers that already hold dagger.internal providers, so no adaptation
   * step is needed. The two overloads take the same number of arguments in the same order and
   * differ only in their parameter types, so the compiler chooses between them from the static
   * types of the arguments passed.
   */
  public static TestDataFactory_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<CitizenContext> citizenContextProvider, Provider<UserContext> userContextProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<CuraFhirService> curaFhirServiceProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> curaLoggerProvider,
      Provider<TestEarlyIdentificationCreator> testEarlyIdentificationCreatorProvider,
      Provider<TestRequestAndCaseCreator> testRequestAndCaseCreatorProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<TestMessageFactory> testMessageFactoryProvider,
      Provider<LogoutAction> logoutActionProvider,
      Provider<DynamicObservationService> observationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<PathwayConfigurationService> pathwayConfigurationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<LocationService> locationServiceProvider,
      Provider<FunctionalAbilityService> functionalAbilityServiceProvider,
      Provider<HealthConditionService> healthConditionServiceProvider,
      Provider<TestReservationCreator> reservationCreatorProvider,
      Provider<TestCitizenBookingCreator> testCitizenBookingCreatorProvider,
      Provider<DialogService> dialogServiceProvider,
      Provider<LabelPrinterService> labelPrinterServiceProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<TestSimpleTaskCreator> simpleTaskCreatorProvider,
      Provider<ConceptMapService> conceptMapServiceProvider) {
    // Passes the providers to the constructor unchanged and in the same order. Because this
    // overload is a direct pass-through, it leads to the same null behaviour as the constructor.
    return new TestDataFactory_Factory(resourceManagerProvider, citizenContextProvider, userContextProvider, fhirServiceOnlineWrapperProvider, fhirServiceWrapperProvider, curaFhirServiceProvider, settingServiceWrapperProvider, curaLoggerProvider, testEarlyIdentificationCreatorProvider, testRequestAndCaseCreatorProvider, organizationServiceProvider, practitionerServiceProvider, dynamicObservationProvider, testMessageFactoryProvider, logoutActionProvider, observationServiceProvider, valueSetServiceProvider, pathwayConfigurationServiceProvider, activityConfigurationServiceProvider, locationServiceProvider, functionalAbilityServiceProvider, healthConditionServiceProvider, reservationCreatorProvider, testCitizenBookingCreatorProvider, dialogServiceProvider, labelPrinterServiceProvider, asyncExecutorProvider, simpleTaskCreatorProvider, conceptMapServiceProvider);
  }

  /**
   * Builds the instance directly from concrete values and bypasses providers entirely. That makes
   * it usable when the caller already has every dependency in hand, for example when wiring by
   * hand. Its parameter list mirrors the TestDataFactory constructor one for one. All twenty-nine
   * parameters have different declared types, so passing an argument in the wrong position will
   * usually fail to compile rather than silently swap two dependencies.
   */
  public static TestDataFactory newInstance(ResourceManager resourceManager,
      CitizenContext citizenContext, UserContext userContext,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper, FhirServiceWrapper fhirServiceWrapper,
      CuraFhirService curaFhirService, SettingServiceWrapper settingServiceWrapper,
      CuraLogger curaLogger, TestEarlyIdentificationCreator testEarlyIdentificationCreator,
      TestRequestAndCaseCreator testRequestAndCaseCreator, OrganizationService organizationService,
      PractitionerService practitionerService, DynamicObservationProvider dynamicObservationProvider,
      TestMessageFactory testMessageFactory, LogoutAction logoutAction,
      DynamicObservationService observationService, ValueSetService valueSetService,
      PathwayConfigurationService pathwayConfigurationService,
      ActivityConfigurationService activityConfigurationService,
      LocationService locationService, FunctionalAbilityService functionalAbilityService,
      HealthConditionService healthConditionService, TestReservationCreator reservationCreator,
      TestCitizenBookingCreator testCitizenBookingCreator, DialogService dialogService,
      LabelPrinterService labelPrinterService, AsyncExecutor asyncExecutor,
      TestSimpleTaskCreator simpleTaskCreator, ConceptMapService conceptMapService) {
    // Every argument goes straight to the TestDataFactory constructor. This method adds no checks,
    // defaults or conversions, so how null or unusable dependencies are handled is decided
    // entirely by that constructor.
    return new TestDataFactory(resourceManager, citizenContext, userContext, fhirServiceOnlineWrapper, fhirServiceWrapper, curaFhirService, settingServiceWrapper, curaLogger, testEarlyIdentificationCreator, testRequestAndCaseCreator, organizationService, practitionerService, dynamicObservationProvider, testMessageFactory, logoutAction, observationService, valueSetService, pathwayConfigurationService, activityConfigurationService, locationService, functionalAbilityService, healthConditionService, reservationCreator, testCitizenBookingCreator, dialogService, labelPrinterService, asyncExecutor, simpleTaskCreator, conceptMapService);
  }
}
