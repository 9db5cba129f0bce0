/*
 * Holds a web client session length and the time left before a warning, which default to 30 and 3.
 */
package com.privivio.cura.services.api.configuration.webclientsessiontimeout;

public class WebClientSessionTimeoutConfiguration {
    private final int sessionLength;
    private final int timeLeftBeforeWarning;

    public WebClientSessionTimeoutConfiguration() {
        this(30, 3);
    }

    /**
     * The boxed Integer arguments are unboxed into int fields, so passing null throws a
     * NullPointerException.
     */
    public WebClientSessionTimeoutConfiguration(Integer sessionLength, Integer timeLeftBeforeWarning) {
        this.sessionLength = sessionLength;
        this.timeLeftBeforeWarning = timeLeftBeforeWarning;
    }

    public int getSessionLength() {
        return sessionLength;
    }

    public int getTimeLeftBeforeWarning() {
        return timeLeftBeforeWarning;
    }
}
