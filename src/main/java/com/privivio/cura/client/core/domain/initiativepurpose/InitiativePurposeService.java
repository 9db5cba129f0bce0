package com.privivio.cura.client.core.domain.initiativepurpose;

import static com.privivio.cura.client.core.dto.DTOHelper.addChildrenToParents;
import static com.privivio.cura.client.core.dto.DTOHelper.getParentsFromElements;
import static com.privivio.cura.client.core.dto.DTOHelper.removeDuplicates;
import static com.privivio.cura.client.core.util.Iterables.map;
import static com.privivio.cura.services.api.valuesets.FunctionalProfile.ICS_CASE_HANDLING;
import static com.privivio.cura.services.api.valuesets.ShieldingType.CHILDREN_AND_YOUTH;
import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.authorization.UserAuthorizer;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalDTO;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalMapper;
import com.privivio.cura.client.core.domain.initiativegoal.InitiativeGoalService;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalDTO;
import com.privivio.cura.client.core.domain.initiativesubgoal.InitiativeSubGoalService;
import com.privivio.cura.client.core.domain.requestorder.GrantedActivityDTO;
import com.privivio.cura.client.core.dto.DTOService;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.usercontext.CuraPermissions;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Service that assembles initiative purposes with their goals and subgoals for a citizen. Purposes
 * are parents of goals, and goals are parents of subgoals; each query builds the levels separately
 * and links them with addChildrenToParents.
 */
public class InitiativePurposeService {

	private final DTOService<InitiativePurposeDTO, CuraInitiativePurpose> dtoService;

	private final InitiativeGoalService initiativeGoalService;
	private final InitiativeSubGoalService initiativeSubGoalService;
	private final TimestampService timestampService;
	private final UserAuthorizer userAuthorizer;
	private final FhirServiceWrapper fhirServiceWrapper;

	private final InitiativePurposeMapper mapper;
	private final InitiativeGoalMapper goalMapper;

	@Inject
	public InitiativePurposeService(DTOService dtoService, //
			TimestampService timestampService, //
			InitiativeGoalService initiativeGoalService, //
			InitiativeSubGoalService initiativeSubGoalService, //
			UserAuthorizer userAuthorizer, //
			FhirServiceWrapper fhirServiceWrapper) {

		this.dtoService = dtoService;
		this.initiativeGoalService = initiativeGoalService;
		this.initiativeSubGoalService = initiativeSubGoalService;
		this.timestampService = timestampService;
		this.userAuthorizer = userAuthorizer;
		this.fhirServiceWrapper = fhirServiceWrapper;

		// Both mappers are created here instead of injected, so every service instance owns its
		// own pair.
		mapper = new InitiativePurposeMapper();
		goalMapper = new InitiativeGoalMapper();
	}

	/**
	 * @param citizenId
	 *            - the citizen the new purpose belongs to.
	 * @return - the new initiative purpose
	 */
	public InitiativePurposeDTO getNewPurpose(FHIRId citizenId) {
		InitiativePurposeDTO purpose = new InitiativePurposeDTO(citizenId);
		// Users with the case handling functional profile get new purposes pre-shielded as
		// children and youth; all other users get the DTO's default shielding.
		if (userAuthorizer.hasFunctionalProfile(ICS_CASE_HANDLING)) {
			purpose.shieldingType = CHILDREN_AND_YOUTH;
		}
		return purpose;
	}

	/**
	 * @param initiativePurpose
	 *            - the initiative purpose to save.
	 * @return - the saved initiative purpose.
	 */
	public InitiativePurposeDTO savePurpose(InitiativePurposeDTO initiativePurpose)
			throws ServiceException {
		// The purpose is read back after saving, so the result carries its goals and subgoals
		// rather than only the fields sent in.
		return getPurpose(dtoService.save(initiativePurpose, CuraInitiativePurpose.class, mapper));
	}

	/**
	 * @param purposeLogicalId
	 *            - the logical id of the purpose to return.
	 * @return - the requested purpose
	 */
	public InitiativePurposeDTO getPurpose(FHIRId purposeLogicalId)
			throws ServiceException {
		InitiativePurposeDTO purposeDTO = dtoService.readWithId(CuraInitiativePurpose.class,
				purposeLogicalId, mapper);
		// Goals must be attached before subgoals, because subgoals are looked up from
		// purposeDTO.initiativeGoals, which the previous call fills.
		initiativeGoalService.addGoalsToPurposes(singletonList(purposeDTO));
		initiativeSubGoalService.addSubGoalsToGoals(purposeDTO.initiativeGoals);
		return purposeDTO;
	}

	/**
	 * @param purposeLogicalId
	 *            - the logical id of the purpose to delete
	 */
	public void deletePurpose(FHIRId purposeLogicalId)
			throws ServiceException {
		// The permission check comes before any read, so a user without the permission never
		// triggers a lookup and always gets a SecurityException.
		if (userAuthorizer.hasPermission(CuraPermissions.DeletePurposesAndGoals)) {
			InitiativePurposeDTO initiativePurposeDTO = dtoService.readWithId(CuraInitiativePurpose.class,
					purposeLogicalId, mapper);
			// A purpose can be deleted only while no goals reference it; any linked goal makes the
			// call throw IllegalArgumentException instead of deleting.
			if (initiativeGoalService.getGoalsByPurpose(initiativePurposeDTO).size() == 0) {
				dtoService.delete(initiativePurposeDTO, CuraInitiativePurpose.class);
			} else {
				throw new IllegalArgumentException(
						"This goal cannot be deleted as there are subgoals or activities connected to it");
			}
		} else {
			throw new SecurityException("User does not have permission to perform this operation");
		}
	}

	/**
	 * @param citizenId
	 *            - the id of the citizen for which purposes should be returned.
	 * @return - a list of the citizen's purposes
	 */
	public List<InitiativePurposeDTO> getPurposesByCitizen(FHIRId citizenId)
			throws ServiceException {
		return dtoService.searchForType(CuraInitiativePurpose.class, mapper, asList(CuraInitiativePurpose.SUBJECT.hasId(citizenId.typeAndId())));
	}

	/**
	 * Returns the purposes of the active goals linked to the given activities, with those goals attached.
	 */
	public List<InitiativePurposeDTO> getPurposesByGoalActivitiesIncludeGoal(List<GrantedActivityDTO> activatedActivities,
			IdDt citizenId) throws ServiceException {

		// Only the id part of each activity id is used. An empty activity list gives an empty goal
		// search.
		List<String> goalActivityIds = map(activatedActivities, activity -> activity.id.getIdPart());

		List<CuraInitiativeGoal> goals = initiativeGoalService.getActiveGoalsByActivityIds(goalActivityIds);
		List<InitiativeGoalDTO> goalDTOS = goalMapper.map(goals);
		List<InitiativeGoalDTO> goalsWithOptions = initiativeGoalService.setOptionsAndFunctioningLevelsOnGoals(goalDTOS);
		// Several goals can share one purpose, so purposes are deduplicated before goals are
		// attached. With three goals on two purposes, two purpose DTOs are returned.
		List<InitiativePurposeDTO> distinctPurposeDTOs = removeDuplicates(
				mapper.map(map(goals, goal -> ((CuraInitiativePurpose) goal.getInitiativePurpose().getResource(CuraInitiativePurpose.class)))));

		// adding children to parents.
		addChildrenToParents(distinctPurposeDTOs, goalsWithOptions);
		return distinctPurposeDTOs;
	}

	public List<InitiativePurposeDTO> getPurposesByCitizenIncludeGoals(FHIRId citizenId)
			throws ServiceException {
		List<InitiativePurposeDTO> purposeDTOS = getPurposesByCitizen(citizenId);
		List<InitiativeGoalDTO> goalsByPurposeIds = initiativeGoalService.getGoalsByPurposes(purposeDTOS);
		addChildrenToParents(purposeDTOS, goalsByPurposeIds);
		return purposeDTOS;
	}

	/**
	 * Returns purposes that are still open, having no end date, plus purposes whose end date is on
	 * or after the day the interval starts.
	 */
	public List<InitiativePurposeDTO> getPurposesAndGoalsForRecordAccessInInterval(FHIRId citizenId,
			TimeInterval timeInterval) throws ServiceException {
		// get open purposes for citizen
		List<CuraInitiativePurpose> purposeList = fhirServiceWrapper
				.searchForType(CuraInitiativePurpose.class, emptyList(), CuraInitiativePurpose.SUBJECT.hasId(citizenId.typeAndId()),
						CuraInitiativePurpose.ENDDATE.isMissing(true));
		// Include purposes with an enddate after period start
		purposeList.addAll(fhirServiceWrapper.searchForType(CuraInitiativePurpose.class, emptyList(), CuraInitiativePurpose.SUBJECT.
				hasId(citizenId.typeAndId()), CuraRequestOrder.ENDDATE.afterOrEquals().day(timeInterval.getStart())));
		// Goals are fetched for every purpose found by either search.
		List<CuraInitiativeGoal> goalsByPurposeIds = initiativeGoalService.getGoalsByPurposeIds(purposeList.stream().map(e -> e.getId().getIdPart()).collect(Collectors.toList()));
		// Adding all to one list to get their client timestamps
		List resources = new ArrayList<>(purposeList);
		resources.addAll(new ArrayList<>(goalsByPurposeIds));
		Map combinedTimestampMap = timestampService.getClientTimestampMap(resources);
		List<InitiativeGoalDTO> goalDTOS = goalMapper.mapWithTimeStamps(goalsByPurposeIds, combinedTimestampMap);
		List<InitiativePurposeDTO> purposeDTOs = mapper.mapWithTimeStamps(purposeList, combinedTimestampMap);
		// add goals to purposes
		addChildrenToParents(purposeDTOs, goalDTOS);
		return purposeDTOs;
	}

	public List<InitiativePurposeDTO> getPurposesWithTimestampsByIds(List<String> initiativePurposeIds)
			throws ServiceException {
		// Purposes are searched by resource id, and their goals are then loaded with them.
		List<CuraInitiativePurpose> purposeList = fhirServiceWrapper.searchForType(CuraInitiativePurpose.class,
				CuraInitiativePurpose.RES_ID.matches().values(initiativePurposeIds));
		List<CuraInitiativeGoal> goalList = initiativeGoalService.getGoalsByPurposeIds(FHIRResourceHelper.getIdsAsStrings(purposeList));
		List resources = new ArrayList<>(purposeList);
		resources.addAll(new ArrayList<>(goalList));
		// As in the interval query, one combined timestamp map is shared by the goal and purpose
		// mappers.
		Map combinedTimestampMap = timestampService.getClientTimestampMap(resources);
		List<InitiativeGoalDTO> goalDTOS = goalMapper.mapWithTimeStamps(goalList, combinedTimestampMap);
		List<InitiativePurposeDTO> purposeDTOs = mapper.mapWithTimeStamps(purposeList, combinedTimestampMap);
		addChildrenToParents(purposeDTOs, goalDTOS);
		return purposeDTOs;
	}

	/**
	 * @param citizenId
	 *            - the citizen we want returned purposes for.
	 * @return - a list of purposes with goals and subgoals.
	 */
	public List<InitiativePurposeDTO> getPurposesByCitizenTopDown(FHIRId citizenId, FHIRId providerId, boolean onlyActive)
			throws ServiceException {
		// Builds the tree from the top: purposes of the citizen, then their goals, then subgoals
		// limited to those goals.
		List<InitiativePurposeDTO> purposeDTOS = getPurposesByCitizen(citizenId);
		List<InitiativeGoalDTO> goalsByPurposeIds = initiativeGoalService.getGoalsByPurposes(purposeDTOS);
		// A null provider passes null to getSubGoals instead of an empty list.
		List<String> providers = providerId != null ? asList(providerId.getIdPart()) : null;
		List<InitiativeSubGoalDTO> subGoalDTOS = initiativeSubGoalService.getSubGoals(citizenId, providers, onlyActive, goalsByPurposeIds);

		addChildrenToParents(purposeDTOS, goalsByPurposeIds);
		addChildrenToParents(goalsByPurposeIds, subGoalDTOS);
		return purposeDTOS;
	}

	/**
	 * @param citizenId
	 *            - the citizen we want returned purposes for.
	 * @return - a list of purposes that is found bottomUp on a list of subgoals.
	 */
	public List<InitiativePurposeDTO> getPurposesByCititzenBottomUp(FHIRId citizenId, FHIRId providerId, boolean onlyActive)
			throws ServiceException {
		List<String> providers = providerId != null ? asList(providerId.getIdPart()) : null;
		// Passing null for the goals means subgoals are not limited to particular goals.
		List<InitiativeSubGoalDTO> subGoalDTOS = initiativeSubGoalService.getSubGoals(citizenId, providers, onlyActive, null);
		return getPurposesBySubGoalsWithChildren(subGoalDTOS);
	}

	/**
	 * @param subGoalDTOS
	 *            - list of subgoals
	 * @return - the purpose connected to the subgoal.
	 */
	public List<InitiativePurposeDTO> getPurposesBySubGoalsWithChildren(List<InitiativeSubGoalDTO> subGoalDTOS)
			throws ServiceException {
		// get the goals and add to the list of subgoals
		List<InitiativeGoalDTO> goalDTOS = initiativeGoalService
				.getGoalDTOsByIds(new ArrayList<>(new HashSet<>(map(subGoalDTOS, sub -> sub.goalId.getIdDt()))));
		// Purpose ids are likewise made unique before reading.
		List<InitiativePurposeDTO> purposeDTOS = getPurposesByIds(new ArrayList<>(new HashSet<>(map(goalDTOS, goal -> goal.initiativePurposeId.getIdDt()))));
		addChildrenToParents(purposeDTOS, goalDTOS);
		addChildrenToParents(goalDTOS, subGoalDTOS);
		return purposeDTOS;
	}

	/**
	 * @param subGoalDTOS
	 *            - list of subgoals
	 * @return - the purpose connected to the subgoal.
	 */
	public List<InitiativePurposeDTO> getPurposesBySubGoals(List<InitiativeSubGoalDTO> subGoalDTOS)
			throws ServiceException {
		// Same lookup as getPurposesBySubGoalsWithChildren, but the purposes come back without
		// goals or subgoals attached.
		List<InitiativeGoalDTO> goalDTOS = initiativeGoalService.getGoalDTOsByIds(new ArrayList<>(new HashSet<>(map(subGoalDTOS, sub -> sub.goalId.getIdDt()))));
		return getPurposesByIds(new ArrayList<>(new HashSet<>(map(goalDTOS, goal -> goal.initiativePurposeId.getIdDt()))));
	}

	/**
	 * @param citizenId
	 *            - citizen id
	 * @return - a list of all active purposes including goals and subgoals, plus active subgoals on closed goals.
	 */
	public List<InitiativePurposeDTO> getFullActivePurposesByCitizen(FHIRId citizenId)
			throws ServiceException {
		return getActivePurposesByCitizen(citizenId, true);
	}

	/**
	 * @param citizenId
	 *            - the citizen for which active purposes should be returned
	 * @return a list of all purposes with a status of IN_PROGRESS or PROPOSED, including active goals and subgoals.
	 */
	public List<InitiativePurposeDTO> getActivePurposesByCitizen(FHIRId citizenId)
			throws ServiceException {
		return getActivePurposesByCitizen(citizenId, false);
	}

	/**
	 * @param purposeIds
	 *            - the ids of the summary purposes
	 * @return - the purposeDTOs for the given ids.
	 */
	public List<InitiativePurposeDTO> getPurposesByIds(Collection<IdDt> purposeIds)
			throws ServiceException {
		return dtoService.readWithIds(CuraInitiativePurpose.class, purposeIds, mapper);
	}

	public List<CuraInitiativePurpose> getCuraInitiativePurposes(List<IdDt> purposeIds)
			throws ServiceException {
		return fhirServiceWrapper.readWithIds(CuraInitiativePurpose.class, purposeIds);
	}

	/**
	 * @param citizenId
	 *            - the citizen for which active purposes should be returned
	 * 
	 * @param includeSubGoalsOnClosedGoals
	 *            - set to true if active subgoals on closed goals should be added to the purpose.
	 * 
	 * @return a list of all purposes with a status of IN_PROGRESS or PROPOSED, including active goals and subgoals.
	 */
	private List<InitiativePurposeDTO> getActivePurposesByCitizen(FHIRId citizenId, boolean includeSubGoalsOnClosedGoals)
			throws ServiceException {

		List<GoalStatusEnum> statuses = asList(GoalStatusEnum.IN_PROGRESS, GoalStatusEnum.PROPOSED);
		// Only purposes whose status code is IN_PROGRESS or PROPOSED are returned.
		List<InitiativePurposeDTO> purposeDTOs = dtoService.searchForType(CuraInitiativePurpose.class, mapper, asList(
				CuraInitiativePurpose.SUBJECT.hasId(citizenId.typeAndId()),
				CuraInitiativePurpose.STATUS.matches().values(statuses.stream().map(gse -> gse.getCode()).collect(Collectors.toList()))));

		List<InitiativeGoalDTO> goalDTOs = initiativeGoalService
				.getActiveGoalsByPurposeIds(purposeDTOs.stream().map(dto -> dto.id.getIdPart()).collect(Collectors.toList()));

		List<InitiativeSubGoalDTO> subGoals = initiativeSubGoalService.getActiveSubGoalsByCitizenAndGoals(citizenId, goalDTOs);
		if (includeSubGoalsOnClosedGoals) {
			// Closed goals can still have active subgoals. Those subgoals, their goals and their
			// purposes are added so they are not lost from the tree.
			List<InitiativeGoalDTO> closedGoals = initiativeGoalService.getClosedGoalsByCitizen(citizenId);
			List<InitiativeSubGoalDTO> activeSubGoalsOfClosedGoals = initiativeSubGoalService.getActiveSubGoalsByGoals(closedGoals);

			if (activeSubGoalsOfClosedGoals.size() > 0) {
				//Get the purpose from the subgoal
				List<InitiativePurposeDTO> purposeDTOsWithActiveSubGoals = getPurposesBySubGoals(activeSubGoalsOfClosedGoals);
				subGoals.addAll(activeSubGoalsOfClosedGoals);
				// Only the closed goals that are parents of the active subgoals are added, and
				// only the purposes that are parents of those goals.
				goalDTOs.addAll(getParentsFromElements(closedGoals, activeSubGoalsOfClosedGoals));
				purposeDTOs.addAll(getParentsFromElements(purposeDTOsWithActiveSubGoals, closedGoals));

			}
		}

		// The purpose, goal and subgoal lists can now overlap with the added entries, so
		// duplicates are removed before linking to keep children from being attached twice.
		removeDuplicates(purposeDTOs);
		removeDuplicates(goalDTOs);
		removeDuplicates(subGoals);
		addChildrenToParents(purposeDTOs, goalDTOs);
		addChildrenToParents(goalDTOs, subGoals);

		return purposeDTOs;
	}
}
