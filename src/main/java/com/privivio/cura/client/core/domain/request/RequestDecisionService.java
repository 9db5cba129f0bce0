/*
 * Reads request decisions through the FHIR service wrapper and turns them into RequestDecisionDTOs
 * with a mapper the service builds itself. A read by id goes through DTOService with granted
 * services included; searches by case include both the subject and the services, and the search
 * over many cases also fetches client timestamps and hands them to the mapper. The single-case
 * methods expect exactly one decision per case and return null otherwise.
 * getGrantedActivitiesForCase resolves the included granted procedure requests and swaps each
 * performer reference for one taken from a single batch read of organizations.
 */
package com.privivio.cura.client.core.domain.request;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestDecisionService {

    private final DTOService<RequestDecisionDTO, CuraRequestDecision> dtoService;
    private final FhirServiceWrapper fhirServiceWrapper;
    private final TimestampService timestampService;
    private final RequestDecisionMapper requestDecisionMapper;

    @Inject
    public RequestDecisionService(DTOService dtoService, FhirServiceWrapper fhirServiceWrapper, TimestampService timestampService) {

        this.dtoService = dtoService;
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.timestampService = timestampService;
        // The mapper is not injected, so every service instance uses its own plain
        // RequestDecisionMapper.
        this.requestDecisionMapper = new RequestDecisionMapper();
    }

    public RequestDecisionDTO getRequestDecision(FHIRId id) throws ServiceException {
        // Including services lets the mapper see the granted procedure requests without separate
        // reads.
        return dtoService.readWithId(CuraRequestDecision.class, id, requestDecisionMapper, Arrays.asList(CuraRequestDecision.INCLUDE_SERVICE));
    }

    public List<RequestDecisionDTO> getRequestDecisionsForCases(List<String> caseIds) throws ServiceException {
        List<CuraRequestDecision> requestDecisions = fhirServiceWrapper.searchForType(
                CuraRequestDecision.class,
                Arrays.asList(CuraRequestDecision.INCLUDE_SUBJECT, CuraRequestDecision.INCLUDE_SERVICE),
                CuraRequestDecision.SUBJECT.hasAnyOfIds(caseIds));
        // Timestamps are fetched once for the whole result list rather than per decision.
        Map timestampMap = timestampService.getClientTimestampMap(requestDecisions);
        return requestDecisionMapper.mapWithTimeStamps(requestDecisions, timestampMap);
    }

    public RequestDecisionDTO getRequestDecisionForCase(IdDt caseId) throws ServiceException {
        List<CuraRequestDecision> requestDecisions = fhirServiceWrapper.searchForType(
                CuraRequestDecision.class,
                Arrays.asList(CuraRequestDecision.INCLUDE_SUBJECT, CuraRequestDecision.INCLUDE_SERVICE),
                CuraRequestDecision.SUBJECT.hasId(caseId));
        // Zero matches and several matches both give null, so callers cannot tell these cases
        // apart.
        if (requestDecisions.size() == 1) {
            CuraRequestDecision curaRequestDecision = requestDecisions.get(0);
            return requestDecisionMapper.map(curaRequestDecision);
        }
        return null;
    }

    public List<CuraGrantedProcedureRequest> getGrantedActivitiesForCase(IdDt caseId) throws ServiceException {
        List<CuraRequestDecision> requestDecisions = fhirServiceWrapper.searchForType(
                CuraRequestDecision.class,
                Collections.singletonList(CuraRequestDecision.INCLUDE_SERVICE),
                CuraRequestDecision.SUBJECT.hasId(caseId));
        if (requestDecisions.size() == 1) {
            CuraRequestDecision requestDecision = requestDecisions.get(0);
            List<Reference<CuraGrantedProcedureRequest>> services = requestDecision.getServices();
            // Resolving each reference relies on INCLUDE_SERVICE having loaded the granted
            // procedure requests in the search.
            List<CuraGrantedProcedureRequest> activities = services.stream().map(r -> r.getResource(CuraGrantedProcedureRequest.class)).collect(Collectors.toList());
            return enrichActivitiesWithSuppliers(activities);
        }
        return null;
    }

    /**
     * Collects distinct performer ids keyed by id part, reads those organizations in one call,
     * then replaces each performer with the reference of its read organization; for performers A,
     * A and B one read fetches A and B, and both A activities get the same reference. Activities
     * without a performer stay unchanged, the list is changed in place and returned, and every
     * performer must come back from the read, since a missing one yields no entry in the suppliers
     * map.
     */
    private List<CuraGrantedProcedureRequest> enrichActivitiesWithSuppliers(List<CuraGrantedProcedureRequest> activities) throws ServiceException {
        Map<String, IdDt> supplierIds = new HashMap<>();
        activities.forEach(a -> {
            if (!a.getPerformer().isEmpty()) {

                IdDt performerId = a.getPerformer().getId();
                // putIfAbsent keeps only the first IdDt seen for each id part, so each
                // organization is requested once.
                supplierIds.putIfAbsent(performerId.getIdPart(), performerId);
            }
        });
        Map<String, CuraOrganization> suppliers = new HashMap<>();
        fhirServiceWrapper.readWithIds(CuraOrganization.class, supplierIds.values()).forEach(s -> {
            suppliers.putIfAbsent(s.getId().getIdPart(), s);
        });
        activities.forEach(a -> {
            if (!a.getPerformer().isEmpty()) {
                String idPart = a.getPerformer().getId().getIdPart();
                a.setPerformer(suppliers.get(idPart).getReference());
            }
        });
        return activities;
    }
}
