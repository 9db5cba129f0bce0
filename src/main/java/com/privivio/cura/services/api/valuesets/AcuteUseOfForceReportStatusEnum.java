/*
 * Defines four report statuses as an inline value set, each coded as a camel-case string such as
 * "ReadyForInternalReview", with the system, id and URL shared by all constants. The type is
 * annotated @Deprecated, so code that still references it gets deprecation warnings from the
 * compiler.
 */
package com.privivio.cura.services.api.valuesets;

import ca.uhn.fhir.model.api.IValueSetEnumBinder;

@Deprecated
public enum AcuteUseOfForceReportStatusEnum implements CuraInlineValueSet {

    CREATED("Created"),
    READY_FOR_INTERNAL_REVIEW("ReadyForInternalReview"),
    SEND_FOR_EXTERNAL_REVIEW("SendForExternalReview"),
    REVIEWED("Reviewed"),
    ;

    public static final String CODE_SYSTEM = "http://curafhir.dk/cs/acuteUseOfForceReportStatus-valueSet";
    public static final String ID = "acuteUseOfForceReportStatus-valueSet";
    public static final String URL = "http://curafhir.dk/vs/acuteUseOfForceReportStatus-valueSet";

    public static final IValueSetEnumBinder<AcuteUseOfForceReportStatusEnum> VALUESET_BINDER = new CuraEnumBinder<AcuteUseOfForceReportStatusEnum>(AcuteUseOfForceReportStatusEnum.class);

    /**
     * getCode returns this field, so the code differs from the constant name, e.g.
     * SEND_FOR_EXTERNAL_REVIEW reports "SendForExternalReview".
     */
    private final String code;

    AcuteUseOfForceReportStatusEnum(String code) {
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
