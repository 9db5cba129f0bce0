/*
 * Builds SingletonStateModel instances for Dagger from five held providers, one per constructor
 * argument. Both create overloads return a factory; the javax.inject one first wraps each provider
 * with Providers.asDaggerProvider. get() asks every provider for a value and passes the five to
 * newInstance, which calls the constructor.
 */
package com.privivio.cura.client.core.context;

import com.privivio.cura.client.core.citizencontext.CitizenContext;
import com.privivio.cura.client.core.filesystem.HybridViewModelStorage;
import com.privivio.cura.client.core.service.security.SecurityService;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SingletonStateModel_Factory implements Factory<SingletonStateModel> {
  private final Provider<UserContext> userContextProvider;

  private final Provider<CitizenContext> citizenContextProvider;

  /**
   * Supplies the LoginHierarchy whose state SingletonStateModel saves and restores.
   */
  private final Provider<LoginHierarchy> loginHierarchyProvider;

  private final Provider<HybridViewModelStorage> viewModelStorageProvider;

  private final Provider<SecurityService> securityServiceProvider;

  /**
   * Providers are stored as given; nothing is fetched until get() runs.
   */
  public SingletonStateModel_Factory(
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<LoginHierarchy> loginHierarchyProvider,
      Provider<HybridViewModelStorage> viewModelStorageProvider,
      Provider<SecurityService> securityServiceProvider) {
    this.userContextProvider = userContextProvider;
    this.citizenContextProvider = citizenContextProvider;
    this.loginHierarchyProvider = loginHierarchyProvider;
    this.viewModelStorageProvider = viewModelStorageProvider;
    this.securityServiceProvider = securityServiceProvider;
  }

  @Override
  public SingletonStateModel get() {
    // Providers are asked in parameter order on each call, and get() keeps no instance, so every
    // call yields a new SingletonStateModel.
    return newInstance(userContextProvider.get(), citizenContextProvider.get(), loginHierarchyProvider.get(), viewModelStorageProvider.get(), securityServiceProvider.get());
  }

  public static SingletonStateModel_Factory create(
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenContext> citizenContextProvider,
      javax.inject.Provider<LoginHierarchy> loginHierarchyProvider,
      javax.inject.Provider<HybridViewModelStorage> viewModelStorageProvider,
      javax.inject.Provider<SecurityService> securityServiceProvider) {
    // Each javax.inject provider is wrapped separately, in the same order as the parameters.
    return new SingletonStateModel_Factory(Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(citizenContextProvider), Providers.asDaggerProvider(loginHierarchyProvider), Providers.asDaggerProvider(viewModelStorageProvider), Providers.asDaggerProvider(securityServiceProvider));
  }

  public static SingletonStateModel_Factory create(
      Provider<UserContext> userContextProvider,
      Provider<CitizenContext> citizenContextProvider,
      Provider<LoginHierarchy> loginHierarchyProvider,
      Provider<HybridViewModelStorage> viewModelStorageProvider,
      Provider<SecurityService> securityServiceProvider) {
    // Takes Dagger providers as they are, with no wrapping.
    return new SingletonStateModel_Factory(userContextProvider, citizenContextProvider, loginHierarchyProvider, viewModelStorageProvider, securityServiceProvider);
  }

  /**
   * loginHierarchy is typed Object and cast back to LoginHierarchy, so passing anything else
   * throws ClassCastException. The constructor also needs the UserContext to be an
   * AndroidUserContext.
   */
  public static SingletonStateModel newInstance(UserContext userContext,
      CitizenContext citizenContext, Object loginHierarchy,
      HybridViewModelStorage viewModelStorage, SecurityService securityService) {
    return new SingletonStateModel(userContext, citizenContext, (LoginHierarchy) loginHierarchy, viewModelStorage, securityService);
  }
}
