/*
 * Looks up a citizen's FSK synchronized flag resource. Both public methods share one subject
 * search and return null when no flag exists. One maps the flag to a DTO with
 * CitizenFSKFlagMapper, the other returns only its last synchronization date. Each call runs its
 * own search, so calling both searches twice.
 */
package com.privivio.cura.client.core.service.fhir;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.masterdata.CitizenFSKFlagDTO;
import com.privivio.cura.client.core.domain.masterdata.CitizenFSKFlagMapper;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CitizenFskSynchronizedFlag;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class FskSynchronizedFlagService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public FskSynchronizedFlagService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Null means the citizen has no flag resource, not that the mapping failed.
     */
    public CitizenFSKFlagDTO getCitizenFSKFlag(FHIRId citizenId) throws ServiceException {
        CitizenFskSynchronizedFlag citizenFskSynchronizedFlag = getCitizenFskSynchronizedFlag(citizenId);
        if (citizenFskSynchronizedFlag == null) {
            return null;
        }
        return CitizenFSKFlagMapper.map(citizenFskSynchronizedFlag);
    }

    /**
     * Null can mean either no flag resource or a flag without a last synchronization date.
     */
    public Date getLastSynchronizationDate(FHIRId citizenId) throws ServiceException {
        CitizenFskSynchronizedFlag citizenFskSynchronizedFlag = getCitizenFskSynchronizedFlag(citizenId);
        if (citizenFskSynchronizedFlag == null) {
            return null;
        }
        return citizenFskSynchronizedFlag.getLastSynchronization();
    }

    /**
     * When the search returns several flags, only the first in search order is used; citizenId
     * must be non-null.
     */
    private CitizenFskSynchronizedFlag getCitizenFskSynchronizedFlag(FHIRId citizenId) throws ServiceException {
        List<CitizenFskSynchronizedFlag> resources = fhirServiceWrapper.searchForType(CitizenFskSynchronizedFlag.class,
                CitizenFskSynchronizedFlag.SUBJECT.hasId(citizenId.getIdDt()));
        if (resources.isEmpty()) {
            return null;
        }
        return resources.get(0);
    }
}
