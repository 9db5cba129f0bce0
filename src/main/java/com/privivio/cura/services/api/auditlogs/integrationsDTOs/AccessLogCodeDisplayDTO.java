package com.privivio.cura.services.api.auditlogs.integrationsDTOs;

/**
 * A code with its display text, as the access logs record a screen, navigation parameter or tab.
 */
public class AccessLogCodeDisplayDTO {
    /**
     * Both fields start null and are set independently; nothing here requires a display whenever a
     * code is set.
     */
    private String code;
    private String display;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDisplay() {
        return display;
    }

    public void setDisplay(String display) {
        this.display = display;
    }
}
