/*
 * Lists ten organization properties, each with a code string equal to its constant name, and
 * answers the CuraInlineValueSet getters with the shared system, ID and URL constants.
 * VALUESET_BINDER exposes the set to HAPI FHIR.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum OrganizationPropertyValueSet implements CuraInlineValueSet {
    CARE_HOME("CARE_HOME"),
    AUTHORITY("AUTHORITY"),
    ACTIVITY("ACTIVITY"),
    HEALTH_CARE_UNIT("HEALTH_CARE_UNIT"),
    HOME_CARE_UNIT("HOME_CARE_UNIT"),
    NO_MEDCOM_MESSAGES_UNIT("NO_MEDCOM_MESSAGES_UNIT"),
    SUBSCRIBE_TO_ADMISSION_AND_DISCHARGE_NOTIFICATIONS("SUBSCRIBE_TO_ADMISSION_AND_DISCHARGE_NOTIFICATIONS"),
    XDIS91_MEDCOM_MESSAGES_UNIT("XDIS91_MEDCOM_MESSAGES_UNIT"),
    CARE_HOME_DST("CARE_HOME_DST"),
    INCLUDE_IN_ADMISSION_REPORT("INCLUDE_IN_ADMISSION_REPORT");

    public static final String ID = "organizationProperty-valueSet";

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/organizationProperty-valueSet";
    public static final String URL = "http://curafhir.dk/vs/organizationProperty-valueSet";
    public static final IValueSetEnumBinder<OrganizationPropertyValueSet> VALUESET_BINDER = new CuraEnumBinder<>(OrganizationPropertyValueSet.class);

    /**
     * The code is held apart from name(). Codes equal names today, so valueOf(code) finds the same
     * constant, but renaming a constant without also changing its code string would break that
     * match.
     */
    private final String code;

    OrganizationPropertyValueSet(String code) {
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
