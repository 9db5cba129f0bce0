/*
 * Supplies an org.webrtc PeerConnectionFactory by calling the module's
 * providePeerConnectionFactory, which takes no injected inputs, and throws NullPointerException if
 * that call returns null.
 */
package com.privivio.cura.client.core.ioc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.webrtc.PeerConnectionFactory;

public final class AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory implements Factory<PeerConnectionFactory> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public PeerConnectionFactory get() {
    // Every get() calls the module method again and this factory keeps no instance, so sharing one
    // PeerConnectionFactory relies on scoping outside it.
    return providePeerConnectionFactory(module);
  }

  public static AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory create(
      AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_ProvidePeerConnectionFactoryFactory(module);
  }

  public static PeerConnectionFactory providePeerConnectionFactory(AndroidCoreIocModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePeerConnectionFactory());
  }
}
