/*
 * Collects everything a case-management letter merges for one case. It also lists the ids of the
 * resources behind that data for dynamic templates. Both public entry points go through
 * getCaseManagementLetterData. That method reads the case with its managing organization and both
 * care managers included, asks the goal, purpose, assessment and decision services for the rest,
 * and feeds it all to the CaseManagementLetterData builder. Goals are found through the case's
 * decision recommendation, and the purpose is taken from the first of those goals, so
 * getGoalsForCase runs twice per letter. A missing purpose or assessment comes back as null;
 * missing goals or activities come back as empty lists.
 */
package com.privivio.cura.client.core.domain.letter.case_management;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.domain.letter.requestOrder.ActivityLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ActivityLetterDataMapper;
import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ChildAssessmentLetterDataMapper;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativeGoalLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativeGoalLetterDataMapper;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativePurposeLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.InitiativePurposeLetterDataMapper;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterData;
import com.privivio.cura.client.core.domain.letter.requestOrder.ProfessionalAssessmentLetterDataMapper;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecisionRecommendation;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.shared.letter.data.LetterData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CaseManagementLetterDataService extends BaseLetterDataService {
    private final RequestDecisionRecommendationService decisionRecommendationService;
    private final InitiativePurposeService initiativePurposeService;
    private final InitiativeGoalService initiativeGoalService;
    private final ProfessionalAssessmentService professionalAssessmentService;
    private final ChildAssessmentService childAssessmentService;
    private final RequestDecisionService requestDecisionService;
    private final ActivityAmountService activityAmountService;
    private final ActivityPaymentService activityPaymentService;
    private final ResourceManager resourceManager;
    /**
     * resourceManager and fhirServiceWrapper are also handed to the base class. They are kept here
     * as well for the case read and for the mappers.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public CaseManagementLetterDataService(UserContext userContext,
                                           RelatedPersonsService relatedPersonsService,
                                           GuardianService guardianService,
                                           RequestDecisionRecommendationService decisionRecommendationService,
                                           InitiativePurposeService initiativePurposeService,
                                           InitiativeGoalService initiativeGoalService,
                                           ProfessionalAssessmentService professionalAssessmentService,
                                           ChildAssessmentService childAssessmentService,
                                           RequestDecisionService requestDecisionService,
                                           ActivityAmountService activityAmountService,
                                           ActivityPaymentService activityPaymentService,
                                           ResourceManager resourceManager, FhirServiceWrapper fhirServiceWrapper) {
        // The related-persons and guardian services go only to the base class and are not stored
        // here.
        super(userContext, fhirServiceWrapper, resourceManager, relatedPersonsService, guardianService);
        this.decisionRecommendationService = decisionRecommendationService;
        this.initiativePurposeService = initiativePurposeService;
        this.initiativeGoalService = initiativeGoalService;
        this.professionalAssessmentService = professionalAssessmentService;
        this.childAssessmentService = childAssessmentService;
        this.requestDecisionService = requestDecisionService;
        this.activityAmountService = activityAmountService;
        this.activityPaymentService = activityPaymentService;
        this.resourceManager = resourceManager;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    @Override
    public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
        List<LetterData> letterData = new ArrayList<>();
        // Only the first letter context id is used, as the case id, so the result always has
        // exactly one element. An empty context list makes get(0) throw IndexOutOfBoundsException.
        letterData.add(getCaseManagementLetterData(letter.getLetterContextIds().get(0)));
        return letterData;
    }

    @Override
    public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId caseId) throws ServiceException {
        // Builds the same letter data as a real letter, then keeps only the ids of the resources
        // that fed it.
        var resourcesForDynamicTemplate = new HashMap<String, String>();

        CaseManagementLetterData caseManagementLetterData = getCaseManagementLetterData(caseId);

        resourcesForDynamicTemplate.put("caseId", caseId.getIdPart());
        // Goals are never null here, because getGoalsLetterDataForCase always returns a collected
        // list. For example, goals with id parts 12 and 15 become the list ["12", "15"] before it
        // goes to getListAsJson.
        resourcesForDynamicTemplate.put("initiativeGoalIds", getListAsJson(caseManagementLetterData.getGoals()
                .stream()
                .map(initiative -> initiative.id)
                .collect(Collectors.toList())));
        // Never null either, because getGrantedActivitiesForCase returns an empty list when the
        // case has no granted requests.
        resourcesForDynamicTemplate.put("grantedProcedureRequestIds", getListAsJson(caseManagementLetterData.getGrantedActivities()
                .stream()
                .map(activity -> activity.id)
                .collect(Collectors.toList())));

        //These may not exist, so only map the ids if they exist
        if(caseManagementLetterData.getPurpose() != null) {
            // Unlike the goal and activity keys, this value is a single plain id part and not a
            // JSON list.
            resourcesForDynamicTemplate.put("initiativePurposeIds", caseManagementLetterData.getPurpose().id.getIdPart());
        }
        if(caseManagementLetterData.getProfessionalAssessment() != null) {
            resourcesForDynamicTemplate.put("professionalAssessmentId", caseManagementLetterData.getProfessionalAssessment().id.getIdPart());
        }
        if(caseManagementLetterData.getChildAssessment() != null) {
            resourcesForDynamicTemplate.put("childAssessmentId", caseManagementLetterData.getChildAssessment().id.getIdPart());
        }

        return resourcesForDynamicTemplate;
    }

    private CaseManagementLetterData getCaseManagementLetterData(FHIRId caseId) throws ServiceException {
        // The three includes bring the organization and care manager resources along with the
        // case. withCase reads them from those references.
        CuraCase cc = fhirServiceWrapper.readWithId(CuraCase.class, caseId.getIdDt(),
                CuraCase.INCLUDE_MANAGINGORGANIZATION,
                CuraCase.INCLUDE_CAREMANAGER,
                CuraCase.INCLUDE_SECONDARYCAREMANAGER);

        // Each argument is fetched before its with-call runs. A ServiceException from any lookup
        // ends the whole build, and no partial letter data is returned. Goals are looked up from
        // the read case, while the other parts use the case id directly.
        return CaseManagementLetterData.builder()
                .withCase(cc, resourceManager)
                .withGoals(getGoalsLetterDataForCase(cc))
                .withPurpose(getPurposeForCase(caseId))
                .withProfessionalAssessment(getProfessionalAssessmentForCase(caseId))
                .withChildAssessment(getChildAssessmentForCase(caseId))
                .withGrantedActivities(getGrantedActivitiesForCase(caseId))
                .build();
    }

    private InitiativePurposeLetterData getPurposeForCase(FHIRId caseId) throws ServiceException {
        // Uses the goals in the order the recommendation service returns them. These are not the
        // start-date-sorted goals shown in the letter, so "first" means first in service order.
        List<CuraInitiativeGoal> goals = getGoalsForCase(caseId);
        //note this takes the purpose of the first goal.
        if (goals.size() > 0) {
            // Uses the id of the purpose that the first goal references, then loads that purpose
            // through InitiativePurposeService.
            IdDt purposeIdDt = goals.get(0).getInitiativePurpose().getId();

            return InitiativePurposeLetterDataMapper.map(initiativePurposeService.getPurpose(new FHIRId(purposeIdDt)), resourceManager);
        }
        // With no goals there is no purpose. The dynamic-template map then omits the
        // initiativePurposeIds key.
        return null;
    }

    private ProfessionalAssessmentLetterData getProfessionalAssessmentForCase(FHIRId caseId) throws ServiceException {
        // Looked up by the case's id part. When there is no assessment, null is returned and the
        // foundation is never fetched.
        ProfessionalAssessmentDTO assessmentDTO = professionalAssessmentService.getProfessionalAssessmentDTOForCase(caseId.getIdPart());
        if (assessmentDTO == null) return null;
        // The mapper needs both the assessment and its foundation, which is fetched from the same
        // service.
        return ProfessionalAssessmentLetterDataMapper.map(assessmentDTO, professionalAssessmentService.getAssessmentFoundation(assessmentDTO), resourceManager);
    }

    private ChildAssessmentLetterData getChildAssessmentForCase(FHIRId caseId) throws ServiceException {
        // Follows the same pattern as the professional assessment: null means no child assessment,
        // and the foundation is only fetched for an existing one.
        ChildAssessmentDTO assessmentDTO = childAssessmentService.getChildAssessmentDTOByCaseId(caseId.getIdPart());
        if (assessmentDTO == null) return null;
        return ChildAssessmentLetterDataMapper.map(assessmentDTO, childAssessmentService.getChildAssessmentFoundation(assessmentDTO), resourceManager);
    }

    private List<ActivityLetterData> getGrantedActivitiesForCase(FHIRId caseId) throws ServiceException {
        List<CuraGrantedProcedureRequest> requests = requestDecisionService.getGrantedActivitiesForCase(caseId.getIdDt());
        // Both null and empty results give an immutable empty list, which keeps later stream calls
        // on the result free of null checks.
        if (requests == null || requests.isEmpty())
            return Collections.emptyList();

        // Payments for all requests are fetched in one call and keyed by request id part. For
        // example, if requests 7 and 9 exist but only 7 has payments, map.get returns null for 9,
        // and the mapper receives null payments for it.
        Map<String, CuraActivityPayments> map = activityPaymentService.getActivityPayments(Iterables.map(requests, r -> r.getId().getIdPart()));
        return Iterables.map(requests, r -> ActivityLetterDataMapper.map(activityAmountService, r, map.get(r.getId().getIdPart())));
    }

    private List<InitiativeGoalLetterData> getGoalsLetterDataForCase(CuraCase caz) throws ServiceException {
        // The functioning levels are fetched once for the case's citizen and shared by every goal
        // mapped below.
        Map<String, CodeDTO<FFBFunctioningLevel>> codeToFunctioningLevelMap = initiativeGoalService.getSubThemeCodeToFunctioningLevelMap(caz.getCitizen().getId());
        // Goals are sorted by start date, oldest first. Every goal needs a start date, because
        // Comparator.comparing throws a NullPointerException when comparing a null key.
        return getGoalsForCase(new FHIRId(caz.getId())).stream()
                                                       .sorted(Comparator.comparing(CuraInitiativeGoal::getStartDate))
                                                       .map(goal -> mapInitiativeGoalLetterData(goal, codeToFunctioningLevelMap))
                                                       .collect(Collectors.toList());
    }

    private InitiativeGoalLetterData mapInitiativeGoalLetterData(CuraInitiativeGoal goal, Map<String, CodeDTO<FFBFunctioningLevel>> codeToFunctioningLevelMap) {
        // Matches the goal's primary evaluation theme code against the citizen's functioning
        // levels. When there is no match, an empty Coding is passed to the mapper instead of null.
        CodeDTO<FFBFunctioningLevel> current = codeToFunctioningLevelMap.get(goal.getPrimaryEvaluationTheme().getCode());
        return InitiativeGoalLetterDataMapper.map(goal, current != null ? current.getCoding() : new Coding<>(), resourceManager);
    }

    private List<CuraInitiativeGoal> getGoalsForCase(FHIRId caseId) throws ServiceException {
        // The service takes a list of case ids but is given only this one. Goals are used only
        // when exactly one recommendation comes back; zero or several give an empty list.
        List<CuraRequestDecisionRecommendation> recommendationAndGoalsForCases = decisionRecommendationService.getCuraRequestDecisionRecommendationAndGoalsForCases(Collections.singletonList(caseId.getIdPart()));
        if (recommendationAndGoalsForCases.size() == 1) {
            // Each goal reference must carry its resource, because getResource is used to resolve
            // it and no separate read is made.
            return recommendationAndGoalsForCases.get(0).getInitiativeGoals().stream()
                                                 .map(r -> r.getResource(CuraInitiativeGoal.class))
                                                 .collect(Collectors.toList());
        }
        return Collections.emptyList();
    }

    /**
     * Used for both goal and activity ids. Each FHIRId is reduced to its id part, and the list of
     * strings is passed to JacksonParser.toJson.
     */
    String getListAsJson(List<FHIRId> list) {
        return JacksonParser.toJson(list.stream().map(caseId -> caseId.getIdDt().getIdPart()).collect(Collectors.toList()));
    }
}
