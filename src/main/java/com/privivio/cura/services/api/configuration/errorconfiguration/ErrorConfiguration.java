/*
 * Holds a single message text for unexpected errors, which can only be read through its getter.
 */
package com.privivio.cura.services.api.configuration.errorconfiguration;

import java.io.Serializable;

public class ErrorConfiguration implements Serializable {
    private String unexpectedErrorMessage;

    public String getUnexpectedErrorMessage() {
        return unexpectedErrorMessage;
    }
}
