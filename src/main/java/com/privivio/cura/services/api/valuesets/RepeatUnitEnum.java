/*
 * Repetition units of day, week and month as an inline value set. Each constant stores its code as
 * a capitalised word, such as "Week".
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum RepeatUnitEnum implements CuraInlineValueSet {
    DAY("Day"),
    WEEK("Week"),
    MONTH("Month");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/repeatUnitEnum-valueSet";

    /**
     * URL is written out in full rather than built from ID, so changing ID alone would leave URL
     * ending in the old name.
     */
    public static final String URL = "http://curafhir.dk/vs/repeatUnitEnum-valueSet";

    public static final String ID = "repeatUnitEnum-valueSet";

    public static final IValueSetEnumBinder<RepeatUnitEnum> VALUESET_BINDER = new CuraEnumBinder<>(RepeatUnitEnum.class);

    private final String code;

    RepeatUnitEnum(String code) {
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
    public String getUrl() {
        return URL;
    }

    @Override
    public String getId() {
        return ID;
    }
}
