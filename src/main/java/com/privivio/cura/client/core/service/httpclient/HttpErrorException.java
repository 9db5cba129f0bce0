/*
 * Checked exception that carries an HTTP status code, a message and an error code taken from a
 * header. The two helper predicates compare the status against the HttpURLConnection constants.
 */
package com.privivio.cura.client.core.service.httpclient;

import java.net.HttpURLConnection;

public class HttpErrorException extends Exception {
  private final int httpErrorCode;
  /**
   * getMessage returns this field, because nothing is passed to the superclass constructor.
   */
  private final String httpMessage;
  private final String httpHeaderErrorCode;

  public HttpErrorException(int httpErrorCode, String httpMessage, String httpHeaderErrorCode) {
    this.httpErrorCode = httpErrorCode;
    this.httpMessage = httpMessage;
    this.httpHeaderErrorCode = httpHeaderErrorCode;
  }

  @Override
  public String toString() {
    return "HttpErrorException{" +
        "httpErrorCode=" + httpErrorCode +
        ", httpMessage='" + httpMessage + '\'' +
        ", httpHeaderErrorCode='" + httpHeaderErrorCode + '\'' +
        '}';
  }

  public String getHttpHeaderErrorCode() {
    return httpHeaderErrorCode;
  }

  /**
   * Overridden because the Throwable message stays unset; without the override getMessage would
   * return null.
   */
  @Override
  public String getMessage() {
    return httpMessage;
  }
  
  public int getErrorCode() {
    return httpErrorCode;
  }
  
  /**
   * True only for status 412.
   */
  public boolean isPreconditionFailed() {
    return httpErrorCode == HttpURLConnection.HTTP_PRECON_FAILED;
  }
  
  /**
   * True only for status 401.
   */
  public boolean isUnauthorized() {
    return httpErrorCode == HttpURLConnection.HTTP_UNAUTHORIZED;
  }
}
