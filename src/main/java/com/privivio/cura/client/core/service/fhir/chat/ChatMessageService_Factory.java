/*
 * Dagger factory that builds a ChatMessageService from three providers, one for each constructor
 * dependency. Every call to get asks each provider for a value and passes the three to
 * newInstance, so each call yields a new service object. The two create overloads take either
 * javax.inject or Dagger providers; the javax.inject ones are adapted with
 * Providers.asDaggerProvider, so the factory always holds Dagger providers.
 */
package com.privivio.cura.client.core.service.fhir.chat;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ChatMessageService_Factory implements Factory<ChatMessageService> {
  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public ChatMessageService_Factory(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  /**
   * Resolves the dependencies at call time, not when the factory is built.
   */
  @Override
  public ChatMessageService get() {
    return newInstance(
        fhirServiceWrapperProvider.get(), timestampServiceProvider.get(), userContextProvider.get());
  }

  /**
   * Adapts javax.inject providers so callers using the standard interface can use this factory.
   */
  public static ChatMessageService_Factory create(
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new ChatMessageService_Factory(
        Providers.asDaggerProvider(fhirServiceWrapperProvider),
        Providers.asDaggerProvider(timestampServiceProvider),
        Providers.asDaggerProvider(userContextProvider));
  }

  /**
   * Takes Dagger providers as they are, with no wrapping.
   */
  public static ChatMessageService_Factory create(
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new ChatMessageService_Factory(
        fhirServiceWrapperProvider, timestampServiceProvider, userContextProvider);
  }

  /**
   * Builds the service directly from ready dependencies, skipping the providers.
   */
  public static ChatMessageService newInstance(
      FhirServiceWrapper fhirServiceWrapper,
      TimestampService timestampService,
      UserContext userContext) {
    return new ChatMessageService(fhirServiceWrapper, timestampService, userContext);
  }
}
