/*
 * Lists the request types for simple text communications as lowercase codes under one code system,
 * id and value-set URL. These are exposed through the CuraInlineValueSet getters, and
 * VALUESET_BINDER is built from this enum class.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum GenericSimpleTextCommunicationRequestType implements CuraInlineValueSet {
    REMINDER("reminder"),
    /**
     * The code keeps an underscore and matches the constant name in lower case, unlike camel-cased
     * codes such as "startLeave" in HospitalNotificationType.
     */
    SECOND_REMINDER("second_reminder"),
    MODIFICATION("modification"),
    CANCELLATION("cancellation"),
    NOTIFICATION("notification");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/generic-simple-text-communication-request-type";

    public static final String ID = "generic-simple-text-communication-request-type";
    public static final String URL = "http://curafhir.dk/vs/generic-simple-text-communication-request-type";

    public static final IValueSetEnumBinder<GenericSimpleTextCommunicationRequestType> VALUESET_BINDER = new CuraEnumBinder<>(GenericSimpleTextCommunicationRequestType.class);

    private final String code;

    GenericSimpleTextCommunicationRequestType(String code) {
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
