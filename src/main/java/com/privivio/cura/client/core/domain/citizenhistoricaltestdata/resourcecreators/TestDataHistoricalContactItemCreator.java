/*
 * Builds the contact resources for a generated test citizen: an internal contact that links the
 * citizen to an organization and practitioner, and a related person who acts as guardian.
 * createContacts calls the two public builders, then stamps each result through the inherited
 * addClientTimeStampToResource with a date 0 to 14 days back, a random practitioner and the
 * organization. Role and relationship codes are looked up from value sets on each call through the
 * ValueSetService, so any build that needs a code depends on that service and can throw
 * ServiceException.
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
import com.privivio.cura.services.api.resources.wrapper.CitizenInternalContact;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraRelatedPerson;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.GuardianTypeValueSet;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalContactItemCreator extends TestDataHistoricalItemCreator {
    /**
     * Source of the practitioner-role and related-person relationship value sets; getRole and
     * getPersonRelationshipType read it on every call, and nothing is cached.
     */
    private final ValueSetService valueSetService;

    public TestDataHistoricalContactItemCreator(ValueSetService valueSetService) {
        this.valueSetService = valueSetService;
    }

    /**
     * Returns exactly two resources, the internal contact first and the related person second;
     * both are built but not saved here, and the list comes from Arrays.asList, so it is
     * fixed-size.
     */
    public List<FhirWrapper> createContacts(
            Reference<CuraCitizen> citizenRef,
            Reference<CuraOrganization> organizationRef,
            Reference<CuraPractitioner> practitionerRef,
            CuraRandomGenerator curaRandomGenerator) throws ServiceException {
        // Marks this contact as primary and gives it the first coding of the practitioner-role
        // value set.
        CitizenInternalContact internalContact = createInternalContact(organizationRef, practitionerRef, true, citizenRef, getRole(0));
        // The two timestamps are independent: each draws its own day offset and its own random
        // practitioner, which need not match practitionerRef.
        addClientTimeStampToResource(internalContact,
                DateUtil.subtractDays(
                        new Date(),
                        TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 14)),
                curaRandomGenerator.getRandomPractitioner(), null, organizationRef);
        // A primary guardian with standard guardianship, the first relationship coding, and a
        // period that starts now and has no end date.
        CuraRelatedPerson relatedPerson = createRelatedPerson(citizenRef, true, GuardianTypeValueSet.STANDARD_GUARDIANSHIP, true, 0, new Date(), null);
        addClientTimeStampToResource(relatedPerson,
                DateUtil.subtractDays(
                        new Date(),
                        TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 14)),
                curaRandomGenerator.getRandomPractitioner(), null, organizationRef);
        return Arrays.asList(internalContact, relatedPerson);
    }

    /**
     * Copies the arguments onto a new contact and marks it as not deleted; no argument is checked,
     * so null references are stored as given.
     */
    public CitizenInternalContact createInternalContact(
            Reference<CuraOrganization> organizationRef,
            Reference<CuraPractitioner> practitionerRef,
            Boolean isPrimary,
            Reference<CuraCitizen> citizenRef,
            CodeableConceptDt role) {
        CitizenInternalContact internalContact = new CitizenInternalContact();
        internalContact.setOrganization(organizationRef);
        internalContact.setPractitioner(practitionerRef);
        internalContact.setPrimaryContact(isPrimary);
        internalContact.setDeleted(false);
        internalContact.setCitizen(citizenRef);
        internalContact.setRole(role);
        return internalContact;
    }

    /**
     * Fills a related person with the given flags, guardian type and period, and adds a random
     * note, guardianship subject text, CPR identifier, name and address. relativeType is used as
     * an index into the relationship value set's codings, so it must be below that list's size.
     */
    public CuraRelatedPerson createRelatedPerson(
            Reference<CuraCitizen> citizenRef,
            Boolean isPrimary,
            GuardianTypeValueSet guardianType,
            Boolean isGuardian,
            int relativeType,
            Date startDate,
            Date endDate) throws ServiceException {
        CuraRelatedPerson relatedPerson = new CuraRelatedPerson();
        relatedPerson.setCitizen(citizenRef);
        relatedPerson.setPrimary(isPrimary);
        relatedPerson.setNote(TestDataRandomValueGenerator.getInstance().createRandomString(10, 100));
        relatedPerson.setSubjectOfGuardianship(TestDataRandomValueGenerator.getInstance().createRandomString(40, 200));
        relatedPerson.setGuardianType(guardianType);
        relatedPerson.setIsGuardian(isGuardian);
        // The identifier system is the CPR site and the value is a random CPR number, so each call
        // produces a different person.
        relatedPerson.setIdentifiers(Arrays.asList(new Identifier("https://cpr.dk/", TestDataRandomValueGenerator.getInstance().createRandomCpr())));
        relatedPerson.setRelationship(getPersonRelationshipType(relativeType));
        relatedPerson.setName(TestDataRandomValueGenerator.createRandomName());
        relatedPerson.setAddress(TestDataRandomValueGenerator.createRandomAddress());
        relatedPerson.setPeriod(new Period(startDate, endDate));
        return relatedPerson;
    }

    /**
     * Fetches the practitioner-role codings and wraps the one at index in a new concept that holds
     * a single coding; an index past the end makes List.get throw IndexOutOfBoundsException.
     */
    private CodeableConceptDt getRole(int index) throws ServiceException {
        List<Coding> practitionerRoles = valueSetService.getValueSetByReference("http://curafhir.dk/vs/practitioner-role").getCodings();
        return new CodeableConceptDt().setCoding(Arrays.asList(practitionerRoles.get(index).codingDt));
    }

    /**
     * Uses the same lookup pattern as getRole, but against the related-person relationship value
     * set.
     */
    private CodeableConceptDt getPersonRelationshipType(int index) throws ServiceException {
        List<Coding> practitionerRoles =
                valueSetService.getValueSetByReference("http://curafhir.dk/vs/cura-related-person-relationship-type").getCodings();
        return new CodeableConceptDt().setCoding(Arrays.asList(practitionerRoles.get(index).codingDt));
    }
}
