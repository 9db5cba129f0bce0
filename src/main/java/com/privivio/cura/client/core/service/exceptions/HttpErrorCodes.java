package com.privivio.cura.client.core.service.exceptions;

/**
 * A few common Http error codes to be used when you want to create a service exception from a response.
 */
public enum HttpErrorCodes {
  /**
   * 422 - UNPROCESSABLE_ENTITY.
   */
  UNPROCESSSABLE_ENTITY(422),

  /**
   * 423 - LOCKED.
   */
  LOCKED(423);

  private final int httpErrorCode;

  HttpErrorCodes(int httpErrorCode) {
    // The stored code is the numeric HTTP status, e.g. 422 for UNPROCESSSABLE_ENTITY.
    this.httpErrorCode = httpErrorCode;
  }

  public int getHttpErrorCode() {
    return httpErrorCode;
  }
}
