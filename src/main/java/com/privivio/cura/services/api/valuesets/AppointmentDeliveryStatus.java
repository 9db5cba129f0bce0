/*
 * Lists the delivery outcomes of an appointment as a value set whose codes are the constant names
 * themselves, with one code system, ID and URL shared by all constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AppointmentDeliveryStatus implements CuraInlineValueSet {
    DELIVERED,
    DELIVERED_WITH_DEVIATION_ON_ENCOUNTER,
    DELIVERED_WITH_DEVIATION_ON_PROCEDURE;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/appointment-delivery-status";
    public static final String ID = "appointment-delivery-status";
    public static final String URL = "http://curafhir.dk/vs/appointment-delivery-status";
    public static final IValueSetEnumBinder<AppointmentDeliveryStatus> VALUESET_BINDER = new CuraEnumBinder<>(AppointmentDeliveryStatus.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Because the code is name(), renaming a constant changes the code it writes; for example,
        // DELIVERED yields "DELIVERED".
        return this.name();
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
