/*
 * Holds an enabled flag and a URL. The static factory supplies a disabled instance with the
 * literal URL "N/A" for use when nothing else is provided.
 */
package com.privivio.cura.services.api.configuration.medication;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.io.Serializable;

public class FmkOnlineConfiguration implements Serializable {

    private boolean isEnabled;
    private String fmkOnlineUrl;

    @JsonCreator
    public FmkOnlineConfiguration(final boolean isEnabled, final String fmkOnlineUrl) {
        this.isEnabled = isEnabled;
        this.fmkOnlineUrl = fmkOnlineUrl;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public String getFmkOnlineUrl() {
        return fmkOnlineUrl;
    }

    /**
     * Builds a new instance on each call: isEnabled false, URL "N/A"; callers should check
     * isEnabled before using the URL.
     */
    public static FmkOnlineConfiguration getDefaultConfiguration() {
        return new FmkOnlineConfiguration(false, "N/A");
    }

}
