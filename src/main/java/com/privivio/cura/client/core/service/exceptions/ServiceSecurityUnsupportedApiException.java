package com.privivio.cura.client.core.service.exceptions;

/**
 * Denotes that the API version in use is no longer supported
 */
public class ServiceSecurityUnsupportedApiException extends ServiceException {

  /**
   * Raised from a header error code or from OperationOutcome diagnostics, depending on the call
   * path.
   */
  public ServiceSecurityUnsupportedApiException(String msg, Throwable cause) {
    super(msg, cause);
  }
  
  public ServiceSecurityUnsupportedApiException(Throwable cause){
    super(cause);
  }
}
