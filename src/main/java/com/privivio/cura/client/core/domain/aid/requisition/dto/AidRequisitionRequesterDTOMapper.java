/*
 * Converts a requisition's requester between its depot form and the DTO. The phone number travels
 * as a telecom in the depot form and as plain text in the DTO.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRequester;

import org.apache.commons.lang3.StringUtils;

public class AidRequisitionRequesterDTOMapper {

    public static AidRequisitionRequesterDTO map(DepotAidRequisitionRequester depotRequester) {
        AidRequisitionRequesterDTO dto = new AidRequisitionRequesterDTO();
        dto.name = depotRequester.getName();
        // The telecom is dereferenced without a check and must be present.
        dto.phoneNumber = depotRequester.getTelecom().getValue();

        return dto;
    }

    public static DepotAidRequisitionRequester fromDTO(AidRequisitionRequesterDTO dto) {
        DepotAidRequisitionRequester requester = new DepotAidRequisitionRequester();
        requester.setName(dto.name);
        // isEmpty, unlike the isBlank used for the citizen's phone, lets a whitespace-only number
        // through. Only null or empty leaves the telecom unset.
        if(!StringUtils.isEmpty(dto.phoneNumber)) {
            requester.setTelecom(ContactPointDTOMapper.fromDTO(ContactPointHelper.phoneNumberToCuraContactPointPrimary(dto.phoneNumber)));
        }

        return requester;
    }

}
