package com.privivio.cura.client.core.service.exceptions;

/**
 * Exception for when a connection has successfully been established with the server, but a problem occurs while
 * communicating with it
 */
public class ServerConnectionSeveredMidwayException extends ServiceException {

  public ServerConnectionSeveredMidwayException(String msg) {
    super(msg);
  }

}
