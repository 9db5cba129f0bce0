/*
 * Maps each kind of aid identifier to a fixed system string, a URN or URI, which value() returns.
 */
package com.privivio.cura.services.api.integration.depot;

public enum DepotAidEntityIdentifierTypeEnum {

    HMI_NO_SEQUENCE_NO("urn:hmi-number-sequence-number"),
    BARCODE("https://www.gs1.org/gtin"),
    LEGACY_IDENTIFIER("urn:legacy-identifier"),
    SERIAL_NO("urn:aid-manufacturer-serial-number"),
    HMI_SYSTEM("https://hmi-basen.dk"),
    SYSTEMATIC_SYSTEM("http://cura.privivio.com");

    private final String value;

    DepotAidEntityIdentifierTypeEnum(String v) {
        value = v;
    }

    /**
     * Returns the system string fixed for this constant at its declaration.
     */
    public String value() {
        return value;
    }
}
