/*
 * Supplies Dagger with a CitizenCareProviderService by routing CitizenCareProviderServiceImpl
 * through the module's provider method. The get method obtains the implementation from its
 * provider and passes it with the module to the static provide method. That method returns the
 * module's result under the interface type after a null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.impl.CitizenCareProviderServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory implements Factory<CitizenCareProviderService> {
  private final AndroidCoreIocModule module;

  private final Provider<CitizenCareProviderServiceImpl> implProvider;

  public AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory(AndroidCoreIocModule module,
      Provider<CitizenCareProviderServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public CitizenCareProviderService get() {
    // Fetches the implementation on every call, so the factory itself never caches a service
    // instance.
    return provideCitizenCareProviderService(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<CitizenCareProviderServiceImpl> implProvider) {
    // Adapts the javax.inject provider to Dagger's Provider type, so this overload and the next
    // build identical factories.
    return new AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory create(
      AndroidCoreIocModule module, Provider<CitizenCareProviderServiceImpl> implProvider) {
    return new AndroidCoreIocModule_ProvideCitizenCareProviderServiceFactory(module, implProvider);
  }

  public static CitizenCareProviderService provideCitizenCareProviderService(
      AndroidCoreIocModule instance, CitizenCareProviderServiceImpl impl) {
    // A null return from the module method fails here with a NullPointerException, before it can
    // be injected into callers of the interface.
    return Preconditions.checkNotNullFromProvides(instance.provideCitizenCareProviderService(impl));
  }
}
