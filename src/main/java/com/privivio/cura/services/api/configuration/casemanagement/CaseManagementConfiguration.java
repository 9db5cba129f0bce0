/*
 * Mutable holder for the default case status string of case management; toString prints it, and
 * shows "null" when it is unset.
 */
package com.privivio.cura.services.api.configuration.casemanagement;

import java.io.Serializable;

/**
 * Configuration for the Case Management module
 */
public class CaseManagementConfiguration implements Serializable {

    private String defaultCaseStatus;

    public String getDefaultCaseStatus() {
        return defaultCaseStatus;
    }

    public void setDefaultCaseStatus(String defaultCaseStatus) {
        this.defaultCaseStatus = defaultCaseStatus;
    }

    @Override
    public String toString() {
        return "CaseManagementConfiguration{" +
            "defaultCaseStatus=" + defaultCaseStatus +
            '}';
    }
}
