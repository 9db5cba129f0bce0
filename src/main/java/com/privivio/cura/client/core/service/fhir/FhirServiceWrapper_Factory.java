/*
 * Creates FhirServiceWrapper instances from six dependencies held as providers: the online and
 * offline FHIR wrappers, the synchronize-to-server service, the resource wrapper, a logger and the
 * CuraBus. The constructor stores the providers. Each get() resolves all six and passes them to
 * newInstance, which calls the FhirServiceWrapper constructor with them in the same order. Two
 * create overloads accept either javax.inject or Dagger providers, and the javax.inject ones are
 * adapted first.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class FhirServiceWrapper_Factory implements Factory<FhirServiceWrapper> {
  /**
   * Each field holds a provider, not a value, so every get() call asks the provider for a value
   * again.
   */
  private final Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider;

  private final Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider;

  /**
   * Supplies the FHIRSynchronizeToServerService that fills the third constructor parameter.
   */
  private final Provider<FHIRSynchronizeToServerService> synchronizationServerServiceProvider;

  private final Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider;

  private final Provider<CuraLogger> loggerProvider;

  private final Provider<CuraBus> curaBusProvider;

  public FhirServiceWrapper_Factory(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRSynchronizeToServerService> synchronizationServerServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<CuraBus> curaBusProvider) {
    this.fhirServiceOnlineWrapperProvider = fhirServiceOnlineWrapperProvider;
    this.fhirServiceOfflineWrapperProvider = fhirServiceOfflineWrapperProvider;
    this.synchronizationServerServiceProvider = synchronizationServerServiceProvider;
    this.fhirServiceResourceWrapperProvider = fhirServiceResourceWrapperProvider;
    this.loggerProvider = loggerProvider;
    this.curaBusProvider = curaBusProvider;
  }

  /**
   * Builds a new FhirServiceWrapper on each call. Because the online wrapper comes from its own
   * provider, this may in turn build a new FhirServiceOnlineWrapper, depending on how that
   * provider is scoped.
   */
  @Override
  public FhirServiceWrapper get() {
    return newInstance(
        fhirServiceOnlineWrapperProvider.get(),
        fhirServiceOfflineWrapperProvider.get(),
        synchronizationServerServiceProvider.get(),
        fhirServiceResourceWrapperProvider.get(),
        loggerProvider.get(),
        curaBusProvider.get());
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider before storing it. The
   * parameter order must match the constructor, because all six are passed positionally.
   */
  public static FhirServiceWrapper_Factory create(
      javax.inject.Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      javax.inject.Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      javax.inject.Provider<FHIRSynchronizeToServerService> synchronizationServerServiceProvider,
      javax.inject.Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      javax.inject.Provider<CuraLogger> loggerProvider,
      javax.inject.Provider<CuraBus> curaBusProvider) {
    return new FhirServiceWrapper_Factory(
        Providers.asDaggerProvider(fhirServiceOnlineWrapperProvider),
        Providers.asDaggerProvider(fhirServiceOfflineWrapperProvider),
        Providers.asDaggerProvider(synchronizationServerServiceProvider),
        Providers.asDaggerProvider(fhirServiceResourceWrapperProvider),
        Providers.asDaggerProvider(loggerProvider),
        Providers.asDaggerProvider(curaBusProvider));
  }

  /**
   * Overload for Dagger providers, handed to the constructor as they are.
   */
  public static FhirServiceWrapper_Factory create(
      Provider<FhirServiceOnlineWrapper> fhirServiceOnlineWrapperProvider,
      Provider<FHIRServiceOfflineWrapper> fhirServiceOfflineWrapperProvider,
      Provider<FHIRSynchronizeToServerService> synchronizationServerServiceProvider,
      Provider<FHIRServiceResourceWrapper> fhirServiceResourceWrapperProvider,
      Provider<CuraLogger> loggerProvider,
      Provider<CuraBus> curaBusProvider) {
    return new FhirServiceWrapper_Factory(
        fhirServiceOnlineWrapperProvider,
        fhirServiceOfflineWrapperProvider,
        synchronizationServerServiceProvider,
        fhirServiceResourceWrapperProvider,
        loggerProvider,
        curaBusProvider);
  }

  /**
   * Calls the FhirServiceWrapper constructor with already resolved dependencies. It is also the
   * single construction path used by get().
   */
  public static FhirServiceWrapper newInstance(
      FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
      FHIRServiceOfflineWrapper fhirServiceOfflineWrapper,
      FHIRSynchronizeToServerService synchronizationServerService,
      FHIRServiceResourceWrapper fhirServiceResourceWrapper,
      CuraLogger logger,
      CuraBus curaBus) {
    return new FhirServiceWrapper(
        fhirServiceOnlineWrapper,
        fhirServiceOfflineWrapper,
        synchronizationServerService,
        fhirServiceResourceWrapper,
        logger,
        curaBus);
  }
}
