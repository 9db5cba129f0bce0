/*
 * Defines four activity categories as a value set in which each code equals the constant's name,
 * while the code system, ID and URL are shared by all constants.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AxonActivityCategoryValueSet implements CuraInlineValueSet {
    HOME_CARE("HOME_CARE"),
    NURSING("NURSING"),
    TRAINING("TRAINING"),
    ASSISTIVE_AIDS("ASSISTIVE_AIDS");

    public static final String CODE_SYSTEM  = "http://curafhir.dk/cs/axon-activity-categories";
    public static final String ID  = "axon-activity-categories";
    public static final String URL  = "http://curafhir.dk/vs/axon-activity-categories";
    public static final IValueSetEnumBinder<AxonActivityCategoryValueSet> VALUESET_BINDER = new CuraEnumBinder<>(AxonActivityCategoryValueSet.class);

    private final String code;

    /**
     * Because the code is stored apart from name(), renaming a constant leaves its written code,
     * such as HOME_CARE, unchanged.
     */
    AxonActivityCategoryValueSet(String code) {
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
