/*
 * Carries the title and HTML string from the navigating screen to the HTML view model, which reads
 * both package-private fields directly.
 */
package com.privivio.cura.client.component.citizencontexthtml;

import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

public class CitizenContextHtmlNavigationParameter extends ReadOnlyNavigationParameter {
    String title;
    String htmlToShow;

    public CitizenContextHtmlNavigationParameter(String title, String htmlToShow) {
        super(null);
        this.title = title;
        this.htmlToShow = htmlToShow;
    }

}
