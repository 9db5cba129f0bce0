/*
 * Builds DeliveryService instances for Dagger. It holds one provider per constructor dependency
 * and resolves them all each time get() is called. The two create overloads are the entry points:
 * one takes javax.inject providers and adapts each with Providers.asDaggerProvider, the other
 * takes Dagger providers as they are, and both end in the constructor, which only stores them.
 * get() asks every provider for its value and hands the sixteen results to newInstance, which
 * calls the DeliveryService constructor directly. newInstance can also be called on its own when
 * the dependencies are already at hand, and then no provider is touched.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so the object graph can call get() whenever a
 * DeliveryService is needed; the factory keeps no DeliveryService between calls.
 */
public final class DeliveryService_Factory implements Factory<DeliveryService> {
  /**
   * Each provider field is final and set once by the constructor, so the factory's inputs cannot
   * change after it is created.
   */
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<GeneralAssessmentService> generalAssessmentServiceProvider;

  private final Provider<PauseActivitiesService> pauseActivitiesServiceProvider;

  private final Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<SettingServiceWrapper> settingServiceWrapperProvider;

  private final Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider;

  private final Provider<EncounterService> encounterServiceProvider;

  private final Provider<ProcedureService> procedureServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<VdxService> vdxServiceProvider;

  /**
   * Only stores the providers and invokes none of them, so creating the factory builds no
   * dependency; the work waits until get() runs.
   */
  public DeliveryService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<VdxService> vdxServiceProvider) {
    // Each field has a distinct Provider type, so assigning a parameter to the wrong field fails
    // to compile instead of silently misrouting a dependency.
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.generalAssessmentServiceProvider = generalAssessmentServiceProvider;
    this.pauseActivitiesServiceProvider = pauseActivitiesServiceProvider;
    this.simpleTextCommunicationRequestServiceProvider = simpleTextCommunicationRequestServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.settingServiceWrapperProvider = settingServiceWrapperProvider;
    this.careHomeDeliveryServiceProvider = careHomeDeliveryServiceProvider;
    this.encounterServiceProvider = encounterServiceProvider;
    this.procedureServiceProvider = procedureServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.riskBehaviourAssessmentServiceAPIProvider = riskBehaviourAssessmentServiceAPIProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.vdxServiceProvider = vdxServiceProvider;
  }

  /**
   * Resolves the dependencies afresh on every call; whether two calls share a dependency object
   * depends only on what each provider returns.
   */
  @Override
  public DeliveryService get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order, and
    // an exception from any of them stops the build before DeliveryService is constructed.
    return newInstance(
        fhirServiceWrapperProvider.get(),
        fhirServiceOnlineWrapperProvider.get(),
        timestampServiceProvider.get(),
        generalAssessmentServiceProvider.get(),
        pauseActivitiesServiceProvider.get(),
        simpleTextCommunicationRequestServiceProvider.get(),
        activityConfigurationServiceProvider.get(),
        activityServiceDAOProvider.get(),
        settingServiceWrapperProvider.get(),
        careHomeDeliveryServiceProvider.get(),
        encounterServiceProvider.get(),
        procedureServiceProvider.get(),
        triagePlanServiceProvider.get(),
        riskBehaviourAssessmentServiceAPIProvider.get(),
        userAuthorizerProvider.get(),
        vdxServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers; each one is wrapped with Providers.asDaggerProvider so
   * that every stored field can use the dagger.internal.Provider type.
   */
  public static DeliveryService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      javax.inject.Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      javax.inject.Provider<SimpleTextCommunicationRequestService>
          simpleTextCommunicationRequestServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      javax.inject.Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      javax.inject.Provider<EncounterService> encounterServiceProvider,
      javax.inject.Provider<ProcedureService> procedureServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI>
          riskBehaviourAssessmentServiceAPIProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<VdxService> vdxServiceProvider) {
    // The wrapping happens once, here, rather than on each get(), so repeated builds go straight
    // to the already wrapped providers.
    return new DeliveryService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(generalAssessmentServiceProvider),
        Providers.asDaggerProvider(pauseActivitiesServiceProvider),
        Providers.asDaggerProvider(simpleTextCommunicationRequestServiceProvider),
        Providers.asDaggerProvider(activityConfigurationServiceProvider),
        Providers.asDaggerProvider(activityServiceDAOProvider),
        Providers.asDaggerProvider(settingServiceWrapperProvider),
        Providers.asDaggerProvider(careHomeDeliveryServiceProvider),
        Providers.asDaggerProvider(encounterServiceProvider),
        Providers.asDaggerProvider(procedureServiceProvider),
        Providers.asDaggerProvider(triagePlanServiceProvider),
        Providers.asDaggerProvider(riskBehaviourAssessmentServiceAPIProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(vdxServiceProvider));
  }

  /**
   * Overload for callers that already hold dagger.internal.Provider values, which are passed
   * through unchanged; Java chooses between the two create methods by the static type of the
   * arguments.
   */
  public static DeliveryService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<GeneralAssessmentService> generalAssessmentServiceProvider,
      Provider<PauseActivitiesService> pauseActivitiesServiceProvider,
      Provider<SimpleTextCommunicationRequestService> simpleTextCommunicationRequestServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<SettingServiceWrapper> settingServiceWrapperProvider,
      Provider<CareHomeDeliveryService> careHomeDeliveryServiceProvider,
      Provider<EncounterService> encounterServiceProvider,
      Provider<ProcedureService> procedureServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceAPIProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<VdxService> vdxServiceProvider) {
    // Nothing needs adapting, so this overload does no more than call the constructor.
    return new DeliveryService_Factory(
        fhirServiceWrapperProvider,
        fhirServiceOnlineWrapperProvider,
        timestampServiceProvider,
        generalAssessmentServiceProvider,
        pauseActivitiesServiceProvider,
        simpleTextCommunicationRequestServiceProvider,
        activityConfigurationServiceProvider,
        activityServiceDAOProvider,
        settingServiceWrapperProvider,
        careHomeDeliveryServiceProvider,
        encounterServiceProvider,
        procedureServiceProvider,
        triagePlanServiceProvider,
        riskBehaviourAssessmentServiceAPIProvider,
        userAuthorizerProvider,
        vdxServiceProvider);
  }

  /**
   * Constructs DeliveryService straight from ready-made dependencies without any provider, giving
   * get() and direct callers one shared construction path.
   */
  public static DeliveryService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      TimestampService timestampService,
      GeneralAssessmentService generalAssessmentService,
      PauseActivitiesService pauseActivitiesService,
      SimpleTextCommunicationRequestService simpleTextCommunicationRequestService,
      ActivityConfigurationService activityConfigurationService,
      ActivityServiceDAO activityServiceDAO,
      SettingServiceWrapper settingServiceWrapper,
      CareHomeDeliveryService careHomeDeliveryService,
      EncounterService encounterService,
      ProcedureService procedureService,
      TriagePlanService triagePlanService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentServiceAPI,
      UserAuthorizer userAuthorizer,
      VdxService vdxService) {
    // Arguments follow the positional order of the DeliveryService constructor parameters; adding
    // or reordering a dependency there means changing this call, get(), both create methods, the
    // constructor and the fields together.
    return new DeliveryService(
        fhirServiceWrapper,
        fhirServiceOnlineWrapper,
        timestampService,
        generalAssessmentService,
        pauseActivitiesService,
        simpleTextCommunicationRequestService,
        activityConfigurationService,
        activityServiceDAO,
        settingServiceWrapper,
        careHomeDeliveryService,
        encounterService,
        procedureService,
        triagePlanService,
        riskBehaviourAssessmentServiceAPI,
        userAuthorizer,
        vdxService);
  }
}
