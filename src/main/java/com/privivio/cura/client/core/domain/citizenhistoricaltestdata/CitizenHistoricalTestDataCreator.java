/*
 * Generates a complete set of historical test resources for one citizen by running a fixed
 * sequence of item creators and concatenating their output into a single list. The constructor
 * wires each creator to the services it needs, and the initiative creator reuses the observation
 * creator instance. Each generation call first resets the shared random value source and loads the
 * organization's practitioners into one CuraRandomGenerator. It then calls the creators in order,
 * and later steps consume references taken from earlier results. The order matters: practitioners
 * must be loaded before any creator draws from the generator, and the condition-activity mapping
 * and initiative steps depend on resources already produced.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalAllergyItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalCareHomeTaskItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalCashHoldingTestCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalCommunicationItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalConditionActivityMappingCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalConditionItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalConsentItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalContactItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalDianogisItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalHealthcareServiceItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalInitiativeItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalMedicationItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalObservationItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalProcedureRequestItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalRequestAndCasesItemCreator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.PractitionerService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class CitizenHistoricalTestDataCreator {
	
	private final TestDataHistoricalObservationItemCreator testDataHistoricalObservationItemCreator;
	private final TestDataHistoricalProcedureRequestItemCreator testDataHistoricalProcedureRequestItemCreator;
	private final TestDataHistoricalCareHomeTaskItemCreator testDataHistoricalCareHomeTaskItemCreator;
	private final TestDataHistoricalRequestAndCasesItemCreator testDataHistoricalRequestAndCasesItemCreator;
	private final TestDataHistoricalConsentItemCreator testDataHistoricalConsentItemCreator;
	private final TestDataHistoricalCommunicationItemCreator testDataHistoricalCommunicationItemCreator;
	private final TestDataHistoricalContactItemCreator testDataHistoricalContactItemCreator;
	private final TestDataHistoricalMedicationItemCreator testDataHistoricalMedicationItemCreator;
	private final TestDataHistoricalConditionItemCreator testDataHistoricalConditionItemCreator;
	private final TestDataHistoricalInitiativeItemCreator testDataHistoricalInitiativeItemCreator;
	private final TestDataHistoricalDianogisItemCreator testDataHistoricalDianogisItemCreator;
	private final TestDataHistoricalConditionActivityMappingCreator testDataHistoricalConditionActivityMappingCreator;
	private final TestDataHistoricalCashHoldingTestCreator testDataHistoricalCashHoldingTestCreator;
	private final TestDataHistoricalAllergyItemCreator testDataHistoricalAllergyItemCreator;
	/**
	 * This is the only non-final field. It is handed to almost every creator, so all of them draw
	 * practitioners from the list loaded at the start of the current call.
	 */
	private CuraRandomGenerator curaRandomGenerator;
	private final TestDataHistoricalHealthcareServiceItemCreator testDataHistoricalHealthcareServiceItemCreator;
	
	
	public CitizenHistoricalTestDataCreator(DynamicObservationService observationService,
			DynamicObservationProvider observationProvider,
			ActivityConfigurationService activityConfigurationService,
			OrganizationService organizationService,
			ValueSetService valueSetService,
			PractitionerService practitionerService,
			LocationService locationService,
			FhirServiceOnlineWrapper fhirServiceOnlineWrapper,
			PathwayConfigurationService pathwayConfigurationService) throws ServiceException {
		// Built first because the initiative creator below takes this same instance in its
		// constructor.
		this.testDataHistoricalObservationItemCreator = new TestDataHistoricalObservationItemCreator(
				observationService, observationProvider);
		
		this.testDataHistoricalProcedureRequestItemCreator = new TestDataHistoricalProcedureRequestItemCreator(
				activityConfigurationService, organizationService, valueSetService);
		this.testDataHistoricalCareHomeTaskItemCreator = new TestDataHistoricalCareHomeTaskItemCreator(
				activityConfigurationService);
		this.testDataHistoricalRequestAndCasesItemCreator = new TestDataHistoricalRequestAndCasesItemCreator(
				activityConfigurationService, valueSetService);
		this.testDataHistoricalConsentItemCreator = new TestDataHistoricalConsentItemCreator(valueSetService);
		this.testDataHistoricalCommunicationItemCreator = new TestDataHistoricalCommunicationItemCreator();
		this.testDataHistoricalContactItemCreator = new TestDataHistoricalContactItemCreator(valueSetService);
		this.testDataHistoricalMedicationItemCreator = new TestDataHistoricalMedicationItemCreator();
		this.testDataHistoricalConditionItemCreator = new TestDataHistoricalConditionItemCreator(valueSetService);
		// Shares the observation creator built above instead of creating its own.
		this.testDataHistoricalInitiativeItemCreator = new TestDataHistoricalInitiativeItemCreator(valueSetService,
				testDataHistoricalObservationItemCreator);
		this.testDataHistoricalDianogisItemCreator = new TestDataHistoricalDianogisItemCreator(valueSetService);
		this.testDataHistoricalConditionActivityMappingCreator = new TestDataHistoricalConditionActivityMappingCreator();
		this.testDataHistoricalCashHoldingTestCreator = new TestDataHistoricalCashHoldingTestCreator();
		this.testDataHistoricalAllergyItemCreator = new TestDataHistoricalAllergyItemCreator(fhirServiceOnlineWrapper);
		// Starts with no practitioners loaded. The generation method loads them before any creator
		// asks for one.
		this.curaRandomGenerator = new CuraRandomGenerator(practitionerService);
		this.testDataHistoricalHealthcareServiceItemCreator = new TestDataHistoricalHealthcareServiceItemCreator(
				activityConfigurationService,
				organizationService,
				valueSetService,
				locationService,
				pathwayConfigurationService,
						fhirServiceOnlineWrapper);
		
	}
	
	/**
	 * Returns every generated resource in creation order, and any ServiceException from a creator
	 * aborts the whole call. Each call replaces the loaded practitioner list, so runs for
	 * different organizations do not mix practitioners.
	 */
	public List<FhirWrapper> createTestDataResourcesForCitizen(Reference<CuraCitizen> citizenReference,
			Reference<CuraPractitioner> practitionerReference,
			Reference<CuraOrganization> organizationReference)
			throws ServiceException {
		List<FhirWrapper> fhirItems = new ArrayList<>();
		// Resets the shared singleton random source at the start of each call, before any creator
		// draws from it.
		TestDataRandomValueGenerator.getInstance().resetRandom();
		// Only this one organization's practitioners are loaded, so random practitioner picks made
		// during this run come from it.
		curaRandomGenerator.loadPractitionersForOrganizations(Arrays.asList(organizationReference.getId()));
		fhirItems.addAll(testDataHistoricalObservationItemCreator
				.createObservations(citizenReference, organizationReference, curaRandomGenerator));
		// Kept in its own variable because its references feed the condition-activity mapping
		// further down.
		List<FhirWrapper> procedureRequestItems = testDataHistoricalProcedureRequestItemCreator
				.createProcedureRequests(citizenReference, practitionerReference, curaRandomGenerator);
		fhirItems.addAll(procedureRequestItems);
		fhirItems.addAll(testDataHistoricalCareHomeTaskItemCreator
				.createCareHomeTasks(citizenReference, organizationReference, practitionerReference,
						curaRandomGenerator));
		fhirItems.addAll(testDataHistoricalRequestAndCasesItemCreator
				.createRequestsAndCases(citizenReference, practitionerReference, organizationReference,
						curaRandomGenerator));
		// The same condition creator is called three times. Only the functioning and health
		// results are kept separately, so their references can be extracted.
		fhirItems.addAll(testDataHistoricalConditionItemCreator
				.createVUMConditions(citizenReference, organizationReference, curaRandomGenerator));
		List<FhirWrapper> functioningConditions = testDataHistoricalConditionItemCreator
				.createFunctioningConditions(citizenReference, organizationReference, curaRandomGenerator);
		fhirItems.addAll(functioningConditions);
		List<FhirWrapper> healthsConditions = testDataHistoricalConditionItemCreator
				.createHealthConditions(citizenReference, organizationReference, curaRandomGenerator);
		fhirItems.addAll(healthsConditions);
		// Keeps only wrappers whose profile URL matches, ignoring case, and casts their references
		// without a type check. For example, two functioning conditions plus one wrapper with
		// another profile yield a list of two references.
		List<Reference<CuraFunctioningCondition>> functioningConditionReferences = functioningConditions.stream()
				.filter(fhirWrapper -> fhirWrapper.getFhirProfile()
						.equalsIgnoreCase("http://curafhir.dk/p/CuraFunctioningCondition"))
				.map(fhirWrapper -> (Reference<CuraFunctioningCondition>) fhirWrapper.getReference())
				.collect(Collectors.toList());
		// Applies the same profile filter to the health conditions, so only wrappers with the
		// health-condition profile contribute references.
		List<Reference<CuraHealthCondition>> healthConditionReferences = healthsConditions.stream()
				.filter(fhirWrapper -> fhirWrapper.getFhirProfile()
						.equalsIgnoreCase("http://curafhir.dk/p/CuraHealthCondition"))
				.map(fhirWrapper -> (Reference<CuraHealthCondition>) fhirWrapper.getReference())
				.collect(Collectors.toList());
		// Drawn only from the procedure request creator's output, unlike the scan over the whole
		// list further down.
		List<Reference<CuraGrantedProcedureRequest>> procedureRequestReferences = procedureRequestItems.stream()
				.filter(fhirWrapper -> fhirWrapper.getFhirProfile()
						.equalsIgnoreCase("http://curafhir.dk/p/CuraGrantedProcedureRequest"))
				.map(fhirWrapper -> (Reference<CuraGrantedProcedureRequest>) fhirWrapper.getReference())
				.collect(Collectors.toList());
		// Must run after the three reference lists are built, and it links procedure requests to
		// the health and functioning conditions.
		fhirItems.addAll(testDataHistoricalConditionActivityMappingCreator
				.createConditionActivityMapping(citizenReference, procedureRequestReferences,
						healthConditionReferences, functioningConditionReferences, practitionerReference,
						organizationReference));
		fhirItems.addAll(testDataHistoricalConsentItemCreator
				.createConsents(citizenReference, curaRandomGenerator, organizationReference));
		fhirItems.addAll(testDataHistoricalCommunicationItemCreator
				.createCommunications(citizenReference, organizationReference, curaRandomGenerator));
		fhirItems.addAll(testDataHistoricalContactItemCreator.createContacts(citizenReference, organizationReference
				, practitionerReference, curaRandomGenerator));
		fhirItems.addAll(testDataHistoricalMedicationItemCreator.createMedications(citizenReference,
				practitionerReference, curaRandomGenerator, organizationReference));
		// This is the only creator called without the citizen reference. It gets just the
		// generator and the organization.
		fhirItems.addAll(testDataHistoricalHealthcareServiceItemCreator.createHealthcareServicesWithAppointments(curaRandomGenerator, organizationReference));
		fhirItems.addAll(testDataHistoricalDianogisItemCreator.createDiagnosis(citizenReference, organizationReference
				, curaRandomGenerator));
		// The organization reference is passed twice, as the second and as the fifth argument.
		fhirItems.addAll(testDataHistoricalCashHoldingTestCreator
				.createCashHoldingsAndAccount(citizenReference, organizationReference, practitionerReference,
						curaRandomGenerator, organizationReference));
		fhirItems.addAll(testDataHistoricalAllergyItemCreator.createAllergy(citizenReference, practitionerReference,
				organizationReference));
		// Scans the whole accumulated list, not only procedureRequestItems, so a granted procedure
		// request produced by any earlier creator is included. It casts the wrapper itself, not
		// its reference, to the resource type.
		List<CuraGrantedProcedureRequest> execProcedureRequests = fhirItems.stream()
				.filter(fhirWrapper -> fhirWrapper.getFhirProfile()
						.equalsIgnoreCase("http://curafhir.dk/p/CuraGrantedProcedureRequest"))
				.map(fhirWrapper -> (CuraGrantedProcedureRequest) fhirWrapper).collect(Collectors.toList());
		// Runs last so the scan above has seen every earlier creator's output. Its results are
		// appended before the list is returned.
		fhirItems.addAll(testDataHistoricalInitiativeItemCreator
				.createInitiativeGoalsAndPurposes(citizenReference, execProcedureRequests, curaRandomGenerator, organizationReference));
		return fhirItems;
	}
	
}
