/*
 * Lists the four activity categories as an inline value set: each constant carries its own code
 * string, while the system, id and URL are shared by every constant. VALUESET_BINDER passes the
 * enum class to CuraEnumBinder for use where HAPI FHIR expects an IValueSetEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ActivityCategoryValueSet implements CuraInlineValueSet {

    STANDARD_ACTIVITY("standard_activity"),
    ASSISTIVE_AIDS("assistive_aids"),
    PROVIDERLESS_ACTIVITY("providerless_activity"),
    GROUP_SESSION("group_session"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/activityCategory-valueSet";
    public static final String ID = "activityCategory-valueSet";
    public static final String URL = "http://curafhir.dk/vs/activityCategory-valueSet";

    public static final IValueSetEnumBinder<ActivityCategoryValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ActivityCategoryValueSet.class);

    private final String code;

    /**
     * getCode returns this string rather than name(), so a constant can be renamed without
     * changing the code it reports, e.g. GROUP_SESSION keeps reporting "group_session".
     */
    ActivityCategoryValueSet(String code) {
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
