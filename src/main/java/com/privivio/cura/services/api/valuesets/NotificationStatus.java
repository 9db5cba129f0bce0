/*
 * Defines three notification states whose codes are the constant names, plus getOrderValue, which
 * ranks the states as integers for comparison.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

/**
 * Notification status ValueSet instance.
 */
public enum NotificationStatus implements CuraInlineValueSet {

    NEW,
    CORRECTED,
    CANCELLED;


    public static final String ID = "notification-status";
    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/notification-status";
    public static final String URL = "http://curafhir.dk/vs/notification-status";

    public static final IValueSetEnumBinder<NotificationStatus> VALUESET_BINDER = new CuraEnumBinder<>(NotificationStatus.class);

    @Override
    public String getSystem() {
        return CODE_SYSTEM;
    }

    @Override
    public String getCode() {
        // Renaming a constant changes the code written to resources.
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

    /**
     * Ranks NEW 0, CORRECTED 1 and CANCELLED 2. A null status also ranks 0, tying with NEW, and a
     * constant with no case here would get Integer.MAX_VALUE and rank above all others.
     */
    public static int getOrderValue(NotificationStatus status) {
        if (status == null) {
            return 0;
        }

        switch (status) {
        case NEW:
            return 0;
        case CORRECTED:
            return 1;
        case CANCELLED:
            return 2;
        default:
            return Integer.MAX_VALUE;
        }
    }
}
