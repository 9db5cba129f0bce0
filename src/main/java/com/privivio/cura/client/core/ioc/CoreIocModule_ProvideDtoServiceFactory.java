/*
 * Builds a DTOService from a FhirServiceWrapper and a UserContext by fetching both from their
 * providers and passing them to CoreIocModule.provideDtoService. get() delegates to the static
 * provideDtoService helper. That helper also lets a caller that already holds the two objects
 * build the service directly. A null from the module method is rejected rather than handed on.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for DTOService; every get() calls CoreIocModule.provideDtoService again, so any scoping
 * comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_ProvideDtoServiceFactory implements Factory<DTOService> {
  private final CoreIocModule module;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<UserContext> userContextProvider;

  // Only stores its arguments. Neither provider is called until get().
  public CoreIocModule_ProvideDtoServiceFactory(CoreIocModule module,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    this.module = module;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public DTOService get() {
    // Both providers are queried on every call in argument order, the FhirServiceWrapper first and
    // then the UserContext. If the first throws, the second is never asked.
    return provideDtoService(module, fhirServiceWrapperProvider.get(), userContextProvider.get());
  }

  public static CoreIocModule_ProvideDtoServiceFactory create(CoreIocModule module,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Each javax.inject.Provider is wrapped separately with Providers.asDaggerProvider before
    // construction.
    return new CoreIocModule_ProvideDtoServiceFactory(module, Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static CoreIocModule_ProvideDtoServiceFactory create(CoreIocModule module,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<UserContext> userContextProvider) {
    return new CoreIocModule_ProvideDtoServiceFactory(module, fhirServiceWrapperProvider, userContextProvider);
  }

  // checkNotNullFromProvides throws NullPointerException when provideDtoService returns null, so
  // callers never receive a null DTOService.
  public static DTOService provideDtoService(CoreIocModule instance,
      FhirServiceWrapper fhirServiceWrapper,
      UserContext userContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideDtoService(fhirServiceWrapper, userContext));
  }
}
