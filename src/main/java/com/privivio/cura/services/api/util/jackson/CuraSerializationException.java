/*
 * Unchecked wrapper that the JSON helpers throw in place of Jackson's checked processing and I/O
 * exceptions.
 */
package com.privivio.cura.services.api.util.jackson;

public class CuraSerializationException extends RuntimeException {

    public CuraSerializationException(Exception e) {
        super(e);
    }

    public CuraSerializationException(String message) {
        super(message);
    }
}
