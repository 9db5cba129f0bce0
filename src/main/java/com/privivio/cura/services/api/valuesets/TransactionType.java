/*
 * A two-member coded value set for transaction kinds. Each constant holds its own code, and
 * system, id and url come from shared class constants, so both constants report one code system.
 * VALUESET_BINDER exposes the enum to HAPI FHIR binding.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

public enum  TransactionType implements CuraInlineValueSet {

    DEPOSIT("deposit"),
    PAYMENT("payment");

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/transactionType";
    public static final String ID = "transactionType";
    public static final String URL = "http://curafhir.dk/vs/transactionType";
    public static final IValueSetEnumBinder<TransactionType> VALUESET_BINDER = new CuraEnumBinder<>(TransactionType.class);
    /**
     * Codes are lowercase, for example PAYMENT has code payment.
     */
    private final String code;

    TransactionType(String code) {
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
