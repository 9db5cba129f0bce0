/*
 * Generates twelve completed care home tasks for a citizen over the six days before today: one
 * extra and one acute task per day. createCareHomeTasks works out each day's dates, random
 * creation lead time and duration, and createVisit fills a CuraCareHomeTask from those values.
 * generateActivityList asks the activity configuration service for the supplier's services and
 * attaches an activity coding. Each task is stamped with a client timestamp from a randomly drawn
 * practitioner before it joins the returned list, extra tasks first.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCareHomeTask;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.CareHomeTaskKind;
import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class TestDataHistoricalCareHomeTaskItemCreator extends TestDataHistoricalItemCreator {

    /**
     * Queried inside createVisit, so one createCareHomeTasks run makes twelve service calls.
     */
    private final ActivityConfigurationService activityConfigurationService;

    public TestDataHistoricalCareHomeTaskItemCreator(ActivityConfigurationService activityConfigurationService) {
        this.activityConfigurationService = activityConfigurationService;
    }

    public List<FhirWrapper> createCareHomeTasks(Reference<CuraCitizen> citizen,
                                                        Reference<CuraOrganization> supplier, Reference<CuraPractitioner> practitioner,
                                                        CuraRandomGenerator randomGenerator) throws ServiceException {

        //Create a list of wrappers
        List<FhirWrapper> wrapperList = new ArrayList<>();

        //Create extra visits for the previous 6 days
        int certified = 1;
        Integer planned = 1;
        Date currentDate = new Date();
        // i runs from 1 to 6, so the first task is for yesterday and the last is six days back;
        // today never gets a task.
        for (int i = certified; i < 7; i++) {

            //Create the planned date in the past starting from yesterday going 1 day back per iteration
            Date alignedDate = DateUtil.createAlignedDate(DateUtil.addDays(currentDate, i * -1));
            // Extra tasks are planned 11 hours after the aligned date and end 4 hours later, which
            // is 15 hours after the aligned date.
            Date plannedDate = DateUtil.addHours(alignedDate, 11);
            Date endDate = DateUtil.addHours(plannedDate,4);


            // Creation lies 12 to 72 hours before the planned time; a draw of 30, for example,
            // stamps the task 30 hours earlier.
            planned = TestDataRandomValueGenerator.getInstance().createRandomInteger(12,72);
            Date createdDate = DateUtil.subtractHours(plannedDate,planned);

            // Durations are whole quarter hours; a draw of 3 gives 45 minutes.
            int duration = TestDataRandomValueGenerator.getInstance().createRandomInteger(1,5)*15;

            // The performed time falls 0 to 180 minutes after the planned time.
            Date performedDate = DateUtil.addMinutes(plannedDate,TestDataRandomValueGenerator.getInstance().createRandomInteger(0,180));

            // The aligned date is passed as the start rather than plannedDate, because createVisit
            // adds the 11 hours itself. Passing plannedDate would put the actual start 22 hours
            // after the aligned date.
            CuraCareHomeTask careHomeTasks = createVisit(citizen,supplier,practitioner,CareHomeTaskStatus.DONE,alignedDate,endDate,performedDate,duration,CareHomeTaskKind.EXTRA);

            //Add client timestamp
            addClientTimeStampToResource(careHomeTasks,createdDate,randomGenerator.getRandomPractitioner(),null,supplier);

            wrapperList.add(careHomeTasks);
        }

        //Create acute visits for the previous 6 days
        for (int i = certified; i < 7; i++) {

            //Create the planned date in the past starting from yesterday going 1 day back per iteration
            Date plannedDate = DateUtil.createAlignedDate(DateUtil.addDays(currentDate, i * -1));

            // Acute tasks use the aligned date itself as plannedDate, so their creation time is
            // counted back from the aligned date rather than from the 11-hour mark.
            planned = TestDataRandomValueGenerator.getInstance().createRandomInteger(12,72);
            Date createdDate = DateUtil.subtractHours(plannedDate,planned);

            int duration = TestDataRandomValueGenerator.getInstance().createRandomInteger(1,5)*15;

            // This is the aligned date plus 11 hours plus the duration; createVisit receives it as
            // its end date.
            Date actualStartTime = DateUtil.addMinutes(DateUtil.addHours(plannedDate,11),duration);

            // This is 32 to 80 quarter hours after the aligned date, that is 8 to 20 hours; a draw
            // of 48 gives 720 minutes. createVisit receives it as the performed date.
            Date actualEndTime = DateUtil.addMinutes(plannedDate,TestDataRandomValueGenerator.getInstance().createRandomInteger(32,80)*15);

            // As in the extra loop, createVisit turns the aligned date into an actual start 11
            // hours later.
            CuraCareHomeTask careHomeTasks = createVisit(citizen,supplier,practitioner,CareHomeTaskStatus.DONE,plannedDate,actualStartTime,actualEndTime,duration,CareHomeTaskKind.ACUTE);


            //Add client timestamp
            addClientTimeStampToResource(careHomeTasks,createdDate,randomGenerator.getRandomPractitioner(),null,supplier);


            wrapperList.add(careHomeTasks);
        }

        //Return the list of visits
        return wrapperList;

    }

    /**
     * Fills one task from the given values, and the same practitioner becomes both performer and
     * sole owner. startDate is shifted by 11 hours to form the actual start, while endDate and
     * performedDate are stored as given. A random comment of 20 to 40 characters is added, and the
     * service lookup in generateActivityList can throw ServiceException.
     */
    public CuraCareHomeTask createVisit(Reference<CuraCitizen> citizen,Reference<CuraOrganization> supplier, Reference<CuraPractitioner> practitioner,CareHomeTaskStatus careHomeVisitStatus,Date startDate, Date endDate,Date performedDate,int duration,CareHomeTaskKind kind) throws ServiceException {

        CuraCareHomeTask careHomeTasks = new CuraCareHomeTask();

        careHomeTasks.setCitizen(citizen);

        //code
        CodeableConceptDt code =  new CodeableConceptDt("extra_or_acute","extra_or_acute");
        // The code is the same fixed concept for every task; extra and acute tasks are told apart
        // only by kind.
        careHomeTasks.setCode(code);

        //status
        careHomeTasks.setTaskStatus(careHomeVisitStatus);

        //actualStartDate
        Date plannedStartDate = DateUtil.addHours(startDate,11);
        careHomeTasks.setActualStartDate(plannedStartDate);

        //actualEndDate
        careHomeTasks.setActualEndDate(endDate);

        //duration
        careHomeTasks.setDuration(duration);

        //supplier
        careHomeTasks.setSupplier(supplier);

        //comment
        careHomeTasks.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(20,40));

        //performer
        careHomeTasks.setPerformer(practitioner);

        //performedDate
        careHomeTasks.setPerformedDate(performedDate);

        //kind
        careHomeTasks.setKind(kind);

        careHomeTasks.setEveryDayTask(false);

        List<Coding> activities = generateActivityList(supplier);
        careHomeTasks.setActivities(activities);

        //Set owner of care home task
        careHomeTasks.setOwners(Arrays.asList(practitioner));

        return careHomeTasks;

    }


    /**
     * Takes the first configuration the service returns for the supplier and wraps its activity
     * coding as a list. The supplier must have at least one available service, because get(0) on
     * an empty list throws IndexOutOfBoundsException.
     */
    private List<Coding> generateActivityList(Reference<CuraOrganization> supplierReference) throws ServiceException {
        List<ActivityConfiguration> activityConfigurationList = activityConfigurationService.getAllAvailableServices(supplierReference, false);
        return Arrays.asList(activityConfigurationList.get(0).getActivity().getCoding());
    }
}
