/*
 * Holds a single care-communication status, new, as a value set with its code system, ID and URL,
 * plus an ordering method shaped like those of the other care-communication enums.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum CareCommunicationStatus implements CuraInlineValueSet{
    NEW("new");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/care-communication-status";
    public static final String ID = "care-communication-status";
    public static final String URL = "http://curafhir.dk/vs/care-communication-status";
    public static final IValueSetEnumBinder<CareCommunicationStatus> VALUESET_BINDER = new CuraEnumBinder<>(CareCommunicationStatus.class);

    private String code;

    CareCommunicationStatus(String code) {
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
     * Returns 0 for every argument, null included, so sorting by it keeps all statuses equal; the
     * parameter is never read.
     */
    public static int getOrderValue(CareCommunicationStatus status) {
        return 0;
    }
}
