/*
 * Builds InitiativeGoalService instances for Dagger by holding one provider for each constructor
 * dependency and resolving them only when asked. The create overloads store twelve providers in a
 * new factory, adapting them first when they are javax.inject providers. get then asks each
 * provider for a value in declared order and hands the results to newInstance, which calls the
 * service constructor. Nothing is cached here, so each get call yields a new service. Whether the
 * dependencies themselves are shared depends on the providers supplied.
 */
package com.privivio.cura.client.core.domain.initiativegoal;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalFFBConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.external.ExternalICSConditionsService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.ActivityServiceDAO;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Implements Dagger's Factory contract, so a component can use it as the provider of
 * InitiativeGoalService; all its fields are final and set once in the constructor.
 */
public final class InitiativeGoalService_Factory implements Factory<InitiativeGoalService> {
  /**
   * Each of the twelve providers below matches one constructor argument of InitiativeGoalService,
   * in the same order they are passed to newInstance.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider;

  private final Provider<ActivityServiceDAO> activityServiceDAOProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<ActivityService> activityServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  /**
   * The FFB and ICS condition providers have distinct types, so swapping them in a call fails to
   * compile rather than silently mixing them up.
   */
  private final Provider<ExternalFFBConditionsService> ffbConditionsServiceProvider;

  private final Provider<FeatureConfigurationService> featureConfigurationServiceProvider;

  private final Provider<ExternalICSConditionsService> icsConditionsServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs; null
   * providers are not checked here and would surface only at get time as a NullPointerException.
   */
  public InitiativeGoalService_Factory(Provider<DTOService> dtoServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ExternalFFBConditionsService> ffbConditionsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ExternalICSConditionsService> icsConditionsServiceProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.initiativeSubGoalServiceProvider = initiativeSubGoalServiceProvider;
    this.activityServiceDAOProvider = activityServiceDAOProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.ffbConditionsServiceProvider = ffbConditionsServiceProvider;
    this.featureConfigurationServiceProvider = featureConfigurationServiceProvider;
    this.icsConditionsServiceProvider = icsConditionsServiceProvider;
  }

  /**
   * Resolves all twelve providers on every call, left to right in argument order, and builds a
   * fresh service from the results. If any provider throws, the exception propagates and no
   * service is created. Any reuse of one service instance depends on how the caller wraps this
   * factory.
   */
  @Override
  public InitiativeGoalService get() {
    return newInstance(dtoServiceProvider.get(), initiativeSubGoalServiceProvider.get(), activityServiceDAOProvider.get(), fhirServiceWrapperProvider.get(), fhirServiceOnlineWrapperProvider.get(), timestampServiceProvider.get(), userAuthorizerProvider.get(), activityServiceProvider.get(), valueSetServiceProvider.get(), ffbConditionsServiceProvider.get(), featureConfigurationServiceProvider.get(), icsConditionsServiceProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is adapted with Providers.asDaggerProvider
   * before being stored, so callers holding that interface can still build this factory.
   */
  public static InitiativeGoalService_Factory create(javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      javax.inject.Provider<ActivityServiceDAO> activityServiceDAOProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<ActivityService> activityServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<ExternalFFBConditionsService> ffbConditionsServiceProvider,
      javax.inject.Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      javax.inject.Provider<ExternalICSConditionsService> icsConditionsServiceProvider) {
    return new InitiativeGoalService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(initiativeSubGoalServiceProvider), Providers.asDaggerProvider(activityServiceDAOProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(activityServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(ffbConditionsServiceProvider), Providers.asDaggerProvider(featureConfigurationServiceProvider), Providers.asDaggerProvider(icsConditionsServiceProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider; they are passed straight
   * through without adaptation. Java picks between the two create methods by the static type of
   * the arguments.
   */
  public static InitiativeGoalService_Factory create(Provider<DTOService> dtoServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<ActivityServiceDAO> activityServiceDAOProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<ActivityService> activityServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<ExternalFFBConditionsService> ffbConditionsServiceProvider,
      Provider<FeatureConfigurationService> featureConfigurationServiceProvider,
      Provider<ExternalICSConditionsService> icsConditionsServiceProvider) {
    return new InitiativeGoalService_Factory(dtoServiceProvider, initiativeSubGoalServiceProvider, activityServiceDAOProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, timestampServiceProvider, userAuthorizerProvider, activityServiceProvider, valueSetServiceProvider, ffbConditionsServiceProvider, featureConfigurationServiceProvider, icsConditionsServiceProvider);
  }

  /**
   * Builds the service directly from already resolved values, with no providers involved; get
   * delegates here, and code that wants to supply explicit dependencies can call it too. The
   * argument order must match the InitiativeGoalService constructor exactly.
   */
  public static InitiativeGoalService newInstance(DTOService dtoService,
      InitiativeSubGoalService initiativeSubGoalService, ActivityServiceDAO activityServiceDAO,
      FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      TimestampService timestampService, UserAuthorizer userAuthorizer,
      ActivityService activityService, ValueSetService valueSetService,
      ExternalFFBConditionsService ffbConditionsService,
      FeatureConfigurationService featureConfigurationService,
      ExternalICSConditionsService icsConditionsService) {
    return new InitiativeGoalService(dtoService, initiativeSubGoalService, activityServiceDAO, fhirServiceWrapper, fhirServiceOnlineWrapper, timestampService, userAuthorizer, activityService, valueSetService, ffbConditionsService, featureConfigurationService, icsConditionsService);
  }
}
