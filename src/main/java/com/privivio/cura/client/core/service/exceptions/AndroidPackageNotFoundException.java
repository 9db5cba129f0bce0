package com.privivio.cura.client.core.service.exceptions;

/**
 * Thrown when an Android package cannot be found.
 */
public class AndroidPackageNotFoundException extends ServiceException {

  public AndroidPackageNotFoundException(String msg) {
    // Goes through the ServiceException(String) constructor, so a request id is generated and
    // appended to getMessage().
    super(msg);
  }
}
