/*
 * Runs the extended citizen search: it reads the configured municipality, turns the dialog's
 * fields and chosen register into FHIR search criteria, and queries the online server. It then
 * tags each citizen found with the register it belongs to and wraps the items into a result DTO.
 * That tag comes from the citizen's care providers checked against the login organization
 * hierarchy, then from the citizen's address municipality code checked against the configuration.
 * Each search writes an audit entry for the citizens it returned. Single citizens can also be
 * looked up by personal identification number, which may create the citizen on the server, or by
 * FHIR id, where the local citizen service is tried before the online server.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultDTO;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultDTOMapper;
import com.privivio.cura.client.core.domain.citizensearch.AdvancedSearchResultItemDTO;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogModel;
import com.privivio.cura.client.core.domain.citizensearch.ExtendedCitizenSearchDialogSearchRegister;
import com.privivio.cura.client.core.domain.masterdata.AdvancedSearchParameters;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.citizencareprovider.CitizenCareProviderService;
import com.privivio.cura.client.core.service.security.LoginHierarchyService;
import com.privivio.cura.client.core.service.setting.SettingItem;
import com.privivio.cura.client.core.service.setting.SettingServiceWrapper;
import com.privivio.cura.services.api.clientparam.ReverseChainParam;
import com.privivio.cura.services.api.configuration.municipality.MunicipalityConfiguration;
import com.privivio.cura.services.api.resources.fhir.CuraCitizenFHIR;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no state of its own beyond the injected services, so one instance can serve repeated
 * searches.
 */
public class ExtendedCitizenSearchDialogService {

	/**
	 * Used for every server round trip: the criteria search, the personal identification number
	 * operation and lookups, and the id read fallback.
	 */
	private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
	private final SettingServiceWrapper settingService;
	private final LoginHierarchyService loginHierarchyService;
	private final CitizenService citizenService;
	private final CitizenCareProviderService citizenCareProviderService;
	private final AuditLogService auditLogService;

	@Inject
	public ExtendedCitizenSearchDialogService(FhirServiceOnlineWrapper fhirServiceOnlineWrapper, SettingServiceWrapper settingService,
			LoginHierarchyService loginHierarchyService, CitizenService citizenService, CitizenCareProviderService citizenCareProviderService,
			AuditLogService auditLogService) {
		this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
		this.settingService = settingService;
		this.loginHierarchyService = loginHierarchyService;
		this.citizenService = citizenService;
		this.citizenCareProviderService = citizenCareProviderService;
		this.auditLogService = auditLogService;
	}

	/**
	 * Search and fill up model with result
	 * 
	 * @param model OUT
	 */
	public void fillOutResultsBasedOnModelsData(ExtendedCitizenSearchDialogModel model) throws ServiceException {
		// The model is both input and output: buildParameters() supplies the search fields, and
		// the built DTO is stored back into the same model.
		model.setResultsFromSearch(fillOutResultsBasedOnModelsData(model.buildParameters()));
	}

	/**
	 * Fill out advanced search result
	 * 
	 * @param model IN
	 * @return AdvancedSearchResultDTO
	 * @throws ServiceException When the search fails
	 */
	public AdvancedSearchResultDTO fillOutResultsBasedOnModelsData(AdvancedSearchParameters model) throws ServiceException {

		// Get Municipality Configuration from Setting Service
		MunicipalityConfiguration setting = settingService.getSetting(SettingItem.EXTENDED_CITIZEN_SEARCH_DIALOG_MUNICIPALITY_CONFIGURATION,
				MunicipalityConfiguration.class, null);
		// Checked before any server call, so a missing configuration fails with an unchecked
		// IllegalStateException rather than a ServiceException, and nothing is searched or
		// audited.
		if (setting == null) {
			throw new IllegalStateException(
					"No configured municipality to use for extended citizen search. SettingItem.EXTENDED_CITIZEN_SEARCH_DIALOG_MUNICIPALITY_CONFIGURATION is invalid.");
		}

		// Comparing the enum name to model.scope tolerates a null scope, but the
		// valueOf(model.scope) calls below throw if scope is null or is not exactly the name of an
		// enum constant.
		final boolean isCuraCitizenIdSearch = ExtendedCitizenSearchDialogSearchRegister.CURA_CITIZEN_ID.name().equals(model.scope);

		// Search based on dialog input
		List<CuraOrganization> relevantOrganizationHierarchy = loginHierarchyService.getRelevantOrganizationHierarchy();
		// model.address and model.address.address must be non-null, because the street, city and
		// postal code are read through them before any blank check.
		final ICriterion[] searchCriteria = getSearchCriteria(model.citizenSequenceId, model.firstName, model.lastName,
				model.address.streetAndNo, model.address.address.city, model.address.address.postalCode,
				model.birthday, ExtendedCitizenSearchDialogSearchRegister.valueOf(model.scope),
				relevantOrganizationHierarchy, setting);
		List<CuraCitizen> citizens = fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, searchCriteria);

		// Get all citizen care providers
		Map<String, List<CitizenCareProvider>> careProvidersByCitizensOnline = citizenCareProviderService.getCareProvidersByCitizensOnline(citizens);

		// Fill up DTO items
		List<AdvancedSearchResultItemDTO> resultItems = new ArrayList<>(citizens.size());
		// Built once and reused for every citizen, so the hierarchy is turned into ids only once
		// per search.
		Set<String> organizationIds = getOrganizationIds(relevantOrganizationHierarchy);
		for (CuraCitizen citizen : citizens) {
			// Care providers are looked up by the citizen's id part without version, matching how
			// the map is keyed. The last argument is true only when the dialog searched the
			// national register.
			resultItems.add(new AdvancedSearchResultItemDTO(new Citizen(citizen),
					resolveAffiliation(citizen, organizationIds, setting, careProvidersByCitizensOnline.get(citizen.getId().getIdPart()),
							isCuraCitizenIdSearch),
					ExtendedCitizenSearchDialogSearchRegister.NATIONAL_REGISTER
							.equals(ExtendedCitizenSearchDialogSearchRegister.valueOf(model.scope))));
		}

		// Audit log
		auditLogService.logSearchResultAudit(citizens, "ExtendedCitizenSearch");

		// The audit call above comes before mapping, so it logs the raw citizens even if mapping
		// later fails.
		return AdvancedSearchResultDTOMapper.mapResults(resultItems);

	}

	/**
	 * Collects the id parts of the organizations; duplicates collapse into one entry and an empty
	 * list yields an empty set.
	 */
	public Set<String> getOrganizationIds(List<CuraOrganization> loginHierarchyOrgs) {
		Set<String> set = new HashSet<>(loginHierarchyOrgs.size());
		for (CuraOrganization org : loginHierarchyOrgs) {
			set.add(org.getId().getIdPart());
		}
		return set;
	}

	/**
	 * Get search criteria based on user input
	 * 
	 * @param citizenSequenceId citizen sequence id
	 * @param firstname first name
	 * @param lastname last name
	 * @param streetName street and number
	 * @param cityName city
	 * @param postalCode postal code
	 * @param birthDay birthday
	 * @param extendedCitizenSearchDialogSearchRegister register to search in
	 * @param loginHierarchy organizations of the login hierarchy
	 * @param municipalityConfiguration configured municipality
	 * @return ICriterion
	 */
	private ICriterion<?>[] getSearchCriteria(String citizenSequenceId, final String firstname, final String lastname, final String streetName,
			final String cityName, final String postalCode, final Date birthDay,
			final ExtendedCitizenSearchDialogSearchRegister extendedCitizenSearchDialogSearchRegister, final List<CuraOrganization> loginHierarchy,
			final MunicipalityConfiguration municipalityConfiguration) {
		// Only the fields the user filled in become criteria; StringUtils.isBlank skips null,
		// empty and whitespace-only values.
		List<ICriterion<?>> criteria = new ArrayList<>();
		// A sequence id search returns at once with that single exact criterion, so names,
		// address, birthday, register restrictions and the count criterion are all left out.
		if (ExtendedCitizenSearchDialogSearchRegister.CURA_CITIZEN_ID.equals(extendedCitizenSearchDialogSearchRegister)) {
			criteria.add(CuraCitizen.SEQUENCEID.matchesExactly().value(citizenSequenceId));
			return criteria.toArray(new ICriterion[criteria.size()]);
		}
		if (!StringUtils.isBlank(firstname)) {
			criteria.add(new StringClientParam("name-given").matches().value(firstname));
		}
		if (!StringUtils.isBlank(lastname)) {
			criteria.add(new StringClientParam("name-family").matches().value(lastname));
		}
		if (!StringUtils.isBlank(streetName)) {
			criteria.add(new StringClientParam("address-line").matches().value(streetName));
		}
		if (!StringUtils.isBlank(cityName)) {
			criteria.add(new StringClientParam("address-city").matches().value(cityName));
		}
		if (!StringUtils.isBlank(postalCode)) {
			criteria.add(new StringClientParam("address-postalCode").matches().value(postalCode));
		}
		if (birthDay != null) {
			// Matches the birth date to the day, so any time-of-day part of the Date has no effect
			// on the match.
			criteria.add(CuraCitizen.BIRTHDATE.exactly().day(birthDay));
		}

		// General search restrictions
		if (extendedCitizenSearchDialogSearchRegister == ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION) {
			// Citizens with a care provider in the login hierarchy
			criteria.add(ReverseChainParam.on("http://curafhir.dk/p/CitizenCareProvider", "subject")
					.hasChainedProperty(CitizenCareProvider.ORGANIZATION.hasAnyOfIds(getOrganizationIds(loginHierarchy))));
			// Names the server-side query to run, which here is limited by the reverse chain on
			// care provider organizations added just above.
			criteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values("searchOwnCitizensWithNonDeletedCareProviders"));
		} else if (extendedCitizenSearchDialogSearchRegister == ExtendedCitizenSearchDialogSearchRegister.MUNICIPALITY) {
			// Restricts to addresses whose municipality code has both the configured system and
			// the configured code.
			criteria.add(
					CuraCitizen.ADDRESS_MUNICIPALITYCODE.exactly().systemAndCode(municipalityConfiguration.getMunicipalitySystem(), municipalityConfiguration.getCode()));
			criteria.add(new StringClientParam("tagCprRegistryEntries").matches().value("true"));
			criteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values("searchFhirDBAndCPRRegistryCitizensWithGivenInformation"));
		} else if (extendedCitizenSearchDialogSearchRegister == ExtendedCitizenSearchDialogSearchRegister.NATIONAL_REGISTER) {
			criteria.add(new StringClientParam("tagCprRegistryEntries").matches().value("true"));
			criteria.add(FhirServiceWrapper.QUERY_PARAM.matches().values("searchFhirDBAndCPRRegistryCitizensWithGivenInformation"));
		}

		// Appended to every search except the sequence id search, which has already returned.
		criteria.add(new CountCriterion(51));
		return criteria.toArray(new ICriterion[criteria.size()]);
	}

	/**
	 * Precedence is care provider, then municipality, then fallback. For example, a citizen whose
	 * care provider belongs to the login hierarchy and whose address also lies in the configured
	 * municipality is tagged OWN_ORGANIZATION, because the loop returns first.
	 */
	public ExtendedCitizenSearchDialogSearchRegister resolveAffiliation(CuraCitizen citizen, Set<String> loginOrgIds,
			MunicipalityConfiguration municipalityConfiguration, List<CitizenCareProvider> citizenCareProviders, boolean isCitizenSequenceIdSearch) {
		// First check care provider
		for (CitizenCareProvider curaExtendedCareProvider : citizenCareProviders) {
			// The first care provider whose organization id is in the login set decides the
			// result; an empty care provider list skips straight to the municipality check.
			if (loginOrgIds.contains(curaExtendedCareProvider.getOrganization().getId().getIdPart())) {
				return ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION;
			}
		}
		// Then check municipality
		Coding municipalityCode = citizen.getAddress().getMunicipalityCode();
		// The configured values are the receivers of equals, so a missing system or code on the
		// citizen gives false rather than an exception; the citizen's address and municipality
		// code must still be present.
		if (municipalityConfiguration.getMunicipalitySystem().equals(municipalityCode.getSystem())
				&& municipalityConfiguration.getCode().equals(municipalityCode.getCode())) {
			return ExtendedCitizenSearchDialogSearchRegister.MUNICIPALITY;
		}
		// Return citizen sequence id type or National register as last resort
		if (isCitizenSequenceIdSearch) {
			return ExtendedCitizenSearchDialogSearchRegister.CURA_CITIZEN_ID;
		}
		return ExtendedCitizenSearchDialogSearchRegister.NATIONAL_REGISTER;
	}

	/**
	 * Sends the number as the "cpr" parameter of the $searchAndCreateByCpr operation; the result
	 * is cast to Bundle, so the operation must return one.
	 */
	public CuraCitizen findAndCreateCitizenByPersonalIdentificationNumber(String cleanCpr) throws ServiceException {

		// Parameters
		Parameters parameters = new Parameters();
		parameters.addParameter().setName("cpr").setValue(new StringDt(cleanCpr));

		// Execute
		Bundle bundle = (Bundle) fhirServiceOnlineWrapper.executeCommandGetResult("$searchAndCreateByCpr", parameters);

		// Return the first entry, if any
		if (bundle.getEntry().size() > 0) {
			// Only the first entry is used and any further entries are ignored.
			return new CuraCitizen((CuraCitizenFHIR) bundle.getEntry().get(0).getResource());
		}

		// A null return means the operation's bundle had no entries.
		return null;
	}

	/**
	 * Searches the server for citizens whose identifier code exactly equals the given value; an
	 * empty list means none matched.
	 */
	public List<CuraCitizen> findCitizenInFhirServerByPersonalIdentificationNumber(String cleanCpr) throws ServiceException {
		return fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, Collections.emptyList(), CuraCitizen.IDENTIFIER.exactly().code(cleanCpr));
	}

	/**
	 * Never returns null: a citizen is returned from the local service or from the server, or the
	 * method throws.
	 */
	public CuraCitizen findCitizenByFhirId(IdDt idDtNoVersion) throws ServiceException {
		// First check the local citizen service, then the online server
		CuraCitizen citizen = citizenService.findCitizenById(idDtNoVersion);
		if (citizen != null) {
			return citizen;
		}

		CuraCitizen readWithId = fhirServiceOnlineWrapper.readWithId(CuraCitizen.class, idDtNoVersion);
		if (readWithId == null) {
			// A null read from the server is turned into ServiceResourceNotFoundException for the
			// requested id.
			throw new ServiceResourceNotFoundException(CuraCitizen.class, idDtNoVersion);
		}
		return readWithId;
	}

}
