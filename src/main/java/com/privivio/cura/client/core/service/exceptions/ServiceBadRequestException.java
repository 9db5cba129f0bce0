package com.privivio.cura.client.core.service.exceptions;

/**
 * Should only be thrown to translate the PlatformBadRequestServiceException
 */
public class ServiceBadRequestException extends ServiceException {

  public ServiceBadRequestException(Exception cause) {
    // Both constructors wrap the cause with no message, so getMessage() starts with the cause's
    // message.
    super(cause);
  }

  public ServiceBadRequestException(Throwable cause) {
    super(cause);
  }
}
