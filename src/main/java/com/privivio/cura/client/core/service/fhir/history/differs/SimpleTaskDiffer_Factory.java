/*
 * Dagger factory that builds SimpleTaskDiffer from providers of its two dependencies. Each get()
 * call pulls the dependencies from the providers and constructs a new differ; this class does no
 * caching.
 */
package com.privivio.cura.client.core.service.fhir.history.differs;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SimpleTaskDiffer_Factory implements Factory<SimpleTaskDiffer> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  public SimpleTaskDiffer_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public SimpleTaskDiffer get() {
    return newInstance(fhirServiceWrapperProvider.get(), resourceManagerProvider.get());
  }

  /**
   * Overload taking javax.inject providers, adapting each to Dagger's own Provider type before
   * delegating to the constructor.
   */
  public static SimpleTaskDiffer_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new SimpleTaskDiffer_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static SimpleTaskDiffer_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<ResourceManager> resourceManagerProvider) {
    return new SimpleTaskDiffer_Factory(fhirServiceWrapperProvider, resourceManagerProvider);
  }

  /**
   * Direct construction path without providers, also used by get().
   */
  public static SimpleTaskDiffer newInstance(FhirServiceWrapper fhirServiceWrapper,
      ResourceManager resourceManager) {
    return new SimpleTaskDiffer(fhirServiceWrapper, resourceManager);
  }
}
