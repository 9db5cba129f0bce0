/*
 * Tells a new care communication from a reply or a forward as a value set, and ranks the three
 * types through getOrderValue for ordering.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareCommunicationType implements CuraInlineValueSet {
    NEW("new"), REPLY("reply"), FORWARDED("forwarded");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/care-communication-type";
    public static final String ID = "care-communication-type";
    public static final String URL = "http://curafhir.dk/vs/care-communication-type";
    public static final IValueSetEnumBinder<CareCommunicationType> VALUESET_BINDER = new CuraEnumBinder<>(CareCommunicationType.class);
    private String code;

    CareCommunicationType(String code) {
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
     * Ranks follow declaration order, NEW 0, REPLY 1 and FORWARDED 2, and a null type counts as
     * NEW. An ascending sort therefore lists new messages first and forwards last.
     */
    public static int getOrderValue(CareCommunicationType status) {

        if (status == null) {
            return 0;
        }

        switch (status) {
            case NEW:
                return 0;
            case REPLY:
                return 1;
            case FORWARDED:
                return 2;
            default:
                return Integer.MAX_VALUE;
        }
    }
}
