/*
 * Dagger factory for ChatService holding one provider for its FhirServiceWrapper. get resolves the
 * provider on each call and builds a new service through newInstance. The create overloads accept
 * a javax.inject or Dagger provider, adapting the former with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.service.fhir.chat;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatService_Factory implements Factory<ChatService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  public ChatService_Factory(Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
  }

  @Override
  public ChatService get() {
    // Each call returns a new ChatService.
    return newInstance(fhirServiceWrapperProvider.get());
  }

  public static ChatService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ChatService_Factory(Providers.asDaggerProvider(fhirServiceWrapperProvider));
  }

  public static ChatService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider) {
    return new ChatService_Factory(fhirServiceWrapperProvider);
  }

  /**
   * Builds the service directly from a ready wrapper, without a provider.
   */
  public static ChatService newInstance(FhirServiceWrapper fhirServiceWrapper) {
    return new ChatService(fhirServiceWrapper);
  }
}
