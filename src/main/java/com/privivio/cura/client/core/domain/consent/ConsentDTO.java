/*
 * Adds type, category and purpose to the shared consent fields for regular consents, and adds
 * practitioner, reason, purpose and informed consequences for negative consents against a user.
 * Each mapping first delegates to BaseConsentDTO, passing in a new ConsentDTO and casting the
 * result back, and then fills the subclass fields. The list helpers map each wrapper in input
 * order and look up its client timestamps by resource id.
 */
package com.privivio.cura.client.core.domain.consent;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConsentDTO extends BaseConsentDTO implements Serializable {

    /**
     * Set to NEGATIVE for every DTO built from a NegativeConsentAgainstUser; otherwise copied from
     * the consent's own type.
     */
    public ConsentTypeValueSet type;

    /**
     * Only mapped for regular consents; it stays null for negative consents.
     */
    public CodeDTO category;

    public String purpose;

    /**
     * Only read and written on the negative-consent paths.
     */
    public String reason;

    /**
     * Used only on the negative-consent paths; mapNegativeConsentAgainstUser dereferences it, so
     * it must be set before that call.
     */
    public FHIRId practitioner;

    public boolean informedConsequences;

    public static ConsentDTO mapDTO(CuraConsent consent, ClientTimestampsDTO clientTimestampsDTO) {

        // The cast holds because the base mapper returns the same ConsentDTO instance that was
        // passed to it.
        ConsentDTO consentDTO = (ConsentDTO) BaseConsentDTO.mapDTO(consent, clientTimestampsDTO, new ConsentDTO());

        consentDTO.type = consent.getConsentType();
        consentDTO.category = CodeDTO.mapDTO(consent.getCategory());
        consentDTO.purpose = consent.getConsentPurpose();

        return consentDTO;

    }

    public static ConsentDTO mapDTO(NegativeConsentAgainstUser negativeConsentAgainstUser, ClientTimestampsDTO clientTimestampsDTO) {

        ConsentDTO consentDTO = (ConsentDTO) BaseConsentDTO.mapDTO(negativeConsentAgainstUser, clientTimestampsDTO, new ConsentDTO());

        consentDTO.type = ConsentTypeValueSet.NEGATIVE;
        consentDTO.practitioner = new FHIRId(negativeConsentAgainstUser.getPractitioner().getId());
        consentDTO.reason = negativeConsentAgainstUser.getNegativeConsentReason();
        consentDTO.purpose = negativeConsentAgainstUser.getNegativeConsentPurpose();
        consentDTO.informedConsequences = negativeConsentAgainstUser.getCitizenInformedOfConsequences();

        return consentDTO;
    }

    /**
     * Keeps the input order; an id that is absent from the map yields null client timestamps
     * rather than an error.
     */
    public static List<ConsentDTO> mapDTOFromCuraConsent(List<CuraConsent> curaConsentList, Map<IdDt, ClientTimestampsDTO> clientTimestampMap) {

        List<ConsentDTO> result = new ArrayList<>();

        for (CuraConsent consent : curaConsentList) {
            result.add(ConsentDTO.mapDTO(consent, clientTimestampMap.get(consent.getId())));
        }

        return result;
    }

    public static List<ConsentDTO> mapDTOFromNegativeConsentAgainstUsers(List<NegativeConsentAgainstUser> negativeConsentAgainstUserList, Map<IdDt, ClientTimestampsDTO> clientTimestampMap) {

        List<ConsentDTO> result = new ArrayList<>();

        for (NegativeConsentAgainstUser negativeConsentAgainstUser : negativeConsentAgainstUserList) {
            result.add(ConsentDTO.mapDTO(negativeConsentAgainstUser, clientTimestampMap.get(negativeConsentAgainstUser.getId())));
        }

        return result;
    }

    public static CuraConsent mapCuraConsent(ConsentDTO consentDTO) {

        CuraConsent curaConsent = BaseConsentDTO.mapCuraConsent(consentDTO);
        curaConsent.setCategory(CodeDTO.mapCodeableConcept(consentDTO.category));
        curaConsent.setConsentPurpose(consentDTO.purpose);
        // Scope is fixed to GENERAL here; RequestConsentMapper.toCuraConsent overwrites it with
        // PRIVACY afterwards.
        curaConsent.setScope(ConsentScopeValueSet.GENERAL);
        curaConsent.setConsentType(consentDTO.type);

        return curaConsent;
    }

    public static NegativeConsentAgainstUser mapNegativeConsentAgainstUser(ConsentDTO consentDTO) {

        NegativeConsentAgainstUser negativeConsentAgainstUser = BaseConsentDTO.mapNegativeConsentAgainstUser(consentDTO);
        negativeConsentAgainstUser.setPractitioner(consentDTO.practitioner.getReference(CuraPractitioner.class));
        negativeConsentAgainstUser.setNegativeConsentReason(consentDTO.reason);
        negativeConsentAgainstUser.setNegativeConsentPurpose(consentDTO.purpose);
        negativeConsentAgainstUser.setCitizenInformedOfConsequences(consentDTO.informedConsequences);

        return negativeConsentAgainstUser;

    }

}
