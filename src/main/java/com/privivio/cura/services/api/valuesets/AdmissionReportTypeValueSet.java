/*
 * Defines the two admission report types, automatic and manual, as an inline value set whose codes
 * are the lower-case names. Both constants share one system, id and URL, and VALUESET_BINDER wraps
 * the enum class in CuraEnumBinder for HAPI FHIR binding.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AdmissionReportTypeValueSet implements CuraInlineValueSet {

    AUTOMATIC("automatic"),
    MANUAL("manual"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/admissionReportType-valueSet";
    public static final String ID = "admissionReportType-valueSet";
    public static final String URL = "http://curafhir.dk/vs/admissionReportType-valueSet";

    public static final IValueSetEnumBinder<AdmissionReportTypeValueSet> VALUESET_BINDER = new CuraEnumBinder<AdmissionReportTypeValueSet>(AdmissionReportTypeValueSet.class);

    /**
     * Holds the lower-case code returned by getCode, e.g. MANUAL reports "manual".
     */
    private final String code;

    AdmissionReportTypeValueSet(String code) {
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
