/*
 * Holds one system string, the one for document unique ids, which value() returns.
 */
package com.privivio.cura.services.api.integration.documentsharing;

public enum XdsSystemEnum {

    DOCUMENT_UNIQUE_ID("http://ihe.net/xds/documentUniqueId");

    private final String value;

    XdsSystemEnum(final String v) {
        value = v;
    }

    public String value() {
        return value;
    }

}
