/*
 * Names three intervals whose codes are UCUM unit codes: d, wk and mo for day, week and month.
 * That is why CODE_SYSTEM points at the UCUM system rather than a project code system, while ID
 * and URL stay local.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum PackageRedispensationIntervalValueSet implements CuraInlineValueSet{
    D("d"),
    WK("wk"),
    MO("mo");


    public static final String ID = "packageDetailsInterval-valueSet";

    /**
     * All three constants share this value, so getSystem pairs each code with UCUM.
     */
    public static final String CODE_SYSTEM = "http://unitsofmeasure.org";
    public static final String URL = "http://curafhir.dk/vs/packageDetailsInterval-valueSet";
    public static final IValueSetEnumBinder<PackageRedispensationIntervalValueSet> VALUESET_BINDER = new CuraEnumBinder<>(PackageRedispensationIntervalValueSet.class);

    private final String code;

    PackageRedispensationIntervalValueSet(String code) {this.code = code; }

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
