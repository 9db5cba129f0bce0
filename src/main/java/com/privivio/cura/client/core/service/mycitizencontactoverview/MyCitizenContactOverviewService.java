/*
 * Finds citizens for a contact overview by organization or practitioner, and reports their
 * internal contacts together with each citizen's active admission flag. searchCitizens sends a
 * named citizen query, then loads contacts and admission flags only for the citizens returned,
 * joins them per citizen reference, maps them to rows and sorts by name. findCitizensWithContacts
 * and getNumberOfCitizenContacts instead start from the contacts of one practitioner in one
 * organization. Every contact lookup runs twice, for contacts with no deleted flag and for those
 * whose flag is false, and the results are added together.
 */
package com.privivio.cura.client.core.service.mycitizencontactoverview;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.google.common.collect.Lists;
import com.privivio.cura.client.core.domain.contactpersons.ContactResponsibleResultsDTO;
import com.privivio.cura.client.core.domain.contactpersons.ContactResponsibleResultsDTOMapper;
import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewDTO;
import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewMapper;
import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewSearchParameters;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.util.AlphabeticComparator;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MyCitizenContactOverviewService {

	private FhirServiceWrapper fhirServiceWrapper;
	private AdmissionService admissionService;

	@Inject
	public MyCitizenContactOverviewService(FhirServiceWrapper fhirServiceWrapper, AdmissionService admissionService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.admissionService = admissionService;
	}

	/**
	 * Runs the full search and counts its rows, so the number is capped by the same page size or
	 * maxCount, and it counts overview rows rather than distinct citizens. Parameters failing the
	 * search conditions give 0 without any server call.
	 */
	public int countCitizens(MyCitizenContactOverviewSearchParameters searchParameters) throws ServiceException {
		if (!parametersMatchSearchConditions(searchParameters)) {
			return 0;
		}

		return searchCitizens(searchParameters).size();
	}

	public List<MyCitizenContactOverviewDTO> searchCitizens(MyCitizenContactOverviewSearchParameters searchParameters)
			throws ServiceException {
		if (!parametersMatchSearchConditions(searchParameters)) {
			return Collections.emptyList();
		}

		String searchQueryName = evaluateSearchQueryName(searchParameters);
		List<ICriterion<? extends IParam>> searchCriteria = createSearchCriteria(searchParameters, searchQueryName);

		// Order matters: the citizens found here decide which contacts and admission flags are
		// fetched next, so contacts of citizens outside the current page or count limit are never
		// loaded.
		List<CuraCitizen> citizens = findCitizens(searchCriteria, searchParameters);
		List<CitizenInternalContact> contacts = findInternalContactsForCitzens(citizens, searchParameters);
		// Contacts are grouped by their citizen reference, and the lookups below use
		// citizen.getReference() as the key, so the two must compare equal for a citizen's
		// contacts to be found.
		Map<Reference<CuraCitizen>, List<CitizenInternalContact>> contactsPerCitizen = contacts.stream()
				.collect(Collectors.groupingBy(CitizenInternalContact::getCitizen));
		Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> admissionStatus = findAdmissionStatusForCitizens(citizens);

		// Each citizen maps to a collection of rows that is flattened into one list. Both map
		// lookups give null for a citizen without an entry, such as every citizen when noContacts
		// is set or a citizen with no active admission flag, and the mapper receives that null.
		List<MyCitizenContactOverviewDTO> recordList = citizens.stream().map(citizen -> {
			CitizenAdmissionFlagModel admissionFlagModel = admissionStatus.get(citizen.getReference());
			List<CitizenInternalContact> internalContacts = contactsPerCitizen.get(citizen.getReference());

			return MyCitizenContactOverviewMapper.map(citizen, admissionFlagModel, internalContacts);
		}).flatMap(Collection::stream).collect(Collectors.toList());

		sortRecords(recordList);

		return recordList;

	}

	/**
	 * Sorts in place by "first last" name text, with a missing part replaced by an empty string:
	 * first name Anna with no last name compares as "Anna ". The ordering itself comes from
	 * AlphabeticComparator.
	 */
	private void sortRecords(List<MyCitizenContactOverviewDTO> citizenContact) {
		citizenContact.sort(new AlphabeticComparator<MyCitizenContactOverviewDTO>() {

			@Override
			protected String getCompareText(MyCitizenContactOverviewDTO citizen) {

				return (citizen.citizenFirstName != null ? citizen.citizenFirstName : "") + " "
						+ (citizen.citizenLastName != null ? citizen.citizenLastName : "");
			}

		});

	}

	/**
	 * The sum of two counts, one for contacts without a deleted flag and one for contacts with the
	 * flag set to false; no contact can match both, so none is counted twice.
	 */
	public int getNumberOfCitizenContacts(String practitionerId, String organizationId) throws ServiceException {
		List<String> practitionerIds = Collections.singletonList(practitionerId);
		List<String> organizationIds = Collections.singletonList(organizationId);

		List<ICriterion<?>> criteria = buildInternalContactSearchCriteria(organizationIds, practitionerIds, true);
		List<ICriterion<?>> criteriaDeletedFalse = buildInternalContactSearchCriteria(organizationIds, practitionerIds,
				false);

		return fhirServiceWrapper.count(CitizenInternalContact.class, criteria)
				+ fhirServiceWrapper.count(CitizenInternalContact.class, criteriaDeletedFalse);
	}

	public ContactResponsibleResultsDTO findCitizensWithContacts(String practitionerId, String organizationId)
			throws ServiceException {

		List<String> practitionerIds = Collections.singletonList(practitionerId);
		List<String> organizationIds = Collections.singletonList(organizationId);

		// Including practitioner and subject lets each returned contact resolve its citizen
		// resource from the same response, which the mapping below reads with getResource.
		List<Include> includes = Lists.newArrayList(CitizenInternalContact.INCLUDE_PRACTITIONER,
				CitizenInternalContact.INCLUDE_SUBJECT);

		List<ICriterion<?>> criteria = buildInternalContactSearchCriteria(organizationIds, practitionerIds, true);
		List<CitizenInternalContact> results = new LinkedList<>();

		results.addAll(fhirServiceWrapper.searchForType(CitizenInternalContact.class, includes, criteria));

		List<ICriterion<?>> criteriaDeletedFalse = buildInternalContactSearchCriteria(organizationIds, practitionerIds,
				false);

		results.addAll(fhirServiceWrapper.searchForType(CitizenInternalContact.class, includes, criteriaDeletedFalse));

		// Collected into a set, so a citizen with several contacts is sent to the admission lookup
		// only once.
		Set<Reference<CuraCitizen>> citizens = results.stream().map(CitizenInternalContact::getCitizen)
				.collect(Collectors.toSet());

		Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionFlags = admissionService
				.getActiveAdmissionFlagForCitizenByReference(citizens);

		// Unlike searchCitizens, each contact becomes exactly one row, and the rows are not sorted
		// before being passed to the results mapper.
		List<MyCitizenContactOverviewDTO> citizenContacts = results.stream().map(citizenContact -> {
			Reference<CuraCitizen> curaCitizenReference = citizenContact.getCitizen();
			CuraCitizen citizen = citizenContact.getCitizen().getResource(CuraCitizen.class);
			CitizenAdmissionFlagModel admissionFlagModel = activeAdmissionFlags.get(curaCitizenReference);
			return MyCitizenContactOverviewMapper.map(citizen, admissionFlagModel, citizenContact);
		}).collect(Collectors.toList());

		return ContactResponsibleResultsDTOMapper.mapResults(citizenContacts);
	}

	/**
	 * Rejects searches that have neither practitioner nor organization ids, and searches for
	 * citizens without contacts that also filter by practitioner or by admission. For example,
	 * noContacts with practitionerIds ["p1"] gives false, so the search returns an empty list and
	 * the count 0.
	 */
	private boolean parametersMatchSearchConditions(MyCitizenContactOverviewSearchParameters searchParameters) {
		if (searchParameters.practitionerIds.isEmpty() && searchParameters.organizationIds.isEmpty()) {
			return false;
		}

		if (searchParameters.noContacts && (!searchParameters.practitionerIds.isEmpty() || searchParameters.citizenAdmitted)) {
			return false;
		}

		return true;
	}

	private String evaluateSearchQueryName(MyCitizenContactOverviewSearchParameters searchParameters) {
		if (searchParameters.noContacts) {
			return "citizensWithoutContactsByCareProviders";
		} else  {
			return "citizensByContactsAndCareProviders";
		}
	}

	private List<ICriterion<? extends IParam>> createSearchCriteria(
			MyCitizenContactOverviewSearchParameters searchParameters, String searchQueryName) {
		// Capacity 5 fits the query name, up to three optional filters and the page or count
		// criterion that findCitizens later appends to this same list, which is why it must be
		// mutable.
		List<ICriterion<? extends IParam>> criteria = new ArrayList<>(5);

		criteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values(searchQueryName));

		// Care-provider, contact and flag parameters all go into one CuraCitizen search, next to
		// the named query that receives them; an empty id list adds no filter.
		if (!searchParameters.organizationIds.isEmpty()) {

			criteria.add(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(searchParameters.organizationIds));
		}

		if (!searchParameters.practitionerIds.isEmpty()) {
			criteria.add(CitizenInternalContact.PRACTITIONER.hasAnyOfIds(searchParameters.practitionerIds));
		}

		if (searchParameters.citizenAdmitted) {
			criteria.add(CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
		}
		return criteria;
	}

	private List<CuraCitizen> findCitizens(List<ICriterion<? extends IParam>> searchCriteria,
			MyCitizenContactOverviewSearchParameters parameters) throws ServiceException {
		// A page size above zero selects paging with page and pageSize; zero or a negative value
		// falls back to a single search limited to maxCount results.
		if (parameters.pageSize > 0) {
			return runPagedSearch(searchCriteria, parameters.page, parameters.pageSize);
		} else {
			return runLimitCountSearch(searchCriteria, parameters.maxCount);
		}
	}

	private List<CuraCitizen> runPagedSearch(List<ICriterion<? extends IParam>> searchCriteria, int page, int pageSize)
			throws ServiceException {
		// Appends to the caller's criteria list itself rather than a copy, so the list passed in
		// grows by one element.
		searchCriteria.add(new PageCriterion(page, pageSize));

		return fhirServiceWrapper.pagedSearchForType(CuraCitizen.class, Collections.emptyList(), searchCriteria)
				.getResources();
	}

	private List<CuraCitizen> runLimitCountSearch(List<ICriterion<? extends IParam>> searchCriteria, int maxCount)
			throws ServiceException {
		searchCriteria.add(new CountCriterion(maxCount));

		return fhirServiceWrapper.searchForType(CuraCitizen.class, searchCriteria);
	}

	private List<CitizenInternalContact> findInternalContactsForCitzens(List<CuraCitizen> citizens,
			MyCitizenContactOverviewSearchParameters parameters) throws ServiceException {

		List<CitizenInternalContact> resultList = new LinkedList<>();

		// With noContacts no contacts are looked up, and the empty list means searchCitizens finds
		// no contacts for any citizen.
		if (parameters.noContacts) {
			return resultList;
		}

		// Contacts are limited to the citizens just found, on top of the same organization and
		// practitioner filters used for the citizen search.
		List<String> citizenIds = citizens.stream().map(citizen -> citizen.getId().getIdPart())
				.collect(Collectors.toList());

		List<Include> includes = Collections.singletonList(CitizenInternalContact.INCLUDE_PRACTITIONER);

		resultList.addAll(fhirServiceWrapper.searchForType(CitizenInternalContact.class, includes, buildInternalContactSearchCriteria(citizenIds,
				parameters.organizationIds, parameters.practitionerIds, true)));

		resultList.addAll(fhirServiceWrapper.searchForType(CitizenInternalContact.class, includes, buildInternalContactSearchCriteria(citizenIds,
				parameters.organizationIds, parameters.practitionerIds, false)));

		return resultList;
	}

	private Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> findAdmissionStatusForCitizens(
			List<CuraCitizen> citizens) throws ServiceException {

		return admissionService.getActiveAdmissionFlagForCuraCitizens(citizens);
	}

	private List<ICriterion<?>> buildInternalContactSearchCriteria(List<String> citizenIds,
			List<String> organizationIds, List<String> practitionerIds, boolean deletedFlagMissing) {
		List<ICriterion<?>> criteria = buildInternalContactSearchCriteria(organizationIds, practitionerIds, deletedFlagMissing);
		criteria.add(CitizenInternalContact.SUBJECT.hasAnyOfIds(citizenIds));
		return criteria;
	}

	/**
	 * Empty id lists add no filter, but one deleted-flag condition is always added, so the result
	 * is never empty; deletedFlagMissing chooses which of the two conditions below is used.
	 */
	private List<ICriterion<?>> buildInternalContactSearchCriteria(List<String> organizationIds,
			List<String> practitionerIds, boolean deletedFlagMissing) {
		List<ICriterion<?>> criteria = new ArrayList<>();

		if (!organizationIds.isEmpty()) {
			criteria.add((CitizenInternalContact.ORGANIZATION).hasAnyOfIds(organizationIds));
		}

		if (!practitionerIds.isEmpty()) {
			criteria.add((CitizenInternalContact.PRACTITIONER).hasAnyOfIds(practitionerIds));
		}

		// Non-deleted contacts either lack the deleted flag or have it set to false
		if (deletedFlagMissing) {
			criteria.add(CitizenInternalContact.DELETED.isMissing(true));
		} else {
			criteria.add(CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));
		}

		return criteria;
	}
}
