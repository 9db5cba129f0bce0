/*
 * Seeds the FHIR backend with a large set of test practitioners who all belong to one team
 * organization. generateMyTeamPractitioners first looks up the organization by name through the
 * online wrapper, and creates and saves it if it is absent. It then builds 4500 practitioners that
 * share one role list and one security role list, saving them ten at a time in transactions. Each
 * practitioner gets a resource id equal to its username and a synthetic CPR identifier from
 * generateTestCpr. The search goes through the online wrapper and all saves go through the other
 * wrapper.
 */
package com.privivio.cura.client.core.configuration;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.services.api.resources.CuraSecurityRoleEnum;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.securityroles.SecurityRole;
import com.privivio.cura.services.api.valuesets.FunctionalProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TestMyTeamPractitionerDataUtil {

    /**
     * Drives every value derived below. With 4500, the organization name is citizenplan_4500 and
     * the username prefix is myteam4k_, because 4500 / 1000 truncates to 4 in integer division.
     */
    private static final int PRACTITIONER_COUNT = 4500;
    private static final String ORG_TEST_MYTEAM_NAME = "citizenplan_" + PRACTITIONER_COUNT;
    private static final String MYTEAM_USERNAME_PREFIX = "myteam" + (PRACTITIONER_COUNT / 1000) + "k_";
    /**
     * Ten practitioners per transaction, so 4500 practitioners take 450
     * saveResourceBundleInTransaction calls. A count that is not divisible by ten leaves a shorter
     * final batch through the Math.min below.
     */
    private static final int BATCH_SIZE = 10;
    private static final Logger LOGGER = LoggerFactory.getLogger(TestMyTeamPractitionerDataUtil.class);

    private final FhirServiceWrapper fhirServiceWrapper;
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    public TestMyTeamPractitionerDataUtil(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    /**
     * Order matters: the organization must exist before the practitioners are built, because each
     * one stores a reference to it as its login organization.
     */
    public void generateMyTeamPractitioners() throws ServiceException {
        LOGGER.info("Starting creation of {} MyTeam practitioners", PRACTITIONER_COUNT);
        CuraOrganization organization = findOrCreateOrganization();
        createPractitionersInBatches(organization);
        LOGGER.info("Completed creation of {} MyTeam practitioners", PRACTITIONER_COUNT);
    }

    private void createPractitionersInBatches(CuraOrganization organization) throws ServiceException {
        List<CuraPractitioner.PractitionerRole> practitionerRoles = createRoles("Systemadministrator");
        List<SecurityRole> securityRoles = getReadWriteSecurityRoles();

        // The loop header has no increment. i advances only through the ++i inside the inner loop,
        // which stops at batchEnd, so each outer pass consumes exactly one batch.
        for (int i = 0; i < PRACTITIONER_COUNT; ) {
            List practitionerBatch = new ArrayList<>();
            int batchEnd = Math.min(i + BATCH_SIZE, PRACTITIONER_COUNT);
            
            while (i < batchEnd) {
                // Arguments are evaluated left to right, so ++i runs before the later arguments
                // read i. For the first practitioner, i goes from 0 to 1, giving name MyTeam1,
                // family name 1, username myteam4k_1 and a CPR built from index 0.
                practitionerBatch.add(createPractitioner(
                    "MyTeam" + (++i),
                    String.valueOf(i),
                    MYTEAM_USERNAME_PREFIX + i,
                    generateTestCpr(i - 1),
                    Collections.singletonList(organization),
                    practitionerRoles,
                    securityRoles
                ));
            }

            // A ServiceException here ends the whole run, and the remaining batches are never
            // built or sent.
            fhirServiceWrapper.saveResourceBundleInTransaction(practitionerBatch);
        }
    }

    // Builds a synthetic CPR number: day and month derived from the index, year 58, then a running serial
    private String generateTestCpr(int index) {
        // Worked example: index 0 gives day 1, month 1 and serial "001", so the
        // result is "0101585001". Index 999 starts a new cycle with day 2. The serial has
        // three digits, so each cycle holds 999 numbers.
        int fullCycle = index / 999;
        // With at most 4500 practitioners the highest index is 4499, so fullCycle tops out at 4
        // and days run from 1 to 5. The month only moves past 1 after 28 cycles, which is from
        // index 27972.
        int day = (fullCycle % 28) + 1;
        int month = ((fullCycle / 28) % 12) + 1;
        int lastFourDigits = (index % 999) + 1;
        return String.format("%02d%02d58", day, month) + "5" + String.format("%03d", lastFourDigits);
    }

    private CuraOrganization findOrCreateOrganization() throws ServiceException {
        LOGGER.info("Looking for organization: {}", ORG_TEST_MYTEAM_NAME);
        
        CuraOrganization foundOrg = findOrganizationByName(ORG_TEST_MYTEAM_NAME);
        // Reusing an organization with the same name lets the run be repeated without adding
        // another organization.
        if (foundOrg != null) {
            LOGGER.info("Found existing organization: {}", ORG_TEST_MYTEAM_NAME);
            return foundOrg;
        }
        
        LOGGER.info("Creating new organization: {}", ORG_TEST_MYTEAM_NAME);
        return createOrganization();
    }

    private CuraOrganization createOrganization() throws ServiceException {
        LOGGER.info("Creating organization: {}", ORG_TEST_MYTEAM_NAME);
        CuraOrganization organization = new CuraOrganization();
        organization.setName(ORG_TEST_MYTEAM_NAME);
        organization.setActive(true);
        organization.addFunctionalProfileAsEnum(FunctionalProfile.TEAM_APP);
        organization.setOverwriteInheritedFunctionalProfiles(true);
        // A random UUID identifier is attached, so each newly created organization gets its own
        // identifier value.
        organization.addIdentifier(new Identifier("http://cura.privivio.com", UUID.randomUUID().toString()));
        
        fhirServiceWrapper.saveResource(organization);
        LOGGER.info("Created organization: {}", ORG_TEST_MYTEAM_NAME);
        return organization;
    }

    private CuraOrganization findOrganizationByName(String orgName) throws ServiceException {
        List<CuraOrganization> organizations = fhirServiceOnlineWrapper.searchForType(CuraOrganization.class, null);
        // Filters in memory on the exact name and returns the first match, or null if none
        // matches. Calling equals on orgName means organizations without a name are skipped rather
        // than causing an exception.
        return organizations.stream()
            .filter(org -> orgName.equals(org.getName()))
            .findFirst()
            .orElse(null);
    }

    private List<CuraPractitioner.PractitionerRole> createRoles(String... roleNames) {
        List<CuraPractitioner.PractitionerRole> roles = new ArrayList<>();
        for (String roleName : roleNames) {
            CuraPractitioner.PractitionerRole role = new CuraPractitioner.PractitionerRole();
            // Each role name becomes one coding whose code and display are both that name. Only
            // Systemadministrator is passed here, so every practitioner shares the same
            // one-element list.
            role.setRole(new CodeableConceptDt().addCoding(
                new CodingDt("http://curafhir.dk/cs/PractitionerRole", roleName).setDisplay(roleName)
            ));
            roles.add(role);
        }
        return roles;
    }

    private CuraPractitioner createPractitioner(String name, String familyName, String userName, String cpr,
                                              List<CuraOrganization> teams,
                                              List<CuraPractitioner.PractitionerRole> practitionerRoles,
                                              List<SecurityRole> securityRoles) {
        CuraPractitioner practitioner = new CuraPractitioner();
        // The resource id is the username, so ids are predictable, such as
        // Practitioner/myteam4k_1.
        practitioner.getFhirResource().setId(new IdDt("Practitioner", userName));
        
        practitioner.addIdentifier().setSystem("urn:columna:cura:username").setValue(userName);
        practitioner.addIdentifier(new Identifier("http://cura.privivio.com", UUID.randomUUID().toString()));
        practitioner.addIdentifier(new Identifier().setValueAsCPR(cpr));
        
        practitioner.setName(new Name(name, familyName));
        practitioner.setActive(true);
        practitioner.setPractitionerRoles(practitionerRoles);
        practitioner.setLoginOrganizations(teams.stream().map(CuraOrganization::getReference).collect(Collectors.toList()));
        // All practitioners get the same phone number. The local part of the email is the
        // lowercased name, such as myteam1.
        practitioner.setTelecoms(Arrays.asList(
            createPhone("87654321"),
            createEmail(name.toLowerCase() + "@mail.example")
        ));
        
        setSecurityRoles(practitioner, securityRoles);
        return practitioner;
    }

    private CuraContactPoint createPhone(String phoneNumber) {
        return new CuraContactPoint()
            .setSystem(ContactPointSystemEnum.PHONE)
            .setValue(phoneNumber);
    }

    private CuraContactPoint createEmail(String emailAddress) {
        return new CuraContactPoint()
            .setSystem(ContactPointSystemEnum.EMAIL)
            .setValue(emailAddress);
    }

    private void setSecurityRoles(CuraPractitioner practitioner, List<SecurityRole> securityRoles) {
        // The references pass through a Set, and Collectors.toSet promises no order, so the order
        // of the security roles in the saved list is not fixed.
        Set securityRoleReferences = securityRoles.stream()
            .map(role -> new Reference<>(new IdDt("Basic", role.getSecurityRoleId())))
            .collect(Collectors.toSet());
        practitioner.setSecurityRoles(new ArrayList<>(securityRoleReferences));
    }

    private List<SecurityRole> getReadWriteSecurityRoles() {
        // Four fixed roles. Arrays.asList returns a fixed-size list, so callers cannot add to it.
        return Arrays.asList(
            CuraSecurityRoleEnum.READER_ROLE,
            CuraSecurityRoleEnum.WRITER_ROLE,
            CuraSecurityRoleEnum.ALL_ACCESS_INFORMATION_ROLE,
            CuraSecurityRoleEnum.GRANT_ACTIVITIES_ROLE);
    }
}
