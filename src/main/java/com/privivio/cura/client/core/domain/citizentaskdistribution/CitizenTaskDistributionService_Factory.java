/*
 * Supplies CitizenTaskDistributionService instances to the Dagger dependency graph. The factory
 * holds one provider for each constructor dependency: the task service, triage plan service,
 * organization service, risk behaviour assessment service and user authorizer. get() asks every
 * provider for a value and passes all five to newInstance, which calls the constructor. The two
 * create overloads build the factory either from Dagger providers directly or from javax.inject
 * providers adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.domain.citizentaskdistribution;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.triage.TriagePlanService;
import com.privivio.cura.kotlin.modules.riskbehaviourmodule.IRiskBehaviourAssessmentServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenTaskDistributionService_Factory
    implements Factory<CitizenTaskDistributionService> {
  /**
   * The five provider fields are set once in the constructor and only read by get(), so the
   * factory keeps no other state.
   */
  private final Provider<CitizenTaskService> taskServiceProvider;

  private final Provider<TriagePlanService> triagePlanServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider;

  private final Provider<UserAuthorizer> userAuthorizerProvider;

  public CitizenTaskDistributionService_Factory(
      Provider<CitizenTaskService> taskServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    this.taskServiceProvider = taskServiceProvider;
    this.triagePlanServiceProvider = triagePlanServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.riskBehaviourAssessmentServiceProvider = riskBehaviourAssessmentServiceProvider;
    this.userAuthorizerProvider = userAuthorizerProvider;
    }

  @Override
  public CitizenTaskDistributionService get() {
    // Nothing is cached here: each get() call resolves all five providers again and builds a new
    // service, so whether a dependency is shared depends only on how its provider is scoped.
    return newInstance(
        taskServiceProvider.get(),
        triagePlanServiceProvider.get(),
        organizationServiceProvider.get(),
        riskBehaviourAssessmentServiceProvider.get(),
        userAuthorizerProvider.get());
  }

  /**
   * Accepts javax.inject providers and wraps each one with Providers.asDaggerProvider, because the
   * constructor stores Dagger providers.
   */
  public static CitizenTaskDistributionService_Factory create(
      javax.inject.Provider<CitizenTaskService> taskServiceProvider,
      javax.inject.Provider<TriagePlanService> triagePlanServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenTaskDistributionService_Factory(
        Providers.asDaggerProvider(taskServiceProvider),
        Providers.asDaggerProvider(triagePlanServiceProvider),
        Providers.asDaggerProvider(organizationServiceProvider),
        Providers.asDaggerProvider(riskBehaviourAssessmentServiceProvider),
        Providers.asDaggerProvider(userAuthorizerProvider));
  }

  public static CitizenTaskDistributionService_Factory create(
      Provider<CitizenTaskService> taskServiceProvider,
      Provider<TriagePlanService> triagePlanServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<IRiskBehaviourAssessmentServiceAPI> riskBehaviourAssessmentServiceProvider,
      Provider<UserAuthorizer> userAuthorizerProvider) {
    return new CitizenTaskDistributionService_Factory(
        taskServiceProvider,
        triagePlanServiceProvider,
        organizationServiceProvider,
        riskBehaviourAssessmentServiceProvider,
        userAuthorizerProvider);
  }

  /**
   * Builds the service without going through providers, passing the arguments to the constructor
   * in the order given here, so a change to the constructor signature must be mirrored in this
   * call.
   */
  public static CitizenTaskDistributionService newInstance(CitizenTaskService taskService,
      TriagePlanService triagePlanService, OrganizationService organizationService,
      IRiskBehaviourAssessmentServiceAPI riskBehaviourAssessmentService,
      UserAuthorizer userAuthorizer) {
    return new CitizenTaskDistributionService(taskService, triagePlanService, organizationService, riskBehaviourAssessmentService, userAuthorizer);
  }
}
