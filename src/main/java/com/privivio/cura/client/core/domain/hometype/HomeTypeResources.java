/*
 * Turns a citizen home type value into localized text by mapping each of the three known values to
 * a fixed key and looking that key up in the supplied resource manager.
 */
package com.privivio.cura.client.core.domain.hometype;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.CitizenHomeTypeValueSet;

public class HomeTypeResources {
    public static String getResource(CitizenHomeTypeValueSet value, ResourceManager resourceManager) {
        // A null value yields null without touching the resource manager.
        if (value == null) {
            return null;
        }
        return resourceManager.getResource(getResourceKey(value));
    }

    private static String getResourceKey(CitizenHomeTypeValueSet value) {
        switch (value) {
            case OWN_HOME:
                return "own_home";

            case NURSING_HOME:
                return "nursing_home";

            case SENIOR_HOUSING:
                return "senior_housing";

            default:
                throw new IllegalStateException("Unknown CitizenHomeTypeValueSet " + value);
        }
    }

    private HomeTypeResources() {}
}
