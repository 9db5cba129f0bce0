package com.privivio.cura.services.api.configuration.casemanagement;

import java.io.Serializable;

/**
 * The case type that a response time is configured for, as a code with its display value and code
 * system.
 */
public class CaseTypeCode implements Serializable {
    /**
     * Three independent strings, null until set; nothing here checks that the code belongs to the
     * given system.
     */
    private String code;
    private String value;
    private String system;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }
}
