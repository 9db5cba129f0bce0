/*
 * Response-time entry for one case type: a case type code plus an ordinary and a legal response
 * time in days. Both day counts are Integer and may be null, which toString prints as "null".
 * toString reads the case type's code, value and system, so caseType must be set before it is
 * called.
 */
package com.privivio.cura.services.api.configuration.casemanagement;

import java.io.Serializable;

/**
 * Configuration of the response time in days for a case type
 */
public class CaseTypeResponseTimeConfigurationItem implements Serializable {
    private CaseTypeCode caseType;
    private Integer responseTimeInDays;
    private Integer legalResponseTimeInDays;

    public CaseTypeCode getCaseType() {
        return caseType;
    }

    public void setCaseType(CaseTypeCode caseType) {
        this.caseType = caseType;
    }

    public Integer getLegalResponseTimeInDays() {
        return legalResponseTimeInDays;
    }

    public void setLegalResponseTimeInDays(Integer legalResponseTimeInDays) {
        this.legalResponseTimeInDays = legalResponseTimeInDays;
    }

    public Integer getResponseTimeInDays() {
        return responseTimeInDays;
    }

    public void setResponseTimeInDays(Integer responseTimeInDays) {
        this.responseTimeInDays = responseTimeInDays;
    }

    @Override
    public String toString() {
        // Dereferences caseType directly, so the case type must be set before this item is logged
        // or printed.
        String code = caseType.getCode();
        String value = caseType.getValue();
        String system = caseType.getSystem();
        Integer responseTimeInDays = this.responseTimeInDays;
        Integer legalResponseTimeInDays = this.legalResponseTimeInDays;
        return "CaseTypeResponseTimeConfigurationItem{" +
            "caseType: code = " + code + "; value = " + value + "; system = " + system +
            " responseTimeInDays = " + responseTimeInDays +
            " legalResponseTimeInDays = " + legalResponseTimeInDays +
            '}';
    }
}
