/*
 * Serves a citizen's dynamic observations. It searches them through a local FHIR wrapper or an
 * always-online wrapper, then pairs each raw resource with its parsed definition, its unfinished
 * practitioner and its position in a stepwise chain. It builds DynamicObservationContainer models
 * that carry the related follow-up tasks, flag, previous step and practitioner-role defaults.
 * Stepwise steps are linked by next-step references, and a step's predecessor is found by
 * searching for the one observation whose next step points at it. Saving gathers the observation
 * and all its related resources into one list written as a single transaction bundle, while
 * deleting walks a chain backwards and takes flags and tasks with each step. Drill-down reads run
 * several searches, filter the results by range and organization, and sort them newest first.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.PeriodDt;
import ca.uhn.fhir.model.dstu2.resource.BaseResource;
import ca.uhn.fhir.model.dstu2.resource.Observation;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.DateClientParam;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.server.exceptions.ResourceVersionConflictException;

import com.google.common.collect.ImmutableMap;
import com.privivio.cura.client.core.domain.baseline.BaselineService;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentation;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.client.core.dto.DTOHelper;
import com.privivio.cura.client.core.service.configuration.FeatureConfigurationService;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.observation.ObservationDeleteRequestReferenceValidationException;
import com.privivio.cura.client.core.service.fhir.AdditionalProfileList;
import com.privivio.cura.client.core.service.fhir.AuditLogService;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.ConceptMapToInlineValues;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.SingleVersionedModelService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.UserRoleService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.model.DrillDownObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservation;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationContainer;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDrillDownParameter;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationGraph;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.FollowUpTask;
import com.privivio.cura.client.core.service.fhir.observation.model.ResourceContext;
import com.privivio.cura.client.core.service.fhir.observation.model.StepwiseChainInfo;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.CodingUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.conceptmaps.PractitionerRoleToUserRoleMap;
import com.privivio.cura.services.api.configuration.UserRolesEnabledOnObservationsConfiguration;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphConfiguration;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphObject;
import com.privivio.cura.services.api.configuration.dynamicobservation.DynamicObservationGraphSeries;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.realvaluesets.FFBCondition;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel3;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.TimestampType;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraBaseline;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraObservationFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.DynamicObservationFlagTypeValueSet;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnum;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IBaseCoding;
import org.hl7.fhir.instance.model.api.IPrimitiveType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicObservationService implements SingleVersionedModelService<DynamicObservationContainer> {
	private static final Logger LOGGER = LoggerFactory.getLogger(DynamicObservationService.class);

	/**
	 * Search parameter on the observation's effective date. The point-in-time searches use it,
	 * such as "effective on or after startDate", and so does the search for preliminary steps
	 * dated before a start date.
	 */
	private static final DateClientParam EFFECTIVE_DATETIME = new DateClientParam("effective");
	/**
	 * Search parameter on the end of an effective period. Period-type searches bound the end
	 * instead of the start, so a period that began long ago can still match while it is running.
	 */
	private static final DateClientParam EFFECTIVE_END = new DateClientParam("effective-end");
	
	/**
	 * Includes requested with most observation searches. They bring the unfinished practitioner
	 * and the context resource into the same result, and they also bring that context's own
	 * request, goal, performer or supplier, recursively. The sub-goal filters cast
	 * context.getReference().getResource() to CuraInitiativeSubGoal, and they only find it
	 * populated when a search used this list.
	 */
	public static final List<Include> OBSERVATION_CONTEXT_INCLUDES = Arrays.asList(
			CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER,
			CuraDynamicObservation.INCLUDE_CONTEXT_REFERENCE,
			CuraCase.INCLUDE_REQUEST.asRecursive(),
			CuraInitiativeSubGoal.INCLUDE_GOAL.asRecursive(),
			CuraGrantedProcedureRequest.INCLUDE_PERFORMER.asRecursive(),
			CuraCarePlan.INCLUDE_SUPPLIER.asRecursive(),
			CuraCareHomeTask.INCLUDE_SUPPLIER.asRecursive()
	);

	/**
	 * Local wrapper. wrap asks it whether the call comes from the tablet, which decides whether
	 * chain info is worked out step by step locally or fetched with one server query.
	 */
	private final FhirServiceWrapper fhirServiceWrapper;
	/**
	 * Server wrapper used by every method with "Online" in its name, by the practitioner overview
	 * query and by the newest-observation lookup.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	/**
	 * Reads and parses observation definitions by profile. Its static identifier lists decide
	 * which information types each search covers.
	 */
	private final DynamicObservationProvider dynamicObservationProvider;
	private final SettingServiceWrapper settingServiceWrapper;
	private final TaskService taskService;
	private final PractitionerService practitionerService;
	private final ValueSetService valueSetService;
	private final ConceptMapService conceptMapService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final TimestampService timestampService;
	private final UserRoleService userRoleService;
	private final FeatureConfigurationService featureConfigurationService;
	private final LoginHierarchyService loginHierarchyService;
	private final AuditLogService auditLogService;
	private final BaselineService baselineService;

	/**
	 * Injection point. Each collaborator is stored as given and nothing else runs here, so
	 * construction makes no service calls.
	 */
	@Inject
	public DynamicObservationService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
			DynamicObservationProvider dynamicObservationProvider, SettingServiceWrapper settingServiceWrapper,
			TaskService taskService, PractitionerService practitionerService, ValueSetService valueSetService,
			ConceptMapService conceptMapService, CitizenCareProviderService citizenCareProviderService,
			TimestampService timestampService, UserRoleService userRoleService, FeatureConfigurationService featureConfigurationService,
			LoginHierarchyService loginHierarchyService,
			AuditLogService auditLogService, BaselineService baselineService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.dynamicObservationProvider = dynamicObservationProvider;
		this.settingServiceWrapper = settingServiceWrapper;
		this.taskService = taskService;
		this.practitionerService = practitionerService;
		this.valueSetService = valueSetService;
		this.conceptMapService = conceptMapService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.timestampService = timestampService;
		this.userRoleService = userRoleService;
		this.featureConfigurationService = featureConfigurationService;
		this.loginHierarchyService = loginHierarchyService;
		this.auditLogService = auditLogService;
		this.baselineService = baselineService;
	}

	// We use a ConceptMap to get the UserRole for a PractitionerRole
	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> getAllPractitionerRolesFromConceptMap() throws ServiceException {
		// Returns an empty map when the feature is off, so the container builders can pass the
		// result on without checking the feature themselves.
		if (!isPractitionerRolesOnTasksEnabled()) {
			// Only use practitioner roles in the relevant setup
			return new LinkedHashMultiMap<>(0);
		}

		// Each element of the concept map has a practitioner role code and a user role target. The
		// value set supplies the full coding that is stored for each code.
		CuraConceptMap conceptMap = conceptMapService.getConceptMapByDefinition(PractitionerRoleToUserRoleMap.class);
		ValueSet<PractitionerRole> practitionerRoleValuSet = valueSetService.getValueSetByDefinition(PractitionerRole.class);

		LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles = new LinkedHashMultiMap<>();
		for (CuraConceptMap.Element element : conceptMap.getElements()) {
			// Only the single target of each element is read as its user role code.
			String userRoleValue = Iterables.getOnlyElement(element.getTargets()).getCode();
			String practitionerRoleValue = element.getCode();

			// get the user role and practitioner role codings
			UserRole userRole = ValueSetEnumUtil.enumForCode(UserRole.class, userRoleValue);
			// A practitioner role code that the value set does not know yields null here, and the
			// element is then skipped. The result therefore holds only roles that are in the value
			// set.
			Coding<PractitionerRole> practitionerRole = practitionerRoleValuSet.findCodingByCode(practitionerRoleValue);

			// Create the map userRole, practitionerRoles
			if (practitionerRole != null) {
				// Several practitioner roles can collect under one user role. For example, codes a
				// and b that both target user role R give R → [a, b].
				allPractitionerRoles.put(userRole, practitionerRole);
			}
		}
		return allPractitionerRoles;
	}

	/**
	 * Searches the server for case-work observations whose context is any of the given ids, using
	 * the context includes. Passing the wrapped list through a HashSet drops entries that
	 * DynamicObservation's equals treats as the same. The returned list has no guaranteed order.
	 */
	public List<DynamicObservation> getCaseObservationsForContextIdsOnline(List<IdDt> contextIds) throws ServiceException {
		// Identifiers of every information type in the case-work category, used as the
		// information-type filter of the search.
		List<BaseIdentifierDt> caseWorkIdentifiers = new ArrayList<>(CodingUtil.getIdentifiers(ObservationCategory.CASEWORK.getObservationTypes()));

		Set<DynamicObservation> caseObservations = new HashSet<>(wrap(fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.CONTEXT_REFERENCE.hasAnyOfIds(FHIRResourceHelper.getIdDtsAsStrings(contextIds)),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(caseWorkIdentifiers))));

		return new ArrayList<>(caseObservations);
	}

	public List<DynamicObservationContainer> getDynamicObservationsForPractitioner(Date startDate) throws ServiceException {
		// Open-ended form: passing null as the end date leaves out the end bound.
		return getDynamicObservationsForPractitioner(startDate, null);
	}

	public List<DynamicObservationContainer> getDynamicObservationsForPractitioner(Date startDate, Date endDate) throws ServiceException {

		// Takes the first organization of the login hierarchy as the login organization, so the
		// hierarchy must hold at least one entry or get(0) throws IndexOutOfBoundsException.
		CuraOrganization curaOrganization = loginHierarchyService.getOrganizations().get(0);
		// Criteria for the named server query: the login organization id and a start date on or
		// after startDate, compared at second precision.
		List<ICriterion> params = new ArrayList<>(Arrays.asList(new ReferenceClientParam("loginOrg").hasId(curaOrganization.getId().getIdPart()),
				new DateClientParam("startDate").afterOrEquals().second(startDate)));

		// The end bound is added only when an end date is given. The one-argument overload passes
		// null.
		if (endDate != null) {
			params.add(new DateClientParam("endDate").beforeOrEquals().second(endDate));
		}

		// Runs the server-side query named searchObservationsForPractitioner through taldaVan,
		// with the full context includes so the containers can read context resources.
		List<CuraDynamicObservation> curaDynamicObservations = fhirServiceOnlineWrapper.taldaVan(CuraDynamicObservation.class,
				"searchObservationsForPractitioner", OBSERVATION_CONTEXT_INCLUDES,
				params.toArray(new ICriterion[params.size()]));
		// The audit entries are written before the containers are built. The read is therefore
		// logged even if building the containers fails afterwards.
		logAudit(curaDynamicObservations);
		// The observations are paired with their definitions and then turned into read-only
		// containers. Flags, tasks and timestamps are looked up once for the whole list.
		return getDynamicObservationContainersOnline(wrapCuraDynamicObservations(curaDynamicObservations));
	}

	private void logAudit(List<CuraDynamicObservation> curaDynamicObservations) throws ServiceException {
		// Grouping by citizen reference gives each citizen one audit entry however many
		// observations they have. For example, five observations spread over two citizens give two
		// entries.
		Map<Reference<CuraCitizen>, List<CuraDynamicObservation>> citizenObservationMap =
				curaDynamicObservations.stream()
						.collect(Collectors.groupingBy(CuraDynamicObservation::getCitizen));
		List<AuditLogService.CustomAuditLogModel> auditTriggerDTOList = new ArrayList<>();
		for (Map.Entry<Reference<CuraCitizen>, List<CuraDynamicObservation>> citizenObservationEntry : citizenObservationMap.entrySet()) {
			Reference citizenRef = citizenObservationEntry.getKey();
			AuditLogService.CustomAuditLogModel triggerModel = new AuditLogService.CustomAuditLogModel(citizenRef);
			// Every entry carries the same fixed "Overview" event subtype.
			triggerModel.setEventSubTypes(ImmutableMap.of("Overview", "com.privivio.cura.client.component.observations.overview.UserDynamicObservationOverviewActivity"));
			auditTriggerDTOList.add(triggerModel);
		}
		// All entries go to the audit service in one call. When no observations were found, the
		// list passed is empty.
		auditLogService.auditCustomLog(auditTriggerDTOList);
	}

	public DynamicObservation getNewestDynamicObservationForCitizen(Reference<CuraCitizen> citizen, String definitionId) throws ServiceException {
		// The window starts seven days before the aligned form of the current date, using
		// createAlignedDate(now) and then -7 days.
		Date effectiveBegin = DateUtil.addDays(DateUtil.createAlignedDate(new Date()), -7);
		// Server search without includes, limited to the citizen, to observations effective on or
		// after the window start and to the given id value. It also names the query
		// searchNewestObservationForDefinitions.
		List<CuraDynamicObservation> resultList = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, new ArrayList<>(),
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				EFFECTIVE_DATETIME.afterOrEquals().second(effectiveBegin),
				BaseResource.RES_ID.matchesExactly().values(definitionId),
				FhirServiceWrapper.QUERY_PARAM.matches().value("searchNewestObservationForDefinitions"));

		// Returns the first wrapped result in the server's order, or null when nothing matched.
		return wrap(resultList).stream().findFirst().orElse(null);
	}

	public List<DynamicObservation> getDynamicObservationsForCitizen(Reference<CuraCitizen> citizen, Date startDate, Date endDate,
			boolean getAllStepwisePreliminaryObservations) throws ServiceException {
		// Information types dated by a single effective time: the provider's
		// regularObservationsEffective, massObservations and citizenObservations identifier lists.
		List<BaseIdentifierDt> regularObservations = new ArrayList<>(DynamicObservationProvider.regularObservationsEffective);
		regularObservations.addAll(DynamicObservationProvider.massObservations);
		regularObservations.addAll(DynamicObservationProvider.citizenObservations);

		// A set merges the separate searches, so an observation found by more than one of them is
		// kept once, according to CuraDynamicObservation equality.
		Set<CuraDynamicObservation> resultSet = new HashSet<>();

		// Point-in-time types effective on or after startDate. Only the last step of each chain is
		// taken, meaning steps with no next step.
		resultSet.addAll(fhirServiceWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				EFFECTIVE_DATETIME.afterOrEquals().second(startDate),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(regularObservations)
		));

		// Period types are matched on the period end being on or after endDate, not on the start.
		// A period that began earlier but is still running at endDate is therefore included.
		resultSet.addAll(fhirServiceWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				EFFECTIVE_END.afterOrEquals().second(endDate),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.regularObservationsEffectivePeriod)
		));

		// Optional extra searches for preliminary last steps. The first takes point-in-time steps
		// dated before startDate, and the second takes periods whose end is still in the future.
		if (getAllStepwisePreliminaryObservations) {
			//add preliminary stepwise documented observations before provided start date
			resultSet.addAll(fhirServiceWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
					CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
					EFFECTIVE_DATETIME.before().second(startDate),
					CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.regularObservationsEffective),
					CuraDynamicObservation.NEXTSTEP.isMissing(true),
					CuraDynamicObservation.STATUS.matches().value(ObservationStatusEnum.PRELIMINARY.getCode())
			));
			//add preliminary stepwise documented periods in progress
			resultSet.addAll(fhirServiceWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
					CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
					EFFECTIVE_END.afterOrEquals().second(new Date()),
					CuraDynamicObservation.NEXTSTEP.isMissing(true),
					CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.regularObservationsEffectivePeriod),
					CuraDynamicObservation.STATUS.matches().value(ObservationStatusEnum.PRELIMINARY.getCode()))
			);
		}

		// wrap adds the unfinished practitioners and chain info to the merged set.
		return wrap(resultSet);
	}

	public List<DynamicObservation> getDynamicObservationsWithProfilesForCitizenInPeriod(Reference<CuraCitizen> citizen, Date start, Date end,
			List<DynamicObservationDefinition> relevantDefinitions, String practitionerId) throws ServiceException {
		// Gets the citizen's observations within the time period that match one of the profiles of the given definitions
		if (relevantDefinitions.isEmpty()) {
			// No definitions means no profile filter can be built, so the method returns an empty
			// list without searching.
			return Collections.emptyList();
		}

		// Information types from the provider's nonInlineNoUseOfForce identifier list.
		List<BaseIdentifierDt> observationTypes = new ArrayList<>(DynamicObservationProvider.nonInlineNoUseOfForce);

		List<ICriterion> searchCriteria = new ArrayList<>();

		searchCriteria.add(CuraDynamicObservation.SUBJECT.hasId(citizen.getId()));
		// Observation.DATE is bounded inclusively on both ends, to the second.
		searchCriteria.add(Observation.DATE.afterOrEquals().second(start));
		searchCriteria.add(Observation.DATE.beforeOrEquals().second(end));
		// Optional performer filter. With null, observations by any performer are searched.
		if (practitionerId != null) {
			// restrict to practitioner
			searchCriteria.add(CuraDynamicObservation.PERFORMER.hasId(practitionerId));
		}
		// Caps the search with a count criterion of 100.
		searchCriteria.add(new CountCriterion(100));
		searchCriteria.add(CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(observationTypes));

		// The profiles are passed as extra profiles, so an observation answering ONE of the given profiles is found
		AdditionalProfileList extraProfiles = new AdditionalProfileList();
		// Each definition adds its profile without the version, so observations of any version of
		// that definition match. An observation needs to match only one of the added profiles.
		for (DynamicObservationDefinition definition : relevantDefinitions) {
			// the versionless profile is added
			extraProfiles.addVersionLessProfile(new IdDt(definition.getProfile()).toVersionless().getValue());
		}

		// Only the primary context reference is included here, not the full include list, so
		// nested context resources are not attached.
		List<CuraDynamicObservation> allCuraObservations = fhirServiceWrapper.searchForTypeWithExtraProfile(CuraDynamicObservation.class,
				extraProfiles, Collections.singletonList(CuraDynamicObservation.INCLUDE_CONTEXT_REFERENCE),
				searchCriteria.toArray(new ICriterion[searchCriteria.size()]));

		return wrap(allCuraObservations);
	}

	public List<DynamicObservation> getClosedDynamicObservationsForCitizenInRange(Reference<CuraCitizen> citizen,
			Date start) throws ServiceException {
		// effective period must end some time between start and now to be closed
		List<CuraDynamicObservation> allDynamicObservations = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				CuraDynamicObservation.EFFECTIVE_END.before().second(new Date()),
				CuraDynamicObservation.EFFECTIVE_END.afterOrEquals().second(start),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.regularObservations));

		// Uses the broader regularObservations list and applies no next-step filter. Earlier chain
		// steps whose period ended in [start, now) can therefore be returned alongside last steps.
		return wrap(allDynamicObservations);
	}

	public List<DynamicObservation> getSubGoalObservationsForCitizenAndProviderOrganization(Reference<CuraCitizen> citizen,
			Reference<CuraOrganization> providerOrganization, Date startDate) throws ServiceException {
		// Ids of the provider's child organizations. The provider's own id is appended next, so
		// sub-goals provided by the provider or by any of its children match.
		List<String> providerOrganizationIds = getRelevantOrganizationIdsForGoals(providerOrganization);
		providerOrganizationIds.add(providerOrganization.getId().getIdPart());
		// Keeps only observations whose context resource was included and whose sub-goal provider
		// is one of those organizations. The cast requires the context of a sub-goal observation
		// to be a CuraInitiativeSubGoal.
		return getSubgoalObservationsForCitizen(citizen, startDate).stream().filter(
				dynamicObservation -> dynamicObservation.getContext().getReference().getResource() != null &&
						providerOrganizationIds.contains(
								((CuraInitiativeSubGoal) dynamicObservation.getContext().getReference().getResource()).getProvider().getId()
										.getIdPart()))
				.collect(Collectors.toList());
	}

	public List<DynamicObservation> getSubgoalObservationsForCitizen(Reference<CuraCitizen> citizen, Date startDate) throws ServiceException {
		// Sub-goal information types, last steps only, effective on or after startDate.
		List<CuraDynamicObservation> curaDynamicObservations = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				EFFECTIVE_DATETIME.afterOrEquals().second(startDate),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.subGoalObservations));

		return wrap(curaDynamicObservations);
	}

	public List<DynamicObservation> wrap(Collection<CuraDynamicObservation> curaObservations) throws ServiceException {
		List<DynamicObservation> observations = new ArrayList<>(curaObservations.size());
		
		// Unfinished practitioners for all observations are fetched in one batch before the loop,
		// keyed by observation id.
		Map<String, Practitioner> unfinishedPractitioners = getUnfinishedPractitionersForObservations(curaObservations);

		for (CuraDynamicObservation curaObservation : curaObservations) {
			StepwiseChainInfo chainInfo;
			// On the tablet the chain is resolved locally, otherwise it is fetched online
			if (fhirServiceWrapper.isCalledFromTablet()){
				chainInfo = findStepwiseChainInfo(curaObservation);
			}
			else {
				chainInfo = findStepwiseChainInfoOnline(curaObservation);
			}
			// An observation without an unfinished practitioner gets null from the map.
			observations.add(new DynamicObservation(curaObservation,
					unfinishedPractitioners.get(curaObservation.getId().getIdPart()), chainInfo));
		}
		// The output keeps the iteration order of the input collection.
		return observations;
	}

	public DynamicObservationGraph getDynamicObservationGraphConfiguration() throws ServiceException {
		// The setting may be absent. Null is parsed as an empty JSON list, which gives a graph
		// with no configurations and an empty profile map.
		String configurationJSON = settingServiceWrapper.getMostRelevantSetting(SettingItem.GRAPH_CONFIGURATION);
		List<DynamicObservationGraphConfiguration> configurations = JacksonParser.fromJsonList(
				configurationJSON == null ? "[]" : configurationJSON, DynamicObservationGraphConfiguration.class);

		// Map each type profile to the element names shown in the graphs
		MultiMap<String, String> profileToElementNames = new HashMultiMap<>();
		// Flattens configurations, then series, then graph objects into a mapping from type
		// profile to element names. A profile used in several graphs collects every element name
		// it appears with.
		for (DynamicObservationGraphConfiguration configuration : configurations) {
			for (DynamicObservationGraphSeries series : configuration.getElements()) {
				for (DynamicObservationGraphObject graphObject : series.getGraphObjects()) {
					profileToElementNames.put(graphObject.getTypeProfile(), graphObject.getElementName());
				}
			}
		}
		return new DynamicObservationGraph(configurations, profileToElementNames);
	}

	private Map<String, Practitioner> getUnfinishedPractitionersForObservations(Collection<CuraDynamicObservation> curaObservations)
			throws ServiceException {
		// Practitioner ids are gathered from every observation. The HashSet below removes
		// duplicates, so each practitioner is looked up only once.
		List<String> practitionerIds = curaObservations.stream().map(o -> o.getUnfinished().getPractitioner().getId().getIdPart())
				.collect(Collectors.toList());

		// One batched lookup, keyed by the practitioner's id part.
		Map<String, Practitioner> unfinishedPractitionerMap =
				practitionerService.findPractitionersFromIds(new HashSet<>(practitionerIds));

		// Match the existing observation identifiers to their respective practitioners (if they exist)
		Map<String, Practitioner> idToPractitioner = new HashMap<>();
		// Only observations with a non-empty unfinished practitioner get an entry. The value is
		// null if the batch did not return that practitioner.
		curaObservations.stream().filter(obs -> !obs.getUnfinished().getPractitioner().isEmpty())
				.forEach(obs -> idToPractitioner
						.put(obs.getId().getIdPart(), unfinishedPractitionerMap.get(obs.getUnfinished().getPractitioner().getId().getIdPart())));

		// Keyed by observation id part, which is how wrap reads it.
		return idToPractitioner;
	}

	private Practitioner getUnfinishedPractitioner(CuraDynamicObservation curaObservation) throws ServiceException {
		// Single-observation form: looks the practitioner up directly, or returns null when the
		// unfinished reference is empty.
		return !curaObservation.getUnfinished().getPractitioner().isEmpty() ?
				practitionerService.getPractitioner(curaObservation.getUnfinished().getPractitioner()) : null;
	}

	public void saveObservation(Reference<CuraPractitioner> practitionerRef, DynamicObservationContainer model, FhirWrapper context)
			throws ServiceException {
		// Single-model save that takes a context resource and delegates to the list form.
		saveObservations(practitionerRef, Arrays.asList(model), context);
	}

	public void saveObservations(Reference<CuraPractitioner> practitionerRef, List<DynamicObservationContainer> models) throws ServiceException {
		// Save without a context resource, so each observation keeps the context it already has.
		saveObservations(practitionerRef, models, null);
	}

	/*
	 * Saves all related FHIR models into a transaction
	 */
	public void saveObservations(Reference<CuraPractitioner> practitionerRef, List<DynamicObservationContainer> models, FhirWrapper context)
			throws ServiceException {
		// Collects every resource that must be written, in order. The whole list is then saved
		// with one saveResourceBundleInTransaction call.
		List<FhirWrapper> fhirWrappers = new ArrayList<>();
		ResourceContext resourceContext = null;
		// A given context resource goes first in the bundle. Every observation in the batch is
		// pointed at it through a ResourceContext built from its reference.
		if (context != null) {
			resourceContext = ResourceContext.create(context.getReference());
			fhirWrappers.add(context);
		}
		convertAndPrepareObservationForSaving(practitionerRef, models, fhirWrappers, resourceContext);
		// One write for the context, all observations, previous steps, tasks, flags and
		// care-provider records.
		fhirServiceWrapper.saveResourceBundleInTransaction(fhirWrappers);
	}


	public void convertAndPrepareObservationForSaving(Reference<CuraPractitioner> practitionerRef, List<DynamicObservationContainer> models,
			List<FhirWrapper> fhirWrappers) throws ServiceException {
		// Overload without a resource context, so the observations keep their own context.
		convertAndPrepareObservationForSaving(practitionerRef, models, fhirWrappers, null);
	}

	public void convertAndPrepareObservationForSaving(Reference<CuraPractitioner> practitionerRef, List<DynamicObservationContainer> models,
			List<FhirWrapper> fhirWrappers, ResourceContext resourceContext) throws ServiceException {
		// Models with no observation are skipped entirely, including their tasks and flag.
		for (DynamicObservationContainer model : models) {
			if (model.getObservation() != null) {
				// The context is replaced only when the caller supplied one.
				if (resourceContext != null) {
					model.getObservation().setContext(resourceContext);
				}

				// On every save, the performer is set to the saving practitioner and issued is set
				// to the current time.
				setTimestamp(practitionerRef, model.getObservation().getResource());

				// If saving as unfinished or inline, set the observation to be flagged as final, so it is not possible to continue
				// the documentation
				DynamicObservationWithDefinition observation = model.getObservation();
				// Unfinished and inline observations are marked final, so the step cannot be
				// continued later.
				if (observation.isUnfinished() || observation.getInformationType() == InformationTypeValueSet.INLINE) {
					observation.setFinal(true);
				}
				// Adds the observation and its related resources to the shared list.
				prepareResourcesForSave(model, fhirWrappers);
			}
		}
	}

	private void prepareResourcesForSave(DynamicObservationContainer model, List<FhirWrapper> fhirWrappers) throws ServiceException {
		// The observation always comes first among this model's resources.
		fhirWrappers.add(model.getObservation().getResource());

		// previous step
		if (model.getPreviousStep() != null) {
			// Guards the chain order. A new step dated before its previous step is rejected with
			// IllegalStateException. Equal times pass, because only after() fails the check. For
			// example, a previous step at 10:00 and a new step at 09:59 throws, while a new step
			// at 10:00 passes.
			Date previousStepEffectiveTime = DynamicObservation.getEffectiveTime(model.getPreviousStep());
			Date newEffectiveTime = model.getObservation().getEffectiveTime();
			if (previousStepEffectiveTime.after(newEffectiveTime)) {
				throw new IllegalStateException("Execution time must be after previous step execution time" +
						", execution time: " + newEffectiveTime + ", previous execution time: " + previousStepEffectiveTime);
			}
		}
		// The previous step is written only when the container asks for it. editObservation sets
		// this after linking the old step to the new one.
		if (model.isSavePreviousStep()) {
			fhirWrappers.add(model.getPreviousStep());
		}

		// tasks
		if (model.getFollowUpTasks() != null) {
			// Each follow-up task has its status recomputed from its active flag and the container
			// state before it is added.
			for (FollowUpTask task : model.getFollowUpTasks()) {
				task.getTask().setStatus(getTaskStatus(model, task));
				fhirWrappers.add(task.getTask());
			}
		}

		// flag
		if (model.getFlag() != null) {
			// A flag saved together with an observation is always set to active.
			model.getFlag().setStatus(FlagStatusEnum.ACTIVE);
			fhirWrappers.add(model.getFlag());
		}

		// A second pass runs after all tasks and the flag are in the list. For each active task,
		// it may add a care-provider record for the task's citizen and managing organization.
		if (model.getFollowUpTasks() != null) {
			for (FollowUpTask task : model.getFollowUpTasks()) {
				if (task.isTaskActive()) {
					createCitizenCareProvidersFromTaskIfNotAlreadyExist(task.getTask(), fhirWrappers);
				}
			}
		}
	}

	private void createCitizenCareProvidersFromTaskIfNotAlreadyExist(CuraSimpleTask task, List<FhirWrapper> fhirWrappers)
			throws ServiceException {

		// Care-provider records already queued in this transaction are passed along with the
		// stored ones. This lets the builder see records that have not been saved yet.
		List<CitizenCareProvider> citizenCareProvidersInTransaction = fhirWrappers.stream()
				.filter(val -> val instanceof CitizenCareProvider).map(val -> (CitizenCareProvider) val)
				.collect(Collectors.toList());
		// Stored care providers of the task's citizen, copied into a new list so the queued ones
		// can be appended.
		List<CitizenCareProvider> citizenCareProviders = new ArrayList<>(
				citizenCareProviderService.getCareProviders(task.getCitizen().getId()));
		citizenCareProviders.addAll(citizenCareProvidersInTransaction);

		// The built record joins the transaction only when the service returns one.
		citizenCareProviderService
				.buildCareProviderIfNotAlreadyExisting(task.getCitizen(), task.getManagingOrganization(), citizenCareProviders)
				.ifPresent(fhirWrappers::add);

	}

	private TaskStatus getTaskStatus(DynamicObservationContainer model, FollowUpTask followUpTask) {
		// Active tasks become READY. Inactive ones stay DRAFT while the container is being created
		// or edited and become COMPLETED in any other state. For example, an inactive task in an
		// EDIT container is DRAFT, and the same task in a read-only container is COMPLETED.
		if (followUpTask.isTaskActive()) {
			return TaskStatus.READY;
		} else if (isForCreateOrUpdate(model)) {
			return TaskStatus.DRAFT;
		} else {
			return TaskStatus.COMPLETED;
		}
	}

	private boolean isForCreateOrUpdate(DynamicObservationContainer model) {
		// True only for the CREATE and EDIT states.
		return model.getState() == DynamicObservationContainer.State.CREATE || model.getState() == DynamicObservationContainer.State.EDIT;
	}

	public List<CuraObservationFlag> getImportantObservationFlagsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
		// Active flags of the IMPORTANT type, then of IMPORTANT_ON_CITIZEN, merged into one list
		// before filtering.
		List<CuraObservationFlag> importantObservationFlags = getActiveCuraObservationFlagsForCitizen(citizen,
				DynamicObservationFlagTypeValueSet.IMPORTANT);
		importantObservationFlags.addAll(getActiveCuraObservationFlagsForCitizen(citizen, DynamicObservationFlagTypeValueSet.IMPORTANT_ON_CITIZEN));

		// Drops flags whose observation period has already ended.
		return filterByObservationEffectivePeriodEnd(importantObservationFlags);
	}

	public List<CuraObservationFlag> getBasicInfoObservationFlagsForCitizen(Reference<CuraCitizen> citizen) throws ServiceException {
		// Active BASIC_INFO flags, with flags of ended periods removed.
		return filterByObservationEffectivePeriodEnd(getActiveCuraObservationFlagsForCitizen(citizen, DynamicObservationFlagTypeValueSet.BASIC_INFO));
	}

	public List<DynamicObservationDefinition> getDynamicObservationDefinitionsForVersionless(List<String> profiles) throws ServiceException {
		// Definitions looked up by profiles given without their version.
		return dynamicObservationProvider.readByVersionlessProfiles(profiles);
	}

	public DynamicObservationDefinition getDynamicObservationDefinitionForVersionless(String profile) throws ServiceException {
		// Single-profile form of the versionless definition lookup.
		return dynamicObservationProvider.readByVersionlessProfile(profile);
	}

	private List<CuraObservationFlag> getActiveCuraObservationFlagsForCitizen(Reference<CuraCitizen> citizen,
			DynamicObservationFlagTypeValueSet flagType) throws ServiceException {
		// NONE cannot be searched here and fails at once with IllegalStateException.
		if (flagType == DynamicObservationFlagTypeValueSet.NONE) {
			throw new IllegalStateException("Flag type NONE not supported");
		}

		// Only active flags are returned.
		FlagStatusEnum searchStatus = FlagStatusEnum.ACTIVE;

		// Includes the flagged observation and, recursively, its unfinished practitioner. This
		// lets filterByObservationEffectivePeriodEnd read the observation straight from the flag.
		return fhirServiceWrapper.searchForType(CuraObservationFlag.class,
				Arrays.asList(
						CuraObservationFlag.INCLUDE_DYNAMICOBSERVATION,
						CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()
				),
				CuraObservationFlag.SUBJECT.hasId(citizen.getId()),
				CuraObservationFlag.STATUS.matches().values(searchStatus.getCode()),
				CuraObservationFlag.CODE.exactly().systemAndCode(flagType.getSystem(), flagType.getCode())
		);
	}

	private List<CuraObservationFlag> filterByObservationEffectivePeriodEnd(List<CuraObservationFlag> observationFlags) {
		// The current time is taken once, so every flag is compared with the same instant.
		Date now = new Date();
		// Hide the flag when the effective period of the observation has ended (end now or earlier).
		// If no end date is registered for the period, the flag is shown.
		return observationFlags.stream().filter(flag -> {
			Date endPeriod = DynamicObservation.getEffectivePeriodEnd(flag.getDynamicObservation().getResource(CuraDynamicObservation.class));
			// Keeps flags with no period end or with an end strictly after now. An end exactly
			// equal to now hides the flag.
			return endPeriod == null || endPeriod.after(now);
		}).collect(Collectors.toList());
	}

	// Active important flags for the given citizens, grouped per citizen
	public MultiMap<Reference<CuraCitizen>, CuraObservationFlag> getObservationFlagsForDrivingList(Set<IdDt> ids) throws ServiceException {
		// Only active flags are searched.
		FlagStatusEnum searchStatus = FlagStatusEnum.ACTIVE;

		// Get all citizens' important flags with one search. Filter and make multimap
		List<CuraObservationFlag> curaFlags = fhirServiceWrapper.searchForType(CuraObservationFlag.class,
				Arrays.asList(
						CuraObservationFlag.INCLUDE_DYNAMICOBSERVATION,
						CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()
				),
				CuraObservationFlag.STATUS.matches().values(searchStatus.getCode()),
				CuraObservationFlag.CODE.exactly().systemAndCode(DynamicObservationFlagTypeValueSet.IMPORTANT.getSystem(),
						DynamicObservationFlagTypeValueSet.IMPORTANT.getCode()
				),
				CuraObservationFlag.SUBJECT.hasAnyOfIds(FHIRResourceHelper.getIdDtsAsStrings(ids))
		);

		// Keep only flags whose observation has an effective period that has not ended
		Iterator<CuraObservationFlag> flags = curaFlags.iterator();
		// Removes entries through the iterator, so the list is filtered in place without a
		// concurrent-modification error.
		while (flags.hasNext()) {
			CuraObservationFlag flag = flags.next();
			CuraDynamicObservation observation = flag.getDynamicObservation().getResource(CuraDynamicObservation.class);
			if (observation == null) {
				flags.remove(); // The observation was not included in the result
				continue;
			}
			// Wrapped without a practitioner, only to read the effective fields.
			DynamicObservation wrapper = new DynamicObservation(observation, null);

			// A flag is kept only when its observation has an effective period whose end is
			// missing or not before now. Point-in-time observations and ended periods are removed.
			// For example, a period ending tomorrow is kept, one that ended yesterday is removed,
			// and an observation with a single effective time is removed.
			if (wrapper.isEffectivePeriod()
					&& (wrapper.getEffectivePeriodEnd() == null
					|| ! wrapper.getEffectivePeriodEnd().before(new Date()))) {
				continue;
			}

			flags.remove();
		}

		// Grouped by citizen. Citizens without flags get no key.
		MultiMap<Reference<CuraCitizen>, CuraObservationFlag> flagsForCitizens = new HashMultiMap<>();
		for (CuraObservationFlag curaFlag : curaFlags) {
			flagsForCitizens.put(curaFlag.getCitizen(), curaFlag);
		}

		// Callers that need every citizen present must handle missing keys themselves.
		return flagsForCitizens;
	}

	public DynamicObservation getDynamicObservation(IdDt id) throws ServiceException {
		// Reads through the local wrapper with includes and looks up the unfinished practitioner
		// separately. No definition or chain info is attached.
		CuraDynamicObservation curaObservation = getCuraDynamicObservation(id);
		Practitioner unfinishedPractitioner = getUnfinishedPractitioner(curaObservation);
		DynamicObservation observation = new DynamicObservation(curaObservation, unfinishedPractitioner);

		return observation;
	}

	private CuraDynamicObservation getCuraDynamicObservation(IdDt id) throws ServiceException {
		// Local read by id with the full context includes.
		return fhirServiceWrapper.readWithId(CuraDynamicObservation.class, id, OBSERVATION_CONTEXT_INCLUDES);
	}

	private List<CuraDynamicObservation> getCuraDynamicObservations(List<String> ids) throws ServiceException {
		// Batch local read by logical id values, with includes.
		return fhirServiceWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.RES_ID.matchesExactly().values(ids)
		);
	}

	public DynamicObservation getDynamicObservationOnline(IdDt id) throws ServiceException {
		// Server counterpart of getDynamicObservation. The practitioner lookup still goes through
		// the practitioner service.
		CuraDynamicObservation curaObservation = getCuraDynamicObservationOnline(id);
		Practitioner unfinishedPractitioner = getUnfinishedPractitioner(curaObservation);
		DynamicObservation observation = new DynamicObservation(curaObservation, unfinishedPractitioner);

		return observation;
	}

	private CuraDynamicObservation getCuraDynamicObservationOnline(IdDt id) throws ServiceException {
		// Server read by id with the full context includes.
		return fhirServiceOnlineWrapper.readWithId(CuraDynamicObservation.class, id, OBSERVATION_CONTEXT_INCLUDES);
	}

	private List<CuraDynamicObservation> getCuraDynamicObservationsOnline(List<String> ids) throws ServiceException {
		// Batch server read by logical id values, with includes.
		return fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.RES_ID.matchesExactly().values(ids)
		);
	}

	/**
	 * Given a ID for a DynamicObservation fetch the required models and wraps common combinations into a Container
	 */
	public DynamicObservationContainer getDynamicObservationContainer(IdDt id) throws ServiceException {
		// findDynamicObservation pairs the resource with its definition, which the container build
		// and the value-set step both need.
		DynamicObservationWithDefinition observation = findDynamicObservation(id);
		// Client timestamps and the concept map are fetched for this one call. The list form
		// fetches them once for all ids.
		DynamicObservationContainer dynamicObservationContainer =
				getDynamicObservationContainerInternal(observation,
						timestampService.getClientTimestamps(observation.getResource()),
						getUserRoleInConceptMap());

		// Fills resolvedValueset on each definition field that has a value-set reference, using
		// one local lookup per field.
		ensureValueSetIsResolved(dynamicObservationContainer.getObservation());
		return dynamicObservationContainer;
	}

	public DynamicObservationContainer getVersionedDynamicObservationContainer(IdDt id) throws ServiceException {
		// Same as getDynamicObservationContainer, but reads an exact version with vRead.
		DynamicObservationWithDefinition observation = findDynamicObservationByVersionedId(id);
		DynamicObservationContainer dynamicObservationContainer =
				getDynamicObservationContainerInternal(observation,
						timestampService.getClientTimestamps(observation.getResource()),
						getUserRoleInConceptMap());
		ensureValueSetIsResolved(dynamicObservationContainer.getObservation());
		return dynamicObservationContainer;
	}

	public List<DynamicObservationContainer> getDynamicObservationContainers(List<String> ids) throws ServiceException {
		List<DynamicObservationContainer> containers = new ArrayList<>();

		// Pairs all observations with their definitions in one batch.
		List<DynamicObservationWithDefinition> observations = findDynamicObservations(ids);
		// Client timestamps for all observations in one call, keyed by resource.
		Map<CuraDynamicObservation, ClientTimestampsDTO> clientTimestamps = timestampService.getClientTimestamps(
				observations.stream().map(DynamicObservation::getResource).collect(Collectors.toList()));
		// The concept map is fetched once and reused for every container in the loop.
		ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap = getUserRoleInConceptMap();
		for (DynamicObservationWithDefinition observation : observations) {
			DynamicObservationContainer dynamicObservationContainer = getDynamicObservationContainerInternal(observation,
					clientTimestamps.get(observation.getResource()), practitionerRoleToUserRoleMap);
			// Value sets are still resolved per observation, one lookup per referenced field.
			ensureValueSetIsResolved(dynamicObservationContainer.getObservation());
			containers.add(dynamicObservationContainer);
		}

		return containers;
	}

	public List<CuraSimpleTask> getTasksForObservation(DynamicObservation observation) throws ServiceException {
		// Tasks whose subject is this observation's reference.
		return taskService.getTaskForSubject(observation.getResource().getReference());
	}

	private DynamicObservationContainer getDynamicObservationContainerInternal(DynamicObservationWithDefinition observation,
			ClientTimestampsDTO clientTimestampsDTO, ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap) throws ServiceException {

		// An observation that already has a next step is an earlier chain step and is never
		// editable. It gets only chain info and timestamps.
		if (observation.getNextStep() != null) {
			return DynamicObservationContainer.createForNeverEditable(observation, findStepwiseChainInfo(observation.getResource()), clientTimestampsDTO);
		}

		// These stay null for types that have no tasks or flag, and the switch below fills them
		// per type.
		List<FollowUpTask> followupTasks = null;
		Set<UserRole> allowedFollowupUserRoles = null;
		CuraObservationFlag flag = null;

		InformationTypeValueSet informationType;
		// A missing information type is treated as NORMAL.
		if (observation.getInformationType() != null) {
			informationType = observation.getInformationType();
		} else {
			informationType = InformationTypeValueSet.NORMAL;
		}

		// Plain types need no tasks and no flag.
		switch (informationType) {
		case NORMAL:
		case CASE_WORK:
		case ADMINISTRATION_NOTE:
		case PATHWAY:
		case SUB_GOAL:
		case INLINE:
		case MASS:
		case CITIZEN_REPORTED:
			break;
		case ADMINISTRATION_NOTE_FOLLOW_UP:
		case CASE_WORK_FOLLOW_UP:
		case FOLLOW_UP:
			// Follow-up types load their tasks by subject with a local search.
			List<CuraSimpleTask> tasks = taskService.getTaskForSubject(observation.getResource().getReference());
			// When no task exists, the case is logged. If several tasks are allowed and the task
			// option is off, an empty list stands for "no task chosen". Otherwise followupTasks
			// stays null.
			if (tasks.isEmpty() ){
				LOGGER.info("Observation with id: {} and profile: {} missing expected task: {}", observation.getId().getIdPart(),
						observation.getTypeProfile(),  tasks);
				if (observation.isMultipleFollowUpTasksAllowed() && !observation.getResource().getIsFollowUpTaskEnabled()) {
					followupTasks = new ArrayList<>();
				}
			} else {
				followupTasks = getFollowUpTasks(observation, tasks);
			}
			// Allowed roles are the definition's allowedFollowUpUsers matched against the mapped
			// user roles.
			allowedFollowupUserRoles = userRoleService.findMatchingMappedUserRoles(observation.getDefinition().allowedFollowUpUsers);
			break;
		case BASIC_CITIZEN_INFO:
		case IMPORTANT:
		case IMPORTANT_ON_CITIZEN:
			// Flag types must have exactly one flag. Zero flags, or more than one, throws
			// IllegalStateException naming the observation and profile.
			List<CuraObservationFlag> flags = findObservationFlags(observation.getResource());
			if (flags.size() != 1) {
				throw new IllegalStateException("Observation with id : " + observation.getId().getIdPart() + " and profile : " +
						observation.getTypeProfile() + " should have exactly one flag : " + flags);
			}
			flag = flags.get(0);
			break;
		// Any value not listed above fails with IllegalStateException.
		default:
			throw new IllegalStateException("Unhandled enum: " + informationType);
		}

		// Builds a read-only container. The previous step, the chain info and the preliminary
		// count each run their own searches, and the sub-themes come from the FFBCondition value
		// set through the observation's themes.
		return DynamicObservationContainer.createForReadOnly(observation, findPreviousStepForObservationInternal(observation.getResource()),
				followupTasks, flag,
				findStepwiseChainInfo(observation.getResource()),
				getNumberOfPreliminarySteps(observation),
				allowedFollowupUserRoles, getDefaultFollowupPractitionerRoleMap(observation, practitionerRoleToUserRoleMap),
				getAllPractitionerRolesFromConceptMap(),
				getPossibleSubThemes(valueSetService.getValueSetByDefinition(FFBCondition.class), observation), clientTimestampsDTO);
	}

	private List<CuraObservationFlag> findObservationFlags(CuraDynamicObservation curaDynamicObservation) throws ServiceException {
		// Flags that point at this observation, with the observation and its unfinished
		// practitioner included.
		return fhirServiceWrapper.searchForType(CuraObservationFlag.class,
				Arrays.asList(
						CuraObservationFlag.INCLUDE_DYNAMICOBSERVATION,
						CuraDynamicObservation.INCLUDE_UNFINISHED_PRACTITIONER.asRecursive()
				),
				CuraObservationFlag.DYNAMICOBSERVATION.hasId(curaDynamicObservation.getReference().getId()));
	}

	private List<FollowUpTask> getFollowUpTasks(DynamicObservationWithDefinition observation, List<CuraSimpleTask> tasks) {
		// With multiple tasks allowed, only READY tasks are kept, and each one is marked active.
		// For example, tasks with statuses READY, COMPLETED and READY give two active
		// FollowUpTasks.
		if (observation.isMultipleFollowUpTasksAllowed()) {
			List<FollowUpTask> followUpTasks = new ArrayList<>(tasks.size());
			tasks.stream().filter(task -> task.getStatus() == TaskStatus.READY)
					.forEach(task -> followUpTasks.add(new FollowUpTask(task, true)));
			return followUpTasks;
		} else {
			// Single-task mode requires exactly one task, or it throws IllegalStateException. That
			// task counts as active only if it is READY.
			if (tasks.size() != 1) {
				throw new IllegalStateException(
						"Observation with id : " + observation.getId().getIdPart() + " and profile : " + observation.getTypeProfile() +
								" should have exactly one task : " + tasks);
			}
			List<FollowUpTask> followUpTasks = new ArrayList<>(tasks.size());
			CuraSimpleTask task = tasks.get(0);
			followUpTasks.add(new FollowUpTask(task, task.getStatus() == TaskStatus.READY));
			return followUpTasks;
		}

	}

	private Set<UserRole> getMatchingMappedUserRoles(Set<UserRole> allMappedUserRoles, DynamicObservationWithDefinition observation) {
		// Codes of the definition's allowed follow-up roles. The mapped roles are compared with
		// them by code string.
		List<String> allowedUserRoleCodes =
				observation.getDefinition().allowedFollowUpUsers.stream().map(ValueSetEnum::getCode)
				.collect(Collectors.toList());

		// Narrows the preloaded mapped roles to the allowed ones, so no service call is needed.
		return allMappedUserRoles.stream()
				.filter(u -> allowedUserRoleCodes.contains(u.getCode()))
				.collect(Collectors.toSet());
	}

	private StepwiseChainInfo findStepwiseChainInfo(CuraDynamicObservation observation) throws ServiceException {
		// Only stepwise-documented observations have chain info. A null or false flag returns
		// null.
		if (!Boolean.TRUE.equals(observation.getStepwiseDocumented())) {
			return null;
		}

		// Counts the steps by walking previous links back to the start and then next links forward
		// to the end. Each link costs one local search or read.
		int before = 0;
		int after = 0;

		CuraDynamicObservation curaDynamicObservation = observation;
		// find all steps before
		while (true) {
			CuraDynamicObservation previousStep = findPreviousStepForObservationInternal(curaDynamicObservation);
			if (previousStep == null) {
				break;
			}
			before++;
			curaDynamicObservation = previousStep;
		}

		// find all steps after
		curaDynamicObservation = observation;
		while (true) {
			CuraDynamicObservation nextStep = findNextStepForObservationInternal(curaDynamicObservation);
			if (nextStep == null) {
				break;
			}
			after++;
			curaDynamicObservation = nextStep;
		}

		// Chain size is before + after + 1, and the index is the number of steps before. For
		// example, two steps before and one after give a chain of 4 with this step at zero-based
		// index 2.
		return new StepwiseChainInfo(before + after + 1, before);
	}

	public DynamicObservationContainer getDynamicObservationContainerOnline(IdDt id) throws ServiceException {
		// Reads from the server with includes and pairs the observation with its definition.
		DynamicObservationWithDefinition observation = findDynamicObservationOnline(id);

		// The previous step, flags, tasks and chain info each come from a separate server search.
		CuraDynamicObservation previousStep = findPreviousStepForObservationInternalOnline(observation.getResource());

		List<CuraObservationFlag> flags = findObservationFlagsOnline(observation.getResource());
		List<CuraSimpleTask> tasks = findTasksOnline(observation.getResource());
		StepwiseChainInfo chainInfo = findStepwiseChainInfoOnline(observation.getResource());
		Integer numberOfPreliminarySteps = getNumberOfPreliminarySteps(observation);
		// All mapped user roles. getMatchingMappedUserRoles later narrows them to the definition's
		// allowed ones.
		Set<UserRole> userRoles = userRoleService.getMappedUserRoles();
		LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles = getAllPractitionerRolesFromConceptMap();
		// The FFBCondition value set is read online to derive the sub-themes.
		ValueSet<FFBCondition> ffbConditionValueSet = valueSetService.getValueSetByDefinitionOnline(FFBCondition.class);
		ClientTimestampsDTO clientTimestampsDTO = timestampService.getClientTimestamps(observation.getResource());
		DynamicObservationContainer dynamicObservationContainer =
				getDynamicObservationContainerInternalOnline(observation, previousStep, flags, tasks, chainInfo, numberOfPreliminarySteps,
						userRoles, allPractitionerRoles, getPossibleSubThemes(ffbConditionValueSet, observation), clientTimestampsDTO,
						getUserRoleInConceptMap());

		// Value sets are resolved with local lookups after the container is built.
		ensureValueSetIsResolved(dynamicObservationContainer.getObservation());
		return dynamicObservationContainer;
	}

	public List<DynamicObservationContainer> getDynamicObservationContainersByIdsOnline(List<String> ids) throws ServiceException {
		// Batch online path: reads all ids, then builds the containers with shared lookups.
		return getDynamicObservationContainersOnline(findDynamicObservationsOnline(ids));
	}

	public List<DynamicObservationContainer> getDynamicObservationContainersOnline(List<DynamicObservationWithDefinition> observations)
			throws ServiceException {

		List<DynamicObservationContainer> containers = new ArrayList<>();

		// Flags, tasks, user roles, practitioner roles and timestamps are each fetched once for
		// the whole list.
		List<CuraDynamicObservation> curaObservations = observations.stream().map(DynamicObservation::getResource).collect(Collectors.toList());
		Map<String, List<CuraObservationFlag>> observationFlags = findObservationFlagsOnline(curaObservations);
		Map<String, List<CuraSimpleTask>> observationTasks = findTasksOnline(curaObservations);
		Set<UserRole> userRoles = userRoleService.getMappedUserRoles();
		LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles = getAllPractitionerRolesFromConceptMap();
		Map<CuraDynamicObservation, ClientTimestampsDTO> timestampsMap = timestampService.getClientTimestampsOnline(curaObservations);

		// Value sets for all observations are resolved in one batched online call before the
		// containers are built.
		ensureValueSetIsResolvedOnline(observations);
		// The concept map is fetched once for the loop.
		ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap = getUserRoleInConceptMap();
		for (DynamicObservationWithDefinition observation : observations) {
			List<CuraObservationFlag> flags = observationFlags.get(observation.getId().getIdPart());
			List<CuraSimpleTask> tasks = observationTasks.get(observation.getId().getIdPart());
			ClientTimestampsDTO clientTimestampsDTO = timestampsMap.get(observation.getResource());
			// Batch containers carry no previous step, chain info, preliminary count or
			// sub-themes. Each of those would need a search per observation, so they are passed as
			// null or an empty list.
			DynamicObservationContainer container = getDynamicObservationContainerInternalOnline(observation, null, flags, tasks, null, null,
					userRoles, allPractitionerRoles, Collections.emptyList(), clientTimestampsDTO, practitionerRoleToUserRoleMap);

			containers.add(container);
		}

		return containers;
	}

	private DynamicObservationContainer getDynamicObservationContainerInternalOnline(DynamicObservationWithDefinition observation,
			CuraDynamicObservation previousStep,
			List<CuraObservationFlag> flags, List<CuraSimpleTask> tasks, StepwiseChainInfo chainInfo, Integer numberOfPreliminarySteps,
			Set<UserRole> userRoles, LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allPractitionerRoles,
			List<Coding<FFBConditionLevel3>> themeList, ClientTimestampsDTO clientTimestampsDTO,
			ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap) throws ServiceException {

		// Earlier chain steps are read-only and carry whatever chain info the caller passed, which
		// is null in the batch path.
		if (observation.getNextStep() != null) {
			return DynamicObservationContainer.createForNeverEditable(observation, chainInfo, clientTimestampsDTO);
		}

		List<FollowUpTask> followupTasks = null;
		Set<UserRole> allowedFollowupUserRoles = null;
		CuraObservationFlag flag = null;

		InformationTypeValueSet informationType;
		if (observation.getInformationType() != null) {
			// A missing information type is treated as NORMAL, as in the local builder.
			informationType = observation.getInformationType();
		} else {
			informationType = InformationTypeValueSet.NORMAL;
		}

		// Mirrors the switch in getDynamicObservationContainerInternal, but uses the preloaded
		// flags and tasks instead of searching.
		switch (informationType) {
			case NORMAL:
			case CASE_WORK:
			case ADMINISTRATION_NOTE:
			case PATHWAY:
			case SUB_GOAL:
			case INLINE:
			case MASS:
			case CITIZEN_REPORTED:
				break;
			case ADMINISTRATION_NOTE_FOLLOW_UP:
			case CASE_WORK_FOLLOW_UP:
			case FOLLOW_UP:
				// Callers pass a list, empty when no task exists. The batch maps add an empty list
				// for every id.
				if (tasks.isEmpty() ){
					LOGGER.info("Observation with id: {} and profile: {} missing expected task: {}", observation.getId().getIdPart(),
							observation.getTypeProfile(),  tasks);
					if(observation.isMultipleFollowUpTasksAllowed() && !observation.getResource().getIsFollowUpTaskEnabled()){
						followupTasks = new ArrayList<>();
					}
				} else {
					followupTasks = getFollowUpTasks(observation, tasks);
				}
				// Allowed roles are filtered from the preloaded mapped roles instead of asking the
				// service.
				allowedFollowupUserRoles = getMatchingMappedUserRoles(userRoles, observation);
				break;
			case BASIC_CITIZEN_INFO:
			case IMPORTANT:
			case IMPORTANT_ON_CITIZEN:
				// Flag types need exactly one preloaded flag, or IllegalStateException is thrown.
				if (flags.size() != 1) {
					throw new IllegalStateException("Observation with id : " + observation.getId().getIdPart() + " and profile : " +
							observation.getTypeProfile() + " should have exactly one flag : " + flags);
				}
				flag = flags.get(0);
				break;
			default:
				throw new IllegalStateException("Unhandled enum: " + informationType);
		}

		// The previous step, chain info and preliminary count are whatever the caller passed,
		// possibly null.
		return DynamicObservationContainer.createForReadOnly(observation, previousStep,
				followupTasks, flag,
				chainInfo,
				numberOfPreliminarySteps,
				allowedFollowupUserRoles,
				getDefaultFollowupPractitionerRoleMap(observation, practitionerRoleToUserRoleMap),
				allPractitionerRoles,
				themeList, clientTimestampsDTO);
	}

	private List<CuraObservationFlag> findObservationFlagsOnline(CuraDynamicObservation curaDynamicObservation) throws ServiceException {
		// Single-observation flag search on the server, without includes.
		return fhirServiceOnlineWrapper.searchForType(CuraObservationFlag.class,
				Collections.emptyList(),
				CuraObservationFlag.DYNAMICOBSERVATION.hasId(curaDynamicObservation.getReference().getId()));
	}

	private Map<String, List<CuraObservationFlag>> findObservationFlagsOnline(List<CuraDynamicObservation> curaDynamicObservations)
			throws ServiceException {
		// Ids are taken from each observation's reference.
		List<String> ids = curaDynamicObservations.stream().map(o -> o.getReference().getId().getIdPart()).collect(Collectors.toList());
		// One search for all ids, grouped by the id part of each flag's observation reference.
		Map<String, List<CuraObservationFlag>> result =
				fhirServiceOnlineWrapper.searchForType(CuraObservationFlag.class,
						Collections.emptyList(),
						CuraObservationFlag.DYNAMICOBSERVATION.hasAnyOfIds(ids)).stream()
						.collect(Collectors.groupingBy(k -> k.getDynamicObservation().getId().getIdPart()));

		// Make sure keys for each observation exists, so calling code only needs to use the 'get' method where needed
		ids.forEach(id -> result.computeIfAbsent(id, k -> Collections.emptyList()));

		return result;
	}

	private List<CuraSimpleTask> findTasksOnline(CuraDynamicObservation curaDynamicObservation) throws ServiceException {
		// Tasks whose subject is this observation, with the managing organization included for the
		// care-provider check on save.
		return fhirServiceOnlineWrapper.searchForType(CuraSimpleTask.class,
				Collections.singletonList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION),
				CuraSimpleTask.SUBJECT.hasId(curaDynamicObservation.getReference().getId()));
	}

	private Map<String, List<CuraSimpleTask>> findTasksOnline(List<CuraDynamicObservation> curaDynamicObservations) throws ServiceException {
		// Ids are taken from each observation's reference.
		List<String> ids = curaDynamicObservations.stream().map(o -> o.getReference().getId().getIdPart()).collect(Collectors.toList());
		// One search for all ids, grouped by the id part of each task's subject.
		Map<String, List<CuraSimpleTask>> result =
				fhirServiceOnlineWrapper.searchForType(CuraSimpleTask.class,
						Collections.singletonList(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION),
						CuraSimpleTask.SUBJECT.hasAnyOfIds(ids)).stream()
						.collect(Collectors.groupingBy(k -> k.getSubject().getId().getIdPart()));

		// Make sure keys for each observation exists, so calling code only needs to use the 'get' method where needed
		ids.forEach(id -> result.computeIfAbsent(id, k -> Collections.emptyList()));

		return result;
	}

	private StepwiseChainInfo findStepwiseChainInfoOnline(CuraDynamicObservation currentObservation) throws ServiceException {
		// Only stepwise-documented observations have chain info. A null or false flag returns
		// null.
		if (! Boolean.TRUE.equals(currentObservation.getStepwiseDocumented())) {
			return null;
		}

		// Fetch the whole chain of observations and find the index of this observation in it
		List<CuraDynamicObservation> observationChain = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				new StringClientParam("_query").matches().value("getObservationsChain"),
				new ReferenceClientParam("observationId").hasId(currentObservation.getId()));

		// The position is found by logical id, so version differences are ignored.
		int indexInChain = findIndexInChain(observationChain, currentObservation.getId());

		// Chain size is the number of steps returned, and the index is this step's position in the
		// list as the server returns it. For example, three returned steps with this one last give
		// (3, 2).
		return new StepwiseChainInfo(observationChain.size(), indexInChain);
	}

	// Fails if no observation in the given list has the given id
	private int findIndexInChain(List<CuraDynamicObservation> chain, IdDt id) throws ServiceException {
		// Compares logical ids only.
		String searchId = id.getIdPart();
		List<String> ids = new ArrayList<>(chain.size());
		for (CuraDynamicObservation obs : chain) {
			ids.add(obs.getId().getIdPart());
		}

		int index = ids.indexOf(searchId);
		// If the id is not found, a ServiceException lists the ids that were returned.
		if (index == -1) {
			throw new ServiceException("Couldn't find observation with id " + searchId + " in returned chain of observations: " + ids);
		}

		return index;
	}


	private CuraDynamicObservation findNextStepForObservationInternal(CuraDynamicObservation observation) throws ServiceException {
		// A null or empty next-step reference marks the last step.
		if (observation.getNextStep() == null || observation.getNextStep().isEmpty()) {
			return null;
		}
		// Reads the next step locally with includes.
		return getCuraDynamicObservation(observation.getNextStep().getId());
	}

	public DynamicObservationWithDefinition findDynamicObservation(IdDt id) throws ServiceException {
		// Returns null when the read returns null, and otherwise the paired observation.
		return wrapCuraDynamicObservation(getCuraDynamicObservation(id));
	}

	public DynamicObservationWithDefinition findDynamicObservationByVersionedId(IdDt id) throws ServiceException {
		// Versioned read, so the exact stored version is returned.
		return wrapCuraDynamicObservation(fhirServiceWrapper.vReadWithId(CuraDynamicObservation.class, id, OBSERVATION_CONTEXT_INCLUDES));
	}

	public List<DynamicObservationWithDefinition> findDynamicObservations(List<String> ids) throws ServiceException {
		// Local batch read paired with definitions.
		return wrapCuraDynamicObservations(getCuraDynamicObservations(ids));
	}

	private List<DynamicObservationWithDefinition> wrapCuraDynamicObservations(List<CuraDynamicObservation> curaObservation)
			throws ServiceException {
		// Maps each observation's logical id to its non-base profile. Collectors.toMap throws
		// IllegalStateException on a duplicate key, so the input must not contain the same id
		// twice.
		Map<String, String> idToProfileMap =
				curaObservation.stream().collect(Collectors.toMap(o -> o.getId().getIdPart(), DynamicObservationService::getDynamicObservationProfile));

		// Distinct profiles are read in one provider call.
		Set<String> profileNames = new HashSet<>(idToProfileMap.values());
		List<DynamicObservationDefinition> definitions =
				dynamicObservationProvider.readProfilesByNames(profileNames);

		// Keyed by each definition's profile. Two definitions with the same profile would also
		// make toMap throw.
		Map<String, DynamicObservationDefinition> profileToDefinitionMap =
				definitions.stream().collect(Collectors.toMap(DynamicObservationDefinition::getProfile, Function.<DynamicObservationDefinition>identity()));

		Map<String, DynamicObservationDefinition> idToDefiniionMap = new HashMap<>();
		for (Map.Entry<String, String> entry : idToProfileMap.entrySet()) {
			String id = entry.getKey();
			String profile = entry.getValue();

			// A profile with no definition maps to null, and that null is passed on as the
			// observation's definition.
			idToDefiniionMap.put(id, profileToDefinitionMap.get(profile));
		}

		List<DynamicObservationWithDefinition> observationsWithDefinition = new ArrayList<>();
		for (CuraDynamicObservation dynamicObservation : curaObservation) {
			// The unfinished practitioner is taken from the resource already attached to the
			// reference, with no extra lookup. Null gives no practitioner.
			CuraPractitioner practitioner = dynamicObservation.getUnfinished().getPractitioner().getResource(CuraPractitioner.class);
			observationsWithDefinition.add(new DynamicObservationWithDefinition(dynamicObservation,
					practitioner != null ? new Practitioner(practitioner) : null,
					idToDefiniionMap.get(dynamicObservation.getId().getIdPart())));
		}

		// Output order follows the input list.
		return observationsWithDefinition;
	}

	private DynamicObservationWithDefinition wrapCuraDynamicObservation(CuraDynamicObservation cDynamicObservation) throws ServiceException {
		// Null input returns null. Otherwise the list path runs with one element and its only
		// result is returned.
		if (cDynamicObservation != null) {
			return wrapCuraDynamicObservations(Collections.singletonList(cDynamicObservation)).get(0);
		}
		return null;
	}

	public DynamicObservationWithDefinition findDynamicObservationOnline(IdDt id) throws ServiceException {
		// Server read paired with its definition.
		return wrapCuraDynamicObservation(getCuraDynamicObservationOnline(id));
	}

	public List<DynamicObservationWithDefinition> findDynamicObservationsOnline(List<String> ids) throws ServiceException {
		// Server batch read paired with definitions.
		return wrapCuraDynamicObservations(getCuraDynamicObservationsOnline(ids));
	}

	/**
	 * Build a model container of the specific definition. The initial values are set from the definition and the state is set to CREATE. Pre-created
	 * sub-models are added depending on type and documentation information. This does not create a subject-context reference.
	 */
	public DynamicObservationContainer createNewFromDefinition(DynamicObservationDefinition definition, Reference<CuraCitizen> citizenRef,
			Reference<CuraPractitioner> practitionerRef, Reference<CuraOrganization> loginOrgHierarchy)
			throws ServiceException {

		// Starts from an empty resource with no unfinished practitioner.
		DynamicObservationWithDefinition observation = new DynamicObservationWithDefinition(new CuraDynamicObservation(), null, definition);
		CuraDynamicObservation cObservation = observation.getResource();

		// Initialize the new observation with a subset of the property values from the definition
		for (UserRole userRole : definition.viewerUserRoles) {
			// The definition's viewer roles become the roles the new observation is relevant for.
			cObservation.addRelevantForUserRole(userRole);
		}
		for (Coding<FFBCondition> conditionReference : definition.conditionReferences) {
			// Condition references are copied as codings.
			cObservation.addConditionReference(conditionReference);
		}
		for (Coding<FFBConditionLevel2> theme : definition.themes) {
			// Each level-2 theme becomes its own CodeableConcept with a single coding.
			cObservation.addTheme(new CodeableConceptDt().addCoding(theme.getBaseDt()));
		}
		// These copied flags later steer task creation, chain handling and container building.
		cObservation.setInformationType(definition.informationType);
		cObservation.setStepwiseDocumented(definition.isStepwiseDocumented);
		cObservation.setIsFollowUpTaskEnabled(definition.isFollowUpTaskEnabled);
		cObservation.setMultipleFollowUpTasksAllowed(definition.multipleFollowUpTasksAllowed);
		cObservation.setCitizen(citizenRef);

		// FHIR Resource creation, observation.getResource() is the CuraDynamicObservation
		cObservation.getFhirResource().getMeta().addProfile(definition.getProfile());
		// The initial status comes from the definition.
		cObservation.setStatus(definition.status);
		// The effective time is now, aligned to the minute.
		Date effective = DateUtil.createMinuteAlignedDate(new Date());
		// Period definitions get an open period that starts now. Other definitions get a single
		// effective time.
		if (definition.hasEffectiveTimePeriod()) {
			observation.setEffectivePeriod(effective, null);
		} else {
			observation.setEffectiveTime(effective);
		}

		// Value sets are resolved on the definition's fields before the container uses them.
		ensureValueSetIsResolved(observation);

		// Sets the performer and issued now; both are set again on save.
		setTimestamp(practitionerRef, cObservation);

		CuraObservationFlag flag = null;
		List<FollowUpTask> followupTasks = null;
		Set<UserRole> allowedFollowupUserRoles = null;
		// previousStep is never set, because this is a create operation
		switch (definition.informationType) {
		// Plain types need no flag and no tasks.
		case NORMAL:
		case CASE_WORK:
		case ADMINISTRATION_NOTE:
		case PATHWAY:
		case SUB_GOAL:
		case INLINE:
		case MASS:
		case CITIZEN_REPORTED:
			break;
		case BASIC_CITIZEN_INFO:
			// Each flag type creates a matching active flag linked to the new observation and its
			// citizen.
			flag = createFlag(observation, DynamicObservationFlagTypeValueSet.BASIC_INFO);
			break;
		case IMPORTANT:
			flag = createFlag(observation, DynamicObservationFlagTypeValueSet.IMPORTANT);
			break;
		case IMPORTANT_ON_CITIZEN:
			flag = createFlag(observation, DynamicObservationFlagTypeValueSet.IMPORTANT_ON_CITIZEN);
			break;
		case FOLLOW_UP:
			// Each follow-up type creates its tasks with the matching task type. Allowed roles
			// come from the definition in every follow-up case.
			followupTasks = getFollowUpTasksForCreate(cObservation, observation, practitionerRef, loginOrgHierarchy, TaskType.OBSERVATION_FOLLOWUP);
			allowedFollowupUserRoles = userRoleService.findMatchingMappedUserRoles(definition.allowedFollowUpUsers);
			break;
		case ADMINISTRATION_NOTE_FOLLOW_UP:
			followupTasks = getFollowUpTasksForCreate(cObservation, observation, practitionerRef, loginOrgHierarchy, TaskType.ADMINISTRATION_NOTE_FOLLOW_UP);
			allowedFollowupUserRoles = userRoleService.findMatchingMappedUserRoles(definition.allowedFollowUpUsers);
			break;
		case CASE_WORK_FOLLOW_UP:
			followupTasks = getFollowUpTasksForCreate(cObservation, observation, practitionerRef, loginOrgHierarchy, TaskType.CASE_WORK_FOLLOW_UP);
			allowedFollowupUserRoles = userRoleService.findMatchingMappedUserRoles(definition.allowedFollowUpUsers);
			break;
		default:
			// Any unlisted type fails with IllegalStateException.
			throw new IllegalStateException("Unhandled enum: " + definition.informationType);
		}

		// The container starts in CREATE state, with role defaults filtered through the concept
		// map.
		return DynamicObservationContainer.createForCreate(observation, followupTasks, flag, getNumberOfPreliminarySteps(observation), citizenRef,
				allowedFollowupUserRoles,
				getDefaultFollowupPractitionerRoleMap(observation, getUserRoleInConceptMap()),
				getAllPractitionerRolesFromConceptMap(),
				getPossibleSubThemes(valueSetService.getValueSetByDefinition(FFBCondition.class), observation));
	}

	private List<FollowUpTask> getFollowUpTasksForCreate(CuraDynamicObservation cObservation, DynamicObservationWithDefinition observation,
			Reference<CuraPractitioner> practitionerRef, Reference<CuraOrganization> loginOrgHierarchy, TaskType taskType) throws ServiceException {
		// With multiple tasks allowed, one active task is created only when the task option is on.
		// Otherwise an empty list is returned, to be filled later.
		if (observation.isMultipleFollowUpTasksAllowed()) {
			if (cObservation.getIsFollowUpTaskEnabled()) {
				// only create task if not 'No task' chosen
				CuraSimpleTask task = createTask(observation, practitionerRef, loginOrgHierarchy, taskType, isFollowUpUserRolesEnabled());
				return Collections.singletonList(new FollowUpTask(task, true));
			}
			// else keep a list where one or more tasks might be created
			return new ArrayList<>();
		} else {
			// Single-task mode always creates the task, marked active only when the task option is
			// on. An inactive task gets DRAFT or COMPLETED on save through getTaskStatus.
			CuraSimpleTask task = createTask(observation, practitionerRef, loginOrgHierarchy, taskType, isFollowUpUserRolesEnabled());
			return Collections.singletonList(new FollowUpTask(task, cObservation.getIsFollowUpTaskEnabled()));
		}
	}

	// copy from the dynamic observation definition
	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> getDefaultFollowupPractitionerRoleMap(
			DynamicObservationWithDefinition observation, ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap)
			throws ServiceException {
		// Practitioner-role defaults apply only when the feature is on. Otherwise an empty map is
		// returned.
		if (isPractitionerRolesOnTasksEnabled()) {
			// Defaults come from the definition. The filter builds a new map, so the definition's
			// own map is left unchanged.
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoleMap = observation.getDefinition().defaultSelectedFollowupPractitionerRoles;
			// Filter out defaults that are not mappable
			return filterUnmappedPractitionerRoles(defaultPractitionerRoleMap, practitionerRoleToUserRoleMap);
		} else {
			return new LinkedHashMultiMap<>(0);
		}
	}

	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> filterUnmappedPractitionerRoles(
			LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> defaultPractitionerRoleMap,
			ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap) throws ServiceException {
		// The filtered copy is filled role by role below.
		LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> filteredMap = new LinkedHashMultiMap<>(defaultPractitionerRoleMap.size());

		// Each user role keeps only the practitioner roles that are in the value set and map back
		// to that same user role. For example, defaults {A: [x, y]}, where x maps to A and y maps
		// to B, become {A: [x]}.
		for (UserRole userRole: defaultPractitionerRoleMap.keySet()) {
			// Filter out the not possible UserRole and PractitionerRole combinations
			filteredMap.putAll(userRole, filterUnmappedPractitionerRoles(defaultPractitionerRoleMap.get(userRole), userRole, practitionerRoleToUserRoleMap));
		}

		// User roles left with no practitioner role still appear, with an empty set.
		return filteredMap;
	}

	private Set<Coding<PractitionerRole>> getDefaultFollowupPractitionerRoles(DynamicObservationWithDefinition observation, UserRole followupUserRole)
			throws ServiceException {
		// Builds the whole filtered map and returns the set for one user role. get may return
		// null, which the task builder turns into an empty list.
		return getDefaultFollowupPractitionerRoleMap(observation, getUserRoleInConceptMap()).get(followupUserRole);
	}

	// Filter out the not possible UserRole and PractitionerRole combinations
	private LinkedHashSet<Coding<PractitionerRole>> filterUnmappedPractitionerRoles(Set<Coding<PractitionerRole>> practitionerRoles,
			UserRole userRole) throws ServiceException {
		// Loads the value set and concept map on every call. The overload below takes the map from
		// the caller instead.
		ValueSet<PractitionerRole> practitionerRolesDefinition = valueSetService.getValueSetByDefinition(PractitionerRole.class);
		ConceptMapToInlineValues<UserRole> conceptMap = conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class);
		// return modified copy of the set
		LinkedHashSet<Coding<PractitionerRole>> filteredSet = new LinkedHashSet<>(practitionerRoles.size());
		for (Coding<PractitionerRole> coding : practitionerRoles) {
			// make sure the coding is in the valueset and that the UserRole mapped for that coding is the given userRole
			if (practitionerRolesDefinition.findCodingByCode(coding.getCode()) != null && conceptMap.get(coding.getCode()) == userRole) {
				// Add the coding
				filteredSet.add(coding);
			}
		}
		// Input order is kept in the returned LinkedHashSet.
		return filteredSet;
	}

	// Filter out the not possible UserRole and PractitionerRole combinations
	private LinkedHashSet<Coding<PractitionerRole>> filterUnmappedPractitionerRoles(Set<Coding<PractitionerRole>> practitionerRoles,
			UserRole userRole, ConceptMapToInlineValues<UserRole> practitionerRoleToUserRoleMap) throws ServiceException {
		// Same filter, but the concept map comes from the caller, so each container fetches it
		// only once.
		ValueSet<PractitionerRole> practitionerRolesDefinition = valueSetService.getValueSetByDefinition(PractitionerRole.class);
		// return modified copy of the set
		LinkedHashSet<Coding<PractitionerRole>> filteredSet = new LinkedHashSet<>(practitionerRoles.size());
		for (Coding<PractitionerRole> coding : practitionerRoles) {
			// make sure the coding is in the valueset and that the UserRole mapped for that coding is the given userRole
			if (practitionerRolesDefinition.findCodingByCode(coding.getCode()) != null && practitionerRoleToUserRoleMap.get(coding.getCode()) == userRole) {
				// Add the coding
				filteredSet.add(coding);
			}
		}
		// Input order is kept in the returned LinkedHashSet.
		return filteredSet;
	}

	public boolean isFollowUpUserRolesEnabled() throws ServiceException {
		// Reads the setting through the static helper. A missing setting counts as disabled.
		return areUserRolesEnabledOnObservations(settingServiceWrapper);
	}

	private List<Coding<FFBConditionLevel3>> getPossibleSubThemes(ValueSet<FFBCondition> ffbCondition, DynamicObservationWithDefinition observation)
			throws ServiceException {
		List<Coding<FFBConditionLevel3>> codings = new ArrayList<>();
		// For each level-2 theme on the observation, adds that theme's child codings from the
		// condition value set. The raw List cast makes them count as level-3 codings. For example,
		// two themes with 3 and 2 children give 5 codings.
		for (Coding<FFBConditionLevel2> conditionLevel2Coding : observation.getThemes()) {
			codings.addAll((List) ffbCondition.getChildCodingsFromParentCoding(conditionLevel2Coding.getCode()));
		}
		// An observation without themes gives an empty list.
		return codings;

	}

	private void setTimestamp(Reference<CuraPractitioner> practitionerRef, CuraDynamicObservation observation) {
		// Sets the performer and the issued time only. The client timestamps are handled by the
		// timestamp service.
		observation.setPerformer(practitionerRef);
		// Don't need to set the client timestamps
		observation.setIssued(new Date());
	}

	/**
	 * Prepare for editing the model. If this is an stepwise documented observation and the documentations should be continued, a new copy of the
	 * observation is created. The original observation is set to not final and gets the copy as its next step. Follow up tasks are transferred to
	 * the new observation reference and a new task of the same type is created if none exists.
	 *
	 */
	public void editObservation(DynamicObservationContainer editableDynamicObservation, boolean continueDocumentation) throws ServiceException {
		DynamicObservationWithDefinition currentObservation = editableDynamicObservation.getObservation();
		// Only a stepwise observation that is being continued gets a new step. Any other edit just
		// switches the state to EDIT.
		if (currentObservation.isStepwiseDocumented() && continueDocumentation) {
			// Continuing is allowed only from the last step, otherwise IllegalStateException is
			// thrown.
			if(currentObservation.getNextStep() != null && !currentObservation.getNextStep().isEmpty()) {
				throw new IllegalStateException("Can only continue documentation on last step in stepwise documented observation");
			}
			// The copy keeps the content but drops the id and client timestamps, so it is written
			// as a new resource.
			DynamicObservationWithDefinition nextObservation = copyObservation(currentObservation);
			// The new step is dated now, to the minute. This passes the order check in
			// prepareResourcesForSave unless the old step is dated in the future.
			nextObservation.setEffectiveTime(DateUtil.createMinuteAlignedDate(new Date()));
			// The copy shares its definition with the original, so this refreshes the same field
			// objects.
			ensureValueSetIsResolved(nextObservation);
			// Marks the new step as having a previous step. findPreviousStepForObservationInternal
			// checks this flag before it searches.
			nextObservation.setHasPreviousStep(true);
			// Links the old step to the new one and marks the old step as no longer final.
			currentObservation.setNextStep(nextObservation);
			currentObservation.setFinal(false);

			// Clear unfinished since it is no longer valid
			if (currentObservation.isUnfinished()) {
				UnfinishedDocumentation.clearUnfinished(currentObservation);
			}

			// Existing tasks move to the new step as their subject. Their user role is cleared
			// when user roles are off.
			if (editableDynamicObservation.getFollowUpTasks() != null) {
				for (FollowUpTask task : editableDynamicObservation.getFollowUpTasks()) {
					task.getTask().setSubject(nextObservation.getResource().getReference());
					if (!isFollowUpUserRolesEnabled()) {
						task.getTask().setUserRole(null);
					}
				}
			} else {
				// Create the task if it is missing on the old observation
				if (isFollowUpType(currentObservation.getInformationType()) && (currentObservation.getResource().getIsFollowUpTaskEnabled() ||
						! currentObservation.getResource().getMultipleFollowUpTasksAllowed())) {

					// Runs for follow-up types that have the task option on or that allow only one
					// task.
					LOGGER.info("Creating missing task when continuing stepwise observation. ObservationId: {}", currentObservation.getId().getIdPart());

					// Create the follow-up task with the performer of the current observation
					CuraSimpleTask task = createTask(nextObservation, currentObservation.getResource().getPerformer(),
							loginHierarchyService.getRelevantOrganizationHierarchy().get(0).getReference(),
							getFollowUpTaskType(currentObservation.getInformationType()), isFollowUpUserRolesEnabled());
					// Created as DRAFT. On save, getTaskStatus resets the status from the active
					// flag and the container state.
					task.setStatus(TaskStatus.DRAFT);
					editableDynamicObservation.setFollowUpTasks(Collections.singletonList(new FollowUpTask(task, currentObservation.getResource().getIsFollowUpTaskEnabled())));
				}
			}
			// The old step stays in the container and is saved in the same transaction as the new
			// one.
			editableDynamicObservation.setPreviousStep(currentObservation);
			editableDynamicObservation.setSavePreviousStep(true);
			editableDynamicObservation.setObservation(nextObservation);

			// The chain grows by one and the view moves to the new last step. For example, a chain
			// of 3 viewed at index 2 becomes a chain of 4 with the new step at index 3.
			StepwiseChainInfo previousStepwiseChainInfo = editableDynamicObservation.getStepwiseChainInfo();
			// Calculate the new stats for the chain
			editableDynamicObservation.setStepwiseChainInfo(new StepwiseChainInfo(previousStepwiseChainInfo.getNumberOfStepsInChain() + 1, previousStepwiseChainInfo.getIndexOfThisObservation() + 1));
		}

		// The state becomes EDIT in both branches.
		editableDynamicObservation.setState(DynamicObservationContainer.State.EDIT);
	}

	// Create a copy with a new id. Also make sure to reset the timestamps
	DynamicObservationWithDefinition copyObservation(DynamicObservationWithDefinition observation) {
		// Deep copy through Java serialization, so later edits to the copy do not touch the old
		// step.
		CuraDynamicObservationFHIR copiedFhirResource = SerializationUtils.clone(observation.getResource().getFhirResource());
		// Clears the id, so the copy has no identity of its own until it is saved.
		copiedFhirResource.setId((IdDt)null);

		CuraDynamicObservation newObservation = new CuraDynamicObservation(copiedFhirResource);
		// remove timestamps
		newObservation.setTimestamp(null, TimestampType.CLIENT_CREATED);
		newObservation.setTimestamp(null, TimestampType.CLIENT_UPDATED);
		// No unfinished practitioner. The definition object is shared with the original.
		return new DynamicObservationWithDefinition(newObservation, null, observation.getDefinition());
	}

	/**
	 * Returns the observation's profile other than its base FHIR profile, and expects exactly one
	 * such profile. If only the base profile is present, next() throws NoSuchElementException.
	 * Duplicate profile values collapse in the set first.
	 */
	public static String getDynamicObservationProfile(CuraDynamicObservation curaObservation) {

		Set<String> profileNames = new HashSet<>();
		for (IPrimitiveType<String> profile : curaObservation.getFhirResource().getMeta().getProfile()) {
			profileNames.add(profile.getValue());
		}

		// Always remove fhir profile, it is not the dynamic observation profile
		profileNames.remove(curaObservation.getFhirProfile());

		return profileNames.iterator().next();
	}

	public void deleteObservation(DynamicObservation observation) throws ServiceException {
		// Deletes this observation together with its earlier steps, flags and tasks, but not its
		// context resource.
		deleteObservationAndContext(observation.getResource().getReference(), null);
	}

	public void deleteObservationAndContext(Reference<CuraDynamicObservation> id, Class<? extends FhirWrapper<?>> contextClass)
			throws ServiceException {
		// Re-reads the stored version, so a next step added since the caller loaded the
		// observation is noticed.
		CuraDynamicObservation observation = getCuraDynamicObservation(id.getId());

		// Only the last step may be deleted. Otherwise a concurrent-modification error wrapping a
		// version conflict is raised.
		if(observation.getNextStep() != null && !observation.getNextStep().isEmpty()) {
			throw new ServiceConcurrentModificationException(new ResourceVersionConflictException(
					"Can only delete last step in stepwise documented observation. Try to delete step with Id: "
							+ id.getId().getValueAsString() + " but a newer version (" + observation.getId().getVersionIdPart()
							+ ") exists of the resource with a next step reference: "
							+ observation.getNextStep().getId().getValueAsString()
			));
		}
		List<FhirWrapper<?>> resourcesForDelete = new ArrayList<>();
		// Collects the whole chain backwards from this step, with the flags and tasks of each
		// step.
		findResourcesForDelete(observation.getId(), resourcesForDelete);
		// When a class is given, the context resource is read by that class and deleted together
		// with the observations.
		if (contextClass != null) {
			resourcesForDelete.add(fhirServiceWrapper.readWithId(contextClass, observation.getContext().getReference().getId()));
		}
		// Deletes everything collected in one call.
		fhirServiceWrapper.deleteResources(resourcesForDelete);
	}

	public void deleteObservationStep(DynamicObservation observation) throws ServiceException {
		// Only stepwise observations can have a single step removed. Others throw
		// IllegalStateException.
		if (!observation.isStepwiseDocumented()) {
			throw new IllegalStateException("Observation is not stepwise documented");
		}
		// A first step has no predecessor, so the normal delete path removes it with its flags and
		// tasks.
		CuraDynamicObservation previousInternal = findPreviousStepForObservationInternal(observation.getResource());
		if (previousInternal == null) {
			 deleteObservation(observation);
			 return;
		}
		// A step referenced by a baseline cannot be deleted.
		checkObservationIsReferencedByRequest(observation.getId());
		// Re-read to detect a next step added concurrently.
		DynamicObservationWithDefinition internal = findDynamicObservation(observation.getId());
		if(internal.getNextStep() != null && !internal.getNextStep().isEmpty()) {
			throw new ServiceConcurrentModificationException(new ResourceVersionConflictException(
					"Can only delete last step in stepwise documented observation. Try to delete step with Id: "
							+ observation.getId().getValueAsString() + " but a newer version (" + internal.getId().getVersionIdPart()
							+ ") exists of the resource with a next step reference: "
							+ internal.getNextStep().getId().getValueAsString()
			));
		}
		// Tasks of the removed step move back to the previous step.
		List<CuraSimpleTask> tasks = taskService.getTaskForSubject(internal.getResource().getReference());
		tasks.forEach(task -> task.setSubject(previousInternal.getReference()));
		// The previous step becomes the last step again and is set to FINAL.
		previousInternal.setNextStep(null);
		previousInternal.setStatus(ObservationStatusEnum.FINAL);
		// This step is not deleted. It is saved with a deleted-version mark, in one transaction
		// together with the previous step and the tasks.
		internal.getResource().setDeletedVersion(true);
		List<FhirWrapper> resourcesForSave = new ArrayList<>(tasks);
		resourcesForSave.add(previousInternal);
		resourcesForSave.add(internal.getResource());
		fhirServiceWrapper.saveResourceBundleInTransaction(resourcesForSave);
	}

	private boolean isFollowUpType(InformationTypeValueSet type) {
		// True for the three follow-up information types only.
		return type == InformationTypeValueSet.FOLLOW_UP || type == InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP
				|| type == InformationTypeValueSet.CASE_WORK_FOLLOW_UP;
	}

	private TaskType getFollowUpTaskType(InformationTypeValueSet type) {
		// Maps a follow-up information type to its task type. Any other type throws
		// IllegalArgumentException.
		if (type == InformationTypeValueSet.FOLLOW_UP) {
			return TaskType.OBSERVATION_FOLLOWUP;
		} else if (type == InformationTypeValueSet.ADMINISTRATION_NOTE_FOLLOW_UP) {
			return TaskType.ADMINISTRATION_NOTE_FOLLOW_UP;
		} else if (type == InformationTypeValueSet.CASE_WORK_FOLLOW_UP) {
			return TaskType.CASE_WORK_FOLLOW_UP;
		} else {
			throw new IllegalArgumentException("Information type " + type + " is not a follow-up type");
		}
	}

	private void findResourcesForDelete(IdDt id, List<FhirWrapper<?>> resourcesForDelete) throws ServiceException {
		// Each step is checked for a baseline reference, so one referenced step aborts the whole
		// delete before anything is removed.
		checkObservationIsReferencedByRequest(id);
		DynamicObservationWithDefinition observation = findDynamicObservation(id);
		// Order per step is flags, then tasks, then the observation, and earlier steps follow
		// after.
		resourcesForDelete.addAll(findObservationFlags(observation.getResource()));
		resourcesForDelete.addAll(taskService.getTaskForSubject(observation.getResource().getReference()));
		resourcesForDelete.add(observation.getResource());
		// Recurses to the previous step, so a chain of n steps recurses n-1 times.
		if (observation.hasPreviousStep()) {
			CuraDynamicObservation previous = findPreviousStepForObservationInternal(observation.getResource());
			if (previous != null) {
				findResourcesForDelete(previous.getId(), resourcesForDelete);
			}
		}
	}

	private void checkObservationIsReferencedByRequest(IdDt observationId) throws ServiceException {
		// Any baseline that holds this observation as an entry blocks the delete, with an
		// exception naming the baseline's context.
		CuraBaseline baseline = baselineService.getBaselineByEntry(new FHIRId(observationId));
		if (baseline != null) {
			throw new ObservationDeleteRequestReferenceValidationException(observationId, baseline.getContext().getId());
		}
	}

	private CuraDynamicObservation findPreviousStepForObservationInternal(CuraDynamicObservation current) throws ServiceException {
		// Skips the search unless the hasPreviousStep flag is true.
		if (! Boolean.TRUE.equals(current.getHasPreviousStep())) {
			return null;
		}

		// The previous step is the one observation of the same citizen whose next-step reference
		// points at this one.
		List<CuraDynamicObservation> results = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(current.getCitizen().getId()),
				CuraDynamicObservation.NEXTSTEP.hasId(current.getId())
		);

		return getPreviousStep(results);
	}

	/**
	 * Server twin of the local previous-step search, with the same flag check and the same rule of
	 * one result.
	 */
	private CuraDynamicObservation findPreviousStepForObservationInternalOnline(CuraDynamicObservation curaDynamicObservation) throws ServiceException {
		if (! Boolean.TRUE.equals(curaDynamicObservation.getHasPreviousStep())) {
			return null;
		}

		List<CuraDynamicObservation> curaDynamicObservations = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(curaDynamicObservation.getCitizen().getId()),
				CuraDynamicObservation.NEXTSTEP.hasId(curaDynamicObservation.getId())
		);

		return getPreviousStep(curaDynamicObservations);
	}

	private CuraDynamicObservation getPreviousStep(List<CuraDynamicObservation> results) {
		// No result means this is a first step.
		if (results.isEmpty()) {
			return null;
		}
		// More than one match throws IllegalStateException, because a step can have only one
		// predecessor.
		if (results.size() != 1) {
			throw new IllegalStateException("Did not find exactly one previous step. Found " + results.size());
		}
		return results.get(0);
	}

	public DynamicObservationContainer findPreviousStepDynamicObservationContainer(DynamicObservation dynamicObservation) throws ServiceException {
		// Builds a full local container for the previous step, or returns null for a first step.
		CuraDynamicObservation internalPrevious = findPreviousStepForObservationInternal(dynamicObservation.getResource());
		if (internalPrevious != null) {
			return getDynamicObservationContainer(internalPrevious.getId());
		}
		return null;
	}

	public DynamicObservationContainer findPreviousStepDynamicObservationContainerOnline(DynamicObservation dynamicObservation)
			throws ServiceException {
		// Builds a full server container for the previous step, or returns null for a first step.
		CuraDynamicObservation previousCuraDynamicObservation = findPreviousStepForObservationInternalOnline(dynamicObservation.getResource());
		if (previousCuraDynamicObservation != null) {
			return getDynamicObservationContainerOnline(previousCuraDynamicObservation.getId());
		}
		return null;
	}

	public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> reference) throws ServiceException {
		// Searches across every information type.
		return findUnfinishedDocumentation(reference, Arrays.asList(InformationTypeValueSet.values()));
	}

	public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitioner,
			List<InformationTypeValueSet> informationTypeValueSets) throws ServiceException {
		// Observations left unfinished by this practitioner, with the citizen included.
		List<CuraDynamicObservation> curaObservations = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				Collections.singletonList(CuraDynamicObservation.INCLUDE_SUBJECT),
				CuraDynamicObservation.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.createIdentifiers(informationTypeValueSets)));

		List<UnfinishedDocumentationItem> items = new ArrayList<>(curaObservations.size());
		for (CuraDynamicObservation curaObservation : curaObservations) {

			// The citizen comes from the included resource.
			CuraCitizen citizen = curaObservation.getCitizen().getResource(CuraCitizen.class);

			// Wrapped without a practitioner, only to read the title.
			DynamicObservation observation = new DynamicObservation(curaObservation, null);
			String title = observation.getTitle();

			UnfinishedDocumentationType type = getUnfinishedDocumentationType(curaObservation);
			// Each item carries the context id as a FHIRId, plus the unfinished date and the
			// title.
			items.add(new UnfinishedDocumentationItem(citizen, type,
					new FHIRId(curaObservation.getContext().getReference().getId().getIdPart()),
					curaObservation.getId(), curaObservation.getUnfinished().getDate(), title));
		}
		return items;
	}

	private UnfinishedDocumentationType getUnfinishedDocumentationType(CuraDynamicObservation curaDynamicObservation) {
		// Maps an information type to the kind of unfinished item. INLINE and CITIZEN_REPORTED,
		// like any other unlisted type, throw IllegalArgumentException.
		switch (curaDynamicObservation.getInformationType()) {
		case IMPORTANT:
		case IMPORTANT_ON_CITIZEN:
		case PATHWAY:
			return UnfinishedDocumentationType.DYNAMIC_OBSERVATION_CITIZEN_OVERVIEW;
		case BASIC_CITIZEN_INFO:
			return UnfinishedDocumentationType.DYNAMIC_OBSERVATION_BASIC_CITIZEN_DATA;
		case NORMAL:
		case FOLLOW_UP:
		case MASS:
			// Mass document uses normal
		case SUB_GOAL:
			return UnfinishedDocumentationType.DYNAMIC_OBSERVATION_NORMAL;
		case ADMINISTRATION_NOTE:
		case ADMINISTRATION_NOTE_FOLLOW_UP:
			return UnfinishedDocumentationType.ADMINISTRATION_NOTE;
		case CASE_WORK:
		case CASE_WORK_FOLLOW_UP:
			return UnfinishedDocumentationType.DYNAMIC_OBSERVATION_CASE_WORK;
		default:
			throw new IllegalArgumentException("Unsupported dynamic observation type  :" +
					curaDynamicObservation.getInformationType());
		}

	}

	/**
	 * Finds the most recent regular, mass and citizen observation per profile for the role, excluding stepwise steps that have a next step.
	 */
	public List<DynamicObservation> getDynamicObservationsForCitizenAndRole(Reference<CuraCitizen> citizen, UserRole userRole,
			Date startDate) throws ServiceException {
		// A null start date is refused up front with IllegalArgumentException.
		if (startDate == null) {
			throw new IllegalArgumentException("Start date can't be null");
		}

		// Regular, mass and citizen information types.
		List<BaseIdentifierDt> type = new ArrayList<>();
		type.addAll(DynamicObservationProvider.regularObservations);
		type.addAll(DynamicObservationProvider.massObservations);
		type.addAll(DynamicObservationProvider.citizenObservations);

		// Last steps for the citizen that are relevant for the role and effective on or after
		// startDate.
		List<CuraDynamicObservation> outcome = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				OBSERVATION_CONTEXT_INCLUDES,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				CuraDynamicObservation.RELEVANTFORUSERROLE.exactly().identifier(
						new IdentifierDt(userRole.getSystem(), userRole.getCode())),
				EFFECTIVE_DATETIME.afterOrEquals().second(startDate),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(type)
		);
		// Limit to most recent per profile in case if an observation has been performed multiple times for a citizen and role
		Collection<CuraDynamicObservation> mostRecent = filterToMostRecentPerProfile(outcome);
		// Only one observation per profile is wrapped.
		return wrap(mostRecent);
	}

	private Collection<CuraDynamicObservation> filterToMostRecentPerProfile(List<CuraDynamicObservation> observations) {
		// Capacity is sized to 4/3 of the input, so the default load factor of 0.75 is not
		// exceeded. For example, 30 observations give a requested capacity of 40.
		Map<String, CuraDynamicObservation> nameToObservation = new HashMap<>(observations.size() * 4 / 3);

		for (CuraDynamicObservation observation : observations) {
			// Profile without version handling: different versions of a definition count as
			// different profiles.
			String profile = getDynamicObservationProfile(observation);

			if (nameToObservation.containsKey(profile)) {
				CuraDynamicObservation existing = nameToObservation.get(profile);

				// First compare based on date, then compare on logical id if the effective times are equal
				int c = DynamicObservation.getEffectiveTime(existing).compareTo(DynamicObservation.getEffectiveTime(observation));

				// With equal effective times, the larger logical id wins, compared as strings. For
				// example, "b2" beats "a9".
				if (c == 0) {
					// Use the logical id when ambiguous at the same timestamp

					String existingId = existing.getId().getIdPart();
					String newId = observation.getId().getIdPart();

					if (existingId.compareTo(newId) < 0) {
						// The newest observation is defined to be the one with the largest id
						nameToObservation.put(profile, observation);
					}
				} else if (c < 0) {
					// Override the existing one with the new most recent one
					nameToObservation.put(profile, observation);
				}
			} else {
				// No clash
				nameToObservation.put(profile, observation);
			}
		}

		// The values view has no particular order.
		return nameToObservation.values();
	}

	public List<DynamicObservation> getAdministrationNotesForCitizen(Reference<CuraCitizen> citizen, Date startDate) throws ServiceException {
		if (startDate == null) {
			throw new IllegalArgumentException("Start date can't be null");
		}

		// Searches without includes, so context resources are not attached.
		List<CuraDynamicObservation> findings = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				CuraDynamicObservation.SUBJECT.hasId(citizen.getId()),
				EFFECTIVE_DATETIME.afterOrEquals().second(startDate),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.administrationNotes));

		return wrap(findings);
	}

	public DrillDownObservation getDrillDownForDynamicObservationOffline(DynamicObservationDrillDownParameter drillDownParameter,
			Reference<CuraCitizen> citizen) throws ServiceException {

		AdditionalProfileList profiles = new AdditionalProfileList();
		ArrayList<ICriterion> searchCriteria = new ArrayList<>();
		ArrayList<ICriterion> dateCriterias = new ArrayList<>();

		// Fills the base criteria, date criteria and profile filter from the parameter.
		extractSearchCriterionsAndSearchProfiles(drillDownParameter, citizen, profiles, searchCriteria, dateCriterias);

		// First search: every status except preliminary, within the date criteria.
		List<ICriterion> statusCriterias = buildCriterions(searchCriteria, dateCriterias,
				CuraDynamicObservation.STATUS.matches().values(Arrays.stream(ObservationStatusEnum.values())
						.filter(status -> !status.equals(ObservationStatusEnum.PRELIMINARY))
						.map(ObservationStatusEnum::getCode).collect(Collectors.toList())));
		List<CuraDynamicObservation> allObservations = fhirServiceWrapper.searchForTypeWithExtraProfile(CuraDynamicObservation.class, profiles,
				OBSERVATION_CONTEXT_INCLUDES, statusCriterias.toArray(new ICriterion[statusCriterias.size()]));

		// Second search: observations with no status, under the same criteria.
		List<ICriterion> missingStatusCriterias = buildCriterions(searchCriteria, dateCriterias, CuraDynamicObservation.STATUS.isMissing(true));
		allObservations.addAll(fhirServiceWrapper.searchForTypeWithExtraProfile(CuraDynamicObservation.class, profiles,
				OBSERVATION_CONTEXT_INCLUDES, missingStatusCriterias.toArray(new ICriterion[missingStatusCriterias.size()])));

		// Drops observations outside the parameter's range. This runs before the preliminary
		// search, so preliminary results are never filtered by range.
		allObservations = filterOutOfRangeObservations(allObservations, drillDownParameter);

		// Get the preliminary observations separately since for instance stepwise (continued step) active observation can be outside of range
		List<ICriterion> preliminaryCriterias = new ArrayList<>(searchCriteria);
		// The preliminary search leaves out the date criteria entirely.
		preliminaryCriterias.add(CuraDynamicObservation.STATUS.matches().value(ObservationStatusEnum.PRELIMINARY.getCode()));
		allObservations
				.addAll(fhirServiceWrapper.searchForTypeWithExtraProfile(CuraDynamicObservation.class, profiles,
						OBSERVATION_CONTEXT_INCLUDES, preliminaryCriterias.toArray(new ICriterion[preliminaryCriterias.size()])));

		// Sub-goal drill-downs keep only sub-goals of the login organization or its children that
		// are still active.
		if (drillDownParameter.getCategory() == ObservationCategory.SUB_GOAL) {
			CuraOrganization loginOrganization = loginHierarchyService.getOrganizations().get(0);
			allObservations = filterSubGoalObservationsForLoginOrganization(allObservations, loginOrganization);
		}

		// the most recent observation first
		allObservations.sort(Comparator.comparing(this::getEffectiveDate).reversed());

		// false means definitions missing locally are not searched on the server.
		return convertToDrillDownObservation(allObservations, drillDownParameter, false);
	}

	/**
	 * Removes matching observations in place and returns the same list. removeAll removes by
	 * equality.
	 */
	private List<CuraDynamicObservation> filterOutOfRangeObservations(List<CuraDynamicObservation> allObservations,
			DynamicObservationDrillDownParameter parameter) {
		allObservations.removeAll(allObservations.stream().
				map(curaDynamicObservation -> new DynamicObservation(curaDynamicObservation, null))
				.filter(observation -> isOutOfRange(observation, parameter))
				.map(DynamicObservation::getCuraDynamicObservation)
				.collect(Collectors.toList()));
		return allObservations;
	}

	private boolean isOutOfRange(DynamicObservation dynamicObservation, DynamicObservationDrillDownParameter parameter) {
		boolean outOfRange = false;
		// Period observations are judged by their period end, and point-in-time observations by
		// their effective time.
		if (dynamicObservation.isEffectivePeriod()) {
			outOfRange = (parameter.getStart() != null && dynamicObservation.getEffectivePeriodEnd() != null && dynamicObservation
					.getEffectivePeriodEnd().before(parameter.getStart()));
			if (parameter.getEnd() != null) {
				outOfRange = dynamicObservation.getEffectivePeriodEnd() != null && DateUtil
						.isAfterOrEqual(dynamicObservation.getEffectivePeriodEnd(), parameter.getEnd());
			}
		} else {
			if (parameter.getStart() != null) {
				outOfRange = dynamicObservation.getEffectiveTime().before(parameter.getStart());
			}
			if (parameter.getEnd() != null) {
				outOfRange = DateUtil.isAfterOrEqual(dynamicObservation.getEffectiveTime(), parameter.getEnd());
			}
		}
		return outOfRange;
	}

	public DrillDownObservation getDrillDownForDynamicObservationOnline(DynamicObservationDrillDownParameter drillDownParameter,
			Reference<CuraCitizen> citizen) throws ServiceException {

		AdditionalProfileList profiles = new AdditionalProfileList();
		ArrayList<ICriterion> searchCriteria = new ArrayList<>();
		ArrayList<ICriterion> dateCriterias = new ArrayList<>();

		extractSearchCriterionsAndSearchProfiles(drillDownParameter, citizen, profiles, searchCriteria, dateCriterias);

		List<ICriterion> statusCriterias = buildCriterions(searchCriteria, dateCriterias,
				CuraDynamicObservation.STATUS.matches()
					.values(Arrays.stream(ObservationStatusEnum.values()).
						filter(status -> !status.equals(ObservationStatusEnum.PRELIMINARY))
							.map(ObservationStatusEnum::getCode).collect(Collectors.toList())));
		// Server form of the drill-down. No range filter runs after the searches, so the results
		// rest on the search criteria alone.
		List<CuraDynamicObservation> allObservations = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, profiles,
				OBSERVATION_CONTEXT_INCLUDES, statusCriterias.toArray(new ICriterion[statusCriterias.size()]));

		List<ICriterion> missingStatusCriterias = buildCriterions(searchCriteria, dateCriterias, CuraDynamicObservation.STATUS.isMissing(true));
		allObservations.addAll(fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, profiles,
				OBSERVATION_CONTEXT_INCLUDES, missingStatusCriterias.toArray(new ICriterion[missingStatusCriterias.size()])));

		// Get the preliminary observations separately since e.g. active stepwise step can be outside of range
		List<ICriterion> preliminaryCriterias = new ArrayList<>(searchCriteria);
		// Preliminary steps are searched without the date criteria.
		preliminaryCriterias.add(CuraDynamicObservation.STATUS.matches().value(ObservationStatusEnum.PRELIMINARY.getCode()));
		allObservations.addAll(fhirServiceOnlineWrapper.searchForType(CuraDynamicObservation.class, profiles,
				OBSERVATION_CONTEXT_INCLUDES, preliminaryCriterias.toArray(new ICriterion[preliminaryCriterias.size()])));

		// Same sub-goal organization filter as the offline form.
		if (drillDownParameter.getCategory() == ObservationCategory.SUB_GOAL) {
			CuraOrganization loginOrganization = loginHierarchyService.getOrganizations().get(0);
			allObservations = filterSubGoalObservationsForLoginOrganization(allObservations, loginOrganization);
		}

		// the most recent observation first
		allObservations.sort(Comparator.comparing(this::getEffectiveDate).reversed());

		// true means definitions not found locally are searched on the server.
		return convertToDrillDownObservation(allObservations, drillDownParameter, true);
	}

	private List<ICriterion> buildCriterions(List<ICriterion> searchCriterias, List<ICriterion> dateCriterias, ICriterion statusCriteria) {
		// Copies the base criteria, then the date criteria, then the status criterion when it is
		// not null. The input lists are not changed.
		List<ICriterion> totalCriteria = new ArrayList<>(searchCriterias);
		// Add the dateCriterias that depends on if the drill-down is effectivePeriod or dateTime
		totalCriteria.addAll(dateCriterias);
		if (statusCriteria != null) {
			// Add observationStatus
			totalCriteria.add(statusCriteria);
		}
		return totalCriteria;
	}

	private List<CuraDynamicObservation> filterSubGoalObservationsForLoginOrganization(List<CuraDynamicObservation> observations,
			CuraOrganization loginOrganization) throws ServiceException {
		// An organization without a logical id matches nothing.
		if (loginOrganization.getId().getIdPart() == null) {
			return Collections.emptyList();
		}

		// subgoal created by children organization or by login organization
		List<String> providerOrganizationIds = getRelevantOrganizationIdsForGoals(loginOrganization.getReference());
		// The login organization itself is added after its children.
		providerOrganizationIds.add(loginOrganization.getId().getIdPart());

		return observations.stream()
				.filter(dynamicObservation -> {
					// Observations whose context resource was not included are dropped.
					if (dynamicObservation.getContext().getReference().getResource() != null) {
						CuraInitiativeSubGoal curaSubGoal = (CuraInitiativeSubGoal) dynamicObservation.getContext()
								.getReference().getResource();
						// The sub-goal must be active, meaning it has no target or a target after
						// today, and it must be provided by a listed organization.
						return isActiveSubGoal(curaSubGoal) && providerOrganizationIds.contains(curaSubGoal.getProvider().getId().getIdPart());
					}
					return false;
				}).collect(Collectors.toList());
	}

	private Date getEffectiveDate(CuraDynamicObservation curaDynamicObservation) {
		// The start of the effective value: the date-time itself, or else the period start. The
		// cast requires the value to be either a DateTimeDt or a PeriodDt.
		if (curaDynamicObservation.getEffective() instanceof DateTimeDt) {
			return ((DateTimeDt) curaDynamicObservation.getEffective()).getValue();
		}
		PeriodDt periodDt = (PeriodDt) curaDynamicObservation.getEffective();
		return periodDt.getStart();
	}

	public List<DynamicObservation> getDynamicObservationsBySecondaryContext(IdDt secondaryContext) throws ServiceException {
		// No includes, so context resources are not attached to the results.
		return wrap(fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				CuraDynamicObservation.CONTEXT_SECONDARYREFERENCE.hasId(secondaryContext)
		));
	}

	private void extractSearchCriterionsAndSearchProfiles(DynamicObservationDrillDownParameter dynamicObservationDrillDownParameter,
			Reference<CuraCitizen> citizen, AdditionalProfileList profiles, List<ICriterion> searchCriterias, List<ICriterion> dateCriterias) {

		// Fill searchCriteria basic search parameter citizen reference and next step
		searchCriterias.add(CuraDynamicObservation.SUBJECT.hasId(citizen.getId()));
		// Only the last steps of chains.
		searchCriterias.add(CuraDynamicObservation.NEXTSTEP.isMissing(true));

		// With no category, all non-inline types are searched. Otherwise only the category's types
		// are.
		if (dynamicObservationDrillDownParameter.getCategory() == null) {
			searchCriterias.add(
					CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.nonInlineObservations));
		} else {
			searchCriterias.add(
							CuraDynamicObservation.INFORMATIONTYPE.exactly().identifiers(DynamicObservationProvider.createImmutableIdentifiers(dynamicObservationDrillDownParameter.getCategory())));
		}

		// Date criteria go in a separate list, so the preliminary search can leave them out.
		if (dynamicObservationDrillDownParameter.getStart() != null) {
			dateCriterias.add(Observation.DATE.afterOrEquals().second(dynamicObservationDrillDownParameter.getStart()));
		}

		if (dynamicObservationDrillDownParameter.getEnd() != null) {
			// The start is inclusive (afterOrEquals) and the end exclusive (before). The
			// effective-end bounds below follow the same rule.
			dateCriterias.add(Observation.DATE.before().second(dynamicObservationDrillDownParameter.getEnd()));
		}

		// Fill from 'Till dato'
		if(dynamicObservationDrillDownParameter.getEffectiveEndFrom() != null) {
			dateCriterias.add(CuraDynamicObservation.EFFECTIVE_END.afterOrEquals().second(dynamicObservationDrillDownParameter.getEffectiveEndFrom()));
		}

		// Fill to 'Till dato'
		if(dynamicObservationDrillDownParameter.getEffectiveEndTo() != null) {
			dateCriterias.add(CuraDynamicObservation.EFFECTIVE_END.before().second(dynamicObservationDrillDownParameter.getEffectiveEndTo()));
		}

		// Condition and theme filters are added only when their lists are non-empty.
		if (dynamicObservationDrillDownParameter.getConditions() != null && !dynamicObservationDrillDownParameter.getConditions().isEmpty()) {
			searchCriterias.add(CuraDynamicObservation.CONDITIONREFERENCE.exactly().codings(
					dynamicObservationDrillDownParameter.getConditions().stream().map(Coding::getBaseDt).toArray(IBaseCoding[]::new)));
		}
		if (dynamicObservationDrillDownParameter.getThemes() != null && !dynamicObservationDrillDownParameter.getThemes().isEmpty()) {
			searchCriterias.add(CuraDynamicObservation.THEME.exactly()
					.codes(dynamicObservationDrillDownParameter.getThemes().stream().map(Coding::getCode).collect(Collectors.toList())));
		}

		// The drill-down type decides which context or profile filter is added.
		switch (dynamicObservationDrillDownParameter.getDrillDownType()) {
		case Context:
		case Subgoal:
			ResourceContext context = dynamicObservationDrillDownParameter.getContext();
			// Context and sub-goal drill-downs need a primary or secondary reference, otherwise
			// IllegalArgumentException is thrown.
			if (context.getReference() == null && context.getSecondaryReference() == null) {
				throw new IllegalArgumentException("Missing Context parameter");
			}

			if (context.getReference() != null) {
				searchCriterias.add(CuraDynamicObservation.CONTEXT_REFERENCE.hasId(context.getReference().getId()));
				// The sub-reference is used only when it is not blank.
				if (StringUtils.trimToNull(context.getSubreference()) != null) {
					searchCriterias.add(CuraDynamicObservation.CONTEXT_SUBREFERENCE.matches().value(context.getSubreference()));
				}
			}

			if (context.getSecondaryReference() != null) {
				searchCriterias.add(CuraDynamicObservation.CONTEXT_SECONDARYREFERENCE.hasId(context.getSecondaryReference().getId()));
			}

			break;
		case Condition:
		case All:
		case Theme:
			break;
		case ObservationType:
			// Observation-type drill-downs filter by the versionless profile, so every version of
			// the type matches.
			profiles.addVersionLessProfile(toVersionLessProfile(dynamicObservationDrillDownParameter));
			break;
		default:
			throw new IllegalArgumentException("Unsupported drill down type : " + dynamicObservationDrillDownParameter.getDrillDownType());
		}
	}

	private String toVersionLessProfile(DynamicObservationDrillDownParameter dynamicObservationDrillDownParameter) {
		// Strips the version part from the profile id, so every version of the definition shares
		// the result.
		return new IdDt(dynamicObservationDrillDownParameter.getProfileType()).toVersionless().getValue();
	}

	public CuraSimpleTask createTask(DynamicObservationContainer container, Reference<CuraPractitioner> practitionerReference,
			Reference<CuraOrganization> loginOrganization) {

		// The follow-up role named by the definition selects which default practitioner roles the
		// task gets.
		UserRole followupUserRole = container.getObservation().getDefinition().followUpUserRole;

		// get may return null when the follow-up user role has no defaults. The task then gets an
		// empty list of practitioner roles.
		Set<Coding<PractitionerRole>> practitionerRoles = container.getDefaultPractitionerRoles().get(followupUserRole);
		// The task type follows the follow-up information type. Non-follow-up types throw
		// IllegalStateException.
		switch (container.getObservation().getInformationType()) {
		case FOLLOW_UP:
			return createTask(container.getObservation(), practitionerReference, loginOrganization, TaskType.OBSERVATION_FOLLOWUP,
					practitionerRoles, container.isUserRolesEnabled());
		case ADMINISTRATION_NOTE_FOLLOW_UP:
			return createTask(container.getObservation(), practitionerReference, loginOrganization, TaskType.ADMINISTRATION_NOTE_FOLLOW_UP,
					practitionerRoles, container.isUserRolesEnabled());
		case CASE_WORK_FOLLOW_UP:
			return createTask(container.getObservation(), practitionerReference, loginOrganization, TaskType.CASE_WORK_FOLLOW_UP,
					practitionerRoles, container.isUserRolesEnabled());
		default:
			throw new IllegalStateException(
					"Follow up task can't be created for for this observation type: " + container.getInformationType());

		}

	}

	private CuraSimpleTask createTask(DynamicObservationWithDefinition observation, Reference<CuraPractitioner> practitionerReference,
			Reference<CuraOrganization> loginOrganization, TaskType type, boolean isFollowUpUserRolesEnabled) throws ServiceException {
		// Defaults are the definition's role map for its follow-up role, after filtering through
		// the concept map.
		return createTask(observation, practitionerReference, loginOrganization, type, getDefaultFollowupPractitionerRoles(observation,
				observation.getDefinition().followUpUserRole), isFollowUpUserRolesEnabled);
	}

	private CuraSimpleTask createTask(DynamicObservationWithDefinition observation, Reference<CuraPractitioner> practitionerReference,
			Reference<CuraOrganization> loginOrganization, TaskType type, Set<Coding<PractitionerRole>> practitionerRoles,
			boolean isFollowUpUserRolesEnabled) {
		// Task for the observation's citizen, created by the given practitioner for the login
		// organization.
		CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(type, practitionerReference, observation.getResource().getCitizen(),
				loginOrganization);
		// The subject is the observation reference. Continuing a stepwise observation later moves
		// it to the new step.
		task.setSubject(observation.getResource().getReference());
		// The user role is set only when the setting is on.
		if (isFollowUpUserRolesEnabled) {
			task.setUserRole(observation.getDefinition().followUpUserRole);
		}

		// Practitioner roles are copied into a new list, and null becomes an empty list.
		task.setPractitionerRoles(practitionerRoles != null ? new ArrayList<>(practitionerRoles) : new ArrayList<>());
		// New tasks start as READY. On save, getTaskStatus sets the final status.
		task.setStatus(TaskStatus.READY);

		return task;
	}

	private CuraObservationFlag createFlag(DynamicObservationWithDefinition observation, DynamicObservationFlagTypeValueSet flagType) {
		// Active flag linked to the observation and its citizen and carrying the given flag code.
		CuraObservationFlag important = new CuraObservationFlag();
		important.setDynamicObservation(observation.getResource().getReference());
		important.setCitizen(observation.getResource().getCitizen());
		important.setCode(flagType);
		important.setStatus(FlagStatusEnum.ACTIVE);
		return important;
	}

	public void ensureValueSetIsResolvedOnline(List<DynamicObservationWithDefinition> observations) throws ServiceException {
		// This extract the set of different valuesets of all the types, avoiding to fetch the same set several times
		Set<String> imports = observations.stream().map(o -> o.getDefinition().fields).flatMap(Collection::stream).map(def -> def.getValuesetRef())
				.filter(o -> Objects.nonNull(o)).collect(Collectors.toSet());

		// With no references, no call is made.
		if (!imports.isEmpty()) {
			// One online call for all distinct references. A field whose reference is missing from
			// the answer gets null.
			Map<String, ValueSet> valueSets = valueSetService.getValueSetsByReferencesOnline(imports);
			for (DynamicObservationWithDefinition observation : observations) {
				for (DynamicObservationFieldDefinition definition : observation.getDefinition().fields) {
					if (StringUtils.isNotEmpty(definition.getValuesetRef())) {
						definition.resolvedValueset = valueSets.get(definition.getValuesetRef());
					}
				}
			}
		}

	}

	public void ensureValueSetIsResolved(DynamicObservationWithDefinition observation) throws ServiceException {
		// Sets the value set on the definition's field objects themselves, one local lookup per
		// field with a non-empty reference. Repeated references are looked up again each time.
		for (DynamicObservationFieldDefinition definition : observation.getDefinition().fields) {
			if (StringUtils.isNotEmpty(definition.getValuesetRef())) {
				definition.resolvedValueset = valueSetService.getValueSetByReference(definition.getValuesetRef());
			}
		}
	}

	private DrillDownObservation convertToDrillDownObservation(List<CuraDynamicObservation> dynamicObservations,
			DynamicObservationDrillDownParameter drillDownParameter, boolean isOnlineCall) throws ServiceException {
		// The first pass gathers the distinct profiles and unfinished practitioner references for
		// batched lookups.
		Set<String> profiles = new HashSet<>();
		Set<Reference<CuraPractitioner>> curaUnfinishedPractitioner = new HashSet<>();
		for (CuraDynamicObservation curaDynamicObservation : dynamicObservations) {
			profiles.add(getDynamicObservationProfile(curaDynamicObservation));
			if (!curaDynamicObservation.getUnfinished().getPractitioner().isEmpty()) {
				curaUnfinishedPractitioner.add(curaDynamicObservation.getUnfinished().getPractitioner());
			}
		}
		// Local definitions first, and only for online calls also the missing ones from the
		// server.
		Map<String, DynamicObservationDefinition> definitions = findDefinitions(isOnlineCall, profiles);

		// One batched lookup for all unfinished practitioners.
		Map<Reference<CuraPractitioner>, Practitioner> unfinishedPractitioner = practitionerService.findPractitioners(curaUnfinishedPractitioner);
		DrillDownObservation.DrillDownObservationBuilder drillDownObservationBuilder = new DrillDownObservation.DrillDownObservationBuilder();
		// The case-type value set supplies each observation's context title.
		ValueSet<CuraCaseTypes> caseTypes = valueSetService.getValueSetByDefinition(CuraCaseTypes.class);
		for (CuraDynamicObservation curaDynamicObservation : dynamicObservations) {
			String dynamicObservationProfile = getDynamicObservationProfile(curaDynamicObservation);
			DynamicObservationDefinition definition = definitions.get(dynamicObservationProfile);
			// Fallback: among the loaded definitions whose root profile equals this profile, the
			// highest version wins. If none exists, IllegalArgumentException is thrown. For
			// example, versions 2 and 5 of the same root give 5.
			if (definition == null) {
				// Fall back to the latest version of a definition with the same root profile
				definition = definitions.values().stream().filter(def -> def.rootProfile.equals(dynamicObservationProfile))
						.max(Comparator.comparing(def -> new IdDt(def.profile).getVersionIdPartAsLong())).orElseThrow(() ->
								new IllegalArgumentException("Could not find definition for profile : " +
								dynamicObservationProfile));
			}
			// Observations without an unfinished practitioner get null.
			Practitioner practitioner =
					!curaDynamicObservation.getUnfinished().getPractitioner().isEmpty() ? unfinishedPractitioner.get(curaDynamicObservation.getUnfinished().getPractitioner()) : null;
			DynamicObservationWithDefinition dynamicObservationWithDefinition =
					new DynamicObservationWithDefinition(curaDynamicObservation, practitioner, definition);
			dynamicObservationWithDefinition.setContextTitle(getContextTitleInfo(caseTypes, dynamicObservationWithDefinition));
			drillDownObservationBuilder.add(dynamicObservationWithDefinition);
		}
		// The parameter is kept on the result alongside the observations, in their sorted order.
		drillDownObservationBuilder.setDrillDownParameter(drillDownParameter);
		return drillDownObservationBuilder.build();
	}

	private Map<String, DynamicObservationDefinition> findDefinitions(boolean isOnlineCall, Set<String> profiles) throws ServiceException {
		Map<String, DynamicObservationDefinition> definitions = new HashMap<>();
		// Local search by URL first.
		List<CuraDynamicObservationStructureDefinition> findings = fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class,
				CuraDynamicObservationStructureDefinition.URL.matches().values(new ArrayList<>(profiles)));

		for (CuraDynamicObservationStructureDefinition curaDefinition : findings) {
			definitions.put(curaDefinition.getUrl(), dynamicObservationProvider.parseStructureDefinition(curaDefinition));
		}

		// The server fallback runs only for online calls, and only when some profiles were not
		// found. For example, 3 of 4 found gives one online search for the remaining one. The
		// profiles set is narrowed in place, which also changes the caller's set.
		if (profiles.size() != definitions.size() && isOnlineCall) {
			// Remove already found profiles
			profiles.removeAll(definitions.keySet());
			List<CuraDynamicObservationStructureDefinition> onlineFindings =
					fhirServiceOnlineWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, Collections.emptyList(),
							CuraDynamicObservationStructureDefinition.URL.matches().values(new ArrayList<>(profiles)));

			for (CuraDynamicObservationStructureDefinition def : onlineFindings) {
				definitions.put(def.getUrl(), dynamicObservationProvider.parseStructureDefinition(def));
			}
		}
		return definitions;
	}

	/**
	 * The title is the display of the case type whose code equals the context sub-reference. It is
	 * null when there is no context, no sub-reference or no matching code.
	 */
	private String getContextTitleInfo(ValueSet<CuraCaseTypes> valueSetCaseTypes, DynamicObservationWithDefinition observation) {

		if (observation.getContext() != null && observation.getContext().getSubreference() != null) {
			Coding<CuraCaseTypes> coding = valueSetCaseTypes.findCodingByCode(observation.getContext().getSubreference());
			if (coding != null) {
				return coding.getDisplay();
			}
		}

		return null;
	}

	public static boolean areUserRolesEnabledOnObservations(SettingServiceWrapper settingServiceWrapper) throws ServiceException {
		// True only when the stored or default configuration says enabled.
		return getUserRolesEnabledOnObservationsSetting(settingServiceWrapper).isEnabled();
	}

	public static UserRolesEnabledOnObservationsConfiguration getUserRolesEnabledOnObservationsSetting(SettingServiceWrapper settingServiceWrapper)
			throws ServiceException {
		// The default object is built with false, so a missing setting reads as disabled.
		return settingServiceWrapper.getSetting(SettingItem.USERROLES_ENABLED_ON_OBSERVATIONS, UserRolesEnabledOnObservationsConfiguration.class,
				// Not defined means false
				new UserRolesEnabledOnObservationsConfiguration(false));
	}

	public Map<String, String> getInlineConfiguration() throws ServiceException {
		// Inline configuration as a raw map, empty when the setting is not set.
		return settingServiceWrapper.getSetting(SettingItem.INLINE_OBSERVATION_CONFIGURATION, HashMap.class, new HashMap<String,String>());
	}

	/**
	 * Reads one version from the server and returns it as a never-editable container.
	 */
	@Override
	public DynamicObservationContainer readResourceWithVersion(DynamicObservationContainer model, long version) throws ServiceException {
		IdDt id = model.getObservation().getId();

		// Same logical id with the given version. For example, version 3 gives an id ending in
		// _history/3.
		IdDt idWithVersion = id.withVersion(String.valueOf(version));
		CuraDynamicObservation curaObservation = fhirServiceOnlineWrapper.vReadWithId(CuraDynamicObservation.class,
				idWithVersion, OBSERVATION_CONTEXT_INCLUDES);
		// The profile of that version, which can differ from the latest one.
		String profile = getDynamicObservationProfile(curaObservation);

		ClientTimestampsDTO timestamps = timestampService.getClientTimestamps(curaObservation);

		// Versioned resources are always final and read-only
		DynamicObservationDefinition definition = dynamicObservationProvider.readProfileByName(profile);
		Practitioner unfinishedPract = getUnfinishedPractitioner(curaObservation);
		// Chain info is fetched from the server for this version.
		DynamicObservationContainer container = DynamicObservationContainer.createForNeverEditable(
				new DynamicObservationWithDefinition(curaObservation, unfinishedPract, definition),
				findStepwiseChainInfoOnline(curaObservation),
				timestamps);

		// Value sets are resolved with local lookups.
		ensureValueSetIsResolved(container.getObservation());

		return container;
	}

	@Override
	public DynamicObservationContainer readLatestVersionOfResource(DynamicObservationContainer model) throws ServiceException {
		// The latest version comes through the local read path, by logical id.
		return getDynamicObservationContainer(model.getObservation().getId());
	}

	public boolean isPractitionerRolesOnTasksEnabled() throws ServiceException {
		// Feature switch read from the feature configuration on every call.
		return featureConfigurationService.getFeatureConfiguration().getObservationFollowupTasksConfiguration().isPractitionerRolesOnTasksEnabled();
	}

	/**
	 * @param contexts a list of ResourceContext
	 * @return List of DynamicObservations by context
	 * @throws ServiceException if fails retrieving observation documentation from database
	 */
	public List<CuraDynamicObservation> getDynamicObservationFromContext(List<ResourceContext> contexts) throws ServiceException {
		List<String> contextIds = new ArrayList<>();

		for (ResourceContext context : contexts) {
			// Only the primary reference of each context is used.
			contextIds.add(FHIRResourceHelper.getIdAsString(context.getReference().getId()));
		}

		// Last steps only, for any information type.
		return getDynamicObservationFromContextAsString(contextIds);
	}

	public List<DynamicObservation> getDynamicObservationsFromContextAsString(List<String> contextIds) throws
			ServiceException {
		// Wrapped form, which adds unfinished practitioners and chain info.
		return wrap(getDynamicObservationFromContextAsString(contextIds));
	}

	public List<CuraDynamicObservation> getDynamicObservationsFromContexts(List<? extends DTO> contexts, InformationTypeValueSet dynamicObservationType)
			throws ServiceException {
		// Ids of the DTOs, searched as context ids with the given type filter.
		List<String> contextIds = DTOHelper.getIdsAsStrings(contexts);
		return getDynamicObservationFromContextAsString(contextIds, dynamicObservationType);
	}

	public CuraDynamicObservation getOnlyDynamicObservationFromContext(FhirWrapper curaResource, InformationTypeValueSet dynamicObservationType)
			throws ServiceException {
		// A single context id for the given resource.
		List<String> contextId = Arrays.asList(FHIRResourceHelper.getIdAsString(curaResource.getId()));
		List<CuraDynamicObservation> curaDynamicObservations = getDynamicObservationFromContextAsString(contextId, dynamicObservationType);
		// No result returns null. Otherwise the single result is taken with getOnlyElement.
		if (curaDynamicObservations.isEmpty()) {
			return null;
		}
		return Iterables.getOnlyElement(curaDynamicObservations);
	}

	/**
	 * @param contextIds a list of ids of Cura resources
	 * @return List of DynamicObservations by context
	 * @throws ServiceException if fails retrieving observation documentation from database
	 */
	public List<CuraDynamicObservation> getDynamicObservationFromContextAsString(List<String> contextIds) throws ServiceException {
		// No information-type filter.
		return getDynamicObservationFromContextAsString(contextIds, null);
	}

	/**
	 * @param contextIds a list of ids of Cura resources
	 * @return List of DynamicObservations by context
	 * @throws ServiceException if fails retrieving observation documentation from database
	 */
	public List<CuraDynamicObservation> getDynamicObservationFromContextAsString(List<String> contextIds, InformationTypeValueSet dynamicObservationType)
			throws ServiceException {
		// Last steps only, with a context among the given ids and, optionally, one information
		// type.
		List<ICriterion> criteria = new LinkedList<>();
		criteria.add(CuraDynamicObservation.NEXTSTEP.isMissing(true));
		criteria.add(CuraDynamicObservation.CONTEXT_REFERENCE.hasAnyOfIds(contextIds));
		if (dynamicObservationType != null) {
			criteria.add(CuraDynamicObservation.INFORMATIONTYPE.exactly().identifier(CodingUtil.getIdentifier(dynamicObservationType)));
		}

		// Uses the full context includes.
		List<CuraDynamicObservation> observations = fhirServiceWrapper
				.searchForType(CuraDynamicObservation.class, OBSERVATION_CONTEXT_INCLUDES, criteria);
		return observations;
	}

	public List<DynamicObservationContainer> getDynamicObservationContainersFromContextIdsOnline(List<String> contextIds) throws ServiceException {
		// Server containers for the last steps of the given contexts, found locally first.
		return getDynamicObservationContainersOnline(wrapCuraDynamicObservations(getDynamicObservationFromContextAsString(contextIds)));
	}


	public boolean hasObservations(IdDt contextId) throws ServiceException {
		// Count search capped at 1, which is enough to tell whether any observation exists for the
		// context.
		return fhirServiceWrapper.count(CuraDynamicObservation.class, CuraDynamicObservation.CONTEXT_REFERENCE.hasId(contextId),
				new CountCriterion(1)) > 0;
	}

	public Map<String, Boolean> hasObservations(List<String> contextsId) throws ServiceException {
		Map<String, Boolean> existingObservations = new HashMap<>();
		// One search for all contexts with no next-step filter, so earlier chain steps count as
		// well.
		List<CuraDynamicObservation> curaDynamicObservations = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				CuraDynamicObservation.CONTEXT_REFERENCE.hasAnyOfIds(contextsId));
		// Every requested id gets an entry, false when no result has it as its context id part.
		// The work grows with ids times results.
		contextsId.forEach(id -> existingObservations.put(id, curaDynamicObservations.stream().anyMatch(entry ->
				entry.getContext().getReference().getId().getIdPart().equals(id))));
		return existingObservations;
	}

	private boolean isActiveSubGoal(CuraInitiativeSubGoal curaSubGoal) {
		// A sub-goal with no target date counts as active.
		if (curaSubGoal.getTarget() == null) {
			return true;
		}
		// Otherwise the target must be after today, compared by day.
		return DateUtil.isAfterDay(curaSubGoal.getTarget(), new Date());
	}

	private List<String> getRelevantOrganizationIdsForGoals(Reference<CuraOrganization> loginOrganization) throws ServiceException {
		// Child organizations only. Callers add the organization itself.
		return loginHierarchyService.getChildOrganizationFor(loginOrganization).stream().map(o -> o.getId().getIdPart())
				.collect(Collectors.toList());
	}

	private ConceptMapToInlineValues<UserRole> getUserRoleInConceptMap() throws ServiceException {
		// Mapping from practitioner role code to user role, read on every call.
		return conceptMapService.getConceptMapToInlineValueSet(PractitionerRoleToUserRoleMap.class, UserRole.class);
	}

	private Integer getNumberOfPreliminarySteps(DynamicObservationWithDefinition observation) throws ServiceException {
		// Case-work types return null, so no count is given for them.
		if(observation.getInformationType() == InformationTypeValueSet.CASE_WORK || observation.getInformationType() == InformationTypeValueSet.CASE_WORK_FOLLOW_UP) {
			return null; // Not calculated for case work
		}

		// Preliminary last steps of the same citizen and information type, then filtered to the
		// same unversioned profile.
		List<CuraDynamicObservation> preliminary = fhirServiceWrapper.searchForType(CuraDynamicObservation.class,
				CuraDynamicObservation.SUBJECT.hasId(observation.getCitizen().getId()),
				CuraDynamicObservation.NEXTSTEP.isMissing(true),
				CuraDynamicObservation.INFORMATIONTYPE.exactly().identifier(DynamicObservationProvider.createIdentifier(observation.getInformationType())),
				CuraDynamicObservation.STATUS.matches().value(ObservationStatusEnum.PRELIMINARY.getCode()));
		// Versions are ignored, so preliminary steps of older or newer definition versions count
		// too.
		int numberOfPreliminaries = (int) preliminary.stream().filter(curaDynamicObservation ->
						DynamicObservationProvider.getUnversionedProfile(getDynamicObservationProfile(curaDynamicObservation))
						.equals(observation.getUnversionedTypeProfile()))
				.count();
		// Leaves the observation itself out when it is preliminary. For example, three found
		// including this one gives 2.
		return observation.isPreliminary() ? numberOfPreliminaries - 1 : numberOfPreliminaries;
	}
}
