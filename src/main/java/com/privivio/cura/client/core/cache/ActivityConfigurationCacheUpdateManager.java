/*
 * Contract for holding a list of activity configurations: replace stores a new list, get returns
 * it, and invalidate discards it.
 */
package com.privivio.cura.client.core.cache;

import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;

import java.util.List;

public interface ActivityConfigurationCacheUpdateManager {
  void replaceActivityConfigurations(List<ActivityConfiguration> activityConfigurations);

  List<ActivityConfiguration> getActivityConfigurations();

  void invalidate();
}
