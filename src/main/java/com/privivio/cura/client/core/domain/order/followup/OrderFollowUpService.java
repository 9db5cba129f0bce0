/*
 * Reads, builds and saves follow-up notes that record how a request order went, with one goal
 * follow-up per initiative goal. Reading either loads the stored note for an order or builds an
 * unsaved blank one from the order's baseline goals and status note. Both read paths end in
 * createEditFollowUpDTO, which maps the resources and then overlays baseline goal data from the
 * order's edit view. create and update both feed save, which copies DTO fields onto the resources,
 * decides whether a final note closes the case and request, optionally adds a continuation
 * request, and writes everything in one bundle. Historic versions come from the shared revision
 * service instead of live searches.
 */
package com.privivio.cura.client.core.domain.order.followup;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.casemanagement.dto.CaseService;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.request.CaseModel;
import com.privivio.cura.client.core.domain.request.KnownReferredFrom;
import com.privivio.cura.client.core.domain.request.RequestModel;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderEditDTO;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderService;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.logging.CuraLogger;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.RequestService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.history.RevisionBundle;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.service.fhir.history.dto.CompositeRevisionDTO;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.FFBSupportLevel;
import com.privivio.cura.services.api.realvaluesets.FSIIIReferredFrom;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.GoalFollowUp;
import com.privivio.cura.services.api.resources.wrapper.GoalStatus;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class OrderFollowUpService {

  /**
   * Injected collaborators only; the service keeps no per-call state, so every method works from
   * its arguments, the current user context and fresh FHIR reads.
   */
  private final CaseService caseService;
  private final CuraLogger curaLogger;
  private final FhirServiceWrapper fhirServiceWrapper;
  private final InitiativePurposeService initiativePurposeService;
  private final InitiativeGoalService initiativeGoalService;
  private final RequestService requestService;
  private final ResourceManager resourceManager;
  private final SharedRevisionService sharedRevisionService;
  private final ValueSetService valueSetService;
  private final UserContext userContext;
  private final ActivityService activityService;
  private final RequestOrderService requestOrderService;
  private final RequestDecisionRecommendationService requestDecisionRecommendationService;
  private final FeatureConfigurationService featureConfigurationService;
  private final TaskService taskService;

  @Inject
  public OrderFollowUpService(final CaseService caseService,
      final CuraLogger curaLogger,
      final FhirServiceWrapper fhirServiceWrapper,
      final InitiativeGoalService initiativeGoalService,
      final InitiativePurposeService initiativePurposeService,
      final RequestService requestService,
      final ResourceManager resourceManager,
      final SharedRevisionService sharedRevisionService,
      final ValueSetService valueSetService,
      final UserContext userContext,
      final ActivityService activityService,
      final RequestOrderService requestOrderService,
      final RequestDecisionRecommendationService requestDecisionRecommendationService,
      final FeatureConfigurationService featureConfigurationService,
      final TaskService taskService) {
    this.caseService = caseService;
    this.curaLogger = curaLogger;
    this.fhirServiceWrapper = fhirServiceWrapper;
    this.initiativePurposeService = initiativePurposeService;
    this.initiativeGoalService = initiativeGoalService;
    this.requestService = requestService;
    this.resourceManager = resourceManager;
    this.sharedRevisionService = sharedRevisionService;
    this.valueSetService = valueSetService;
    this.userContext = userContext;
    this.activityService = activityService;
    this.requestOrderService = requestOrderService;
    this.requestDecisionRecommendationService = requestDecisionRecommendationService;
    this.featureConfigurationService = featureConfigurationService;
    this.taskService = taskService;
  }

  /**
   * Lists the follow-up notes that a practitioner has pinned as unfinished, one item per note. The
   * search filters on the unfinished practitioner and includes the patient and the trigger order,
   * so the getResource calls in the loop resolve from the same search response. Each item points
   * at the trigger order's ID as the thing to open, and carries the note's own ID and the date the
   * note was pinned.
   */
  public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(final Reference<CuraPractitioner> practitionerReference)
      throws ServiceException {

    List<FollowUpNote> unfinishedFollowupNotes = fhirServiceWrapper.searchForType(
        FollowUpNote.class,
        Arrays.asList(FollowUpNote.INCLUDE_PATIENT, FollowUpNote.INCLUDE_TRIGGER),
        FollowUpNote.UNFINISHED_PRACTITIONER.hasId(practitionerReference.getId()));

    List<UnfinishedDocumentationItem> unfinishedDocumentationItems = new ArrayList<>();

    for (FollowUpNote followupNote : unfinishedFollowupNotes) {
      CuraCitizen citizen = followupNote.getCitizen().getResource(CuraCitizen.class);
      CuraRequestOrder requestOrder = followupNote.getTrigger().getResource(
          CuraRequestOrder.class);

      // The item's label is looked up through the resource manager under the note class's full
      // name.
      unfinishedDocumentationItems.add(new UnfinishedDocumentationItem(
          citizen,
          UnfinishedDocumentationType.FOLLOW_UP_NOTE,
          new FHIRId(requestOrder.getId()),
          followupNote.getId(),
          followupNote.getUnfinished().getDate(),
          resourceManager.getResource("com.privivio.cura.services.api.resources.wrapper.FollowUpNote")));
    }

    return unfinishedDocumentationItems;
  }

  /**
   * Returns the stored follow-up for an order, or a blank unsaved one when no note has this order
   * as its trigger. An order is expected to have at most one note; the search result is reduced to
   * its single element with null given as the default.
   */
  public EditFollowUpDTO getFollowUpForOrderOrEmpty(FHIRId orderId) throws ServiceException {

    FollowUpNote followupNote = Iterables.getOnlyElement(fhirServiceWrapper.searchForType(
        FollowUpNote.class,
        Arrays.asList(FollowUpNote.INCLUDE_CORRESPONDINGSTATUSNOTE,
            FollowUpNote.INCLUDE_UNFINISHED_PRACTITIONER),
        FollowUpNote.TRIGGER.hasId(orderId.getIdDt())
    ), null);

    // The order is read before branching because both paths need its edit view and its creation
    // time for the DTO.
    CuraRequestOrder order = getCuraRequestOrderFromOrderId(orderId.getIdDt());

    if (followupNote != null) {
      // Goal follow-ups are read by the IDs listed on the note. The recursive includes pull in
      // each goal and its status, plus the goal's granted procedure, responsible organisation and
      // purpose, and the procedure's performer, all in the same request.
      List<GoalFollowUp> goalFollowUps = fhirServiceWrapper.readWithIds(
          GoalFollowUp.class,
          followupNote.getInvestigationses().stream()
              .map(refFollowupNote -> refFollowupNote.getItem().getId())
              .collect(Collectors.toList()),
          Arrays.asList(GoalFollowUp.INCLUDE_RELATEDGOAL,
              GoalFollowUp.INCLUDE_RELATEDSTATUS,
              CuraInitiativeGoal.INCLUDE_GRANTEDPROCEDURE.asRecursive(),
              CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION.asRecursive(),
              CuraInitiativeGoal.INCLUDE_INITIATIVEPURPOSE.asRecursive(),
              CuraGrantedProcedureRequest.INCLUDE_PERFORMER.asRecursive())
      );

      // The status note came in through the search's include, so this resolves without another
      // read.
      StatusNote statusNote = followupNote.getCorrespondingStatusNote().getResource(StatusNote.class);

      CuraDynamicObservation dynamicObservation = getInlineObservationForStatus(statusNote);

      EditFollowUpDTO followUpDTO = createEditFollowUpDTO(followupNote, statusNote, dynamicObservation,
          goalFollowUps, order);

      // Client timestamps are taken from the note alone, not from its goal follow-ups.
      followUpDTO.clientTimestamps = sharedRevisionService.getSharedClientTimestamps(List.of(followupNote));

      return followUpDTO;
    }

    // No note exists yet, so one is built in memory from the order's baseline goals; nothing is
    // saved here.
    return makeBlankFollowUpNoteForOrder(order);
  }

  /**
   * Creates a new follow-up note for an order from the edited DTO. Returns the ID of a
   * continuation request, or null when none is made. The note links to the order's status note
   * when one exists. Each goal follow-up is built fresh and linked to its goal's status by goal
   * ID.
   */
  public FHIRId create(FHIRId orderId,
      FHIRId citizenId,
      EditFollowUpDTO editFollowUpDTO,
      boolean isPinned,
      ReasonCompleted closingRequestReason,
      boolean createContinuationRequest) throws ServiceException {
    StatusNote statusNote = getStatusNoteByOrderId(orderId);

    List<GoalFollowUpDTO> editableGoalFollowUpDTOs = editFollowUpDTO.goalRelatedDocumentation;

    Map<String, Reference<GoalStatus>> goalIDToGoalStatusRefMap = buildGoalIdToGoalStatusMap(statusNote);

    FollowUpNote followUpNote = new FollowUpNote()
        .setCitizen(citizenId.getReference())
        .setCorrespondingStatusNote(statusNote == null ? null : statusNote.getReference())
        .setTrigger(orderId.getReference());

    // This mapping also writes each new goal follow-up's ID back into its DTO. save matches DTOs
    // to resources by those IDs, so this must run before save.
    List<GoalFollowUp> allGoalFollowUpResources = editableGoalFollowUpDTOs.stream()
        .map((editableGoalFollowUpDTO) -> mapNonEditableFieldsToGoalFollowUp(
            editableGoalFollowUpDTO, citizenId, goalIDToGoalStatusRefMap))
        .collect(Collectors.toList());

    followUpNote
        .setInvestigationses(allGoalFollowUpResources.stream()
            .map((goalFollowUp) -> new FollowUpNote.Investigations().setItem(goalFollowUp.getReference()))
            .collect(Collectors.toList()));


    // A pinned note stays unfinished, so reminder tasks for the order are only picked up for
    // update when the note is being finalized.
    List<CuraSimpleTask> tasksToUpdate = isPinned ? Collections.emptyList() : taskService
        .getReminderTasksToUpdate(new FHIRId(followUpNote.getTrigger().getId()), TaskType.ORDER_FOLLOW_UP_REMINDER);

    return save(editFollowUpDTO, followUpNote, allGoalFollowUpResources, isPinned,
        closingRequestReason, createContinuationRequest, tasksToUpdate);
  }

  /**
   * Saves changes to an existing follow-up note identified by the DTO's ID. The stored note, and
   * the goal follow-ups named by the DTO IDs, are read back and handed to save, so each DTO ID
   * must refer to an existing goal follow-up. Returns the same as create.
   */
  public FHIRId update(EditFollowUpDTO editFollowUpDTO,
      boolean isPinned,
      ReasonCompleted closingRequestReason,
      boolean createContinuationRequest) throws ServiceException {
    FollowUpNote existingFollowUp = fhirServiceWrapper.vReadWithId(FollowUpNote.class,
        editFollowUpDTO.id.getIdDt());

    // The reminder lookup uses the stored note's trigger order.
    List<CuraSimpleTask> tasksToUpdate = isPinned ? Collections.emptyList() : taskService
        .getReminderTasksToUpdate(new FHIRId(existingFollowUp.getTrigger().getId()), TaskType.ORDER_FOLLOW_UP_REMINDER);

    return save(editFollowUpDTO,
        existingFollowUp,
        fhirServiceWrapper.vReadWithIds(GoalFollowUp.class,
            editFollowUpDTO.goalRelatedDocumentation.stream()
                .map((goalFollowUpDTO) -> goalFollowUpDTO.id.getIdDt())
                .collect(Collectors.toList())),
        isPinned,
        closingRequestReason,
        createContinuationRequest,
        tasksToUpdate);
  }

  /**
   * Rebuilds the follow-up DTO as it was at a given revision. The note and its goal follow-ups
   * come from the revision bundle, which must hold exactly one note. The status note, goals, order
   * and order edit view are read as they are now.
   */
  public EditFollowUpDTO getHistoricVersion(CompositeRevisionDTO compositeRevisionDTO)
      throws ServiceException {

    RevisionBundle bundle = sharedRevisionService.loadResourcesForRevision(compositeRevisionDTO);
    FollowUpNote followUpNote = bundle.getOnly(FollowUpNote.class);
    // For an unfinished note, the practitioner is read again and that reference is set back on the
    // note, replacing the one stored in the revision.
    if (!followUpNote.getUnfinished().isEmpty()) {
      followUpNote.getUnfinished().setPractitioner(
          fhirServiceWrapper.readWithId(CuraPractitioner.class, followUpNote.getUnfinished()
              .getPractitioner().getId()).getReference());
    }
    List<GoalFollowUp> goalFollowUps = bundle.get(GoalFollowUp.class);

    // A note without a status note link gives a null status note, which in turn yields no inline
    // observation.
    StatusNote statusNote = followUpNote.getCorrespondingStatusNote().isEmpty() ? null
        : fhirServiceWrapper.readWithId(StatusNote.class,
            followUpNote.getCorrespondingStatusNote().getId(),
            StatusNote.INCLUDE_INVESTIGATIONS_ITEM);

    CuraDynamicObservation dynamicObservation = getInlineObservationForStatus(
        statusNote);

    List<IdDt> goalIds = goalFollowUps.stream()
        .map((gFU) -> gFU.getRelatedGoal().getId())
        .collect(Collectors.toList());

    List<CuraInitiativeGoal> initiativeGoals = initiativeGoalService.getGoalsByIds(goalIds);

    CuraRequestOrder order = getCuraRequestOrderFromOrderId(followUpNote.getTrigger().getId());
    RequestOrderEditDTO requestOrderEdit =  requestOrderService.getRequestOrderEdit(order);

    // Without purposes, the list holds one empty string instead of being null.
    List<String> reqInitiativePurposeNames = (requestOrderEdit.purposes != null) ? requestOrderEdit.purposes.stream()
        .map((initiativePurposeDTO -> initiativePurposeDTO.description))
        .collect(Collectors.toList()) : Collections.singletonList("");

    // An absent case-opening section gives empty wishes text instead of null.
    String preRegistrationWishesText = (requestOrderEdit.vumCaseOpeningDTO != null) ?
        requestOrderEdit.vumCaseOpeningDTO.citizenWishes : "";

    CodeDTO<FFBSupportLevel> currentNeeds = getCurrentNeedsFromProfessionalAssessment(requestOrderEdit);

    Date orderCreationDate = order.getSystemCreatedTime();

    EditFollowUpDTO dto = EditFollowUpDTOMapper.mapHistory(followUpNote, goalFollowUps,
        initiativeGoals, statusNote,
        dynamicObservation != null ? new FHIRId(dynamicObservation.getId()) : null,
        bundle.getClientTimestamps(),
        preRegistrationWishesText, reqInitiativePurposeNames,
        currentNeeds, orderCreationDate);

    // Baseline goal data is overlaid after mapping, the same step the live read takes in
    // createEditFollowUpDTO.
    setBaselineDataOnGoalFollowUps(dto.goalRelatedDocumentation, requestOrderEdit);
    return dto;
  }

  /*
  No check for validity of the passed EditFollowUp here! Do that ahead of calling save().
   */
  private FHIRId save(EditFollowUpDTO dto,
      FollowUpNote followUpNote,
      List<GoalFollowUp> allExistingGoalFollowUpResources,
      boolean isPinned,
      ReasonCompleted closingRequestReason,
      boolean createContinuationRequest,
      List<CuraSimpleTask> tasksToUpdate) throws ServiceException {

    // The list is filled in this order: reminder tasks, the note, its goal follow-ups, any closed
    // request and case, and any continuation request. The whole list goes to a single bundle save
    // at the end, so nothing is written until every change is built.
    List resourcesToSave = new ArrayList<>();
    resourcesToSave.addAll(tasksToUpdate);

    // A null audit section removes the audit from the note instead of keeping old values;
    // otherwise each audit field is set from the DTO.
    if (dto.individualAudit != null) {
      followUpNote.getIndividualAudit()
          .setCitizenDoingFine(dto.individualAudit.isCitizenDoingFine)
          .setForceUsed(dto.individualAudit.wasForceUsed)
          .setConclusion(dto.individualAudit.conclusion)
          .setCitizenWellBeingComment(dto.individualAudit.citizenWellBeingComment)
          .setFollowUpOnUseOfForce(dto.individualAudit.followUpOnUseOfForce);
    } else {
      followUpNote.setIndividualAudit(null);
    }

    // A null meeting section removes the meeting; a null meeting type clears only the type.
    if (dto.meeting != null) {
      followUpNote.getMeeting()
          .setDate(dto.meeting.followUpDate)
          .setType(dto.meeting.meetingType != null ? dto.meeting.meetingType.toCodeableConceptDt() : null)
          .setParticipantNames(dto.meeting.participantNames);
    } else {
      followUpNote.setMeeting(null);
    }

    // Pinning decides the note's state. When pinned, an unfinished marker with the current time
    // and user is stored; when not pinned, the marker is cleared and the note counts as final.
    // Example: isPinned=false sets unfinished to null, so isFollowupNoteFinalizingTheOrder below
    // returns true.
    followUpNote
        .setDescription(dto.conclusion)
        .setCommentsFromRelatives(dto.commentsFromRelative)
        .setOutcome(dto.outcome != null ? dto.outcome.toCodeableConceptDt() : null)
        .setUnfinished(!isPinned ? null : new CuraUnfinished()
            .setDate(new Date())
            .setPractitioner(userContext.getPractitionerReference()))
        .setCitizensCurrentSupportNeeds(dto.currentNeedAfterFollowUp != null ?
            dto.currentNeedAfterFollowUp.getCoding() : null)
        .setCitizenSignificantChangesDescription(dto.significantChanges)
        .setNextFollowUpDate(dto.nextFollowUpDate);
    resourcesToSave.add(followUpNote);

    // DTOs are keyed by goal follow-up ID, and each resource is matched to its DTO through that
    // key, so both lists must describe the same goal follow-ups.
    Map<IdDt, GoalFollowUpDTO> goalFollowUpEditMap = buildDtoMap(dto.goalRelatedDocumentation);
    for (GoalFollowUp existingGoalFollowUp : allExistingGoalFollowUpResources) {
      GoalFollowUpDTO correspondingGoalFollowUpDTO = goalFollowUpEditMap.get(existingGoalFollowUp.getId());

      // Every goal follow-up takes the note's unfinished marker, so the goal follow-ups are pinned
      // or finalized together with the note.
      existingGoalFollowUp
          .setCompletionAction(correspondingGoalFollowUpDTO.onComplete != null ?
              correspondingGoalFollowUpDTO.onComplete.toCodeableConceptDt() : null)
          .setTextFromCaseWorker(correspondingGoalFollowUpDTO.notesFromAuthority)
          .setUnfinished(followUpNote.getUnfinished())
          .setCurrentScore(correspondingGoalFollowUpDTO.currentFunctioningLevel != null ?
              correspondingGoalFollowUpDTO.currentFunctioningLevel.getCoding() : null);

      resourcesToSave.add(existingGoalFollowUp);
    }

    FHIRId newRequestId = null;
    Reference<CuraRequestOrder> orderRef = followUpNote.getTrigger();
    // The case is read only when it is needed: to check closing for a final note, or to find the
    // parent request for a continuation.
    CuraCase curaCase = isFollowupNoteFinalizingTheOrder(followUpNote) || createContinuationRequest ?
        getCaseForRequestOrder(orderRef) : null;

    // A final note closes the case only when no other order on the case still lacks a finished
    // follow-up.
    if (isFollowupNoteFinalizingTheOrder(followUpNote) &&
        isItTheLastOpenOrderForTheCase(orderRef, curaCase)) {

      // The case is closed with reason DECIDED whatever closingRequestReason is; the request
      // itself is closed only when a reason is given.
      CuraCase closedCase = caseService.closeCaseNoSave(curaCase, ReasonCompleted.DECIDED);

      if (closingRequestReason != null) {
        resourcesToSave.add(requestService.closeRequestNoSave(new FHIRId(closedCase.getRequest()), closingRequestReason));
      }
      resourcesToSave.add(closedCase);
    }

    // The continuation request is based on the case's request and refers back to this note. Its ID
    // becomes the method's return value; otherwise null is returned.
    if (createContinuationRequest) {
      CuraRequest newRequest = createContinuationRequest(curaCase.getRequest(), followUpNote.getReference());
      resourcesToSave.add(newRequest);
      newRequestId = new FHIRId(newRequest.getId());
    }

    fhirServiceWrapper.saveResourceBundleInTransaction(resourcesToSave);

    return newRequestId;
  }

  /**
   * Returns TRUE if saving the follow-up for this order would close its case, and that case is
   * the last active case on its request.
   */
  public boolean willSavingFollowupCloseLastActiveCase(FHIRId orderId)
      throws ServiceException {
    Reference<CuraRequestOrder> orderRef = orderId.getReference(CuraRequestOrder.class);
    // This does not look at whether the note is pinned; it answers as if the follow-up were being
    // finalized.
    CuraCase curaCase = getCaseForRequestOrder(orderRef);

    if (!isItTheLastOpenOrderForTheCase(orderRef, curaCase)) {
      return false;
    }
    // The request-level check runs only when saving would close the case.
    return caseService.isLastActiveCaseOnRequest(curaCase.getRequest(), curaCase.getReference());
  }

  /**
   * A note counts as final when its unfinished element is empty, which is what save produces for
   * an unpinned note.
   */
  private boolean isFollowupNoteFinalizingTheOrder(FollowUpNote followUpNote) {
    return followUpNote.getUnfinished().isEmpty();
  }

  private CuraCase getCaseForRequestOrder(Reference<CuraRequestOrder> orderReference)
      throws ServiceException {
    // The order is read with its case included, so the case resolves from the same response.
    CuraRequestOrder requestOrder = fhirServiceWrapper.readWithId(CuraRequestOrder.class,
        orderReference.getId(),
        Collections.singletonList(CuraRequestOrder.INCLUDE_CASE));
    return requestOrder.getCase().getResource(CuraCase.class);
  }

  /**
   * Returns TRUE if the order is the last open order for its case, meaning that when finishing the
   * follow-up for this order, we should ALSO then close the case.
   *
   * Returns FALSE if the case is already closed, or if other orders of the same case do not yet
   * have a finished follow-up.
   */
  private boolean isItTheLastOpenOrderForTheCase(Reference<CuraRequestOrder> orderReference,
      CuraCase curaCase) throws ServiceException {

    final Reference<CuraCase> caseRef = curaCase.getReference();

    // An inactive case is never closed again.
    if (!(new CaseModel(curaCase).isActive())) {
      curaLogger.logDebug("Upon saving follow-up for order " + orderReference +
          ", the associated case " + caseRef +
          " is already closed.");
      return false;
    }

    // These are all orders on the case, and then the trigger IDs of finished notes on those
    // orders. IDs are compared by their ID part, so versions and base URLs do not affect the
    // match.
    List<CuraRequestOrder> casesOrders = fhirServiceWrapper.searchForType(CuraRequestOrder.class,
        CuraRequestOrder.CASE.hasId(caseRef.getId()));

    Set<String> orderIdsWithFinishedFollowups = fhirServiceWrapper.searchForType(FollowUpNote.class,
        FollowUpNote.UNFINISHED_PRACTITIONER.isMissing(true),
        FollowUpNote.TRIGGER.hasChainedProperty(CuraRequestOrder.class,
            CuraRequestOrder.CASE.hasId(caseRef.getId()))
        )
        .stream()
        .map(note -> note.getTrigger().getId().getIdPart())
        .collect(Collectors.toSet());

    Set<String> caseOrdersWithOpenFollowups = casesOrders.stream()
        .map(order -> order.getId().getIdPart())
        .collect(Collectors.toSet());

    // Example: the case has orders A, B and C, only B has a finished note, and A is being saved.
    // {A,B,C} minus {B} minus {A} leaves {C}, so the case stays open. Once C also has a finished
    // note, the set is empty and the case closes. The current order is removed regardless of its
    // stored note, because the note being saved is not stored as finished yet.
    caseOrdersWithOpenFollowups.removeAll(orderIdsWithFinishedFollowups);
    caseOrdersWithOpenFollowups.remove(orderReference.getId().getIdPart());

    if (!caseOrdersWithOpenFollowups.isEmpty()) {
      // There are other orders remaining for this case, which don't have finished followups
      curaLogger.logDebug("Upon closing follow-up on order " + orderReference +
          ", these other orders have unpinned follow-ups that mean we should not close the associated case: [" +
          Iterables.join(caseOrdersWithOpenFollowups) + "]");
      return false;
    }
    // All other orders have finished followups, or there are no other orders for this case, so it's ready to close
    curaLogger.logDebug("Upon closing follow-up for order " + orderReference +
        " we should close the associated case " + caseRef);
    return true;
  }

  /**
   * Maps goal ID parts to goal status references. A null status note gives an empty map, so
   * lookups return null and the goal follow-ups get no status. If two statuses name the same goal,
   * the later one wins.
   */
  private Map<String, Reference<GoalStatus>> buildGoalIdToGoalStatusMap(
      StatusNote existingStatusNote) {
    Map<String, Reference<GoalStatus>> goalIDToGoalStatusRefMap = new HashMap<>();
    if (existingStatusNote != null) {
      for (StatusNote.Investigations goalStatusRef : existingStatusNote
          .getInvestigationses()) {

        // The link from goal to goal status is only stored on the goal status itself,
        // so each goal status is resolved to map its goal ID to the status reference.
        GoalStatus goalStatus = goalStatusRef.getItem().getResource(GoalStatus.class);
        goalIDToGoalStatusRefMap.put(goalStatus.getRelatedGoal().getId().getIdPart(),
            goalStatus.getReference());
      }
    }

    return goalIDToGoalStatusRefMap;
  }

  /**
   *  Looks up the related status note, goal statuses and goals and matches these related goals with the existing goal statuses.
   *  If there are matches, the goal statuses will be correctly referenced by the new Goal follow-ups created in this method,
   *  otherwise the status reference will not be filled out on the goal follow-up.
   */
  private EditFollowUpDTO makeBlankFollowUpNoteForOrder(final CuraRequestOrder order)
      throws ServiceException {
    FHIRId orderId = new FHIRId(order.getId());

    List<CuraInitiativeGoal> initiativeGoals = new ArrayList<>();
    // Goals come from the order's baseline, and each one gets its own in-memory goal follow-up.
    initiativeGoals
        .addAll(initiativeGoalService.getBaselineGoalsForOrder(orderId));

    StatusNote statusNote = getStatusNoteByOrderId(orderId);

    CuraDynamicObservation dynamicObservation = getInlineObservationForStatus(statusNote);

    Map<String, Reference<GoalStatus>> goalIDToGoalStatusRefMap = buildGoalIdToGoalStatusMap(statusNote);

    FollowUpNote followUpNote = new FollowUpNote()
        .setTrigger(orderId.getReference())
        .setCorrespondingStatusNote(statusNote == null ? null : statusNote.getReference())
        .setCitizen(order.getCitizen());

    List<GoalFollowUp> allGoalFollowUpResources = new ArrayList<>();
    for (CuraInitiativeGoal initiativeGoal : initiativeGoals) {
      // These goal follow-ups are never saved here; the note only references them so that the DTO
      // can be mapped.
      GoalFollowUp goalFollowUp = new GoalFollowUp()
          .setRelatedGoal(initiativeGoal.getReference())
          .setRelatedStatus(goalIDToGoalStatusRefMap.get(initiativeGoal.getId().getIdPart()));

      followUpNote.addInvestigations(new FollowUpNote.Investigations().setItem(goalFollowUp.getReference()));
      allGoalFollowUpResources.add(goalFollowUp);
    }

    // The meeting date is defaulted only on this blank path, never for stored notes.
    return addStartDateIfVum2Enabled(createEditFollowUpDTO(followUpNote, statusNote, dynamicObservation, allGoalFollowUpResources, order));
  }

  /**
   * Reads the feature flag on each call. It relies on the mapped DTO having a non-null meeting
   * section.
   */
  private EditFollowUpDTO addStartDateIfVum2Enabled(EditFollowUpDTO followUpDTO) throws ServiceException {
    boolean vum2Enabled = featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().isVum2Live();

    if (vum2Enabled) { // Default meeting date to today's date
      followUpDTO.meeting.followUpDate = new Date();
    }
    return followUpDTO;
  }

  private CodeDTO<FFBSupportLevel> getCurrentNeedsFromProfessionalAssessment(final RequestOrderEditDTO requestOrderEditDTO) {
    // Either the edit view or its professional assessment being null gives null current needs.
    return (requestOrderEditDTO != null && requestOrderEditDTO.professionalAssessment != null) ?
        requestOrderEditDTO.professionalAssessment.citizensCurrentSupportNeeds : null;
  }

  private CuraRequest getRequestResourceRelatedToOrder(CuraRequestOrder order) throws ServiceException {
    // Reads the order's case with its request included and returns the request resource from that
    // response.
    CuraCase relatedCase = fhirServiceWrapper.readWithId(CuraCase.class, order.getCase().getId(), CuraCase.INCLUDE_REQUEST);
    return relatedCase.getRequest().getResource(CuraRequest.class);
  }

  /**
   * Shared by the stored and blank read paths. It fetches the order's edit view and maps the note,
   * status, observation ID, goal follow-ups, citizen wishes, purpose names, current needs and
   * order creation time into the DTO. It then overlays baseline goal data.
   */
  private EditFollowUpDTO createEditFollowUpDTO(FollowUpNote followUpNote, StatusNote statusNote, CuraDynamicObservation dynamicObservation, List<GoalFollowUp> allGoalFollowUpResources,
                                                CuraRequestOrder order) throws ServiceException {
    RequestOrderEditDTO requestOrderEditDTO =  requestOrderService.getRequestOrderEdit(order);

    CodeDTO<FFBSupportLevel> currentNeeds = getCurrentNeedsFromProfessionalAssessment(requestOrderEditDTO);

    EditFollowUpDTO dto = EditFollowUpDTOMapper.map(followUpNote, statusNote,
        dynamicObservation == null ? null : new FHIRId(dynamicObservation.getId()),
        allGoalFollowUpResources,
        requestOrderEditDTO.vumCaseOpeningDTO != null ? requestOrderEditDTO.vumCaseOpeningDTO.citizenWishes : "",
        requestOrderEditDTO.purposes.stream().map(purpose -> purpose.description).collect(Collectors.toList()),
        currentNeeds, order.getSystemCreatedTime());

    setBaselineDataOnGoalFollowUps(dto.goalRelatedDocumentation, requestOrderEditDTO);

    return dto;
  }

  /**
   * Builds a new goal follow-up from the DTO's goal, the status found for that goal, and the
   * citizen. The edited fields are filled in later by save.
   */
  private GoalFollowUp mapNonEditableFieldsToGoalFollowUp(
      GoalFollowUpDTO goalFollowUpDTO,
      FHIRId citizenId,
      Map<String, Reference<GoalStatus>> goalIDToGoalStatusRefMap) {

    GoalFollowUp goalFollowUp = new GoalFollowUp()
        .setRelatedGoal(goalFollowUpDTO.goalId.getReference())
        .setRelatedStatus(goalIDToGoalStatusRefMap.get(goalFollowUpDTO.goalId.getIdPart()))
        .setCitizen(citizenId.getReference());

    // Writes the new resource's ID into the DTO, overwriting any ID it had, so buildDtoMap in save
    // finds this resource by that ID.
    goalFollowUpDTO.id = new FHIRId(goalFollowUp.getId());

    return goalFollowUp;
  }

  private Map<IdDt, GoalFollowUpDTO> buildDtoMap(
      List<GoalFollowUpDTO> goalFollowUpDTOs) {

    // A later DTO with the same ID replaces an earlier one.
    Map<IdDt, GoalFollowUpDTO> map = new HashMap<>();
    for (GoalFollowUpDTO goalFollowUpDTO : goalFollowUpDTOs) {
      map.put(goalFollowUpDTO.id.getIdDt(), goalFollowUpDTO);
    }
    return map;
  }

  private StatusNote getStatusNoteByOrderId(final FHIRId orderId) throws ServiceException {
    // An order is expected to have at most one status note, with null as the default. The included
    // investigation items let buildGoalIdToGoalStatusMap resolve goal statuses from this response.
    return Iterables.getOnlyElement(fhirServiceWrapper.searchForType(
        StatusNote.class,
        Collections.singletonList(StatusNote.INCLUDE_INVESTIGATIONS_ITEM),
        StatusNote.TRIGGER.hasId(orderId.getIdDt())
    ), null);
  }

  /**
   * Finds the status note's observation of information type INLINE. The result is null when there
   * is no status note, and otherwise whatever the single-element reduction returns with null as
   * its default.
   */
  private CuraDynamicObservation getInlineObservationForStatus(
      final StatusNote statusNote) throws ServiceException {
    CuraDynamicObservation dynamicObservation = null;

    if (statusNote != null) {
      dynamicObservation = Iterables.getOnlyElement(fhirServiceWrapper.searchForType(
      CuraDynamicObservation.class,
          CuraDynamicObservation.CONTEXT_REFERENCE.hasId(statusNote.getId()),
          CuraDynamicObservation.INFORMATIONTYPE.exactly().code(InformationTypeValueSet.INLINE.getCode())
      ), null);
    }

    return dynamicObservation;
  }

  /**
   * Builds, but does not save, a new in-progress request that continues the parent request. It is
   * owned and requested by the current practitioner, at the login organisation, and dated now.
   */
  private CuraRequest createContinuationRequest(Reference<CuraRequest> parentRequestRef,
      Reference<FollowUpNote> parentFollowupRef)
      throws ServiceException {

    CuraRequest parentRequest = fhirServiceWrapper.readWithId(CuraRequest.class, parentRequestRef.getId());
    Coding continuationReferral = valueSetService.getValueSetByDefinition(FSIIIReferredFrom.class)
        .findCodingByCode(KnownReferredFrom.ONGOING_EFFORT.getCode());

    // Falls back to the OTHER referral code when the ongoing-effort code is not found in the value
    // set.
    Coding referral = continuationReferral != null ? continuationReferral
        : valueSetService.getValueSetByDefinition(FSIIIReferredFrom.class)
            .findCodingByCode(KnownReferredFrom.OTHER.getCode());

    CuraRequest request = new CuraRequest();
    RequestModel model = new RequestModel(request);
    model.setBasedOnFollowupNote(parentFollowupRef);
    model.setReferredFrom(referral);
    // Contact information is cleared, while the citizen, type, and the informed and complies flags
    // are copied from the parent request.
    model.setContactInformation(null);
    model.setPractitionerOwner(userContext.getPractitionerReference());
    model.setRequesterAsPractitioner(userContext.getPractitionerReference());
    model.setOrganizationOwner(userContext.getLoginOrganization());
    model.setRequestDate(new Date());

    // The reason text comes from the resource manager by key.
    model.setReason(resourceManager.getResource("reason_text_to_place_on_order_followup_request"));
    model.setStatus(TaskStatus.IN_PROGRESS);
    model.setCitizen(parentRequest.getCitizen());
    model.setType(parentRequest.getType());
    model.setCitizenInformed(parentRequest.getCitizenInformed());
    model.setCitizenComplies(parentRequest.getCitizenComplies());

    return request;
  }

  private CuraRequestOrder getCuraRequestOrderFromOrderId(IdDt orderId) throws ServiceException {
    return fhirServiceWrapper.readWithId(CuraRequestOrder.class, orderId);
  }

  private void setBaselineDataOnGoalFollowUps(List<GoalFollowUpDTO> goalFollowUps, RequestOrderEditDTO requestOrderEditDTO) throws ServiceException {
    // Fills baseline goal details and the transferred functioning level onto each goal follow-up
    // DTO in place. Baseline goals are gathered from every purpose of the order and keyed by goal
    // ID part. toMap throws IllegalStateException if the same goal appears under two purposes.
    final Map<String, InitiativeGoalDTO> baseLineMap = requestOrderEditDTO.purposes.stream()
        .flatMap((purpose) -> purpose.initiativeGoals.stream())
        .collect(Collectors.toMap((baseLineGoal) -> baseLineGoal.id.getIdPart(), Function.identity()));

    // The theme option lists are loaded once and shared by all DTOs.
    final List allFFBThemes = initiativeGoalService.getFFBThemeOptions();
    final List allICSThemes = initiativeGoalService.getICSThemeOptions();

    // Functioning levels are keyed by FFB sub-theme code and by ICS condition code, taken from the
    // order's themes and conditions.
    final Map<String, ? extends CodeDTO<?>> ffbSubThemeScoringInfo = initiativeGoalService
        .getSubThemeCodeToFunctioningLevelMap(requestOrderEditDTO.themes);

    final Map<String, ? extends CodeDTO<?>> icsConditionCodeToFunctioningLevelMap = initiativeGoalService
        .getICSConditionCodeToFunctioningLevelMap(requestOrderEditDTO.icsConditions);

    // Each DTO is changed in place, so the results live on the objects in goalFollowUps.
    goalFollowUps.stream().map((goalFollowUp) -> {
      String relatedThemeCode = null;

      // The DTO's own theme code is the starting point; a matching baseline goal replaces it
      // together with the goal details.
      if (goalFollowUp.primaryEvaluationTheme != null) {
        relatedThemeCode = goalFollowUp.primaryEvaluationTheme.code;
      }

      if (baseLineMap.containsKey(goalFollowUp.goalId.getIdPart())) {
        InitiativeGoalDTO initiativeGoalDTO = baseLineMap.get(goalFollowUp.goalId.getIdPart());

        goalFollowUp.primaryEvaluationTheme = initiativeGoalDTO.primaryEvaluationTheme;
        goalFollowUp.transferredExpectedLevel = initiativeGoalDTO.expectedScore;
        goalFollowUp.otherRelatedThemes = initiativeGoalDTO.otherEvaluationThemes;
        goalFollowUp.objective = initiativeGoalDTO.objective;
        goalFollowUp.goalTitle = initiativeGoalDTO.description;
        goalFollowUp.citizenDescription = initiativeGoalDTO.citizenDescriptionOfGoal;
        relatedThemeCode = goalFollowUp.primaryEvaluationTheme != null ?
            goalFollowUp.primaryEvaluationTheme.code : null;
      }

      // The FFB map is checked first, then the ICS map. For example, a code present in both gets
      // the FFB level and FFB theme options. With no match, an empty level is set and the theme
      // options are left as they were.
      if (ffbSubThemeScoringInfo.containsKey(relatedThemeCode)) {
        goalFollowUp.transferredFunctioningLevel = CodeDTO.mapDTO(ffbSubThemeScoringInfo.get(relatedThemeCode).toCodeableConceptDt());
        goalFollowUp.themeOptions = allFFBThemes;
      } else if (icsConditionCodeToFunctioningLevelMap.containsKey(relatedThemeCode)) {
        goalFollowUp.transferredFunctioningLevel = CodeDTO.mapDTO(icsConditionCodeToFunctioningLevelMap
            .get(relatedThemeCode).toCodeableConceptDt());
        goalFollowUp.themeOptions = allICSThemes;

      } else {
        goalFollowUp.transferredFunctioningLevel = new CodeDTO<>();
      }

      return goalFollowUp;

    }).collect(Collectors.toList());

  }
}
