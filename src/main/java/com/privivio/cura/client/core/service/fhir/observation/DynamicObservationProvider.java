/*
 * Turns CuraDynamicObservationStructureDefinition resources, fetched through the injected FHIR
 * wrappers, into DynamicObservationDefinition models, and offers searches by observation category,
 * profile URL, profile name, status and id. Most read paths call fhirServiceWrapper.searchForType,
 * run each result through parseStructureDefinition, then may filter by creator role and sort by
 * title. Some list parsers stop at the first ClientServerMismatchException, while others log it
 * and skip that definition. Static, unmodifiable identifier lists are built per
 * ObservationCategory when the class loads and serve as information-type filters for category
 * searches. Apart from those lists, the only state is the two injected wrappers.
 */
package com.privivio.cura.client.core.service.fhir.observation;

import ca.uhn.fhir.model.base.composite.BaseIdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.composite.ElementDefinitionDt;
import ca.uhn.fhir.model.dstu2.composite.IdentifierDt;
import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ConformanceResourceStatusEnum;
import ca.uhn.fhir.model.primitive.CodeDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.exceptions.ClientServerMismatchException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationGroupDefinition;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.json.JacksonParser;
import com.privivio.cura.services.api.configuration.dynamicobservation.model.formula.FormulaJson;
import com.privivio.cura.services.api.realvaluesets.FFBConditionLevel2;
import com.privivio.cura.services.api.realvaluesets.PractitionerRole;
import com.privivio.cura.services.api.resources.fhir.CuraDynamicObservationStructureDefinitionFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationElementGrouping;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDynamicObservationFormula;
import com.privivio.cura.services.api.resources.wrapper.common.DefaultFollowUpPractitionerRoles;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.UserRole;
import com.privivio.cura.services.api.valuesets.ValueSetEnumUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DynamicObservationProvider {

	private final static Logger LOGGER = LoggerFactory.getLogger(DynamicObservationProvider.class);
	/*
	 * Useful Datatypes
	 */

	public static final List<BaseIdentifierDt> regularObservationsEffective = createImmutableIdentifiers(ObservationCategory.REGULAR_EFFECTIVE);
	/**
	 * Like the list above, each of these lists is built once during class initialisation and
	 * wrapped unmodifiable. Each holds one identifier, system plus code, per information type of
	 * its category, ready to pass to an INFORMATIONTYPE search criterion.
	 */
	public static final List<BaseIdentifierDt> regularObservationsEffectivePeriod = createImmutableIdentifiers(ObservationCategory.REGULAR_EFFECTIVE_PERIOD);
	public static final List<BaseIdentifierDt> regularObservations = createImmutableIdentifiers(ObservationCategory.REGULAR);
	public static final List<BaseIdentifierDt> regularCitizenReportedObservations = createImmutableIdentifiers(ObservationCategory.REGULAR_EFFECTIVE_CITIZEN_REPORTED);
	public static final List<BaseIdentifierDt> caseWorkObservations = createImmutableIdentifiers(ObservationCategory.CASEWORK);
	public static final List<BaseIdentifierDt> pathwayObservations = createImmutableIdentifiers(ObservationCategory.PATHWAY);
	public static final List<BaseIdentifierDt> administrationNotes = createImmutableIdentifiers(ObservationCategory.ADMINISTRATION_NOTE);
	public static final List<BaseIdentifierDt> subGoalObservations = createImmutableIdentifiers(ObservationCategory.SUB_GOAL);
	public static final List<BaseIdentifierDt> inlineObservations = createImmutableIdentifiers(ObservationCategory.INLINE);
	public static final List<BaseIdentifierDt> nonInlineObservations = createImmutableIdentifiers(ObservationCategory.NON_INLINE);
	public static final List<BaseIdentifierDt> nonInlineNoSubGoalObservations = createImmutableIdentifiers(ObservationCategory.NON_INLINE_NO_SUB_GOAL);
	public static final List<BaseIdentifierDt> nonInlineNoUseOfForce = createImmutableIdentifiers(ObservationCategory.NON_INLINE_NO_USE_OF_FORCE);
	public static final List<BaseIdentifierDt> massObservations = createImmutableIdentifiers(ObservationCategory.MASS);
	public static final List<BaseIdentifierDt> citizenObservations = createImmutableIdentifiers(ObservationCategory.CITIZEN_REPORTED);

	/**
	 * Every search and read here goes through this wrapper; the online wrapper is used in one
	 * place only, as the second attempt in readProfilesByNames.
	 */
	private final FhirServiceWrapper fhirServiceWrapper;
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;


	@Inject
	public DynamicObservationProvider(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
	}


	/*
	 * Parsing 
	 */

	public List<DynamicObservationDefinition> parseStructureDefinitions(List<CuraDynamicObservationStructureDefinition> curaStructureDefinitions) throws ClientServerMismatchException {
		// Strict parsing: the first definition that throws ClientServerMismatchException aborts
		// the whole list. Output order follows input order.
		List<DynamicObservationDefinition> dynamicObservationDefinitions = new ArrayList<>();
		for (CuraDynamicObservationStructureDefinition structureDefinition : curaStructureDefinitions) {
			dynamicObservationDefinitions.add(parseStructureDefinition(structureDefinition));
		}
		return dynamicObservationDefinitions;
	}

	public Map<String, DynamicObservationDefinition> parseStructureDefinitionsToMap(List<CuraDynamicObservationStructureDefinition> curaStructureDefinitions) throws ClientServerMismatchException {
		// Keys are the versionless profile URLs, so two versions of one profile share a key and
		// the later one in the input replaces the earlier.
		Map<String, DynamicObservationDefinition> profileToDefinition = new HashMap<>();
		for (CuraDynamicObservationStructureDefinition structureDefinition : curaStructureDefinitions) {
			profileToDefinition.put(getUnversionedProfile(structureDefinition.getUrl()), parseStructureDefinition(structureDefinition));
		}
		return profileToDefinition;
	}

	public DynamicObservationDefinition parseStructureDefinition(CuraDynamicObservationStructureDefinition structureDefinition) throws ClientServerMismatchException {
		// Builds the model field by field from the wrapper, then walks the differential elements
		// to build one field definition per named component.
		DynamicObservationDefinition dynamicObservationDefinition = new DynamicObservationDefinition();
		dynamicObservationDefinition.dynamicObservationLabelHelper = new DynamicObservationLabelHelper(structureDefinition.getCodes().stream().map(coding -> coding.getBaseDt()).collect(Collectors.toList()));
		dynamicObservationDefinition.profile = structureDefinition.getUrl();
		// Only the id part is kept, so the base URL, resource type and version of the resource id
		// are dropped.
		dynamicObservationDefinition.id = structureDefinition.getId().getIdPart();
		// rootProfile keeps the URL without its version, while profile above keeps it as given.
		dynamicObservationDefinition.rootProfile = DynamicObservationProvider.getUnversionedProfile(structureDefinition.getUrl());
		dynamicObservationDefinition.informationType = structureDefinition.getInformationType();
		dynamicObservationDefinition.description = structureDefinition.getDescription();
		// Boolean.TRUE.equals turns a null flag into false, so flags missing on the resource read
		// as disabled here and on the lines below.
		dynamicObservationDefinition.isStepwiseDocumented = Boolean.TRUE.equals(structureDefinition.getStepwiseDocumented());
		dynamicObservationDefinition.commentsDisabled = Boolean.TRUE.equals(structureDefinition.getCommentsDisabled());
		dynamicObservationDefinition.visibleInCuraDialogEnabled = Boolean.TRUE.equals(structureDefinition.getVisibleInCuraDialogEnabled());

		dynamicObservationDefinition.isFollowUpTaskEnabled = Boolean.TRUE.equals(structureDefinition.getIsFollowUpTaskEnabled());
		dynamicObservationDefinition.multipleFollowUpTasksAllowed = Boolean.TRUE.equals(structureDefinition.getMultipleFollowUpTasksAllowed());
		dynamicObservationDefinition.followUpUserRole = structureDefinition.getFollowUpUserRole();
		dynamicObservationDefinition.viewerUserRoles = structureDefinition.getRelevantForUserRoles();

		// An empty allowed list from the resource is widened to every UserRole value, see
		// getAllowedFollowUpUserRoles.
		dynamicObservationDefinition.allowedFollowUpUsers = getAllowedFollowUpUserRoles(structureDefinition);
		dynamicObservationDefinition.defaultSelectedFollowupPractitionerRoles = getDefaultSelectedFollowupPractitionerRoles(structureDefinition);

		// When no creator roles are configured, the viewer roles become the creator roles;
		// filterByUserRole relies on this list.
		dynamicObservationDefinition.creatorUserRoles = getRelevantCreatorUserRoles(structureDefinition);
		dynamicObservationDefinition.conditionReferences = structureDefinition.getObservationConditionReferences();
		// Each theme may carry several codings; all are flattened into one list, wrapped as
		// FFBConditionLevel2 codings, in theme order.
		dynamicObservationDefinition.themes = structureDefinition.getThemes().stream().map(theme -> theme.getCoding())
			.flatMap(Collection::stream).map(coding -> new Coding<FFBConditionLevel2>(coding)).collect(Collectors.toList());
		dynamicObservationDefinition.groups = getGroups(structureDefinition.getDynamicObservationElementGroupings());
		dynamicObservationDefinition.instructionLink = structureDefinition.getDynamicObservationInstructionLink();
        dynamicObservationDefinition.selectionListCalculationValues =  structureDefinition.getSelectionListCalculationValues();

        // lower-cased component code -> formula json
        Map<String, String> codeFormulaMap = structureDefinition
            .getDynamicObservationFormulas().stream()
            .collect(Collectors.toMap(input -> input.getComponent().toLowerCase(),
                CuraDynamicObservationFormula::getFormula));

        // only the differential elements are read
		DynamicObservationFieldDefinition fieldDefinition = null;
		// fieldDefinition carries over between iterations: an element with a name starts a new
		// field, and the unnamed elements that follow fill in that field's type, code and label.
		// Formula keys were built with Collectors.toMap, which throws IllegalStateException when
		// two formulas share a component code once lower-cased.
		for (ElementDefinitionDt elementDefinition : structureDefinition.getDifferential().getElements()) {
			// The prefix test keeps both the component element itself and every child path under
			// it, such as its code and value.
			if (!elementDefinition.getPath().startsWith("Observation.component")) {
				continue;
			}
			if (elementDefinition.getName() != null) {
				fieldDefinition = new DynamicObservationFieldDefinition();
				fieldDefinition.name = elementDefinition.getName();
                fieldDefinition.min = elementDefinition.getMin();
                // A max of "*" means unbounded and becomes Integer.MAX_VALUE; any other value must
                // parse as an integer, e.g. "3" gives 3, or Integer.parseInt throws
                // NumberFormatException.
                fieldDefinition.max = elementDefinition.getMax().equals("*") ? Integer.MAX_VALUE : Integer.parseInt(elementDefinition.getMax());
                dynamicObservationDefinition.fields.add(fieldDefinition);
            }
            // Component elements met before the first named one have no field to attach to and are
            // skipped.
            if (fieldDefinition == null) {
                continue;
            }
            // The base-path test also catches type-specific value elements whose own path differs
            // but whose base is the generic value[x].
            if (Objects.equals(elementDefinition.getPath(), "Observation.component.value[x]") ||
                Objects.equals(elementDefinition.getBase().getPath(), "Observation.component.value[x]")) { //elements that have Observation.component.value[x] as base will generate one line for each type
				for (ElementDefinitionDt.Type type : elementDefinition.getType()) {
					fieldDefinition.setInputType(type.getCode());
					// The value set reference is the first profile of the type, or null when the
					// type lists no profile.
					fieldDefinition.setValuesetRef(type.getProfile().isEmpty() ? null : type.getProfile().get(0).getValue());
				}
                // A missing isSummary counts as false.
                fieldDefinition.highlight = elementDefinition.getIsSummary() != null && elementDefinition.getIsSummary();
                // Both casts assume quantity bounds; a bound of another type fails with
                // ClassCastException.
                fieldDefinition.minValue = (QuantityDt) elementDefinition.getMinValue();
                fieldDefinition.maxValue = (QuantityDt) elementDefinition.getMaxValue();
            } else if (Objects.equals(elementDefinition.getPath(), "Observation.component.code.coding.code")) {
                // Only a fixed CodeDt is accepted. The IllegalArgumentException below is not a
                // ClientServerMismatchException, so the lenient list parser does not catch it and
                // it stops the whole list.
                if (elementDefinition.getFixed() instanceof CodeDt) {
                    fieldDefinition.code = ((CodeDt) elementDefinition.getFixed()).getValue();
                    // The fixed code is lower-cased to match the lower-cased keys of the formula
                    // map, so a code "ABC" finds a formula declared for component "abc".
                    fieldDefinition.formula = JacksonParser.fromJson(codeFormulaMap.get(fieldDefinition.code.toLowerCase()), FormulaJson.class);
                } else {
                    throw new IllegalArgumentException("Unsupported code type: " + elementDefinition.getFixed());
                }

            } else if (Objects.equals(elementDefinition.getPath(), "Observation.component.code.coding.display")) {
				// The display element's codes become the field's label helper, replacing the
				// definition-level helper for this field.
				fieldDefinition.dynamicObservationLabelHelper = new DynamicObservationLabelHelper(elementDefinition.getCode());
			}
		}
		return dynamicObservationDefinition;
	}

	/**
	 * Falls back to the viewer roles when the creator list is empty, e.g. creators [] and viewers
	 * [A, B] gives [A, B].
	 */
	private List<UserRole> getRelevantCreatorUserRoles(CuraDynamicObservationStructureDefinition structureDefinition) {
		List<UserRole> roles = structureDefinition.getRelevantCreatorUserRoles();
		return roles.isEmpty() ? structureDefinition.getRelevantForUserRoles() : roles;
	}

	/**
	 * The fallback is a fresh ArrayList built from all UserRole values; a non-empty list from the
	 * resource is returned as is.
	 */
	private List<UserRole> getAllowedFollowUpUserRoles(CuraDynamicObservationStructureDefinition structureDefinition) {
		List<UserRole> allowedUsers = structureDefinition.getAllowedFollowUpUserRoles();
		return allowedUsers.isEmpty() ? new ArrayList<>(ValueSetEnumUtil.getAllValues(UserRole.class)) : allowedUsers;
	}

	private LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> getDefaultSelectedFollowupPractitionerRoles(CuraDynamicObservationStructureDefinition structureDefinition) {
		// create the map
		List<DefaultFollowUpPractitionerRoles> defaultRoleVs = structureDefinition.getDefaultFollowUpPractitionerRoles();
		// Groups the practitioner roles under their user role, sized by the number of entries,
		// keeping the multimap's insertion order.
		LinkedHashMultiMap<UserRole, Coding<PractitionerRole>> allowedRoleVs = new LinkedHashMultiMap<>(defaultRoleVs.size());

		for (DefaultFollowUpPractitionerRoles item : defaultRoleVs) {
			// The raw List cast adapts the element type returned by the resource to
			// Coding<PractitionerRole>; a null list is replaced by an empty one so putAll always
			// gets a list.
			List<Coding<PractitionerRole>> roles = (List) item.getPractitionerRoles();
			if (roles == null) {
				roles = Collections.emptyList();
			}
			UserRole userRole = item.getUserRole();
			allowedRoleVs.putAll(userRole, roles);
		}
		return allowedRoleVs;
	}

	/**
	 * One group definition per grouping, in input order, with its components and a label helper
	 * built from its titles.
	 */
	private List<DynamicObservationGroupDefinition> getGroups(List<CuraDynamicObservationElementGrouping> dynamicObservationElementGroupings) {
		List<DynamicObservationGroupDefinition> list = new ArrayList<>(dynamicObservationElementGroupings.size());
		for (CuraDynamicObservationElementGrouping coded : dynamicObservationElementGroupings) {
			DynamicObservationGroupDefinition definition = new DynamicObservationGroupDefinition();
			definition.components = coded.getComponentses();
			definition.labelHelper = new DynamicObservationLabelHelper(getTitles(coded.getGroupTitles()));
			list.add(definition);
		}
		return list;
	}

	/**
	 * Converts the wrapper codings into HAPI CodingDt values for DynamicObservationLabelHelper,
	 * keeping order.
	 */
	private List<CodingDt> getTitles(List<Coding> codings) {
		List<CodingDt> list = new ArrayList<>(codings.size());
		for (Coding coding : codings) {
			list.add(coding.getBaseDt());
		}
		return list;
	}


	/*
	 * Reading of resources
	 */

	public List<DynamicObservationDefinition> getPossibleObservationDefinitions(UserRole sourceUserRole, ObservationCategory category) throws ServiceException {

		// Fetches by category, then parses leniently, filters by creator role and sorts by title.
		List<CuraDynamicObservationStructureDefinition> allDynamicObservationStructureDefinitions = getObservationStructureDefinitions(category);
		return filterByUserRole(sourceUserRole, allDynamicObservationStructureDefinitions);
	}

	public List<CuraDynamicObservationStructureDefinition> getObservationStructureDefinitions(ObservationCategory category) throws ServiceException {

		// Only the categories listed here are supported; any other category throws
		// IllegalArgumentException. ALL skips the information-type filter and returns every active
		// definition.
		switch (category) {
		case REGULAR:
			return getDynamicObservations(DynamicObservationProvider.regularObservations);
		case REGULAR_EFFECTIVE_CITIZEN_REPORTED:
			return getDynamicObservations(DynamicObservationProvider.regularCitizenReportedObservations);
		case CASEWORK:
			return getDynamicObservations(DynamicObservationProvider.caseWorkObservations);
		case PATHWAY:
			return getDynamicObservations(DynamicObservationProvider.pathwayObservations);
		case ADMINISTRATION_NOTE:
			return getDynamicObservations(DynamicObservationProvider.administrationNotes);
		case SUB_GOAL:
			return getDynamicObservations(DynamicObservationProvider.subGoalObservations);
		case INLINE:
			return getDynamicObservations(DynamicObservationProvider.inlineObservations);
		case MASS:
			return getDynamicObservations(DynamicObservationProvider.massObservations);
		case NON_INLINE_NO_USE_OF_FORCE:
			return getDynamicObservations(DynamicObservationProvider.nonInlineNoUseOfForce);
		case ALL:
			return getActiveDynamicObservations();
		default:
			throw new IllegalArgumentException("Unsupported observation category " + category);
		}
	}

	/**
	 * Definitions that fail with ClientServerMismatchException are dropped with a warning. A null
	 * role disables the creator filter, so every parsed definition is kept.
	 */
	public List<DynamicObservationDefinition> filterByUserRole(UserRole sourceUserRole, List<CuraDynamicObservationStructureDefinition> allDynamicObservationStructureDefinitions) {
		List<DynamicObservationDefinition> allDynamicObservationDefinitions = parseStructureDefinitionsRemovingInvalidDefinitions(allDynamicObservationStructureDefinitions);
		List<DynamicObservationDefinition> filteredDynamicObservationDefinitions;

		if (sourceUserRole != null) {
			// Keeps only definitions whose creator roles, after the fallback to viewer roles,
			// contain the given role.
			filteredDynamicObservationDefinitions = allDynamicObservationDefinitions.stream().filter(item -> item.creatorUserRoles.contains(sourceUserRole))
					.collect(Collectors.toList());
		} else {
			filteredDynamicObservationDefinitions = allDynamicObservationDefinitions;
		}

		// Sorts the list in place; when no role filter ran, this is the same list the parser
		// returned.
		sortDynamicObservationDefinitionsAlphabetically(filteredDynamicObservationDefinitions);

		return filteredDynamicObservationDefinitions;
	}

	/**
	 * Same lenient parse and title sort as filterByUserRole, without any role filter.
	 */
	public List<DynamicObservationDefinition> parseAndSortObservationDefinitions(List<CuraDynamicObservationStructureDefinition> curaObservationStructureDefinitions) {
		List<DynamicObservationDefinition> dynamicObservationDefinitions = parseStructureDefinitionsRemovingInvalidDefinitions(curaObservationStructureDefinitions);
		sortDynamicObservationDefinitionsAlphabetically(dynamicObservationDefinitions);
		return dynamicObservationDefinitions;
	}

	private List<DynamicObservationDefinition> parseStructureDefinitionsRemovingInvalidDefinitions(List<CuraDynamicObservationStructureDefinition> curaStructureDefinitions) {
		List<DynamicObservationDefinition> dynamicObservationDefinitions = new ArrayList<>(curaStructureDefinitions.size());
		for (CuraDynamicObservationStructureDefinition structureDefinition : curaStructureDefinitions) {

			// Only ClientServerMismatchException is caught and logged; any other exception from
			// parsing propagates to the caller.
			try {
				//Only add if parsed correctly
				dynamicObservationDefinitions.add(parseStructureDefinition(structureDefinition));
			} catch (ClientServerMismatchException e) {
				LOGGER.warn(e.getMessage());
			}
		}
		return dynamicObservationDefinitions;
	}



	private void sortDynamicObservationDefinitionsAlphabetically(List<DynamicObservationDefinition> dynamicObservationDefinitions) {
		// Orders by getTitle() using AlphabeticComparator's rules for comparing text.
		Collections.sort(dynamicObservationDefinitions, new AlphabeticComparator<DynamicObservationDefinition>() {
			@Override
			protected String getCompareText(DynamicObservationDefinition itemNeverNull) {
				return itemNeverNull.getTitle();
			}
		});
	}

	public DynamicObservationDefinition readByVersionlessProfile(String profileWithoutVersion) throws ServiceException {
		// The URL criterion is a contains search, so several resources, such as different
		// versions, can match; the newest of them is picked below.
		List<CuraDynamicObservationStructureDefinition> defList = fhirServiceWrapper.searchForType(
				CuraDynamicObservationStructureDefinition.class,
						CriterionUtil.getContainsCriteria(new StringClientParam("url"), profileWithoutVersion));
		// No match at all is an error, reported with IllegalArgumentException listing the empty
		// result.
		if (defList.size() < 1) {
			throw new IllegalArgumentException("Did not find at least one CuraDynamicObservationStructureDefinition for profile : " + profileWithoutVersion + ", found : " + defList);
		}
		// FHIRResourceHelper.getNewestOfResources picks the one definition that is parsed and
		// returned.
		CuraDynamicObservationStructureDefinition def = FHIRResourceHelper.getNewestOfResources(defList);
		return parseStructureDefinition(def);
	}

	/**
	 * Runs one search per profile and stops at the first profile that is not found or fails to
	 * parse.
	 */
	public List<DynamicObservationDefinition> readByVersionlessProfiles(Collection<String> profilesWithoutVersions) throws ServiceException {
		List<DynamicObservationDefinition> result = new ArrayList<>();
		for (String profileWithoutVersion : profilesWithoutVersions) {
			result.add(readByVersionlessProfile(profileWithoutVersion));
		}
		return result;
	}

	public DynamicObservationDefinition readProfileByName(String profileName) throws ServiceException {
        // The result has one entry per match, so a single name gives a one-element list and get(0)
        // takes it.
        return readProfilesByNames(Collections.singleton(profileName)).get(0);
	}

	/**
	 * Result size must equal the number of requested names. Example: two names asked, one found
	 * locally, so the online wrapper is tried; if it also returns a count other than two,
	 * IllegalArgumentException is thrown.
	 */
	public List<DynamicObservationDefinition> readProfilesByNames(Set<String> profileName) throws ServiceException {
		List<CuraDynamicObservationStructureDefinition> dynObsDefs = fhirServiceWrapper
				.searchForType(CuraDynamicObservationStructureDefinition.class,
						CuraDynamicObservationStructureDefinition.URL.matches().values(new ArrayList<>(profileName)));

		if (dynObsDefs.size() != profileName.size()) {
			//try online
			dynObsDefs = fhirServiceOnlineWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, Collections.emptyList(),
					CuraDynamicObservationStructureDefinition.URL.matches().values(new ArrayList<>(profileName)));
			if (dynObsDefs.size() != profileName.size()) {
				throw new IllegalArgumentException("Couldn't find structure definitions. Desired: " + profileName + ", found: " + dynObsDefs);
			}
		}
		// Parsing is strict here, so a ClientServerMismatchException from any definition reaches
		// the caller.
		return parseStructureDefinitions(dynObsDefs);
	}

	public static String getUnversionedProfile(String profileWithVersion) {
		// IdDt.toVersionless drops the version part of a FHIR id, e.g. a URL ending in
		// "/x/_history/3" becomes the same URL ending in "/x".
		IdDt id = new IdDt(profileWithVersion);
		return id.toVersionless().getValue();
	}

	/**
	 * Get all dynamic observations mapped by profile
	 */
	public Map<String, CodeDTO<DynamicObservationDefinition>> getAllDynamicObservatonCodesMappedByProfile() throws ServiceException {
		// Active definitions are parsed strictly; each entry maps the versionless profile to a
		// code carrying that profile and the title, and a repeated profile keeps the last one.
		List<DynamicObservationDefinition> observations = parseStructureDefinitions(getActiveDynamicObservations());
		Map<String, CodeDTO<DynamicObservationDefinition>> result = new HashMap<>(observations.size());
		for(DynamicObservationDefinition definition : observations){
			result.put(definition.getProfileWithoutVersion(), CodeDTO.mapDTO(definition.getProfileWithoutVersion(), definition.getTitle(), DynamicObservationDefinition.class));
		}
		return result;
	}

	/**
	 * get all dynamic observations mapped by display
	 */
	public Map<String, CodeDTO<DynamicObservationDefinition>> getAllDynamicObservatonCodesMappedByDisplay() throws ServiceException {
		List<DynamicObservationDefinition> observations = parseStructureDefinitions(getActiveDynamicObservations());
		Map<String, CodeDTO<DynamicObservationDefinition>> result = new HashMap<>(observations.size());
		for(DynamicObservationDefinition definition : observations){
			// Keyed by title instead; two definitions with the same title leave only the later one
			// in the map.
			result.put(definition.getTitle(), CodeDTO.mapDTO(definition.getProfileWithoutVersion(), definition.getTitle(), DynamicObservationDefinition.class));
		}
		return result;
	}

	public List<CuraDynamicObservationStructureDefinition> getActiveDynamicObservations() throws ServiceException {
        // The value "dynamicObservations" selects a named query on QUERY_PARAM; the same value is
        // used by the category searches.
        return fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, FhirServiceWrapper.QUERY_PARAM.matches().value("dynamicObservations"));
	}


    /**
     * Retrieve all dynamic observations, independent of tag {@link FhirServiceWrapper#QUERY_PARAM}
     */
    public List<CuraDynamicObservationStructureDefinition> getAllDynamicObservations() throws ServiceException {
        // No criteria are passed, so the search covers the resource type as a whole.
        return fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, Collections.emptyList());
    }

	public List<CuraDynamicObservationStructureDefinition> getActiveAndRetiredDynamicObservations() throws ServiceException {
		// Uses the named query "allDynamicObservations" rather than "dynamicObservations".
		return fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class, FhirServiceWrapper.QUERY_PARAM.matches().value("allDynamicObservations"));
	}

	/**
	 * Returns the versionless profile of each definition, in the order given.
	 */
	public List<String> getProfilesWithoutVersionFor(List<DynamicObservationDefinition> observationDefinitions) {
		List<String> profilesWithoutVersion = new ArrayList<>();
		for (DynamicObservationDefinition dynamicObservationDefinition : observationDefinitions) {
			profilesWithoutVersion.add(dynamicObservationDefinition.getProfileWithoutVersion());
		}
		return profilesWithoutVersion;
	}


	private List<CuraDynamicObservationStructureDefinition> getDynamicObservations(List<BaseIdentifierDt> identifiers) throws ServiceException {
        // Combines the "dynamicObservations" named query with an exact match on any of the given
        // information-type identifiers.
        return this.fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class,
                FhirServiceWrapper.QUERY_PARAM.matches().value("dynamicObservations"),
                CuraDynamicObservationStructureDefinition.INFORMATIONTYPE.exactly().identifiers(identifiers));
    }


    /**
	 * Retrieves all the parsed definitions of the dynamic observations required
	 *
	 * @param sourceUserRole a filter on the creators of the dynamic observation
	 */
	public List<DynamicObservationDefinition> getDefinitions(UserRole sourceUserRole, List<String> profilesNeeded) throws ServiceException {
		// Matches the requested URLs, then parses leniently, filters by creator role and sorts by
		// title; unlike readProfilesByNames, a missing profile is not an error here.
		List<CuraDynamicObservationStructureDefinition> structureDefinitions = fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class,
				CuraDynamicObservationStructureDefinition.URL.matches().values(profilesNeeded));
		return filterByUserRole(sourceUserRole, structureDefinitions);
	}

    /**
     * Retrieves the dynamic observations having the given status
     */
    public List<CuraDynamicObservationStructureDefinition> getAllDynamicObservationsForConfiguration(ConformanceResourceStatusEnum status) throws ServiceException {
        // Filters on the status code together with the "dynamicObservationsWithStatus" named
        // query.
        return fhirServiceWrapper.searchForType(CuraDynamicObservationStructureDefinition.class,
                CuraDynamicObservationStructureDefinitionFHIR.STATUS.exactly().code(status.getCode()),
                FhirServiceWrapper.QUERY_PARAM.matches().value("dynamicObservationsWithStatus"));
    }

	/**
	 * Returns a dynamic observation with a specific id
	 */
	public CuraDynamicObservationStructureDefinition getDynamicObservationForConfiguration(String id) throws ServiceException{
		// The id string is wrapped in an IdDt and read directly by id through the local wrapper.
		IdDt fhirId = new IdDt(id);
		return fhirServiceWrapper.readWithId(CuraDynamicObservationStructureDefinition.class, fhirId);
	}


	/**
	 * Create an identifier with the code system enforcing the code system for observation definitions
	 * @return an identifier with system set to the InformationType's codeSystem and the code set to the code of the
	 * information type
	 */
	public static IdentifierDt createIdentifier(InformationTypeValueSet infoType) {
		// The identifier's system and code come from the information type, so category searches
		// match on both.
		return new IdentifierDt(infoType.getSystem(), infoType.getCode());
	}


	/**
	 * Get an unmodifiable list of identifiers for the {@link InformationTypeValueSet}s of the given category
	 */
	static List<BaseIdentifierDt> createImmutableIdentifiers(ObservationCategory category) {
		// Runs during static initialisation for each list field; the returned view cannot be
		// modified by callers.
		return Collections.unmodifiableList(createIdentifiers(category.getObservationTypes()));
	}

	/**
	 * Create a list of identifiers enforcing the system for {@link InformationTypeValueSet}s
	 * @return a list of identifiers each having the system set to the information type's system and its code set to the
	 * code of the information type
	 */
	public static List<BaseIdentifierDt> createIdentifiers(Collection<InformationTypeValueSet> informationTypes) {
		// Presized to the input size; one identifier per information type, in the collection's
		// iteration order.
		List<BaseIdentifierDt> identifiers = new ArrayList<>(informationTypes.size());
		for (InformationTypeValueSet informationTypeValueSet : informationTypes) {
			identifiers.add(createIdentifier(informationTypeValueSet));
		}
		return identifiers;


	}

}
