/*
 * Carries one CPR string to the selection screen as a navigation parameter; it is set once in the
 * constructor and read back through getCpr.
 */
package com.privivio.cura.client.component.citizensearch.model.replacementcpr;

import com.privivio.cura.client.core.navigation.NavigationParameter;

public class MultipleCitizensWithSameCPRSelectNavigationParam implements NavigationParameter {
    private final String cpr;

    public MultipleCitizensWithSameCPRSelectNavigationParam(String cpr) {
        this.cpr = cpr;
    }

    public String getCpr() {
        return cpr;
    }
}
