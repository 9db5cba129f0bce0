/*
 * Maps a dispensation list status to a localized label through resource keys; the redispensed flag
 * matters only for the current status.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.client.core.resource.ResourceManager;

public class DispensationStatusTranslator {

    public static String getDispensationStatus(ListStatusEnum state, ResourceManager resourceManager, boolean isRedispensed){
        // A null state throws a NullPointerException in the enum switch. Any status other than
        // CURRENT or RETIRED falls out of the switch into the IllegalArgumentException below.
        // RETIRED ignores isRedispensed.
        switch(state) {
            case CURRENT:
                if(isRedispensed)
                    return resourceManager.getResource("medicationdispense_history_status_redispensed");
                else
                    return resourceManager.getResource("medicationdispense_history_status_active");
            case RETIRED:
                return resourceManager.getResource("medicationdispense_history_status_deleted");
        }
        throw new IllegalArgumentException("Unknown state : "+state);
    }
}
