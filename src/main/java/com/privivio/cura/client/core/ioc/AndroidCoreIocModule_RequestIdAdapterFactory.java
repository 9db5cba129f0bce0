/*
 * Supplies a RequestIdAdapter by calling the module's requestIdAdapter method, which takes no
 * injected inputs, and returns its result after a null check.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.tracing.RequestIdAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_RequestIdAdapterFactory implements Factory<RequestIdAdapter> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_RequestIdAdapterFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public RequestIdAdapter get() {
    // Each call goes back to the module method, and this factory keeps no instance between calls.
    return requestIdAdapter(module);
  }

  public static AndroidCoreIocModule_RequestIdAdapterFactory create(AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_RequestIdAdapterFactory(module);
  }

  public static RequestIdAdapter requestIdAdapter(AndroidCoreIocModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.requestIdAdapter());
  }
}
