/*
 * Builds in-memory test-data resources for one citizen, in three groups: health conditions each
 * paired with a health goal, functioning conditions each paired with a functioning goal, and
 * social-assessment conditions followed by one total score. Every condition gets a client
 * timestamp from the inherited addClientTimeStampToResource, and each goal copies the instant,
 * user and organization of its condition's timestamp. The social-assessment codes are read from
 * value sets through ValueSetService, so only that path throws ServiceException. Each returned
 * list keeps creation order, with a condition directly before its goal.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.GoalStatusEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.ValueSet;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentActivitiesAndParticipation;
import com.privivio.cura.services.api.realvaluesets.SocialAssessmentBodySocial;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraActivitiesParticipationCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraBodySocialCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraFunctioningGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraHealthGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraSocialAssessmentTotalScore;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimestampExtensionWrapper;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.FSIIIFunctioningLevelValueSet;
import com.privivio.cura.services.api.valuesets.FunctionalAbilityConditionValueSet;
import com.privivio.cura.services.api.valuesets.HealthConditionValueSet;
import com.privivio.cura.services.api.valuesets.SocialAssessmentEvaluationValueSet;
import com.privivio.cura.services.api.valuesets.SocialAssessmentTotalScoreValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalConditionItemCreator extends TestDataHistoricalItemCreator {

    /**
     * Used only by the social-assessment code lookups; the health and functioning paths take their
     * codes straight from enums.
     */
    private final ValueSetService valueSetService;

    public TestDataHistoricalConditionItemCreator(ValueSetService valueSetService) {
        this.valueSetService = valueSetService;
    }

    public List<FhirWrapper> createHealthConditions(Reference<CuraCitizen> citizen, Reference<CuraOrganization> organization, CuraRandomGenerator randomGenerator) {
        List<FhirWrapper> resources = new ArrayList<>();
        // The loop counter also indexes HealthConditionValueSet.values() in
        // getCodeForHealthCondition, so each pair gets a distinct code from all but the last five
        // entries. For example, 12 enum values give 7 condition/goal pairs. With five or fewer
        // values the loop does not run and the list is empty.
        int noGeneratedHealthConditions = HealthConditionValueSet.values().length - 5;
        for (int i = 0; i < noGeneratedHealthConditions; i++) {
            // The condition date is the current time moved back by a random day count from
            // createRandomInteger(0, 30). It is used both as dateRecorded and as the timestamp
            // instant.
            Date conditionDate = DateUtil.subtractDays(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 30));
            CuraHealthCondition condition = createHealthCondition(citizen, conditionDate, i, randomGenerator, organization);
            // The goal must be built after the condition because it reads the condition's
            // reference and its timestamp. Its follow-up date is 28 days after the condition date,
            // and its start is the condition date itself.
            CuraHealthGoal goal = createHealthGoal(DateUtil.addDays(conditionDate, 28), organization, citizen, conditionDate, condition.getReference(),
                    condition.getClientCreateOrServerCreateTimestamp());

            resources.add(condition);
            resources.add(goal);
        }
        return resources;
    }

    public List<FhirWrapper> createFunctioningConditions(Reference<CuraCitizen> citizen, Reference<CuraOrganization> organization, CuraRandomGenerator randomGenerator) {
        List<FhirWrapper> resources = new ArrayList<>();
        // Same counting rule as the health path, applied to FunctionalAbilityConditionValueSet.
        // The counter indexes that enum in getCodeForFunctionalCondition.
        int noGeneratedFunctionalConditions = FunctionalAbilityConditionValueSet.values().length - 5;
        for (int i = 0; i < noGeneratedFunctionalConditions; i++) {
            Date conditionDate = DateUtil.subtractDays(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 30));
            randomGenerator.getRandomPractitioner();
            CuraFunctioningCondition condition = createFunctionalCondition(citizen, conditionDate, i, randomGenerator, organization);
            CuraFunctioningGoal goal = createFunctioningGoal(DateUtil.addDays(conditionDate, 28), organization, citizen, conditionDate, condition.getReference(),
                    condition.getClientCreateOrServerCreateTimestamp());
            resources.add(condition);
            resources.add(goal);
        }
        return resources;
    }

    /**
     * The counts of 5 and 3 are fixed. Each j picks a child coding under the first top-level
     * coding of the value set, so those value sets need at least five and three children, or
     * List.get throws IndexOutOfBoundsException.
     */
    public List<FhirWrapper> createVUMConditions(Reference<CuraCitizen> citizen, Reference<CuraOrganization> organization, CuraRandomGenerator curaRandomGenerator) throws ServiceException {
        List<FhirWrapper> resources = new ArrayList<>();
        Date survayDate = new Date();
        //Activities and participation
        for (int j = 0; j < 5; j++) {
            // This computes the same value on every pass, seven days before the survey date. It
            // serves as both the asserted date and the timestamp instant.
            Date assertedDate = DateUtil.addDays(survayDate, -7);
            CuraActivitiesParticipationCondition activitiesParticipationResponse = createActivityParticipationCondition(assertedDate, citizen, j);
            addClientTimeStampToResource(activitiesParticipationResponse, assertedDate, curaRandomGenerator.getRandomPractitioner(), null, organization);
            resources.add(activitiesParticipationResponse);
        }

        //Body Social
        for (int j = 0; j < 3; j++) {
            Date assertedDate = DateUtil.addDays(survayDate, -7);
            CuraBodySocialCondition bodySocialResponse = createBodySocialCondition(assertedDate, citizen, j);
            addClientTimeStampToResource(bodySocialResponse, assertedDate, curaRandomGenerator.getRandomPractitioner(), null, organization);
            resources.add(bodySocialResponse);
        }
        // The total score is asserted on the survey date itself, but its timestamp is still set
        // seven days earlier, like the other conditions.
        CuraSocialAssessmentTotalScore totalScore = createTotalAssessmentScore(citizen, survayDate);
        addClientTimeStampToResource(totalScore, DateUtil.addDays(survayDate, -7), curaRandomGenerator.getRandomPractitioner(), null, organization);
        resources.add(totalScore);
        return resources;
    }


    /**
     * Self-reliance level, functioning impact and severity are fixed codings. Only the cause text
     * and the practitioner on the timestamp vary between calls, and the code follows the counter.
     */
    private CuraFunctioningCondition createFunctionalCondition(Reference<CuraCitizen> citizen, Date date, int counter, CuraRandomGenerator randomGenerator, Reference<CuraOrganization> organization) {
        CuraFunctioningCondition condition = new CuraFunctioningCondition();

//		Grad af selvhjulpenhed
        CodeableConceptDt severity = new CodeableConceptDt().setCoding(Arrays.asList(new CodingDt("http://fs3.nu/cs/C", "C3").setDisplay("Udfører ikke selv (FSIII)")));
        condition.setSelfRelianceLevel(severity);
//		Ringe funktionsevne
        CodeableConceptDt functioningImpact = new CodeableConceptDt().setCoding(Arrays.asList(new CodingDt("http://fs3.nu/cs/D", "D1").setDisplay("Oplever ikke begrænsninger (FSIII)")));
        condition.setFunctioningImpact(functioningImpact);

        //Aktuel skadesfaktor (år):
        CodeableConceptDt cause = new CodeableConceptDt().setCoding(Arrays.asList(new CodingDt("ColumnaCura", TestDataRandomValueGenerator.getInstance().createRandomString(40, 300))));
        condition.setCause(cause);

        condition.setIsRelevant(true);
        condition.setCitizen(citizen);
        condition.setDateRecorded(date);

        // The counter must be below FunctionalAbilityConditionValueSet.values().length, which
        // createFunctioningConditions guarantees through its loop bound.
        CodeableConceptDt code = getCodeForFunctionalCondition(counter);
        condition.setCode(code);

        condition.setSeverity(FSIIIFunctioningLevelValueSet.MODERATE_LIMITATIONS.getCoding());

        // This sets the timestamp whose instant, user and organization the paired goal later
        // copies.
        addClientTimeStampToResource(condition, date, randomGenerator.getRandomPractitioner(), null, organization);

        return condition;
    }

    /**
     * The target severity is always SEVERE_LIMITATIONS, while the condition it addresses is always
     * MODERATE_LIMITATIONS. The timestamp fields are copied from the condition's wrapper rather
     * than drawn anew.
     */
    private CuraFunctioningGoal createFunctioningGoal(Date date, Reference<CuraOrganization> organization, Reference<CuraCitizen> citizen, Date startDate,
                                                      Reference<CuraFunctioningCondition> condition, CuraTimestampExtensionWrapper timestamp) {
        CuraFunctioningGoal goal = new CuraFunctioningGoal();

        goal.setTargetSeverity(getFunctioningCode());
        goal.setIsRelevant(true);
        goal.setFollowupDate(date);
        goal.setCitizenWish(TestDataRandomValueGenerator.getInstance().createRandomString(100, 800));
        goal.setResponsibleFollowupOrganization(organization);
        goal.setCitizen(citizen);
        goal.setStart(startDate);
        goal.setDescription("n/a");
        goal.setStatus(GoalStatusEnum.PLANNED);
        goal.setAddresses(condition);
        // The null fourth argument matches every other addClientTimeStampToResource call in this
        // class.
        addClientTimeStampToResource(goal, timestamp.getInstant(), timestamp.getUser(), null, timestamp.getOrganization());
        return goal;
    }

    /**
     * Unlike the functioning variant, severity here is free random text, and the cause also links
     * to one functioning-condition code.
     */
    private CuraHealthCondition createHealthCondition(Reference<CuraCitizen> citizen, Date date, int counter, CuraRandomGenerator randomGenerator, Reference<CuraOrganization> organization) {
        CuraHealthCondition condition = new CuraHealthCondition();

        //Aktuel skadesfaktor (år):
        CodeableConceptDt cause = new CodeableConceptDt().setCoding(Arrays.asList(new CodingDt("ColumnaCura", TestDataRandomValueGenerator.getInstance().createRandomString(40, 300))));
        condition.setCause(cause);

        //Skadesfaktor
        List<FunctionalAbilityConditionValueSet> causeCodes = Arrays.asList(FunctionalAbilityConditionValueSet.values()[TestDataRandomValueGenerator.getInstance().createRandomInteger(0, FunctionalAbilityConditionValueSet.values().length - 1)]);
        condition.setCausedByFunctioningConditions(causeCodes);
        condition.setCitizen(citizen);
        condition.setDateRecorded(date);

        // The counter must be below HealthConditionValueSet.values().length, which the loop bound
        // in createHealthConditions ensures.
        CodeableConceptDt code = getCodeForHealthCondition(counter);
        condition.setCode(code);

        //Alvorlighed af tilstanden
        CodeableConceptDt severity = new CodeableConceptDt()
                .setCoding(Arrays.asList(new CodingDt(null, TestDataRandomValueGenerator.getInstance().createRandomString(10, 100))));
        condition.setSeverity(severity);

        //Relevant information
        condition.setNotes(TestDataRandomValueGenerator.getInstance().createRandomString(100, 300));
        addClientTimeStampToResource(condition, date, randomGenerator.getRandomPractitioner(), null, organization);

        return condition;
    }

    /**
     * Apart from the condition link and the copied timestamp, all content is random text. Unlike
     * the functioning goal, no target severity is set.
     */
    private CuraHealthGoal createHealthGoal(Date date, Reference<CuraOrganization> organization, Reference<CuraCitizen> citizen, Date startDate,
                                            Reference<CuraHealthCondition> condition, CuraTimestampExtensionWrapper clientTimeStamp) {
        CuraHealthGoal goal = new CuraHealthGoal();
        goal.setCitizenWish(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        goal.setFollowupDate(date);
        goal.setResponsibleFollowupOrganization(organization);
        goal.setCitizen(citizen);
        goal.setStart(startDate);
        goal.setDescription(TestDataRandomValueGenerator.getInstance().createRandomString(50, 500));
        goal.setStatus(GoalStatusEnum.PLANNED);
        goal.setAddresses(condition);
        addClientTimeStampToResource(goal, clientTimeStamp.getInstant(), clientTimeStamp.getUser(), null, clientTimeStamp.getOrganization());
        return goal;
    }


    /**
     * The code, category and sub-themes all come from the same value set, which is fetched again
     * through the service on each of the three lookups.
     */
    private CuraActivitiesParticipationCondition createActivityParticipationCondition(Date assertedDate, Reference<CuraCitizen> citizen, int secondLevelCounter) throws ServiceException {
        CuraActivitiesParticipationCondition condition = new CuraActivitiesParticipationCondition();
        condition.setCitizen(citizen);
        condition.setAssertedDate(assertedDate);
        condition.setNoteFromProfessional(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setNoteFromCitizen(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setNoteFromOthers(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setTargetSeverity(getRandomSocialAssessmentEvaluationValueSet());
        condition.setSeverity(getRandomSocialAssessmentEvaluationValueSet());
        condition.setCode(getSecondLevelCodeForSAAP(SocialAssessmentActivitiesAndParticipation.ID, secondLevelCounter));
        condition.setAssessmentCategory(getTopLevelCode(SocialAssessmentActivitiesAndParticipation.ID, 0));
        // The code must already be set here, because the sub-themes are the children of its first
        // coding.
        condition.setSubThemes(getRandomSecondLevelSubThemes(SocialAssessmentActivitiesAndParticipation.ID, condition.getCode().getCodingFirstRep()));

        return condition;
    }

    /**
     * Same construction as createActivityParticipationCondition, but over the body/social value
     * set.
     */
    private CuraBodySocialCondition createBodySocialCondition(Date assertedDate, Reference<CuraCitizen> citizen, int secondLevelCounter) throws ServiceException {
        CuraBodySocialCondition condition = new CuraBodySocialCondition();
        condition.setCitizen(citizen);
        condition.setAssertedDate(assertedDate);
        condition.setNoteFromProfessional(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setNoteFromCitizen(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setNoteFromOthers(TestDataRandomValueGenerator.getInstance().createRandomString(50, 400));
        condition.setTargetSeverity(getRandomSocialAssessmentEvaluationValueSet());
        condition.setSeverity(getRandomSocialAssessmentEvaluationValueSet());
        condition.setCode(getSecondLevelCodeForSAAP(SocialAssessmentBodySocial.ID, secondLevelCounter));
        condition.setAssessmentCategory(getTopLevelCode(SocialAssessmentBodySocial.ID, 0));
        condition.setSubThemes(getRandomSecondLevelSubThemes(SocialAssessmentBodySocial.ID, condition.getCode().getCodingFirstRep()));

        return condition;
    }

    /**
     * No timestamp is set here; createVUMConditions adds it after this returns.
     */
    private CuraSocialAssessmentTotalScore createTotalAssessmentScore(Reference<CuraCitizen> citizen, Date assertedDate) {
        CuraSocialAssessmentTotalScore totalScore = new CuraSocialAssessmentTotalScore();
        totalScore.setAssertedDate(assertedDate);
        totalScore.setCitizen(citizen);
        totalScore.setScore(SocialAssessmentTotalScoreValueSet.values()[TestDataRandomValueGenerator.getInstance().createRandomInteger(0, SocialAssessmentTotalScoreValueSet.values().length)]);
        return totalScore;
    }

    /**
     * Returns a concept holding just the top-level coding at the given index. Both callers pass 0.
     */
    private CodeableConceptDt getTopLevelCode(String valueSetId, int topLevelCounter) throws ServiceException {

        List<Coding> topLevelCodings = valueSetService.getValueSetByReference(valueSetId).getTopLevelCodings();
        CodeableConceptDt code = new CodeableConceptDt();
        code.addCoding(topLevelCodings.get(topLevelCounter).codingDt);
        return code;
    }

    private CodeableConceptDt getSecondLevelCodeForSAAP(String valueSetId, int secondLevelCounter) throws ServiceException {
        ValueSet valueSet = valueSetService.getValueSetByReference(valueSetId);
        List<Coding> topLevelCodings = valueSet.getTopLevelCodings();
        // The parent is always the first top-level coding, so the counter only chooses among that
        // coding's children.
        List<Coding> childCodings = valueSet.getChildCodingsFromParentCoding(topLevelCodings.get(0));
        CodeableConceptDt code = new CodeableConceptDt();
        code.addCoding(childCodings.get(secondLevelCounter).codingDt);
        return code;
    }

    private List<CodeableConceptDt> getRandomSecondLevelSubThemes(String valueSetId, CodingDt parentSubThemeCoding) throws ServiceException {
        ValueSet valueSet = valueSetService.getValueSetByReference(valueSetId);
        // The children here are looked up by the code string of the given coding, not by a Coding
        // object.
        List<Coding> secondLevelCodings = valueSet.getChildCodingsFromParentCoding(parentSubThemeCoding.getCode());
        // The count comes from createRandomInteger(1, size), and the loop takes the first count
        // children in list order. The sub-themes are therefore always a leading run of the child
        // list, not a random subset.
        int randomNumberOfThemes = TestDataRandomValueGenerator.getInstance().createRandomInteger(1, secondLevelCodings.size());
        List<CodeableConceptDt> secondLevelCodes = new ArrayList<>();
        for (int i = 0; i < randomNumberOfThemes; i++) {
            CodeableConceptDt code = new CodeableConceptDt();
            code.addCoding(secondLevelCodings.get(i).codingDt);
            secondLevelCodes.add(code);
        }
        return secondLevelCodes;
    }

    /**
     * The index comes from createRandomInteger(0, length). Each condition calls this twice, so
     * target severity and severity are drawn independently.
     */
    private SocialAssessmentEvaluationValueSet getRandomSocialAssessmentEvaluationValueSet() {
        return SocialAssessmentEvaluationValueSet.values()[TestDataRandomValueGenerator.getInstance().createRandomInteger(0, SocialAssessmentEvaluationValueSet.values().length)];
    }

    private CodeableConceptDt getFunctioningCode() {
        return FSIIIFunctioningLevelValueSet.SEVERE_LIMITATIONS.getCoding();
    }


    /**
     * The enum entry's codingDt is wrapped in a new concept with a single coding.
     */
    private CodeableConceptDt getCodeForFunctionalCondition(int counter) {
        FunctionalAbilityConditionValueSet conditionCode = FunctionalAbilityConditionValueSet.values()[counter];
        return new CodeableConceptDt().setCoding(Arrays.asList(conditionCode.getCoding().codingDt));
    }

    private CodeableConceptDt getCodeForHealthCondition(int counter) {
        HealthConditionValueSet conditionCode = HealthConditionValueSet.values()[counter];
        return new CodeableConceptDt().setCoding(Arrays.asList(conditionCode.getCoding().codingDt));
    }
}
