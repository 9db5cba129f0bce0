/*
 * Builds AidRequisitionService instances for Dagger from nineteen providers, one for each argument
 * the service constructor receives in newInstance. The constructor and both create overloads only
 * store providers. get resolves all nineteen on every call and passes the values to newInstance,
 * which calls the service constructor. Every step passes arguments by position, so a change to the
 * service constructor's parameter list must be mirrored in the same order in the fields, the
 * constructor, get, both create methods and newInstance. No dependency is created until get is
 * called.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.configuration.ConfigurationService;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityCoordinatorService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.AddressService;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.httpclient.DefaultSecurityInterceptor;
import com.privivio.cura.client.core.service.httpclient.HttpClient;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AidRequisitionService_Factory implements Factory<AidRequisitionService> {
  /**
   * Field order follows the order in which the values reach the AidRequisitionService constructor
   * in newInstance, starting with the address service.
   */
  private final Provider<AddressService> addressServiceProvider;

  /**
   * Two FHIR wrapper types are kept as separate providers, the plain wrapper and the online
   * wrapper, and their values reach the service as the second and third arguments.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<AidKindInventoryService> aidKindInventoryServiceProvider;

  private final Provider<AidTaskCreatorService> aidTaskCreatorServiceProvider;

  private final Provider<CitizenService> citizenServiceProvider;

  /**
   * Supplies the helper. The helper itself needs an ActivityServiceDAO and a FhirServiceWrapper,
   * the same types this factory also hands to the service directly.
   */
  private final Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ConfigurationService> configurationServiceProvider;

  private final Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider;

  private final Provider<HttpClient> httpClientProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  /**
   * The field is named after its role, logger, rather than its CuraLogger type; newInstance uses
   * the same name for the parameter.
   */
  private final Provider<CuraLogger> loggerProvider;

  private final Provider<AidEntityReservationService> aidEntityReservationServiceProvider;

  private final Provider<PractitionerService> practitionerServiceProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * service's dependencies; resolution waits until get.
   */
  public AidRequisitionService_Factory(Provider<AddressService> addressServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidTaskCreatorService> aidTaskCreatorServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AidEntityReservationService> aidEntityReservationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    // Each parameter is assigned to its field one to one with no checks, so a null provider
    // surfaces only as a NullPointerException when get calls it.
    this.addressServiceProvider = addressServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.userContextProvider = userContextProvider;
    this.activityCoordinatorServiceProvider = activityCoordinatorServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.aidKindInventoryServiceProvider = aidKindInventoryServiceProvider;
    this.aidTaskCreatorServiceProvider = aidTaskCreatorServiceProvider;
    this.citizenServiceProvider = citizenServiceProvider;
    this.aidRequisitionServiceHelperProvider = aidRequisitionServiceHelperProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.defaultSecurityInterceptorProvider = defaultSecurityInterceptorProvider;
    this.httpClientProvider = httpClientProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.aidEntityReservationServiceProvider = aidEntityReservationServiceProvider;
    this.practitionerServiceProvider = practitionerServiceProvider;
  }

  /**
   * Each call builds a new AidRequisitionService from one value per provider. Whether those values
   * are shared between calls depends on what each provider returns, not on this class.
   */
  @Override
  public AidRequisitionService get() {
    // Java evaluates the arguments left to right, so the providers are queried in the order
    // listed. If one throws, the later ones are not queried and no service is built.
    return newInstance(addressServiceProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), dynamicObservationServiceProvider.get(), userContextProvider.get(), activityCoordinatorServiceProvider.get(), activityServiceDAOProvider.get(), aidKindInventoryServiceProvider.get(), aidTaskCreatorServiceProvider.get(), citizenServiceProvider.get(), aidRequisitionServiceHelperProvider.get(), featureConfigurationServiceProvider.get(), configurationServiceProvider.get(), defaultSecurityInterceptorProvider.get(), httpClientProvider.get(), settingServiceWrapperProvider.get(), loggerProvider.get(), aidEntityReservationServiceProvider.get(), practitionerServiceProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each is wrapped by Providers.asDaggerProvider so that
   * it matches the dagger.internal.Provider type the constructor expects.
   */
  public static AidRequisitionService_Factory create(
      javax.inject.Provider<AddressService> addressServiceProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      javax.inject.Provider<AidTaskCreatorService> aidTaskCreatorServiceProvider,
      javax.inject.Provider<CitizenService> citizenServiceProvider,
      javax.inject.Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ConfigurationService> configurationServiceProvider,
      javax.inject.Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      javax.inject.Provider<HttpClient> httpClientProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<AidEntityReservationService> aidEntityReservationServiceProvider,
      javax.inject.Provider<PractitionerService> practitionerServiceProvider) {
    // The wrapping is done per provider, in the same parameter order the constructor expects.
    return new AidRequisitionService_Factory(Providers.asDaggerProvider(addressServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(activityCoordinatorServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(aidKindInventoryServiceProvider), Providers.asDaggerProvider(aidTaskCreatorServiceProvider), Providers.asDaggerProvider(citizenServiceProvider), Providers.asDaggerProvider(aidRequisitionServiceHelperProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(configurationServiceProvider), Providers.asDaggerProvider(defaultSecurityInterceptorProvider), Providers.asDaggerProvider(httpClientProvider), Providers.asDaggerProvider(settingServiceWrapperProvider), Providers.asDaggerProvider(loggerProvider), Providers.asDaggerProvider(aidEntityReservationServiceProvider), Providers.asDaggerProvider(practitionerServiceProvider));
  }

  /**
   * Overload for providers already of the dagger.internal.Provider type, which are stored without
   * wrapping. The two overloads differ only in parameter types, so the argument types at a call
   * site decide which one runs.
   */
  public static AidRequisitionService_Factory create(
      Provider<AddressService> addressServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<UserContext> userContextProvider,
      Provider<ActivityCoordinatorService> activityCoordinatorServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<AidKindInventoryService> aidKindInventoryServiceProvider,
      Provider<AidTaskCreatorService> aidTaskCreatorServiceProvider,
      Provider<CitizenService> citizenServiceProvider,
      Provider<AidRequisitionServiceHelper> aidRequisitionServiceHelperProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<DefaultSecurityInterceptor> defaultSecurityInterceptorProvider,
      Provider<HttpClient> httpClientProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<AidEntityReservationService> aidEntityReservationServiceProvider,
      Provider<PractitionerService> practitionerServiceProvider) {
    return new AidRequisitionService_Factory(addressServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, dynamicObservationServiceProvider, userContextProvider, activityCoordinatorServiceProvider, activityServiceDAOProvider, aidKindInventoryServiceProvider, aidTaskCreatorServiceProvider, citizenServiceProvider, aidRequisitionServiceHelperProvider, featureConfigurationServiceProvider, configurationServiceProvider, defaultSecurityInterceptorProvider, httpClientProvider, settingServiceWrapperProvider, loggerProvider, aidEntityReservationServiceProvider, practitionerServiceProvider);
  }

  /**
   * Builds the service from already resolved values and needs no factory instance. get delegates
   * here, so this parameter list is the single place that binds values to the positions of
   * AidRequisitionService's constructor.
   */
  public static AidRequisitionService newInstance(AddressService addressService,
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      DynamicObservationService dynamicObservationService, UserContext userContext,
      ActivityCoordinatorService activityCoordinatorService,
      ActivityServiceDAO activityServiceDAO, AidKindInventoryService aidKindInventoryService,
      AidTaskCreatorService aidTaskCreatorService, CitizenService citizenService,
      AidRequisitionServiceHelper aidRequisitionServiceHelper,
      FeatureConfigurationService featureConfigurationService,
      ConfigurationService configurationService,
      DefaultSecurityInterceptor defaultSecurityInterceptor, HttpClient httpClient,
      SettingServiceWrapper settingServiceWrapper, CuraLogger logger,
      AidEntityReservationService aidEntityReservationService,
      PractitionerService practitionerService) {
    // Passes all nineteen values to the service constructor in the order received; nothing is
    // checked or cached here.
    return new AidRequisitionService(addressService, fhirServiceWrapper, fhirServiceOnlineWrapper, dynamicObservationService, userContext, activityCoordinatorService, activityServiceDAO, aidKindInventoryService, aidTaskCreatorService, citizenService, aidRequisitionServiceHelper, featureConfigurationService, configurationService, defaultSecurityInterceptor, httpClient, settingServiceWrapper, logger, aidEntityReservationService, practitionerService);
  }
}
