/*
 * Loads, builds and saves request orders (CuraRequestOrder resources) for the edit, card and
 * overview screens. It moves data between FHIR resources, read through the FHIR service wrapper,
 * and RequestOrderEditDTO and related DTOs. Reading splits on isBaseline: approved, declined or
 * closed orders, and orders sent with a letter, are filled from a stored baseline snapshot; the
 * rest are filled from the citizen's current granted activities, assessments and goals. Saving
 * narrows the DTO's activities to the chosen supplier, then saves the order with its comment,
 * reminder tasks and a first baseline in one transaction. Ordering activities happens earlier, in
 * a separate transaction. The VUM2 switch decides which activities count and where goals come
 * from.
 */
package com.privivio.cura.client.core.domain.requestorder;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.activity.ActivityPaymentsDTOMapper;
import com.privivio.cura.client.core.domain.baseline.BaselineMapper;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.dto.VUMCaseOpeningDTO;
import com.privivio.cura.client.core.domain.casemanagement.dto.VUMCaseOpeningDTOMapper;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentDTO;
import com.privivio.cura.client.core.domain.childassessment.ChildAssessmentService;
import com.privivio.cura.client.core.domain.comment.CommentDTO;
import com.privivio.cura.client.core.domain.comment.CommentEditMapper;
import com.privivio.cura.client.core.domain.comment.CommentService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeDTO;
import com.privivio.cura.client.core.domain.initiativepurpose.InitiativePurposeService;
import com.privivio.cura.client.core.domain.orderoverview.OrderOverviewDTOMapper;
import com.privivio.cura.client.core.domain.orderoverview.OrderOverviewRowDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentDTO;
import com.privivio.cura.client.core.domain.professionalassessment.ProfessionalAssessmentService;
import com.privivio.cura.client.core.domain.request.RequestDecisionDTO;
import com.privivio.cura.client.core.domain.request.RequestDecisionService;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNotePreviewDTO;
import com.privivio.cura.client.core.domain.requestorder.status.StatusNoteService;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityPaymentService;
import com.privivio.cura.client.core.service.fhir.ActivityService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.digitalpost.DigitalPostService;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.fhir.FhirReferenceUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.ChildAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraComment;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraProfessionalAssessment;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.FollowUpNote;
import com.privivio.cura.services.api.resources.wrapper.GenericCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class RequestOrderService {

	/**
	 * Statuses shown on the citizen card: ordered, needs rework, approved and declined. Cancelled
	 * and closed orders are left out. getRequestOrdersForCard passes these as the status match
	 * values.
	 */
	public static final String[] REQUEST_ORDERS_FOR_CARD_STATUSES = { RequestOrderStatusValueSet.ORDERED.getCode(), RequestOrderStatusValueSet.NEEDS_REWORK.getCode(),
			RequestOrderStatusValueSet.APPROVED.getCode(), RequestOrderStatusValueSet.DECLINED.getCode() };

	/**
	 * Codes of every request order status except cancelled and closed, computed once at class load
	 * from the value set. getOrdersForCases uses it to hide finished orders unless all orders are
	 * asked for.
	 */
	public static List<String> ACTIVE_ORDERS = EnumSet.complementOf(EnumSet.of(RequestOrderStatusValueSet.CANCELLED, RequestOrderStatusValueSet.CLOSED)).stream()
			.map(requestOrderStatus -> requestOrderStatus.getCode()).collect(Collectors.toList());

	/**
	 * Codes of every status except cancelled. getRequestEditOrders uses it so that cancelled
	 * orders never reach the edit list.
	 */
	public static List<String> NON_CANCELLED_ORDERS = EnumSet.complementOf(EnumSet.of(RequestOrderStatusValueSet.CANCELLED)).stream()
			.map(requestOrderStatus -> requestOrderStatus.getCode()).collect(Collectors.toList());

	/**
	 * Include set for batch reads of orders across cases. It adds the case and the granted
	 * activities to the supplier, organisation and practitioner references, so the mappers find
	 * those resources on the order without further reads. getOrdersForCases copies and extends it.
	 */
	public static final List<Include> INCLUDE_SUPPLIER_CASE_ACTIVITIES_ORGS_PRACTITIONERS = Arrays.asList(CuraRequestOrder.INCLUDE_SUPPLIER, CuraRequestOrder.INCLUDE_CASE,
			CuraRequestOrder.INCLUDE_ACTIVITIES, CuraRequestOrder.INCLUDE_RESPONSIBLEORGANIZATION, CuraRequestOrder.INCLUDE_RESPONSIBLECASEWORKER,
			CuraRequestOrder.INCLUDE_MUNICIPALRESPONSIBLEFORCOORDINATION, CuraRequestOrder.INCLUDE_RESPONSIBLEFORCOORDINATION, CuraRequestOrder.INCLUDE_RESPONSIBLEFORFOLLOWUP);

	/**
	 * Same as the case variant but without the case include. It is used when a single order is
	 * read by id; the case is then read separately where it is needed.
	 */
	public static final List<Include> INCLUDE_SUPPLIER_ACTIVITIES_ORGS_PRACTITIONERS = Arrays.asList(CuraRequestOrder.INCLUDE_SUPPLIER, CuraRequestOrder.INCLUDE_ACTIVITIES,
			CuraRequestOrder.INCLUDE_RESPONSIBLEORGANIZATION, CuraRequestOrder.INCLUDE_RESPONSIBLECASEWORKER, CuraRequestOrder.INCLUDE_MUNICIPALRESPONSIBLEFORCOORDINATION,
			CuraRequestOrder.INCLUDE_RESPONSIBLEFORCOORDINATION, CuraRequestOrder.INCLUDE_RESPONSIBLEFORFOLLOWUP);

	/**
	 * Supplier, organisation and practitioner includes only, without case or activities.
	 */
	public static final List<Include> INCLUDE_SUPPLIER_ORGS_PRACTITIONERS = Arrays.asList(CuraRequestOrder.INCLUDE_SUPPLIER, CuraRequestOrder.INCLUDE_RESPONSIBLEORGANIZATION,
			CuraRequestOrder.INCLUDE_RESPONSIBLECASEWORKER, CuraRequestOrder.INCLUDE_MUNICIPALRESPONSIBLEFORCOORDINATION, CuraRequestOrder.INCLUDE_RESPONSIBLEFORCOORDINATION,
			CuraRequestOrder.INCLUDE_RESPONSIBLEFORFOLLOWUP);

	private final DTOService dtoService;
	private final InitiativePurposeService initiativePurposeService;
	private final CommentService commentService;
	private final RequestDecisionService requestDecisionService;
	private final StatusNoteService statusNoteService;
	private final ActivityService activityService;
	private final ActivityPaymentService activityPaymentService;
	private final ProfessionalAssessmentService professionalAssessmentService;
	private final LoginHierarchyService loginHierarchyService;
	private final TimestampService timestampService;
	private final DigitalPostService digitalPostService;
	private final RequestDecisionRecommendationService requestDecisionRecommendationService;
	private final InitiativeGoalService initiativeGoalService;
	private final ChildAssessmentService childAssessmentService;
	private final PractitionerService practitionerService;

	/**
	 * These mappers are created in the constructor rather than injected, so each service instance
	 * holds its own. The edit mapper is used both to read orders into DTOs and to turn a DTO back
	 * into a resource when saving.
	 */
	private final BaselineMapper baselineMapper;
	private final RequestOrderBaselineMapper requestOrderBaselineMapper;
	private final RequestOrderEditMapper requestOrderEditMapper;
	private final RequestOrderListItemMapper requestOrderListItemMapper;
	private final CommentEditMapper commentEditMapper;
	private final FhirServiceWrapper fhirServiceWrapper;
	private final BaselineService baselineService;
	private final FeatureConfigurationService featureConfigurationService;
	private final UserContext userContext;

	@Inject
	public RequestOrderService(DTOService dtoService, InitiativePurposeService initiativePurposeService, CommentService commentService, RequestDecisionService requestDecisionService,
			StatusNoteService statusNoteService, ActivityService activityService, ActivityPaymentService activityPaymentService,
			ProfessionalAssessmentService professionalAssessmentService, FhirServiceWrapper fhirServiceWrapper, BaselineService baselineService,
			LoginHierarchyService loginHierarchyService, TimestampService timestampService, DigitalPostService digitalPostService,
			RequestDecisionRecommendationService requestDecisionRecommendationService, InitiativeGoalService initiativeGoalService,
			FeatureConfigurationService featureConfigurationService, ChildAssessmentService childAssessmentService, UserContext userContext,
			PractitionerService practitionerService) {
		this.dtoService = dtoService;
		this.initiativePurposeService = initiativePurposeService;
		this.commentService = commentService;
		this.requestDecisionService = requestDecisionService;
		this.statusNoteService = statusNoteService;
		this.activityService = activityService;
		this.activityPaymentService = activityPaymentService;
		this.professionalAssessmentService = professionalAssessmentService;
		this.loginHierarchyService = loginHierarchyService;
		this.timestampService = timestampService;
		this.digitalPostService = digitalPostService;
		this.requestDecisionRecommendationService = requestDecisionRecommendationService;
		this.initiativeGoalService = initiativeGoalService;
		this.childAssessmentService = childAssessmentService;
		this.practitionerService = practitionerService;
		baselineMapper = new BaselineMapper();
		requestOrderBaselineMapper = new RequestOrderBaselineMapper();
		requestOrderEditMapper = new RequestOrderEditMapper();
		requestOrderListItemMapper = new RequestOrderListItemMapper();
		commentEditMapper = new CommentEditMapper();
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.baselineService = baselineService;
		this.featureConfigurationService = featureConfigurationService;
		this.userContext = userContext;
	}

	/**
	 * Builds an unsaved order DTO for a case. Activities are the citizen's not-finished granted
	 * activities that have a supplier, with the VUM2 filter applied as of now. Ended activities
	 * are dropped unless already marked selected. Activities that also appear in the case's
	 * request decision are then preselected. Providers are the suppliers of the remaining
	 * activities. The case is read with its request included, to fill the case-opening data and
	 * the request id.
	 */
	public RequestOrderEditDTO createNewRequestOrderDTO(final FHIRId citizenId, final FHIRId caseId) throws ServiceException {

		final RequestDecisionDTO requestDecisionDTO = requestDecisionService.getRequestDecisionForCase(caseId.getIdDt());
		// Activities with a supplier, without the closed ones
		final List<GrantedActivityDTO> activitiesWithSupplier = filterClosedActivities(findAllActivitiesWithSupplier(activityService.getAllNotFinishedActivities(citizenId.getIdDt()),
				new Date()));

		selectActivitiesIfTheyMatchWithDecisionGrantedActivities(requestDecisionDTO, activitiesWithSupplier);

		// Collected into a set, so providers hold one entry per distinct supplier reference as
		// judged by ReferenceDTO equality.
		final HashSet<ReferenceDTO> providers = new HashSet<>(Iterables.map(activitiesWithSupplier, activity -> new ReferenceDTO(activity.supplierId, activity.supplierName)));
		final ProfessionalAssessmentDTO professionalAssessmentDTO = professionalAssessmentService.getProfessionalAssessmentDTOForCase(caseId.getIdPart());
		final ChildAssessmentDTO childAssessmentDTO = childAssessmentService.getChildAssessmentDTOByCaseId(caseId.getIdPart());
		boolean goalFetchedFromRecommendation = false;
		List<InitiativePurposeDTO> initiativePurposeDTOs;
		// The switch is checked against the current minute-aligned time, because the order does
		// not exist yet. getRequestOrderEdit instead checks against the order's creation time.
		if (wasVum2LiveAtDate(DateUtil.createMinuteAlignedDate(new Date()))) {
			final RequestDecisionRecommendationDTO requestDecisionRecommendationDTO = requestDecisionRecommendationService.getRequestDecisionRecommendationAndGoalsForCase(caseId.getIdPart());
			// Recommendation goals are used only when there is at least one. A null
			// recommendation, or a null or empty goal list, falls back to purposes derived from
			// all remaining activities, and goalFetchedFromRecommendation stays false.
			if (requestDecisionRecommendationDTO != null && requestDecisionRecommendationDTO.initiativeGoals != null && !requestDecisionRecommendationDTO.initiativeGoals.isEmpty()) {
				requestDecisionRecommendationDTO.initiativeGoals = initiativeGoalService.setOptionsAndFunctioningLevelsOnGoals(requestDecisionRecommendationDTO.initiativeGoals);
				initiativePurposeDTOs = Collections.singletonList(requestDecisionRecommendationDTO.initiativePurpose);
				goalFetchedFromRecommendation = true;
			} else {
				initiativePurposeDTOs = initiativePurposeService.getPurposesByGoalActivitiesIncludeGoal(activitiesWithSupplier, citizenId.getIdDt());
			}
		} else {
			initiativePurposeDTOs = initiativePurposeService.getPurposesByGoalActivitiesIncludeGoal(activitiesWithSupplier, citizenId.getIdDt());
		}


		// The case must reference a request. INCLUDE_REQUEST makes the request resource available
		// on that reference for VUMCaseOpeningDTOMapper.
		CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, caseId.getIdDt(), CuraCase.INCLUDE_REQUEST);
		CuraRequest request = curaCase.getRequest().getResource(CuraRequest.class);
		VUMCaseOpeningDTO vumCaseOpeningDTO = VUMCaseOpeningDTOMapper.mapToDTO(request);
		return new RequestOrderEditDTO(citizenId, caseId, activitiesWithSupplier, providers, professionalAssessmentDTO, childAssessmentDTO, initiativePurposeDTOs, vumCaseOpeningDTO,
				goalFetchedFromRecommendation, new FHIRId(curaCase.getRequest().getId()));
	}

	/**
	 * Saves as a draft. The status is whatever the DTO carries, and no activities are ordered.
	 * Returns the id read back after the transaction.
	 */
	public FHIRId saveRequestOrderAndComment(RequestOrderEditDTO requestOrderDTO) throws ServiceException {
		return saveOrderAndRelatedResources(requestOrderDTO, false);
	}

	/**
	 * Marks the DTO as ordered, with the current time as ordering date, before saving. The save
	 * step then also orders the ready activities in a separate transaction.
	 */
	public FHIRId order(RequestOrderEditDTO requestOrderDTO) throws ServiceException {
		requestOrderDTO.status = RequestOrderStatusValueSet.ORDERED;
		requestOrderDTO.orderingDate = new Date();
		return saveOrderAndRelatedResources(requestOrderDTO, true);
	}

	public RequestOrderEditDTO getRequestOrderEdit(FHIRId requestOrderId) throws ServiceException {
		return getRequestOrderEdit(fhirServiceWrapper.readWithId(CuraRequestOrder.class, requestOrderId.getIdDt(), INCLUDE_SUPPLIER_ACTIVITIES_ORGS_PRACTITIONERS));
	}

	/**
	 * Single-order variant. It runs each per-order lookup with a one-element id list so that the
	 * batched overload can be reused unchanged. For many orders, getRequestEditOrders does these
	 * lookups once for the whole list.
	 */
	public RequestOrderEditDTO getRequestOrderEdit(CuraRequestOrder curaRequestOrder) throws ServiceException {

		MultiMap<String, GenericCommunicationRequest> requestOrderIdToDigitalPosts = digitalPostService.getDigitalPostsForReasons(List.of(curaRequestOrder.getId().getIdPart()));

		Map<String, StatusNotePreviewDTO> requestOrderIdToStatusNotePreview = statusNoteService.getStatusNotePreviewsForOrders(List.of(curaRequestOrder.getId().getIdPart()));

		Map<String, List<CommentDTO>> requestOrderIdToComments = commentService.getCommentsByContextIds(List.of(curaRequestOrder.getId().getIdPart()));

		Map<String, FollowUpNote> requestOrderIdToFollowUpNote = getFollowUpNotes(List.of(curaRequestOrder.getId().getIdPart()));

		Map<CuraRequestOrder, ClientTimestampsDTO> clientTimestampsDTOMap = timestampService.getClientTimestamps(List.of(curaRequestOrder));

		return getRequestOrderEdit(curaRequestOrder, requestOrderIdToDigitalPosts, requestOrderIdToStatusNotePreview, requestOrderIdToComments, requestOrderIdToFollowUpNote, clientTimestampsDTOMap);
	}

	/**
	 * Maps one order to its edit DTO. The lookups are prepared for a batch and keyed by order id
	 * part; the timestamp map is keyed by the order resource. The client timestamp must be set
	 * first, because the non-baseline path filters activities by its creation time. Baseline
	 * orders read goals, themes and conditions from the stored snapshot. Other orders rebuild
	 * activities, assessments, case-opening data and goals from current data.
	 */
	public RequestOrderEditDTO getRequestOrderEdit(CuraRequestOrder curaRequestOrder, MultiMap<String, GenericCommunicationRequest> requestOrderIdToDigitalPosts,
			Map<String, StatusNotePreviewDTO> requestOrderIdToStatusNotePreview, Map<String, List<CommentDTO>> requestOrderIdToComments,
			Map<String, FollowUpNote> requestOrderIdToFollowUpNote, final Map<CuraRequestOrder, ClientTimestampsDTO> clientTimestampsDTOMap) throws ServiceException {
		RequestOrderEditDTO dto = requestOrderEditMapper.map(curaRequestOrder);
		dto.clientTimestamp = clientTimestampsDTOMap.get(curaRequestOrder);

		FHIRId requestOrderId = dto.id;

		// Fetch suitable initiative purpose for baseline or edit
		if (isBaseline(dto)) {

			baselineService.readBaselineDataToDto(dto, requestOrderBaselineMapper, CuraInitiativeGoal.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION,
					CuraProfessionalAssessment.INCLUDE_UNFINISHED_PRACTITIONER, ChildAssessment.INCLUDE_UNFINISHED_PRACTITIONER, CuraGrantedProcedureRequest.INCLUDE_PERFORMER);

			// True when at least one digital post names this order as its reason.
			dto.hasLetter = !requestOrderIdToDigitalPosts.get(requestOrderId.getIdPart()).isEmpty();
			// Set to true for every baseline order, without checking the snapshot.
			dto.goalFetchedFromRecommendation = true;

			final List goalDTOList = dto.purposes.stream().map(initiativePurposeDTO -> initiativePurposeDTO.initiativeGoals).flatMap(List::stream)
					.collect(Collectors.toList());
			// Baseline goals get options and functioning levels using the themes and ICS
			// conditions read from the baseline into the DTO.
			initiativeGoalService.setOptionsAndFunctioningLevelsOnGoals(goalDTOList, dto.themes, dto.icsConditions);

		} else {
			// Activities must be set before setPurposeAndGoals, which derives purposes from the
			// selected activities when no recommendation goals apply.
			setActivitiesAndProviders(curaRequestOrder, dto);
			dto.professionalAssessment = professionalAssessmentService.getProfessionalAssessmentDTOForCase(dto.caseId.getIdPart());
			dto.childAssessment = childAssessmentService.getChildAssessmentDTOByCaseId(dto.caseId.getIdPart());
			CuraCase curaCase = fhirServiceWrapper.readWithId(CuraCase.class, dto.caseId.getIdDt(), CuraCase.INCLUDE_REQUEST);
			CuraRequest caseRequest = curaCase.getRequest().getResource(CuraRequest.class);
			dto.vumCaseOpeningDTO = VUMCaseOpeningDTOMapper.mapToDTO(caseRequest);
			dto.requestId = new FHIRId(curaCase.getRequest().getId());
			setPurposeAndGoals(curaRequestOrder, dto);
			final List goalDTOList = dto.purposes.stream().map(initiativePurposeDTO -> initiativePurposeDTO.initiativeGoals).flatMap(List::stream)
					.collect(Collectors.toList());
			initiativeGoalService.setOptionsAndFunctioningLevelsOnGoals(goalDTOList);
		}

		// Status note preview and comments
		dto.statusNotePreview = requestOrderIdToStatusNotePreview.get(requestOrderId.getIdPart());
		// Lookups use the id part. An order with no entry gets whatever the maps return for a
		// missing key, which is null for an ordinary Map.
		dto.comments = requestOrderIdToComments.get(requestOrderId.getIdPart());

		// True when any follow-up note names this order as its trigger.
		dto.hasFollowUp = requestOrderIdToFollowUpNote.get(requestOrderId.getIdPart()) != null;
		dto.withLetter = curaRequestOrder.getWithLetter();

		return dto;
	}

	/**
	 * Rebuilds the activity list for an existing order. It takes the citizen's current
	 * not-finished activities with a supplier, filtered by the VUM2 switch at the order's client
	 * creation time. Each is marked selected exactly when the order references it, then ended
	 * unselected ones are removed. Example: A is saved on the order and already ended, B is not
	 * saved and ended yesterday, C is not saved and has no end date. Result: A selected, C
	 * unselected, B dropped. Providers are rebuilt from what remains.
	 */
	private void setActivitiesAndProviders(CuraRequestOrder curaRequestOrder, RequestOrderEditDTO dto) throws ServiceException {

		// Fetch all not finished activities
		final List<GrantedActivityDTO> activitiesWithSupplier = findAllActivitiesWithSupplier(activityService.getAllNotFinishedActivities(dto.citizenId.getIdDt()),
				dto.clientTimestamp.clientCreatedTimestamp.time);

		// Preselect activities that are already in request order
		preselectSavedActivities(curaRequestOrder.getActivities(), activitiesWithSupplier);

		// Filter out closed activities that are not selected
		final List<GrantedActivityDTO> grantedActivitiesForUser = filterClosedActivities(activitiesWithSupplier);
		dto.activities = grantedActivitiesForUser;
		dto.providers = new HashSet<>(Iterables.map(grantedActivitiesForUser, activity -> new ReferenceDTO(activity.supplierId, activity.supplierName)));
	}

	/**
	 * Loads edit DTOs for every non-cancelled order on the given cases. Digital posts, status note
	 * previews, comments, follow-up notes and client timestamps are each fetched once for all
	 * orders and passed to the per-order mapping, rather than looked up order by order.
	 */
	public List<RequestOrderEditDTO> getRequestEditOrders(List<String> caseIds) throws ServiceException {
		List<CuraRequestOrder> requestOrders = fhirServiceWrapper.searchForType(CuraRequestOrder.class, INCLUDE_SUPPLIER_CASE_ACTIVITIES_ORGS_PRACTITIONERS,
				CuraRequestOrder.CASE.hasAnyOfIds(caseIds), CuraRequestOrder.STATUS.matches().values(NON_CANCELLED_ORDERS));

		List<RequestOrderEditDTO> requestOrderEditDTOS = new ArrayList<>();
		MultiMap<String, GenericCommunicationRequest> requestOrderIdToDigitalPosts = digitalPostService.getDigitalPostsForReasons(FhirReferenceUtil.getIdParts(requestOrders));
		Map<String, StatusNotePreviewDTO> requestOrderIdToStatusNotePreview = statusNoteService.getStatusNotePreviewsForOrders(FhirReferenceUtil.getIdParts(requestOrders));
		Map<String, List<CommentDTO>> requestOrderIdToComments = commentService.getCommentsByContextIds(FhirReferenceUtil.getIdParts(requestOrders));
		Map<String, FollowUpNote> requestOrderIdToFollowUpNote = getFollowUpNotes(FhirReferenceUtil.getIdParts(requestOrders));

		Map<CuraRequestOrder, ClientTimestampsDTO> clientTimestampsDTOMap = timestampService.getClientTimestamps(requestOrders);

		for (CuraRequestOrder curaRequestOrder : requestOrders) {
			requestOrderEditDTOS.add(getRequestOrderEdit(curaRequestOrder, requestOrderIdToDigitalPosts, requestOrderIdToStatusNotePreview, requestOrderIdToComments,
					requestOrderIdToFollowUpNote, clientTimestampsDTOMap));
		}
		return requestOrderEditDTOS;
	}

	/**
	 * Reads the switch from the social assessment configuration. The answer depends on the date
	 * passed, so callers choose between now and an order's creation time.
	 */
	private boolean wasVum2LiveAtDate(Date createdDate) throws ServiceException {
		return featureConfigurationService.getFeatureConfiguration().getCuraSocialAssessmentConfiguration().wasVum2LiveAtDate(createdDate);
	}

	/**
	 * Maps each order id part to its follow-up note. When several notes share a trigger, the merge
	 * function keeps the one met later in the search result, so duplicates do not make toMap throw
	 * IllegalStateException.
	 */
	private Map<String, FollowUpNote> getFollowUpNotes(List<String> requestOrderIds) throws ServiceException {
		return fhirServiceWrapper.searchForType(FollowUpNote.class, FollowUpNote.TRIGGER.hasAnyOfIds(requestOrderIds)).stream()
				.collect(Collectors.toMap(followUpNote -> followUpNote.getTrigger().getId().getIdPart(), Function.identity(), (existingNote, otherNote) -> otherNote));
	}

	/**
	 * An order is baseline when it is approved, declined or closed, or when withLetter is set,
	 * whatever its status. Example: an ORDERED order with withLetter true is baseline; a
	 * NEEDS_REWORK order without a letter is not.
	 */
	private boolean isBaseline(final RequestOrderEditDTO requestOrderEditDTO) {
		return requestOrderEditDTO.status == RequestOrderStatusValueSet.APPROVED || requestOrderEditDTO.status == RequestOrderStatusValueSet.DECLINED
				|| requestOrderEditDTO.status == RequestOrderStatusValueSet.CLOSED || requestOrderEditDTO.withLetter;
	}

	/**
	 * Same rule applied to the resource, for callers that have no DTO.
	 */
	public static boolean isBaseline(final CuraRequestOrder curaRequestOrder) {
		return curaRequestOrder.getStatus() == RequestOrderStatusValueSet.APPROVED || curaRequestOrder.getStatus() == RequestOrderStatusValueSet.DECLINED
				|| curaRequestOrder.getStatus() == RequestOrderStatusValueSet.CLOSED || curaRequestOrder.getWithLetter();
	}

	/**
	 * Lists a citizen's orders for the card, limited to REQUEST_ORDERS_FOR_CARD_STATUSES. If the
	 * login organisation has the AUTHORITY property, the user sees all of them. Other users see
	 * only orders whose supplier or responsible organisation is one of their practitioner
	 * organisations; two searches find these and are merged into a set. Results get client
	 * timestamps and are sorted with the newest evaluation date first.
	 */
	public List<RequestOrderListItemDTO> getRequestOrdersForCard(FHIRId citizenId) throws ServiceException {
		// Only the authority search uses this list; the other two searches build their own
		// criteria with the extra organisation filter.
		List<ICriterion<?>> searchCriteria = new ArrayList<>();

		searchCriteria.add(CuraRequestOrder.SUBJECT.hasId(citizenId.typeAndId()));
		searchCriteria.add(CuraRequestOrder.STATUS.matches().values(REQUEST_ORDERS_FOR_CARD_STATUSES));

		Set<CuraRequestOrder> curaRequestOrders;

		CuraOrganization curaOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, userContext.getLoginOrganization().getId());

		if (curaOrganization.getProperties().contains(OrganizationPropertyValueSet.AUTHORITY)) {
			curaRequestOrders = new HashSet<>(fhirServiceWrapper.searchForType(CuraRequestOrder.class, Arrays.asList(CuraRequestOrder.INCLUDE_CASE, CuraRequestOrder.INCLUDE_SUPPLIER),
					new ArrayList<>(searchCriteria)));
		} else {
			curaRequestOrders = new HashSet<>(fhirServiceWrapper.searchForType(CuraRequestOrder.class, Arrays.asList(CuraRequestOrder.INCLUDE_CASE, CuraRequestOrder.INCLUDE_SUPPLIER),
					Arrays.asList(CuraRequestOrder.SUBJECT.hasId(citizenId.typeAndId()), (CuraRequestOrder.STATUS.matches().values(REQUEST_ORDERS_FOR_CARD_STATUSES)),
							(CuraRequestOrder.SUPPLIER.hasAnyOfIds(userContext.getPractitionerOrganizations().stream().
									map(curaPractitionerDTO -> curaPractitionerDTO.getId().getIdPart()).collect(Collectors.toList()))))));

			// This second search finds orders where the user's organisation is responsible rather
			// than supplier. An order found by both searches is kept once only if the two
			// instances compare equal.
			curaRequestOrders.addAll(new ArrayList<>(fhirServiceWrapper.searchForType(CuraRequestOrder.class, Arrays.asList(CuraRequestOrder.INCLUDE_CASE, CuraRequestOrder.INCLUDE_SUPPLIER),
					Arrays.asList(CuraRequestOrder.SUBJECT.hasId(citizenId.typeAndId()), (CuraRequestOrder.STATUS.matches().values(REQUEST_ORDERS_FOR_CARD_STATUSES)),
							(CuraRequestOrder.RESPONSIBLEORGANIZATION.hasAnyOfIds(userContext.getPractitionerOrganizations().stream().
									map(curaPractitionerDTO -> curaPractitionerDTO.getId().getIdPart()).collect(Collectors.toList())))))));
		}

		Map<IdDt, ClientTimestampsDTO> clientTimestampsDTOMap = timestampService.getClientTimestampMap(curaRequestOrders);

		List<RequestOrderListItemDTO> requestOrderOverviewDTOs = requestOrderListItemMapper.map(new ArrayList<>(curaRequestOrders));
		requestOrderOverviewDTOs.forEach(requestOrderOverviewDTO -> requestOrderOverviewDTO.clientTimestamp = clientTimestampsDTOMap.get(requestOrderOverviewDTO.id.getIdDt()));
		// The comparator passes second before first, which gives descending evaluation dates.
		return requestOrderOverviewDTOs.stream().sorted((first, second) -> second.evaluationDate.compareTo(first.evaluationDate)).collect(Collectors.toList());
	}

	/**
	 * Builds overview rows for the given cases. Orders are read with supplier, case, activity,
	 * organisation, practitioner and subject includes, plus the case's managing organisation
	 * through a recursive include. Unless showAllOrders is true, only active statuses are kept.
	 * Status notes and follow-up notes triggered by these orders are fetched in bulk. Missing care
	 * manager practitioners are then filled in on each case, and the mapper joins everything.
	 */
	public List<OrderOverviewRowDTO> getOrdersForCases(final List<FHIRId> caseIds, final boolean showAllOrders) throws ServiceException {
		// Get orders
		List<Include> includes = new ArrayList<>(RequestOrderService.INCLUDE_SUPPLIER_CASE_ACTIVITIES_ORGS_PRACTITIONERS);
		includes.add(CuraRequestOrder.INCLUDE_SUBJECT);
		includes.add(CuraCase.INCLUDE_MANAGINGORGANIZATION.asRecursive());

		List<ICriterion<?>> criteria = new ArrayList<>();
		criteria.add(CuraRequestOrder.CASE.hasAnyOfIds(caseIds.stream().map(FHIRId::getIdPart).collect(Collectors.toList())));
		if (!showAllOrders) {
			criteria.add(CuraRequestOrder.STATUS.matches().values(RequestOrderService.ACTIVE_ORDERS));
		}

		List<CuraRequestOrder> requestOrders = fhirServiceWrapper.searchForType(CuraRequestOrder.class, includes, criteria);

		// Get status notes
		List<StatusNote> statusNotes = fhirServiceWrapper.searchForType(StatusNote.class,
				List.of(StatusNote.INCLUDE_INVESTIGATIONS_ITEM, StatusNote.INCLUDE_UNFINISHED_PRACTITIONER, StatusNote.INCLUDE_TRIGGER, CuraRequestOrder.INCLUDE_CASE.asRecursive()),
				StatusNote.TRIGGER.hasAnyOfIds(FhirReferenceUtil.getIdParts(requestOrders)));

		// Get follow-up notes
		List<FollowUpNote> followUpNotes = fhirServiceWrapper.searchForType(FollowUpNote.class, FollowUpNote.TRIGGER.hasAnyOfIds(FhirReferenceUtil.getIdParts(requestOrders)));

		// Must run before mapping, so that the mapper finds care manager resources on case
		// references the includes did not resolve.
		setCaseManagersResourcesForCases(requestOrders);
		return OrderOverviewDTOMapper.mapList(requestOrders, followUpNotes, statusNotes);
	}

	/**
	 * Fills in the care manager and secondary care manager practitioners on each order's case when
	 * the search did not attach them. The first pass collects the ids of unresolved references
	 * into a set, so each practitioner is requested once, in one bulk call. The second pass
	 * attaches each found practitioner's FHIR resource to its reference. A reference whose id is
	 * not returned stays unresolved.
	 */
	private void setCaseManagersResourcesForCases(final List<CuraRequestOrder> curaRequestOrders) throws ServiceException {
		final Set<IdDt> careManagerIds = curaRequestOrders
				.stream()
				.map(curaRequestOrder -> curaRequestOrder.getCase().getResource(CuraCase.class))
				.flatMap(curaCase -> {
					List<IdDt> managersRef = new ArrayList<>();
					final Reference<CuraPractitioner> careManager = curaCase.getCareManager();
					final Reference<CuraPractitioner> secondaryCareManager = curaCase.getSecondaryCareManager();
					if (careManager != null && careManager.getResource(CuraPractitioner.class) == null) {
						managersRef.add(careManager.getId());
					}
					if (secondaryCareManager != null && secondaryCareManager.getResource(CuraPractitioner.class) == null) {
						managersRef.add(secondaryCareManager.getId());
					}
					return managersRef.stream();
				})
				.collect(Collectors.toSet());

		// Skips the practitioner call when every reference is already resolved or absent.
		if (careManagerIds.isEmpty()) {
			return;
		}

		final Map<IdDt, Practitioner> practitionerById = practitionerService.getPractitionersByIds(new ArrayList<>(careManagerIds))
				.stream()
				.collect(Collectors.toMap(practitioner -> practitioner.getId().toUnqualifiedVersionless(), practitioner -> practitioner));

		curaRequestOrders.stream()
				.map(curaRequestOrder -> curaRequestOrder.getCase().getResource(CuraCase.class))
				.forEach(curaCase -> {
					final Reference<CuraPractitioner> careManager = curaCase.getCareManager();
					final Reference<CuraPractitioner> secondaryCareManager = curaCase.getSecondaryCareManager();
					if (careManager != null && careManager.getResource(CuraPractitioner.class) == null) {
						final Practitioner practitioner = practitionerById.get(careManager.getId());
						if (practitioner != null) {
							careManager.getBaseDt().setResource(practitioner.getWrapper().getFhirResource());
						}
					}
					if (secondaryCareManager != null && secondaryCareManager.getResource(CuraPractitioner.class) == null) {
						final Practitioner practitioner = practitionerById.get(secondaryCareManager.getId());
						if (practitioner != null) {
							secondaryCareManager.getBaseDt().setResource(practitioner.getWrapper().getFhirResource());
						}
					}
				});
	}

	/**
	 * Chooses goals for a non-baseline order. If VUM2 was live at the order's system creation time
	 * and the case's decision recommendation has goals, the recommendation's single purpose is
	 * used and the flag is set true. Otherwise purposes are derived from the selected activities
	 * only, and the flag is reset to false. Example: for an order created before VUM2 went live,
	 * the recommendation is never consulted.
	 */
	private void setPurposeAndGoals(CuraRequestOrder curaRequestOrder, RequestOrderEditDTO requestOrderEditDTO) throws ServiceException {
		IdDt citizenId = curaRequestOrder.getCitizen().getId();
		if (wasVum2LiveAtDate(curaRequestOrder.getSystemCreatedTime())) {
			final RequestDecisionRecommendationDTO requestDecisionRecommendationDTO = requestDecisionRecommendationService
					.getRequestDecisionRecommendationAndGoalsForCase(requestOrderEditDTO.caseId.getIdPart());
			if (requestDecisionRecommendationDTO != null && requestDecisionRecommendationDTO.initiativeGoals != null && !requestDecisionRecommendationDTO.initiativeGoals.isEmpty()) {
				// Options and functioning levels are applied to the recommendation's goals before
				// its purpose is placed on the DTO.
				requestDecisionRecommendationDTO.initiativeGoals = initiativeGoalService.setOptionsAndFunctioningLevelsOnGoals(requestDecisionRecommendationDTO.initiativeGoals);
				requestOrderEditDTO.goalFetchedFromRecommendation = true;
				requestOrderEditDTO.purposes = Collections.singletonList(requestDecisionRecommendationDTO.initiativePurpose);
				return;
			} else {
				requestOrderEditDTO.goalFetchedFromRecommendation = false;
				requestOrderEditDTO.purposes = initiativePurposeService.getPurposesByGoalActivitiesIncludeGoal(requestOrderEditDTO.activities
						.stream()
						.filter(activity -> activity.isSelected)
						.collect(Collectors.toList()), citizenId);
				return;
			}
		} else {
			requestOrderEditDTO.goalFetchedFromRecommendation = false;
			requestOrderEditDTO.purposes = initiativePurposeService.getPurposesByGoalActivitiesIncludeGoal(requestOrderEditDTO.activities
					.stream()
					.filter(activity -> activity.isSelected)
					.collect(Collectors.toList()), citizenId);
		}
	}

	/**
	 * Marks activities selected when the request decision lists them; contains relies on
	 * GrantedActivityDTO equality. It only ever sets true and never clears. The work is done by
	 * changing the elements passed in.
	 */
	private void selectActivitiesIfTheyMatchWithDecisionGrantedActivities(final RequestDecisionDTO requestDecisionDTO, final List<GrantedActivityDTO> activitiesWithSupplier) {
		// A null decision, or one without activities, leaves every activity as it was.
		boolean requestDecisionActivitiesPresent = requestDecisionDTO != null && !requestDecisionDTO.activities.isEmpty();
		Iterables.map(activitiesWithSupplier, activity -> {
			if (requestDecisionActivitiesPresent && requestDecisionDTO.activities.contains(activity)) {
				activity.isSelected = true;
			}
			return activity;
		});
	}

	/**
	 * Keeps an activity if it is selected, has no end date, or ends after the current moment.
	 * Example: an unselected activity that ended yesterday is dropped, but the same activity is
	 * kept if selected.
	 */
	private List<GrantedActivityDTO> filterClosedActivities(List<GrantedActivityDTO> grantedActivityDTOS) {
		return grantedActivityDTOS.stream().filter(activity -> activity.isSelected || activity.endDate == null || activity.endDate.after(new Date())).collect(Collectors.toList());
	}

	/**
	 * Sets isSelected on every activity: true exactly when its id part equals the id part of one
	 * of the order's activity references, so earlier selections are overwritten. Comparing id
	 * parts ignores differences in base URL and version.
	 */
	private void preselectSavedActivities(List<Reference<CuraGrantedProcedureRequest>> requestOrderActivities, List<GrantedActivityDTO> activitiesWithSupplier) {
		for (GrantedActivityDTO dto : activitiesWithSupplier) {
			final boolean selected = requestOrderActivities.stream().anyMatch(reference -> {
				return reference.getId().getIdPart().equals(dto.id.getIdPart());
			});
			dto.isSelected = selected;
		}

	}

	/**
	 * Turns activities into granted activity DTOs, keeping only those with a supplier. When a
	 * creation timestamp is given and VUM2 was live at that time, activities in the fixed old code
	 * system are removed first. A null timestamp skips that filter.
	 */
	private List<GrantedActivityDTO> findAllActivitiesWithSupplier(List<Activity> allActivities, Date clientCreatedTimestamp) throws ServiceException {
		final List<Activity> activitiesResult;
		// Filter old granted activities created before vum2 (by code system)
		if (clientCreatedTimestamp != null && wasVum2LiveAtDate(clientCreatedTimestamp)) {
			activitiesResult = allActivities.stream()
					.filter(activity -> !activity.getCodeDTO().getSystem().equals("http://fs3.nu/cs/G"))
					.collect(Collectors.toList());
		} else {
			activitiesResult = allActivities;
		}

		List<Activity> withSuppliers = Iterables.find(activitiesResult, Activity::hasSupplier);

		List<GrantedActivityDTO> result = Iterables.map(withSuppliers, activity -> {
			//assign supplier name for further mapping in GrantedActivityDTO
			activity.getSupplierReference().setDisplay(activity.getSupplier().getName());
			return GrantedActivityDTOMapper.mapActivity(activity, false);
		});
		return result;
	}

	/**
	 * Compares only id parts, so references that differ in base URL or version still count as the
	 * same supplier.
	 */
	private boolean isSuppliersAreEqual(FHIRId activityID, ReferenceDTO orderID) {
		return activityID.getIdPart().equals(orderID.id.getIdPart());
	}

	/**
	 * Narrows the DTO's activities to the selected ones whose supplier is the chosen provider;
	 * unselected activities are always removed. Example: selected activities come from suppliers A
	 * and B. With provider B, only B's activity is kept. With provider C and status DECLINED
	 * nothing matches, so both are kept. With provider C and status ORDERED, the list becomes
	 * empty.
	 */
	private void filterSelectedActivitiesBySelectedSupplier(RequestOrderEditDTO requestOrderDTO) {
		List<GrantedActivityDTO> selectedActivitiesForProvider = Iterables.find(requestOrderDTO.activities, grantedActivityDTO -> (grantedActivityDTO.isSelected
				&& isSuppliersAreEqual(grantedActivityDTO.supplierId, requestOrderDTO.provider)));
		// For these statuses keep all selected activities when none match the selected supplier
		if (selectedActivitiesForProvider.isEmpty() && Arrays.asList(RequestOrderStatusValueSet.CANCELLED, RequestOrderStatusValueSet.DECLINED, RequestOrderStatusValueSet.NEEDS_REWORK,
				RequestOrderStatusValueSet.CLOSED).contains(requestOrderDTO.status)) {
			selectedActivitiesForProvider = Iterables.find(requestOrderDTO.activities, grantedActivityDTO -> grantedActivityDTO.isSelected);
		}
		requestOrderDTO.activities = selectedActivitiesForProvider;
	}

	/**
	 * Saves the order and its dependents, and the order of steps matters. Activities are narrowed
	 * first, so the order resource and any ordering use the final list. The order's id is put on
	 * the DTO before the comment, reminder tasks and baseline use it. When orderActivities is
	 * true, ready activities are ordered in their own transaction before the main save, so they
	 * are not rolled back if the main save fails. The main bundle holds the order, an optional
	 * comment, the reminder tasks to save and, when needed, a new baseline.
	 */
	private FHIRId saveOrderAndRelatedResources(RequestOrderEditDTO requestOrderDTO, final boolean orderActivities) throws ServiceException {
		ArrayList<FhirWrapper> wrappers = new ArrayList<>();

		filterSelectedActivitiesBySelectedSupplier(requestOrderDTO);

		// The DTO service builds the order resource through the edit mapper. Its id is what the
		// comment context, reminder task search and baseline lookup rely on.
		CuraRequestOrder requestOrder = (CuraRequestOrder) dtoService.getWrapper(requestOrderDTO, CuraRequestOrder.class, requestOrderEditMapper);
		wrappers.add(requestOrder);

		// Update DTO with ID of the request order, so that related resources can refer to it
		requestOrderDTO.id = new FHIRId(requestOrder.getId());

		// Save comment
		if (requestOrderDTO.commentEdit != null) {
			// The comment is tied to this order and to the order's citizen before it is converted
			// to a resource.
			requestOrderDTO.commentEdit.contextId = requestOrderDTO.id;
			requestOrderDTO.commentEdit.citizenId = new FHIRId(requestOrder.getCitizen().getId());
			CuraComment comment = (CuraComment) dtoService.getWrapper(requestOrderDTO.commentEdit, CuraComment.class, commentEditMapper);
			wrappers.add(comment);
		}

		if (orderActivities) {
			List<IdDt> selectedActivityIds = Iterables.map(requestOrderDTO.activities, activityDTO -> activityDTO.id.getIdDt());
			List<CuraGrantedProcedureRequest> grantedProcedureRequests = fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, selectedActivityIds,
					ActivityService.GRANTED_INCLUDES);
			final List<Activity> activities = activityService.convertProcedureRequestsToActivities(grantedProcedureRequests);
			// Only activities that report ready for ordering are passed on; other selected ones
			// are left unordered without an error.
			final List<Activity> acceptedActivities = Iterables.find(activities, Activity::isReadyForOrdering);
			final List<FhirWrapper> orderWrappers = activityService.orderActivities(acceptedActivities, requestOrderDTO.citizenId.getReference());
			if (!orderWrappers.isEmpty()) {
				fhirServiceWrapper.saveResourceBundleInTransaction(orderWrappers);
			}
		}

		// Tasks follow the DTO's status and the new order's end date, and only the tasks returned
		// here are added to the bundle.
		List<CuraSimpleTask> tasksToSave = handleReminderTasks(requestOrderDTO, requestOrder);
		wrappers.addAll(tasksToSave);

		//Baseline assessment if needed:
		if (isBaseline(requestOrderDTO)) {
			// Create a baseline only if none exists yet
			if (baselineService.getBaseline(requestOrderDTO.id, requestOrderDTO.citizenId) == null) {
				// Set required baseline data from the DTO already:
				requestOrderDTO.themes = initiativeGoalService.getThemeByCitizenId(requestOrderDTO.citizenId);
				// Themes and ICS conditions come from the citizen's data at the time of this save.
				requestOrderDTO.icsConditions = initiativeGoalService.getICSConditionsByCitizenId(requestOrderDTO.citizenId);

				// Make sure to use the payments from the activities
				final List<String> activityIds = Iterables.map(requestOrderDTO.activities, activity -> activity.id.getIdDt().getIdPart());
				// Payments are looked up by activity id part. An activity without an entry gets
				// null payments instead of keeping the value it arrived with.
				final Map<String, CuraActivityPayments> activityPayments = activityPaymentService.getActivityPayments(activityIds);
				requestOrderDTO.activities.forEach(activity -> {
					final CuraActivityPayments payments = activityPayments.get(activity.id.getIdPart());
					activity.activityPayments = payments != null ? ActivityPaymentsDTOMapper.map(payments, null) : null;
				});

				wrappers.add(baselineService.getBaselineForSaving(requestOrderDTO, new CuraBaseline(), requestOrderBaselineMapper));
			}
		}

		// The order, comment, tasks and baseline are saved together in one transaction.
		fhirServiceWrapper.saveResourceBundleInTransaction(wrappers);

		// Re-read to return the id of the persisted version
		CuraRequestOrder persistedRequestOrder = fhirServiceWrapper.readWithId(CuraRequestOrder.class, requestOrder.getId());
		// The id is taken from a fresh read, so it reflects the stored resource after the
		// transaction.
		return new FHIRId(persistedRequestOrder.getId());
	}

	/**
	 * Returns the reminder tasks to save with the order. Existing status and follow-up reminders
	 * are found by the order id. If none exist and the status is APPROVED, two READY tasks are
	 * built, both due on the order's end date: a follow-up reminder managed by the case's managing
	 * organisation and a status reminder managed by the supplier. CLOSED completes every task not
	 * yet completed. Any other status moves each deadline to the end date. If the end date also
	 * moved to another day since the previous version, completed tasks are reopened with no owner.
	 */
	private List<CuraSimpleTask> handleReminderTasks(RequestOrderEditDTO orderDTO, CuraRequestOrder newOrder) throws ServiceException {
		List<CuraSimpleTask> result = new ArrayList<>();
		List<CuraSimpleTask> reminderTasks = fhirServiceWrapper.searchForType(CuraSimpleTask.class, CuraSimpleTask.SUBJECT.hasId(orderDTO.id.getIdDt()),
				CuraSimpleTask.TYPE.matches().values(TaskType.ORDER_STATUS_REMINDER.getCode(), TaskType.ORDER_FOLLOW_UP_REMINDER.getCode()));
		// The case is read for its managing organisation, which is the requester of both new
		// tasks.
		CuraCase managingCase = fhirServiceWrapper.readWithId(CuraCase.class, newOrder.getCase().getId());
		if (reminderTasks.isEmpty() && orderDTO.status == RequestOrderStatusValueSet.APPROVED) {
			// 1st status reminder task for provider and follow-up task for requester are automatically created/sent only when request order is approved.
			// But relevant tasks can be updated/closed later
			reminderTasks = Arrays.asList(
					new CuraSimpleTask().setSubject(newOrder.getReference()).setType(TaskType.ORDER_FOLLOW_UP_REMINDER).setStatus(TaskStatus.READY)
							.setCitizen(newOrder.getCitizen())
							.setRequesterAsOrganization(managingCase.getManagingOrganization())
							.setManagingOrganization(managingCase.getManagingOrganization())
							.setDeadline(newOrder.getEndDate()),
					new CuraSimpleTask().setSubject(newOrder.getReference()).setType(TaskType.ORDER_STATUS_REMINDER).setStatus(TaskStatus.READY)
							.setRequesterAsOrganization(managingCase.getManagingOrganization())
							.setCitizen(newOrder.getCitizen())
							.setManagingOrganization(newOrder.getSupplier())
							.setDeadline(newOrder.getEndDate()));
		}
		if (!reminderTasks.isEmpty()) {
			// On close, only tasks that change are returned; tasks already completed stay out of
			// the bundle.
			if (orderDTO.status == RequestOrderStatusValueSet.CLOSED) {
				// mark all tasks as complete on close request order.
				for (CuraSimpleTask reminderTask : reminderTasks) {
					if (reminderTask.getStatus() != TaskStatus.COMPLETED) {
						reminderTask.setDeadline(newOrder.getEndDate()).setStatus(TaskStatus.COMPLETED);
						result.add(reminderTask);
					}
				}
			} else {
				// on other statuses update end date and re-send completed tasks if end date of request order is changed
				boolean endDateIsChanged = false;
				// When no previous version id is found, endDateIsChanged stays false and no task
				// is reopened.
				IdDt prevOrderVersion = FHIRResourceHelper.getPreviousVersion(newOrder.getId());
				if (prevOrderVersion != null) {
					CuraRequestOrder prevOrder = fhirServiceWrapper.vReadWithId(CuraRequestOrder.class, prevOrderVersion);
					// Dates are compared by calendar day, so a change only in time of day does not
					// reopen tasks. Example: an end date moved forward one day turns a completed
					// status reminder back into a READY task without an owner, due on the new
					// date.
					endDateIsChanged = !DateUtil.isSameDay(newOrder.getEndDate(), prevOrder.getEndDate());
				}
				for (CuraSimpleTask reminderTask : reminderTasks) {
					boolean reSendTask = endDateIsChanged && reminderTask.getStatus() == TaskStatus.COMPLETED;
					reminderTask.setDeadline(newOrder.getEndDate())
							.setOwner(reSendTask ? null : reminderTask.getOwner())
							.setStatus(reSendTask ? TaskStatus.READY : reminderTask.getStatus());
				}
				// In this branch every found or newly built task is returned and saved, whether or
				// not it changed.
				result.addAll(reminderTasks);
			}
		}
		return result;
	}
}
