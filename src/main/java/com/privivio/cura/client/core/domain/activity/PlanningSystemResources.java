package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.PlanningSystemValueSet;

/**
 * Turns a planning-system value into display text. It translates the enum constant into a fixed
 * resource key and looks that key up in the given ResourceManager. A null value returns null
 * without any lookup.
 */
public class PlanningSystemResources {
    public static String getResource(PlanningSystemValueSet planningSystemValueSet, ResourceManager resourceManager) {
        if (planningSystemValueSet == null)
            return null;
        return resourceManager.getResource(getResourceKey(planningSystemValueSet));
    }

    private static String getResourceKey(PlanningSystemValueSet planningSystemValueSet) {
        switch (planningSystemValueSet) {
            case NONE:
                return "activity_scheduling_none";
            case BOOKING:
                return "activity_scheduling_booking";
            case PLANNING:
                return "activity_scheduling_planning";
        }
        // Reached only for a constant without a case above. Adding a value to
        // PlanningSystemValueSet without a key here makes getResource throw.
        throw new IllegalStateException("Unknown PlanningSystemValueSet " + planningSystemValueSet);
    }

    /**
     * Private so the class is used only through its static method.
     */
    private PlanningSystemResources() {
    }
}
