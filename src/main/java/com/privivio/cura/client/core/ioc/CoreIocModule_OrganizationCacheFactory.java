/*
 * Yields an OrganizationCache by calling CoreIocModule.organizationCache with no inputs, so get()
 * depends only on the module instance passed at creation.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.kotlin.modules.organizationmodule.OrganizationCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for OrganizationCache; every get() calls CoreIocModule.organizationCache again, so any
 * scoping comes from how the component wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_OrganizationCacheFactory implements Factory<OrganizationCache> {
  private final CoreIocModule module;

  public CoreIocModule_OrganizationCacheFactory(CoreIocModule module) {
    this.module = module;
  }

  @Override
  public OrganizationCache get() {
    return organizationCache(module);
  }

  // There is only one create, because there are no dependency providers to adapt.
  public static CoreIocModule_OrganizationCacheFactory create(CoreIocModule module) {
    return new CoreIocModule_OrganizationCacheFactory(module);
  }

  public static OrganizationCache organizationCache(CoreIocModule instance) {
    // A null cache from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.organizationCache());
  }
}
