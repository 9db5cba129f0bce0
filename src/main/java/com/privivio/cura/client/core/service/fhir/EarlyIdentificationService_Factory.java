/*
 * Builds EarlyIdentificationService instances for Dagger dependency injection. The factory holds
 * one provider per constructor dependency. Each get() call asks every provider for a value and
 * passes the twelve results, in constructor order, to newInstance. The two create overloads build
 * the factory: one takes javax.inject providers and adapts them to Dagger providers, and the other
 * takes Dagger providers unchanged. newInstance can also be called directly with ready objects,
 * bypassing the providers.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIFunctioningConditionsService;
import com.privivio.cura.client.core.domain.assessmentconditions.FSIIIHealthConditionsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.modules.taskmoduleapi.ISimpleTaskServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class EarlyIdentificationService_Factory 
    implements Factory<EarlyIdentificationService> {
  /**
   * Each provider field is assigned once in the constructor and read only in get(). Whether a
   * provider yields a fresh or shared object on each call is decided by the provider, not here.
   */
  private final Provider<TimestampService> timestampServiceProvider;
  
  private final Provider<ValueSetService> valueSetServiceProvider;
  
  private final Provider<ConceptMapService> conceptMapServiceProvider;
  
  private final Provider<TaskService> taskServiceProvider;
  
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;
  
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;
  
  private final Provider<HealthConditionService> healthConditionServiceProvider;
  
  private final Provider<FunctionalAbilityService> functionalAbilityServiceProvider;
  
  private final Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider;
  
  private final Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider;
  
  private final Provider<UserContext> userContextProvider;
  
  private final Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider;
  
  /**
   * Stores the providers without calling them, so no dependency is created until get() runs. All
   * twelve parameters are positional and must follow the order that get() and both create
   * overloads use.
   */
  public EarlyIdentificationService_Factory(Provider<TimestampService> timestampServiceProvider, Provider<ValueSetService> valueSetServiceProvider, Provider<ConceptMapService> conceptMapServiceProvider, Provider<TaskService> taskServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<HealthConditionService> healthConditionServiceProvider, Provider<FunctionalAbilityService> functionalAbilityServiceProvider, Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider, Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider, Provider<UserContext> userContextProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    this.timestampServiceProvider = timestampServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.conceptMapServiceProvider = conceptMapServiceProvider;
    this.taskServiceProvider = taskServiceProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.healthConditionServiceProvider = healthConditionServiceProvider;
    this.functionalAbilityServiceProvider = functionalAbilityServiceProvider;
    this.fsiiiFunctioningConditionsServiceProvider = fsiiiFunctioningConditionsServiceProvider;
    this.fsiiiHealthConditionsServiceProvider = fsiiiHealthConditionsServiceProvider;
    this.userContextProvider = userContextProvider;
    this.simpleTaskServiceProvider = simpleTaskServiceProvider;
  }
  
  /**
   * Calls get() on every provider, in argument order, on each invocation. Two calls therefore
   * produce two EarlyIdentificationService objects, though their dependencies may be shared if a
   * provider returns the same object.
   */
  @Override
  public EarlyIdentificationService get() {
    return newInstance(this.timestampServiceProvider.get(), this.valueSetServiceProvider.get(), this.conceptMapServiceProvider.get(), this.taskServiceProvider.get(), this.fhirServiceWrapperProvider.get(), this.fhirServiceOnlineWrapperProvider.get(), this.healthConditionServiceProvider.get(), this.functionalAbilityServiceProvider.get(), this.fsiiiFunctioningConditionsServiceProvider.get(), this.fsiiiHealthConditionsServiceProvider.get(), this.userContextProvider.get(), this.simpleTaskServiceProvider.get());
  }
  
  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before construction. Callers
   * that hold only standard JSR-330 providers get the same factory as from the Dagger-typed
   * overload below.
   */
  public static EarlyIdentificationService_Factory create(javax.inject.Provider<TimestampService> timestampServiceProvider, javax.inject.Provider<ValueSetService> valueSetServiceProvider, javax.inject.Provider<ConceptMapService> conceptMapServiceProvider, javax.inject.Provider<TaskService> taskServiceProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, javax.inject.Provider<HealthConditionService> healthConditionServiceProvider, javax.inject.Provider<FunctionalAbilityService> functionalAbilityServiceProvider, javax.inject.Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider, javax.inject.Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    return new EarlyIdentificationService_Factory(Providers.<TimestampService>asDaggerProvider(timestampServiceProvider), Providers.<ValueSetService>asDaggerProvider(valueSetServiceProvider), Providers.<ConceptMapService>asDaggerProvider(conceptMapServiceProvider), Providers.<TaskService>asDaggerProvider(taskServiceProvider), Providers.<FhirServiceWrapper>asDaggerProvider(fhirServiceWrapperProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider), Providers.<HealthConditionService>asDaggerProvider(healthConditionServiceProvider), Providers.<FunctionalAbilityService>asDaggerProvider(functionalAbilityServiceProvider), Providers.<FSIIIFunctioningConditionsService>asDaggerProvider(fsiiiFunctioningConditionsServiceProvider), Providers.<FSIIIHealthConditionsService>asDaggerProvider(fsiiiHealthConditionsServiceProvider), Providers.<UserContext>asDaggerProvider(userContextProvider), Providers.<ISimpleTaskServiceAPI>asDaggerProvider(simpleTaskServiceProvider));
  }
  
  /**
   * Passes the Dagger providers straight to the constructor with no wrapping.
   */
  public static EarlyIdentificationService_Factory create(Provider<TimestampService> timestampServiceProvider, Provider<ValueSetService> valueSetServiceProvider, Provider<ConceptMapService> conceptMapServiceProvider, Provider<TaskService> taskServiceProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider, Provider<HealthConditionService> healthConditionServiceProvider, Provider<FunctionalAbilityService> functionalAbilityServiceProvider, Provider<FSIIIFunctioningConditionsService> fsiiiFunctioningConditionsServiceProvider, Provider<FSIIIHealthConditionsService> fsiiiHealthConditionsServiceProvider, Provider<UserContext> userContextProvider, Provider<ISimpleTaskServiceAPI> simpleTaskServiceProvider) {
    return new EarlyIdentificationService_Factory(timestampServiceProvider, valueSetServiceProvider, conceptMapServiceProvider, taskServiceProvider, fhirServiceWrapperProvider, fhirServiceOnlineWrapperProvider, healthConditionServiceProvider, functionalAbilityServiceProvider, fsiiiFunctioningConditionsServiceProvider, fsiiiHealthConditionsServiceProvider, userContextProvider, simpleTaskServiceProvider);
  }
  
  /**
   * Constructs the service from already resolved dependencies, and get() funnels through here. A
   * change to the service constructor's parameter list must be mirrored in this call, in get() and
   * in both create overloads.
   */
  public static EarlyIdentificationService newInstance(TimestampService timestampService, ValueSetService valueSetService, ConceptMapService conceptMapService, TaskService taskService, FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, HealthConditionService healthConditionService, FunctionalAbilityService functionalAbilityService, FSIIIFunctioningConditionsService fsiiiFunctioningConditionsService, FSIIIHealthConditionsService fsiiiHealthConditionsService, UserContext userContext, ISimpleTaskServiceAPI simpleTaskService) {
    return new EarlyIdentificationService(timestampService, valueSetService, conceptMapService, taskService, fhirServiceWrapper, fhirServiceOnlineWrapper, healthConditionService, functionalAbilityService, fsiiiFunctioningConditionsService, fsiiiHealthConditionsService, userContext, simpleTaskService);
  }
}
