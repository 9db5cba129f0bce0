/*
 * Answers administrative-overview queries: countCitizens and searchCitizens first check the
 * parameters, then send a named FHIR query whose criteria come from the organization ids (widened
 * with all descendant organizations), the practitioner ids and an admitted-flag status. For a
 * search it then fetches internal contacts in two queries and, for admitted citizens, the active
 * admission flags and the encounters they point to, or, for discharged ones, the latest encounter
 * discharged in the chosen period. Every lookup is keyed by the citizen reference, and
 * AdministrativeOverviewMapper.map turns each citizen plus its entries into one DTO, keeping the
 * order of the citizen search results.
 */
package com.privivio.cura.client.core.domain.administrativeoverview;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.AdmissionService;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PageCriterion;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenAdmittedFlag;
import com.privivio.cura.services.api.resources.wrapper.CuraHospitalEncounter;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class AdministrativeOverviewService
{
	private FhirServiceWrapper fhirServiceWrapper;
	private AdmissionService   admissionService;
	private OrganizationService organizationService;

	@Inject
	public AdministrativeOverviewService(final FhirServiceWrapper fhirServiceWrapper, final AdmissionService admissionService,
	                                     final OrganizationService organizationService)
	{
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.admissionService = admissionService;
		this.organizationService = organizationService;
	}

	/**
	 * Returns 0 without any server call when the parameters fail the check; otherwise it counts
	 * with the same criteria as a search, but under the count query name and without the page or
	 * count criterion that findCitizens adds.
	 */
	public int countCitizens(AdministrativeOverviewSearchParameters searchParameters) throws ServiceException
	{
		if (!parametersMatchSearchConditions(searchParameters))
		{
			return 0;
		}
		return fhirServiceWrapper.count(CuraCitizen.class, createSearchCriteria(searchParameters, evaluateCountQueryName(searchParameters)));
	}

	/**
	 * Returns an empty list, again without a server call, when the parameters fail the check;
	 * otherwise the citizen search runs first, because every later lookup works from the citizens
	 * it returned.
	 */
	public List<AdministrativeOverviewDTO> searchCitizens(AdministrativeOverviewSearchParameters searchParameters) throws ServiceException
	{
		if (!parametersMatchSearchConditions(searchParameters))
		{
			return Collections.emptyList();
		}

		// Execute query to find citizens
		final List<CuraCitizen> citizens =
				findCitizens(createSearchCriteria(searchParameters, evaluateSearchQueryName(searchParameters)), searchParameters);

		// Execute query to get relevant CitizenInternalContact and make lookup map
		final Map<Reference<CuraCitizen>, List<CitizenInternalContact>> internalContactByReference =
				findInternalContactsForCitzens(citizens, searchParameters).stream()
				                                                          .collect(Collectors.groupingBy(CitizenInternalContact::getCitizen));

		// Admitted citizens get their location state from the active admission flag and the
		// encounter that flag points to; discharged citizens get a null flag, and their encounter
		// comes from a date-bounded search instead.
		if (searchParameters.citizenAdmitted)
		{
			// Get admission data
			final Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionsByCitizen = findActiveAdmissionsForCitizens(citizens);

			// Get encounters from the Admissions
			final Map<Reference<CuraCitizen>, HospitalEncounterModel> hospitalEncounterMap = findActiveEncountersForCitizens(activeAdmissionsByCitizen);

			// A citizen missing from any lookup map gets null for that argument, and the mapper
			// then leaves the matching DTO fields unset, so citizens without a contact, flag or
			// encounter still appear in the result.
			return citizens.stream()
			               .map(citizen -> AdministrativeOverviewMapper.map(
					               citizen,
					               activeAdmissionsByCitizen.get(citizen.getReference()),
					               internalContactByReference.get(citizen.getReference()),
					               hospitalEncounterMap.get(citizen.getReference())))
			               .collect(Collectors.toList());
		}
		else
		{
			// dischargedPeriodEnum is non-null here, since the parameter check rejects a
			// discharged search without it.
			final Map<Reference<CuraCitizen>, HospitalEncounterModel> hospitalEncounterMap =
					findEncountersForDischargedCitizens(citizens, searchParameters.dischargedPeriodEnum);

			return citizens.stream()
			               .map(citizen -> AdministrativeOverviewMapper.map(
					               citizen,
					               null,
					               internalContactByReference.get(citizen.getReference()),
					               hospitalEncounterMap.get(citizen.getReference())))
			               .collect(Collectors.toList());
		}
	}

	/**
	 * A search needs at least one organization or practitioner id, and a discharged search also
	 * needs a period; failing either makes both public methods return an empty result. Example:
	 * citizenAdmitted false with dischargedPeriodEnum null returns false even when ids are given.
	 */
	private boolean parametersMatchSearchConditions(AdministrativeOverviewSearchParameters searchParameters)
	{
		if (searchParameters.practitionerIds.isEmpty() && searchParameters.organizationIds.isEmpty())
		{
			return false;
		}

		if (!searchParameters.citizenAdmitted && searchParameters.dischargedPeriodEnum == null)
		{
			return false;
		}
		return true;
	}

	/**
	 * The search and count query names must follow citizenAdmitted in the same way, so that a
	 * count matches the search it belongs to.
	 */
	private String evaluateSearchQueryName(final AdministrativeOverviewSearchParameters searchParameters) {
		if (!searchParameters.citizenAdmitted)
		{
			return "searchDischargedCitizensByContactsAndCareProviders";
		}
		return "searchAdmittedCitizensByContactsAndCareProviders";
	}

	private String evaluateCountQueryName(final AdministrativeOverviewSearchParameters searchParameters) {
		if (!searchParameters.citizenAdmitted)
		{
			return "countDischargedCitizensByContactsAndCareProviders";
		}
		return "countAdmittedCitizensByContactsAndCareProviders";
	}

	/**
	 * The named query goes first, then the optional organization and practitioner filters, then
	 * the admitted-flag status and, for discharged searches, a lower bound on the encounter period
	 * end. The list is built fresh on each call because findCitizens appends its page or count
	 * criterion to it.
	 */
	private List<ICriterion<? extends IParam>> createSearchCriteria(final AdministrativeOverviewSearchParameters searchParameters,
	                                                              final String searchQuery) throws ServiceException
	{
		final List<ICriterion<? extends IParam>> criteria = new ArrayList<>();
		criteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values(searchQuery));

		if (!searchParameters.organizationIds.isEmpty())
		{
			// Each selected organization is widened with all of its descendants, and only care
			// provider links whose deleted code is exactly false are matched.
			criteria.add(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(addChildOrganizationsToSearch(searchParameters.organizationIds)));
			criteria.add(CitizenCareProvider.DELETED.exactly().code(Boolean.toString(false)));
		}

		if (!searchParameters.practitionerIds.isEmpty())
		{
			criteria.add(CitizenInternalContact.PRACTITIONER.hasAnyOfIds(searchParameters.practitionerIds));
		}

		if (searchParameters.citizenAdmitted)
		{
			criteria.add(CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.ACTIVE.getCode()));
		}
		else
		{
			criteria.add(CuraCitizenAdmittedFlag.STATUS.matches().value(FlagStatusEnum.INACTIVE.getCode()));

			// The cutoff is taken from the current time when the criteria are built, so a
			// LAST7DAYS search keeps encounters whose period end is at or after
			// DateUtil.subtractDays(now, 7), compared to the second; LAST24HOURS does the same
			// with 1.
			if (searchParameters.dischargedPeriodEnum != null && searchParameters.dischargedPeriodEnum.equals(AdministrativeOverviewDischargedPeriodEnum.LAST7DAYS))
			{
				Date sevenDaysAgo = DateUtil.subtractDays(new Date(), 7);
				criteria.add(CuraHospitalEncounter.PERIOD_END.afterOrEquals().second(sevenDaysAgo));
			}
			else if (searchParameters.dischargedPeriodEnum != null &&
			         searchParameters.dischargedPeriodEnum.equals(AdministrativeOverviewDischargedPeriodEnum.LAST24HOURS))
			{
				Date oneDayAgo = DateUtil.subtractDays(new Date(), 1);
				criteria.add(CuraHospitalEncounter.PERIOD_END.afterOrEquals().second(oneDayAgo));
			}
		}
		return criteria;
	}

	/**
	 * A positive pageSize selects a paged search using page; otherwise maxCount is sent as a count
	 * criterion and page is ignored.
	 */
	private List<CuraCitizen> findCitizens(final List<ICriterion<? extends IParam>> searchCriteria,
	                                       final AdministrativeOverviewSearchParameters searchParameters) throws ServiceException
	{
		if (searchParameters.pageSize > 0)
		{
			return runPagedSearch(searchCriteria, searchParameters.page, searchParameters.pageSize);
		}
		else
		{
			return runLimitCountSearch(searchCriteria, searchParameters.maxCount);
		}
	}

	private List<CuraCitizen> runPagedSearch(final List<ICriterion<? extends IParam>> searchCriteria, final int pageNumber,
	                                         final int pageSize) throws ServiceException
	{
		// Adds the page criterion to the caller's list itself, so that list must not be reused for
		// another search.
		searchCriteria.add(new PageCriterion(pageNumber, pageSize));
		return fhirServiceWrapper.pagedSearchForType(CuraCitizen.class, Collections.emptyList(), searchCriteria).getResources();
	}

	private List<CuraCitizen> runLimitCountSearch(final List<ICriterion<? extends IParam>> searchCriteria, final int maxCount) throws ServiceException
	{
		searchCriteria.add(new CountCriterion(maxCount));
		return fhirServiceWrapper.searchForType(CuraCitizen.class, searchCriteria);
	}

	private List<CitizenInternalContact> findInternalContactsForCitzens(final List<CuraCitizen> citizens,
	                                                                    final AdministrativeOverviewSearchParameters searchParameters) throws ServiceException
	{
		final List<CitizenInternalContact> internalContacts = new LinkedList<>();
		// Contacts are limited to the ids of the citizens just found, plus the same organization
		// and practitioner filters as the citizen search. The raw cast hands the criterion list to
		// searchForType's parameter type without copying it.
		final List<String> citizenIds = citizens.stream().map(citizen -> citizen.getId().getIdPart()).collect(Collectors.toList());
		// Split the search in two making one for deleted = false and another for deleted is missing.
		internalContacts.addAll(fhirServiceWrapper.searchForType(
				CitizenInternalContact.class,
				Collections.singletonList(CitizenInternalContact.INCLUDE_PRACTITIONER),
				(List<ICriterion<? extends IParam>>) (List) buildInternalContactSearchCriteria(citizenIds, searchParameters.organizationIds, searchParameters.practitionerIds, true))
		);
		// Results are appended in order, the missing-flag query first. Per citizen the mapper
		// keeps the first contact unless a later one is primary, so this order decides the contact
		// when none is primary. INCLUDE_PRACTITIONER asks for the referenced practitioners too;
		// the mapper sets contactName only when a practitioner resource is available.
		internalContacts.addAll(fhirServiceWrapper.searchForType(
				CitizenInternalContact.class,
				Collections.singletonList(CitizenInternalContact.INCLUDE_PRACTITIONER),
				(List<ICriterion<? extends IParam>>) (List) buildInternalContactSearchCriteria(citizenIds, searchParameters.organizationIds, searchParameters.practitionerIds, false))
		);
		return internalContacts;
	}

	private Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> findActiveAdmissionsForCitizens(final List<CuraCitizen> citizens)
			throws ServiceException
	{
		return admissionService.getActiveAdmissionFlagForCuraCitizens(citizens);
	}

	private Map<Reference<CuraCitizen>, HospitalEncounterModel> findActiveEncountersForCitizens(
			final Map<Reference<CuraCitizen>, CitizenAdmissionFlagModel> activeAdmissionsByCitizen) throws ServiceException
	{
		final Map<Reference<CuraCitizen>, HospitalEncounterModel> hospitalEncounterMap = new HashMap<>();
		for (Map.Entry<Reference<CuraCitizen>, CitizenAdmissionFlagModel> entry : activeAdmissionsByCitizen.entrySet())
		{
			// Makes one getEncounter call per active admission, keyed by the same citizen
			// reference, so the encounter map has exactly the admission map's keys.
			hospitalEncounterMap.put(entry.getKey(), admissionService.getEncounter(entry.getValue().getEncounter()));
		}
		return hospitalEncounterMap;
	}

	/**
	 * Get the most recent hospital encounter for each citizen.
	 *
	 * @param citizens             The citizens.
	 * @param dischargedPeriodEnum The period in which the citizens were discharged.
	 * @return Map with only one encounter for each citizen: The one with the most recent discharge date.
	 */
	private Map<Reference<CuraCitizen>, HospitalEncounterModel> findEncountersForDischargedCitizens(final List<CuraCitizen> citizens,
	                                                                                                AdministrativeOverviewDischargedPeriodEnum dischargedPeriodEnum)
			throws ServiceException
	{
		final Map<Reference<CuraCitizen>, HospitalEncounterModel> encountersForCitizens = new HashMap<>();
		for (CuraCitizen citizen : citizens)
		{
			// Runs one encounter search per citizen; the period picks 7 or 1 days, and a null
			// period leaves the map empty, so every citizen then maps with a null encounter.
			if (dischargedPeriodEnum != null && dischargedPeriodEnum.equals(AdministrativeOverviewDischargedPeriodEnum.LAST7DAYS))
			{
				addEncountersForPeriod(encountersForCitizens, citizen, 7);
			}
			else if (dischargedPeriodEnum != null && dischargedPeriodEnum.equals(AdministrativeOverviewDischargedPeriodEnum.LAST24HOURS))
			{
				addEncountersForPeriod(encountersForCitizens, citizen, 1);
			}
		}
		return encountersForCitizens;
	}

	private void addEncountersForPeriod(final Map<Reference<CuraCitizen>, HospitalEncounterModel> encountersForCitizens,
	                                    final CuraCitizen citizen, final int days) throws ServiceException
	{
		// The search interval is built by TimeInterval.createDayInterval from now, days and 1; the
		// discharge check below then applies the exact cutoff, keeping only encounters with a
		// discharge date at or after now minus days.
		final List<HospitalEncounterModel> encountersForCitizen = admissionService.getEncountersForCitizen(citizen.getReference(), TimeInterval.createDayInterval(new Date(), days, 1));
		for (HospitalEncounterModel hospitalEncounterModel : encountersForCitizen)
		{
			if (hospitalEncounterModel.getDischargeDate() != null &&
			    DateUtil.isAfterOrEqual(hospitalEncounterModel.getDischargeDate(), DateUtil.subtractDays(new Date(), days)))
			{
				// More than one encounter can be found for one citizen when looking back a few days. So we need to choose the most recently discharged one.
				if (encountersForCitizens.containsKey(citizen.getReference()))
				{
					final HospitalEncounterModel encounterInMap = encountersForCitizens.get(citizen.getReference());
					// Example: encounters discharged 5 days ago and 2 days ago, in either order,
					// leave the 2-day one in the map. Because before is strict, the first one
					// found stays when two discharge dates are equal.
					if (encounterInMap.getDischargeDate().before(hospitalEncounterModel.getDischargeDate()))
					{
						encountersForCitizens.put(citizen.getReference(), hospitalEncounterModel);
					}
				}
				else
				{
					encountersForCitizens.put(citizen.getReference(), hospitalEncounterModel);
				}
			}
		}
	}

	private List<ICriterion<?>> buildInternalContactSearchCriteria(final List<String> subjectIds, final List<String> organizationIds,
	                                                                final List<String> practitionerIds, final boolean deletedFlagMissing)
			throws ServiceException
	{
		// Takes the filters of the three-argument form and adds a limit to the given citizen ids;
		// each call builds a new list, so adding to it touches no other search.
		final List<ICriterion<?>> criteria = buildInternalContactSearchCriteria(organizationIds, practitionerIds, deletedFlagMissing);
		criteria.add(CitizenInternalContact.SUBJECT.hasAnyOfIds(subjectIds));
		return criteria;
	}

	private List<ICriterion<?>> buildInternalContactSearchCriteria(final List<String> organizationIds, final List<String> practitionerIds,
	                                                               final boolean deletedFlagMissing) throws ServiceException
	{
		final List<ICriterion<?>> criteria = new ArrayList<>();

		if (!organizationIds.isEmpty())
		{
			criteria.add(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(addChildOrganizationsToSearch(organizationIds)));
		}
		if (!practitionerIds.isEmpty())
		{
			criteria.add(CitizenInternalContact.PRACTITIONER.hasAnyOfIds(practitionerIds));
		}
		// true matches contacts with no deleted field at all, false matches those whose deleted
		// code is exactly false; any other contact matches neither.
		if (deletedFlagMissing)
		{
			criteria.add(CitizenInternalContact.DELETED.isMissing(true));
		}
		else
		{
			criteria.add(CitizenInternalContact.DELETED.exactly().code(Boolean.toString(false)));
		}
		return criteria;
	}

	private List<String> addChildOrganizationsToSearch(final List<String> organizationIds) throws ServiceException
	{
		List<String> allIds = new ArrayList<>();
		for (String orgId : organizationIds)
		{
			allIds.add(orgId);

			// Each id is followed by the ids of every organization findAllChildrenRecursively
			// returns for it, one service call per id. Example: ["A","D"], where A has children B
			// and C, gives A, B, C, D. Ids are not de-duplicated, so overlapping trees repeat
			// entries.
			List<CuraOrganization> children = organizationService.findAllChildrenRecursively(Collections.singletonList((new IdDt(orgId))));
			for (CuraOrganization child : children)
			{
				allIds.add(child.getId().getIdPart());
			}
		}
		return allIds;
	}
}
