/*
 * Supplies Dagger with a ChatMessageService that the module builds from three inputs: a
 * FhirServiceWrapper, a TimestampService and the UserContext. On each get, all three are fetched
 * from their providers and passed to the static provide method, which calls the module method and
 * null-checks what it returns. The factory holds only the module and the three providers, so every
 * get resolves its dependencies again. The first create overload adapts javax.inject providers one
 * by one before delegating to the same constructor as the second overload.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.chat.ChatMessageService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideChatMessageServiceFactory implements Factory<ChatMessageService> {
  private final AndroidCoreIocModule module;

  private final Provider<FhirServiceWrapper> fhirServiceWrapperProvider;

  private final Provider<TimestampService> timestampServiceProvider;

  private final Provider<UserContext> userContextProvider;

  public AndroidCoreIocModule_ProvideChatMessageServiceFactory(AndroidCoreIocModule module,
      Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider) {
    this.module = module;
    this.fhirServiceWrapperProvider = fhirServiceWrapperProvider;
    this.timestampServiceProvider = timestampServiceProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public ChatMessageService get() {
    // Arguments are resolved left to right, so the FHIR wrapper is fetched first, then the
    // timestamp service, then the user context; if an earlier provider throws, the later ones are
    // never asked.
    return provideChatMessageService(module, fhirServiceWrapperProvider.get(), timestampServiceProvider.get(), userContextProvider.get());
  }

  public static AndroidCoreIocModule_ProvideChatMessageServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      javax.inject.Provider<TimestampService> timestampServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Wraps each of the three javax.inject providers separately, keeping the same order as the
    // constructor's parameters.
    return new AndroidCoreIocModule_ProvideChatMessageServiceFactory(module, Providers.asDaggerProvider(fhirServiceWrapperProvider), Providers.asDaggerProvider(timestampServiceProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidCoreIocModule_ProvideChatMessageServiceFactory create(
      AndroidCoreIocModule module, Provider<FhirServiceWrapper> fhirServiceWrapperProvider,
      Provider<TimestampService> timestampServiceProvider,
      Provider<UserContext> userContextProvider) {
    return new AndroidCoreIocModule_ProvideChatMessageServiceFactory(module, fhirServiceWrapperProvider, timestampServiceProvider, userContextProvider);
  }

  public static ChatMessageService provideChatMessageService(AndroidCoreIocModule instance,
      FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService,
      UserContext userContext) {
    // The module method receives the three dependencies in the order the constructor declares
    // them. A null result throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideChatMessageService(fhirServiceWrapper, timestampService, userContext));
  }
}
