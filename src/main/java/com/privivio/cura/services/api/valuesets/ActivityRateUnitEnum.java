/*
 * Lists the units a rate can be expressed in, from per item up to per year, as an inline value set
 * whose codes are the capitalised unit words. All constants report the same system, id and URL,
 * and VALUESET_BINDER hands the enum class to CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum ActivityRateUnitEnum implements CuraInlineValueSet {

    ITEM("Item"),
    HOUR("Hour"),
    DAY("Day"),
    MONTH("Month"),
    YEAR("Year");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/activityRateUnit-valueSet";
    public static final String ID = "activityRateUnit-valueSet";
    public static final String URL = "http://curafhir.dk/vs/activityRateUnit-valueSet";

    public static final IValueSetEnumBinder<ActivityRateUnitEnum> VALUESET_BINDER = new CuraEnumBinder<ActivityRateUnitEnum>(ActivityRateUnitEnum.class);

    private final String code;

    ActivityRateUnitEnum(String code) {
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
