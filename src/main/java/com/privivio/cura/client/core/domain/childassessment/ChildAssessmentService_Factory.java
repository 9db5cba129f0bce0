/*
 * Builds ChildAssessmentService instances for Dagger dependency injection. The factory holds six
 * providers, and each call to get() asks every provider for its value and passes the results to
 * newInstance, which calls the service constructor. The two static create overloads build the
 * factory either from Dagger providers directly or from javax.inject providers, which
 * Providers.asDaggerProvider adapts first. The argument order is the same in every method and must
 * match the ChildAssessmentService constructor: DTO service, timestamp service, FHIR wrapper,
 * value set service, baseline service, authorizer.
 */
package com.privivio.cura.client.core.domain.childassessment;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChildAssessmentService_Factory implements Factory<ChildAssessmentService> {
  /**
   * Providers are stored rather than resolved here, so no dependency is obtained until get() runs,
   * and it is obtained again on each call.
   */
  private final Provider<DTOService> dtoServiceProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<BaselineService> baselineServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public ChildAssessmentService_Factory(
      Provider<DTOService> dtoServiceProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<BaselineService> baselineServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.dtoServiceProvider = dtoServiceProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.baselineServiceProvider = baselineServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
  }

  @Override
  public ChildAssessmentService get() {
    // Each dependency is fetched at this point, in constructor order, so a provider that builds
    // lazily does its work only when a service is requested.
    return newInstance(
        dtoServiceProvider.get(),
        timestampServiceProvider.get(),
        fhirServiceWrapperProvider.get(),
        valueSetServiceProvider.get(),
        baselineServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  public static ChildAssessmentService_Factory create(Provider<DTOService> dtoServiceProvider, Provider<TimestampService> timestampServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<ValueSetService> valueSetServiceProvider, Provider<BaselineService> baselineServiceProvider, Provider<UserAuthorizer> userAuthorizerProvider) {
    return new ChildAssessmentService_Factory(dtoServiceProvider, timestampServiceProvider, fhirServiceWrapperProvider, valueSetServiceProvider, baselineServiceProvider, userAuthorizerProvider);
  }

  /**
   * Accepts standard javax.inject providers and wraps each one, so callers outside Dagger's own
   * provider type can still build this factory.
   */
  public static ChildAssessmentService_Factory create(javax.inject.Provider<DTOService> dtoServiceProvider, javax.inject.Provider<TimestampService> timestampServiceProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<ValueSetService> valueSetServiceProvider, javax.inject.Provider<BaselineService> baselineServiceProvider, javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new ChildAssessmentService_Factory(Providers.asDaggerProvider(dtoServiceProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(baselineServiceProvider), Providers.asDaggerProvider(userAuthorizerProvider));
  }

  /**
   * Lets callers build the service from dependencies they already hold, with no providers
   * involved; get() also goes through this method, so both paths construct the service the same
   * way.
   */
  public static ChildAssessmentService newInstance(DTOService dtoService,
      TimestampService timestampService, FhirServiceWrapper fhirServiceWrapper,
      ValueSetService valueSetService, BaselineService baselineService,
      UserAuthorizer userAuthorizer) {
    return new ChildAssessmentService(dtoService, timestampService, fhirServiceWrapper, valueSetService, baselineService, userAuthorizer);
  }
}
