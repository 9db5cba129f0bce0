/*
 * Carries a list of home-suitability items as a read-only navigation parameter and exposes that
 * list through its getter.
 */
package com.privivio.cura.client.component.clinicalimpression.generalinformation;

import com.privivio.cura.client.core.domain.generalassessment.HomeSuitabilityItem;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;

import java.util.ArrayList;
import java.util.List;

public class HomeSuitabilityItemReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

    private List<HomeSuitabilityItem> homeSuitabilityItems;

    public HomeSuitabilityItemReadOnlyNavigationParameter(List<HomeSuitabilityItem> homeSuitabilityItems) {
        super(null);
        // Copying shields this parameter from later edits to the caller's list; a null list throws
        // NullPointerException here.
        this.homeSuitabilityItems = new ArrayList<HomeSuitabilityItem>(homeSuitabilityItems);
    }

    public List<HomeSuitabilityItem> getHomeSuitabilityItems() {
        return homeSuitabilityItems;
    }
}
