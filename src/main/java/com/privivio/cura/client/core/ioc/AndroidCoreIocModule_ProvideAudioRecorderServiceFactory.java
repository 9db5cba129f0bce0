/*
 * Supplies Dagger with an IAudioRecorderServiceAPI that the module builds from two inputs: a
 * WebRTC PeerConnectionFactory and the UserContext. On each get, both dependencies are fetched
 * from their providers and passed, in that order, to the static provide method. That method calls
 * the module's provider method and null-checks the recorder it returns. Both create overloads
 * build the same factory; one first adapts javax.inject providers.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.kotlin.libraries.audio.IAudioRecorderServiceAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

import org.webrtc.PeerConnectionFactory;

public final class AndroidCoreIocModule_ProvideAudioRecorderServiceFactory implements Factory<IAudioRecorderServiceAPI> {
  private final AndroidCoreIocModule module;

  private final Provider<PeerConnectionFactory> peerConnectionFactoryProvider;

  private final Provider<UserContext> userContextProvider;

  public AndroidCoreIocModule_ProvideAudioRecorderServiceFactory(AndroidCoreIocModule module,
      Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      Provider<UserContext> userContextProvider) {
    this.module = module;
    this.peerConnectionFactoryProvider = peerConnectionFactoryProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public IAudioRecorderServiceAPI get() {
    // Resolves the peer connection factory before the user context, because Java evaluates
    // arguments from left to right; a failure in the first provider therefore stops the second
    // from being asked.
    return provideAudioRecorderService(module, peerConnectionFactoryProvider.get(), userContextProvider.get());
  }

  public static AndroidCoreIocModule_ProvideAudioRecorderServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    // Each javax.inject provider is wrapped separately, so both arguments reach the constructor as
    // Dagger Provider instances.
    return new AndroidCoreIocModule_ProvideAudioRecorderServiceFactory(module, Providers.asDaggerProvider(peerConnectionFactoryProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidCoreIocModule_ProvideAudioRecorderServiceFactory create(
      AndroidCoreIocModule module, Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      Provider<UserContext> userContextProvider) {
    return new AndroidCoreIocModule_ProvideAudioRecorderServiceFactory(module, peerConnectionFactoryProvider, userContextProvider);
  }

  public static IAudioRecorderServiceAPI provideAudioRecorderService(AndroidCoreIocModule instance,
      PeerConnectionFactory peerConnectionFactory, UserContext userContext) {
    // A null result from the module method raises a NullPointerException here, before any caller
    // receives the recorder.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioRecorderService(peerConnectionFactory, userContext));
  }
}
