/*
 * Builds case history DTOs for a batch of cases by fetching each kind of related record once for
 * all case ids and attaching the results to the matching DTO. A map keyed by the case id part is
 * the shared state. setupCaseDTOMap creates one DTO per distinct case, and each read method looks
 * entries up in it. The map must be built first, because the assessment reads depend on the
 * children-and-youth flag set there.
 */
package com.privivio.cura.client.core.domain.request;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestactivityproposal.ActivityChangeDTO;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalDTO;
import com.privivio.cura.client.core.domain.requestactivityproposal.RequestActivityProposalService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderEditDTO;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CaseHistoryService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final ProfessionalAssessmentService professionalAssessmentService;
    private final RequestDecisionRecommendationService requestDecisionRecommendationService;
    private final RequestActivityProposalService requestActivityProposalService;
    private final RequestOrderService requestOrderService;
    private final RequestDecisionService requestDecisionService;
    private final ChildAssessmentService childAssessmentService;
    private final CaseTypeConfigurationService caseTypeConfigurationService;
    private final ActivityConfigurationService activityConfigurationService;

    @Inject
    public CaseHistoryService(FhirServiceWrapper fhirServiceWrapper,
                              ProfessionalAssessmentService professionalAssessmentService,
                              RequestDecisionRecommendationService requestDecisionRecommendationService,
                              RequestActivityProposalService requestActivityProposalService,
                              RequestOrderService requestOrderService,
                              RequestDecisionService requestDecisionService,
                              ChildAssessmentService childAssessmentService,
                              CaseTypeConfigurationService caseTypeConfigurationService,
                              ActivityConfigurationService activityConfigurationService
    ) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.professionalAssessmentService = professionalAssessmentService;
        this.requestDecisionRecommendationService = requestDecisionRecommendationService;
        this.requestActivityProposalService = requestActivityProposalService;
        this.requestOrderService = requestOrderService;
        this.requestDecisionService = requestDecisionService;
        this.childAssessmentService = childAssessmentService;
        this.caseTypeConfigurationService = caseTypeConfigurationService;
        this.activityConfigurationService = activityConfigurationService;
    }

    /**
     * Every record the services return must belong to one of the given cases. The read methods use
     * the map lookup result without a null check, so an unknown case id throws
     * NullPointerException. caseIds comes from the input list, duplicates included, while the
     * assessment reads use ids filtered from the map.
     */
    public List<CaseHistoryDTO> getCaseHistoryDTOs(List<CuraCase> cases) throws ServiceException {
        Map<String, CaseHistoryDTO> map = setupCaseDTOMap(cases);
        List<String> caseIds = FHIRResourceHelper.getIdPartsAsString(cases);
        // Professional assessments are requested only for cases that are not children-and-youth
        // cases, and child assessments only for those that are.
        List<String> filteredProfessionalAssessmentCaseIds = getFilteredProfessionalAssessmentCaseIds(map);
        readProfessionalAssessments(filteredProfessionalAssessmentCaseIds, map);
        List<String> filteredChildrenAndYouthCaseIds = getFilteredChildrenAndYouthCaseIds(map);
        readChildAssessments(filteredChildrenAndYouthCaseIds, map);
        readRequestDecisionRecommendations(caseIds, map);
        readRequestActivityProposals(caseIds, map);
        readRequestDecisions(caseIds, map);
        readRequestOrders(caseIds, map);
        // Copies the map values into a new list. Its order follows HashMap iteration, not the
        // order of the input cases.
        return new ArrayList<>(map.values());
    }

    private void readRequestActivityProposals(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        // The configuration map is loaded once per call and shared across all proposals.
        Map<String, ActivityConfiguration> activityConfigurationMap = activityConfigurationService.getActivityConfigurationMap(true);
        List<RequestActivityProposalDTO> requestActivityProposals = requestActivityProposalService.getRequestActivityProposalForCases(caseIds);

        for (RequestActivityProposalDTO activityDTO : requestActivityProposals) {
            for(ActivityChangeDTO activityChangeDTO : activityDTO.activityChanges) {
                // The lookup key combines the activity coding with its variant. When no
                // configuration matches, configurationActiveNow keeps whatever value the DTO
                // already had.
                ActivityConfiguration activityConfig = activityConfigurationMap.get(ActivityConfiguration.getUniqueActivityConfigurationKey(activityChangeDTO.activityType.activityCode.getCoding(), activityChangeDTO.activityType.variant));
                if (activityConfig != null) {
                    activityChangeDTO.configurationActiveNow = activityConfig.isConfigurationActiveNow();
                }
            }

            // The proposal list is created on a case's first proposal, so cases without proposals
            // keep a null list.
            CaseHistoryDTO historyDTO = map.get(activityDTO.caseId.getIdPart());
            if (historyDTO.requestActivityProposals == null) {
                historyDTO.requestActivityProposals = new ArrayList<>();
            }
            historyDTO.requestActivityProposals.add(activityDTO);
        }
    }

    private void readRequestDecisionRecommendations(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        List<RequestDecisionRecommendationDTO> requestDecisionRecommendations = requestDecisionRecommendationService.getRequestDecisionRecommendationAndGoalsForCases(caseIds);

        for (RequestDecisionRecommendationDTO requestDecisionRecommendationDTO : requestDecisionRecommendations) {
            // One recommendation is kept per case. If the service returns several for the same
            // case, the last one in its list overwrites the others.
            CaseHistoryDTO historyDTO = map.get(requestDecisionRecommendationDTO.caseId.getIdPart());
            historyDTO.requestDecisionRecommendation = requestDecisionRecommendationDTO;
        }
    }

    private void readRequestOrders(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        List<RequestOrderEditDTO> requestOrders = requestOrderService.getRequestEditOrders(caseIds);
        for (RequestOrderEditDTO requestOrderEditDTO : requestOrders) {
            // Orders accumulate in service order, and a case's list exists only once it has an
            // order.
            CaseHistoryDTO historyDTO = map.get(requestOrderEditDTO.caseId.getIdPart());
            if (historyDTO.requestOrders == null) {
                historyDTO.requestOrders = new ArrayList<>();
            }
            historyDTO.requestOrders.add(requestOrderEditDTO);
        }
    }

    private void readProfessionalAssessments(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        List<ProfessionalAssessmentDTO> professionalAssessmentDTOS = professionalAssessmentService.getProfessionalAssessmentDTOsForCases(caseIds);
        // Runs over every case in the map, not only the requested ids, and picks for each the
        // assessment with the latest clientUpdatedTimestamp. Cases with none, including
        // children-and-youth cases, get null. Example: assessments for case 7 updated at 10:00 and
        // 11:00 leave the 11:00 one.
        map.forEach((key, value) ->
                value.professionalAssessment = professionalAssessmentDTOS.stream()
                        .filter(a -> a.caseId.getIdPart().equals(key))
                        .max((Comparator.comparing(b -> b.timestamp.clientUpdatedTimestamp)))
                        .orElse(null));
    }

    private void readChildAssessments(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        List<ChildAssessmentDTO> observationDTOList = childAssessmentService.getChildAssessmentDTOs(caseIds);
        // Uses the same latest-timestamp selection, here by
        // clientTimestamps.clientUpdatedTimestamp. Cases that are not children-and-youth cases end
        // up with null.
        map.forEach((key, value) ->
                value.childAssessment = observationDTOList.stream()
                        .filter(a -> a.caseId.getIdPart().equals(key))
                        .max((Comparator.comparing(b -> b.clientTimestamps.clientUpdatedTimestamp)))
                        .orElse(null)
        );
    }

    private void readRequestDecisions(List<String> caseIds, Map<String, CaseHistoryDTO> map) throws ServiceException {
        List<RequestDecisionDTO> requestDecisionDTOS = requestDecisionService.getRequestDecisionsForCases(caseIds);

        for (RequestDecisionDTO requestDecisionDTO : requestDecisionDTOS) {
            // As with recommendations, a later decision for the same case replaces an earlier one.
            CaseHistoryDTO historyDTO = map.get(requestDecisionDTO.caseId.getIdPart());
            historyDTO.requestDecision = requestDecisionDTO;
        }
    }

    private Map<String, CaseHistoryDTO> setupCaseDTOMap(List<CuraCase> cases) throws ServiceException {
        Map<String, CaseHistoryDTO> caseHistoryDTOMap = new HashMap<>();
        for (CuraCase cc : cases) {
            // A case listed twice keeps the DTO built from its first occurrence, and later
            // duplicates are skipped.
            if (!caseHistoryDTOMap.containsKey(cc.getId().getIdPart())) {
                CaseHistoryDTO caseHistoryDTO = new CaseHistoryDTO();
                caseHistoryDTO.id = new FHIRId(cc.getId());
                caseHistoryDTO.citizenId = new FHIRId(cc.getCitizen().getId());
                caseHistoryDTO.caseDisplay = CaseDisplayDTOMapper.mapStatic(cc);
                caseHistoryDTO.caseCreationTimestamp = cc.getClientCreateOrServerCreateTimestamp().getInstant();
                // This flag drives the two id filters below, so it must be set before the
                // assessment reads run.
                caseHistoryDTO.isChildrenAndYouthCase = this.caseTypeConfigurationService.isChildrenAndYouthCasesConfiguration(cc);
                // The key is the id part, matching how the read methods look cases up through
                // caseId.getIdPart().
                caseHistoryDTOMap.put(caseHistoryDTO.id.getIdPart(), caseHistoryDTO);
            }
        }
        return caseHistoryDTOMap;
    }

    private List<String> getFilteredChildrenAndYouthCaseIds(Map<String, CaseHistoryDTO> map) {
        // This filter and the one below are complementary, so together they split the map's cases
        // into two disjoint id lists.
        return map.values().stream()
                .filter(a -> a.isChildrenAndYouthCase == true)
                .map(b -> b.id.getIdPart())
                .collect(Collectors.toList());
    }

    private List<String> getFilteredProfessionalAssessmentCaseIds(Map<String, CaseHistoryDTO> map) {
        return map.values().stream()
                .filter(a -> a.isChildrenAndYouthCase == false)
                .map(b -> b.id.getIdPart())
                .collect(Collectors.toList());
    }

}
