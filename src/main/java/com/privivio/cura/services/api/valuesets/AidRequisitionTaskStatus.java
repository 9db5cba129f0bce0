/*
 * Lists fourteen task statuses for aid requisitions, such as CREATED, PACKED, FAILED_IN_CAR and
 * COMPLETED, as an inline value set without a code field. The constants are declared in
 * alphabetical order, so ordinal() and compareTo follow that order and not any sequence of states.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidRequisitionTaskStatus implements CuraInlineValueSet {
    ADJUSTMENT,
    ADJUSTMENT_DONE,
    ADJUSTMENT_IN_PROGRESS,
    COLLECTED,
    COMPLETED,
    CREATED,
    FAILED,
    FAILED_IN_CAR,
    IN_PROGRESS,
    PACKED,
    PICKED,
    PLANNED,
    REPAIR,
    SERVICE_INSPECTION_NOT_PASSED
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidRequisitionTaskStatus-valueSet";
    public static final String ID = "aidRequisitionTaskStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/aidRequisitionTaskStatus-valueSet";

    public static final IValueSetEnumBinder<AidRequisitionTaskStatus> VALUESET_BINDER = new CuraEnumBinder<>(AidRequisitionTaskStatus.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    /**
     * The code is name(), so SERVICE_INSPECTION_NOT_PASSED reports that exact string, and renaming
     * a constant changes its code.
     */
    @Override
    public String getCode() {
        return name();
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
