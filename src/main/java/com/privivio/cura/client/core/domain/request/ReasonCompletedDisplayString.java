/*
 * Turns a completion reason into localized text by looking up a fixed resource key for each reason
 * in the given ResourceManager.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;

public class ReasonCompletedDisplayString {

    public static String getDisplayString(ResourceManager resourceManager, ReasonCompleted reasonCompleted) {
        // A missing reason yields an empty string instead of a lookup.
        if (reasonCompleted == null) {
            return "";
        }

        switch (reasonCompleted) {
            case CITIZEN_DEATH:
                return resourceManager.getResource("closing_reason_death");
            case CITIZEN_MOVED_ANOTHER_MUNICIPALITY:
                return resourceManager.getResource("closing_reason_moved_to_another_municipality");
            case CLOSED_BY_CITIZEN_REQUEST:
                return resourceManager.getResource("closing_reason_citizen_request");
            case CLOSED_WITHOUT_FURTHER_PROCESSING:
                return resourceManager.getResource("closing_reason_without_further_processing");
            case PROCESSED:
                return resourceManager.getResource("closing_reason_processed");
            case DECIDED:
                return resourceManager.getResource("closing_reason_decided");
            // Any ReasonCompleted constant without its own case here throws
            // IllegalArgumentException, so each new constant needs a resource key added above.
            default:
                throw new IllegalArgumentException("Unknown completion reason " + reasonCompleted);
        }
    }
}
