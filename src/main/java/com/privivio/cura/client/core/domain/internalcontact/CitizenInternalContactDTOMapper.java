/*
 * Converts between the CitizenInternalContact wrapper resource and CitizenInternalContactDTO in
 * both directions. map reads ids from the resource's references and builds a display name from the
 * referenced practitioner. unmap builds a fresh resource from the DTO's ids and always marks it as
 * not deleted.
 */
package com.privivio.cura.client.core.domain.internalcontact;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;

public class CitizenInternalContactDTOMapper {
    
    /**
     * Private constructor, since the class offers only static methods.
     */
    private CitizenInternalContactDTOMapper() {
    }

    public static CitizenInternalContactDTO map(CitizenInternalContact internalContact) {
        var internalContactDTO = new CitizenInternalContactDTO();
        internalContactDTO.id = new FHIRId(internalContact.getId());
        // The citizen, organization and practitioner references must be present, because getId()
        // is called on each without a null check.
        internalContactDTO.citizenId = new FHIRId(internalContact.getCitizen().getId());
        internalContactDTO.organizationId = new FHIRId(internalContact.getOrganization().getId());
        internalContactDTO.practitionerId = new FHIRId(internalContact.getPractitioner().getId());
        internalContactDTO.practitionerRole = internalContact.getRole() != null ? CodeDTO.mapDTO(internalContact.getRole()) : null;
        internalContactDTO.responsibility = internalContact.getResponsibility();
        // A missing primary-contact flag maps to false, because the DTO field is a primitive
        // boolean.
        internalContactDTO.primaryContact = internalContact.getPrimaryContact() == null ? false : internalContact.getPrimaryContact();

        CuraPractitioner practitioner = internalContact.getPractitioner().getResource(CuraPractitioner.class);
        // practitionerName stays null unless getResource returns a practitioner. When it does, the
        // given and family names are joined with one space.
        if (practitioner != null) {
            internalContactDTO.practitionerName = practitioner.getName().getGiven() + " " + practitioner.getName().getFamily();
        }
        return internalContactDTO;
    }

    public static CitizenInternalContact unmap(CitizenInternalContactDTO internalContactDTO) {
        var internalContact = new CitizenInternalContact();
        // The DTO's id and practitionerName are not carried over. Only the references, role,
        // responsibility and primary flag are set, and deleted is forced to false.
        internalContact.setCitizen(internalContactDTO.citizenId.getReference(CuraCitizen.class));
        internalContact.setOrganization(internalContactDTO.organizationId.getReference(CuraOrganization.class));
        internalContact.setPractitioner(internalContactDTO.practitionerId.getReference(CuraPractitioner.class));
        internalContact.setRole(internalContactDTO.practitionerRole != null ? CodeDTO.mapCodeableConcept(internalContactDTO.practitionerRole) : null);
        internalContact.setResponsibility(internalContactDTO.responsibility);
        internalContact.setPrimaryContact(internalContactDTO.primaryContact);
        internalContact.setDeleted(false);
        return internalContact;
    }
}
