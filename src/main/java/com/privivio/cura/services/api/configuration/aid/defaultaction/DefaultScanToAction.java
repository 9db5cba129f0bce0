/*
 * Pairs an area name with a default action name as plain strings. AidModuleConfiguration converts
 * the area through DefaultScanToActionArea.valueOf, so the area must spell an enum constant
 * exactly.
 */
package com.privivio.cura.services.api.configuration.aid.defaultaction;

import java.io.Serializable;

public class DefaultScanToAction implements Serializable {
    String area;

    String defaultAction;

    public String getDefaultAction() {
        return defaultAction;
    }

    public void setDefaultAction(String defaultAction) {
        this.defaultAction = defaultAction;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
