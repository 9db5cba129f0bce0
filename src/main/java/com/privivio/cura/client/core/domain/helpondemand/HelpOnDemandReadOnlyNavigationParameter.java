/*
 * Carries the help text and title from the help button to the help-on-demand screen; both values
 * are fixed at construction and exposed only through getters.
 */
package com.privivio.cura.client.core.domain.helpondemand;

import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;

public class HelpOnDemandReadOnlyNavigationParameter extends AbstractNavigationParameter {

    private String helpContent;
    private String title;

    public HelpOnDemandReadOnlyNavigationParameter(String helpContent, String title) {
        this.helpContent = helpContent;
        this.title = title;
    }

    public String getHelpContent() {
        return helpContent;
    }


    public String getTitle() {
        return title;
    }
}
