/*
 * Builds FSKSynchronizationService instances for Dagger from two providers, one for the
 * AsyncExecutor and one for the online FHIR wrapper. get() resolves both, in that order, and
 * passes them to newInstance, which calls the service constructor. This class keeps no instance,
 * so each get() call builds a new service.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FSKSynchronizationService_Factory implements Factory<FSKSynchronizationService> {
  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  public FSKSynchronizationService_Factory(Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
  }

  /**
   * Calls both providers again on every call, so the factory itself never hands back an earlier
   * instance.
   */
  @Override
  public FSKSynchronizationService get() {
    return newInstance(asyncExecutorProvider.get(), fhirServiceOnlineWrapperProvider.get());
  }

  /**
   * Wraps javax.inject providers with Providers.asDaggerProvider, because the constructor only
   * stores dagger.internal.Provider. No provider is called here.
   */
  public static FSKSynchronizationService_Factory create(
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new FSKSynchronizationService_Factory(Providers.<AsyncExecutor>asDaggerProvider(asyncExecutorProvider), Providers.<FhirServiceOnlineWrapper>asDaggerProvider(fhirServiceOnlineWrapperProvider));
  }

  /**
   * Passes providers that are already dagger.internal.Provider straight to the constructor,
   * unwrapped and unchecked.
   */
  public static FSKSynchronizationService_Factory create(
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider) {
    return new FSKSynchronizationService_Factory(asyncExecutorProvider, fhirServiceOnlineWrapperProvider);
  }

  /**
   * Used by get() and by any code that already holds both dependencies. The arguments go to the
   * service constructor in its parameter order, unchanged.
   */
  public static FSKSynchronizationService newInstance(AsyncExecutor asyncExecutor,
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
    return new FSKSynchronizationService(asyncExecutor, fhirServiceOnlineWrapper);
  }
}
