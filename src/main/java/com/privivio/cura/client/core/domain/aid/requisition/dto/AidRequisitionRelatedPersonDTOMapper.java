/*
 * Maps both a requisition's stored contact and a related person from the citizen's records to the
 * same contact DTO, singly or as a list.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionContact;
import com.privivio.cura.services.shared.contactpointutil.ContactPointUtil;

import java.util.List;
import java.util.stream.Collectors;

public class AidRequisitionRelatedPersonDTOMapper {

    /**
     * A stored contact carries no primary flag, so isPrimary stays false. Name and telecom are
     * dereferenced without checks and must be present.
     */
    public static AidRequisitionRelatedPersonDTO toDTO(DepotAidRequisitionContact depotAidRequisitionContact) {
        AidRequisitionRelatedPersonDTO relatedPersonDTO = new AidRequisitionRelatedPersonDTO();
        relatedPersonDTO.givenName = depotAidRequisitionContact.getName().getGiven();
        relatedPersonDTO.familyName = depotAidRequisitionContact.getName().getFamily();
        relatedPersonDTO.phoneNumber = depotAidRequisitionContact.getTelecom().getValue();

        return relatedPersonDTO;
    }

    public static AidRequisitionRelatedPersonDTO toDTO(CuraRelatedPerson relatedPerson) {
        AidRequisitionRelatedPersonDTO relatedPersonDTO = new AidRequisitionRelatedPersonDTO();
        relatedPersonDTO.givenName = relatedPerson.getName().getGiven();
        relatedPersonDTO.familyName = relatedPerson.getName().getFamily();
        // A missing primary flag counts as false.
        relatedPersonDTO.isPrimary = relatedPerson.getPrimary() != null ? relatedPerson.getPrimary() : false;

        // Sorting first makes the primary-or-first phone pick independent of the stored order, the
        // same rule the citizen mapper uses.
        relatedPersonDTO.phoneNumber = ContactPointUtil.getFirstPrimaryOrJustFirstPhoneContactValue(
            relatedPerson.getTelecoms()
                .stream().sorted(new ContactPointUtil.ContactPointComparator()).collect(Collectors.toList()));

        return relatedPersonDTO;
    }

    /**
     * One DTO per person, in input order.
     */
    public static List<AidRequisitionRelatedPersonDTO> toDTOs(List<CuraRelatedPerson> relatedPersons) {
        return relatedPersons.stream().map(AidRequisitionRelatedPersonDTOMapper::toDTO).collect(Collectors.toList());
    }

}
