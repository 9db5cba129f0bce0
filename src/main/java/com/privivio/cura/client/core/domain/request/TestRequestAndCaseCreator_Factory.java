/*
 * Supplies TestRequestAndCaseCreator instances for dependency injection from a provider of
 * UserContext. Each get() asks the provider for a user context and builds a new creator. The two
 * create overloads accept either a javax.inject provider, adapted with Providers.asDaggerProvider,
 * or a dagger provider directly. newInstance builds a creator from a context already in hand.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.usercontext.UserContext;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class TestRequestAndCaseCreator_Factory implements Factory<TestRequestAndCaseCreator> {
  private final Provider<UserContext> userContextProvider;

  public TestRequestAndCaseCreator_Factory(Provider<UserContext> userContextProvider) {
    this.userContextProvider = userContextProvider;
  }

  @Override
  public TestRequestAndCaseCreator get() {
    return newInstance(userContextProvider.get());
  }

  public static TestRequestAndCaseCreator_Factory create(
      javax.inject.Provider<UserContext> userContextProvider) {
    return new TestRequestAndCaseCreator_Factory(Providers.asDaggerProvider(userContextProvider));
  }

  public static TestRequestAndCaseCreator_Factory create(
      Provider<UserContext> userContextProvider) {
    return new TestRequestAndCaseCreator_Factory(userContextProvider);
  }

  public static TestRequestAndCaseCreator newInstance(UserContext userContext) {
    return new TestRequestAndCaseCreator(userContext);
  }
}
