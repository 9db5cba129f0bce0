/*
 * Implements Dagger's Factory for PincodeLoginViewModel. Three providers are stored at
 * construction, and get() resolves them in order, then passes the results to newInstance, which
 * calls the view model's constructor. Every get() returns a new PincodeLoginViewModel. The two
 * create overloads differ only in whether the javax.inject providers need adapting to Dagger's
 * Provider type.
 */
package com.privivio.cura.client.component.login;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.security.app.LoginContextService;
import com.privivio.cura.client.core.util.DialogService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class PincodeLoginViewModel_Factory implements Factory<PincodeLoginViewModel> {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<LoginContextService> loginContextServiceProvider;

  private final Provider<DialogService> dialogServiceProvider;

  public PincodeLoginViewModel_Factory(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<DialogService> dialogServiceProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.loginContextServiceProvider = loginContextServiceProvider;
    this.dialogServiceProvider = dialogServiceProvider;
  }

  @Override
  public PincodeLoginViewModel get() {
    // The providers are queried left to right. An exception from one stops the later ones and the
    // construction.
    return newInstance(resourceManagerProvider.get(), loginContextServiceProvider.get(), dialogServiceProvider.get());
  }

  public static PincodeLoginViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<LoginContextService> loginContextServiceProvider,
      javax.inject.Provider<DialogService> dialogServiceProvider) {
    // Each javax.inject.Provider is wrapped in its own position, so the parameter order is kept.
    return new PincodeLoginViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(loginContextServiceProvider), Providers.asDaggerProvider(dialogServiceProvider));
  }

  public static PincodeLoginViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<LoginContextService> loginContextServiceProvider,
      Provider<DialogService> dialogServiceProvider) {
    // Dagger providers are passed through unwrapped.
    return new PincodeLoginViewModel_Factory(resourceManagerProvider, loginContextServiceProvider, dialogServiceProvider);
  }

  /**
   * Constructs directly from resolved instances without any Provider. The argument order matches
   * the PincodeLoginViewModel constructor.
   */
  public static PincodeLoginViewModel newInstance(ResourceManager resourceManager,
      LoginContextService loginContextService, DialogService dialogService) {
    return new PincodeLoginViewModel(resourceManager, loginContextService, dialogService);
  }
}
