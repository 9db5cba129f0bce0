/*
 * Data-changed event on CuraBus that carries the locked-resource state before and after a change,
 * so listeners can compare the two.
 */
package com.privivio.cura.client.core.util;

import com.privivio.cura.client.core.util.dataevent.CuraBus;
import com.privivio.cura.services.internalapi.functionalitydisabling.LockedResourcesJson;

public class LockedResourcesChangedEvent extends CuraBus.DataChangedEvent {

  private final LockedResourcesJson currentLockedResourcesJson;
  private final LockedResourcesJson newLockedResourcesJson;


  /**
   * Stores both values as given, with no null checks.
   */
  public LockedResourcesChangedEvent(LockedResourcesJson currentLockedResourcesJson, LockedResourcesJson newLockedResourcesJson) {
    this.currentLockedResourcesJson = currentLockedResourcesJson;
    this.newLockedResourcesJson = newLockedResourcesJson;
  }

  public LockedResourcesJson getCurrentLockedResourcesJson() {
    return currentLockedResourcesJson;
  }

  public LockedResourcesJson getNewLockedResourcesJson() {
    return newLockedResourcesJson;
  }

}
