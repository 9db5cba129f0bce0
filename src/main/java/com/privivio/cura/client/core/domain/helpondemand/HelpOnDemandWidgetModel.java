/*
 * Holds one help entry for the widget. The help id is given at construction.
 * HelpOnDemandWidgetViewModel fills in the content and title later, and both stay null until set.
 */
package com.privivio.cura.client.core.domain.helpondemand;

public class HelpOnDemandWidgetModel {

    private String helpId;
    private String helpContent;
    private String title;

    public HelpOnDemandWidgetModel(String helpId) {
        this.helpId = helpId;
    }

    public String getHelpId() {
        return helpId;
    }

    public String getHelpContent() {
        return helpContent;
    }

    public void setHelpContent(String helpContent) {
        this.helpContent = helpContent;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
