/*
 * Builds ConfigurePincodeViewModel for dependency injection from seven providers. get asks every
 * provider for a value and passes the values to the constructor in its parameter order, so each
 * call yields a new view model. Two create overloads accept either javax.inject providers, which
 * Providers.asDaggerProvider wraps, or Dagger providers, which are used as given. newInstance
 * constructs directly from ready values.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.concurrency.AsyncExecutor;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.LoginService;
import com.privivio.cura.client.core.service.security.PincodeValidation;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigurePincodeViewModel_Factory implements Factory<ConfigurePincodeViewModel> {
  // There is one provider per constructor parameter, held for the factory's lifetime and asked
  // again on each get.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PincodeValidation> pincodeValidationProvider;

  private final Provider<AsyncExecutor> asyncExecutorProvider;

  private final Provider<DialogService> dialogServiceProvider;

  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserContext> userContextProvider;

  private final Provider<LoginAction> loginActionProvider;

  // Stores the providers without calling them, so no dependency is resolved until get.
  public ConfigurePincodeViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<PincodeValidation> pincodeValidationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<UserContext> userContextProvider, Provider<LoginAction> loginActionProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.pincodeValidationProvider = pincodeValidationProvider;
    this.asyncExecutorProvider = asyncExecutorProvider;
    this.dialogServiceProvider = dialogServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
    this.userContextProvider = userContextProvider;
    this.loginActionProvider = loginActionProvider;
  }

  @Override
  public ConfigurePincodeViewModel get() {
    // Each provider is asked on every call, so the providers, not this factory, decide whether a
    // dependency is shared or new. The values follow the constructor's parameter order.
    return newInstance(resourceManagerProvider.get(), pincodeValidationProvider.get(), asyncExecutorProvider.get(), dialogServiceProvider.get(), loginServiceProvider.get(), userContextProvider.get(), loginActionProvider.get());
  }

  public static ConfigurePincodeViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PincodeValidation> pincodeValidationProvider,
      javax.inject.Provider<AsyncExecutor> asyncExecutorProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider,
      javax.inject.Provider<LoginService> loginServiceProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<LoginAction> loginActionProvider) {
    // Wraps each javax.inject provider so the factory stores only Dagger providers; the wrappers
    // are built once here and reused by every get.
    return new ConfigurePincodeViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(pincodeValidationProvider), Providers.asDaggerProvider(asyncExecutorProvider), Providers.asDaggerProvider(dialogServiceProvider), Providers.asDaggerProvider(loginServiceProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(loginActionProvider));
  }

  public static ConfigurePincodeViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PincodeValidation> pincodeValidationProvider,
      Provider<AsyncExecutor> asyncExecutorProvider,
      Provider<DialogService> dialogServiceProvider, Provider<LoginService> loginServiceProvider,
      Provider<UserContext> userContextProvider, Provider<LoginAction> loginActionProvider) {
    // Dagger providers need no wrapping and are stored as passed.
    return new ConfigurePincodeViewModel_Factory(resourceManagerProvider, pincodeValidationProvider, asyncExecutorProvider, dialogServiceProvider, loginServiceProvider, userContextProvider, loginActionProvider);
  }

  public static ConfigurePincodeViewModel newInstance(ResourceManager resourceManager,
      PincodeValidation pincodeValidation, AsyncExecutor asyncExecutor,
      DialogService dialogService, LoginService loginService, UserContext userContext,
      LoginAction loginAction) {
    // Called by get and usable without providers. The view model itself does not keep the resource
    // manager; only its validators use it, to look up error texts.
    return new ConfigurePincodeViewModel(resourceManager, pincodeValidation, asyncExecutor, dialogService, loginService, userContext, loginAction);
  }
}
