/*
 * Signals an expired security token, raised for a matching diagnostics or header code, or for any
 * 401 authentication failure.
 */
package com.privivio.cura.client.core.service.exceptions;

public class ServiceSecurityTokenExpiredException extends ServiceException {

  public ServiceSecurityTokenExpiredException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
  public ServiceSecurityTokenExpiredException(Throwable cause){
    super(cause);
  }

}
