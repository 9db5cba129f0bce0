/*
 * Defines five pathway types whose codes are the constant names, returned with the shared system,
 * ID and URL; this set declares no VALUESET_BINDER.
 */
package com.privivio.cura.services.api.valuesets;

public enum PathwayTypeValueSet implements CuraInlineValueSet{

    SIMPLE,
    COMPLEX,
    PERMANENT_MODERATE,
    PERMANENT_COORDINATED,
    NONE;


    public static final String ID = "pathway-type-valueset";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/pathway-type-valueset";
    public static final String URL = "http://curafhir.dk/vs/pathway-type-valueset";

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Renaming a constant changes its code.
        return this.name();
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
