/*
 * Classifies segments of a care-communication message by direction, incoming, outgoing, forwarded
 * or internally forwarded, as a value set whose codes are the lowercase constant names.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareCommunicationMessageSegmentType implements CuraInlineValueSet {
    INCOMING("incoming"),
    OUTGOING("outgoing"),
    FORWARDED("forwarded"),
    /**
     * Internal forwarding is its own code rather than a variant of FORWARDED, so the two are told
     * apart only by code: internally_forwarded versus forwarded.
     */
    INTERNALLY_FORWARDED("internally_forwarded");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/care-communication-message-segment-type";
    public static final String ID = "care-communication-message-segment-type";
    public static final String URL = "http://curafhir.dk/vs/care-communication-message-segment-type";
    public static final IValueSetEnumBinder<CareCommunicationMessageSegmentType> VALUESET_BINDER = new CuraEnumBinder<>(CareCommunicationMessageSegmentType.class);

    private String code;

    CareCommunicationMessageSegmentType(String code) {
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
