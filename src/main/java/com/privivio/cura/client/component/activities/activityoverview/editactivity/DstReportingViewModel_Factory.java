/*
 * Dagger factory that builds a DstReportingViewModel and fetches the ResourceManager from its
 * provider on every get call. The two create overloads take either a javax.inject provider, which
 * is wrapped with Providers.asDaggerProvider, or a Dagger provider, which is used as is.
 */
package com.privivio.cura.client.component.activities.activityoverview.editactivity;

import com.privivio.cura.client.core.resource.ResourceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class DstReportingViewModel_Factory implements Factory<DstReportingViewModel> {

  private final Provider<ResourceManager> resourceManagerProvider;

  public DstReportingViewModel_Factory(Provider<ResourceManager> resourceManagerProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public DstReportingViewModel get() {
    return newInstance(resourceManagerProvider.get());
  }

  public static DstReportingViewModel_Factory create(
      javax.inject.Provider<ResourceManager> resourceManagerProvider) {
    return new DstReportingViewModel_Factory(Providers.asDaggerProvider(resourceManagerProvider));
  }

  public static DstReportingViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider) {
    return new DstReportingViewModel_Factory(resourceManagerProvider);
  }

  public static DstReportingViewModel newInstance(ResourceManager resourceManager) {
    return new DstReportingViewModel(resourceManager);
  }
}
