/*
 * Implements Dagger's Factory for CitizenMasterdataCardItemViewModelFactory. It keeps providers
 * for the three dependencies, and each get resolves the authorizer and user context at once while
 * handing the view model provider over unresolved, so view models are obtained only later inside
 * createViewModel. The static create overloads accept either javax.inject or Dagger providers,
 * adapting the former with Providers.asDaggerProvider, and newInstance builds directly from ready
 * dependencies.
 */
package com.privivio.cura.client.component.citizeninfo.citizenmasterdata.factory;

import com.privivio.cura.client.component.citizeninfo.citizenmasterdata.CitizenMasterdataCardItemViewModel;
import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class CitizenMasterdataCardItemViewModelFactory_Factory implements Factory<CitizenMasterdataCardItemViewModelFactory> {
  private final Provider<UserAuthorizer> userAuthorizerProvider;

  private final Provider<UserContext> userContextProvider;

  /**
   * Never called here; it is passed through whole to the built factory.
   */
  private final Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider;

  public CitizenMasterdataCardItemViewModelFactory_Factory(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider) {
    this.userAuthorizerProvider = userAuthorizerProvider;
    this.userContextProvider = userContextProvider;
    this.itemViewModelProvider = itemViewModelProvider;
  }

  @Override
  public CitizenMasterdataCardItemViewModelFactory get() {
    // Each call constructs a new factory; the Dagger provider is accepted where newInstance
    // expects a javax.inject.Provider because it is used as that type.
    return newInstance(userAuthorizerProvider.get(), userContextProvider.get(), itemViewModelProvider);
  }

  /**
   * Overload for plain javax.inject providers: each one is wrapped with Providers.asDaggerProvider
   * so the fields always hold the Dagger provider type.
   */
  public static CitizenMasterdataCardItemViewModelFactory_Factory create(
      javax.inject.Provider<UserAuthorizer> userAuthorizerProvider,
      javax.inject.Provider<UserContext> userContextProvider,
      javax.inject.Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider) {
    return new CitizenMasterdataCardItemViewModelFactory_Factory(Providers.asDaggerProvider(userAuthorizerProvider), Providers.asDaggerProvider(userContextProvider), Providers.asDaggerProvider(itemViewModelProvider));
  }

  /**
   * Overload chosen when the arguments are already Dagger providers; they are stored unchanged.
   */
  public static CitizenMasterdataCardItemViewModelFactory_Factory create(
      Provider<UserAuthorizer> userAuthorizerProvider,
      Provider<UserContext> userContextProvider,
      Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider) {
    return new CitizenMasterdataCardItemViewModelFactory_Factory(userAuthorizerProvider, userContextProvider, itemViewModelProvider);
  }

  /**
   * Builds the factory without any provider lookups, from dependencies the caller has already
   * resolved.
   */
  public static CitizenMasterdataCardItemViewModelFactory newInstance(UserAuthorizer userAuthorizer, UserContext userContext, javax.inject.Provider<CitizenMasterdataCardItemViewModel> itemViewModelProvider) {
    return new CitizenMasterdataCardItemViewModelFactory(userAuthorizer, userContext, itemViewModelProvider);
  }
}
