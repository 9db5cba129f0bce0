/*
 * Keeps activity configurations in memory only, in a single field that each method reads or
 * writes, so nothing outlives this instance.
 */
package com.privivio.cura.client.core.cache;

import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;

import java.util.List;

import javax.inject.Inject;

public class AndroidActivityConfigurationCacheUpdateManager implements ActivityConfigurationCacheUpdateManager {

  private List<ActivityConfiguration> activityConfigurations;

  @Inject
  public AndroidActivityConfigurationCacheUpdateManager() {
  }

  @Override
  public void replaceActivityConfigurations(final List<ActivityConfiguration> activityConfigurations) {
    // Stores the caller's list reference without copying it, so later changes the caller makes to
    // that list show through get.
    this.activityConfigurations = activityConfigurations;
  }

  @Override
  public List<ActivityConfiguration> getActivityConfigurations() {
    // Returns null before the first replace and after invalidate.
    return activityConfigurations;
  }

  @Override
  public void invalidate() {
    activityConfigurations = null;
  }

}
