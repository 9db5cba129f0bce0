package com.privivio.cura.client.core.service.exceptions;

/**
 * Indicates that the user needs to be asked for synchronization before the service-call can be completed.
 */
public class ServiceUnsynchronizedDataExists extends ServiceException {

  private final String username;
  private final String fullname;
  /**
   * Kept as the string from the message; it is not parsed into a date.
   */
  private final String expiration; // date for expiration (as stated in message)

  /**
   * The extra fields let the prompt name the user and the expiry without parsing the message.
   */
  public ServiceUnsynchronizedDataExists(String message, String username, String fullname, String expiration) {
    super(message);
    this.username = username;
    this.fullname = fullname;
    this.expiration = expiration;
  }

  public String getUsername() {
    return username;
  }

  public String getFullname() {
    return fullname;
  }

  public String getExpiration() {
    return expiration;
  }
}
