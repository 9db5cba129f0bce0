/*
 * Defines the planned delivery bands for a requisition (morning, afternoon or an exact time) as an
 * inline value set whose codes equal the constant names. The system, id and URL are shared by all
 * three constants, and VALUESET_BINDER wraps the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionPlannedDeliveryBandValueSet implements CuraInlineValueSet {
    MORNING("MORNING"),
    AFTERNOON("AFTERNOON"),
    EXACT_TIME("EXACT_TIME")
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidRequisitionPlannedDeliveryBand-valueSet";
    public static final String ID = "aidRequisitionPlannedDeliveryBand-valueSet";
    public static final String URL = "http://curafhir.dk/vs/aidRequisitionPlannedDeliveryBand-valueSet";

    public static final IValueSetEnumBinder<AidRequisitionPlannedDeliveryBandValueSet> VALUESET_BINDER = new CuraEnumBinder<AidRequisitionPlannedDeliveryBandValueSet>(AidRequisitionPlannedDeliveryBandValueSet.class);

    /**
     * Set once in the constructor and returned by getCode, e.g. EXACT_TIME reports "EXACT_TIME".
     */
    private final String code;

    AidRequisitionPlannedDeliveryBandValueSet(String code) {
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
