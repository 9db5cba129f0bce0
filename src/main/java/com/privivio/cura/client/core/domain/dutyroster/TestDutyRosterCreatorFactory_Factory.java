/*
 * Dagger factory for TestDutyRosterCreatorFactory. It holds providers for the user context and the
 * FHIR service wrapper, and each call to get creates a new instance from their current values. The
 * static create methods accept either Dagger or javax.inject providers, and newInstance builds an
 * instance directly.
 */
package com.privivio.cura.client.core.domain.dutyroster;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestDutyRosterCreatorFactory_Factory
    implements Factory<TestDutyRosterCreatorFactory> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public TestDutyRosterCreatorFactory_Factory(
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public TestDutyRosterCreatorFactory get() {
    // Both providers are asked on every call rather than once at construction, and every call
    // returns a separate object.
    return newInstance(userContextProvider.get(), fhirServiceWrapperProvider.get());
  }

  /**
   * This overload wraps javax.inject providers with Providers.asDaggerProvider before storing
   * them. The other overload takes Dagger providers as they are.
   */
  public static TestDutyRosterCreatorFactory_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new TestDutyRosterCreatorFactory_Factory(
        Providers.asDaggerProvider(userContextProvider),
        Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static TestDutyRosterCreatorFactory_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new TestDutyRosterCreatorFactory_Factory(userContextProvider, fhirServiceWrapperProvider);
  }

  /**
   * Calls the injected constructor directly, with no providers involved.
   */
  public static TestDutyRosterCreatorFactory newInstance(UserContext userContext,
      FhirServiceWrapper fhirServiceWrapper) {
    return new TestDutyRosterCreatorFactory(userContext, fhirServiceWrapper);
  }
}
