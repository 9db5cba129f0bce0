/*
 * Supplies Dagger with a Base64Encoder by passing an AndroidBase64Encoder through the module's
 * provider method. The get method fetches the encoder from its provider and hands it, with the
 * module, to the static provide method, which returns the module's result after a null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.util.AndroidBase64Encoder;
import com.privivio.cura.client.core.util.Base64Encoder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_ProvideBase64ServiceFactory implements Factory<Base64Encoder> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidBase64Encoder> implProvider;

  public AndroidCoreIocModule_ProvideBase64ServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidBase64Encoder> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public Base64Encoder get() {
    // Asks implProvider on every call rather than caching, so this factory keeps no state beyond
    // its two fields.
    return provideBase64Service(module, implProvider.get());
  }

  public static AndroidCoreIocModule_ProvideBase64ServiceFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AndroidBase64Encoder> implProvider) {
    return new AndroidCoreIocModule_ProvideBase64ServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidCoreIocModule_ProvideBase64ServiceFactory create(AndroidCoreIocModule module,
      Provider<AndroidBase64Encoder> implProvider) {
    return new AndroidCoreIocModule_ProvideBase64ServiceFactory(module, implProvider);
  }

  public static Base64Encoder provideBase64Service(AndroidCoreIocModule instance,
      AndroidBase64Encoder impl) {
    // A null from the module method surfaces as a NullPointerException instead of an injected null
    // encoder.
    return Preconditions.checkNotNullFromProvides(instance.provideBase64Service(impl));
  }
}
