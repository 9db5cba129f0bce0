/*
 * Gives two constants, SENT and FAILED, lowercase codes and answers the CuraInlineValueSet getters
 * with the shared system, ID and URL constants. VALUESET_BINDER exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum OutgoingMessageStatusValueSet implements CuraInlineValueSet{
    SENT("sent"),
    FAILED("failed");

    public static final String ID = "outgoingMessageStatus-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/outgoingMessageStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/outgoingMessageStatus-valueSet";
    public static final IValueSetEnumBinder<OutgoingMessageStatusValueSet> VALUESET_BINDER = new CuraEnumBinder<>(OutgoingMessageStatusValueSet.class);

    /**
     * The code is the lowercase form of the name, so SENT writes "sent". valueOf("sent") would
     * throw, since enum names are case-sensitive.
     */
    private final String code;

    OutgoingMessageStatusValueSet(String code) {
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
