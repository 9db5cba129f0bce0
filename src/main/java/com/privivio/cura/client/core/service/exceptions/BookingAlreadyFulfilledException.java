package com.privivio.cura.client.core.service.exceptions;

/**
 * Use this exception when attempting to start visits for a
 * booking who has all its actual appointments already done.
 */
public class BookingAlreadyFulfilledException extends ServiceException {

  public BookingAlreadyFulfilledException(String msg) {
    // With no cause, the request id is always a newly generated client id prefixed with APP.
    super(msg);
  }
}
