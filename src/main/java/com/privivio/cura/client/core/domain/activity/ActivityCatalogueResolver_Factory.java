/*
 * Dagger factory for the resolver, which has no dependencies. create() always hands back the
 * single factory held lazily in InstanceHolder, while get() and newInstance build a new resolver
 * on each call.
 */
package com.privivio.cura.client.core.domain.activity;

import dagger.internal.Factory;

public final class ActivityCatalogueResolver_Factory implements Factory<ActivityCatalogueResolver> {
  @Override
  public ActivityCatalogueResolver get() {
    return newInstance();
  }

  public static ActivityCatalogueResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityCatalogueResolver newInstance() {
    return new ActivityCatalogueResolver();
  }

  private static final class InstanceHolder {
    private static final ActivityCatalogueResolver_Factory INSTANCE = new ActivityCatalogueResolver_Factory();
  }
}
