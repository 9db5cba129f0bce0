/*
 * Builds the UserContext for Dagger in two steps: it first resolves an AndroidUserContext from its
 * provider, then passes it to the module's userContext method. Each get() repeats both steps. The
 * static userContext helper does only the second step, for callers that already hold an
 * AndroidUserContext.
 */
package com.privivio.cura.client.core.ioc;

import com.privivio.cura.client.core.context.AndroidUserContext;
import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AndroidCoreIocModule_UserContextFactory implements Factory<UserContext> {
  private final AndroidCoreIocModule module;

  private final Provider<AndroidUserContext> androidUserContextProvider;

  public AndroidCoreIocModule_UserContextFactory(AndroidCoreIocModule module,
      Provider<AndroidUserContext> androidUserContextProvider) {
    this.module = module;
    this.androidUserContextProvider = androidUserContextProvider;
  }

  @Override
  public UserContext get() {
    return userContext(module, androidUserContextProvider.get());
  }

  /**
   * This overload takes a javax.inject provider and wraps it with Providers.asDaggerProvider. Both
   * create methods therefore store the same dagger Provider type in the field.
   */
  public static AndroidCoreIocModule_UserContextFactory create(AndroidCoreIocModule module,
      javax.inject.Provider<AndroidUserContext> androidUserContextProvider) {
    return new AndroidCoreIocModule_UserContextFactory(module, Providers.asDaggerProvider(androidUserContextProvider));
  }

  public static AndroidCoreIocModule_UserContextFactory create(AndroidCoreIocModule module,
      Provider<AndroidUserContext> androidUserContextProvider) {
    return new AndroidCoreIocModule_UserContextFactory(module, androidUserContextProvider);
  }

  public static UserContext userContext(AndroidCoreIocModule instance,
      AndroidUserContext androidUserContext) {
    // A null result from the module fails here with a NullPointerException, so get() never hands
    // back null.
    return Preconditions.checkNotNullFromProvides(instance.userContext(androidUserContext));
  }
}
