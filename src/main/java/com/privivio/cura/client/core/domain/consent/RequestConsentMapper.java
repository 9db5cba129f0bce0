/*
 * Maps consents to and from ConsentDTO by reusing the ConsentDTO mappings, then fixes the scope to
 * PRIVACY and derives the status from the DTO's flags. A DTO with an id keeps that id on the
 * resource, while one without an id yields a resource that has none.
 */
package com.privivio.cura.client.core.domain.consent;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RequestConsentMapper {

    public static ConsentDTO mapDTO(CuraConsent consent, ClientTimestampsDTO clientTimestampsDTO) {

        ConsentDTO consentDTO = (ConsentDTO) BaseConsentDTO.mapDTO(consent, clientTimestampsDTO, new ConsentDTO());

        consentDTO.type = consent.getConsentType();
        consentDTO.category = CodeDTO.mapDTO(consent.getCategory());
        consentDTO.purpose = consent.getConsentPurpose();

        return consentDTO;

    }

    /**
     * Maps in input order and looks timestamps up by consent id; a missing entry gives null
     * timestamps.
     */
    public static List<ConsentDTO> mapDTOList(List<CuraConsent> curaConsentList, Map<IdDt, ClientTimestampsDTO> clientTimestampMap) {

        List<ConsentDTO> result = new ArrayList<>();

        for (CuraConsent consent : curaConsentList) {
            result.add(mapDTO(consent, clientTimestampMap.get(consent.getId())));
        }

        return result;
    }

    public static CuraConsent toCuraConsent(ConsentDTO requestConsentDTO) {

        CuraConsent curaConsent = ConsentDTO.mapCuraConsent(requestConsentDTO);

        if (requestConsentDTO.id != null){ //Existing consent
            curaConsent.getFhirResource().setId(requestConsentDTO.id.getIdDt());
        }

        // Overrides the GENERAL scope that ConsentDTO.mapCuraConsent sets.
        curaConsent.setScope(ConsentScopeValueSet.PRIVACY);

        // Withdrawal is checked before deletion, so a DTO flagged both ways becomes REJECTED with
        // an end date of now; only when neither flag is set does the status become ACTIVE.
        if (requestConsentDTO.withdrawn) {
            curaConsent.setEndDate(new Date());
            curaConsent.setStatus(ConsentStatusValueSet.REJECTED);
            curaConsent.setWithdrawComment(requestConsentDTO.withdrawComment);

        } else if (requestConsentDTO.isDeleted) {
            curaConsent.setStatus(ConsentStatusValueSet.DELETED);
        } else {
            curaConsent.setStatus(ConsentStatusValueSet.ACTIVE);
        }

        return curaConsent;
    }
}
