/*
 * Looks up communication requests through FhirServiceWrapper: by one id, by a list of ids, by
 * citizen and type, and as preventive-visit invitation letters for a group of citizens. The id and
 * citizen lookups include the recipient resource; the letter search does not. The letter search
 * runs one search for CuraLetterCommunicationRequest and one for CuraDTLetterCommunicationRequest,
 * then joins the results.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraDTLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraLetterCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.SupportsLetterCommunicationRequest;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.api.valuesets.LetterTemplateCategoryValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommunicationRequestService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public CommunicationRequestService(FhirServiceWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    public CuraCommunicationRequest getCommunicationRequestById(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraCommunicationRequest.class,
                id,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT));
    }

    /**
     * Reduces each IdDt to its id part, dropping any type, base or version. It then runs one
     * search by resource id that matches any of those parts.
     */
    public List<CuraCommunicationRequest> getCommunicationRequestByIdList(List<IdDt> idDtList) throws ServiceException {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < idDtList.size(); i = i + 1) {
            list.add(idDtList.get(i).getIdPart());
        }
        return fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                BaseResource.RES_ID.matches().values(list));
    }

    /**
     * Limits the search to the citizen as subject and to the code of the given request type.
     */
    public List<CuraCommunicationRequest> getCommunicationRequestsByCitizen(IdDt citizenIdentifier, CommunicationRequestTypeValueSet type) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenIdentifier),
                CuraCommunicationRequest.TYPE.matches().values(type.getCode()));
    }

    /**
     * Both searches use the same citizen ids, the PREVENTIVE_VISIT_LETTERS category and the
     * statuses completed, failed or planned. The result lists the plain letter requests first,
     * then the DT letter requests.
     */
    public List<SupportsLetterCommunicationRequest> getPreventiveHomcareInvitationLetters(List<CuraCitizen> citizens) throws ServiceException {
        List<SupportsLetterCommunicationRequest> list = new ArrayList<>();

        list.addAll(
                fhirServiceWrapper.searchForType(CuraLetterCommunicationRequest.class,
                        CuraLetterCommunicationRequest.SUBJECT.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(citizens)),
                        CuraLetterCommunicationRequest.CATEGORY.exactly().code(LetterTemplateCategoryValueSet.PREVENTIVE_VISIT_LETTERS.getCode()),
                        CuraLetterCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.COMPLETED.getCode(), CommunicationRequestStatusEnum.FAILED.getCode(), CommunicationRequestStatusEnum.PLANNED.getCode())));

        list.addAll(
                fhirServiceWrapper.searchForType(CuraDTLetterCommunicationRequest.class,
                        CuraDTLetterCommunicationRequest.SUBJECT.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(citizens)),
                        CuraDTLetterCommunicationRequest.CATEGORY.exactly().code(LetterTemplateCategoryValueSet.PREVENTIVE_VISIT_LETTERS.getCode()),
                        CuraDTLetterCommunicationRequest.STATUS.matches().values(CommunicationRequestStatusEnum.COMPLETED.getCode(), CommunicationRequestStatusEnum.FAILED.getCode(), CommunicationRequestStatusEnum.PLANNED.getCode())));

        return list;
    }
}
