/*
 * Builds a one-line text naming who made a change, choosing the form from the DTO's user type and
 * taking fixed texts from the ResourceManager.
 */
package com.privivio.cura.client.core.service.fhir.model.timestamp;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.resource.ResourceManager;

/**
 * Who made a change, without the time: the name, for a practitioner with status, role and
 * organization, for a service account with its label.
 */
public final class TimestampUserFormatter {

    private TimestampUserFormatter() {
    }

    public static String getShortUserFormat(TimestampDTO timestampDTO, ResourceManager resourceManager) {
        // A missing name gives the unknown-user text for every user type.
        if (timestampDTO.modifiedBy == null) {
            return resourceManager.getResource("user_timestamp_unknown_string");
        }
        if (timestampDTO.userType == UserType.PRACTITIONER) {
            String name = Practitioner.getNameWithStatus(resourceManager, timestampDTO.modifiedBy, timestampDTO.isModifiedByActive);
            // Role and organization are added only when both are present, giving "name, role,
            // organization"; if either is missing, only the name with its status is shown.
            if (timestampDTO.practitionerRole != null && timestampDTO.loginOrganization != null) {
                return name + ", " + timestampDTO.practitionerRole + ", " + timestampDTO.loginOrganization;
            }
            return name;
        }
        if (timestampDTO.userType == UserType.SERVICE_ACCOUNT) {
            return timestampDTO.modifiedBy + " (" + resourceManager.getResource("user_timestamp_service_account_label") + ")";
        }
        // Citizens, related and delegated persons, and a null user type show just the name.
        return timestampDTO.modifiedBy;
    }
}
