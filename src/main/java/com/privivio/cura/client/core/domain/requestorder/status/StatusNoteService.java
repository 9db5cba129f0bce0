package com.privivio.cura.client.core.domain.requestorder.status;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.casemanagement.dto.VUMCaseOpeningDTOMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.UnfinishedDocumentationDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalMapper;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalFunctioningLevelOptionDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.domain.order.status.GoalStatusDTO;
import com.privivio.cura.client.core.domain.order.status.StatusNoteDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationDTO;
import com.privivio.cura.client.core.domain.requestdecisionrecommendation.RequestDecisionRecommendationService;
import com.privivio.cura.client.core.domain.requestorder.RequestOrderBaselineMapper;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.configuration.CaseTypeConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.history.ResourceRevisionStorage;
import com.privivio.cura.client.core.service.fhir.history.RevisionBundle;
import com.privivio.cura.client.core.service.fhir.history.SharedRevisionService;
import com.privivio.cura.client.core.service.fhir.history.dto.CompositeRevisionDTO;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.FFBConditionAAPLevel3AndICSLevel2;
import com.privivio.cura.services.api.resources.CuraSearches;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.fhir.CuraInitiativePurposeFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraRequestFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.FFBTheme;
import com.privivio.cura.services.api.resources.wrapper.GoalStatus;
import com.privivio.cura.services.api.resources.wrapper.ICSCondition;
import com.privivio.cura.services.api.resources.wrapper.StatusNote;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnfinished;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class StatusNoteService {
    private final FhirServiceWrapper fhirServiceWrapper;
    private final InitiativeGoalService initiativeGoalService;
    private final TaskService taskService;

    private final ResourceManager resourceManager;
    private final SharedRevisionService sharedRevisionService;
    private final UserContext userContext;
    private final RequestDecisionRecommendationService recommendationService;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final InitiativeSubGoalService subGoalService;
	private final CaseTypeConfigurationService caseTypeConfigurationService;
	private final BaselineService baselineService;

	@Inject
    public StatusNoteService(FhirServiceWrapper fhirServiceWrapper, InitiativeGoalService initiativeGoalService,
                             ResourceManager resourceManager, SharedRevisionService sharedRevisionService, UserContext userContext,
                             RequestDecisionRecommendationService recommendationService, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TaskService taskService, InitiativeSubGoalService subGoalService, CaseTypeConfigurationService caseTypeConfigurationService, BaselineService baselineService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.initiativeGoalService = initiativeGoalService;
        this.taskService = taskService;
        this.resourceManager = resourceManager;
        this.sharedRevisionService = sharedRevisionService;
        this.userContext = userContext;
        this.recommendationService = recommendationService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.subGoalService = subGoalService;
        this.caseTypeConfigurationService = caseTypeConfigurationService;
        this.baselineService = baselineService;
    }

    /**
     * Creates the note and a goal status for each goal DTO, then saves them in one transaction
     * together with the related observation and, when not pinned, the reminder tasks. Returns the
     * note as re-read for the order.
     */
    public StatusNoteDTO createStatusNote(FHIRId citizenId, FHIRId requestOrderId, StatusNoteDTO statusNoteDto, DynamicObservationContainer relatedSchema, boolean pinned) throws ServiceException {
        List<FhirWrapper> fhirWrapperList = mapDtoToNewFhir(statusNoteDto, citizenId, requestOrderId, pinned);

        // reminder tasks are only updated when the note is not pinned
        var reminderTasksToUpdate = pinned ? Collections.<FhirWrapper>emptyList() : taskService.getReminderTasksToUpdate(requestOrderId, TaskType.ORDER_STATUS_REMINDER);
        fhirWrapperList.addAll(reminderTasksToUpdate);


	    // The note's id already exists before saving, so the observation below can reference it
	    // inside the same transaction. This lookup expects exactly one resource with the
	    // StatusNote profile among the note, its goal statuses and the reminder tasks.
	    var statusNoteIdDt = Iterables.findOne(fhirWrapperList, wrapper -> wrapper.getFhirProfile().equals("http://curafhir.dk/p/StatusNote")).getId();
	    if (relatedSchema != null) {
            relatedSchema.getObservation().setContext(new ResourceContext(new Reference(statusNoteIdDt), null));
		    // The observation is pinned or unpinned together with the note.
		    relatedSchema.getObservation().getResource().setUnfinished(pinInfo(pinned));

		    relatedSchema.getObservation().getResource().setStatus(ObservationStatusEnum.FINAL);
		    fhirWrapperList.add(relatedSchema.getObservation().getResource());
        }
        fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrapperList);

        return getStatusNoteForOrder(requestOrderId);
    }

    /**
     * Updates an existing note and the goal statuses named by the DTO ids in one transaction.
     * Returns the note re-read through the order it was triggered by.
     */
    public StatusNoteDTO updateStatusNote(StatusNoteDTO statusNoteDto, DynamicObservationContainer dynamicDataContainer,FHIRId orderId, boolean pinned) throws ServiceException {
        StatusNote statusNoteFhir = fhirServiceWrapper.vReadWithId(StatusNote.class, statusNoteDto.id.getIdDt());
        List<IdDt> goalStatusIds = statusNoteDto.goalStatuses.stream().map(goalDto -> goalDto.id.getIdDt()).collect(Collectors.toList());
        List<GoalStatus> goalStatusFhirList = fhirServiceWrapper.vReadWithIds(GoalStatus.class, goalStatusIds);
	    List<FhirWrapper> resources = mapDtoToExistingFhir(statusNoteDto, statusNoteFhir, pinned, goalStatusFhirList);

	    // reminder tasks are only updated when the note is not pinned
		var reminderTasksToUpdate = pinned ? Collections.<FhirWrapper>emptyList() : taskService.getReminderTasksToUpdate(orderId, TaskType.ORDER_STATUS_REMINDER);
		resources.addAll(reminderTasksToUpdate);


	    if (dynamicDataContainer != null) {
		    dynamicDataContainer.getObservation().getResource().setUnfinished(pinInfo(pinned));
		    resources.add(dynamicDataContainer.getObservation().getResource());
	    }
	    fhirServiceWrapper.saveResourceBundleInTransaction(resources);
        // The order id is taken from the stored note's trigger, not from the orderId argument.
        return getStatusNoteForOrder(new FHIRId(statusNoteFhir.getTrigger().getId()));
    }

    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitionerRef) throws ServiceException {
        List<StatusNote> statusNotes = fhirServiceWrapper.searchForType(StatusNote.class, Arrays.asList(StatusNote.INCLUDE_PATIENT, StatusNote.INCLUDE_TRIGGER),
                CuraActivitiesParticipationCondition.UNFINISHED_PRACTITIONER.hasId(practitionerRef.getId()));

        List<UnfinishedDocumentationItem> result = new ArrayList<>();
        for (StatusNote statusNote : statusNotes) {
            CuraCitizen patient = statusNote.getCitizen().getResource(CuraCitizen.class);
            result.add(
                    new UnfinishedDocumentationItem(
                            patient,
                            UnfinishedDocumentationType.STATUS_NOTE,
                            new FHIRId(statusNote.getTrigger().getResource(CuraRequestOrder.class).getId()),
                            statusNote.getId(),
                            statusNote.getUnfinished().getDate(),
                            resourceManager.getResource("com.privivio.cura.services.api.resources.wrapper.StatusNote")
                    )
            );
        }
        return result;
    }

    public Map<String, StatusNotePreviewDTO> getStatusNotePreviewsForOrders(List<String> requestOrderIds) throws ServiceException {
        // On duplicate order keys the later entry wins. The preview is flagged as unfinished when
        // the note carries pin info.
        return getStatusNotesForOrders(requestOrderIds).entrySet().stream()
                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        e -> new StatusNotePreviewDTO(new FHIRId(e.getValue().getId()), !e.getValue().getUnfinished().isEmpty()),
                        (a, b) -> b)
                );
    }

    /**
     * When no note exists, returns a blank DTO with baseline goals and today's creation date. It
     * has no id.
     */
    public StatusNoteDTO getStatusNoteForOrderOrReturnBlank(final FHIRId requestOrderId) throws ServiceException {
        StatusNoteDTO result = getStatusNoteForOrder(requestOrderId);

        if (result == null) {
            result = mapStatusNoteDTO(requestOrderId);
            result.creationDate = new Date();
            result = setBaselineData(result, requestOrderId);
        }
        return result;
    }

    public StatusNoteDTO getHistoricVersion(CompositeRevisionDTO revisionParent) throws ServiceException {
        // The single revision is wrapped under a fixed key so the batch method can be reused.
        // getOnlyElement requires the batch to return exactly one DTO for it.
        Map<String, List<CompositeRevisionDTO>> revisionParents = Collections.singletonMap("The only key", Collections.singletonList(revisionParent));
        return Iterables.getOnlyElement(getHistoricVersions(revisionParents, null).get("The only key"));
    }

    /**
     * Loads the given StatusNote revisions and maps them to DTOs, resolving the unfinished practitioners and
     * related goals of each revision and adding the baseline data of the related order.
     *
     * @param revisionISPsMap   revisions to load, grouped by key
     * @param revisionStorage   storage to load the revisions from, or null to use the shared revision service
     */
    public <K> LinkedHashMap<K, List<StatusNoteDTO>> getHistoricVersions(Map<K, List<CompositeRevisionDTO>> revisionISPsMap,
                                                               ResourceRevisionStorage revisionStorage) throws ServiceException {
        // Two passes are used. The first gathers every practitioner and goal id across all
        // revisions, so each type is read in one call instead of once per revision.
        Set<IdDt> allGoalsWithChanges = new HashSet<>();
        Set<IdDt> allUnfinishedPractitioners = new HashSet<>();
        Map<CompositeRevisionDTO, RevisionBundle> revisionBundles = new HashMap<>();
        // Fetch StatusNote for each revision, with links (practitioners, goals)
        for (List<CompositeRevisionDTO> statusNotesISPsForCase : revisionISPsMap.values()) {
            for (CompositeRevisionDTO statusNotesISP : statusNotesISPsForCase) {
                RevisionBundle revisionBundle = getRevisionBundle(statusNotesISP, revisionStorage);
                revisionBundles.put(statusNotesISP, revisionBundle);
                StatusNote statusNote = revisionBundle.getOnly(StatusNote.class);
                revisionBundle.get(GoalStatus.class).stream()
                        .map(status -> status.getRelatedGoal().getId())
                        .forEach(allGoalsWithChanges::add);
                if (!statusNote.getUnfinished().isEmpty()) {
                    allUnfinishedPractitioners.add(statusNote.getUnfinished().getPractitioner().getId());
                }
            }
        }

        Map<String, CuraPractitioner> practitioners = FHIRResourceHelper.mapByIdPart(fhirServiceWrapper.readWithIds(CuraPractitioner.class, allUnfinishedPractitioners));
        Map<String, CuraInitiativeGoal> revisionCuraInitiativeGoals = FHIRResourceHelper.mapByIdPart(fhirServiceWrapper.readWithIds(CuraInitiativeGoal.class, allGoalsWithChanges));

        LinkedHashMap<K, List<StatusNoteDTO>> result = new LinkedHashMap<>();

        for (Map.Entry<K, List<CompositeRevisionDTO>> entry : revisionISPsMap.entrySet()) {
            List<CompositeRevisionDTO> isps = entry.getValue();
            List<StatusNoteDTO> statusNoteDtosForPersonalBaseline = new ArrayList<>(isps.size());
            for (CompositeRevisionDTO statusNotesISP : isps) {
                RevisionBundle revisionBundle = revisionBundles.get(statusNotesISP);
                StatusNote statusNoteFhir = revisionBundle.getOnly(StatusNote.class);
                List<GoalStatus> goalStatusFhir = revisionBundle.get(GoalStatus.class);

                if (!statusNoteFhir.getUnfinished().isEmpty()) {
                    // The stored reference carries only an id. It is replaced with the resolved
                    // practitioner so the DTO mapping can read its details. An unresolved id
                    // yields a reference to null.
                    statusNoteFhir.getUnfinished().setPractitioner(new Reference<>(practitioners.get(statusNoteFhir.getUnfinished().getPractitioner().getId().getIdPart())));
                }

                for (GoalStatus goalStatus : goalStatusFhir) {
                    String idPart = goalStatus.getRelatedGoal().getId().getIdPart();
                    CuraInitiativeGoal curaInitiativeGoal = revisionCuraInitiativeGoals.get(idPart);
                    // This swaps the id-only reference for the goal read above. If the goal could
                    // not be read, the reference holds null, and the DTO mapping below then skips
                    // the goal lookup.
                    goalStatus.setRelatedGoal(new Reference<>(curaInitiativeGoal));
                }

                CuraDynamicObservation curaDynamicObservation = revisionBundle
                        .getOnlyOrDefault(CuraDynamicObservation.class, null);
                IdDt observationId = curaDynamicObservation == null? null : curaDynamicObservation.getId();

                //calculate baseline data
                var orderResource = statusNoteFhir.getTrigger()
                                .getResource(CuraRequestOrder.class);
                // The revision bundle may not contain the triggering order, so it is read by id.
                // Baseline data and the creation time need it.
                if (orderResource == null) {
                	//get order resource now
	                orderResource = fhirServiceWrapper.readWithId(CuraRequestOrder.class, statusNoteFhir.getTrigger().getId());
                }

	            Bundle baselineBundle = baselineService.getBaselineData(new FHIRId(orderResource.getId()));
                var requestOrderBaselineMapper = new RequestOrderBaselineMapper();

                var baselineRequest = requestOrderBaselineMapper.getRequestFromBundle(baselineBundle);
                // With no request in the baseline bundle, citizen wishes become an empty string
                // rather than null.
                String citizenWishes = baselineRequest != null? baselineRequest.getCitizenWishes() : "";

                List<CuraInitiativePurpose> initiativePurposes = requestOrderBaselineMapper.getInitiativePurposeFromBundle(baselineBundle);
                var allGoalIdsFromSubmittedGoalStatuses = goalStatusFhir.stream().map(status -> status.getRelatedGoal().getId()).collect(Collectors.toList());
                List<InitiativeGoalDTO> goalDTOList = initiativeGoalService.getGoalDTOsByIds(allGoalIdsFromSubmittedGoalStatuses);
                // Add goal information (to display titles, supplier receiver goal statuses, etc.)
                StatusNoteDTO statusNoteDto = mapStatusNoteForHistory(statusNoteFhir, observationId,
                        Iterables.map(goalStatusFhir, goalStatus -> mapToGoalStatusDTO(
                        	goalStatus.getRelatedGoal().getResource() != null ?
                                    goalDTOList.stream().filter(dto -> dto.id.getIdPart()
                                            .equals(goalStatus.getRelatedGoal().getId().getIdPart())).findFirst().get() :
                                    null, goalStatus)),
                        revisionBundle.getClientTimestamps(),
                        initiativePurposes.stream().map(CuraInitiativePurpose::getDescription).collect(Collectors.toList()),
                        orderResource.getSystemCreatedTime(),
                        citizenWishes
                );

				// Baseline goal data overrides the goal fields taken from the current goal DTOs
				// for each status.
				setBaselineGoalFieldsOnGoalStatuses(statusNoteDto, baselineBundle);

                statusNoteDtosForPersonalBaseline.add(statusNoteDto);
            }
            result.put(entry.getKey(), statusNoteDtosForPersonalBaseline);
        }
        return result;
    }

    private RevisionBundle getRevisionBundle(CompositeRevisionDTO statusNotesISP, ResourceRevisionStorage revisionStorage) throws ServiceException {
        if (revisionStorage == null) {
            return sharedRevisionService.loadResourcesForRevision(statusNotesISP);
        } else {
            return revisionStorage.loadResourcesForRevision(statusNotesISP);
        }
    }

    public StatusNoteDTO getStatusNoteForOrder(final FHIRId requestOrderId) throws ServiceException {
        return getStatusNoteForOrder(requestOrderId, false /*baseline*/);
    }

	public StatusNoteDTO getStatusNoteForOrder(final FHIRId requestOrderId, boolean baseline) throws ServiceException {
		StatusNote statusNote = getStatusNoteResourceForOrder(requestOrderId);
		if (statusNote == null) return null;
		// At most one inline observation per note is expected. Null means none, and more than one
		// makes getOnlyElement fail.
		CuraDynamicObservation inline = Iterables.getOnlyElement(fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
                CuraDynamicObservation.CONTEXT_REFERENCE.hasId(statusNote.getId()),
                CuraDynamicObservation.INFORMATIONTYPE.exactly().code(InformationTypeValueSet.INLINE.getCode())), null);
        StatusNoteDTO result = mapStatusNoteDTO(requestOrderId, statusNote, inline, baseline);
		result = setBaselineData(result, requestOrderId);

		// Load client timestamps of the note and its goal statuses
        List submissionResources = new ArrayList<>();
        submissionResources.add(statusNote);
        submissionResources.addAll(statusNote.getInvestigationses().stream()
                .map(goalStatus -> goalStatus.getItem().getResource()).collect(Collectors.toList()));
        result.clientTimestamps = sharedRevisionService.getSharedClientTimestamps(submissionResources);
		return result;
	}

    public String getRefreshedNotesFromSupplier(FHIRId goalId) throws ServiceException {
        List<InitiativeSubGoalDTO> subGoals = initiativeGoalService.getGoal(goalId).subGoals;

        return String.join("\n", Iterables.map(
                subGoals.stream()
                        .filter(g -> StringUtils.isNotBlank(g.supplierAssessment))
                        .collect(Collectors.toList()),
                g -> g.description + ": " + g.supplierAssessment
        ));
    }

    private StatusNoteDTO setBaselineData(StatusNoteDTO statusNoteDTO, FHIRId requestOrderId) throws ServiceException {
    	Bundle baselineBundle = fhirServiceOnlineWrapper
			    .performCuraSearchForBundle(Bundle.class, CuraSearches.SEARCH_BASELINES_BY_CONTEXT, CuraSearches.ID_LIST.matches().value(requestOrderId.getIdPart()));

    	// -- set citizen wishes and purpose descriptions, from baseline request and initiative purposes
	    List<CuraRequestFHIR> requestFHIRs = baselineBundle.getAllPopulatedChildElementsOfType(CuraRequestFHIR.class);
    	// Citizen wishes are only overwritten when the baseline has exactly one request. Otherwise
    	// the value already on the DTO is kept.
    	if (requestFHIRs.size() == 1) {
		    CuraRequest requestFhir = requestFHIRs.get(0).wrap();
		    statusNoteDTO.citizenWishes = new VUMCaseOpeningDTOMapper().map(requestFhir).citizenWishes;
	    }
		// Purpose descriptions are always replaced, and become empty when the baseline has no
		// purposes.
		statusNoteDTO.purposeDescriptions = baselineBundle.getAllPopulatedChildElementsOfType(CuraInitiativePurposeFHIR.class).stream()
                .map(cs -> cs._getDescription().getValue()).collect(Collectors.toList());

        setBaselineGoalFieldsOnGoalStatuses(statusNoteDTO, baselineBundle);
	    return statusNoteDTO;
    }

	private void setBaselineGoalFieldsOnGoalStatuses(StatusNoteDTO statusNoteDTO, Bundle baselineBundle) throws ServiceException {
		// -- set goal "baseline-level" data on goal statuses
		RequestOrderBaselineMapper mapper = new RequestOrderBaselineMapper();
		List<CuraInitiativeGoal> goalsFromBundle = mapper.getInitiativeGoalsFromBundle(baselineBundle);
		Map<String, CuraInitiativeGoal> idPartToBaselineGoalMap = new HashMap<>();
		for (CuraInitiativeGoal initiativeGoal : goalsFromBundle) {
			idPartToBaselineGoalMap.put(initiativeGoal.getId().getIdPart(), initiativeGoal);
		}
		List<FFBTheme> ffbThemes = mapper.getFFBThemesFromBundle(baselineBundle);
		List<ICSCondition> icsConditions = mapper.getICSConditionsFromBundle(baselineBundle);
		Map<String, ? extends CodeDTO<?>> subThemesCodeToFunctioningLevelMap = initiativeGoalService.getSubThemeCodeToFunctioningLevelMap(ffbThemes);
		// dk: "funktions niveau"
		Map<String, ? extends CodeDTO<?>> validICSConditionCodes = initiativeGoalService.getICSConditionCodeToFunctioningLevelMap(icsConditions);
		List<InitiativeGoalFunctioningLevelOptionDTO> ffbThemeOptions = initiativeGoalService.getFFBThemeOptions();
		List<InitiativeGoalFunctioningLevelOptionDTO> icsThemeOptions = initiativeGoalService.getICSThemeOptions();

		// A goal found in the baseline takes its theme, score, objective, title and description
		// from there. The selected theme is then recomputed from that baseline value. Goals not in
		// the baseline keep their own primary theme.
		statusNoteDTO.goalStatuses = statusNoteDTO.goalStatuses.stream().map(gsDTO -> {
			String selectedEvaluationTheme = gsDTO.primaryEvaluationTheme != null ? gsDTO.primaryEvaluationTheme.code : null;

			String goalIdPart = gsDTO.goalId.getIdPart();
			if (idPartToBaselineGoalMap.containsKey(goalIdPart)) {
				CuraInitiativeGoal baselineGoal = idPartToBaselineGoalMap.get(goalIdPart);
				gsDTO.primaryEvaluationTheme = CodeDTO.mapDTO(baselineGoal.getPrimaryEvaluationTheme());
				gsDTO.expectedScore = CodeDTO.mapDTO(baselineGoal.getExpectedScore());
				gsDTO.otherEvaluationThemes = getOtherEvaluationThemes(baselineGoal);
				gsDTO.objective = CodeDTO.mapDTO(baselineGoal.getObjective());
				gsDTO.goalTitle = baselineGoal.getDescription();
				gsDTO.citizenDescriptionOfGoal = baselineGoal.getCitizenDescriptionOfGoal();

				// Set primary evaluation theme used in the code below (to avoid use of a new variable)
				selectedEvaluationTheme = gsDTO.primaryEvaluationTheme != null ? gsDTO.primaryEvaluationTheme.code : null;
			}

			// -- theme "transferred functioning levels" etc. if applicable
			if (subThemesCodeToFunctioningLevelMap.containsKey(selectedEvaluationTheme)) {
				gsDTO.transferredFunctioningLevel = CodeDTO.mapDTO(subThemesCodeToFunctioningLevelMap.get(selectedEvaluationTheme).toCodeableConceptDt());
				gsDTO.themeOptions = ffbThemeOptions;
			} else if (validICSConditionCodes.containsKey(selectedEvaluationTheme)) {
				gsDTO.transferredFunctioningLevel = CodeDTO.mapDTO(validICSConditionCodes.get(selectedEvaluationTheme).toCodeableConceptDt());
				gsDTO.themeOptions = icsThemeOptions;
			} else {
				gsDTO.transferredFunctioningLevel = new CodeDTO<>();
			}
			return gsDTO;
		}).collect(Collectors.toList());
	}

	private List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> getOtherEvaluationThemes(CuraInitiativeGoal goal) {
		List<CodeDTO<FFBConditionAAPLevel3AndICSLevel2>> result = new ArrayList<>();
		for (Coding coding : goal.getOtherEvaluationThemes()) {
			CodeDTO<FFBConditionAAPLevel3AndICSLevel2> codeDTO = CodeDTO.mapDTO(coding);
			result.add(codeDTO);
		}
		return result;
	}

    private StatusNoteDTO mapStatusNoteDTO(final FHIRId requestOrderId, final StatusNote statusNoteFhir, final CuraDynamicObservation curaDynamicObservation, final boolean includeBaseline) throws ServiceException {
        StatusNoteDTO statusNoteDTO = new StatusNoteDTO();

        // Without a note, the order is read directly with its case included, because the case is
        // needed below.
        CuraRequestOrder requestOrder = statusNoteFhir != null ?
                statusNoteFhir.getTrigger().getResource(CuraRequestOrder.class) :
                fhirServiceWrapper.readWithId(CuraRequestOrder.class, requestOrderId.getIdDt(), CuraRequestOrder.INCLUDE_CASE);


        CuraRequest requestFhirRelatedToOrder = getRequestResourceRelatedToOrder(requestOrder.getCase().getId());

		CuraCase curaCase = requestOrder.getCase().getResource(CuraCase.class);
		statusNoteDTO.isChildrenAndYouthCase = caseTypeConfigurationService.isChildrenAndYouthCasesConfiguration(curaCase);
        RequestDecisionRecommendationDTO requestRecommendationDTO = recommendationService.getRequestDecisionRecommendationAndGoalsForCase(requestOrder.getCase().getId().getIdPart());

        List<InitiativeGoalDTO> goalDTOList = getInitiativeGoalDTOS(includeBaseline, requestOrderId, requestOrder, requestRecommendationDTO, statusNoteFhir);

        statusNoteDTO.citizenWishes = requestFhirRelatedToOrder.getCitizenWishes();

	    statusNoteDTO.purposeDescriptions = recommendationService.getPurposeDescriptions(requestRecommendationDTO, goalDTOList);
	    if (statusNoteFhir != null) {
		    statusNoteDTO.additionalInfo = statusNoteFhir.getDescription() != null ? statusNoteFhir.getDescription() :  "";
		    statusNoteDTO.newCircumstancesOnCitizenSituation = statusNoteFhir.getNewCircumstancesOnCitizenSituation() != null ? statusNoteFhir.getNewCircumstancesOnCitizenSituation() : "";
		    statusNoteDTO.id = new FHIRId(statusNoteFhir.getId());
		    statusNoteDTO.inlineObservationId = curaDynamicObservation == null? null : new FHIRId(curaDynamicObservation.getId());
		    statusNoteDTO.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(statusNoteFhir);
		    statusNoteDTO.creationDate = statusNoteFhir.getCreationDate();
		    statusNoteDTO.startDateOfInitiative = statusNoteFhir.getStartDateOfInitiative();
		    statusNoteDTO.relevantSubThemes = statusNoteFhir.getSubThemes().stream().<CodeDTO<FFBConditionLevel3AndICSLevel2>>map(CodeDTO::mapDTO).collect(Collectors.toList());

		    // Statuses are keyed by their goal's id part. toMap throws if two statuses on one note
		    // point to the same goal.
		    Map<String, GoalStatus> relatedGoalToGoalStatus = statusNoteFhir.getInvestigationses().stream()
                    .map(goalStatuses ->  goalStatuses.getItem().getResource(GoalStatus.class))
                    .collect(Collectors.toMap(goalStatus -> goalStatus.getRelatedGoal().getId().getIdPart(), goalStatus -> goalStatus));

            // Only goals with a status on this note are kept, in the order of goalDTOList.
            statusNoteDTO.goalStatuses = goalDTOList.stream()
                    .filter(goal -> relatedGoalToGoalStatus.get(goal.id.getIdPart()) != null)
                    .map(goal -> mapToGoalStatusDTO(goal, relatedGoalToGoalStatus.get(goal.id.getIdPart())))
                    .collect(Collectors.toList());
	    } else {
		    // Without a note, every goal gets a blank status whose supplier notes are prefilled
		    // from its sub-goals.
		    statusNoteDTO.goalStatuses = Iterables.map(goalDTOList, g -> mapToGoalStatusDTO(g, null));
		}

        statusNoteDTO.relatedOrderCreationDate = requestOrder.getSystemCreatedTime();

        return statusNoteDTO;
    }

    private List<InitiativeGoalDTO> getInitiativeGoalDTOS(boolean includeBaseline, FHIRId requestOrderId, CuraRequestOrder requestOrder, RequestDecisionRecommendationDTO requestRecommendationDTO, StatusNote statusNoteFhir) throws ServiceException {
	    List<InitiativeGoalDTO> goalDTOList;
	    if (includeBaseline) {
            goalDTOList = initiativeGoalService.getBaselineGoalsForOrder(requestOrderId)
                    .stream()
                    .map(goal -> new InitiativeGoalMapper().mapWithoutPurposeType(goal))
                    .collect(Collectors.toList());
        } else {
	        if(statusNoteFhir == null){
	            // When the baseline is not used, goals can only come from the note's goal
	            // statuses, so a missing note cannot be mapped.
	            throw new ServiceException("Incorrect state, we should either fetch goals from base line or status note");
            }
            var allGoalIdsFromSubmittedGoalStatuses = statusNoteFhir.getInvestigationses().stream().map(goalStatuses -> goalStatuses.getItem().getResource(GoalStatus.class).getRelatedGoal().getId()).collect(Collectors.toList());
            goalDTOList = initiativeGoalService.getGoalDTOsByIds(allGoalIdsFromSubmittedGoalStatuses);
        }

	    // Sub-goals are attached here; the supplier-notes prefill in mapToGoalStatusDTO reads
	    // them.
	    subGoalService.addSubGoalsToGoals(goalDTOList, true);
	    return goalDTOList;
    }

    private StatusNoteDTO mapStatusNoteForHistory(StatusNote statusNoteFhir,
                                                  IdDt versionedObservationid,
                                                  List<GoalStatusDTO> goalStatusDTOS,
                                                  ClientTimestampsDTO clientTimestamps,
                                                  List<String> purposeDescriptions,
                                                  Date systemCreatedTime,
                                                  String citizenWishes) {
        StatusNoteDTO result = new StatusNoteDTO();
        result.id = new FHIRId(statusNoteFhir.getId());
        result.inlineObservationId = versionedObservationid == null? null : new FHIRId(versionedObservationid);
        result.additionalInfo = statusNoteFhir.getDescription();
        result.newCircumstancesOnCitizenSituation = statusNoteFhir.getNewCircumstancesOnCitizenSituation();
        result.goalStatuses = goalStatusDTOS;
        result.pinned = UnfinishedDocumentationDTO.fromUnfinishedResource(statusNoteFhir);
        result.clientTimestamps = clientTimestamps;
        result.creationDate = statusNoteFhir.getCreationDate();
        result.startDateOfInitiative = statusNoteFhir.getStartDateOfInitiative();
        result.purposeDescriptions = purposeDescriptions;
        result.relatedOrderCreationDate = systemCreatedTime;
        result.citizenWishes = citizenWishes;
		result.relevantSubThemes = statusNoteFhir.getSubThemes().stream().<CodeDTO<FFBConditionLevel3AndICSLevel2>>map(CodeDTO::mapDTO).collect(Collectors.toList());
        return result;
    }


    private StatusNoteDTO mapStatusNoteDTO(final FHIRId requestOrderId) throws ServiceException {
        return mapStatusNoteDTO(requestOrderId, null, null, true);
    }

    private StatusNote getStatusNoteResourceForOrder(final FHIRId requestOrderId) throws ServiceException {
        // Returns null when the order has no note.
        return getStatusNotesForOrders(List.of(requestOrderId.getIdPart())).get(requestOrderId.getIdPart());
    }

    private Map<String, StatusNote> getStatusNotesForOrders(List<String> requestOrderIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(
                StatusNote.class,
                List.of(
                        StatusNote.INCLUDE_INVESTIGATIONS_ITEM, StatusNote.INCLUDE_UNFINISHED_PRACTITIONER,
                        StatusNote.INCLUDE_TRIGGER, CuraRequestOrder.INCLUDE_CASE.asRecursive()
                ),
                StatusNote.TRIGGER.hasAnyOfIds(requestOrderIds)
        ).stream().collect(Collectors.toMap(o -> o.getTrigger().getId().getIdPart(), Function.identity(), (a, b) -> b));
    }

    private CuraRequest getRequestResourceRelatedToOrder(IdDt caseId) throws ServiceException {
        CuraCase caseFhir = fhirServiceWrapper.readWithId(CuraCase.class, caseId, CuraCase.INCLUDE_REQUEST);
        // The order's case must include a request; getCitizenWishes is read from it without a null
        // check.
        return caseFhir.getRequest().getResource(CuraRequest.class);
    }

    private GoalStatusDTO mapToGoalStatusDTO(InitiativeGoalDTO initiativeGoalDTO,
										     GoalStatus goalStatus) {
        GoalStatusDTO result = new GoalStatusDTO();
        if (goalStatus != null) {
            result.id = new FHIRId(goalStatus.getId());
            result.notesFromCitizen = goalStatus.getNotesFromCitizen();
            result.notesFromSupplier = goalStatus.getNotesFromSupplier();
        } else {
            // Prefills supplier notes from sub-goals that have a non-blank assessment, one per
            // line as "description: assessment". For example, sub-goals A with "ok" and B with a
            // blank assessment give "A: ok".
            result.notesFromSupplier = String.join("\n", Iterables.map(initiativeGoalDTO.subGoals.stream()
                    .filter(g -> StringUtils.isNotBlank(g.supplierAssessment))
                    .collect(Collectors.toList()),
                    g -> g.description + ": " + g.supplierAssessment
            ));
        }

        // The goal DTO can be null for history revisions whose goal could not be resolved. In that
        // case only the status fields are set.
        if (initiativeGoalDTO != null) {
		    result.goalId = initiativeGoalDTO.id;
		    result.goalTitle = initiativeGoalDTO.description;
		    result.status = initiativeGoalDTO.status;
		    result.startDate = initiativeGoalDTO.startDate;
		    result.endDate = initiativeGoalDTO.endDate;
		    result.citizenDescriptionOfGoal = initiativeGoalDTO.citizenDescriptionOfGoal;
		    result.objective = initiativeGoalDTO.objective;
		    result.expectedScore = initiativeGoalDTO.expectedScore;
		    result.primaryEvaluationTheme = initiativeGoalDTO.primaryEvaluationTheme;
		    result.otherEvaluationThemes = initiativeGoalDTO.otherEvaluationThemes;
		    result.themeOptions = initiativeGoalDTO.themeOptions;
		    result.transferredFunctioningLevel = initiativeGoalDTO.transferredFunctioningLevel;
		}

        return result;
    }

    private List<FhirWrapper> mapDtoToNewFhir(StatusNoteDTO statusNoteDto, FHIRId citizenId, FHIRId requestOrderId, boolean pinned) {
        StatusNote statusNoteFhir = new StatusNote().setCitizen(citizenId.getReference(CuraCitizen.class))
                .setTrigger(requestOrderId.getReference(CuraRequestOrder.class));

        List<GoalStatus> goalStatusList = new ArrayList<>();
        for (GoalStatusDTO goalStatusDto : statusNoteDto.goalStatuses) {
            GoalStatus goalStatusFhir = mapDtoToNewFhir(goalStatusDto, citizenId);
            // The generated goal status id is written back onto the DTO. mapDtoToExistingFhir
            // matches DTOs to resources by this id part, so this must happen before the call
            // below.
            goalStatusDto.id = new FHIRId(goalStatusFhir.getId());
            goalStatusList.add(goalStatusFhir);
            statusNoteFhir.addInvestigations(new StatusNote.Investigations().setItem(goalStatusFhir.getReference()));
        }

        // This must run after the loop. Every goal status DTO needs its id by then, or the id-part
        // match in mapDtoToExistingFhir has nothing to find.
        mapDtoToExistingFhir(statusNoteDto, statusNoteFhir, pinned, goalStatusList);

        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(statusNoteFhir);
        resources.addAll(goalStatusList);

        return resources;
    }

    private List<FhirWrapper> mapDtoToExistingFhir(StatusNoteDTO statusNoteDto, StatusNote statusNoteFhir, boolean pinned, List<GoalStatus> goalStatusFhirs) {
        CuraUnfinished unfinished = pinInfo(pinned);

        statusNoteFhir.setDescription(statusNoteDto.additionalInfo)
                .setNewCircumstancesOnCitizenSituation(statusNoteDto.newCircumstancesOnCitizenSituation)
                .setUnfinished(unfinished)
            .setCreationDate(statusNoteDto.creationDate)
			.setStartDateOfInitiative(statusNoteDto.startDateOfInitiative);

        // A null or empty list clears the sub-themes on the resource instead of leaving the
        // previous ones.
        if (statusNoteDto.relevantSubThemes != null && !statusNoteDto.relevantSubThemes.isEmpty()) {
        	statusNoteFhir.setSubThemes(Iterables.map(statusNoteDto.relevantSubThemes, CodeDTO::toCodeableConceptDt));
		} else {
			statusNoteFhir.setSubThemes(Collections.emptyList());
		}

        for (GoalStatusDTO goalStatusDto : statusNoteDto.goalStatuses) {
            String goalStatusIdPart = goalStatusDto.id.getIdPart();
            // Each DTO is paired with the resource of the same id part. On update the DTO ids come
            // from the client, and goalStatusFhirs was read with exactly those ids.
            mapDtoToExistingFhir(goalStatusDto, Iterables.findOne(goalStatusFhirs, g -> g.getId().getIdPart().equals(goalStatusIdPart)), unfinished);

        }
        List<FhirWrapper> resources = new ArrayList<>();
        resources.add(statusNoteFhir);
        resources.addAll(goalStatusFhirs);

        return resources;
    }

    private GoalStatus mapDtoToNewFhir(GoalStatusDTO goalStatusDto, FHIRId citizenId) {
        GoalStatus goalStatusFhir = new GoalStatus();
        goalStatusFhir.setCitizen(citizenId.getReference(CuraCitizen.class));
        goalStatusFhir.setRelatedGoal(goalStatusDto.goalId.getReference(CuraInitiativeGoal.class));
        return goalStatusFhir;
    }

    private void mapDtoToExistingFhir(GoalStatusDTO goalStatusDto, GoalStatus goalStatusFhir, CuraUnfinished unfinished) {
        // Every goal status must point to a goal, because the related-goal reference is rebuilt
        // from goalId.
        if (goalStatusDto.goalId == null) {
            throw new IllegalArgumentException("goalStatusDto.goalId must not be null. GoalStatus id: " + goalStatusDto.id + ")");
        }
        goalStatusFhir.setNotesFromCitizen(goalStatusDto.notesFromCitizen);
        goalStatusFhir.setNotesFromSupplier(goalStatusDto.notesFromSupplier);
        goalStatusFhir.setRelatedGoal(goalStatusDto.goalId.getReference(CuraInitiativeGoal.class));
        goalStatusFhir.setUnfinished(unfinished);
    }

    private CuraUnfinished pinInfo(boolean pinned) {
        // When not pinned, this returns null, which clears any earlier pin on the note, its goal
        // statuses and the observation.
        return pinned ? new CuraUnfinished().setDate(new Date()).setPractitioner(userContext.getPractitionerReference()) : null;
    }
}
