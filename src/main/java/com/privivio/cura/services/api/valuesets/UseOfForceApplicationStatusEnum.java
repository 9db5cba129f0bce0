/*
 * Application statuses as a coded value set. Each constant stores its code in a field, and the
 * system, id and url accessors return shared class constants. The type is marked deprecated, so
 * the compiler warns wherever it is used, though VALUESET_BINDER still exposes it through HAPI
 * FHIR's binder interface.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

@Deprecated
public enum UseOfForceApplicationStatusEnum implements CuraInlineValueSet {

    CREATED("Created"),
    READY_FOR_1_APPROVAL("ReadyFor1Approval"),
    INFORMATION_NOT_SUFFICIENT_FOR_1_APPROVAL("InformationNotSufficientFor1Approval"),
    READY_FOR_2_APPROVAL("ReadyFor2Approval"),
    INFORMATION_NOT_SUFFICIENT_FOR_2_APPROVAL("InformationNotSufficientFor2Approval"),
    APPROVED("Approved"),
    REJECTED("Rejected");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/useOfForceApplicationStatus-valueSet";
    public static final String ID = "useOfForceApplicationStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/useOfForceApplicationStatus-valueSet";
    public static final IValueSetEnumBinder<UseOfForceApplicationStatusEnum> VALUESET_BINDER = new CuraEnumBinder<>(UseOfForceApplicationStatusEnum.class);
    /**
     * Codes are PascalCase with the digits kept, for example READY_FOR_1_APPROVAL has code
     * ReadyFor1Approval.
     */
    private final String code;

    UseOfForceApplicationStatusEnum(String code) {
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
