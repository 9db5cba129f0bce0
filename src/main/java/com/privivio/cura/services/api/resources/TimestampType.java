/*
 * Names the four meta timestamp kinds and derives from each element name an extension URL by
 * appending it to a fixed prefix. For example, SYSTEM_UPDATED gives that prefix followed by
 * systemUpdatedTimestamp.
 */
package com.privivio.cura.services.api.resources;

public enum TimestampType {
    CLIENT_CREATED("clientCreatedTimestamp"),
    CLIENT_UPDATED("clientUpdatedTimestamp"),
    SYSTEM_CREATED("systemCreatedTimestamp"),
    SYSTEM_UPDATED("systemUpdatedTimestamp");

    private final String elementName;

    TimestampType(String elementName) {
        this.elementName = elementName;
    }

    public String getExtensionUrl() {
        return "http://curafhir.dk/x/meta/" + elementName;
    }

    public String getElementName() {
        return elementName;
    }
}
