/*
 * Supplies Dagger with a ChatService that the module builds from a FhirServiceWrapper. The get
 * method pulls the wrapper from its provider and passes it, with the module, to the static provide
 * method, which runs the module's provider method and rejects a null result.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.chat.ChatService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideChatServiceFactory implements Factory<ChatService> {
  private final AndroidCoreIocModule module;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public AndroidCoreIocModule_ProvideChatServiceFactory(AndroidCoreIocModule module,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.module = module;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ChatService get() {
    // The wrapper is resolved again on every get, so whether chat services share one wrapper
    // depends on how that provider is scoped.
    return provideChatService(module, fhirServiceWrapperProvider.get());
  }

  public static AndroidCoreIocModule_ProvideChatServiceFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    // Converts the javax.inject provider to Dagger's Provider, so both create overloads produce
    // the same kind of factory.
    return new AndroidCoreIocModule_ProvideChatServiceFactory(module, Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static AndroidCoreIocModule_ProvideChatServiceFactory create(AndroidCoreIocModule module,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new AndroidCoreIocModule_ProvideChatServiceFactory(module, fhirServiceWrapperProvider);
  }

  public static ChatService provideChatService(AndroidCoreIocModule instance,
      FhirServiceWrapper fhirServiceWrapper) {
    // Throws a NullPointerException if the module method returns null rather than a ChatService.
    return Preconditions.checkNotNullFromProvides(instance.provideChatService(fhirServiceWrapper));
  }
}
