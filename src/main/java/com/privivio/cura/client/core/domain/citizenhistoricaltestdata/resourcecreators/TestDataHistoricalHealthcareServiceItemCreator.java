/*
 * Builds group-session services and care plans as test data from configuration fetched through the
 * injected services. createHealthcareServicesWithAppointments looks up the organization named
 * Healthcare, fetches the group-session activity codings and builds one session per coding. Each
 * session starts 10 to 100 days back and gets a random schedule, capacity and a location named
 * Mødelokale. createCarePlans builds one pending care plan per pathway configuration of the
 * organization: it copies the name, paragraph, activities, case type and transport rules, then
 * adds random check-in and follow-up dates. Nothing is saved here; callers receive the built
 * resources.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.composite.CodingDt;
import ca.uhn.fhir.model.dstu2.valueset.CarePlanStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.DaysOfWeekEnum;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.LocationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.PathwayConfigurationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.stubs.PathwayConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGroupSession;
import com.privivio.cura.services.api.resources.wrapper.CuraLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPathwayActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeBlockDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeFrequencyDef;
import com.privivio.cura.services.api.resources.wrapper.common.CuraTimeScheduleDef;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalHealthcareServiceItemCreator extends TestDataHistoricalItemCreator {
    private final ActivityConfigurationService activityConfigurationService;
    private final OrganizationService organizationService;
    private final ValueSetService valueSetService;
    private final LocationService locationService;
    private final PathwayConfigurationService pathwayConfigurationService;
    /**
     * Runs the location search behind getRandomLocations.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;

    public TestDataHistoricalHealthcareServiceItemCreator(
            ActivityConfigurationService activityConfigurationService,
            OrganizationService organizationService,
            ValueSetService valueSetService,
            LocationService locationService,
            PathwayConfigurationService pathwayConfigurationService,
            FhirServiceOnlineWrapper fhirServiceOnlineWrapper) {
        this.activityConfigurationService = activityConfigurationService;
        this.organizationService = organizationService;
        this.valueSetService = valueSetService;
        this.locationService = locationService;
        this.pathwayConfigurationService = pathwayConfigurationService;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
    }

    public List<FhirWrapper> createHealthcareServicesWithAppointments(CuraRandomGenerator curaRandomGenerator,
                                                                      Reference<CuraOrganization> organizationRef)
            throws ServiceException {

        // Every session is provided by the first organization the name search returns for
        // Healthcare; an empty search result makes get(0) throw.
        CuraOrganization healthCare = organizationService.findOrganizationByName("Healthcare").get(0);
        List<Coding> serviceTypeCoding = getServiceCategories();
        List<FhirWrapper> createdResources = new ArrayList<>();
        // Builds one session per value-set coding, so the result size equals the number of
        // codings, and each session draws its own start date.
        for(int i = 0; i < serviceTypeCoding.size(); i++){
            // The start date is 10 to 100 days before now, built by adding a negated random count.
            Date startDate = DateUtil.addDays(new Date(), TestDataRandomValueGenerator.getInstance().createRandomInteger(10, 100) * -1);
            createdResources.add(createHealthcareService(
                    healthCare.getReference(),
                    startDate,
                    serviceTypeCoding.get(i).codingDt));
        }

        return createdResources;
    }

    /**
     * Assembles one group session with 5 to 20 places, fixed times and no prolong option. The same
     * concept instance serves as both service category and service type. The name is the coding's
     * display text plus a random number; for example, display "Walk" with a draw of 42 gives "Walk
     * 42".
     */
    public FhirWrapper createHealthcareService(Reference<CuraOrganization> organizationRef, Date startDate, CodingDt serviceTypeCoding)
            throws ServiceException {
        CuraGroupSession curaGroupSession = new CuraGroupSession();

        curaGroupSession.setMaxParticipants(TestDataRandomValueGenerator.getInstance().createRandomInteger(5, 20));
        curaGroupSession.setNoFixedTime(false);
        curaGroupSession.setProlongPossibility(false);
        // The schedule ends 30 to 200 days after the start date, so it can run past today.
        curaGroupSession.setTimeScheduleDef(createTimeScheduele(startDate,
                DateUtil.addDays(startDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(30, 200))));
        curaGroupSession.setProvidedBy(organizationRef);
        CodeableConceptDt codeableConceptDt = new CodeableConceptDt();
        codeableConceptDt.setCoding(Arrays.asList(serviceTypeCoding));
        curaGroupSession.setServiceCategory(codeableConceptDt);
        CuraGroupSession.ServiceType serviceType = new CuraGroupSession.ServiceType();
        serviceType.setType(codeableConceptDt);
        curaGroupSession.setServiceType(serviceType);
        // Throws ServiceException when no matching location exists; the exception propagates, so
        // one failed lookup fails the whole batch.
        curaGroupSession.setLocation(getRandomLocations());
        curaGroupSession.setServiceName(serviceTypeCoding.getDisplay() + " " +
                TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 100));

        return curaGroupSession;
    }

    /**
     * Searches for all locations whose name matches Mødelokale and returns a reference to one of
     * them at a random index; an empty result raises ServiceException instead of returning null.
     */
    private Reference<CuraLocation> getRandomLocations() throws ServiceException {
        List<CuraLocation> locationList = fhirServiceOnlineWrapper.searchForType(CuraLocation.class, Collections.emptyList(),
                CuraLocation.NAME.matches().value("Mødelokale"));
        if(!locationList.isEmpty()){
            return locationList.get(TestDataRandomValueGenerator.getInstance().createRandomInteger(0, locationList.size() - 1)).getReference();
        } else {
            throw new ServiceException("Couldn't find any Locations with name: Mødelokale");
        }
    }

    private List<Coding> getServiceCategories() throws ServiceException {
        // The value set is looked up by a plain id rather than a full URL; its codings decide how
        // many sessions are built.
        return valueSetService.getValueSetByReference("group-session-activities").getCodings();
    }

    /**
     * Builds a schedule over the given dates with one frequency definition that holds one time
     * block; about 20% of schedules use holidays.
     */
    private CuraTimeScheduleDef createTimeScheduele(Date startDate, Date endDate){
        CuraTimeScheduleDef timeScheduleDef = new CuraTimeScheduleDef();
        timeScheduleDef.setStartDate(startDate);
        timeScheduleDef.setEndDate(endDate);
        timeScheduleDef.setUseHolidays(TestDataRandomValueGenerator.getChanceWithPercentage(20));
        CuraTimeFrequencyDef timeFrequencyDef = new CuraTimeFrequencyDef();
        // The frequency is drawn from the range 1 to 4, and the first occurrence has no offset.
        timeFrequencyDef.setFrequency(TestDataRandomValueGenerator.getInstance().createRandomInteger(1, 4));
        timeFrequencyDef.setInitialOffset(0);
        CuraTimeBlockDef timeBlockDef = new CuraTimeBlockDef();
        // Start hour 7 to 14 and end hour one or two hours later (upper bounds are exclusive), so
        // the end is always after the start.
        int startTime = TestDataRandomValueGenerator.getInstance().createRandomInteger(7, 15);
        timeBlockDef.setStartTime(generateRandomTimeString(startTime));
        timeBlockDef.setEndTime(generateRandomTimeString(
                TestDataRandomValueGenerator.getInstance().createRandomInteger(startTime + 1, startTime + 3)));
        // The random upper bound is exclusive, so the index stays below the enum length.
        int day = TestDataRandomValueGenerator.getInstance().createRandomInteger(0, DaysOfWeekEnum.values().length);
        timeBlockDef.setDayOfWeek(DaysOfWeekEnum.values()[day]);
        // Both nesting levels are wrapped in fixed-size single-element lists.
        timeFrequencyDef.setTimeBlockDefs(Arrays.asList(timeBlockDef));
        timeScheduleDef.setTimeFrequencyDefs(Arrays.asList(timeFrequencyDef));

        return timeScheduleDef;
    }

    // Formats the given hour with a random quarter-hour, e.g. "09:45"
    private String generateRandomTimeString(int hours){
        // Both parts are zero-padded to two digits; for example, hour 9 with a draw of 2 gives
        // 09:30.
        return String.format("%02d", hours) + ":"
                + String.format("%02d", TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 3) * 15);
    }

    /**
     * Builds one care plan per pathway configuration the organization has, in the order the
     * service returns them; an empty configuration list yields an empty result.
     */
    public List<CuraCarePlan> createCarePlans(Reference<CuraCitizen> citizenRef, Reference<CuraOrganization> organizationRef, Date caseStartDate)  throws ServiceException {
        List<PathwayConfiguration> pathwayConfigurationList = pathwayConfigurationService.getAllPathwayConfigurations(organizationRef);
        List<CuraCarePlan> createdCarePlans = new ArrayList<>();
        for (PathwayConfiguration pathwayConfiguration : pathwayConfigurationList) {
            createdCarePlans.add(createCarePlan(pathwayConfiguration, citizenRef, organizationRef, caseStartDate));
        }
        return createdCarePlans;
    }

    private CuraCarePlan createCarePlan(PathwayConfiguration pathwayConfiguration, Reference<CuraCitizen> citizenRef, Reference<CuraOrganization> organizationRef, Date caseStartDate) {
        CuraCarePlan curaCarePlan = new CuraCarePlan();

        // Check-in falls 0 to 100 days after the case start. It becomes both the period start and
        // the base for the follow-up date.
        Date dateCheckedIn = DateUtil.addDays(caseStartDate, TestDataRandomValueGenerator.getInstance().createRandomInteger(0, 100));
        curaCarePlan.setName(pathwayConfiguration.getName());
        curaCarePlan.setParagraph(pathwayConfiguration.getParagraph());
        curaCarePlan.setSupplier(organizationRef);
        // Each pathway activity contributes one activity configuration that carries only its
        // activity coding.
        for (PathwayConfiguration.PathwayActivity pathwayActivity : pathwayConfiguration.getPathwayActivities()) {
            CuraPathwayActivityConfiguration activityConfiguration = new CuraPathwayActivityConfiguration();
            activityConfiguration.setActivityType(pathwayActivity.getActivity().getCoding());
            curaCarePlan.addActivityConfigurations(activityConfiguration);
        }
        curaCarePlan.setCaseType(pathwayConfiguration.getCaseType().getCode());
        curaCarePlan.setTransportationRightAllowed(pathwayConfiguration.isTransportationRightAllowed());
        // A transport right can be granted only when the configuration allows it, and even then
        // only half the time.
        curaCarePlan.setTransportationRight(pathwayConfiguration.isTransportationRightAllowed() ?
                TestDataRandomValueGenerator.getChanceWithPercentage(50) : false);
        // Follow-up comes 20 to 60 days after check-in; for example, check-in 10 days after case
        // start plus a draw of 30 puts follow-up 40 days after case start.
        curaCarePlan.setFollowUpDate(DateUtil.addDays(dateCheckedIn, TestDataRandomValueGenerator.getInstance().createRandomInteger(20, 60)));
        curaCarePlan.setResponsibleFollowupOrganization(organizationRef);
        curaCarePlan.setCitizen(citizenRef);
        // Every generated plan starts as pending, with an open-ended period.
        curaCarePlan.setStatus(CarePlanStatusEnum.PENDING);
        curaCarePlan.setPeriod(new Period(dateCheckedIn, null));
        curaCarePlan.setDescription(pathwayConfiguration.getDescription());

        return curaCarePlan;
    }
}
