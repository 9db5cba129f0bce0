/*
 * Supplies TestSimpleTaskCreator instances to Dagger by keeping one Provider per constructor
 * dependency. On each get() it pulls a value from every provider and builds a new creator. The
 * static create methods build the factory either from Dagger providers directly or from
 * javax.inject providers adapted with Providers.asDaggerProvider. newInstance lets callers
 * construct the creator from values they have already resolved.
 */
package com.privivio.cura.client.core.domain.tasks;

import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Each get() call produces a separate TestSimpleTaskCreator. The factory caches nothing itself, so
 * any sharing of dependencies depends on what the providers return.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TestSimpleTaskCreator_Factory implements Factory<TestSimpleTaskCreator> {
  // One provider per constructor parameter, in the same order as TestSimpleTaskCreator's
  // constructor. dynamicObservationProvider holds a Provider of DynamicObservationProvider even
  // though it lacks the Provider suffix the other fields have.
  private final Provider<UserContext> userContextProvider;

  private final Provider<DynamicObservationProvider> dynamicObservationProvider;

  private final Provider<DynamicObservationService> dynamicObservationServiceProvider;

  private final Provider<ActivityConfigurationService> activityConfigurationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  private final Provider<OrganizationService> organizationServiceProvider;

  private final Provider<TestEarlyIdentificationCreator> earlyIdentificationCreatorProvider;

  // Stores the providers without calling them, so no dependency is resolved until get().
  public TestSimpleTaskCreator_Factory(Provider<UserContext> userContextProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<TestEarlyIdentificationCreator> earlyIdentificationCreatorProvider) {
    this.userContextProvider = userContextProvider;
    this.dynamicObservationProvider = dynamicObservationProvider;
    this.dynamicObservationServiceProvider = dynamicObservationServiceProvider;
    this.activityConfigurationServiceProvider = activityConfigurationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
    this.organizationServiceProvider = organizationServiceProvider;
    this.earlyIdentificationCreatorProvider = earlyIdentificationCreatorProvider;
  }

  // Resolves all seven providers in constructor order on every call and passes the results to
  // newInstance.
  @Override
  public TestSimpleTaskCreator get() {
    return newInstance(userContextProvider.get(), dynamicObservationProvider.get(), dynamicObservationServiceProvider.get(), activityConfigurationServiceProvider.get(), valueSetServiceProvider.get(), organizationServiceProvider.get(), earlyIdentificationCreatorProvider.get());
  }

  // Adapts each javax.inject provider to a Dagger provider, so callers that hold the standard
  // interface can build the factory.
  public static TestSimpleTaskCreator_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<DynamicObservationProvider> dynamicObservationProvider,
      javax.inject.Provider<DynamicObservationService> dynamicObservationServiceProvider,
      javax.inject.Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider,
      javax.inject.Provider<OrganizationService> organizationServiceProvider,
      javax.inject.Provider<TestEarlyIdentificationCreator> earlyIdentificationCreatorProvider) {
    return new TestSimpleTaskCreator_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(dynamicObservationProvider), Providers.asDaggerProvider(dynamicObservationServiceProvider), Providers.asDaggerProvider(activityConfigurationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider), Providers.asDaggerProvider(organizationServiceProvider), Providers.asDaggerProvider(earlyIdentificationCreatorProvider));
  }

  // Takes Dagger providers as they are, with no wrapping.
  public static TestSimpleTaskCreator_Factory create(Provider<UserContext> userContextProvider,
      Provider<DynamicObservationProvider> dynamicObservationProvider,
      Provider<DynamicObservationService> dynamicObservationServiceProvider,
      Provider<ActivityConfigurationService> activityConfigurationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider,
      Provider<OrganizationService> organizationServiceProvider,
      Provider<TestEarlyIdentificationCreator> earlyIdentificationCreatorProvider) {
    return new TestSimpleTaskCreator_Factory(userContextProvider, dynamicObservationProvider, dynamicObservationServiceProvider, activityConfigurationServiceProvider, valueSetServiceProvider, organizationServiceProvider, earlyIdentificationCreatorProvider);
  }

  // Calls the injected constructor directly with values that are already resolved, keeping the
  // same argument order.
  public static TestSimpleTaskCreator newInstance(UserContext userContext,
      DynamicObservationProvider dynamicObservationProvider,
      DynamicObservationService dynamicObservationService,
      ActivityConfigurationService activityConfigurationService, ValueSetService valueSetService,
      OrganizationService organizationService,
      TestEarlyIdentificationCreator earlyIdentificationCreator) {
    return new TestSimpleTaskCreator(userContext, dynamicObservationProvider, dynamicObservationService, activityConfigurationService, valueSetService, organizationService, earlyIdentificationCreator);
  }
}
