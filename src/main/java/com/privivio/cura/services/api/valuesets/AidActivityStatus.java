/*
 * Lists eleven statuses an aid activity can have, including delivery states and pickup or repair
 * states, as an inline value set with camel-case codes. The system, id and URL are shared by every
 * constant, and VALUESET_BINDER wraps the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidActivityStatus implements CuraInlineValueSet {
    DELIVERED("delivered"),
    DELIVERY_FAILED("deliveryFailed"),
    /**
     * This code does not follow the constant name: DELIVERY_ORDERED reports
     * "deliveryRequisitionOrdered", so a lookup by code must use that string.
     */
    DELIVERY_ORDERED("deliveryRequisitionOrdered"),
    DELIVERY_READY_FOR_ORDER("deliveryReadyForOrder"),
    DELIVERY_WAITING("deliveryWaiting"),
    MISSING("missing"),
    DISPOSED("disposed"),
    DEPOT("depot"),
    PICKUP_OR_REPAIR_FAILED("pickupOrRepairFailed"),
    PICKUP_OR_REPAIR_ORDERED("pickupOrRepairOrdered"),
    PICKUP_OR_REPAIR_WAITING("pickupOrRepairWaiting");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidActivityStatus";
    public static final String ID = "aidActivityStatus";
    public static final String URL = "http://curafhir.dk/vs/aidActivityStatus";

    public static final IValueSetEnumBinder<AidActivityStatus> VALUESET_BINDER = new CuraEnumBinder<AidActivityStatus>(AidActivityStatus.class);

    private final String code;

    AidActivityStatus(String code) {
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
