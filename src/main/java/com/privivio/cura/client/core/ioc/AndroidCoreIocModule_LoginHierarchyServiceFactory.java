/*
 * Supplies the LoginHierarchyService interface from an AndroidLoginHierarchyService resolved
 * through a provider, by passing that implementation to the module's loginHierarchyService method.
 * The module instance and provider are fixed at construction, while the implementation is fetched
 * fresh on each get(), so the lifetime of the returned service depends on how that provider and
 * this factory are scoped elsewhere.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.context.AndroidLoginHierarchyService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_LoginHierarchyServiceFactory implements Factory<LoginHierarchyService> {
  private final AndroidCoreIocModule module;

  /**
   * Held as a provider rather than a resolved instance so that lookup is deferred until get().
   */
  private final Provider<AndroidLoginHierarchyService> androidLoginHierarchyServiceProvider;

  public AndroidCoreIocModule_LoginHierarchyServiceFactory(AndroidCoreIocModule module,
      Provider<AndroidLoginHierarchyService> androidLoginHierarchyServiceProvider) {
    this.module = module;
    this.androidLoginHierarchyServiceProvider = androidLoginHierarchyServiceProvider;
  }

  @Override
  public LoginHierarchyService get() {
    // Resolves the Android implementation first, then lets the module turn it into the interface
    // value.
    return loginHierarchyService(module, androidLoginHierarchyServiceProvider.get());
  }

  public static AndroidCoreIocModule_LoginHierarchyServiceFactory create(
      AndroidCoreIocModule module,
      javax.inject.Provider<AndroidLoginHierarchyService> androidLoginHierarchyServiceProvider) {
    // Overload for javax.inject providers; Providers.asDaggerProvider adapts the argument to the
    // Dagger Provider type held in the field.
    return new AndroidCoreIocModule_LoginHierarchyServiceFactory(module, Providers.asDaggerProvider(androidLoginHierarchyServiceProvider));
  }

  public static AndroidCoreIocModule_LoginHierarchyServiceFactory create(
      AndroidCoreIocModule module,
      Provider<AndroidLoginHierarchyService> androidLoginHierarchyServiceProvider) {
    return new AndroidCoreIocModule_LoginHierarchyServiceFactory(module, androidLoginHierarchyServiceProvider);
  }

  public static LoginHierarchyService loginHierarchyService(AndroidCoreIocModule instance,
      AndroidLoginHierarchyService androidLoginHierarchyService) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.loginHierarchyService(androidLoginHierarchyService));
  }
}
