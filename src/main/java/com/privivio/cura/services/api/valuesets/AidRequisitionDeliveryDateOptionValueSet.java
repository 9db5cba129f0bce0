/*
 * Defines three ways of choosing a requisition delivery date as an inline value set, where each
 * code equals its constant name but is held in its own field. The system, id and URL are shared,
 * and VALUESET_BINDER wraps the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionDeliveryDateOptionValueSet implements CuraInlineValueSet {
    CHOOSE_A_DATE("CHOOSE_A_DATE"),
    FIRST_POSSIBLE_DATE("FIRST_POSSIBLE_DATE"),
    LET_ME_KNOW("LET_ME_KNOW");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidRequisitionDeliveryDateOption-valueSet";
    public static final String ID = "aidRequisitionDeliveryDateOption-valueSet";
    public static final String URL = "http://curafhir.dk/vs/aidRequisitionDeliveryDateOption-valueSet";

    public static final IValueSetEnumBinder<AidRequisitionDeliveryDateOptionValueSet> VALUESET_BINDER = new CuraEnumBinder<AidRequisitionDeliveryDateOptionValueSet>(AidRequisitionDeliveryDateOptionValueSet.class);

    /**
     * Returned unchanged by getCode, e.g. LET_ME_KNOW reports "LET_ME_KNOW". Keeping it separate
     * from name() lets a constant be renamed without changing its code.
     */
    private final String code;

    AidRequisitionDeliveryDateOptionValueSet(String code) {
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
