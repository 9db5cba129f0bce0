/*
 * Dagger factory that creates a new Vum1ThemeService on each get(), wrapping the Vum1Service taken
 * from its provider. Like Vum1Service_Factory, it offers create overloads for javax.inject and
 * Dagger providers, plus newInstance for direct construction.
 */
package com.privivio.cura.client.core.domain.assessmentconditions.vum1;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class Vum1ThemeService_Factory implements Factory<Vum1ThemeService> {
  private final Provider<Vum1Service> vum1ServiceProvider;

  public Vum1ThemeService_Factory(Provider<Vum1Service> vum1ServiceProvider) {
    this.vum1ServiceProvider = vum1ServiceProvider;
  }

  @Override
  public Vum1ThemeService get() {
    return newInstance(vum1ServiceProvider.get());
  }

  /**
   * The javax.inject provider is wrapped with Providers.asDaggerProvider before it is stored.
   */
  public static Vum1ThemeService_Factory create(
      javax.inject.Provider<Vum1Service> vum1ServiceProvider) {
    return new Vum1ThemeService_Factory(Providers.asDaggerProvider(vum1ServiceProvider));
  }

  public static Vum1ThemeService_Factory create(Provider<Vum1Service> vum1ServiceProvider) {
    return new Vum1ThemeService_Factory(vum1ServiceProvider);
  }

  public static Vum1ThemeService newInstance(Vum1Service vum1Service) {
    return new Vum1ThemeService(vum1Service);
  }
}
