package com.privivio.cura.client.core.service.exceptions;

/**
 * A configuration the operation depends on is missing or invalid. The message code names the
 * problem for the user.
 */
public class ConfigurationException extends ServiceException {

    public ConfigurationException(String message) {
        super(message);
    }

    /**
     * Returns the message unchanged, because the constructor's message is the code.
     */
    public String getMessageCode() {
        return getMessage();
    }
}
