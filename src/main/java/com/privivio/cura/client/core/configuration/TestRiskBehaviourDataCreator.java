/*
 * Builds and stores sample risk-behaviour data for one citizen. It reads the method-to-situations
 * concept map and resolves the first mapping's method and target situations against the two value
 * sets. From these it builds one profile with randomly chosen green, yellow and red texts for the
 * general, method-situation and manual-situation blocks, and saves it. It then builds one
 * assessment per entry of ASSESSMENT_DAY_OFFSETS, each pointing at the profile through
 * getReference(), and saves them in one batch. A single Random shared by all builder methods
 * drives text choice, colours, times of day and which block of each assessment is primary.
 */
package com.privivio.cura.client.core.configuration;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ConceptMapService;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.conceptmaps.RiskBehaviourMethodToSituationsMap;
import com.privivio.cura.services.api.realvaluesets.RiskBehaviourMethodValueSet;
import com.privivio.cura.services.api.realvaluesets.RiskBehaviourSituationValueSet;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConceptMap;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourAssessment;
import com.privivio.cura.services.api.resources.wrapper.RiskBehaviourProfile;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourAssessmentMethod;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourGreen;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituation;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourManualSituationAssessment;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourMethodSituation;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourMethodSituationAssessment;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourRed;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourSet;
import com.privivio.cura.services.api.resources.wrapper.common.RiskBehaviourYellow;
import com.privivio.cura.services.api.valuesets.RiskBehaviourColorValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

public class TestRiskBehaviourDataCreator {

	/**
	 * Offsets in days from today, one assessment per entry, so there are fifteen assessments.
	 * Repeated values put several assessments on one day: four at -5, and three each at -2 and 0.
	 * The oldest, at -42, still falls after the profile's validFrom of 60 days back.
	 */
	private static final int[] ASSESSMENT_DAY_OFFSETS = {-42, -30, -9, -8, -7, -5, -5, -5, -5, -2, -2, -2, 0, 0, 0};
	/**
	 * Cached copy of every colour constant; each pick uses random.nextInt(COLORS.length), so every
	 * colour is equally likely for each assessment entry.
	 */
	private static final RiskBehaviourColorValueSet[] COLORS = RiskBehaviourColorValueSet.values();

	private final FhirServiceWrapper fhirServiceWrapper;
	private final ConceptMapService conceptMapService;
	private final ValueSetService valueSetService;
	/**
	 * Created without a seed, so every run produces different texts, colours, times and primaries;
	 * it is shared by createProfile, createAssessment and createRiskBehaviourSet.
	 */
	private final Random random = new Random();

	public TestRiskBehaviourDataCreator(FhirServiceWrapper fhirServiceWrapper,
	                                    ConceptMapService conceptMapService,
	                                    ValueSetService valueSetService) {
		this.fhirServiceWrapper = fhirServiceWrapper;
		this.conceptMapService = conceptMapService;
		this.valueSetService = valueSetService;
	}

	/**
	 * Throws ServiceException when the concept map has no elements or the first element's method
	 * code is not in the method value set. The profile and the assessments are stored by two
	 * separate save calls, so if the second call throws, the first one has already returned.
	 */
	public void createRiskBehaviourTestData(Reference<CuraCitizen> citizenRef, Reference<CuraOrganization> orgRef) throws ServiceException {

		// 1. Read concept map to get first entry and its targets
		List<CuraConceptMap.Element> elements = conceptMapService.getConceptMapByDefinition(RiskBehaviourMethodToSituationsMap.class)
				.getElements();
		// Checked before the value sets are read, because elements.get(0) below would otherwise
		// fail with an index error.
		if (elements.isEmpty()) {
			throw new ServiceException("No method-to-situation mappings found in concept map. Configure the risk-behaviour-method_situations concept map first.");
		}

		// 2. Resolve method and situation codings from value sets (deduplicate by code)
		Map<String, Coding<RiskBehaviourMethodValueSet>> methodByCode = valueSetService.getValueSetByDefinition(RiskBehaviourMethodValueSet.class)
				.getCodings().stream()
				.collect(Collectors.toMap(c -> c.getCode(), c -> c, (a, b) -> a));

		// Both maps are keyed by code, and the merge function (a, b) -> a keeps the first coding
		// when a code appears twice. Without it, Collectors.toMap would throw
		// IllegalStateException on a duplicate key.
		Map<String, Coding<RiskBehaviourSituationValueSet>> situationByCode = valueSetService.getValueSetByDefinition(RiskBehaviourSituationValueSet.class)
				.getCodings().stream()
				.collect(Collectors.toMap(c -> c.getCode(), c -> c, (a, b) -> a));

		// Take only the first element
		CuraConceptMap.Element element = elements.get(0);

		// Only the first concept-map element is used, and any further mappings are ignored.
		Coding<RiskBehaviourMethodValueSet> method = methodByCode.get(element.getCode());
		if (method == null) {
			throw new ServiceException("Method code '" + element.getCode() + "' from concept map not found in RiskBehaviourMethodValueSet.");
		}

		// Use all targets as method situations
		List<Coding<RiskBehaviourSituationValueSet>> situations = new ArrayList<>();
		// Target codes that are missing from the situation value set are skipped without error.
		// The list can therefore end up empty, and then the profile has no method situations and
		// assessments choose their primary only among the general block and the manual situations.
		for (CuraConceptMap.ElementTarget target : element.getTargets()) {
			Coding<RiskBehaviourSituationValueSet> situation = situationByCode.get(target.getCode());
			if (situation != null) {
				situations.add(situation);
			}
		}

		// 3. Create and save the profile
		RiskBehaviourProfile profile = createProfile(citizenRef, orgRef, method, situations);
		// The profile is saved on its own before any assessment is built, and each assessment then
		// takes profile.getReference().
		fhirServiceWrapper.saveResourceBundleInTransaction(profile);

		// 4. Create 15 assessments: spread over last 2 months
		List<RiskBehaviourAssessment> assessments = new ArrayList<>();
		// Each offset produces one assessment with its own random time, so the four entries at -5
		// become four assessments on the same calendar day.
		for (int dayOffset : ASSESSMENT_DAY_OFFSETS) {
			assessments.add(createAssessment(citizenRef, profile.getReference(), dayOffset, situations));
		}
		// All fifteen assessments go to one save call as a single list.
		fhirServiceWrapper.saveResourceBundleInTransaction(assessments);
	}

	private RiskBehaviourProfile createProfile(Reference<CuraCitizen> citizenRef,
	                                            Reference<CuraOrganization> orgRef,
	                                            Coding<RiskBehaviourMethodValueSet> method,
	                                            List<Coding<RiskBehaviourSituationValueSet>> situations) {

		// Each call to createRiskBehaviourSet draws fresh random texts, so the general block,
		// every method situation and every manual situation can differ.
		RiskBehaviourProfile profile = new RiskBehaviourProfile();
		profile.setCitizen(citizenRef);
		profile.setOrganization(orgRef);
		// Sixty days back, which places validFrom earlier than the oldest assessment offset of -42
		// days.
		profile.setValidFrom(DateUtil.subtractDays(new Date(), 60));
		profile.setGeneralBehaviour(createRiskBehaviourSet());

		// Assessment method with the mapped method and its situations
		RiskBehaviourAssessmentMethod assessmentMethod = new RiskBehaviourAssessmentMethod();
		assessmentMethod.setMethod(method);

		List<RiskBehaviourMethodSituation> methodSituations = new ArrayList<>();
		// One method situation is built per resolved coding, in concept-map target order.
		// createAssessment walks the same list in the same order, so profile and assessments name
		// the same situations.
		for (Coding<RiskBehaviourSituationValueSet> situation : situations) {
			RiskBehaviourMethodSituation methodSituation = new RiskBehaviourMethodSituation();
			methodSituation.setSituation(situation);
			methodSituation.setBehaviours(createRiskBehaviourSet());
			methodSituations.add(methodSituation);
		}
		assessmentMethod.setMethodSituations(methodSituations);
		profile.setAssessmentMethod(assessmentMethod);

		// Manual situations
		List<RiskBehaviourManualSituation> manualSituations = new ArrayList<>();
		// The manual situations are the three fixed texts of MANUAL_SITUATIONS, each with its own
		// random behaviour set.
		for (String situationText : MANUAL_SITUATIONS) {
			RiskBehaviourManualSituation manualSituation = new RiskBehaviourManualSituation();
			manualSituation.setSituation(situationText);
			manualSituation.setBehaviours(createRiskBehaviourSet());
			manualSituations.add(manualSituation);
		}
		profile.setManualSituations(manualSituations);

		return profile;
	}

	/**
	 * Exactly one of the general, method-situation and manual-situation entries gets primary =
	 * true. primaryIndex 0 selects the general block, 1..N select method situation index-1, and
	 * N+1..N+M select manual situation index-(N+1).
	 */
	private RiskBehaviourAssessment createAssessment(Reference<CuraCitizen> citizenRef,
	                                                  Reference<RiskBehaviourProfile> profileRef,
	                                                  int dayOffset,
	                                                  List<Coding<RiskBehaviourSituationValueSet>> situations) {

		RiskBehaviourAssessment assessment = new RiskBehaviourAssessment();
		assessment.setCitizen(citizenRef);
		assessment.setRiskBehaviourProfile(profileRef);

		// Assessment date: random time of day; for today, hour and minute do not exceed the current ones
		Date nowDate = new Date();
		Date assessmentBaseDate = DateUtil.addDays(DateUtil.createAlignedDate(nowDate), dayOffset);
		int assessmentHour;
		int assessmentMinute;
		// For today, the hour is drawn from 0..currentHour and the minute from 0..currentMinute,
		// independently of each other. At 14:20, for example, 13:20 is possible but 13:45 is not.
		// The +1 keeps the bound at least 1, so at hour 0 or minute 0 nextInt returns 0 instead of
		// throwing.
		if (dayOffset == 0) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(nowDate);
			int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
			int currentMinute = calendar.get(Calendar.MINUTE);
			assessmentHour = random.nextInt(currentHour + 1);
			assessmentMinute = random.nextInt(currentMinute + 1);
		} else {
			// Past days may use any hour 0–23 and any minute 0–59.
			assessmentHour = random.nextInt(24);
			assessmentMinute = random.nextInt(60);
		}
		assessment.setAssessmentDate(DateUtil.addHoursMinutes(assessmentBaseDate, assessmentHour, assessmentMinute));

		// Possible primaries = 1 general + N method situations + M manual situations
		int totalPossiblePrimary = 1 + situations.size() + MANUAL_SITUATIONS.size();
		// Random primary index (0 for general)
		int primaryIndex = random.nextInt(totalPossiblePrimary);
		// The general block's colour is drawn independently of whether it is primary.
		boolean generalIsPrimary = (primaryIndex == 0);

		// General assessment
		assessment.setGeneralBehaviourAssessment(COLORS[random.nextInt(COLORS.length)]);
		assessment.setGeneralBehaviourAssessmentPrimary(generalIsPrimary);

		// Method situation assessments
		List<RiskBehaviourMethodSituationAssessment> methodSituationAssessments = new ArrayList<>();
		for (int i = 0; i < situations.size(); i++) {
			RiskBehaviourMethodSituationAssessment msa = new RiskBehaviourMethodSituationAssessment();
			msa.setSituation(situations.get(i));
			msa.setAssessment(COLORS[random.nextInt(COLORS.length)]);
			// Method situation i occupies slot i + 1; for example, primaryIndex 2 marks the second
			// situation (i = 1).
			msa.setPrimary(!generalIsPrimary && primaryIndex == i + 1);
			methodSituationAssessments.add(msa);
		}
		assessment.setMethodSituationAssessments(methodSituationAssessments);

		// Manual situation assessments
		int manualStartIndex = situations.size() + 1;
		List<RiskBehaviourManualSituationAssessment> manualSituationAssessments = new ArrayList<>();
		for (int i = 0; i < MANUAL_SITUATIONS.size(); i++) {
			RiskBehaviourManualSituationAssessment msa = new RiskBehaviourManualSituationAssessment();
			msa.setSituation(MANUAL_SITUATIONS.get(i));
			msa.setAssessment(COLORS[random.nextInt(COLORS.length)]);
			msa.setPrimary(!generalIsPrimary && primaryIndex == manualStartIndex + i);
			manualSituationAssessments.add(msa);
		}
		assessment.setManualSituationAssessments(manualSituationAssessments);

		return assessment;
	}

	/**
	 * For each colour, one of four signs and one of four actions are picked independently, so a
	 * sign and an action may come from different rows of their arrays.
	 */
	private RiskBehaviourSet createRiskBehaviourSet() {
		RiskBehaviourSet set = new RiskBehaviourSet();

		RiskBehaviourGreen green = new RiskBehaviourGreen();
		green.setSigns(GREEN_SIGNS[random.nextInt(GREEN_SIGNS.length)]);
		green.setActions(GREEN_ACTIONS[random.nextInt(GREEN_ACTIONS.length)]);
		set.setGreenBehaviour(green);

		RiskBehaviourYellow yellow = new RiskBehaviourYellow();
		yellow.setSigns(YELLOW_SIGNS[random.nextInt(YELLOW_SIGNS.length)]);
		yellow.setActions(YELLOW_ACTIONS[random.nextInt(YELLOW_ACTIONS.length)]);
		set.setYellowBehaviour(yellow);

		RiskBehaviourRed red = new RiskBehaviourRed();
		red.setSigns(RED_SIGNS[random.nextInt(RED_SIGNS.length)]);
		red.setActions(RED_ACTIONS[random.nextInt(RED_ACTIONS.length)]);
		set.setRedBehaviour(red);

		return set;
	}

	// Manual situation texts
	private static final List<String> MANUAL_SITUATIONS = Arrays.asList(
			"Citizen is smoking",
			"Citizen is eating",
			"Citizen is consuming alcohol"
	);

	// Green signs: citizen shows healthy behaviour indicators
	private static final String[] GREEN_SIGNS = {
			"Citizen shows no observable signs of risky behaviour and maintains a stable daily routine with consistent engagement in social activities",
			"Overall demeanour is calm and composed. Citizen follows prescribed care plan without deviation and reports feeling well during conversations",
			"No risk indicators detected during observation periods. Citizen actively participates in planned activities and communicates needs clearly to staff",
			"Citizen demonstrates consistent healthy patterns across all observed domains. Sleep, nutrition, and social engagement remain within expected norms"
	};

	// Green actions: encouraging non-intrusive care
	private static final String[] GREEN_ACTIONS = {
			"Continue with current care plan and maintain regular scheduled check-ins. Document observations and share positive progress with the care team",
			"No changes to intervention level required. Encourage citizen to sustain current positive habits and reinforce healthy coping strategies during visits",
			"Maintain standard observation frequency. Support citizen autonomy and self-management while keeping open lines of communication with family contacts",
			"Proceed with routine follow-up schedule. Acknowledge positive behaviour during interactions and update care plan notes to reflect stable status"
	};

	// Yellow signs: early warning indicators
	private static final String[] YELLOW_SIGNS = {
			"Citizen exhibits mild changes in daily patterns such as reduced appetite, occasional withdrawal from group activities, or minor sleep disturbances",
			"Some early warning indicators are present including increased restlessness, slight mood fluctuations, and reduced motivation for daily tasks and self-care",
			"Occasional lapses in established routines have been observed. Citizen sometimes skips meals or avoids social interaction without providing a clear reason",
			"Citizen displays intermittent signs of discomfort or unease. Staff have noted subtle changes in communication patterns and reduced eye contact during visits"
	};

	// Yellow actions: monitoring interventions
	private static final String[] YELLOW_ACTIONS = {
			"Increase observation frequency to twice daily and initiate a follow-up conversation with the citizen to assess underlying concerns and emotional state",
			"Schedule a care team discussion within the next 48 hours. Begin documenting behavioural changes in detail and consider adjusting the daily activity plan",
			"Discuss coping strategies with the citizen and explore possible triggers for observed changes. Notify the primary care coordinator of the updated status",
			"Monitor closely over the next seven days and engage the citizen in supportive dialogue. Review medication compliance and consider a reassessment if trends continue"
	};

	// Red signs: serious risk indicators
	private static final String[] RED_SIGNS = {
			"Citizen presents significant deviation from normal behaviour including persistent agitation, refusal to engage with care staff, and extended periods of isolation",
			"Repeated dangerous patterns have been observed such as self-neglect, verbal aggression towards others, and complete disengagement from all planned care activities",
			"Acute risk indicators are present. Citizen has expressed distress or hopelessness on multiple occasions and is not responding to standard de-escalation approaches",
			"Marked deterioration in overall functioning observed over the past 48 hours. Citizen is non-compliant with care plan, refuses nutrition, and shows signs of severe distress"
	};

	// Red actions: immediate professional interventions
	private static final String[] RED_ACTIONS = {
			"Immediate intervention required. Escalate to the supervising clinician and initiate the crisis management protocol. Ensure continuous one-to-one observation until reviewed",
			"Contact emergency support services and notify the responsible physician without delay. Document all observations in the incident log and secure the immediate environment",
			"Activate the multidisciplinary crisis response team. Remove potential hazards from the citizen's surroundings and maintain constant supportive presence until professional help arrives",
			"Escalate to supervisor and on-call medical team immediately. Implement safety measures as per emergency protocol and prepare a detailed incident report for handover"
	};

}
