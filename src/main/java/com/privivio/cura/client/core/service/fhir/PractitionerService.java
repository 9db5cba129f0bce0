/*
 * Reads, searches, saves and administers practitioners through three FHIR service wrappers,
 * turning each returned CuraPractitioner into a Practitioner domain object. Most reads and
 * searches go through fhirServiceWrapper. One id-lookup variant and the time-slot search use the
 * online wrapper. The offline wrapper only supplies references for the offline name search, and
 * those references are then resolved through the main wrapper. Searches are built as lists of
 * criteria: optional filters, a CountCriterion limit, and contains criteria on a name-or-id
 * parameter tagged with a named query. Organization, security-role and internal-account changes
 * are sent as named Parameters to server operations through executeCommandOnline.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.StringClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;
import ca.uhn.fhir.rest.param.ParameterUtil;

import com.privivio.cura.client.core.domain.common.BulkOperationOutcomeDTO;
import com.privivio.cura.client.core.domain.practitioner.Practitioner;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.CriterionUtil;
import com.privivio.cura.services.api.organization.OrganizationUtilHelper;
import com.privivio.cura.services.api.resources.fhir.CuraBulkOperationOutcomeFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraBulkOperationOutcome;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSecurityRole;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicineCardUserRoleValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringUtils;

@Singleton
public class PractitionerService {

	/**
	 * findPractitioners asks for one more than this, 201, so receiving 201 entries shows that more
	 * than 200 practitioners matched.
	 */
	public static final int MAX_NUMBER_OF_PRACTITIONERS = 200;

	/**
	 * Result limit shared by the infix name searches, the medicine-card role search and the
	 * offline search.
	 */
	private static final int MAX_NUMBER_OF_RESULTS_FOR_INFIX = 21;

	private final FhirServiceWrapper fhirServiceWrapper;
	private final FHIRServiceOfflineWrapper fhirServiceOfflineWrapper;
	/**
	 * Used only by the online branch of findPractitionersFromIds and by
	 * findPractitionersWithTimeSlots.
	 */
	private FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

	@Inject
	public PractitionerService(FhirServiceWrapper fhirServiceWrapper, FHIRServiceOfflineWrapper fhirServiceOfflineWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.fhirServiceOfflineWrapper = fhirServiceOfflineWrapper;
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
	}

	/**
	 * Reads by the reference's id through readWithIdFail and wraps the result in a Practitioner.
	 */
	public Practitioner findPractitionerFail(Reference<CuraPractitioner> practitionerReference) throws ServiceException {
		CuraPractitioner wrapper = fhirServiceWrapper.readWithIdFail(CuraPractitioner.class, practitionerReference.getId());
		return new Practitioner(wrapper);
	}

	public Practitioner getPractitioner(IdDt practitionerId) throws ServiceException {
		return new Practitioner(fhirServiceWrapper.readWithId(CuraPractitioner.class, practitionerId));
	}

    public List<Practitioner> getPractitionersByIds(List<IdDt> practitionerIds) throws ServiceException {
        return getPractitionersByIds(practitionerIds, false);
    }

	/**
	 * An empty id list returns a new empty list without contacting the server. Otherwise each IdDt
	 * is reduced to its id part and a single _id search matches any of them. With filterByActive,
	 * active=true is also required, which drops practitioners that have no active flag at all. Ids
	 * with no stored practitioner are simply absent from the result.
	 */
	public List<Practitioner> getPractitionersByIds(List<IdDt> practitionerIds, boolean filterByActive) throws ServiceException {
        List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
        if (practitionerIds.isEmpty()) {
            return new ArrayList<>();
        } else {
            List<String> idsString = new ArrayList<>();

            for (IdDt idDt : practitionerIds) {
                idsString.add(idDt.getIdPart());
            }
            if(filterByActive) {
                searchCriteria.add(CuraPractitioner.ACTIVE.exactly().code("true"));
            }
            searchCriteria.add(CuraPractitioner.RES_ID.matches().values(idsString));
            return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, searchCriteria));
        }
	}

	/**
	 * Keeps the server's order and presizes the list to the result count.
	 */
	private List<Practitioner> transform(List<CuraPractitioner> result) {
		List<Practitioner> practitioners = new ArrayList<>(result.size());
		for (CuraPractitioner wrapper : result) {
			practitioners.add(new Practitioner(wrapper));
		}
		return practitioners;
	}

	public Practitioner getPractitioner(Reference<CuraPractitioner> practitionerReference) throws ServiceException {
		return getPractitioner(practitionerReference.getId());
	}

	public List<Practitioner> getPractitionersWithOrganizationInclude(List<Reference> practitionerReferences)
			throws ServiceException {
		// The raw double cast is unchecked, so every element is treated as a practitioner
		// reference without any check.
		return getPractitionersFromReferencesIncludeOrganizations((List<Reference<CuraPractitioner>>) (List) practitionerReferences);
	}

	public Practitioner getPractitionerWithOrganizationInclude(Reference<CuraPractitioner> practitionerReference) throws ServiceException {
		return getPractitionerWithOrganizationInclude(practitionerReference, true);
	}

	/*
	 * If includeHiddenOrganizations is set to false the returned Practitioner
	 * object will have all invisible organizations removed from its login
	 * organizations.
	 */
	public Practitioner getPractitionerWithOrganizationInclude(Reference<CuraPractitioner> practitionerReference, boolean includeHiddenOrganizations) throws ServiceException {
		// Reuses the list search with a single reference, so the login organizations arrive as
		// included resources.
		List<Practitioner> practitioners = getPractitionersFromReferencesIncludeOrganizations(Collections.singletonList(practitionerReference));
		Practitioner practitioner = null;
		// If the search finds nothing, practitioner stays null and null is returned.
		if (practitioners.size() > 0) {
			practitioner = practitioners.listIterator().next();
		}
		if (practitioner != null && !includeHiddenOrganizations) {
			// Replaces the login organizations with those entries of getOrganizations whose
			// included CuraOrganization resource passes OrganizationUtilHelper.isVisible. This
			// depends on the include performed by the list search, which makes the organization
			// resources available on the references.
			practitioner.setLoginOrganizations(practitioner.getOrganizations().stream().filter(organizationReference -> OrganizationUtilHelper.isVisible(organizationReference.getResource(CuraOrganization.class))).collect(Collectors.toList()));
		}
		return practitioner;
	}

	/**
	 * Makes one _id search with INCLUDE_LOGINORGANIZATION, so referenced organizations come back
	 * in the same response as the practitioners. An empty input returns without a server call.
	 */
	public List<Practitioner> getPractitionersFromReferencesIncludeOrganizations(List<Reference<CuraPractitioner>> practitionerReferences) throws ServiceException {
		if (practitionerReferences.isEmpty()) {
			return new ArrayList<>();
		}

		return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, Collections.singletonList(CuraPractitioner.INCLUDE_LOGINORGANIZATION), CuraPractitioner.RES_ID.matches().values(FHIRResourceHelper.getIdPartsFromReferences(practitionerReferences))));
	}

	public Map<String, Practitioner> findPractitionersFromIds(Set<String> idSet) throws ServiceException {
		return findPractitionersFromIds(idSet, false);
	}

	public Map<String, Practitioner> findPractitionersFromIdsOnline(Set<String> idSet) throws ServiceException {
		return findPractitionersFromIds(idSet, true);
	}

	/**
	 * An empty set returns an immutable empty map. Every other result is keyed by each
	 * practitioner's id part, so lookups must use bare ids rather than full references.
	 */
	private Map<String, Practitioner> findPractitionersFromIds(Set<String> idSet, boolean searchOnline) throws ServiceException {
		if(idSet.isEmpty()) {
			return Collections.emptyMap();
		}
		List<CuraPractitioner> practitioners;
		if(searchOnline) {
			// The online wrapper's overload takes an explicit include list, which is empty here.
			practitioners = fhirServiceOnlineWrapper.searchForType(CuraPractitioner.class, Collections.emptyList(), CuraPractitioner.RES_ID.matches().values(new ArrayList<>(idSet)));
		} else {
			practitioners = fhirServiceWrapper.searchForType(CuraPractitioner.class, CuraPractitioner.RES_ID.matches().values(new ArrayList<>(idSet)));
		}
		// If two returned resources share an id part, the merge function keeps the later one. For
		// example, two entries with id "42" leave only the second in the map.
		return practitioners.stream().collect(Collectors.toMap(curaPractitioner -> curaPractitioner.getId().getIdPart(), Practitioner::new, (practitioner, practitioner2) -> practitioner2));
	}

	/**
	 * Returns a mutable HashMap keyed by each found resource's getReference(). Practitioners the
	 * server does not return are missing from the map rather than mapped to null. An empty set
	 * returns before any search.
	 */
	public Map<Reference<CuraPractitioner>, Practitioner> findPractitioners(Set<Reference<CuraPractitioner>> practitionerReferenceSet) throws ServiceException {
		if (practitionerReferenceSet.isEmpty()) {
			return new HashMap<>();
		}

		// Presizes for the default 0.75 load factor. For example, 30 references give an initial
		// capacity of 40, enough to hold 30 entries without rehashing.
		Map<Reference<CuraPractitioner>, Practitioner> practitioners = new HashMap<>(practitionerReferenceSet.size() * 4 / 3);
		List<String> ids = new ArrayList<>();
		ids.addAll(FHIRResourceHelper.getIdPartsFromReferences(new ArrayList<>(practitionerReferenceSet)));
		List<CuraPractitioner> practitionerList = fhirServiceWrapper.searchForType(CuraPractitioner.class, CuraPractitioner.RES_ID.matches().values(ids));
		for (CuraPractitioner practitioner : practitionerList) {
			practitioners.put(practitioner.getReference(), new Practitioner(practitioner));
		}
		return practitioners;
	}

	public void savePractitioner(Practitioner practitioner) throws ServiceException {
		saveCuraPractitioner(practitioner.getWrapper());
	}

	public void saveCuraPractitioner(CuraPractitioner practitioner) throws ServiceException {
		fhirServiceWrapper.saveResource(practitioner);
	}

	public List<Practitioner> findPractitioners(String searchString, String organizationId, String administrativeOrganizationId, String role,
			boolean showWithoutSelectedRole, boolean searchAllPractitioners, boolean onlyShowActive) throws ServiceException {
		return findPractitioners(searchString, organizationId, administrativeOrganizationId, role, null, showWithoutSelectedRole, searchAllPractitioners, onlyShowActive);
	}

	/**
	 * Runs the server query "searchPractitionersWithTimeSlots" through the online wrapper.
	 * organizationId must match exactly, and any of the time-block definition ids may match.
	 */
	public List<Practitioner> findPractitionersWithTimeSlots(String organizationId, List<String> timeBlockDefinitionIds) throws ServiceException {
		return transform(fhirServiceOnlineWrapper.taldaVan(CuraPractitioner.class, "searchPractitionersWithTimeSlots", Collections.emptyList(), new StringClientParam("organizationId").matchesExactly().value(organizationId),
				new StringClientParam("timeBlockDefinition").matches().values(timeBlockDefinitionIds)));
	}

	/*
	 * A blank role matches practitioners with any role; practitioners without
	 * roles are only included when showWithoutSelectedRole is true. Use
	 * searchAllPractitioners = true to lift the limit. Use onlyShowActive = true
	 * to return only active practitioners and those without an active flag.
	 */
	public List<Practitioner> findPractitioners(String searchString, String organizationId, String administrativeOrganizationId, String role, String securityRole,
			boolean showWithoutSelectedRole, boolean searchAllPractitioners, boolean onlyShowActive) throws ServiceException {
		// The second list is filled only when onlyShowActive is set. It drives a second search
		// that finds practitioners without an active flag.
		List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
		List<ICriterion<? extends IParam>> searchCriteriaOnlyActive = new ArrayList<>();

		if (StringUtils.isNotBlank(organizationId)) {
			searchCriteria.add(CuraPractitioner.LOGINORGANIZATION.hasId(organizationId));
		}
		if (StringUtils.isNotBlank(administrativeOrganizationId)) {
			searchCriteria.add(CuraPractitioner.ADMINISTRATIVEORGANIZATION.hasId(administrativeOrganizationId));
		}
		// A non-blank role filters on that exact role code. A blank role with
		// showWithoutSelectedRole false instead requires that some role be present.
		if (StringUtils.isNotBlank(role)) {
			searchCriteria.add(new TokenClientParam("practitionerRole-role").exactly().code(role));
		} else if (!showWithoutSelectedRole) {
			searchCriteria.add(new TokenClientParam("practitionerRole-role").isMissing(false));
		}
		if (StringUtils.isNotBlank(securityRole)) {
			searchCriteria.add(new ReferenceClientParam("security-role").hasAnyOfIds(securityRole));
		}
		if (onlyShowActive) {
			// The shared filters are copied before the active criterion is added. The second
			// search therefore gets active-missing instead of active=true, and the two result sets
			// cannot overlap.
			searchCriteriaOnlyActive.addAll(searchCriteria);
			searchCriteriaOnlyActive.add(CuraPractitioner.ACTIVE.isMissing(true));
			searchCriteria.add(CuraPractitioner.ACTIVE.exactly().code("true"));
		}
		// The count and contains criteria are added after the copy, which is why the second list
		// adds its own copies below. Passing 0 instead of 201 is what lifts the limit for
		// searchAllPractitioners.
		searchCriteria.add(new CountCriterion(searchAllPractitioners ? 0 : MAX_NUMBER_OF_PRACTITIONERS + 1));
		searchCriteria.addAll(getPractitionerContainsCriteria(searchString));
		List<Practitioner> practitioners = transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, searchCriteria));
		if (onlyShowActive) {
			searchCriteriaOnlyActive.add(new CountCriterion(searchAllPractitioners ? 0 : MAX_NUMBER_OF_PRACTITIONERS + 1));
			searchCriteriaOnlyActive.addAll(getPractitionerContainsCriteria(searchString));
			// Results without an active flag are appended after the active ones. Each search has
			// its own 201 limit, so up to 402 practitioners can be returned when the limit
			// applies.
			practitioners.addAll(transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, searchCriteriaOnlyActive)));
		}
		return practitioners;
	}

	/**
	 * Empty input returns without a call. Otherwise each organization id is converted to a string
	 * with getIdAsString and matched against loginOrganization, with the organizations included in
	 * the response.
	 */
	public List<Practitioner> getPractitionersByOrganizationIds(List<IdDt> organizationIds) throws ServiceException {
		if (organizationIds.isEmpty()) {
			return new ArrayList<>();
		} else {
			List<String> idsString = new ArrayList<>();

			for (IdDt idDt : organizationIds) {
				idsString.add(FHIRResourceHelper.getIdAsString(idDt));
			}
			return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class,
					Collections.singletonList(CuraPractitioner.INCLUDE_LOGINORGANIZATION),
					new StringClientParam("loginOrganization").matches().values(idsString)));
		}
	}

	/**
	 * Sends one practitioner parameter followed by one loginOrganizations parameter per selected
	 * organization, in list order. An empty selection sends only the practitioner. Whenever
	 * executeCommandOnline returns, this method returns true.
	 */
	public boolean updatePractitionerOrganizationsOnline(IdDt practitionerId, List<Reference<CuraOrganization>> selectedOrganizations) throws ServiceException {
		Parameters parametersIn = new Parameters();
		parametersIn.addParameter().setName("practitioner").setValue(practitionerId);
		for (Reference<CuraOrganization> organizationId : selectedOrganizations) {
			parametersIn.addParameter().setName("loginOrganizations").setValue(organizationId.getId());
		}
		fhirServiceWrapper.executeCommandOnline("$manageOwnOrganization", parametersIn);
		return true;
	}

	/**
	 * An empty organization list adds no loginOrganization filter, so the search covers every
	 * organization. The limit is 21 results.
	 */
	public List<Practitioner> searchPractitionersInfixedByNameAndOrganizations(String searchInput, List<String> organizations) throws ServiceException {
		List<ICriterion<? extends IParam>> searchCriteria = new ArrayList<>();
		searchCriteria.add(new CountCriterion(MAX_NUMBER_OF_RESULTS_FOR_INFIX));
		if (!organizations.isEmpty()) {
			searchCriteria.add(new StringClientParam("loginOrganization").matches().values(organizations));
		}
		searchCriteria.addAll(getPractitionerContainsCriteria(searchInput));
		return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, searchCriteria));
	}

	/**
	 * Requires a login organization and limits the result to 51. The returned contains list is
	 * modifiable, which lets the criteria be appended to it.
	 */
	public List<Practitioner> searchActivePractitionersInfixedByName(String searchString) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getPractitionerContainsCriteria(searchString);
		criteria.add(new StringClientParam("loginOrganization").isMissing(false));
		criteria.add(new CountCriterion(51));
		return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, criteria));
	}

	public List<Practitioner> searchActivePractitionersWithMedicineCardUserRoleInfixedByName(String searchString) throws ServiceException {
		List<ICriterion<? extends IParam>> criteria = getPractitionerContainsCriteria(searchString);
		// Accepts only practitioners whose medicine-card user role is one of the four listed
		// codes. They must also have a login organization and active=true.
		criteria.add(CuraPractitioner.MEDICINECARDUSERROLE.matchesExactly().values(MedicineCardUserRoleValueSet.DOCTOR.getCode(), MedicineCardUserRoleValueSet.NURSE.getCode(), MedicineCardUserRoleValueSet.ASSISTANT.getCode(), MedicineCardUserRoleValueSet.HELPER.getCode()));
		criteria.add(new StringClientParam("loginOrganization").isMissing(false));
		criteria.add(new CountCriterion(MAX_NUMBER_OF_RESULTS_FOR_INFIX));
		criteria.add(new StringClientParam("active").matches().value("true"));
		return transform(fhirServiceWrapper.searchForType(CuraPractitioner.class, criteria));
	}

	/**
	 * Counts practitioners whose practitioner role code equals role, without fetching them.
	 */
	public int getPractitionersCountByRole(String role) throws ServiceException {
		return fhirServiceWrapper.count(CuraPractitioner.class, CuraPractitioner.PractitionerRole.ROLE.exactly().code(role));
	}

	/**
	 * Sends the role code and security role id to the server operation. The outcome is read from
	 * the first parameter of the response.
	 */
	public BulkOperationOutcomeDTO addSecurityRoleToPractitioners(String practitionerRole, Reference<CuraSecurityRole> securityRole) throws ServiceException {
		Parameters parametersIn = getParametersForBulkActionOnPractitioners(practitionerRole, securityRole);
		Parameters parameters = fhirServiceWrapper.executeCommandOnline("$addSecurityRoleToPractitioners", parametersIn);
		return getBulkOperationOutcomeDTO(parameters);
	}

	/**
	 * Same as adding, plus a practitionerId parameter taken from the three-argument parameter
	 * builder.
	 */
	public BulkOperationOutcomeDTO removeSecurityRoleFromPractitioners(String practitionerRole, Reference<CuraSecurityRole> securityRole, IdDt practitionerId) throws ServiceException {
		Parameters parametersIn = getParametersForBulkActionOnPractitioners(practitionerRole, securityRole, practitionerId);
		Parameters parameters = fhirServiceWrapper.executeCommandOnline("$removeSecurityRoleFromPractitioners", parametersIn);
		return getBulkOperationOutcomeDTO(parameters);
	}

	public void createInternalPractitoner(Practitioner practitioner, String password) throws ServiceException {
		Parameters parametersIn = new Parameters();
		parametersIn.addParameter().setName("internalPractitionerResource").setResource(practitioner.getWrapper().getFhirResource());
		// The password is passed through ParameterUtil.escape before it is wrapped. Create and
		// update send the same two parameters and differ only in the operation name.
		parametersIn.addParameter().setName("internalPractitionerPassword").setValue(new StringDt(ParameterUtil.escape(password)));
		fhirServiceWrapper.executeCommandOnline("$createInternalPractitioner", parametersIn);
	}

	public void updateInternalPractitioner(Practitioner practitioner, String password) throws ServiceException {
		Parameters parametersIn = new Parameters();
		parametersIn.addParameter().setName("internalPractitionerResource").setResource(practitioner.getWrapper().getFhirResource());
		parametersIn.addParameter().setName("internalPractitionerPassword").setValue(new StringDt(ParameterUtil.escape(password)));
		fhirServiceWrapper.executeCommandOnline("$updateInternalPractitioner", parametersIn);
	}

	/**
	 * Sends only the practitioner resource. Unlike create and update, no password is sent.
	 */
	public void convertPractitionerFromInternalToExternal(CuraPractitioner curaPractitioner) throws ServiceException {
		Parameters parametersIn = new Parameters();
		parametersIn.addParameter().setName("internalPractitionerResource").setResource(curaPractitioner.getFhirResource());
		fhirServiceWrapper.executeCommandOnline("$convertPractitionerFromInternalToExternal", parametersIn);
	}

	/**
	 * The offline wrapper returns practitioner references for the name, organization and active
	 * filters, capped at 21. These references are then re-read through the main wrapper with their
	 * organizations included, so the final order follows that second search.
	 */
	public List<Practitioner> searchPractitionersOffline(String searchString, List<String> organizationIds, boolean onlySearchActive) throws ServiceException {
		return getPractitionersFromReferencesIncludeOrganizations(fhirServiceOfflineWrapper.searchPractitioners(searchString, MAX_NUMBER_OF_RESULTS_FOR_INFIX, organizationIds, onlySearchActive));
	}

	/**
	 * The two-parameter form is the base. The three-parameter overload reuses it and appends
	 * practitionerId last.
	 */
	private Parameters getParametersForBulkActionOnPractitioners(String practitionerRole, Reference<CuraSecurityRole> securityRole) {
		Parameters parametersIn = new Parameters();
		parametersIn.addParameter().setName("practitionerRoleCode").setValue(new StringDt(practitionerRole));
		parametersIn.addParameter().setName("securityRoleId").setValue(securityRole.getId());
		return parametersIn;
	}

	private Parameters getParametersForBulkActionOnPractitioners(String practitionerRole, Reference<CuraSecurityRole> securityRole, IdDt practitionerId) {
		Parameters parametersIn = getParametersForBulkActionOnPractitioners(practitionerRole, securityRole);
		parametersIn.addParameter().setName("practitionerId").setValue(practitionerId);
		return parametersIn;
	}

	/**
	 * Expects the first response parameter to hold a Bundle whose first entry is a
	 * CuraBulkOperationOutcomeFHIR. Any other shape makes one of the casts throw
	 * ClassCastException.
	 */
	private BulkOperationOutcomeDTO getBulkOperationOutcomeDTO(Parameters parameters) {
		Bundle bundleTypeWrapper = (Bundle) parameters.getParameterFirstRep().getResource();
		CuraBulkOperationOutcomeFHIR outcome = ((CuraBulkOperationOutcomeFHIR) bundleTypeWrapper.getEntryFirstRep().getResource());
		CuraBulkOperationOutcome wrapper = new CuraBulkOperationOutcome(outcome);
		return BulkOperationOutcomeDTO.mapDTO(wrapper);
	}

	/**
	 * Builds contains criteria on _nameOrId from the search string. It then adds the query name
	 * "searchPractitionerByHumanNameOrId", so the server runs its name-or-id query. Callers append
	 * more criteria to the returned list.
	 */
	private List<ICriterion<? extends IParam>> getPractitionerContainsCriteria(String searchString) {
		List<ICriterion<? extends IParam>> searchCriteria = CriterionUtil.getContainsCriteria(new StringClientParam("_nameOrId"), searchString);
		searchCriteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values("searchPractitionerByHumanNameOrId"));
		return searchCriteria;
	}
}
