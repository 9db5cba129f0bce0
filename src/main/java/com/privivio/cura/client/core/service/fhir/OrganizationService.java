/*
 * Provides read, search and update operations for organization resources held on a FHIR server,
 * plus walks up the partOf parent chain and down the child tree. Most methods build HAPI FHIR
 * criteria and hand them to one of two wrappers: the regular one, or the online one used by the
 * methods named Online, including those that pass a named server query through QUERY_PARAM. Upward
 * walks read an organization and follow its partOf reference until it is empty. Downward walks
 * search for organizations whose partOf matches a set of ids, one level at a time. Configuration
 * lookups use the organization's own value when present and otherwise pass the parent chain to a
 * resolver. Writes save through the wrapper first and then record an audit log entry.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.authorization.functionalprofile.FunctionalProfileResolver;
import com.privivio.cura.client.core.domain.activity.ActivityCatalogueResolver;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.organization.EditOrganizationDTO;
import com.privivio.cura.client.core.domain.organization.EditOrganizationDTOMapper;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationDTO;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationDTOMapper;
import com.privivio.cura.client.core.domain.organization.FollowUpRolesConfigurationResolver;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigDTO;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigDTOMapper;
import com.privivio.cura.client.core.domain.organization.LetterAddressingConfigResolver;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.fhir.model.OrganizationHierarchy;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.LetterAddressingConfig;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.OrganizationPropertyValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Kept as one injected instance that holds only final dependencies set in the constructor, so its
 * methods share no mutable state between calls.
 */
@Singleton
public class OrganizationService {
	//Constants:
	private static final int MAX_NUMBER_OF_RESULTS_FOR_INFIX = 21;
	//Dependencies: 
	private final FhirServiceWrapper fhirServiceWrapper;
	/**
	 * Used instead of fhirServiceWrapper by the Online methods, including the named server queries
	 * organizationsAbove and fetchOrganizationHierarchies.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final ActivityCatalogueResolver activityCatalogueResolver;
	private final CitizenCareProviderService citizenCareProviderService;
	private final FollowUpRolesConfigurationResolver followUpRolesConfigurationResolver;
	private final LetterAddressingConfigResolver letterAddressingConfigResolver;
	private final FunctionalProfileResolver functionalProfileResolver;
	private final AuditLogService auditLogService;
	private final SettingServiceWrapper settingServiceWrapper;

	@Inject
	public OrganizationService(
			final FhirServiceWrapper fhirServiceWrapper,
			final FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
			final ActivityCatalogueResolver activityCatalogueResolver,
			final CitizenCareProviderService citizenCareProviderService,
			final FollowUpRolesConfigurationResolver followUpRolesConfigurationResolver,
			final LetterAddressingConfigResolver letterAddressingConfigResolver,
			final FunctionalProfileResolver functionalProfileResolver,
			final AuditLogService auditLogService,
			final SettingServiceWrapper settingServiceWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.activityCatalogueResolver = activityCatalogueResolver;
		this.citizenCareProviderService = citizenCareProviderService;
		this.followUpRolesConfigurationResolver = followUpRolesConfigurationResolver;
		this.letterAddressingConfigResolver = letterAddressingConfigResolver;
		this.functionalProfileResolver = functionalProfileResolver;
		this.auditLogService = auditLogService;
		this.settingServiceWrapper = settingServiceWrapper;
	}

	/**
	 * Plain read by id, returned as the wrapper gives it; getEffectiveSecurityCompartment treats a
	 * null result as having no compartment.
	 */
	public CuraOrganization findOrganizationById(IdDt organizationId) throws ServiceException {
		return fhirServiceWrapper.readWithId(CuraOrganization.class, organizationId);
	}
	
	/**
	 * Same read, but asks for the resource referenced by partOf to be included;
	 * findAllParentOrganizations uses this read for each ancestor it loads.
	 */
	public CuraOrganization findOrganizationByIdIncludeParent(IdDt organizationId) throws ServiceException {
		return fhirServiceWrapper.readWithId(CuraOrganization.class, organizationId, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF));
	}
	
	/**
	 * Compares the nearest security compartment found up each organization's chain. If the login
	 * chain has none, any chosen organization passes. Otherwise the chosen chain must resolve to
	 * an equal Coding, so a chosen chain with no compartment gives null and fails. Example: the
	 * login resolves to compartment X from its grandparent and the chosen organization carries X
	 * itself, so the result is true.
	 */
	public boolean isFromLoginCompartment(IdDt chosenOrganizationId, IdDt loginOrganizationId) throws ServiceException {
		Coding loginCompartment = getEffectiveSecurityCompartment(loginOrganizationId); 
		if(loginCompartment == null) {
			return true;
		}
		Coding chosenCompartment = getEffectiveSecurityCompartment(chosenOrganizationId);
		return Objects.equals(chosenCompartment, loginCompartment);
	}
	
	/**
	 * Walks upward from the given id and returns the first non-empty security compartment. It
	 * returns null when the id becomes empty, when a read returns null, or when the top of the
	 * chain is reached without a compartment.
	 */
	private Coding getEffectiveSecurityCompartment(IdDt organizationId) throws ServiceException {
		IdDt currentOrganizationId = organizationId;
		while(!currentOrganizationId.isEmpty()) {
			CuraOrganization curaOrganization = findOrganizationById(currentOrganizationId);
			if(curaOrganization==null) {
				return null;
			}
			Coding compartment = curaOrganization.getSecurityCompartment();
			if(!compartment.isEmpty()) {
				return compartment;
			}
			// A top-level organization with an empty partOf ends the walk, and the method then
			// returns null.
			if(curaOrganization.getPartOf().isEmpty()) {
				break;
			}
			currentOrganizationId = curaOrganization.getPartOf().getId();
		}
		return null;
	}
	
	/**
	 * Only the exact string "true" enables shielding; null, "TRUE" or any other value yields
	 * false.
	 */
	public boolean isShieldingEnabled() throws ServiceException {
		String setting = settingServiceWrapper.getSettingForInternal(SettingItem.ORGANIZATIONAL_SHIELDING_ENABLED);
		return setting != null && setting.equals("true");
	}
	
	public List<CuraOrganization> findOrganizationsByIds(Collection<IdDt> organizationIds) throws ServiceException {
		return fhirServiceWrapper.readWithIds(CuraOrganization.class, organizationIds);
	}
	
	public List<CuraOrganization> findOrganizationsByIdsIncludeParent(Collection<IdDt> organizationIds) throws ServiceException {
		return fhirServiceWrapper.readWithIds(CuraOrganization.class, organizationIds, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF));
	}
		
	/**
	 * Contains-match on the name, passed a count of 51, with partOf included. The next two
	 * searches follow the same pattern and add one extra filter.
	 */
	public List<CuraOrganization> findOrganizationByName(String name) throws ServiceException {
		List<ICriterion<?>> criteria = CriterionUtil.getContainsCriteria(CuraOrganization.NAME, name);
		criteria.add(new CountCriterion(51));
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
	}
	
	public List<CuraOrganization> findOrganizationByNameAndProperty(String name, OrganizationPropertyValueSet property) throws ServiceException {
		List<ICriterion<?>> criteria = CriterionUtil.getContainsCriteria(CuraOrganization.NAME, name);
		// Keeps only organizations that carry the given property code.
		criteria.add(CuraOrganization.PROPERTY.matches().value(property.getCode()));
		criteria.add(new CountCriterion(51));
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
	}

	public List<CuraOrganization> findOrganizationByNameAndIdentifierSystemCode(String name, SORIdentifierTypeEnum sorIdentifierTypeEnum) throws ServiceException {
		List<ICriterion<?>> criteria = CriterionUtil.getContainsCriteria(CuraOrganization.NAME, name);
		// Keeps only organizations with an identifier in the system of the given enum value,
		// whatever the code.
		criteria.add(CuraOrganization.IDENTIFIER.hasSystemWithAnyCode(sorIdentifierTypeEnum.value()));
		criteria.add(new CountCriterion(51));
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
	}

	/**
	 * Linear scan that compares with equalIdParts. It returns the first match, or null when
	 * nothing matches or the list is empty.
	 */
	public CuraOrganization findOrganizationInListByRef(List<CuraOrganization> organizations, Reference<CuraOrganization> organizationRef) {
		for(CuraOrganization organization : organizations) {
			if(organization.getReference().equalIdParts(organizationRef)) {
				return organization;
			}
		}
		return null;
	}
	
	/**
	 * Sends only the id parts, with the named query organizationsAbove, to the online wrapper. An
	 * empty input returns an empty list and makes no request.
	 */
	public List<CuraOrganization> findOrganizationsAboveOnline(List<Reference<CuraOrganization>> organizations) throws ServiceException {
		List<String> organizationIds = Iterables.map(organizations, r -> r.getId().getIdPart());
			
		if(organizationIds.isEmpty()) {
			return Collections.emptyList();
		}
		
		return fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, Collections.emptyList(),
				CuraOrganization.RES_ID.matches().values(organizationIds),
				FhirServiceWrapper.QUERY_PARAM.matches().value("organizationsAbove"));
	}
	
	/**
	 * Fetches the hierarchies for the given references. Every reference in the hierarchies are fully filled out with subject data.
	 * The method does not return a full list of hierarchies it fetched, it only returns the hierarchies of the given references.
	 * @param topNodes
	 */
	public OrganizationHierarchy findOrganizationHierarchyOnline(List<Reference<CuraOrganization>> topNodes) throws ServiceException {		
		// Empty input returns an empty hierarchy without any server call, passing the empty list
		// through as the top nodes.
		if(topNodes.isEmpty()) {
			return new OrganizationHierarchy(Collections.emptyList(), topNodes);
		}
		List<String> organizationIds = Iterables.map(topNodes, r -> r.getId().getIdPart());
		return findOrganizationHierarchyIdsOnline(organizationIds, topNodes);
	}
	
	/**
	 * Passes null as top nodes, so the private method derives them itself. This method then
	 * returns the id part of every organization in the fetched hierarchy, not only the requested
	 * ones.
	 */
	public List<String> findOrganizationHierarchyIdsOnline(List<String> ids) throws ServiceException {
		return findOrganizationHierarchyIdsOnline(ids, null).getHierarchy().stream().map(o -> o.getId().getIdPart()).collect(Collectors.toList());
	}
	
	/**
	 * Works in a fixed order. It fetches the hierarchy with the named query
	 * fetchOrganizationHierarchies and builds OrganizationHierarchy from it and the top nodes. It
	 * then searches the parents of the top nodes by id and attaches them. The parent search must
	 * come after the hierarchy is built, because the hierarchy supplies those parent ids.
	 */
	private OrganizationHierarchy findOrganizationHierarchyIdsOnline(List<String> ids, List<Reference<CuraOrganization>> topNodes) throws ServiceException {
		List<CuraOrganization> hierarchy = fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, Collections.emptyList(),
	    		CuraOrganization.RES_ID.matches().values(ids),
	    		FhirServiceWrapper.QUERY_PARAM.matches().value("fetchOrganizationHierarchies"));
		// When top nodes are null or empty, they become references to each fetched organization
		// whose id part was requested. Example: requesting [a] and fetching a, a1 and a2 gives the
		// top nodes [a].
		if(CollectionUtils.isEmpty(topNodes)){
			topNodes = hierarchy.stream().filter(o -> ids.contains(o.getId().getIdPart())).map(CuraOrganization::getReference).collect(Collectors.toList());
		}
		OrganizationHierarchy result = new OrganizationHierarchy(hierarchy, topNodes);
		List<String> idsOfParents = result.getParentsOfTopNodes();			
		// A plain search by id, without includes or a named query, used only to fill in the parent
		// resources.
		List<CuraOrganization> parents = fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, Collections.emptyList(),
				CuraOrganization.RES_ID.matches().values(idsOfParents)
			);
		result.includeFullResourceOnEveryParentReferenceInHierarchy(parents);
		return result;
	}
	
	/**
	 * Contains-match on the name, capped by a count of MAX_NUMBER_OF_RESULTS_FOR_INFIX (21), with
	 * partOf included. Unless showHidden is true, only organizations whose active flag is true are
	 * returned.
	 */
	public List<CuraOrganization> searchOrganizationsInfixedByName(String name, boolean showHidden) throws ServiceException {
		List<ICriterion<?>> criteria = CriterionUtil.getContainsCriteria(CuraOrganization.NAME, name);
		criteria.add(new CountCriterion(MAX_NUMBER_OF_RESULTS_FOR_INFIX));
		if(!showHidden) {
			criteria.add(CuraOrganization.ACTIVE.exactly().code("true"));
		}
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
	}
	
	/**
	 * Uses versionless ids so that a versioned parent id still matches partOf. A single search
	 * returns the children of all given parents together, one level deep only.
	 */
	public List<CuraOrganization> findDirectChildren(List<IdDt> parentIds) throws ServiceException {
		Collection<String> parentIdCollection = new ArrayList<>(parentIds.size());
		for(IdDt parentId : parentIds) {
			parentIdCollection.add(parentId.toVersionless().getValue());
		}
		
		return fhirServiceWrapper.searchForType(CuraOrganization.class, CuraOrganization.PARTOF.hasAnyOfIds(parentIdCollection));
	}
	

	/**
	 * Returns all organizations based on the id parts. Organizations that are not found are simply not returned. If two ids with the same part are given, only one entry is returned
	 */
	public Map<String, CuraOrganization> findOrganizationsByIdParts(Set<String> organizationIds) throws ServiceException {
		return findOrganizationsByIdPartsInternal(organizationIds, false, true, true);
	}
	
	public Map<String, CuraOrganization> findOrganizationsByIdPartsOnline(Set<String> organizationIds) throws ServiceException {
		return findOrganizationsByIdPartsInternal(organizationIds, true, true, true);
	}
	
	/**
	 * online picks the wrapper, includeHidden drops the active filter, and includeParents adds the
	 * partOf include. Empty input returns an immutable empty map and makes no search.
	 */
	private Map<String, CuraOrganization> findOrganizationsByIdPartsInternal(Set<String> organizationIds, boolean online, boolean includeHidden, boolean includeParents) throws ServiceException {
		if(organizationIds.isEmpty()) {
			return Collections.emptyMap();
		}
		
		// Sizing the map at size*4/3 with the default 0.75 load factor lets every entry fit
		// without a resize. Example: 6 ids give a capacity of 8, whose threshold is 6.
		Map<String, CuraOrganization> output = new HashMap<>(organizationIds.size()*4/3);
		
		List<Include> includes = new ArrayList<>();
		if(includeParents) {
			includes.add(CuraOrganization.INCLUDE_PARTOF);	
		}
		List<ICriterion<?>> criteria = new ArrayList<>();
		// The set is copied into a list for the values criterion; duplicates cannot occur because
		// the input is a set.
		criteria.add(CuraOrganization.RES_ID.matches().values(new ArrayList<>(organizationIds)));
		if(!includeHidden) {
			criteria.add(CuraOrganization.ACTIVE.exactly().code("true")); //Exclude non-active orgs
		}
		
		Collection<CuraOrganization> organizations = online ? 
				fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, includes, criteria) : 
					fhirServiceWrapper.searchForType(CuraOrganization.class, includes, criteria);
		
		// Keyed by id part, so a later result with the same id part replaces an earlier one.
		for(CuraOrganization organization : organizations) {
			output.put(organization.getId().getIdPart(), organization);
		}
		
		//Drop entries whose id part was not among the requested ids
		Set<String> extraKeys = new HashSet<>(output.keySet());
		// Works on a copy of the keys, because calling removeAll on output.keySet() itself would
		// delete the requested entries from the map instead. Example: requesting {a, b} when the
		// results are a, b and c leaves the extras {c}, and the output keeps a and b. Requested
		// ids that were not found are simply absent.
		extraKeys.removeAll(organizationIds);
		for(String extraKey : extraKeys) {
			output.remove(extraKey);
		}
		
		return output;
	}
	
	/**
	 * Reads the referenced organization and checks its property list for CARE_HOME.
	 */
	public boolean isCareHome(Reference<CuraOrganization> organizationReference) throws ServiceException {
		CuraOrganization organization = findOrganizationById(organizationReference.getId());
		return organization.getProperties().contains(OrganizationPropertyValueSet.CARE_HOME);
	}
	
	/**
	 * Find all descendants of the given organization, not including the organization itself
	 */
	public List<CuraOrganization> findAllChildrenRecursively(IdDt parentOrganization) throws ServiceException {
		return findAllChildrenRecursively(Collections.singletonList(parentOrganization));
	}
	
	/**
	 * Find all descendants of the given organizations, not including the organizations themselves
	 */
	public List<CuraOrganization> findAllChildrenRecursively(List<IdDt> parentOrganizations) throws ServiceException {
		// Goes down one level at a time, making one findDirectChildren search for all parents at
		// that level. It then recurses on the collected child ids until a level comes back empty.
		// Example: a root with children A and B, where A has child C, gives [A, B, C].
		List<CuraOrganization> result = new LinkedList<>();
		
		final List<CuraOrganization> children = findDirectChildren(parentOrganizations);
		List<IdDt> grandchildren = new LinkedList<>();
		for(CuraOrganization child:children) {
			result.add(child);
			grandchildren.add(child.getId());
		}
		if(!grandchildren.isEmpty()) {
			result.addAll(findAllChildrenRecursively(grandchildren));
		}
					
		return result;
	}

	/**
	 * Collects the distinct organization id parts of the citizen's care providers, so several
	 * providers at one organization count once. It loads them with partOf included and the active
	 * filter unless showHidden is true, and returns the map's values view.
	 */
	public Collection<CuraOrganization> getSuggestions(IdDt citizenId, boolean showHidden) throws ServiceException {
		Set<String> organizationIds = new HashSet<>();
		for(CitizenCareProvider careProvider : citizenCareProviderService.getCareProviders(citizenId)) {
			organizationIds.add(careProvider.getOrganization().getId().getIdPart());
		}
		
		if(organizationIds.isEmpty()) {
			return Collections.emptyList();
		}
			
		return findOrganizationsByIdPartsInternal(organizationIds, false, showHidden, true).values();
	}
	
	/**
	 * Reads the organization, sets partOf and saves before logging, so the audit entry is written
	 * only after a save that did not throw.
	 */
	public void setParentOrganization(String organizationId, Reference parentOrganization) throws ServiceException {
		CuraOrganization curaOrganization = fhirServiceWrapper.readWithId(CuraOrganization.class, new IdDt(organizationId));
		curaOrganization.setPartOf(parentOrganization);
		fhirServiceWrapper.saveResource(curaOrganization);

		auditLogService.logConfigChangeForSpecificOrganization(curaOrganization, parentOrganization);
	}
	
	/**
	 * With a null name, neither a name filter nor a count is added, so only the active filter, if
	 * any, limits the search. Each result becomes a reference whose display holds the organization
	 * name.
	 */
	public List<Reference<CuraOrganization>> getReferences(String name, boolean showHidden) throws ServiceException {
		List<ICriterion<?>> criteria = new ArrayList<>();
		
		if(name != null) {
			criteria.addAll(CriterionUtil.getContainsCriteria(CuraOrganization.NAME, name));
			criteria.add(new CountCriterion(MAX_NUMBER_OF_RESULTS_FOR_INFIX));
		}
		if(!showHidden) {
			criteria.add(CuraOrganization.ACTIVE.exactly().code("true"));
		}
		
		List<CuraOrganization> organizations = fhirServiceWrapper.searchForType(CuraOrganization.class, criteria);
		List<Reference<CuraOrganization>> output = new ArrayList<>();
		
		for(CuraOrganization organization : organizations) {
			output.add(referenceTo(organization));
		}
		
		return output;

	}
	
	/**
	 * Reads the organization with partOf included and walks its parent chain once. It passes that
	 * same chain, with the partOf reference, to every resolver and also searches the direct
	 * children. The parent passed last is taken from the resource attached to the partOf
	 * reference.
	 */
	public EditOrganizationDTO getEditOrganizationDto(String organizationId) throws ServiceException {
		final IdDt fhirOrgId = new IdDt(organizationId);
		CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, fhirOrgId, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF));
		List<CuraOrganization> parentOrganizationHierarchy = findAllParentOrganizations(organization);

		return EditOrganizationDTOMapper.mapDto(
				organization,
				functionalProfileResolver.getFunctionalProfilesGrantedToOrganizationForEdit(organization.getPartOf(), parentOrganizationHierarchy),
				activityCatalogueResolver.getActivityCataloguesForOrganization(organization.getPartOf(), parentOrganizationHierarchy),
				followUpRolesConfigurationResolver.getEffectiveConfigForOrganization(organization.getPartOf(), parentOrganizationHierarchy),
				letterAddressingConfigResolver.getEffectiveConfigForOrganization(organization.getPartOf(), parentOrganizationHierarchy),
				findDirectChildren(Collections.singletonList(fhirOrgId)),
				organization.getPartOf().getResource(CuraOrganization.class)
				);
	}

	public FollowUpRolesConfigurationDTO getFollowUpRolesConfigurationFor(CuraOrganization curaOrganization)
			throws ServiceException {
		return getFollowUpRolesConfigurationFor(curaOrganization, findAllParentOrganizations(curaOrganization));
	}

	/**
	 * The organization's own configuration wins when it is non-empty; otherwise the resolver
	 * derives one from partOf and the supplied chain. The one-argument overload always builds the
	 * chain first, so passing a chain already loaded saves those reads.
	 */
	public FollowUpRolesConfigurationDTO getFollowUpRolesConfigurationFor(CuraOrganization curaOrganization, List<CuraOrganization> parentOrganizationHierarchy) {
		return FollowUpRolesConfigurationDTOMapper.map(curaOrganization.getFollowUpRolesConfiguration().isEmpty()
				? followUpRolesConfigurationResolver.getEffectiveConfigForOrganization(curaOrganization.getPartOf(), parentOrganizationHierarchy)
				: curaOrganization.getFollowUpRolesConfiguration());
	}
	
	public LetterAddressingConfigDTO getLetterAddressingConfigForOrganisation(FHIRId organizationId) throws ServiceException {
		CuraOrganization organization = fhirServiceWrapper.readWithId(CuraOrganization.class, organizationId.getIdDt(), Collections.singletonList(CuraOrganization.INCLUDE_PARTOF));
		return getLetterAddressingConfigFor(organization);
	}

	/**
	 * Unlike the follow-up roles overload, this method reads the parent chain only when the
	 * organization has no letter addressing configuration of its own.
	 */
	public LetterAddressingConfigDTO getLetterAddressingConfigFor(CuraOrganization curaOrganization) throws ServiceException {
		final LetterAddressingConfig letterAddressingConfig;
        if (curaOrganization.getLetterAddressingConfig().isEmpty()) {
            List<CuraOrganization> parentOrganizationHierarchy = findAllParentOrganizations(curaOrganization);
            letterAddressingConfig = letterAddressingConfigResolver.getEffectiveConfigForOrganization(curaOrganization.getPartOf(), parentOrganizationHierarchy);
        } else{
            letterAddressingConfig = curaOrganization.getLetterAddressingConfig();
        }
		return LetterAddressingConfigDTOMapper.map(letterAddressingConfig);
	}
	
	/**
	 * Returns the base first, then each ancestor in turn up to the top. Example: team, then
	 * department, then region gives [team, department, region]. A null base yields a one-element
	 * list holding null.
	 */
	public List<CuraOrganization> findAllParentOrganizations(CuraOrganization baseOrganization) throws ServiceException {
		final List<CuraOrganization> organizationsInOrder = new ArrayList<>();
		organizationsInOrder.add(baseOrganization);
		Reference<CuraOrganization> parentReference = null;
		if(baseOrganization != null) {
			parentReference = baseOrganization.getPartOf();
		}
		while(parentReference != null && !parentReference.isEmpty()) {
			final CuraOrganization parent = findOrganizationByIdIncludeParent(parentReference.getId());
			organizationsInOrder.add(parent);
			parentReference = parent.getPartOf();
		}
		
		return organizationsInOrder;
	}
	
	/**
	 * Reads the referenced organization first, and the returned chain starts with that loaded
	 * resource.
	 */
	public List<CuraOrganization> findAllParentOrganizations(Reference<CuraOrganization> baseOrganization) throws ServiceException {
		return findAllParentOrganizations(findOrganizationById(baseOrganization.getId()));
	}

	/**
	 * Climbs from the login organization, itself included, to the nearest one with the ACTIVITY
	 * property. It returns that organization followed by all its descendants. If the top is
	 * reached without finding one, the result is an empty list. Example: a login team under an
	 * ACTIVITY department yields the department, then every descendant of the department.
	 */
	public List<CuraOrganization> findOrganisationTreeByCurrentLoginOrganisation(Reference<CuraOrganization> loginOrg) throws ServiceException {
		List<CuraOrganization> result = new ArrayList<>();
		CuraOrganization organizationsInOrder = findOrganizationById(loginOrg.getId());
		while (!organizationsInOrder.getProperties().contains(OrganizationPropertyValueSet.ACTIVITY)) {
			Reference<CuraOrganization> parentRef = organizationsInOrder.getPartOf();
			if (parentRef.isEmpty()) {
				return new ArrayList<>();
			}
			organizationsInOrder = findOrganizationById(parentRef.getId());
		}
		result.add(organizationsInOrder);
		result.addAll(findAllChildrenRecursively(organizationsInOrder.getId()));
		return result;
	}
	
	/**
	 * Reads the practitioner and returns its login organization references as stored on it.
	 */
	public List<Reference<CuraOrganization>> getPractitionersAllLoginOrganisations(IdDt practitionerIdDt) throws ServiceException {
		final CuraPractitioner practitioner = fhirServiceWrapper.readWithId(CuraPractitioner.class, practitionerIdDt);
		return practitioner.getLoginOrganizations();
	}
	
	/**
	 * Fills the display with the organization name, so that callers of getReferences can show the
	 * reference without loading the resource.
	 */
	private Reference<CuraOrganization> referenceTo(CuraOrganization organization) {
		Reference<CuraOrganization> reference = organization.getReference();
		reference.setDisplay(organization.getName());
		return reference;
	}

	/**
	 * A DTO without an id starts a new organization; otherwise the stored resource is read and the
	 * DTO is mapped onto it. The save happens before the audit entry, which records the DTO's
	 * display name.
	 */
	public void updateOrganization(EditOrganizationDTO editOrganizationDTO) throws ServiceException {
		CuraOrganization resource;
		if(editOrganizationDTO.id == null) {
			resource = new CuraOrganization();
		}else {
			resource = fhirServiceWrapper.readWithId(CuraOrganization.class, editOrganizationDTO.id.getIdDt());
		}
		EditOrganizationDTOMapper.unmapDto(editOrganizationDTO, resource);
		fhirServiceWrapper.saveResource(resource);
		
		auditLogService.logConfigChangeLog(editOrganizationDTO.displayName, "http://curafhir.dk/p/CuraOrganization", "config_change_log_saved_organization");
	}
	
	/**
	 * Searches by identifier system with any code, without the partOf include that
	 * findOrganizationWithSorId adds.
	 */
	public List<CuraOrganization> findOrganizationWithSmdbSupplierId() throws ServiceException {
		List<ICriterion<?>> criteria = new ArrayList<>();
		criteria.add(CuraOrganization.IDENTIFIER.hasSystemWithAnyCode(SORIdentifierTypeEnum.SMDB_SUPPLIER_ID.value()));
		return fhirServiceWrapper.searchForType(CuraOrganization.class, criteria);
	}

	public List<CuraOrganization> findOrganizationWithSorId() throws ServiceException {
		List<ICriterion<?>> criteria = new ArrayList<>();
		criteria.add(CuraOrganization.IDENTIFIER.hasSystemWithAnyCode(SORIdentifierTypeEnum.SOR.value()));
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.singletonList(CuraOrganization.INCLUDE_PARTOF), criteria);
	}

	/**
	 * Passes no criteria, so the result is every organization the wrapper returns for the type.
	 */
	public List<CuraOrganization> getAllOrganizations() throws ServiceException {
		return fhirServiceWrapper.searchForType(CuraOrganization.class, Collections.emptyList());

	}
	/**
	 * Public entry that starts the walk with an empty visited set.
	 */
	public List<CuraOrganization> findFirstLevelChildrenThatAreActiveAndNotSuppliers(IdDt parentOrghanizationId) throws ServiceException {
		return findFirstLevelChildrenThatAreActiveAndNotSuppliers(parentOrghanizationId, new HashSet<>());
	}
	/**
	 * Depth-first walk over the children. A child without the ACTIVITY property is returned when
	 * active; when inactive, it is replaced by its own qualifying descendants found the same way.
	 * Children with ACTIVITY are skipped together with their subtrees. Ids equal to one already
	 * expanded return nothing, so a cycle in partOf links ends instead of recursing forever.
	 * Example: P has an inactive child A, whose child A1 is active, and an active child B, so the
	 * result is [A1, B].
	 */
	private List<CuraOrganization> findFirstLevelChildrenThatAreActiveAndNotSuppliers(IdDt curaOrganizationId, Set<IdDt> visitedOrganizationIds) throws ServiceException {
		if(visitedOrganizationIds.contains(curaOrganizationId)) {
			return Collections.emptyList();
		}
		visitedOrganizationIds.add(curaOrganizationId);
		List<CuraOrganization> outList = new ArrayList<>();
		for(CuraOrganization curaOrganization : findDirectChildren(Collections.singletonList(curaOrganizationId))) {
			if(curaOrganization.getProperties().stream().noneMatch(elem -> elem.equals(OrganizationPropertyValueSet.ACTIVITY))) { // Is not supplier
				if(!curaOrganization.getActive()) { // Is not active
					outList.addAll(findFirstLevelChildrenThatAreActiveAndNotSuppliers(curaOrganization.getId(), visitedOrganizationIds));
				}else {
					outList.add(curaOrganization);
				}
			}
		}
		return outList;
	}
}
