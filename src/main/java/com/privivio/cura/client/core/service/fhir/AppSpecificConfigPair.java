package com.privivio.cura.client.core.service.fhir;

/**
 * A system property and the value the app sets it to.
 */
public class AppSpecificConfigPair {

    private final String key;
    private final String value;

    /**
     * Neither value is checked here, so a null key or value is kept as given.
     */
    public AppSpecificConfigPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
