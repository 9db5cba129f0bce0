/*
 * Defines five kinds of aid requisition task, such as delivery, pickup and repair, as an inline
 * value set whose codes equal the constant names. Every constant shares one system, id and URL,
 * and VALUESET_BINDER hands the enum class to CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionTaskType implements CuraInlineValueSet {
    ADHOC("ADHOC"),
    DELIVERY("DELIVERY"),
    PICKUP("PICKUP"),
    REPAIR("REPAIR"),
    SERVICE("SERVICE");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidRequisitionTaskType-valueSet";
    public static final String ID = "aidRequisitionTaskType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/aidRequisitionTaskType-valueSet";

    public static final IValueSetEnumBinder<AidRequisitionTaskType> VALUESET_BINDER = new CuraEnumBinder<AidRequisitionTaskType>(AidRequisitionTaskType.class);

    /**
     * Kept apart from name(), so a code such as "ADHOC" stays the same if the constant is renamed.
     */
    private final String code;

    AidRequisitionTaskType(String code) {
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
