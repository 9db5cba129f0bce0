package com.privivio.cura.client.core.service.exceptions;

import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Interface for exceptions which can handle resource messages for the user
 */
public interface UserMessageResolvedException {

  /**
   * Implementers return user-facing text looked up through the given ResourceManager, separate
   * from getMessage.
   */
  String getUserMessageText(ResourceManager resourceManager);

  String getUserMessageTitle(ResourceManager resourceManager);

}
