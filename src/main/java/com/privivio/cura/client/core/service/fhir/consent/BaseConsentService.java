/*
 * Looks up client timestamp records for consent resources, passing every lookup to the injected
 * TimestampService. The two map builders walk a list in order and key each result by the resource
 * id. The single-resource overloads pass one resource straight through. Subclasses call these
 * after reading resources so that each mapped DTO can be paired with its timestamps.
 */
package com.privivio.cura.client.core.service.fhir.consent;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.NegativeConsentAgainstUser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BaseConsentService {
    private final TimestampService timestampService;

    @Inject
    public BaseConsentService(TimestampService timestampService) {
        this.timestampService = timestampService;
    }

    /**
     * Calls the timestamp service once per consent, so n consents cost n lookups, and an empty
     * list gives an empty map. If two consents have equal ids, the later one's timestamps replace
     * the earlier. The first ServiceException ends the loop and no partial map is returned.
     */
    public Map<IdDt, ClientTimestampsDTO> getClientTimestampsMapForCuraConsent(List<CuraConsent> consents) throws ServiceException {
        Map<IdDt, ClientTimestampsDTO> timestampMap = new HashMap<>();
        for (CuraConsent consent : consents) {
            timestampMap.put(consent.getId(), timestampService.getClientTimestamps(consent));
        }
        return timestampMap;
    }

    /**
     * Uses the same per-item lookup and id keying as the CuraConsent variant, here for negative
     * consents against a user.
     */
    public Map<IdDt, ClientTimestampsDTO> getClientTimestampsMapForNegativeConsentAgainstUser(List<NegativeConsentAgainstUser> negativeConsentAgainstUserList) throws ServiceException {
        Map<IdDt, ClientTimestampsDTO> timestampMap = new HashMap<>();
        for (NegativeConsentAgainstUser negativeConsentAgainstUser : negativeConsentAgainstUserList) {
            timestampMap.put(negativeConsentAgainstUser.getId(), timestampService.getClientTimestamps(negativeConsentAgainstUser));
        }
        return timestampMap;
    }

    public ClientTimestampsDTO getClientTimestamps(CuraConsent consent) throws ServiceException {
        return timestampService.getClientTimestamps(consent);
    }

    public ClientTimestampsDTO getClientTimestamps(NegativeConsentAgainstUser negativeConsentAgainstUser) throws ServiceException {
        return timestampService.getClientTimestamps(negativeConsentAgainstUser);
    }
}
