/*
 * Lists twelve statuses for an individual aid, such as on loan, in stock or in car, as an inline
 * value set whose codes are camel-case strings. Every constant shares one system, id and URL, and
 * VALUESET_BINDER hands the enum class to CuraEnumBinder.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum AidEntityStatus implements CuraInlineValueSet {
    ONLOAN("onLoan"),
    INSTOCK("inStock"),
    CLEANING("cleaning"),
    EVALUATING("evaluating"),
    PICKED("picked"),
    ENTEREDINERROR("enteredInError"),
    RECEPTION("reception"),
    PREPARATION("preparation"),
    SERVICE("service"),
    DISPOSED("disposed"),
    LOST("lost"),
    INCAR("inCar");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/aidEntityStatus";
    public static final String ID = "aidEntityStatus";
    public static final String URL = "http://curafhir.dk/vs/aidEntityStatus";

    public static final IValueSetEnumBinder<AidEntityStatus> VALUESET_BINDER = new CuraEnumBinder<AidEntityStatus>(AidEntityStatus.class);

    /**
     * The constant names drop the word breaks that the codes keep in camel case, e.g.
     * ENTEREDINERROR reports "enteredInError".
     */
    private final String code;

    AidEntityStatus(String code) {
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
