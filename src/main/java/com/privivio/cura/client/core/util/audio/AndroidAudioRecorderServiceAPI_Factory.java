/*
 * Supplies AndroidAudioRecorderServiceAPI instances for Dagger. The two providers are stored at
 * construction and queried again on every get, so each get builds a new service from whatever the
 * providers return at that moment. The create overloads differ only in provider type, and the
 * javax.inject variant is wrapped through Providers.asDaggerProvider first.
 */
package com.privivio.cura.client.core.util.audio;

import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import org.webrtc.PeerConnectionFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class AndroidAudioRecorderServiceAPI_Factory implements Factory<AndroidAudioRecorderServiceAPI> {
  private final Provider<PeerConnectionFactory> peerConnectionFactoryProvider;

  private final Provider<UserContext> userContextProvider;

  public AndroidAudioRecorderServiceAPI_Factory(
      Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      Provider<UserContext> userContextProvider) {
    this.peerConnectionFactoryProvider = peerConnectionFactoryProvider;
    this.userContextProvider = userContextProvider;
  }

  @Override
  public AndroidAudioRecorderServiceAPI get() {
    // Both providers are read on each call rather than cached, and newInstance does the actual
    // construction.
    return newInstance(peerConnectionFactoryProvider.get(), userContextProvider.get());
  }

  public static AndroidAudioRecorderServiceAPI_Factory create(
      javax.inject.Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      javax.inject.Provider<UserContext> userContextProvider) {
    return new AndroidAudioRecorderServiceAPI_Factory(Providers.asDaggerProvider(peerConnectionFactoryProvider), Providers.asDaggerProvider(userContextProvider));
  }

  public static AndroidAudioRecorderServiceAPI_Factory create(
      Provider<PeerConnectionFactory> peerConnectionFactoryProvider,
      Provider<UserContext> userContextProvider) {
    return new AndroidAudioRecorderServiceAPI_Factory(peerConnectionFactoryProvider, userContextProvider);
  }

  // Static, so callers that already hold the dependencies can build the service without a factory
  // or providers.
  public static AndroidAudioRecorderServiceAPI newInstance(PeerConnectionFactory peerConnectionFactory,
      UserContext userContext) {
    return new AndroidAudioRecorderServiceAPI(peerConnectionFactory, userContext);
  }
}
