/*
 * Produces ten test clinical emails for a citizen, one per day from today back to nine days ago.
 * createCommunications picks each sent date and stamps the email with that date, a random
 * practitioner and the supplier. createClinicalEmail fills in fixed sender details, a random
 * subject, body and identifier, and a received time ten minutes after sending.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.CuraSenderDetails;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.ClinicalEmailStatusValueSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalCommunicationItemCreator extends TestDataHistoricalItemCreator {

    public List<FhirWrapper> createCommunications(Reference<CuraCitizen> citizen, Reference<CuraOrganization> supplier, CuraRandomGenerator randomGenerator) {

        Date today = new Date();

        List<FhirWrapper> communications = new ArrayList<>();

        // i=0 is now and i=9 is nine days back; the dates are not aligned, so each keeps the
        // current time of day.
        for (int i = 0; i < 10; i++) {
            Date date = DateUtil.addDays(today, i *-1);
            CuraClinicalEmail clinicalEmail = createClinicalEmail(date, citizen);
            // The client timestamp equals the sent date, so each email appears to be created at
            // the moment it was sent.
            addClientTimeStampToResource(clinicalEmail,date,randomGenerator.getRandomPractitioner(),null,supplier);
            communications.add(clinicalEmail);
        }
        return communications;
    }

    /**
     * The sent date is stored as sent and is also the base for the received time. The body is 100
     * to 400 random characters and the subject 10 to 40. A random 20-character identifier is
     * attached under the same system as the sender identifier.
     */
    public CuraClinicalEmail createClinicalEmail(Date sentDate, Reference<CuraCitizen> citizen) {

        CuraClinicalEmail clinicalEmail = new CuraClinicalEmail();

        clinicalEmail.setEmailStatus(ClinicalEmailStatusValueSet.ORIGINAL);

        CuraSenderDetails senderDetails = new CuraSenderDetails();
        // The sender name and identifier are constant, so every email appears to come from the
        // same sender.
        senderDetails.setName("Sample Clinic Department, Example Hospital (TEST)");
        senderDetails.setIdentifiers(Arrays.asList(new Identifier("http://cura.example", "6620161")));
        clinicalEmail.setSenderDetails(senderDetails);

        clinicalEmail.setEmailBody(TestDataRandomValueGenerator.getInstance().createRandomString(100, 400));

        clinicalEmail.setEmailSubject(TestDataRandomValueGenerator.getInstance().createRandomString(10, 40));

        clinicalEmail.setIdentifiers(Arrays.asList(new Identifier("http://cura.example", TestDataRandomValueGenerator.getInstance().createRandomIdentifierOfLength(20))));

        clinicalEmail.setPayload(new CuraClinicalEmail.Payload().setContent("test"));
        clinicalEmail.setSent(sentDate);
        clinicalEmail.setReceived(DateUtil.addMinutes(sentDate, 10));
        clinicalEmail.setCitizen(citizen);

        return clinicalEmail;
    }

}
