/*
 * Supplies TestEarlyIdentificationCreator instances for Dagger dependency injection by holding one
 * provider per constructor argument. Each get call asks every provider for a value and builds a
 * new creator from them. Nothing is cached here, so any sharing depends on the providers' own
 * scope.
 */
package com.privivio.cura.client.core.domain.earlyidentification;

import com.privivio.cura.client.core.service.fhir.EarlyIdentificationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestEarlyIdentificationCreator_Factory implements Factory<TestEarlyIdentificationCreator> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<EarlyIdentificationService> earlyIdentificationServiceProvider;

  private final Provider<ValueSetService> valueSetServiceProvider;

  public TestEarlyIdentificationCreator_Factory(Provider<UserContext> userContextProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.earlyIdentificationServiceProvider = earlyIdentificationServiceProvider;
    this.valueSetServiceProvider = valueSetServiceProvider;
  }

  @Override
  public TestEarlyIdentificationCreator get() {
    // The providers are queried in constructor-argument order on each call.
    return newInstance(userContextProvider.get(), earlyIdentificationServiceProvider.get(), valueSetServiceProvider.get());
  }

  /**
   * Accepts standard javax.inject providers and wraps each one into a Dagger provider before
   * building the factory.
   */
  public static TestEarlyIdentificationCreator_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      javax.inject.Provider<ValueSetService> valueSetServiceProvider) {
    return new TestEarlyIdentificationCreator_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(earlyIdentificationServiceProvider), Providers.asDaggerProvider(valueSetServiceProvider));
  }

  /**
   * Overload for providers that are already of the Dagger type; they are stored unchanged.
   */
  public static TestEarlyIdentificationCreator_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<EarlyIdentificationService> earlyIdentificationServiceProvider,
      Provider<ValueSetService> valueSetServiceProvider) {
    return new TestEarlyIdentificationCreator_Factory(userContextProvider, earlyIdentificationServiceProvider, valueSetServiceProvider);
  }

  /**
   * Builds a creator directly from ready values, bypassing the providers. get delegates here so
   * that construction happens in one place.
   */
  public static TestEarlyIdentificationCreator newInstance(UserContext userContext,
      EarlyIdentificationService earlyIdentificationService, ValueSetService valueSetService) {
    return new TestEarlyIdentificationCreator(userContext, earlyIdentificationService, valueSetService);
  }
}
