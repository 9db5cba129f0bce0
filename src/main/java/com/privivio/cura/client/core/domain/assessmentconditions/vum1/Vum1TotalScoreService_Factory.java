/*
 * Supplies Vum1TotalScoreService instances for Dagger injection, each built around a Vum1Service
 * taken from the stored provider. The static create overloads accept either kind of provider, and
 * newInstance builds a service directly from a ready Vum1Service.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Vum1TotalScoreService_Factory implements Factory<Vum1TotalScoreService> {
  private final Provider<Vum1Service> vum1ServiceProvider;

  public Vum1TotalScoreService_Factory(Provider<Vum1Service> vum1ServiceProvider) {
    this.vum1ServiceProvider = vum1ServiceProvider;
  }

  @Override
  public Vum1TotalScoreService get() {
    // Builds a new service on every call; whether the Vum1Service is shared depends on how its
    // provider is scoped.
    return newInstance(vum1ServiceProvider.get());
  }

  /**
   * Wraps a javax.inject provider as a Dagger provider so both provider kinds end up in the same
   * field.
   */
  public static Vum1TotalScoreService_Factory create(javax.inject.Provider<Vum1Service> vum1ServiceProvider) {
    return new Vum1TotalScoreService_Factory(Providers.asDaggerProvider(vum1ServiceProvider));
  }

  public static Vum1TotalScoreService_Factory create(Provider<Vum1Service> vum1ServiceProvider) {
    return new Vum1TotalScoreService_Factory(vum1ServiceProvider);
  }

  public static Vum1TotalScoreService newInstance(Vum1Service vum1Service) {
    return new Vum1TotalScoreService(vum1Service);
  }
}
