/*
 * Maps the four create, read, update and delete operations of a basic right to lowercase codes
 * under one code system, ID and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum BasicRightOperationValueSet implements CuraInlineValueSet {
    CREATE("create"), READ("read"), UPDATE("update"), DELETE("delete");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/basicRightOperation-valueSet";
    public static final String ID = "basicRightOperation-valueSet";
    public static final String URL = "http://curafhir.dk/vs/basicRightOperation-valueSet";
    /**
     * Typed as the HAPI FHIR binder interface, which converts between code strings such as "read"
     * and these constants.
     */
    public static final IValueSetEnumBinder<BasicRightOperationValueSet> VALUESET_BINDER = new CuraEnumBinder<>(BasicRightOperationValueSet.class);

    private final String code;

    BasicRightOperationValueSet(String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getUrl() {
        return URL;
    }

    @Override
    public String getId() {
        return ID;
    }
}
