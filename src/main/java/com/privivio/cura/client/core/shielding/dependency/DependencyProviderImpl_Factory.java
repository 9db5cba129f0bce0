/*
 * Builds DependencyProviderImpl instances for Dagger from two providers: one for the offline FHIR
 * wrapper and one for the labelling helper. Each get() fetches both values and constructs a new
 * instance through newInstance, so the factory never keeps a built object. The create overloads
 * accept either javax.inject or Dagger providers and adapt the former with
 * Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.shielding.dependency;

import com.privivio.cura.client.core.service.fhir.UnshieldedFHIRServiceOfflineWrapper;
import com.privivio.cura.services.shared.shielding.informational.InformationalLabellingEngineHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DependencyProviderImpl_Factory implements Factory<DependencyProviderImpl> {
  private final Provider<UnshieldedFHIRServiceOfflineWrapper>
      fhirServiceUnshieldedOfflineWrapperProvider;

  private final Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider;

  public DependencyProviderImpl_Factory(
      Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider,
      Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    this.fhirServiceUnshieldedOfflineWrapperProvider = fhirServiceUnshieldedOfflineWrapperProvider;
    this.labellingEngineHelperProvider = labellingEngineHelperProvider;
  }

  @Override
  public DependencyProviderImpl get() {
    // Both providers are asked on every call, in constructor argument order; whether they return
    // the same objects each time is up to them.
    return newInstance(
        fhirServiceUnshieldedOfflineWrapperProvider.get(), labellingEngineHelperProvider.get());
  }

  /**
   * Adapts javax.inject providers so that both stored fields are Dagger Provider instances.
   */
  public static DependencyProviderImpl_Factory create(
      javax.inject.Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider,
      javax.inject.Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    return new DependencyProviderImpl_Factory(
        Providers.asDaggerProvider(fhirServiceUnshieldedOfflineWrapperProvider),
        Providers.asDaggerProvider(labellingEngineHelperProvider));
  }

  public static DependencyProviderImpl_Factory create(
      Provider<UnshieldedFHIRServiceOfflineWrapper> fhirServiceUnshieldedOfflineWrapperProvider,
      Provider<InformationalLabellingEngineHelper> labellingEngineHelperProvider) {
    return new DependencyProviderImpl_Factory(
        fhirServiceUnshieldedOfflineWrapperProvider, labellingEngineHelperProvider);
  }

  /**
   * Builds the object directly from values the caller already holds, without going through any
   * provider.
   */
  public static DependencyProviderImpl newInstance(
      UnshieldedFHIRServiceOfflineWrapper fhirServiceUnshieldedOfflineWrapper,
      InformationalLabellingEngineHelper labellingEngineHelper) {
    return new DependencyProviderImpl(fhirServiceUnshieldedOfflineWrapper, labellingEngineHelper);
  }
}
