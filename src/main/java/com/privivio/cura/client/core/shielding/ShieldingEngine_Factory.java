/*
 * Builds ShieldingEngine instances for Dagger from four providers. get() calls the providers for
 * the labelling engine, user context and dependency service on each call. It wraps the service
 * wrapper provider in DoubleCheck.lazy, so that dependency is resolved at most once per engine and
 * only when first used. The two create overloads differ only in whether they accept javax.inject
 * or Dagger providers, and newInstance builds an engine directly from dependencies that are
 * already resolved.
 */
package com.privivio.cura.client.core.shielding;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.shielding.dependency.DependencyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngine;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShieldingEngine_Factory implements Factory<ShieldingEngine> {
  private final Provider<InformationalLabellingEngine> labellingEngineProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<DependencyService> dependencyServiceProvider;

  public ShieldingEngine_Factory(Provider<InformationalLabellingEngine> labellingEngineProvider, Provider<UserContext> userContextProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<DependencyService> dependencyServiceProvider) {
    this.labellingEngineProvider = labellingEngineProvider;
    this.userContextProvider = userContextProvider;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.dependencyServiceProvider = dependencyServiceProvider;
  }

  @Override
  public ShieldingEngine get() {
    // Each engine gets its own Lazy, so one resolved wrapper is reused within an engine, while
    // separate engines each resolve their own through the provider.
    return newInstance(labellingEngineProvider.get(), userContextProvider.get(), DoubleCheck.lazy(fhirServiceWrapperProvider), dependencyServiceProvider.get());
  }

  /**
   * Adapts javax.inject providers to Dagger's Provider type and otherwise behaves like the
   * overload below.
   */
  public static ShieldingEngine_Factory create(javax.inject.Provider<InformationalLabellingEngine> labellingEngineProvider, javax.inject.Provider<UserContext> userContextProvider, javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider, javax.inject.Provider<DependencyService> dependencyServiceProvider) {
    return new ShieldingEngine_Factory(Providers.asDaggerProvider(labellingEngineProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(dependencyServiceProvider));
  }

  public static ShieldingEngine_Factory create(Provider<InformationalLabellingEngine> labellingEngineProvider, Provider<UserContext> userContextProvider, Provider<FhirServiceWrapper> fhirServiceWrapperProvider, Provider<DependencyService> dependencyServiceProvider) {
    return new ShieldingEngine_Factory(labellingEngineProvider, userContextProvider, fhirServiceWrapperProvider, dependencyServiceProvider);
  }

  /**
   * Bypasses the providers entirely, so the caller must supply the Lazy wrapper itself.
   */
  public static ShieldingEngine newInstance(InformationalLabellingEngine labellingEngine, UserContext userContext, Lazy<FhirServiceWrapper> fhirServiceWrapper, DependencyService dependencyService) {
    return new ShieldingEngine(labellingEngine, userContext, fhirServiceWrapper, dependencyService);
  }
}
