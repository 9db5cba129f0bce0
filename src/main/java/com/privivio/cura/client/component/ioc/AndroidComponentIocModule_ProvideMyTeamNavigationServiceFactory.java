/*
 * Supplies a MyTeamNavigationService to Dagger by passing an AndroidMyTeamNavigationService from
 * implProvider through AndroidComponentIocModule. get() resolves the implementation and delegates
 * to the static provideMyTeamNavigationService, which runs the module method and rejects a null
 * return. The factory keeps no result, so each get() repeats the call.
 */
package com.privivio.cura.client.component.ioc;

import com.privivio.cura.client.component.myteam.AndroidMyTeamNavigationService;
import com.privivio.cura.client.component.myteam.MyTeamNavigationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory implements Factory<MyTeamNavigationService> {
  private final AndroidComponentIocModule module;

  /**
   * Queried once per get(). Whether the same navigation object comes back depends on this
   * provider's scope.
   */
  private final Provider<AndroidMyTeamNavigationService> implProvider;

  public AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory(
      AndroidComponentIocModule module,
      Provider<AndroidMyTeamNavigationService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public MyTeamNavigationService get() {
    return provideMyTeamNavigationService(module, implProvider.get());
  }

  /**
   * Converts a javax.inject.Provider with Providers.asDaggerProvider, so both overloads reach one
   * constructor.
   */
  public static AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory create(
      AndroidComponentIocModule module,
      javax.inject.Provider<AndroidMyTeamNavigationService> implProvider) {
    return new AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory(module, Providers.asDaggerProvider(implProvider));
  }

  public static AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory create(
      AndroidComponentIocModule module,
      Provider<AndroidMyTeamNavigationService> implProvider) {
    return new AndroidComponentIocModule_ProvideMyTeamNavigationServiceFactory(module, implProvider);
  }

  /**
   * Lets code call the module directly without a factory. checkNotNullFromProvides throws a
   * NullPointerException on a null result.
   */
  public static MyTeamNavigationService provideMyTeamNavigationService(
      AndroidComponentIocModule instance, AndroidMyTeamNavigationService impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyTeamNavigationService(impl));
  }
}
