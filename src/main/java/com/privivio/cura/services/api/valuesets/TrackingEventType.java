/*
 * Enumerates tracking event kinds as an inline coded value set. Each constant carries its own code
 * string, while the system, id and url accessors return class-wide constants, so every constant
 * reports the same code system and value set. VALUESET_BINDER exposes the enum through HAPI FHIR's
 * binder interface and is built from the enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum TrackingEventType implements CuraInlineValueSet {
    SERVICE_PERFORMED("servicePerformed"),
    LOCATION_CHANGED("locationChanged"),
    LOCATION_CHANGED_ADMINISTRATIVELY("locationChangedAdministratively"),
    HANDOVER_AID("handoverAid"),
    REMOVE_AID("removeAid"),
    REPLACE_AID("replaceAid"),
    ENTERED_IN_ERROR("enteredInError"),
    AID_LOST("aidLost"),
    AID_DISPOSED("aidDisposed"),
    STOCKED("stocked"),
    ON_LOAN("onLoan"),
    REPAIRED("repaired"),
    ADJUSTED("adjusted"),
    DELIVERED("delivered"),
    COLLECTED("collected"),
    INVENTORY_COUNTED("inventoryCounted"),
    INVENTORY_COUNTED_MISPLACED("inventoryCountedMisplaced"),
    INVENTORY_COUNTED_MISSING("inventoryCountedMissing"),
    ADMINISTRATIVELY_REMOVED_FROM_ACTIVITY("administrativelyRemovedFromActivity");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/trackingEventType";
    public static final String ID = "trackingEventType";
    public static final String URL = "http://curafhir.dk/vs/trackingEventType";
    public static final IValueSetEnumBinder<TrackingEventType> VALUESET_BINDER = new CuraEnumBinder<>(TrackingEventType.class);


    /**
     * Set once by the constructor. The codes are the constant names in lower camelCase
     * (LOCATION_CHANGED has code locationChanged), so lookups by code and lookups by name()
     * compare different strings.
     */
    private final String code;

    TrackingEventType(String code) {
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
