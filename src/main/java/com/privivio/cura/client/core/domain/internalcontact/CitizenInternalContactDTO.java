/*
 * Serializable data carrier for one internal contact of a citizen. It holds the contact, citizen,
 * organization and practitioner ids, the practitioner's display name, role and responsibility, and
 * whether this is the primary contact.
 */
package com.privivio.cura.client.core.domain.internalcontact;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.valuesets.InternalContactResponsibilityEnum;

import java.io.Serializable;

public class CitizenInternalContactDTO implements Serializable {

    public FHIRId id;
    public FHIRId citizenId;
    public FHIRId organizationId;
    public FHIRId practitionerId;
    public String practitionerName;
    public CodeDTO<CuraPractitioner.PractitionerRole> practitionerRole;
    public InternalContactResponsibilityEnum responsibility;
    public boolean primaryContact;
    
    public CitizenInternalContactDTO() {}
}
