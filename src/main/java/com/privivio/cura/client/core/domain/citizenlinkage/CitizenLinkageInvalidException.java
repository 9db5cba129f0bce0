/*
 * Checked exception for rejected linkage requests, raised through the ServiceException hierarchy.
 */
package com.privivio.cura.client.core.domain.citizenlinkage;

import com.privivio.cura.client.core.service.exceptions.ServiceException;

public class CitizenLinkageInvalidException extends ServiceException {
  public CitizenLinkageInvalidException(String message) {
    super(message);
  }
}
