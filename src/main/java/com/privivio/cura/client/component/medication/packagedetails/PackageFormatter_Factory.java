/*
 * Supplies PackageFormatter instances for Dagger. get() reads both providers on each call and
 * passes the values to the constructor through newInstance. The two create overloads differ only
 * in whether javax.inject providers are first adapted with Providers.asDaggerProvider.
 */
package com.privivio.cura.client.component.medication.packagedetails;

import com.privivio.cura.client.core.domain.prescription.PackageRedispensationIntervalUnitMapper;
import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PackageFormatter_Factory implements Factory<PackageFormatter> {
  // Provides the ResourceManager that the formatter uses to look up its label and "none" texts.
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider;

  public PackageFormatter_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.packageRedispensationIntervalUnitMapperProvider = packageRedispensationIntervalUnitMapperProvider;
  }

  // A new PackageFormatter is built on every call, and both providers are queried each time.
  @Override
  public PackageFormatter get() {
    return newInstance(resourceManagerProvider.get(), packageRedispensationIntervalUnitMapperProvider.get());
  }

  // Overload for javax.inject providers; each is wrapped with Providers.asDaggerProvider before
  // construction.
  public static PackageFormatter_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider,
      javax.inject.Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider) {
    return new PackageFormatter_Factory(Providers.asDaggerProvider(resourceManagerProvider), Providers.asDaggerProvider(packageRedispensationIntervalUnitMapperProvider));
  }

  // Overload for providers that are already of the Dagger type; they are stored unchanged.
  public static PackageFormatter_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PackageRedispensationIntervalUnitMapper> packageRedispensationIntervalUnitMapperProvider) {
    return new PackageFormatter_Factory(resourceManagerProvider, packageRedispensationIntervalUnitMapperProvider);
  }

  // Calls the formatter's constructor directly, with its arguments in the same order.
  public static PackageFormatter newInstance(ResourceManager resourceManager,
      PackageRedispensationIntervalUnitMapper packageRedispensationIntervalUnitMapper) {
    return new PackageFormatter(resourceManager, packageRedispensationIntervalUnitMapper);
  }
}
