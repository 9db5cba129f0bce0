/*
 * Mutable holder for the logged-in practitioner reference, its organization reference and the
 * selected role code; its fields stay null when no login is stored.
 */
package com.privivio.cura.client.core.service.security.app;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

public class LoginContextHolder {
    public Reference<CuraPractitioner> practitionerId;
    public Reference<CuraOrganization> practitionerOrganization;
    public CodeDTO<CuraPractitioner.PractitionerRole> practitionerRole;
}
