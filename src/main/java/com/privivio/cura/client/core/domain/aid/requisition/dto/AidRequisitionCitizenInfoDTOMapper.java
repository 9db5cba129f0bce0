/*
 * Fills citizen info for a requisition and writes it back. One path reads a citizen record and
 * keeps only the currently valid payment municipalities. Another reads a stored requisition's
 * recipient and returns null when its subject is not a depot citizen. enrichDepotCitizenProperties
 * goes the other way and copies a requisition DTO's citizen info onto the depot requisition as a
 * new recipient plus two text fields.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.ContactPointDTOMapper;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.contacts.ContactPointHelper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.DepotAidCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidRequisitionRecipient;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.shared.contactpointutil.ContactPointUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class AidRequisitionCitizenInfoDTOMapper {

    public static AidRequisitionCitizenInfoDTO map(Citizen citizen, String observationNotes) {
        AidRequisitionCitizenInfoDTO dto = new AidRequisitionCitizenInfoDTO();
        dto.id = new FHIRId(citizen.getId());

        dto.givenName = citizen.getGivenName();
        dto.familyName = citizen.getFamilyName();
        // Contact points are sorted with ContactPointComparator before the first primary phone, or
        // else the first phone, is picked, so the choice does not depend on stored order.
        dto.phoneNumber = ContactPointUtil.getFirstPrimaryOrJustFirstPhoneContactValue(citizen.getContactPoints()
            .stream().sorted(new ContactPointUtil.ContactPointComparator()).collect(Collectors.toList()));
        dto.importantInformation = observationNotes;

        // municipalities stays null when there are no periods. It becomes an empty list when
        // periods exist but none is current.
        if (citizen.getPaymentMunicipalityPeriods() != null && citizen.getPaymentMunicipalityPeriods().size() > 0) {
            dto.municipalities = new ArrayList<>();

            citizen.getPaymentMunicipalityPeriods().stream().forEach(municipalityPeriod -> {
                // Both bounds are inclusive and an open end counts as current. A period that
                // started today with no end is kept; one that ended yesterday is dropped.
                if (DateUtil.isBeforeOrEqual(municipalityPeriod.getStartDate(), new Date()) &&
                    (municipalityPeriod.getEndDate() == null || DateUtil.isAfterOrEqual(municipalityPeriod.getEndDate(), new Date()))) {
                    dto.municipalities.add(CodeDTO.mapDTO(municipalityPeriod.getMunicipality()));
                }
            });
        }

        return dto;
    }

    /**
     * Returns null, not an empty DTO, when the requisition's subject is missing or is not a
     * DepotAidCitizen.
     */
    public static AidRequisitionCitizenInfoDTO map(DepotAidRequisition depotAidRequisition) {
        AidRequisitionCitizenInfoDTO citizenInfoDTO = null;

        if (depotAidRequisition.getFor() != null
            && depotAidRequisition.getFor().getResource() instanceof DepotAidCitizen) {
            citizenInfoDTO = new AidRequisitionCitizenInfoDTO();
            citizenInfoDTO.homeSuitability = depotAidRequisition.getHomeSuitability();
            citizenInfoDTO.importantInformation = depotAidRequisition.getImportantInformation();
            enrichCitizenProperties(citizenInfoDTO, depotAidRequisition);
        }

        return citizenInfoDTO;
    }

    /**
     * Requires citizenInfo to be non-null. It replaces the requisition's recipient with a new one
     * built from the DTO. A blank phone number leaves the new recipient without a telecom.
     */
    public static void enrichDepotCitizenProperties(AidRequisitionDTO aidRequisitionDTO, DepotAidRequisition depotAidRequisition) {
        DepotAidRequisitionRecipient depotAidRequisitionRecipient = new DepotAidRequisitionRecipient();
        depotAidRequisitionRecipient.setName(new Name(aidRequisitionDTO.citizenInfo.givenName, aidRequisitionDTO.citizenInfo.familyName));

        if(!StringUtils.isBlank(aidRequisitionDTO.citizenInfo.phoneNumber)) {
            depotAidRequisitionRecipient.setTelecom(ContactPointDTOMapper.fromDTO(ContactPointHelper.phoneNumberToCuraContactPointPrimary(aidRequisitionDTO.citizenInfo.phoneNumber)));
        }
        depotAidRequisition.setAidRequisitionRecipient(depotAidRequisitionRecipient);

        depotAidRequisition.setHomeSuitability(aidRequisitionDTO.citizenInfo.homeSuitability);
        depotAidRequisition.setImportantInformation(aidRequisitionDTO.citizenInfo.importantInformation);
    }

    /**
     * Called from map only after the same subject check, so the id is always set on that path.
     */
    private static void enrichCitizenProperties(AidRequisitionCitizenInfoDTO citizenInfoDTO, DepotAidRequisition depotAidRequisition) {

        if (depotAidRequisition.getFor() != null
            && depotAidRequisition.getFor().getResource() instanceof DepotAidCitizen) {
            citizenInfoDTO.id = new FHIRId(depotAidRequisition.getFor().getId());
        }

        // The recipient is dereferenced without a check and must be present. A missing name leaves
        // givenName and familyName null.
        if (depotAidRequisition.getAidRequisitionRecipient().getName() != null) {
            citizenInfoDTO.givenName = depotAidRequisition.getAidRequisitionRecipient().getName().getGiven();
            citizenInfoDTO.familyName = depotAidRequisition.getAidRequisitionRecipient().getName().getFamily();
        }

        // getTelecom() is dereferenced without a check, so the recipient must carry a telecom.
        citizenInfoDTO.phoneNumber = depotAidRequisition.getAidRequisitionRecipient().getTelecom().getValue();
    }
}
