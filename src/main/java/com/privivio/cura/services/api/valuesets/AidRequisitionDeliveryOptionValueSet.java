/*
 * Lists three delivery options for a requisition (to an address, to a depot, or self-service) as
 * an inline value set whose codes match the constant names. All constants report one system, id
 * and URL, and VALUESET_BINDER hands the enum class to CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionDeliveryOptionValueSet implements CuraInlineValueSet {

    ADDRESS("ADDRESS"),
    DEPOT("DEPOT"),
    SELFSERVICE("SELFSERVICE"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidRequisitionDeliveryOption-valueSet";
    public static final String ID = "aidRequisitionDeliveryOption-valueSet";
    public static final String URL = "http://curafhir.dk/vs/aidRequisitionDeliveryOption-valueSet";

    public static final IValueSetEnumBinder<AidRequisitionDeliveryOptionValueSet> VALUESET_BINDER = new CuraEnumBinder<AidRequisitionDeliveryOptionValueSet>(AidRequisitionDeliveryOptionValueSet.class);

    /**
     * Held apart from name(), so getCode keeps reporting the same string, e.g. "DEPOT", if a
     * constant is renamed.
     */
    private final String code;

    AidRequisitionDeliveryOptionValueSet(String code) {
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
