/*
 * Exposes a PullNotificationHttpService by passing the PullNotificationHttpServiceImpl from
 * implProvider to CoreIocModule.pullNotificationHttpService. Calls flow from get() through the
 * static helper of the same name, which rejects a null result. The helper can also be called
 * directly with an existing module and implementation.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.pull.PullNotificationHttpService;
import com.privivio.cura.client.core.pull.PullNotificationHttpServiceImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

/**
 * Factory for PullNotificationHttpService; every get() calls
 * CoreIocModule.pullNotificationHttpService again, so any scoping comes from how the component
 * wraps this factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CoreIocModule_PullNotificationHttpServiceFactory implements Factory<PullNotificationHttpService> {
  private final CoreIocModule module;

  // Queried once per get(). The impl it yields is the only argument of the module method.
  private final Provider<PullNotificationHttpServiceImpl> implProvider;

  public CoreIocModule_PullNotificationHttpServiceFactory(CoreIocModule module,
      Provider<PullNotificationHttpServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PullNotificationHttpService get() {
    return pullNotificationHttpService(module, implProvider.get());
  }

  // Adapts a javax.inject.Provider with Providers.asDaggerProvider. The other overload takes a
  // dagger.internal.Provider as is.
  public static CoreIocModule_PullNotificationHttpServiceFactory create(CoreIocModule module,
      javax.inject.Provider<PullNotificationHttpServiceImpl> implProvider) {
    return new CoreIocModule_PullNotificationHttpServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static CoreIocModule_PullNotificationHttpServiceFactory create(CoreIocModule module,
      Provider<PullNotificationHttpServiceImpl> implProvider) {
    return new CoreIocModule_PullNotificationHttpServiceFactory(module, implProvider);
  }

  // Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null,
  // so get() never hands out a null service.
  public static PullNotificationHttpService pullNotificationHttpService(CoreIocModule instance,
      PullNotificationHttpServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.pullNotificationHttpService(impl));
  }
}
