/*
 * Supplies a TenantContextAdapter to Dagger by asking the module for a new one on each get(); the
 * factory stores only the module.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.multitenant.TenantContextAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocModule_TenantContextAdapterFactory implements Factory<TenantContextAdapter> {
  private final AndroidCoreIocModule module;

  public AndroidCoreIocModule_TenantContextAdapterFactory(AndroidCoreIocModule module) {
    this.module = module;
  }

  @Override
  public TenantContextAdapter get() {
    return tenantContextAdapter(module);
  }

  public static AndroidCoreIocModule_TenantContextAdapterFactory create(
      AndroidCoreIocModule module) {
    return new AndroidCoreIocModule_TenantContextAdapterFactory(module);
  }

  public static TenantContextAdapter tenantContextAdapter(AndroidCoreIocModule instance) {
    // If the module returns null, this throws a NullPointerException rather than letting the null
    // reach an injection site.
    return Preconditions.checkNotNullFromProvides(instance.tenantContextAdapter());
  }
}
