/*
 * Serves a requisition dialog by handing each call to one of five injected collaborators, held in
 * final fields set once by the constructor. Lookup and cancellation go to the aid requisition
 * services with a FHIRId built from the raw id string. The quarter lookup goes to the area
 * service, related persons come from the related persons service, and printing goes to the print
 * API. No other state is kept, so the methods can be called in any order.
 */
package com.privivio.cura.client.core.service.fhir.aid;

import com.privivio.cura.client.core.domain.aid.requisition.RequisitionDialogService;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionRelatedPersonDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRequisitionRelatedPersonDTOMapper;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AreaService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.kotlin.dataservice.coredataservice.exception.PlatformServiceException;
import com.privivio.cura.kotlin.modules.aidmodule.IRequisitionPrintServiceAPI;
import com.privivio.cura.services.api.realvaluesets.Quarter;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class RequisitionDialogServiceImpl implements RequisitionDialogService {

    private final AidRequisitionService aidRequisitionService;

    private final CancelAidRequisitionService cancelAidRequisitionService;

    private final AreaService areaService;

    private final RelatedPersonsService relatedPersonsService;

    private final IRequisitionPrintServiceAPI requisitionPrintServiceAPI;

    @Inject
    public RequisitionDialogServiceImpl(AidRequisitionService aidRequisitionService,
                                        CancelAidRequisitionService cancelAidRequisitionService,
                                        AreaService areaService,
                                        RelatedPersonsService relatedPersonsService,
                                        IRequisitionPrintServiceAPI requisitionPrintServiceAPI) {
        this.aidRequisitionService = aidRequisitionService;
        this.cancelAidRequisitionService = cancelAidRequisitionService;
        this.areaService = areaService;
        this.relatedPersonsService = relatedPersonsService;
        this.requisitionPrintServiceAPI = requisitionPrintServiceAPI;
    }

    @Override
    public AidRequisitionDTO getRequisitionById(String requisitionId) throws ServiceException {
        // Wraps the raw id in a FHIRId before delegating, and any ServiceException from the lookup
        // reaches the caller unchanged.
        return aidRequisitionService.getAidRequisitionWithForAndTasksIncludes(new FHIRId(requisitionId));
    }

    @Override
    public void cancelRequisitionById(String requisitionId) throws ServiceException {
        // Cancellation is delegated entirely, and nothing here checks the requisition before the
        // call.
        cancelAidRequisitionService.cancelAidRequisition(new FHIRId(requisitionId));
    }

    @Override
    public CodeDTO<Quarter> quarterForAddress(AddressDTO addressDTO) throws ServiceException {
        return areaService.getQuarterFromAddress(addressDTO);
    }

    @Override
    public List<AidRequisitionRelatedPersonDTO> getRelatedPersons(FHIRId citizenId) throws ServiceException {
        // Persons whose phoneNumber is null, empty or only whitespace are dropped, because
        // StringUtils.isNotBlank is false for all three. For example, of mapped persons with
        // numbers "12345678", "  " and null, only the first is returned. An empty source list
        // gives an empty result.
        return AidRequisitionRelatedPersonDTOMapper.toDTOs(relatedPersonsService.findCuraRelatedPersonsByCitizenId(citizenId.getIdDt()))
                .stream()
                .filter(aidRequisitionRelatedPersonDTO -> StringUtils.isNotBlank(aidRequisitionRelatedPersonDTO.phoneNumber))
                .collect(Collectors.toList());
    }

    @Override
    public String print(String requisitionIdPart) throws ServiceException, PlatformServiceException {
        // The FHIRId is built from the type "Basic", the given id part and null, and its toId()
        // form is passed to generate, whose string is returned as is.
        return requisitionPrintServiceAPI.generate(new FHIRId("Basic", requisitionIdPart, null).toId());
    }
}
