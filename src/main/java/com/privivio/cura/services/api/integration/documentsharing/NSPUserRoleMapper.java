/*
 * Picks one NSPUserRole from a list of role references, preferring the lowest priority number.
 */
package com.privivio.cura.services.api.integration.documentsharing;

import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class NSPUserRoleMapper {

    public static NSPUserRole findNSPUserRole(List<ResourceReferenceDt> securityRoles) {
        // Example: references to NspSundAssistR1 and NspSundAssistR2 give priorities 1 and 0, so
        // NSP_SUND_ASSIST_R2 is returned. An empty list, or one with no known ids, gives EMPTY.
        // securityRoles itself must not be null.
        return securityRoles.stream()
                .map(dt -> NSPUserRole.findNSPUserRoleBySecurityRoleId(dt.getReference().getIdPart()))
                .filter(Objects::nonNull)
                .sorted(Comparator.comparingInt(NSPUserRole::getPriority))
                .findFirst()
                .orElse(NSPUserRole.EMPTY);
    }
}
