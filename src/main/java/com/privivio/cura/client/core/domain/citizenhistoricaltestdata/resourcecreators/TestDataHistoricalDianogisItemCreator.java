/*
 * Generates diagnosis conditions for a test citizen from the ICD-10 diagnosis value set. The
 * constructor loads that value set's codings once into diagnosisCodings, so later builds pick
 * codes without calling the service again, and a failed lookup stops construction with
 * ServiceException. createDiagnosis builds five conditions through createDiagnosisCondition and
 * stamps each one with its own recorded date, a random practitioner and the organization.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.ConditionClinicalStatusCodesEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.realvaluesets.FSIIIICD10Diagnoses;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDiagnosisCondition;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalDianogisItemCreator extends TestDataHistoricalItemCreator {

    private final ValueSetService valueSetService;
    /**
     * Loaded once in the constructor and shared by every getRandomDiagnosis call.
     */
    private final List<Coding> diagnosisCodings;

    public TestDataHistoricalDianogisItemCreator(ValueSetService valueSetService) throws ServiceException {
        this.valueSetService = valueSetService;
        diagnosisCodings = valueSetService.getValueSetByReference(new FSIIIICD10Diagnoses().getURL()).getCodings();
    }

    public List<FhirWrapper> createDiagnosis(
            Reference<CuraCitizen> citizenRef,
            Reference<CuraOrganization> organizationRef,
            CuraRandomGenerator curaRandomGenerator) {
        List<FhirWrapper> createdResources = new ArrayList<>();
        // The count is fixed: each call yields five conditions, each with its own random code and
        // dates, so the same code can appear more than once.
        for (int i = 0; i < 5; i++) {
            CuraDiagnosisCondition condition = createDiagnosisCondition(citizenRef, curaRandomGenerator);
            // Uses the condition's recorded date as its timestamp, so the stamp and the clinical
            // date agree.
            addClientTimeStampToResource(condition, condition.getDateRecorded(), curaRandomGenerator.getRandomPractitioner(), null, organizationRef);
            createdResources.add(condition);
        }
        return createdResources;
    }

    public CuraDiagnosisCondition createDiagnosisCondition(Reference<CuraCitizen> citizenRef, CuraRandomGenerator curaRandomGenerator) {
        CuraDiagnosisCondition diagnosisCondition = new CuraDiagnosisCondition();
        TestDataRandomValueGenerator randomValueGenerator = TestDataRandomValueGenerator.getInstance();
        // daysAgo bounds both the recorded date and the span to the end date. For example, with
        // daysAgo 40 the record lies 40 days back, and an end date falls within 40 days after it.
        int daysAgo = randomValueGenerator.createRandomInteger(0, 100);
        // Goes back in time by adding a negated count, then aligns the date through
        // DateUtil.createAlignedDate; the end date is aligned the same way.
        Date dateRecorded = DateUtil.createAlignedDate(DateUtil.addDays(new Date(), daysAgo * -1));

        // The source is a fixed name, the same for every generated condition.
        diagnosisCondition.setSource("Alex Sample");
        diagnosisCondition.setDateRecorded(dateRecorded);
        diagnosisCondition.setCitizen(citizenRef);
        diagnosisCondition.setCode(getRandomDiagnosis());

        //The diagnosis has a 30% chance of being resolved, ending no later than today
        if (TestDataRandomValueGenerator.getChanceWithPercentage(30)) {
            diagnosisCondition.setClinicalStatus(ConditionClinicalStatusCodesEnum.RESOLVED);
            diagnosisCondition.setEndDate(DateUtil.createAlignedDate(DateUtil.addDays(dateRecorded,
                    TestDataRandomValueGenerator.getInstance().createRandomInteger(0, daysAgo))));
        } else {
            diagnosisCondition.setClinicalStatus(ConditionClinicalStatusCodesEnum.ACTIVE);
        }
        return diagnosisCondition;
    }

    /**
     * Picks the coding at a random index into diagnosisCodings and returns it as a new
     * single-coding concept; the upper bound passed is the list size.
     */
    public CodeableConceptDt getRandomDiagnosis() {
        CodeableConceptDt codeableConcept = new CodeableConceptDt();
        codeableConcept.addCoding(diagnosisCodings.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, diagnosisCodings.size()))
                .codingDt);
        return codeableConcept;
    }
}
