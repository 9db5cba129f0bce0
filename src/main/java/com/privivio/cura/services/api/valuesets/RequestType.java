/*
 * Kinds of request as an inline value set of eight constants. Codes are lowercase with spaces in
 * place of underscores, and every constant shares the same system, id and URL.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestType implements CuraInlineValueSet {

    TELEPHONE("telephone"),
    REFERRAL("referral"),
    MUNICIPALITY_REFERRAL("municipality referral"),
    EMERGENCY_MUNICIPALITY_REFERRAL("emergency municipality referral"),
    REHABILITATION("rehabilitation"),
    DISCHARGE_FROM_HOSPITAL("discharge from hospital"),
    CORRESPONDENCE("correspondence"),
    /**
     * The code keeps "fs3" lowercase, so it reads "fs3 data exchange set" and the constant name
     * cannot be used in its place.
     */
    FS3_DATA_EXCHANGE_SET("fs3 data exchange set");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/requestType";

    public static final String ID = "requestType";

    public static final String URL = "http://curafhir.dk/vs/" + ID;

    public static final IValueSetEnumBinder<RequestType> VALUESET_BINDER = new CuraEnumBinder<>(RequestType.class);

    private final String code;

    RequestType(String code) {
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
    public String getId() {
        return ID;
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
