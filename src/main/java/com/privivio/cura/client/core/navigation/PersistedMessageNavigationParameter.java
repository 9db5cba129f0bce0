package com.privivio.cura.client.core.navigation;

/**
 * Class that contains a persisted key to a message. Create this object with the returned key from the persistMessage method from the
 * ActivityChangeSharedStateTracker.
 *
 */
public class PersistedMessageNavigationParameter implements NavigationParameter {

    /**
     * Holds the key returned when the message was persisted, not the message text itself, despite
     * the field name.
     */
    private final String message;

    /**
     * Instantiates a new Navigation parameter message key.
     *
     * @param message the message
     */
    public PersistedMessageNavigationParameter(String message) {
        this.message = message;
    }

    /**
     * Gets message.
     *
     * @return the message
     */
    public String getMessage() {
        return message;
    }
}
