package com.privivio.cura.client.core.domain.attachment;

import java.io.Serializable;

/**
 * The category an attachment is filed under: a code with its display value and code system.
 */
public class AttachmentCategory implements Serializable {

    /**
     * Fixed at construction. The code is read together with its system.
     */
    private final String code;
    private final String value;
    private final String system;

    public AttachmentCategory(String code, String value, String system) {
        this.code = code;
        this.value = value;
        this.system = system;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public String getSystem() {
        return system;
    }
}
