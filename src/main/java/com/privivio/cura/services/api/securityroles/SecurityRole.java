/*
 * Value-set contract for security roles, registered by the annotation under ID and URL;
 * implementations identify themselves through getSecurityRoleId.
 */
package com.privivio.cura.services.api.securityroles;

import com.privivio.cura.services.api.valuesets.PartitionedInlineValueSet;
import com.privivio.cura.services.api.valuesets.ValueSetAnnotation;

@ValueSetAnnotation(
        id = SecurityRole.ID,
        url = SecurityRole.URL)
public interface SecurityRole extends PartitionedInlineValueSet {
    String ID = "security-roles";
    String URL = "http://curafhir.dk/vs/" + ID;
    String CODE_SYSTEM = "http://curafhir.dk/cs/" + ID;

    String getSecurityRoleId();
}
