/*
 * Builds InitiativePurposeService instances for Dagger by holding one provider per constructor
 * dependency and resolving them on each get call. The static create overloads build the factory
 * from either javax.inject or Dagger providers. newInstance calls the service constructor
 * directly, so the argument order here must follow that constructor: DTO service, timestamp
 * service, goal service, subgoal service, authorizer, FHIR wrapper.
 */
package com.privivio.cura.client.core.domain.initiativepurpose;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class InitiativePurposeService_Factory implements Factory<InitiativePurposeService> {
  /**
   * Providers are kept rather than resolved values, so each dependency is looked up only when get
   * runs, not when the factory is built.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<InitiativeGoalService> initiativeGoalServiceProvider;

  private final Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  /**
   * Stores the providers without calling them; resolution waits until get.
   */
  public InitiativePurposeService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.initiativeGoalServiceProvider = initiativeGoalServiceProvider;
    this.initiativeSubGoalServiceProvider = initiativeSubGoalServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public InitiativePurposeService get() {
    // Each call resolves all six providers in constructor order and builds a new service; whether
    // dependencies are shared between services depends on what those providers return.
    return newInstance(
        dtoServiceProvider.get(),
        timestampServiceProvider.get(),
        initiativeGoalServiceProvider.get(),
        initiativeSubGoalServiceProvider.get(),
        userAuthorizerProvider.get(),
        fhirServiceWrapperProvider.get());
  }

  /**
   * Overload for javax.inject providers: each one is wrapped with Providers.asDaggerProvider so
   * the factory only holds Dagger Provider types.
   */
  public static InitiativePurposeService_Factory create(
      javax.inject.Provider<DTOService> dtoServiceProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      javax.inject.Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new InitiativePurposeService_Factory(
        Providers.asDaggerProvider(dtoServiceProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(initiativeGoalServiceProvider),
        Providers.asDaggerProvider(initiativeSubGoalServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  /**
   * Overload for providers that already have the Dagger type, passed through unchanged.
   */
  public static InitiativePurposeService_Factory create(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<InitiativeGoalService> initiativeGoalServiceProvider,
      Provider<InitiativeSubGoalService> initiativeSubGoalServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new InitiativePurposeService_Factory(
        dtoServiceProvider,
        timestampServiceProvider,
        initiativeGoalServiceProvider,
        initiativeSubGoalServiceProvider,
        userAuthorizerProvider,
        fhirServiceWrapperProvider);
  }

  /**
   * Builds a service from ready instances without any provider; the service constructor then
   * creates its own purpose and goal mappers, so two services never share mapper objects.
   */
  public static InitiativePurposeService newInstance(
      DTOService dtoService,
      TimestampService timestampService,
      InitiativeGoalService initiativeGoalService,
      InitiativeSubGoalService initiativeSubGoalService,
      UserAuthorizer userAuthorizer,
      FhirServiceWrapper fhirServiceWrapper) {
    return new InitiativePurposeService(
        dtoService,
        timestampService,
        initiativeGoalService,
        initiativeSubGoalService,
        userAuthorizer,
        fhirServiceWrapper);
  }
}
