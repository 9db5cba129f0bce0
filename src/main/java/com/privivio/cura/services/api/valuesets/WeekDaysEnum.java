/*
 * The seven weekdays as a coded value set, Monday first, with a code per constant and shared
 * system, id and url constants. VALUESET_BINDER exposes the enum through HAPI FHIR's binder
 * interface.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum WeekDaysEnum implements CuraInlineValueSet {

    MONDAY("Monday"),
    TUESDAY("Tuesday"),
    WEDNESDAY("Wednesday"),
    THURSDAY("Thursday"),
    FRIDAY("Friday"),
    SATURDAY("Saturday"),
    SUNDAY("Sunday");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/weekDays-valueSet";
    public static final String ID = "weekDays-valueSet";
    public static final String URL = "http://curafhir.dk/vs/weekDays-valueSet";
    public static final IValueSetEnumBinder<WeekDaysEnum> VALUESET_BINDER = new CuraEnumBinder<>(WeekDaysEnum.class);
    /**
     * Each code is the capitalized day name, for example SUNDAY has code Sunday. ordinal() runs
     * from Monday at 0 to Sunday at 6.
     */
    private final String code;

    WeekDaysEnum(String code) {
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
