/*
 * Request priorities as an inline value set with lowercase codes.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RequestPriorityEnum implements CuraInlineValueSet {

    ROUTINE("routine"),
    URGENT("urgent"),
    ASAP("asap"),
    STAT("stat");

    /**
     * The code system is an hl7.org FHIR ValueSet address, while URL is a curafhir.dk address, so
     * here system and value set do not share a prefix.
     */
    public static final String CODE_SYSTEM = "http://hl7.org/fhir/ValueSet/request-priority";

    public static final String URL = "http://curafhir.dk/vs/cura-request-priority";

    public static final IValueSetEnumBinder<RequestPriorityEnum> VALUESET_BINDER = new CuraEnumBinder<>(RequestPriorityEnum.class);

    private final String code;

    RequestPriorityEnum(String code) {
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
        // There is no ID constant. This literal matches the tail of URL, so both must change
        // together.
        return "cura-request-priority";
    }

    @Override
    public String getUrl() {
        return URL;
    }
}
