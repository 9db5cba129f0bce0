/*
 * Builds UserAuthorizer instances for Dagger, fetching a UserContext from the held provider on
 * each get() call and passing it to the constructor.
 */
package com.privivio.cura.client.core.authorization;

import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserAuthorizer_Factory implements Factory<UserAuthorizer> {
  private final Provider<UserContext> userContextProvider;

  public UserAuthorizer_Factory(Provider<UserContext> userContextProvider) {
    this.userContextProvider = userContextProvider;
  }

  @Override
  public UserAuthorizer get() {
    // Each call constructs a new UserAuthorizer; no instance is cached here.
    return newInstance(userContextProvider.get());
  }

  /**
   * Wraps a javax.inject provider so callers using the standard interface can still build the
   * factory.
   */
  public static UserAuthorizer_Factory create(javax.inject.Provider<UserContext> userContextProvider) {
    return new UserAuthorizer_Factory(Providers.asDaggerProvider(userContextProvider));
  }

  public static UserAuthorizer_Factory create(Provider<UserContext> userContextProvider) {
    return new UserAuthorizer_Factory(userContextProvider);
  }

  public static UserAuthorizer newInstance(UserContext userContext) {
    return new UserAuthorizer(userContext);
  }
}
