/*
 * Turns a waiting-list status into display text by looking up one resource key per status in the
 * given ResourceManager.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

public class WaitingListStatusDisplayString {
    public static String getDisplayString(ResourceManager resourceManager, WaitingListStatusEnum waitingListStatusEnum) {
        // A null status yields an empty string instead of a lookup.
        if (waitingListStatusEnum == null) {
            return "";
        }

        switch (waitingListStatusEnum) {

            case INITIAL:
                return resourceManager
                        .getResource("recordaccess_request_case_waiting_information_status_initial");
            case WAITING:
                return resourceManager
                        .getResource("recordaccess_request_case_waiting_information_status_waiting");
            case PROCESSED:
                return resourceManager
                        .getResource("recordaccess_request_case_waiting_information_status_processed");
            case CLOSED:
                return resourceManager
                        .getResource("recordaccess_request_case_waiting_information_status_closed");
            // Any status without a key here fails with an IllegalArgumentException that names it,
            // so a new enum constant needs its own case and resource key.
            default:
                throw new IllegalArgumentException("Unknown waiting list status " + waitingListStatusEnum);
        }
    }
}
