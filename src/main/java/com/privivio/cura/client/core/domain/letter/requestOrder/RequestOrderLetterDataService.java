/*
 * Assembles the data for one request-order letter from an order id. It reads the order for the
 * header, coordination and follow-up fields, then fetches one baseline bundle and uses
 * RequestOrderBaselineMapper to pull out activities, assessments, case opening, goals, purposes,
 * themes and conditions, passing each to its own letter-data mapper. Goals are linked in place to
 * their purpose resources before the goal, follow-up note and status note mappers receive them, so
 * that step must stay ahead of those calls. The follow-up and status notes come from their own
 * services, and getLetterContextData wraps the result in a list.
 */
package com.privivio.cura.client.core.domain.letter.requestOrder;

import ca.uhn.fhir.model.dstu2.resource.Bundle;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.letter.BaseLetterDataService;
import com.privivio.cura.client.core.domain.letter.GeneratableLetter;
import com.privivio.cura.client.core.domain.order.followup.EditFollowUpDTO;
import com.privivio.cura.client.core.domain.order.followup.OrderFollowUpService;
import com.privivio.cura.client.core.domain.order.status.StatusNoteDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderBaselineMapper;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityAmountService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.guardian.GuardianService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.relatedperson.RelatedPersonsService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.FFBFunctioningLevel;
import com.privivio.cura.services.api.realvaluesets.ICSFunctioningLevel;
import com.privivio.cura.services.api.resources.wrapper.ChildAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProfessionalAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.letter.LetterDataHelper;
import com.privivio.cura.services.shared.letter.data.LetterData;
import com.privivio.cura.services.shared.letter.data.LetterDataAddress;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganization;
import com.privivio.cura.services.shared.letter.organization.LetterDataOrganizationMapper;
import com.privivio.cura.services.shared.letter.practitioner.LetterDataPractitioner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestOrderLetterDataService extends BaseLetterDataService {
  private final ProfessionalAssessmentService professionalAssessmentService;
  private final ChildAssessmentService childAssessmentService;
  private final InitiativeGoalService initiativeGoalService;
  private final ActivityAmountService activityAmountService;
  private final ResourceManager resourceManager;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final OrderFollowUpService orderFollowUpService;
  private final StatusNoteService statusNoteService;
  private final DynamicObservationService observationService;
  private final BaselineService baselineService;
  /**
   * Created in the constructor rather than injected, so it is the one dependency missing from the
   * constructor's parameters; it only splits the baseline bundle into typed parts.
   */
  private final RequestOrderBaselineMapper requestOrderBaselineMapper;

  @Inject
  public RequestOrderLetterDataService(ProfessionalAssessmentService professionalAssessmentService,
                                       ChildAssessmentService childAssessmentService,
                                       InitiativeGoalService initiativeGoalService,
                                       ActivityAmountService activityAmountService,
                                       OrderFollowUpService orderFollowUpService,
                                       StatusNoteService statusNoteService,
                                       ResourceManager resourceManager,
                                       FhirServiceWrapper fhirServiceWrapper,
                                       DynamicObservationService observationService,
                                       BaselineService baselineService,
                                       UserContext userContext,
                                       RelatedPersonsService relatedPersonsService,
                                       GuardianService guardianService) {
    // The base class gets its own copies of the user context, FHIR wrapper, resource manager and
    // related-person and guardian services; the FHIR wrapper and resource manager are also kept
    // here for the order read and the mappers.
    super(userContext,
          fhirServiceWrapper,
          resourceManager,
          relatedPersonsService,
          guardianService);
    this.professionalAssessmentService = professionalAssessmentService;
    this.childAssessmentService = childAssessmentService;
    this.initiativeGoalService = initiativeGoalService;
    this.activityAmountService = activityAmountService;
    this.resourceManager = resourceManager;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.orderFollowUpService = orderFollowUpService;
    this.statusNoteService = statusNoteService;
    this.observationService = observationService;
    this.baselineService = baselineService;
    this.requestOrderBaselineMapper = new RequestOrderBaselineMapper();
  }

  /**
   * Fills a new RequestOrderLetterData in a fixed order: order fields first, then the baseline
   * sections, then the follow-up and status notes. Any ServiceException from the reads or lookups
   * propagates and no partial data is returned.
   */
  public RequestOrderLetterData getLetterData(FHIRId orderId) throws ServiceException {
    // The include asks the read to bring along supplier organizations and practitioners. When a
    // referenced resource is still absent, the helpers below substitute blank values instead of
    // failing.
    final CuraRequestOrder order = fhirServiceWrapper.readWithId(CuraRequestOrder.class, orderId.getIdDt(), RequestOrderService.INCLUDE_SUPPLIER_ORGS_PRACTITIONERS);

    final RequestOrderLetterData data = new RequestOrderLetterData();

    data.setAgreements(order.getAgreements());
    data.setAgreementsForActivity(order.getAgreementsForActivity());

    data.setResponsibleOrganization(getLetterDataOrganization(order.getResponsibleOrganization()));
    data.setFilledBy(getLetterDataPractitioner(order.getResponsibleCaseWorker()));

    data.setAuthorityCoordination(order.getAuthorityCoordination());
    data.setStartDate(order.getStartDate());

    data.setCitizenContacts(order.getCitizenContacts());
    data.setSpecialInformationAboutCitizen(order.getCitizenSpecialInformation());

    data.setDescriptionOfAttachedDocuments(order.getAttachedDocumentsDescription());
    data.setOtherActivities(order.getOtherActivities());
    // The coordination flag is passed with the resource manager, so the setter can turn the flag
    // into display text itself.
    data.setNeedForCoordination(order.getIsCoordinationRequired(), this.resourceManager);
    data.setResponsibleForCoordination(getLetterDataPractitioner(order.getResponsibleForCoordination()));
    data.setResponsibleForCoordinationMunicipality(getLetterDataPractitioner(order.getMunicipalResponsibleForCoordination()));
    data.setFollowUpDate(order.getEndDate());
    data.setExpectedFrequencyOfFollowUp(order.getFrequencyOfFollowup());
    data.setResponsibleForFollowUp(getLetterDataOrganization(order.getResponsibleForFollowup()));
    data.setNotesToFollowUp(order.getNotesForFollowup());
    data.setProvider(getLetterDataOrganization(order.getSupplier()));
    data.setProviderCoordination(order.getProviderCoordination());

    // The bundle is fetched once with these includes, covering activity performers, the goals'
    // follow-up organizations and the practitioners on unfinished assessments. Every later section
    // reads from this same bundle.
    Bundle baselineData = this.baselineService.getBaselineData(
      orderId,
      CuraGrantedProcedureRequest.INCLUDE_PERFORMER,
      CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
      CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER,
      ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER
    );
    // Each activity pairs a granted procedure request with its payments, and both go to the
    // activity mapper together with the amount service. An empty bundle yields an empty activity
    // list.
    data.setActivityList(Iterables.map(
      this.requestOrderBaselineMapper.getActivitiesFromBundle(baselineData),
      activity -> ActivityLetterDataMapper.map(activityAmountService, activity.getCuraGrantedProcedureRequest(), activity.getPayments())));

    ProfessionalAssessmentDTO professionalAssessmentFromBundle = this.requestOrderBaselineMapper.getProfessionalAssessmentFromBundle(baselineData);
    // A missing professional or child assessment leaves that field unset. The case opening below,
    // by contrast, is set to null explicitly.
    if (professionalAssessmentFromBundle != null) {
      data.setProfessionalAssessment(ProfessionalAssessmentLetterDataMapper.map(
        professionalAssessmentFromBundle,
        this.professionalAssessmentService.getAssessmentFoundation(professionalAssessmentFromBundle),
        this.resourceManager
      ));
    }

    ChildAssessmentDTO childAssessmentFromBundle = this.requestOrderBaselineMapper.getChildAssessmentFromBundle(baselineData);
    if (childAssessmentFromBundle != null) {
      data.setChildAssessment(ChildAssessmentLetterDataMapper.map(
        childAssessmentFromBundle,
        this.childAssessmentService.getChildAssessmentFoundation(childAssessmentFromBundle),
        this.resourceManager
      ));
    }

    CuraRequest requestFromBundle = this.requestOrderBaselineMapper.getRequestFromBundle(baselineData);
    data.setCaseOpening(requestFromBundle != null ? CaseOpeningDataMapper.map(requestFromBundle, this.resourceManager) : null);

    List<CuraInitiativeGoal> initiativeGoalsFromBundle = this.requestOrderBaselineMapper.getInitiativeGoalsFromBundle(baselineData);
    List<CuraInitiativePurpose> initiativePurposeFromBundle = this.requestOrderBaselineMapper.getInitiativePurposeFromBundle(baselineData);
    // For each goal, the first purpose whose id part equals the id part of the goal's purpose
    // reference is placed on that reference. Goals with no match keep an unresolved reference. If
    // two purposes share an id, findAny may pick either. This mutates the goal objects, so it must
    // run before the goal, follow-up and status note mappers read them.
    initiativeGoalsFromBundle.forEach(goal -> initiativePurposeFromBundle.stream()
      .filter(purpose -> purpose.getId().getIdPart().equals(goal.getInitiativePurpose().getId().getIdPart()))
      .findAny()
      .ifPresent(purpose -> goal.getInitiativePurpose().getBaseDt().setResource(purpose.getFhirResource())));
    data.setGoalList(getGoalsLetterData(
      initiativeGoalsFromBundle,
      this.requestOrderBaselineMapper.getFFBThemesFromBundle(baselineData),
      this.requestOrderBaselineMapper.getICSConditionsFromBundle(baselineData)));

    EditFollowUpDTO followUpForOrderOrEmpty = this.orderFollowUpService.getFollowUpForOrderOrEmpty(orderId);
    // The status note is fetched once and shared by the follow-up note and the status note. By
    // their names, both services return an empty or blank object rather than null, and the code
    // relies on that when it reads inlineObservationId.
    StatusNoteDTO statusNoteForOrderOrReturnBlank = this.statusNoteService.getStatusNoteForOrderOrReturnBlank(orderId);
    data.setFollowUpNote(FollowUpNoteLetterDataMapper.map(followUpForOrderOrEmpty, statusNoteForOrderOrReturnBlank, initiativeGoalsFromBundle, this.resourceManager));

    // The dynamic observation is read only when the status note carries an inline observation id.
    // Otherwise the mapper receives null.
    data.setStatusNote(StatusNoteLetterDataMapper.map(statusNoteForOrderOrReturnBlank,
                                                      initiativeGoalsFromBundle,
                                                      statusNoteForOrderOrReturnBlank.inlineObservationId != null
                                                      ? this.observationService.getDynamicObservation(statusNoteForOrderOrReturnBlank.inlineObservationId.getIdDt())
                                                      : null,
                                                      this.resourceManager));

    return data;
  }

  /**
   * The reference itself is dereferenced, so it must not be null; only its resolved resource may
   * be absent. In that case the letter gets an organization with empty strings and an empty
   * address.
   */
  private static LetterDataOrganization getLetterDataOrganization(Reference<CuraOrganization> curaOrganization) {
    if (curaOrganization.getResource() != null) {
      return LetterDataOrganizationMapper.map(curaOrganization.getResource(CuraOrganization.class));
    } else {
      return new LetterDataOrganization("", new LetterDataAddress(new CuraAddress()), "", "");
    }
  }

  /**
   * Builds the practitioner from the given and family names, plus the email and phone that
   * LetterDataHelper selects from the telecom list. An unresolved reference yields a blank
   * practitioner.
   */
  private static LetterDataPractitioner getLetterDataPractitioner(Reference<CuraPractitioner> curaPractitionerReference) {
    if (curaPractitionerReference.getResource() != null) {
      CuraPractitioner resource = curaPractitionerReference.getResource(CuraPractitioner.class);
      return new LetterDataPractitioner(
        resource.getName().getGiven(),
        resource.getName().getFamily(),
        LetterDataHelper.getEmail(resource.getTelecoms()),
        LetterDataHelper.getPhone(resource.getTelecoms()));
    } else {
      return new LetterDataPractitioner("", "", "", "", "");
    }
  }

  /**
   * Both functioning-level maps are built once per call and shared by all goals, so the service is
   * consulted twice no matter how many goals there are. Goals are ordered by start date. Because a
   * stream sort on a list is stable, goals with equal start dates keep their bundle order: for
   * example, goals A and B both starting on D, and C starting earlier, become C, A, B.
   */
  private List<InitiativeGoalLetterData> getGoalsLetterData(List<CuraInitiativeGoal> initiativeGoals, List<FFBTheme> ffbThemes, List<ICSCondition> icsConditions) {
    final Map<String, CodeDTO<FFBFunctioningLevel>> subThemeCodeToFunctioningLevelMap = initiativeGoalService.getSubThemeCodeToFunctioningLevelMap(ffbThemes);
    final Map<String, CodeDTO<ICSFunctioningLevel>> icsConditionCodeToFunctioningLevelMap = initiativeGoalService.getICSConditionCodeToFunctioningLevelMap(icsConditions);

    return initiativeGoals.stream()
                          .sorted(Comparator.comparing(CuraInitiativeGoal::getStartDate))
                          .map(goal -> mapInitiativeGoalLetterData(goal, subThemeCodeToFunctioningLevelMap, icsConditionCodeToFunctioningLevelMap))
                          .collect(Collectors.toList());
  }

  private InitiativeGoalLetterData mapInitiativeGoalLetterData(CuraInitiativeGoal goal,
                                                               Map<String, CodeDTO<FFBFunctioningLevel>> functioningLevelMap,
                                                               Map<String, CodeDTO<ICSFunctioningLevel>> icsFunctioningLevelMap) {
    // The primary evaluation theme code is looked up in the FFB map first and then in the ICS map,
    // so a code present in both takes its FFB coding. A code found in neither leaves an empty
    // Coding. For example, a code present only in the ICS map gets the ICS level's coding.
    String code = goal.getPrimaryEvaluationTheme().getCode();
    Coding coding = new Coding();
    if (functioningLevelMap.containsKey(code))
      coding = functioningLevelMap.get(code).getCoding();
    else if (icsFunctioningLevelMap.containsKey(code))
      coding = icsFunctioningLevelMap.get(code).getCoding();
    return InitiativeGoalLetterDataMapper.map(goal, coding, resourceManager);
  }

  @Override
  public List<LetterData> getLetterContextData(GeneratableLetter letter) throws ServiceException {
    // Only the first context id is used, so one letter always yields exactly one data entry and
    // any further ids are ignored.
    List<LetterData> list = new ArrayList<>();
    list.add(getLetterData(letter.letterContextIds.get(0)));
    return list;
  }

  @Override
  public Map<String, String> getLetterContextResourcesForDynamicTemplate(FHIRId resourceId) throws ServiceException {
    throw new UnsupportedOperationException("Order letters are not made generic yet");
  }
}
