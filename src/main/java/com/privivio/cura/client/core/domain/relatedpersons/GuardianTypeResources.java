/*
 * Turns a guardian type value into display text by building a resource key from the constant's
 * name and asking the given ResourceManager for it. A null value gives null without touching the
 * manager.
 */
package com.privivio.cura.client.core.domain.relatedpersons;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

public class GuardianTypeResources {

    private GuardianTypeResources() {
    }

    public static String getResource(GuardianTypeValueSet value, ResourceManager resourceManager) {
        if (value == null) {
            return null;
        }
        return resourceManager.getResource(getResourceKey(value));
    }

    /**
     * A constant named ABC gives the key guardiantypevalueset_abc. Lower-casing uses the default
     * locale's rules.
     */
    private static String getResourceKey(GuardianTypeValueSet value) {
        return "guardiantypevalueset_" + value.name().toLowerCase();
    }
}
