/*
 * Defines the kinds of modification message, first and second reminder, modification and
 * cancellation, as coded values. Each constant's lower snake case code is reported with the value
 * set's shared system, id and URL, and VALUESET_BINDER wraps the enum for HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Defines modification message types.
 */
public enum ModificationMessageType implements CuraInlineValueSet {
    /**
     * First reminder.
     */
    REMINDER("reminder"),

    /**
     * Second reminder.
     */
    SECOND_REMINDER("second_reminder"),

    /**
     * Modification.
     */
    MODIFICATION("modification"),

    /**
     * Cancellation.
     */
    CANCELLATION("cancellation");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/modification-message-type";
    public static final String ID = "modification-message-type";
    public static final String URL = "http://curafhir.dk/vs/modification-message-type";

    public static final IValueSetEnumBinder<ModificationMessageType> VALUESET_BINDER = new CuraEnumBinder<>(ModificationMessageType.class);

    private final String code;

    ModificationMessageType(final String code) {
        this.code = code;
    }

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Returns the constructor string, so SECOND_REMINDER yields second_reminder rather than
        // its name().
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
