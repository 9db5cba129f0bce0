/*
 * Exposes the module's fixed SqliteBackend choice as a Factory. It holds no state beyond the
 * module and calls provideSqliteBackend on each request, which returns the REQUERY constant.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.database.sqlite.SqliteBackend;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidCoreIocContextModule_ProvideSqliteBackendFactory
    implements Factory<SqliteBackend> {
  private final AndroidCoreIocContextModule module;

  public AndroidCoreIocContextModule_ProvideSqliteBackendFactory(
      AndroidCoreIocContextModule module) {
    this.module = module;
  }

  @Override
  public SqliteBackend get() {
    return provideSqliteBackend(module);
  }

  public static AndroidCoreIocContextModule_ProvideSqliteBackendFactory create(
      AndroidCoreIocContextModule module) {
    return new AndroidCoreIocContextModule_ProvideSqliteBackendFactory(module);
  }

  public static SqliteBackend provideSqliteBackend(AndroidCoreIocContextModule instance) {
    // Fails with an exception if the module ever yields null, rather than passing null to
    // dependents.
    return Preconditions.checkNotNullFromProvides(instance.provideSqliteBackend());
  }
}
