/*
 * Unchecked wrapper for JSON read or write failures, holding either a cause or a message.
 */
package com.privivio.cura.client.core.util.json;

public class CuraSerializationException extends RuntimeException {
  public CuraSerializationException(Exception parent) {
    super(parent);
  }

  public CuraSerializationException(String message) {
    super(message);
  }
}
