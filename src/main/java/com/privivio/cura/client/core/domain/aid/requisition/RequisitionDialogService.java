/*
 * Service contract behind the requisition dialog: fetching, printing and cancelling a requisition
 * by its id, and looking up the quarter for an address and the persons related to a client.
 */
package com.privivio.cura.client.core.domain.aid.requisition;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionRelatedPersonDTO;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.List;

public interface RequisitionDialogService {

    /**
     * Produces a string rendering of the requisition with the given id and may also fail with a
     * platform-level exception.
     */
    String print(String requisitionId) throws ServiceException, PlatformServiceException;

    AidRequisitionDTO getRequisitionById(String requisitionId) throws ServiceException;

    /**
     * Resolves which quarter value-set code an address falls into.
     */
    CodeDTO<Quarter> quarterForAddress(AddressDTO address) throws ServiceException;

    /**
     * Lists the persons related to the given client, keyed by the client's FHIR id.
     */
    List<AidRequisitionRelatedPersonDTO> getRelatedPersons(FHIRId clientId) throws ServiceException;

    void cancelRequisitionById(String requisitionId) throws ServiceException;
}
