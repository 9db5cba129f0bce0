/*
 * Converts a citizen's Contact elements to DTOs and back. toDTO reads one contact, and toParentDTO
 * maps every contact of a CuraCitizen, sorts the results with ProfessionalContactComparator and
 * attaches the citizen id. fromDTO writes a DTO onto a matching Contact, or onto a new one with a
 * random element id. fromDTOs matches DTOs to existing contacts by element id, then appends the
 * existing contacts that no DTO matched. The association code is split across two fields: an other
 * code goes to the other association and anything else to the external association, and
 * getAssociationCode reverses that split when reading.
 */
package com.privivio.cura.client.core.domain.professionalcontact;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.contacts.ProfessionalContactHelper;
import com.privivio.cura.client.core.service.fhir.professionalcontact.ProfessionalContactComparator;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen.Contact;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ProfessionalContactDTOMapper {

    /**
     * contactId carries the element-specific id, which fromDTOs later uses to find the same
     * Contact again when saving.
     */
    public static ProfessionalContactDTO toDTO(Contact professionalContact) {
        ProfessionalContactDTO professionalContactDTO = new ProfessionalContactDTO();
        professionalContactDTO.contactId = professionalContact.getElementSpecificId();
        professionalContactDTO.name = professionalContact.getName().getText();
        professionalContactDTO.remark = professionalContact.getRemark();
        professionalContactDTO.association = getAssociationCode(professionalContact);
        professionalContactDTO.address = PersonAddressDTOMapper.toDTO(professionalContact.getAddress());
        professionalContactDTO.contactPoints = ContactPointDTOMapper.toDTOs(professionalContact.getTelecoms());

        return professionalContactDTO;
    }

    public static List<ProfessionalContactDTO> toDTOs(List<Contact> professionalContacts) {
        return professionalContacts.stream()
                                   .map(ProfessionalContactDTOMapper::toDTO)
                                   .collect(Collectors.toList());
    }

    public static ProfessionalContactParentDTO toParentDTO(CuraCitizen citizen) {
        ProfessionalContactParentDTO professionalContactParentDTO = new ProfessionalContactParentDTO();
        // Contacts are mapped before sorting, so ProfessionalContactComparator compares DTOs; the
        // sorted list is new, and the order of contacts inside the citizen is not changed.
        professionalContactParentDTO.professionalContacts = citizen.getContacts()
                                                                   .stream()
                                                                   .map(ProfessionalContactDTOMapper::toDTO)
                                                                   .collect(Collectors.toList())
                                                                   .stream()
                                                                   .sorted(new ProfessionalContactComparator())
                                                                   .collect(Collectors.toList());
        professionalContactParentDTO.citizenID = new FHIRId(citizen.getId());
        return professionalContactParentDTO;
    }

    /**
     * Changes and returns the given contact; with null it builds a new Contact, which is how a DTO
     * whose contactId matched nothing becomes a new element.
     */
    public static Contact fromDTO(ProfessionalContactDTO professionalContactDTO, Contact professionalContact) {

        // Create new object if it doesn't exist (element missing in list of FHIR objects)
        if (professionalContact == null) {
            professionalContact = new Contact();
            // The random UUID becomes the contactId of the new element once it is mapped back, so
            // later saves can match it.
            professionalContact.setElementSpecificId(UUID.randomUUID().toString());
        }
        professionalContact.getName().setText(professionalContactDTO.name);
        professionalContact.setRemark(professionalContactDTO.remark);

        // Other code is stored as other association, any other code as external association
        professionalContact.setExternalContactAssociation(ProfessionalContactHelper.isOtherCode(professionalContactDTO.association) ? null : professionalContactDTO.association.toCodeableConceptDt());
        professionalContact.setOtherContactAssociation(ProfessionalContactHelper.isOtherCode(professionalContactDTO.association) ? professionalContactDTO.association.toCodeableConceptDt() : null);

        // A null address keeps the contact's current address rather than clearing it; otherwise
        // the DTO is mapped together with the existing address.
        if (professionalContactDTO.address != null) {
            professionalContact.setAddress(PersonAddressDTOMapper.fromDTO(professionalContactDTO.address, professionalContact.getAddress()));
        }

        // Unlike the address, contact points are always written back, with the current telecoms
        // passed along to the mapper.
        professionalContact.setTelecoms(ContactPointDTOMapper.fromDTOs(professionalContactDTO.contactPoints, professionalContact.getTelecoms()));

        return professionalContact;
    }

    /**
     * Result order is the DTOs in their given order, then the unmatched existing contacts.
     * Example: existing A and B with DTOs for B and a new contact give [B, new, A], where B is the
     * same object updated in place; A is kept, so leaving a DTO out does not remove its contact.
     */
    public static List<Contact> fromDTOs(List<ProfessionalContactDTO> profesionalContactDTOs, List<Contact> existingContacts) {
        List<Contact> mappedContacts = profesionalContactDTOs.stream()
                                                             .map(dto -> fromDTO(dto, findExistingProfessionalContact(existingContacts, dto.contactId)))
                                                             .collect(Collectors.toList());
        // Keep existing contacts that are not among the mapped ones
        mappedContacts.addAll(existingContacts.stream()
                                              .filter(e -> findExistingProfessionalContact(mappedContacts, e.getElementSpecificId()) == null)
                                              .collect(Collectors.toList()));

        return mappedContacts;
    }


    /**
     * Returns any contact whose element id equals contactId, or null; StringUtils.equals treats
     * two nulls as equal, so a null contactId can match a contact that also has no id.
     */
    private static Contact findExistingProfessionalContact(List<Contact> existingContacts, String contactId) {
        return existingContacts.stream()
                               .filter(c -> StringUtils.equals(c.getElementSpecificId(), contactId))
                               .findAny()
                               .orElse(null);

    }

    /**
     * Prefers the other association when it holds an other code; otherwise it uses the external
     * association only if its first coding has a display, and it returns null when neither
     * qualifies.
     */
    private static CodeDTO<?> getAssociationCode(Contact professionalContact) {
        CodeableConceptDt externalContactAssociation = professionalContact.getExternalContactAssociation();
        CodeableConceptDt otherContactAssociation = professionalContact.getOtherContactAssociation();
        if (otherContactAssociation != null && ProfessionalContactHelper.isOtherCode(CodeDTO.mapDTO(otherContactAssociation))) {
            return CodeDTO.mapDTO(otherContactAssociation);
        }
        else if (externalContactAssociation != null 
                && externalContactAssociation.getCodingFirstRep() != null
                && externalContactAssociation.getCodingFirstRep().getDisplay() != null) {
            return CodeDTO.mapDTO(externalContactAssociation);
        }

        return null;
    }
}
