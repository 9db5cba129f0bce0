/*
 * Contract for storing, reading and clearing a single locked-resources object; implementations
 * decide where it is kept.
 */
package com.privivio.cura.client.core.cache;

import com.privivio.cura.services.internalapi.functionalitydisabling.LockedResourcesJson;

public interface LockedResourcesCacheUpdateManager {
  void setLockedResources(final LockedResourcesJson lockedResources);

  LockedResourcesJson getLockedResources();

  void clearLockedResources();
}
