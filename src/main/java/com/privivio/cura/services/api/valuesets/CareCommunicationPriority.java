/*
 * Defines normal and high priority for care communications as a value set, and supplies
 * getOrderValue, which gives a numeric rank for sorting messages by priority.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareCommunicationPriority implements CuraInlineValueSet {
    NORMAL("normal"), HIGH("high");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/care-communication-priority";
    public static final String ID = "care-communication-priority";
    public static final String URL = "http://curafhir.dk/vs/care-communication-priority";
    public static final IValueSetEnumBinder<CareCommunicationPriority> VALUESET_BINDER = new CuraEnumBinder<>(CareCommunicationPriority.class);

    private String code;

    CareCommunicationPriority(String code) {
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

    /**
     * A null priority ranks 0, the same as NORMAL, while HIGH ranks 1. An ascending sort therefore
     * puts unset and normal messages before high ones, and a descending sort puts HIGH first.
     */
    public static int getOrderValue(CareCommunicationPriority status) {

        if (status == null) {
            return 0;
        }

        switch (status) {
            case NORMAL:
                return 0;
            case HIGH:
                return 1;
            default:
                return Integer.MAX_VALUE;
        }
    }
}
