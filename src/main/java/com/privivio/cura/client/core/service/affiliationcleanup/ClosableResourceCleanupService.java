/*
 * Contract for one kind of closable resource: it reports its type, finds resources of that kind
 * for an organisation's FHIR id as DTOs, and closes the resources with the given FHIR ids under a
 * CloseParam, returning an int.
 */
package com.privivio.cura.client.core.service.affiliationcleanup;

import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableResourceDTO;
import com.privivio.cura.client.core.domain.affiliationcleanup.ClosableTypeEnum;
import com.privivio.cura.client.core.domain.affiliationcleanup.CloseParam;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;

import java.util.List;

public interface ClosableResourceCleanupService {

    ClosableTypeEnum getType();

    List<ClosableResourceDTO> findClosableResources(FHIRId organisationFhirId) throws ServiceException, PlatformServiceException;

    int closeResources(List<FHIRId> resourceIds, CloseParam closeParam) throws ServiceException, PlatformServiceException;

}
