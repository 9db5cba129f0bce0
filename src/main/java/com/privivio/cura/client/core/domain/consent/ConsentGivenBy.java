/*
 * Names who gave a consent, with each constant carrying a fixed resource key string returned by
 * getResourceKey.
 */
package com.privivio.cura.client.core.domain.consent;

public enum ConsentGivenBy {
    CITIZEN("citizen"),
    GUARDIAN("guardian"),
    SURROGATE("surrogate");

    private final String resourceKey;

    ConsentGivenBy(String resourceKey) {
        this.resourceKey = resourceKey;
    }

    public String getResourceKey(){
        return resourceKey;
    }
}
