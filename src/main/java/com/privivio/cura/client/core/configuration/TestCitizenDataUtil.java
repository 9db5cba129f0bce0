/*
 * Builds fixed and randomly generated citizen test records, writes them to a FHIR server and links
 * them to organisations through care provider resources. Each entry point assembles a list of
 * citizens through the getCitizen overloads, which narrow from a pool address, to plain strings,
 * to the full field set. clearAndRecreateCitizens then deletes server citizens whose identifier
 * value matches one in the list, creates each citizen, reads it back and can assign organisations
 * chosen from the last identifier digit. Organisation lookups use the test data factory's name
 * map, and practitioner and pharmacy organisations are read by fixed ids. A pool of random cities
 * and addresses lives in static fields and is filled by the constructor while it is still null.
 */
package com.privivio.cura.client.core.configuration;

import ca.uhn.fhir.model.dstu2.valueset.AddressUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.AdministrativeGenderEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointSystemEnum;
import ca.uhn.fhir.model.dstu2.valueset.ContactPointUseEnum;
import ca.uhn.fhir.model.dstu2.valueset.MaritalStatusCodesEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.citizencontext.CitizenIdentifierFormatModel;
import com.privivio.cura.client.core.citizencontext.DKCitizenIdentifierFormatModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.citizen.CitizenIdentifierSystem;
import com.privivio.cura.services.api.integration.sor.SORIdentifierTypeEnum;
import com.privivio.cura.services.api.resources.wrapper.CitizenCareProvider;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContactPoint;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.resources.wrapper.common.Name;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.MaritalStatusValueSet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.hl7.fhir.instance.model.api.IIdType;

/**
 * Each instance has its own Random, date parser and service wrappers, while the address pool is
 * static. Reads of fixed organisations use fhirServiceWrapper. Searches, creates, read-backs and
 * transactions use fhirServiceOnlineWrapper.
 */
public class TestCitizenDataUtil {

    /**
     * Shared unmodifiable pool of 200 addresses, filled by the constructor and read by
     * getAarhusAddress.
     */
    private static List<TestAddress> addresses;

    /**
     * Shared unmodifiable pool of 20 cities. The constructor passes this list to each address it
     * builds.
     */
    private static List<TestCity> cities;

    /**
     * Parses the fixed timestamps in getTime. The pattern needs date, hour and minute, so a string
     * without the hour and minute part fails to parse and getTime throws.
     */
    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /**
     * Drives every random choice made here: city and address generation, address picking, care
     * home names and organisation choice. It is also the lock object in the constructor.
     */
    private final Random random = new Random();

    /**
     * Used only in the second care home loop, to strip separators from an identifier before its
     * first digit is replaced.
     */
    private final CitizenIdentifierFormatModel identifierFormatModel = new DKCitizenIdentifierFormatModel();

    /**
     * Reads the fixed practitioner and pharmacy organisations by id.
     */
    private final FhirServiceWrapper fhirServiceWrapper;

    /**
     * Searches citizens, creates them, reads created citizens back and posts care provider
     * transactions.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    /**
     * Supplies the known organisations keyed by name, and deletes citizens together with their
     * data.
     */
    private final TestDataFactory testDataFactory;

    public TestCitizenDataUtil(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, TestDataFactory testDataFactory) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.testDataFactory = testDataFactory;
        // Both pools are built in the same block. The addresses are filled from the local city
        // list, not the static field, so each address is given the 20 cities just created.
        synchronized (random) {
            if (cities == null) {
                List<TestCity> citiesList = new ArrayList<>(20);
                for (int i = 0; i < 20; i++) {
                    citiesList.add(new TestCity(random));
                }
                // The unmodifiable wrapper keeps later callers from changing the shared pool.
                cities = Collections.unmodifiableList(citiesList);

                List<TestAddress> addressesList = new ArrayList<>(200);
                for (int i = 0; i < 200; i++) {
                    addressesList.add(new TestAddress(random, citiesList));
                }
                addresses = Collections.unmodifiableList(addressesList);

            }
        }
    }

    /**
     * Returns a uniformly random entry of the shared pool on each call, so two calls can return
     * the same address and results vary between runs.
     */
    public TestAddress getAarhusAddress() {
        return addresses.get(random.nextInt(addresses.size()));
    }

    /**
     * Recreates the FMK citizen list and assigns organisations to each citizen by the last digit
     * of its identifier.
     */
    void clearAndCreateFMKRequirementCitizens() throws ServiceException {
        List<CuraCitizen> citizensToCreate = getFMKCitizens();
        clearAndRecreateCitizens(citizensToCreate, true);
    }

    /**
     * Recreates the main citizen list, including the replacement-identifier citizens, with
     * organisation assignment.
     */
    void clearAndCreateAppCitizens() throws ServiceException {
        List<CuraCitizen> citizensToCreate = getCitizensToCreate();
        clearAndRecreateCitizens(citizensToCreate, true);
    }

    void clearAndCreateCarehomeCitizens() throws ServiceException {
        // Clears and creates the citizens itself before sending their care providers.
        getCareHomeCitizens();
    }

    /**
     * Works in two phases. First, each server citizen whose identifier value matches one in the
     * list is deleted along with its data. Then each listed citizen is created anew. Matching
     * compares identifier values only, not the identifier system. Candidates come from a single
     * search made with a count criterion of 250.
     */
    private void clearAndRecreateCitizens(List<CuraCitizen> citizensToCreate, boolean assignOrgs) throws ServiceException {
        List<CuraCitizen> allCitizen = fhirServiceOnlineWrapper.searchForType(CuraCitizen.class, null, new CountCriterion(250));
        List<CuraCitizen> toDelete = new ArrayList<>();
        for (CuraCitizen citizenToCreate : citizensToCreate) {
            // A linear scan per citizen, so the work is the list size times the search size.
            CuraCitizen existingResource = findCitizenResource(allCitizen, citizenToCreate);
            if (existingResource != null) {
                toDelete.add(existingResource);
            }
        }
        // The delete call is skipped when nothing matched, so it never gets an empty list.
        if (!toDelete.isEmpty()) {
            testDataFactory.deleteCitizensWithData(toDelete);
        }

        // The name map is fetched once here and reused for every citizen in the loop.
        Map<String, CuraOrganization> knownOrganisations = testDataFactory.getKnownOrgsByName();
        for (CuraCitizen citizen : citizensToCreate) {
            // Assignment works on the stored resource, which is read back using the id the server
            // returned for the create.
            IIdType citizenId = createCitizenOnServer(citizen);
            CuraCitizen assignedCitizen = fhirServiceOnlineWrapper.readWithId(CuraCitizen.class, new IdDt(citizenId.getValue()));
            // The care home path passes false, because it sends its own care providers after this
            // call returns.
            if (assignOrgs) {
                assignOrganizationsToCitizen(assignedCitizen, knownOrganisations);
            }

        }
    }


    /**
     * Builds one care provider per organisation name chosen from the citizen's identifier value,
     * and sends them all in one transactional bundle. If any chosen name is missing from the map,
     * the exception is thrown before the bundle is sent, so no provider for this citizen is
     * stored. The message lists every known name, sorted, one per line.
     */
    private void assignOrganizationsToCitizen(CuraCitizen citizen, Map<String, CuraOrganization> knownOrganisations) throws ServiceException {
        List resources = new ArrayList<>();


        // Example: an identifier ending in 7 yields Group 3 plus the two default names, so three
        // care providers are built.
        for (String orgName : chooseTestOrganizationsForCitizen(citizen.getIdentifier().getValue())) {
            CuraOrganization organisation = knownOrganisations.get(orgName);

            if (organisation == null) {
                TreeSet<String> sorted = new TreeSet<>(knownOrganisations.keySet());
                throw new IllegalStateException("Missing organisation " + orgName + ". Known organisations: " + System.lineSeparator() + Iterables.join(sorted, System.lineSeparator()));
            }
            CitizenCareProvider careProvider = new CitizenCareProvider();
            careProvider.setCitizen(citizen.getReference());
            careProvider.setOrganization(organisation.getReference());
            // Every link is created as not deleted.
            careProvider.setDeleted(false);
            resources.add(careProvider);
        }
        // When no names were chosen, this is still called, with an empty list.
        fhirServiceOnlineWrapper.transactionalResourceBundle(resources);
    }

    /**
     * Returns the first server citizen whose identifier value equals the candidate's, or null when
     * none matches.
     */
    private CuraCitizen findCitizenResource(List<CuraCitizen> allCitizen, CuraCitizen citizenToCreate) {
        for (CuraCitizen citizen : allCitizen) {
            if (citizen.getIdentifier().getValue().equals(citizenToCreate.getIdentifier().getValue())) {
                return citizen;
            }
        }
        return null;
    }

    /**
     * Returns only the id from the create response. Callers that need the stored resource read it
     * back with this id.
     */
    public IIdType createCitizenOnServer(CuraCitizen citizen) throws ServiceException {
        return fhirServiceOnlineWrapper.createResource(citizen).getId();
    }


    /**
     * Unpacks a pool address into street line, postal code and city name for the string-based
     * overload. The parameter named city is not the address city; it becomes the usual name.
     */
    private CuraCitizen getCitizen(String CPR, String firstName, String lastName, String city, AdministrativeGenderEnum gender, TestAddress address, String status, String district, CuraExternalOrganization generalPractitioner, CuraAddress temporaryAddress, Coding nationality, MaritalStatusValueSet maritalStatusValueSet) {
        return getCitizen(CPR, firstName, lastName, city, gender, address.getAddressWithHouseNumber(), address.city.postalCode, address.city.cityName, status, district, generalPractitioner, temporaryAddress, nationality, maritalStatusValueSet);
    }

    /**
     * Creates one citizen with the full name as usual name, a random pool address, district 751,
     * the fixed practitioner and nationality code dk. No organisations are assigned.
     */
    public void createNewCitizen(String cpr, String firstName, String lastName) throws ServiceException {
        CuraCitizen citizen = getCitizen(cpr, firstName, lastName, firstName + " " + lastName, AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", getGeneralPractitioner(), null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        createCitizenOnServer(citizen);
    }

    /**
     * Builds the same citizen as createNewCitizen, then reads it back and links it to
     * organisations chosen by its last identifier digit. The returned object is the copy read from
     * the server.
     */
    public CuraCitizen createNewCitizenWithCareProviders(String cpr, String firstName, String lastName) throws ServiceException {
        CuraCitizen citizen = getCitizen(cpr, firstName, lastName, firstName + " " + lastName, AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", getGeneralPractitioner(), null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        IIdType citizenId = createCitizenOnServer(citizen);
        citizen = fhirServiceOnlineWrapper.readWithId(CuraCitizen.class, new IdDt(citizenId.getValue()));
        assignOrganizationsToCitizen(citizen, testDataFactory.getKnownOrgsByName());
        return citizen;
    }


    /**
     * Fixes the CPR identifier system, the century "19" and an RPN flag of false. The birth year
     * is therefore "19" followed by the identifier's two year digits; for example, characters five
     * and six "85" give 1985.
     */
    private CuraCitizen getCitizen(String CPR, String firstName, String lastName, String city, AdministrativeGenderEnum gender, String address, String zipCode, String cityName, String status, String district, CuraExternalOrganization generalPractitioner, CuraAddress temporaryAddress, Coding nationality, MaritalStatusValueSet maritalStatusValueSet) {

        return getCitizen(CitizenIdentifierSystem.CPR.value(), CPR, "19", firstName, lastName, city, gender, address, zipCode, cityName, status, district, generalPractitioner, temporaryAddress, nationality, maritalStatusValueSet, false);


    }

    /**
     * Every citizen is built here. The identifier value is also the source of the birth date, so
     * it must begin with six digits in day, month, year order. With century null, the seventh
     * character must be a digit too. The district must not be null, because a switch on a null
     * String throws NullPointerException.
     */
    private CuraCitizen getCitizen(String identifierSystem, String CPR, String century, String firstName, String lastName, String city, AdministrativeGenderEnum gender, String address, String zipCode, String cityName, String status, String district, CuraExternalOrganization generalPractitioner, CuraAddress temporaryAddress, Coding nationality, MaritalStatusValueSet maritalStatusValueSet, Boolean rpn) {
        CuraCitizen citizen = new CuraCitizen();
        Identifier identifier = new Identifier();
        identifier.setValue(CPR);
        identifier.setSystem(identifierSystem);

        citizen.setIdentifier(identifier);
        citizen.setHasRPN(rpn);

        citizen.setName(new Name(firstName, lastName));
        // The parameter named city feeds the usual name. A blank value falls back to "first last";
        // anything else is used as given, with an empty second part.
        if (StringUtils.isBlank(city)) {
            citizen.setUsualName(new Name(firstName + " " + lastName, ""));
        } else {

            citizen.setUsualName(new Name(city, ""));
        }
        citizen.setGender(gender);
        // The birth date comes from the identifier, not from a separate argument. Callers that
        // want no birth date clear it afterwards.
        citizen.setBirthDate(getBirthday(CPR, century));

        // Only one address line is added here. Callers that need more lines or a c/o line set them
        // on the returned citizen.
        CuraAddress CuraAddress = new CuraAddress();
        CuraAddress.addLine(address);
        CuraAddress.setCity(cityName);
        CuraAddress.setPostalCode(zipCode);
        CuraAddress.setDistrict(district);
        CuraAddress.setUse(AddressUseEnum.HOME);

        citizen.setAddress(CuraAddress);
        // Every citizen gets the same status system and code; only the display text follows the
        // status argument.
        Coding identifierStatus = new Coding<>("www.cpr.dk", "100");
        identifierStatus.setDisplay(status);
        citizen.setIdentifierStatus(identifierStatus);

        // The insurance group defaults to 1; citizen6 is changed to 2 afterwards.
        int insuranceGroup = 1;
        citizen.setInsuranceGroup(insuranceGroup);
        citizen.setNationality(nationality);

        citizen.setMaritalStatusExtended(maritalStatusValueSet);

        // Sets the practitioner reference here and the practitioner's provider identifier in the
        // next call. With a null practitioner, neither is set.
        citizen.setGeneralPractitioner(generalPractitioner != null ? generalPractitioner.getReference() : null);

        setGeneralPractitionerForTestCitizen(citizen, generalPractitioner);

        if (temporaryAddress != null) {
            citizen.addTemporaryAddress(temporaryAddress);
        }

        // Four district codes get a display name. Any other code, such as the "41" used by the FMK
        // citizens, keeps its code with no display set.
        Coding municipalityCode = new Coding();
        municipalityCode.setSystem("http://www.dst.dk/da/Statistik/dokumentation/Nomenklaturer/NUTS");
        municipalityCode.setCode(district);
        switch (district) {
            case "751":
                municipalityCode.setDisplay("Aarhus");
                break;
            case "746":
                municipalityCode.setDisplay("Skanderborg");
                break;
            case "461":
                municipalityCode.setDisplay("Odense");
                break;
            case "165":
                municipalityCode.setDisplay("Albertslund");
                break;
        }
        CuraAddress.setMunicipalityCode(municipalityCode);


        return citizen;
    }

    /**
     * Copies the first identifier of the practitioner whose system equals the SOR provider type
     * value. If the practitioner is null or no identifier matches, the citizen's practitioner
     * identifier is left untouched.
     */
    public static void setGeneralPractitionerForTestCitizen(CuraCitizen citizen, CuraExternalOrganization generalPractitioner) {
        if (generalPractitioner != null) {
            for (Identifier gpIdentifier : generalPractitioner.getIdentifiers()) {
                if (gpIdentifier.getSystem().equals(SORIdentifierTypeEnum.PROVIDER.value())) {
                    citizen.setGeneralPractitionerIdentifier(gpIdentifier);
                    break;
                }
            }
        }
    }


    /**
     * Builds nine citizens that all use district 41 and share one practitioner. Two of them get
     * fixed street addresses instead of pool addresses.
     */
    private List<CuraCitizen> getFMKCitizens() throws ServiceException {

        List<CuraCitizen> citizensList = new ArrayList<>();

        // Read once and shared by all nine citizens.
        CuraExternalOrganization generalPractitioner = getGeneralPractitioner();
        CuraCitizen citizen1 = getCitizen("0411427781", "Test af suspenderet medicinkort", "Test", "Peter Larsen", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen1);
        CuraCitizen citizen2 = getCitizen("2911245178", "Test af ugyldigt medicinkort", "Test", "Sofie Rasmussen", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen2);
        CuraCitizen citizen3 = getCitizen("0410573466", "Test af normale tilstande", "Test", "Bente Bach", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen3);
        CuraCitizen citizen4 = getCitizen("1403713968", "Test af negativt samtykke", "Test", "Jytte D. Rasmussen", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen4);
        CuraCitizen citizen5 = getCitizen("2908993384", "Test af negativt samtykke", "Test", "Mette Bonde", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen5);
        CuraCitizen citizen6 = getCitizen("1603059200", "Test af receptgennemgang", "Test", "Helle Bonde", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen6);
        CuraCitizen citizen7 = getCitizen("2401010004", "Test af DD medicin", "Test", "Line Sørensen", AdministrativeGenderEnum.FEMALE,
                "Øbenrågade 163F", "1509", "København V", "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen7);
        CuraCitizen citizen8 = getCitizen("0307752106", "Test af DD medicin", "Test", "Grete Jørgensen", AdministrativeGenderEnum.FEMALE,
                "Stadion Allé 219", "1775", "København V", "Aktiv", "41", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen8);
        CuraCitizen citizen9 = getCitizen("2904801234", "Citizen unknown to FMK", "Test", "Thomas Andersen", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "41", generalPractitioner, null, getNationality("dk", "dk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        // getCitizen always sets a birth date from the identifier, so this clearing has to come
        // after the call; the citizen is then sent without one.
        citizen9.setBirthDate(null);
        citizensList.add(citizen9);

        return citizensList;
    }


    /**
     * Builds the main list: fixed citizens in several districts, with different practitioners,
     * temporary addresses, telecoms and marital states, followed by the replacement-identifier
     * citizens. The four organisation reads happen first, so a failing read stops the method
     * before anything is deleted or created.
     */
    private List<CuraCitizen> getCitizensToCreate() throws ServiceException {

        List<CuraCitizen> citizensList = new ArrayList<>();

        CuraExternalOrganization generalPractitioner = getGeneralPractitioner();
        // preferredPharmacy is dereferenced for citizen7, so this read has to return an
        // organisation.
        CuraExternalOrganization preferredPharmacy = getNoEanPreferredPharmacy();
        CuraExternalOrganization nonFmkGeneralPractitioner = getOtherGeneralPractitioner();
        CuraExternalOrganization careComGeneralPractitioner = getCareComPractitioner();

        // A non-blank usual name, plus a temporary address with a start and no end.
        CuraCitizen citizen1 = getCitizen("0503657078", "Trine Kirkegaard", "Svendsen", "Trine Kirkegaard Svendsen (test)", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, createActiveTemporaryAddress(), getNationality("dk", "Dansk"), MaritalStatusValueSet.LONGEST_LIVING_PARTNER);
        citizensList.add(citizen1);
        // An empty usual-name argument makes the usual name "first last".
        CuraCitizen citizen2 = getCitizen("0509655181", "Peter", "Rasmussen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, createNotActiveTemporaryAddress(), getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        // Sets a c/o line on the permanent address after building, because getCitizen adds only
        // the street line.
        citizen2.getAddress().setCoLine("COName on permanent address");
        citizensList.add(citizen2);
        // The temporary address has both a start and an end, from createExpiredTempAddress.
        CuraCitizen citizen3 = getCitizen("0107766692", "Jytte Ahmed", "Rasmussen", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, createExpiredTempAddress(Collections.singletonList("Racari"), "Bucharest", "Sect 3", "7002"), getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen3);
        CuraCitizen citizen4 = getCitizen("1105785026", "Sonja Iversen", "Rasmussen", "", AdministrativeGenderEnum.FEMALE, "Kastanievej 16", "8660", "Skanderborg", "Aktiv", "746", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        citizensList.add(citizen4);
        CuraCitizen citizen5 = getCitizen("1503535625", "Jacob", "Pedersen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen5);
        CuraCitizen citizen6 = getCitizen("1605840455", "Søren Jepsen", "Knudsen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", nonFmkGeneralPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        // Overrides the insurance group of 1 set in getCitizen.
        citizen6.setInsuranceGroup(2);
        citizensList.add(citizen6);
        CuraCitizen citizen7 = getCitizen("1608691901", "Hans Karl", "Knudsen", "Karl Knudsen", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        // The fixed strings go through getTime, which throws IllegalStateException if one does not
        // match the pattern.
        citizen7.setAddressMoveInDate(getTime("2015-05-15 00:00"));
        citizen7.setMunicipalityMoveInDate(getTime("2015-05-15 00:00"));
        // An address protection period with both a start and an end.
        citizen7.setAddressProtection(new Period(getTime("2009-11-10 00:00"), getTime("2011-03-30 00:00")));
        // Sets the plain marital status code, in addition to the extended value passed to
        // getCitizen.
        citizen7.setMaritalStatus(MaritalStatusCodesEnum.L);
        citizen7.setSeparationDate(getTime("2016-10-01 00:00"));
        // Added with rank 1, unlike createContactPoint, which always uses rank 2.
        citizen7.addTelecom().setSystem(ContactPointSystemEnum.PHONE).setValue("23045311").setUse(ContactPointUseEnum.WORK).setRank(new Integer(1));
        citizen7.setPreferredPharmacy(preferredPharmacy.getReference());
        citizensList.add(citizen7);

        CuraCitizen citizen8 = getCitizen("1706737981", "Peter", "Sørensen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.LONGEST_LIVING_PARTNER);
        // An open-ended protection period: start only.
        citizen8.setAddressProtection(new Period(getTime("2016-09-12 00:00"), null));
        // Replaces the extended marital status that getCitizen set from its argument.
        citizen8.setMaritalStatusExtended(MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        citizen8.setAddressMoveInDate(getTime("2015-10-12 00:00"));
        citizen8.setMunicipalityMoveInDate(getTime("2014-05-08 00:00"));
        citizensList.add(citizen8);
        CuraCitizen citizen9 = getCitizen("1709726019", "Mikkel Asmussen", "Kristensen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen9);

        CuraCitizen citizen10 = getCitizen("1910872437", "Jakob Johnsen", "Rasmussen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, createTempAddress(Collections.singletonList("Baicului"), "Bucharest", "Sect 4", "7001"), getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        List<CuraContactPoint> contactList1 = new ArrayList<>();
        contactList1.add(createContactPoint("40733944223", ContactPointSystemEnum.PHONE, ContactPointUseEnum.MOBILE));
        contactList1.add(createContactPoint("40733944224", ContactPointSystemEnum.PHONE, ContactPointUseEnum.WORK));
        contactList1.add(createContactPoint("40733944225", ContactPointSystemEnum.PHONE, ContactPointUseEnum.HOME));
        // Sets these three contact points as the citizen's telecoms. They differ only in number
        // and use.
        citizen10.setTelecoms(contactList1);
        citizensList.add(citizen10);

        CuraCitizen citizen11 = getCitizen("2606550000", "Digitalia", "Letterman", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen11);

        // An empty last name, so the name is built with one part blank.
        CuraCitizen citizen12 = getCitizen("2706550000", "No Lastname", "", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen12);

        // A null practitioner, so neither the practitioner reference nor its identifier is set.
        CuraCitizen citizen13 = getCitizen("1910976942", "Stine Henriksen", "Rasmussen", "", AdministrativeGenderEnum.FEMALE, "Hermodsvej 22", "8000", "Aarhus C", "Aktiv", "751", null, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        citizensList.add(citizen13);

        CuraCitizen citizen14 = getCitizen("1212800612", "Stine Dalsgaard", "Kristensen", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.LONGEST_LIVING_PARTNER);
        citizensList.add(citizen14);


        CuraCitizen citizenCareCom = getCitizen("2611647408", "Ida Berthelsen", "Svendsen", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", careComGeneralPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        List<CuraContactPoint> contactListCareCom = new ArrayList<>();
        contactListCareCom.add(createContactPoint("40733944223", ContactPointSystemEnum.PHONE, ContactPointUseEnum.WORK));
        citizenCareCom.setTelecoms(contactListCareCom);
        citizensList.add(citizenCareCom);

        CuraCitizen longNameCitizen = getCitizen("2706660679", "Adrian Davidsen Bach Med et meget langt", "navn", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        List<CuraContactPoint> longNameContactList = new ArrayList<>();
        longNameContactList.add(createContactPoint("40733944222", ContactPointSystemEnum.PHONE, ContactPointUseEnum.HOME));
        longNameCitizen.setTelecoms(longNameContactList);
        citizensList.add(longNameCitizen);

        CuraCitizen citizen16 = getCitizen("2202923344", "Jon Web", "Doe", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, createActiveTemporaryAddress(), getNationality("dk", "Dansk"), MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        citizensList.add(citizen16);

        // A null practitioner combined with a four-line temporary address.
        CuraCitizen citizenUnknownGp = getCitizen("2202934455", "Mister Unknown", "Doctor", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", null, createTempAddress(Arrays.asList("Istriei", "Unirii", "Virtutii", "Parcului"), "Bucharest", "Sect 3", "7000"), getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        List<CuraContactPoint> unknownGpTelecoms = new ArrayList<>();
        unknownGpTelecoms.add(createContactPoint("40733944223", ContactPointSystemEnum.PHONE, ContactPointUseEnum.MOBILE));
        citizenUnknownGp.setTelecoms(unknownGpTelecoms);
        citizensList.add(citizenUnknownGp);


        // District 461, so the municipality code gets its display name; this citizen has no
        // practitioner.
        CuraCitizen citizen17 = getCitizen("2202945566", "Miss No", "Doctor", "", AdministrativeGenderEnum.FEMALE, "Danmarksgade 37", "5000", "Odense C", "Aktiv", "461", null, createActiveTemporaryAddress(), getNationality("dk", "Dansk"), MaritalStatusValueSet.DISSOLVED_PARTNERSHIP);
        citizensList.add(citizen17);

        // District 165 with nationality code it.
        CuraCitizen citizen18 = getCitizen("1212785026", "Antonio", "Italiano", "", AdministrativeGenderEnum.MALE, "Roskildevej 22", "2620", "Albertslund", "Aktiv", "165", generalPractitioner, null, getNationality("it", "Italiensk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen18);

        CuraCitizen citizen19 = getCitizen("1212535625", "Jean Pierre", "Perruchon", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("fr", "Fransk"), MaritalStatusValueSet.REGISTERED_PARTNERSHIP);
        citizensList.add(citizen19);

        CuraCitizen citizen20 = getCitizen("0808880008", "Psigurd", "Khristophphersen", "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        // Fluent calls on a newly added telecom, with rank 1 and a value that contains spaces.
        citizen20.addTelecom()
                .setSystem(ContactPointSystemEnum.PHONE)
                .setValue("12 34 56 78")
                .setUse(ContactPointUseEnum.HOME)
                .setRank(new Integer(1));
        citizensList.add(citizen20);

        // Calls the full overload directly with century null, so the birth year comes from
        // getYearFromCpr instead of the fixed "19". Here the year digits are 19 and the seventh
        // digit is 5. That falls in the range 5 to 8 with a year below 58, so the year is 2019.
        CuraCitizen citizen21 = getCitizen(CitizenIdentifierSystem.CPR.value(), "0103195039", null, "Magnus", "Jespersen", "", AdministrativeGenderEnum.MALE, "Fynsgade 45", "8000", "Aarhus C", "Aktiv", "751", null, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, false);
        citizensList.add(citizen21);

        CuraCitizen citizen22 = getCitizen("2512489996", "Anne", "Knudsen", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen22);

        CuraCitizen citizen23 = getCitizen("2505471526", "Inge Relative", "Jakobsen", "", AdministrativeGenderEnum.FEMALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
        citizensList.add(citizen23);

        // Appended last, so these citizens are created after the CPR citizens above.
        citizensList.addAll(getReplacementCPRCitizens());

        return citizensList;
    }

    /**
     * Generates 45 CPR citizens and 15 RPN citizens with random names, and one care provider per
     * citizen with a random organisation. It recreates the citizens without the digit-based
     * assignment, then sends all care providers in one transaction. The caller ignores the
     * returned list.
     */
    private List<CuraCitizen> getCareHomeCitizens() throws ServiceException {
        String[] firstNames = {"Anders",
                "Bertil",
                "Carl",
                "Dan",
                "Erik",
                "Frederik",
                "Gorm",
                "Hans",
                "Ib",
                "Jesper",
                "Karl",
                "Lars",
                "Mads",
                "Niels",
                "Ole",
                "Poul",
                "Rasmus",
                "Svend",
                "Torben",
                "Ulf",
                "Viggo",
                "Zorro"};
        // A fixed-size list view over the array; it is only read from.
        List<String> firstNamesList = Arrays.asList(firstNames);

        String[] lastNames = {
                "Andersen",
                "Bertilsen",
                "Carlsen",
                "Dansen",
                "Eriksen",
                "Frederiksen",
                "Gormsen",
                "Hansen",
                "Ibsen",
                "Jespersen",
                "Karlsen",
                "Larsen",
                "Madsen",
                "Nielsen",
                "Olsen",
                "Poulsen",
                "Rasmussen",
                "Svendsen",
                "Torbensen",
                "Ulfborg",
                "Viggosen",
                "Zorroson"};

        List<String> lastNamesList = Arrays.asList(lastNames);

        String[] names = {
                "Carehome",
                "Group 1",
                "Group 2",
                "Group 3",
                "Group 3.1"
        };
        // Each of these names must be in the known organisation map, because the lookup result is
        // dereferenced with no null check. A missing name ends in NullPointerException before any
        // citizen is deleted or created.
        List<String> possibleOrganisationList = Arrays.asList(names);


        // counter is shared by both loops and reset between them. Every care provider gets the
        // same boxed false as its deleted flag.
        int counter = 0;
        List<CuraCitizen> citizensList = new ArrayList<>();
        List resources = new ArrayList<>();
        CuraExternalOrganization generalPractitioner = getGeneralPractitioner();
        Boolean deleted = false;
        // Care providers are collected for every citizen and sent in a single transaction at the
        // end of this method, after the citizens are created, so that the references carry the
        // server ids. The citizens are created with assignOrgs false, so the organisations chosen
        // by last digit are not added on top.
        while (counter < 45) {
            // A random first name plus zero, one or two surname parts, depending on counter.
            String name = createGivenName(firstNamesList, lastNamesList, random, counter);
            // The offset of 10 keeps the suffix at two digits, so identifiers are ten characters:
            // counter 0 gives "0102345610" and counter 44 gives "0102345654".
            int i = counter + 10;
            // The birth date comes from "010234" with century 19: day 1, month 2, year 1934.
            CuraCitizen citizen = getCitizen("01023456" + i, name, lastNamesList.get(random.nextInt(lastNamesList.size())), "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);
            citizensList.add(citizen);

            CitizenCareProvider careProvider = new CitizenCareProvider();
            // The citizen reference is taken here, before clearAndRecreateCitizens creates the
            // citizen later in this method.
            careProvider.setCitizen(citizen.getReference());
            // Fetches the name map again for each citizen and picks one of the five names
            // uniformly.
            careProvider.setOrganization(testDataFactory.getKnownOrgsByName().get(possibleOrganisationList.get(random.nextInt(possibleOrganisationList.size()))).getReference());
            careProvider.setDeleted(deleted);
            resources.add(careProvider);

            counter++;
        }

        Boolean isRP = true;

        counter = 0;
        // A second batch of 15, numbered "02034567" followed by 10 to 24.
        while (counter < 15) {
            String name = createGivenName(firstNamesList, lastNamesList, random, counter);
            int i = counter + 10;
            // The birth date is computed from this identifier before it is rewritten below, so it
            // still follows the original "020345".
            CuraCitizen citizen = getCitizen("02034567" + i, name, lastNamesList.get(random.nextInt(lastNamesList.size())), "", AdministrativeGenderEnum.MALE, getAarhusAddress(), "Aktiv", "751", generalPractitioner, null, getNationality("da", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP);

            //change identifier
            String cpr = citizen.getIdentifier().getValue();
            // Strips separators so the substring works on bare characters, then replaces only the
            // first character with 9. Example: "0203456710" becomes "9203456710".
            cpr = identifierFormatModel.cleanIdentiferSeparators(cpr);
            cpr = "9" + cpr.substring(1, cpr.length());
            // The identifier set through setValueAsCPR replaces the one getCitizen built, and the
            // RPN flag is switched on.
            citizen.setIdentifier(new Identifier().setValueAsCPR(cpr));
            citizen.setHasRPN(isRP);

            citizensList.add(citizen);
            CitizenCareProvider careProvider = new CitizenCareProvider();
            careProvider.setCitizen(citizen.getReference());
            careProvider.setOrganization(testDataFactory.getKnownOrgsByName().get(possibleOrganisationList.get(random.nextInt(possibleOrganisationList.size()))).getReference());
            careProvider.setDeleted(deleted);
            resources.add(careProvider);

            counter++;
        }

        // Runs before the transaction, so the citizens already exist when the bundle is posted.
        // false suppresses the digit-based organisations.
        clearAndRecreateCitizens(citizensList, false);
        fhirServiceOnlineWrapper.transactionalResourceBundle(resources);

        return citizensList;
    }


    /**
     * Builds six citizens with replacement identifiers across several identifier systems. Four of
     * them share one value and differ only in system, and clearAndRecreateCitizens matches by
     * value alone. All six pass century null, so birth years come from getYearFromCpr. Example:
     * "0101011SS3" has year digits 01 and seventh digit 1, which takes the 1900 branch and gives
     * 1901.
     */
    private List<CuraCitizen> getReplacementCPRCitizens() throws ServiceException {
        List<CuraCitizen> resources = new ArrayList<>();
        CuraExternalOrganization generalPractitioner = getGeneralPractitioner();
        String identifierSystem = CitizenIdentifierSystem.X_ECPR.value();
        AdministrativeGenderEnum administrativeGenderEnum = AdministrativeGenderEnum.MALE;
        Coding nationality = getNationality("dk", "Dansk");
        MaritalStatusValueSet maritalStatusValueSet = MaritalStatusValueSet.NO_PARTNERSHIP;
        Boolean isReplacementCpr = true;

        CuraCitizen citizenThirteen = getCitizen(identifierSystem, "0101011SS3", null, "Sune", "Sonnegaard", "", administrativeGenderEnum, "Testgade 10", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, nationality, maritalStatusValueSet, isReplacementCpr);
        resources.add(citizenThirteen);

        CuraCitizen citizenFourteen = getCitizen(CitizenIdentifierSystem.D_ECPR_REGION_SJAELLAND.value(), "2703980SS3", null, "Sune", "Sjælland Sonnegaard", "", AdministrativeGenderEnum.MALE, "Sjællandsvej 20", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, isReplacementCpr);
        resources.add(citizenFourteen);

        CuraCitizen citizenFifteen = getCitizen(CitizenIdentifierSystem.D_ECPR_REGION_NORDJYLLAND.value(), "2703980SS3", null, "Sune", "Nordjylland Sonnegaard", "", AdministrativeGenderEnum.MALE, "Nordjysk Allé 15", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, isReplacementCpr);
        resources.add(citizenFifteen);

        CuraCitizen citizenSixteen = getCitizen(CitizenIdentifierSystem.D_ECPR_REGION_MIDTJYLLAND.value(), "2703980SS3", null, "Sune", "Midtjylland Sonnegaard", "", AdministrativeGenderEnum.MALE, "Midtvejs Gade 30", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, isReplacementCpr);
        resources.add(citizenSixteen);

        CuraCitizen citizenSeventeen = getCitizen(CitizenIdentifierSystem.D_ECPR_REGION_SYDDANMARK.value(), "2703980SS3", null, "Sune", "Syddanmark Sonnegaard", "", AdministrativeGenderEnum.MALE, "Syddanmark Plads 40", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, isReplacementCpr);
        resources.add(citizenSeventeen);

        CuraCitizen citizenEighteen = getCitizen(CitizenIdentifierSystem.D_ECPR_REGION_HOVEDSTADEN.value(), "0303036SS3", null, "Sune", "Hovedstaden Sonnegaard", "", AdministrativeGenderEnum.MALE, "Hovedstadens Vej 50", "8000", "Aarhus C", "Aktiv", "751", generalPractitioner, null, getNationality("dk", "Dansk"), MaritalStatusValueSet.NO_PARTNERSHIP, isReplacementCpr);
        resources.add(citizenEighteen);

        return resources;
    }

    /**
     * Reads a fixed organisation id through fhirServiceWrapper. The read is repeated each time a
     * list is built.
     */
    private CuraExternalOrganization getGeneralPractitioner() throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, new IdDt("Organization", "ext_445566"));
    }

    private CuraExternalOrganization getNoEanPreferredPharmacy() throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, new IdDt("Organization", "ext_100007"));
    }

    /**
     * A Coding whose system is a literal label string, with the code and display passed as given.
     */
    private Coding getNationality(String code, String display) {
        Coding nationality = new Coding<>("ISO 3166-1-alpha-2 code", code);
        nationality.setDisplay(display);
        return nationality;
    }

    /**
     * Example: counter 0 is divisible by both 2 and 3, so it gets a first name plus two surnames;
     * 1 gets the first name alone; 2 and 4 add one surname; 3 adds one; 6 adds two. The Random
     * passed in here is always the instance field.
     */
    private String createGivenName(List<String> firstNamesList, List<String> lastNamesList, Random r, int counter) {

        String name = firstNamesList.get(r.nextInt(firstNamesList.size()));
        if (counter % 2 == 0) name += " " + lastNamesList.get(r.nextInt(lastNamesList.size()));
        if (counter % 3 == 0) name += " " + lastNamesList.get(r.nextInt(lastNamesList.size()));
        return name;
    }

    /**
     * Wraps the checked ParseException, so callers need no throws clause and a malformed string
     * fails with IllegalStateException during setup.
     */
    private Date getTime(String time) {
        try {
            return dateFormat.parse(time);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A temporary address from a random pool address, with a c/o line, district 41 and a start
     * time only. The month argument 6 is zero-based, so it means the seventh month.
     */
    private CuraAddress createActiveTemporaryAddress() {
        CuraAddress temporaryCuraAddress = new CuraAddress();
        TestAddress address = getAarhusAddress();
        temporaryCuraAddress.addLine(address.getAddressWithHouseNumber());
        temporaryCuraAddress.setCoLine("C/O name");
        temporaryCuraAddress.setCity(address.city.cityName);
        temporaryCuraAddress.setPostalCode(address.city.postalCode);
        temporaryCuraAddress.setDistrict("41");
        GregorianCalendar gcFrom = new GregorianCalendar(2016, 6, 2, 11, 0);
        Period period = new Period();
        period.setStart(gcFrom.getTime());
        temporaryCuraAddress.setPeriod(period);
        temporaryCuraAddress.setUse(AddressUseEnum.TEMPORARY);
        return temporaryCuraAddress;
    }


    /**
     * Same as the active variant, except the period has both a start and an end two days later.
     */
    private CuraAddress createNotActiveTemporaryAddress() {
        CuraAddress temporaryCuraAddress = new CuraAddress();
        TestAddress testAddress = getAarhusAddress();
        temporaryCuraAddress.addLine(testAddress.getAddressWithHouseNumber());
        temporaryCuraAddress.setCoLine("C/O name");
        temporaryCuraAddress.setCity(testAddress.city.cityName);
        temporaryCuraAddress.setPostalCode(testAddress.city.postalCode);
        temporaryCuraAddress.setDistrict("41");
        GregorianCalendar gcFrom = new GregorianCalendar(2016, 6, 1, 9, 0);
        GregorianCalendar gcTo = new GregorianCalendar(2016, 6, 3, 18, 0);
        Period period = new Period(gcFrom.getTime(), gcTo.getTime());
        temporaryCuraAddress.setPeriod(period);
        temporaryCuraAddress.setUse(AddressUseEnum.TEMPORARY);
        return temporaryCuraAddress;
    }

    /**
     * Reads the day and month from the first four characters and the year from the next two. The
     * year is prefixed with the given century, or derived from the seventh character when century
     * is null. The month is reduced by 1 because GregorianCalendar months start at 0. Example:
     * "150385" with century "19" gives day 15, month index 2 and year 1985, at midnight in the
     * default time zone.
     */
    private Date getBirthday(final String CPR, final String century) {
        String dayOfBirth = CPR.substring(0, 2);
        String monthOfBirth = CPR.substring(2, 4);
        String yearOfBirth = century != null ? century + CPR.substring(4, 6) : getYearFromCpr(CPR);
        GregorianCalendar birthday = new GregorianCalendar(Integer.parseInt(yearOfBirth), Integer.parseInt(monthOfBirth) - 1, Integer.parseInt(dayOfBirth));
        return birthday.getTime();
    }


    /**
     * Picks the century from the seventh digit and the two-digit year. A digit of 4 or 9 with a
     * year below 37 gives 2000. A digit of 5 to 8 gives 2000 for a year below 58 and 1800 for a
     * year above 57. Every other case gives 1900. Example: digit 4 with year 36 gives 2036, but
     * with year 37 it gives 1937. A non-digit seventh character makes parseInt throw
     * NumberFormatException.
     */
    private String getYearFromCpr(final String CPR) {
        int YY = Integer.parseInt(CPR.substring(4, 6));
        int seventhCPRDigit = Integer.parseInt(CPR.substring(6, 7));
        int century;
        if (((seventhCPRDigit == 4 || seventhCPRDigit == 9) && YY < 37) || (4 < seventhCPRDigit && seventhCPRDigit < 9 && YY < 58)) {
            century = 2000;
        } else if (4 < seventhCPRDigit && seventhCPRDigit < 9 && YY > 57) {
            century = 1800;
        } else {
            century = 1900;
        }
        return String.valueOf(century + YY);
    }

    /**
     * Reads the practitioner used by citizen6 by a fixed id.
     */
    private CuraExternalOrganization getOtherGeneralPractitioner() throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, new IdDt("Organization", "ext_666999"));
    }

    /**
     * Reads the practitioner used by citizenCareCom by a fixed id.
     */
    private CuraExternalOrganization getCareComPractitioner() throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraExternalOrganization.class, new IdDt("Organization", "ext_9379610000160004"));
    }

    /*
     * Based on the last digit of a CPR number, return one or more organizations that should be assigned to the citizen it represents.
     */
    private List<String> chooseTestOrganizationsForCitizen(String cpr) throws ServiceException {
        // The result is built in order: the digit-specific names, then the extra name for one
        // fixed identifier, then the two default names.
        List<String> orgNames = new ArrayList<>();
        // Turns the last character into its digit by subtracting '0'. A non-digit gives a value
        // outside 0 to 9 that matches no case.
        int lastEntry = cpr.charAt(cpr.length() - 1) - '0';
        Map<String, CuraOrganization> knownOrganisations = testDataFactory.getKnownOrgsByName();
        // With no known organisations the method returns an empty list, so the caller builds no
        // care providers.
        if (knownOrganisations == null || knownOrganisations.size() <= 0) {
            return orgNames;
        }
        // Digits 0 and 6 have no case, and 4 and 5 share one list.
        switch (lastEntry) {
            case 1:
                orgNames.add("Carehome");
                break;
            case 2:
                orgNames.add("Group 3");
                orgNames.add("Crisis Centre");
                break;
            case 3:
                orgNames.add("Group 3");
                orgNames.add("Team 1");
                break;
            case 4:
            case 5:
                orgNames.add("Group 2");
                orgNames.add("Team 2");
                orgNames.add("Team Disability");
                orgNames.add("Sheltered Employment");
                break;
            case 7:
                orgNames.add("Group 3");
                break;
            case 8:
                orgNames.add("Group 3");
                orgNames.add("Healthcare");
                orgNames.add("City Carehome");
                orgNames.add("City Homecare");
                orgNames.add("City Healthcare");
                orgNames.add("City Clinic");
                break;
            case 9:
                orgNames.add("Healthcare");
                orgNames.add("Homecare");
                orgNames.add("Team Attendant");
                orgNames.add("Residential Facility");
                break;
        }

        // One fixed identifier gets an extra team on top of its digit-based names; its last digit
        // 1 also gives Carehome.
        if ("1608691901".equals(cpr)) {
            orgNames.add("Team 3");
        }

        // Digit 6 is the only value that skips the two default names, so an identifier ending in 6
        // gets no organisations. Digit 0 gets only the defaults.
        if (lastEntry != 6) {
            orgNames.add("Systematic Care");
            orgNames.add("Systematic Social");
        }

        return orgNames;
    }


    /**
     * Every contact point made here has rank 2, whatever the value or use.
     */
    protected static CuraContactPoint createContactPoint(String value, ContactPointSystemEnum system, ContactPointUseEnum useEnum) {
        return new CuraContactPoint().setSystem(system).setValue(value).setUse(useEnum).setRank(2);
    }

    /**
     * Sets the given lines, city, postal code and district with temporary use. The period has a
     * start only, so it is open-ended.
     */
    protected CuraAddress createTempAddress(List<String> lines, String city, String district, String postalCode) {
        CuraAddress address = new CuraAddress();
        address.setLines(lines);
        address.setCity(city);
        address.setPostalCode(postalCode);
        address.setDistrict(district);
        address.setUse(AddressUseEnum.TEMPORARY);

        GregorianCalendar gcFrom = new GregorianCalendar(2016, Calendar.JULY, 2, 11, 0);
        Period period = new Period();
        period.setStart(gcFrom.getTime());
        address.setPeriod(period);
        return address;
    }

    /**
     * Reuses createTempAddress and sets an end on that address's period, so the address is bounded
     * at both ends.
     */
    protected CuraAddress createExpiredTempAddress(List<String> lines, String city, String district, String postalCode) {
        CuraAddress address = createTempAddress(lines, city, district, postalCode);
        GregorianCalendar gcTo = new GregorianCalendar(2016, Calendar.OCTOBER, 2, 11, 0);
        Period period = address.getPeriod();
        period.setEnd(gcTo.getTime());
        address.setPeriod(period);
        return address;
    }

}
