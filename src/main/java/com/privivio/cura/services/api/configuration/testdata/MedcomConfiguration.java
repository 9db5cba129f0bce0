/*
 * Holds the enabled setting for the message-sending component as text rather than a boolean.
 */
package com.privivio.cura.services.api.configuration.testdata;

public class MedcomConfiguration {
    private String isSendMedcomMessageComponentEnabled;

    public String getIsSendMedcomMessageComponentEnabled() {
        return isSendMedcomMessageComponentEnabled;
    }
}
