/*
 * Checked exception for activity configuration validation failures, outside the ServiceException
 * hierarchy.
 */
package com.privivio.cura.client.core.service.exceptions;

/**
 * Error on activity undergoing validation configured errors
 */
public class ActivityConfigurationValidationException extends Exception {

  public ActivityConfigurationValidationException(String msg) {
    // Passes a null cause to the two-argument constructor.
    this(msg, null);
  }

  public ActivityConfigurationValidationException(String msg, Throwable cause) {
    super(msg, cause);
  }
}
