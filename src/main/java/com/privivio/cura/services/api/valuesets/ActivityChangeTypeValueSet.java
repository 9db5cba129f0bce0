/*
 * Defines the three change types (New, Change, Close) as an inline value set whose codes are
 * capitalised words, not the upper-case constant names. The system, id and URL are constants
 * shared by all three, and VALUESET_BINDER wraps the enum class in CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ActivityChangeTypeValueSet implements CuraInlineValueSet {

    NEW("New"),
    CHANGE("Change"),
    CLOSE("Close"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/activityChangeType-valueSet";
    public static final String ID = "activityChangeType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/activityChangeType-valueSet";

    public static final IValueSetEnumBinder<ActivityChangeTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<>(ActivityChangeTypeValueSet.class);

    /**
     * Set once by the constructor and returned by getCode, e.g. CLOSE reports "Close".
     */
    private final String code;

    ActivityChangeTypeValueSet(String code) {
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
