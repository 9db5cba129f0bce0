/*
 * Generates random historical care-planning test data for one citizen: initiative purposes, goals
 * linked to them and to a random subset of the granted procedure requests, and sub goals that are
 * each paired with an observation from the observation creator. The public entry method drives the
 * whole tree. It builds each level and passes the parent's reference and start date down, and
 * children are offset from that date by random days drawn from ranges starting at zero. Every
 * created resource gets client timestamps and is returned in one flat list, parents before their
 * children. Goal objectives come from a value set loaded once at construction.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativePurpose;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContext;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Support class creating initiative objects. This is the creation class for purpose, goal and sub goal
 */
public class TestDataHistoricalInitiativeItemCreator extends TestDataHistoricalItemCreator {

	private final ValueSetService valueSetService;
	private TestDataHistoricalObservationItemCreator testDataHistoricalObservationItemCreator;
	/**
	 * Codings of the initiative goal objective value set, filled once by the constructor and read
	 * by every goal created afterwards.
	 */
	private List<Coding> initiativeGoalObjectives;

	/**
	 * The value set is fetched here, so a ServiceException from the lookup makes construction fail
	 * rather than the later data creation.
	 */
	public TestDataHistoricalInitiativeItemCreator(ValueSetService valueSetService,
			TestDataHistoricalObservationItemCreator testDataHistoricalObservationItemCreator) throws ServiceException {
		this.valueSetService = valueSetService;
		this.testDataHistoricalObservationItemCreator = testDataHistoricalObservationItemCreator;
		initializeGoalObjectives();
	}

	/**
	 * Returns purposes, goals, sub goals and observations in creation order. Purposes and goals
	 * are stamped with the current time, while sub goals and their observations are stamped with
	 * their own start date.
	 */
	public List<FhirWrapper> createInitiativeGoalsAndPurposes(Reference<CuraCitizen> citizenReference,
			List<CuraGrantedProcedureRequest> grantedProcedureRequests, CuraRandomGenerator curaRandomGenerator,
			Reference<CuraOrganization> providerOrganizationReference) throws ServiceException {
		List<FhirWrapper> createdItems = new ArrayList<>();
		Date now = new Date();
		// The counter bounds the number of purposes, but every goal below also advances it, so
		// goals made for earlier purposes reduce how many purposes follow; at least one purpose is
		// always made.
		for (int i = 0; i < 5; i++) {

			// Purposes start a random 30 to 360 days in the past, which leaves room for goals and
			// sub goals dated after them.
			Date purposeStartDate = DateUtil.subtractDays(now,
					TestDataRandomValueGenerator.getInstance().createRandomInteger(30, 360));

			CuraInitiativePurpose potentialCuraInitiativePurpose = createInitiativePurpose(citizenReference,
					purposeStartDate);
			addClientTimeStampToResource(potentialCuraInitiativePurpose, now,
					curaRandomGenerator.getRandomPractitioner(), null, providerOrganizationReference);
			createdItems.add(potentialCuraInitiativePurpose);
			// Goals keep coming while the draw is above zero; a draw of zero ends this purpose's
			// goals and may come before the first goal.
			while (TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 4) > 0) {
				// Each goal starts up to 30 days after its purpose and may link any of the granted
				// procedure requests passed in.
				CuraInitiativeGoal potentialCuraInitiativeGoal = createInitiativeGoal(citizenReference,
						potentialCuraInitiativePurpose.getReference(),
						DateUtil.addDays(purposeStartDate,
								TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 30)),
						grantedProcedureRequests.stream().map(p -> p.getReference()).collect(Collectors.toList()));
				addClientTimeStampToResource(potentialCuraInitiativeGoal, now,
						curaRandomGenerator.getRandomPractitioner(), null, providerOrganizationReference);
				createdItems.add(potentialCuraInitiativeGoal);
				// Sub goals are anchored on the goal's own start date, which was set just above.
				List<FhirWrapper> subGoalCreated = createSubGoals(citizenReference,
						potentialCuraInitiativeGoal.getReference(), providerOrganizationReference,
						potentialCuraInitiativeGoal.getStartDate(), curaRandomGenerator);
				createdItems.addAll(subGoalCreated);
				i++;
			}
		}
		return createdItems;
	}

	private List<FhirWrapper> createSubGoals(Reference<CuraCitizen> citizenReference,
			Reference<CuraInitiativeGoal> goalReference, Reference<CuraOrganization> providerOrganizationReference,
			Date earlistStartDate, CuraRandomGenerator curaRandomGenerator) throws ServiceException {
		List<FhirWrapper> createdWrappers = new ArrayList<>();
		// The bound is redrawn on every check of the condition, so the count is not one fixed
		// draw; the first draw no greater than i ends the loop.
		for (int i = 0; i < TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 5); i++) {
			Date subGoalStartDate = DateUtil.addDays(earlistStartDate,
					TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 15));
			// One practitioner is picked per sub goal and used for both the sub goal and its
			// observation, so the pair share the same author and timestamp.
			Reference<CuraPractitioner> practitioner = curaRandomGenerator.getRandomPractitioner();
			CuraInitiativeSubGoal subGoal = createInitiativeSubGoal(citizenReference, goalReference,
					providerOrganizationReference, subGoalStartDate);
			addClientTimeStampToResource(subGoal, subGoalStartDate, practitioner, null, providerOrganizationReference);
			createdWrappers.add(subGoal);

			// The observation is created after the sub goal so that it can reference the sub goal
			// as its context.
			CuraDynamicObservation observation = createObservationForSubGoal(subGoal, subGoalStartDate, citizenReference, practitioner, providerOrganizationReference);
			addClientTimeStampToResource(observation, subGoalStartDate, practitioner, null, providerOrganizationReference);
			createdWrappers.add(observation);

		}

		return createdWrappers;
	}

	private CuraInitiativePurpose createInitiativePurpose(Reference<CuraCitizen> citizenReference, Date startDate) {
		CuraInitiativePurpose initiativePurpose = new CuraInitiativePurpose();
		initiativePurpose.setCitizen(citizenReference);
		initiativePurpose.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(100, 200));
		initiativePurpose
				.setCitizensMotivation(TestDataRandomValueGenerator.getInstance().createRandomString(100, 400));
		initiativePurpose.setDescription(TestDataRandomValueGenerator.getInstance().createRandomString(25, 50));
		initiativePurpose.setStartDate(startDate);
		// Purposes are always in progress, unlike goals, whose status is drawn at random.
		initiativePurpose.setStatus(GoalStatusEnum.IN_PROGRESS);

		return initiativePurpose;
	}

	private CuraInitiativeGoal createInitiativeGoal(Reference<CuraCitizen> citizenReference,
			Reference<CuraInitiativePurpose> purposeReference, 
			Date startDate,
			List<Reference<CuraGrantedProcedureRequest>> grantedProcedureRequests) {

		CuraInitiativeGoal initiativeGoal = new CuraInitiativeGoal();
		initiativeGoal.setInitiativePurpose(purposeReference);
		initiativeGoal.setCitizen(citizenReference);
		initiativeGoal.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(50, 300));
		// The index comes from createRandomInteger(0, 2), so the value set must hold enough
		// codings for any index it returns, or get throws.
		initiativeGoal.setObjective(initiativeGoalObjectives
				.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 2)));
		initiativeGoal.setStartDate(startDate);
		initiativeGoal.setDescription(TestDataRandomValueGenerator.getInstance().createRandomString(25, 40));
		GoalStatusEnum goalStatusEnum = getRandomGoalStatus();
		initiativeGoal.setStatus(goalStatusEnum);

		// Only cancelled goals get an end date, 14 to 62 days after the start; proposed and
		// in-progress goals stay open.
		if (goalStatusEnum.equals(GoalStatusEnum.CANCELLED)) {
			initiativeGoal.setEndDate(DateUtil.addDays(startDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(14,  62)));
		}
		initiativeGoal.setGrantedProcedures(getRandomListOfGrantedProcedureRequests(grantedProcedureRequests));

		return initiativeGoal;
	}

	private List<Reference<CuraGrantedProcedureRequest>> getRandomListOfGrantedProcedureRequests(
			List<Reference<CuraGrantedProcedureRequest>> grantedProcedureRequests) {
		List<Reference<CuraGrantedProcedureRequest>> randomGrantedProcedureRequests = new ArrayList<>();
		// Each request is kept independently, so the result may be empty, and it is always empty
		// for an empty input; order follows the input.
		for (Reference<CuraGrantedProcedureRequest> grantedProcedureRequest : grantedProcedureRequests) {
			// .33 chance
			if (TestDataRandomValueGenerator.getChanceWithPercentage(33)) {
				randomGrantedProcedureRequests.add(grantedProcedureRequest);
			}
		}
		return randomGrantedProcedureRequests;
	}

	private CuraInitiativeSubGoal createInitiativeSubGoal(Reference<CuraCitizen> citizenReference,
			Reference<CuraInitiativeGoal> goalReference, Reference<CuraOrganization> providerReference,
			Date startDate) {
		CuraInitiativeSubGoal initiativeSubGoal = new CuraInitiativeSubGoal();
		initiativeSubGoal.setCitizen(citizenReference);
		initiativeSubGoal.setGoal(goalReference);
		initiativeSubGoal.setProvider(providerReference);
		initiativeSubGoal.setDescription(TestDataRandomValueGenerator.getInstance().createRandomString(30, 60));
		// Sub goals are always accepted, and their follow-up lands 30 to 60 days after the start.
		initiativeSubGoal.setStatus(GoalStatusEnum.ACCEPTED);
		initiativeSubGoal.setStart(startDate);
		initiativeSubGoal.setFollowupDate(DateUtil.addDays(startDate,
				TestDataRandomValueGenerator.getInstance().createRandomInteger(30, 60)));

		// A target is set with a 30 percent chance. Its range of 61 to 120 days begins after the
		// latest possible follow-up of 60 days, so a target is always later than the follow-up.
		if (TestDataRandomValueGenerator.getChanceWithPercentage(30)) {
			initiativeSubGoal.setTarget(DateUtil.addDays(startDate,
					TestDataRandomValueGenerator.getInstance().createRandomInteger(61, 120)));
		}

		return initiativeSubGoal;
	}
	
	private CuraDynamicObservation createObservationForSubGoal(CuraInitiativeSubGoal subGoal, Date effectiveDate, Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> practitionerReference, Reference<CuraOrganization> organizationReference) throws ServiceException {
		// The observation creator fills the observation itself; only the context link back to the
		// sub goal is added here.
		CuraDynamicObservation observation = testDataHistoricalObservationItemCreator.createObservationForSubGoal(subGoal, effectiveDate, citizenReference, practitionerReference, organizationReference);
		
		// Add the context to the observation
		CuraContext context = new CuraContext();
		context.setReference(subGoal.getReference());
		observation.setContext(context);
		
		return observation;
	}
	
	private void initializeGoalObjectives() throws ServiceException {
		initiativeGoalObjectives = valueSetService
				.getValueSetByReference("initiative-goal-objective-valueset")
				.getCodings();
	}
	
	private GoalStatusEnum getRandomGoalStatus() {
		// The draw falls into three bands: below 33 is proposed, 33 to 66 is in progress, and the
		// rest is cancelled. For example, 50 gives in progress and 70 gives cancelled.
		int rand = TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 100);
		if (rand < 33) {
			return GoalStatusEnum.PROPOSED;
		}
		
		if (rand < 67) {
			return GoalStatusEnum.IN_PROGRESS;
		}
		
		return GoalStatusEnum.CANCELLED;
	}

}
