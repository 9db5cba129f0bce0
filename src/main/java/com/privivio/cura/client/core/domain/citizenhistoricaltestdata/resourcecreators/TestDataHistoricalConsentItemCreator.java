/*
 * Creates ten consent resources for a citizen, each with a random status, scope and type, a start
 * date in the past, and an end date 30 to 120 days after the start. The category comes by loop
 * index from the "consentCategory-valueSet" codings, fetched through ValueSetService. Each consent
 * is stamped with a random practitioner at its start date.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraConsent;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraVerification;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ConsentScopeValueSet;
import com.privivio.cura.services.api.valuesets.ConsentStatusValueSet;
import com.privivio.cura.services.api.valuesets.ConsentTypeValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalConsentItemCreator extends TestDataHistoricalItemCreator {

    private final ValueSetService valueSetService;
    public TestDataHistoricalConsentItemCreator(ValueSetService valueSetService){
        this.valueSetService = valueSetService;
    }

    /**
     * Ten is fixed, and each index i selects the category coding at position i. The category value
     * set therefore needs at least ten codings, or List.get throws and no consents are returned.
     */
    public List<FhirWrapper> createConsents(Reference<CuraCitizen> citizen, CuraRandomGenerator randomEmployeeGenerator, Reference<CuraOrganization> organization) throws ServiceException {
        Date now = new Date();
        List<FhirWrapper> resources = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            ConsentStatusValueSet status = getRandomConsentStatus();
            ConsentScopeValueSet scope = getRandomScope();
            ConsentTypeValueSet consentType = getRandomType();
            Date startDate = DateUtil.addDays(now, TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 100) * -1);    //10 til 100 dage siden
            // The end can fall in the future. For example, a start 50 days ago plus 80 days gives
            // an end 30 days from now.
            Date endDate = DateUtil.addDays(startDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(30, 120));
            CuraConsent consent = createConsent(citizen, status, scope, i, startDate, endDate, consentType);
            // The timestamp instant is the consent's start date, not the time of generation.
            addClientTimeStampToResource(consent, startDate, randomEmployeeGenerator.getRandomPractitioner(), null, organization);
            resources.add(consent);
        }
        return resources;
    }

    /**
     * This is public and sets no timestamp, so callers outside createConsents must stamp the
     * result themselves. Verification is always marked true and dated at the start date.
     */
    public CuraConsent createConsent(Reference<CuraCitizen> citizen, ConsentStatusValueSet status, ConsentScopeValueSet scope, int counter, Date startDate, Date localEndDate,
                                     ConsentTypeValueSet consentType) throws ServiceException {
        CuraConsent consent = new CuraConsent();
        consent.setStatus(status);
        consent.setScope(scope);

        CodeableConceptDt category = getCategory(counter);
        consent.setCategory(category);
        consent.setConsentPurpose(TestDataRandomValueGenerator.getInstance().createRandomString(30, 200));
        consent.setCitizen(citizen);

        CuraVerification curaVerification = new CuraVerification();
        curaVerification.setVerificationDate(startDate);
        curaVerification.setVerified(true);
        consent.setVerification(curaVerification);
        consent.setConsentType(consentType);
        consent.setStartDate(startDate);
        consent.setEndDate(localEndDate);

        return consent;
    }

    private CodeableConceptDt getCategory(int counter) throws ServiceException {
        // The value set is fetched again on every call, so createConsents performs ten lookups.
        List<Coding> codings = valueSetService.getValueSetByReference("consentCategory-valueSet").getCodings();
        return new CodeableConceptDt().setCoding(Arrays.asList(codings.get(counter).codingDt));
    }

    private ConsentStatusValueSet getRandomConsentStatus() {
        // Values below 70 give ACTIVE, 70–94 REJECTED and 95–99 DELETED. Any other value falls
        // through to ACTIVE. If the generator yields 0–99 evenly, this is roughly a 70/25/5 split.
        int randomNumber = TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 100);
        if (randomNumber < 70) return ConsentStatusValueSet.ACTIVE;
        if (randomNumber < 95) return ConsentStatusValueSet.REJECTED;
        if (randomNumber < 100) return ConsentStatusValueSet.DELETED;
        return ConsentStatusValueSet.ACTIVE;
    }

    private ConsentScopeValueSet getRandomScope() {
        // Scope and type are drawn independently of each other and of the status.
        return ConsentScopeValueSet.values()[TestDataRandomValueGenerator.getInstance().createRandomInteger(0, ConsentScopeValueSet.values().length)];
    }

    private ConsentTypeValueSet getRandomType() {
        return ConsentTypeValueSet.values()[TestDataRandomValueGenerator.getInstance().createRandomInteger(0, ConsentTypeValueSet.values().length)];
    }
}
