/*
 * Supplies CuraAppContext instances to Dagger from a held CuraBus provider. get() fetches a
 * CuraBus and hands it to newInstance. The javax.inject create overload first wraps its provider
 * with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.util.dataevent.CuraBus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CuraAppContext_Factory implements Factory<CuraAppContext> {
  private final Provider<CuraBus> curaBusProvider;

  public CuraAppContext_Factory(Provider<CuraBus> curaBusProvider) {
    this.curaBusProvider = curaBusProvider;
  }

  @Override
  public CuraAppContext get() {
    // get() itself keeps no instance, so each call makes a new CuraAppContext.
    return newInstance(curaBusProvider.get());
  }

  public static CuraAppContext_Factory create(javax.inject.Provider<CuraBus> curaBusProvider) {
    return new CuraAppContext_Factory(Providers.asDaggerProvider(curaBusProvider));
  }

  public static CuraAppContext_Factory create(Provider<CuraBus> curaBusProvider) {
    return new CuraAppContext_Factory(curaBusProvider);
  }

  public static CuraAppContext newInstance(CuraBus curaBus) {
    return new CuraAppContext(curaBus);
  }
}
