/*
 * Builds a linked set of FHIR test resources for one citizen: a granted procedure request, a
 * request, a case and an order, a decision, three dynamic observations, an appointment with its
 * encounter, chat messages and simple tasks of many types. createTasks is the single entry point.
 * It first fills per-call fields (citizen, practitioner and organization references, start date,
 * description text and data creators) and then calls the private generators in a fixed order.
 * Later generators read resources that earlier ones stored in fields, such as the case, order,
 * decision, observations and appointment, and use them as task subjects. Every resource is
 * returned in one list except the early-identification data, which goes to a separate creator.
 */
package com.privivio.cura.client.core.domain.tasks;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;
import ca.uhn.fhir.model.dstu2.valueset.ProcedureRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.chat.TestChatFactory;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalObservationItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalProcedureRequestItemCreator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators.TestDataHistoricalRequestAndCasesItemCreator;
import com.privivio.cura.client.core.domain.earlyidentification.TestEarlyIdentificationCreator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.ActivityConfigurationService;
import com.privivio.cura.client.core.service.fhir.OrganizationService;
import com.privivio.cura.client.core.service.fhir.ValueSetService;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAppointment;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestDecision;
import com.privivio.cura.services.api.resources.wrapper.CuraRequestOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.SmdbQuestionnaireResponse;
import com.privivio.cura.services.api.resources.wrapper.common.CuraContext;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.task.SimpleTaskFactory;
import com.privivio.cura.services.api.valuesets.RequestDecisionStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestDecisionTypeValueSet;
import com.privivio.cura.services.api.valuesets.RequestOrderStatusValueSet;
import com.privivio.cura.services.api.valuesets.RequestType;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import kotlin.Pair;

/**
 * Each createTasks call overwrites the mutable fields below, and the generators read them back, so
 * two overlapping calls on one instance would mix their resources.
 */
public class TestSimpleTaskCreator {

    /**
     * Collaborators set once by the constructor and used only by createTasks and the generators.
     */
    private final UserContext userContext;
    private final DynamicObservationProvider dynamicObservationProvider;
    private final DynamicObservationService dynamicObservationService;
    private final ActivityConfigurationService activityConfigurationService;
    private final ValueSetService valueSetService;
    private final OrganizationService organizationService;
    private final TestEarlyIdentificationCreator earlyIdentificationCreator;

    /**
     * Maps each observation follow-up task type to the observation it refers to.
     * generateObservations fills it and generateObservationFollowUpTasks makes one task per entry.
     * Only three fixed keys are ever put, so a repeated createTasks call replaces the entries
     * instead of adding more.
     */
    private final HashMap<TaskType, CuraDynamicObservation> observationHashMap = new HashMap<>();
    /**
     * Per-call state. createTasks sets the references, start date, text and data creators before
     * any generator runs. The generators then set request, caze, order, decision and
     * singleVisitAppointment for later generators to use as subjects.
     */
    private Reference<CuraOrganization> organizationReference;
    private Reference<CuraCitizen> currentCitizenReference;
    private Reference<CuraPractitioner> practitionerReference;
    private CuraRequest request;
    private CuraCase caze;
    private CuraAppointment singleVisitAppointment;
    private CuraRequestDecision decision;
    private Date startDate;
    private TestDataHistoricalProcedureRequestItemCreator procedureRequestDataCreator;
    private TestDataHistoricalRequestAndCasesItemCreator requestAndCasesDataCreator;
    private CuraRequestOrder order;
    /**
     * Description text shared by several tasks and sent as the chat message body, built from
     * startDate in the invariant date-time format.
     */
    private String generatedText;

    @Inject
    public TestSimpleTaskCreator(UserContext userContext,
                                 DynamicObservationProvider dynamicObservationProvider,
                                 DynamicObservationService dynamicObservationService,
                                 ActivityConfigurationService activityConfigurationService,
                                 ValueSetService valueSetService,
                                 OrganizationService organizationService,
                                 TestEarlyIdentificationCreator earlyIdentificationCreator) {
        this.userContext = userContext;
        this.dynamicObservationProvider = dynamicObservationProvider;
        this.dynamicObservationService = dynamicObservationService;
        this.activityConfigurationService = activityConfigurationService;
        this.valueSetService = valueSetService;
        this.organizationService = organizationService;
        this.earlyIdentificationCreator = earlyIdentificationCreator;
    }

    /**
     * Returns 22 resources plus whatever the chat factory returns: 4 from the request step, 2
     * order reminders, the decision and its task, 3 observations and 3 follow-up tasks, the
     * reminder, an appointment and an encounter, the deviation task, the mounting-point task, then
     * the messages and the admitted, discharged and housing tasks. ServiceException comes from the
     * request step or the observation step.
     */
    public List<FhirWrapper> createTasks(Reference<CuraCitizen> citizenReference, TestChatFactory testChatFactory) throws ServiceException {
        // These per-call fields must be set before any generator runs, since every generator reads
        // them.
        this.currentCitizenReference = citizenReference;
        practitionerReference = userContext.getPractitionerReference();
        organizationReference = userContext.getLoginOrganization();
        // New data creators are built around the injected services on each call.
        // generateRequestCaseAndOrder and generateAppointmentAndEncounter use them.
        procedureRequestDataCreator = new TestDataHistoricalProcedureRequestItemCreator(activityConfigurationService, organizationService, valueSetService);
        requestAndCasesDataCreator = new TestDataHistoricalRequestAndCasesItemCreator(activityConfigurationService, valueSetService);
        // One timestamp anchors all derived dates: the decision change time, the case and order
        // end dates and the request's 50-day date are offsets from it.
        startDate = new Date();
        generatedText = "Auto generated task at " + DateUtil.getDisplayDateString(startDate, DateUtil.invariantDateTimeFormat);
        TestDataRandomValueGenerator.getInstance().resetRandom();

        List<FhirWrapper> tasks = new ArrayList<>();
        // Must run first because it sets request, caze and order. The order reminders, the
        // decision and the case-work observation read those fields, so moving this call later
        // leaves them null on a first call and throws NullPointerException.
        tasks.addAll(generateRequestCaseAndOrder());
        tasks.addAll(generateOrderReminderTasks());
        // generateDecision stores the decision in a field that generateDecisionTask reads on the
        // next line, so these two calls must stay in this order.
        tasks.add(generateDecision());
        tasks.add(generateDecisionTask());
        // Observations are created before their follow-up tasks, because the follow-up step
        // iterates the map that this step fills.
        tasks.addAll(generateObservations());
        tasks.addAll(generateObservationFollowUpTasks());
        tasks.add(generateReminderTask());
        // Sets singleVisitAppointment, which the deviation task on the next line uses as its
        // subject.
        tasks.addAll(generateAppointmentAndEncounter());
        tasks.add(generateDeviationTask());
        tasks.add(generateKombitTasks());

        // The chat factory receives the practitioner reference and the generated text, and its
        // returned messages are added unchanged.
        final List<FhirWrapper> messages = testChatFactory.createMessageFromCitizen(practitionerReference, generatedText);
        tasks.addAll(messages);

        tasks.add(generateAdmittedTask());
        tasks.add(generateDischargedTask());

        // Early-identification data is created for the same citizen and start date but is not
        // added to the returned list.
        earlyIdentificationCreator.createEarlyIdentification(citizenReference, startDate);

        final CuraSimpleTask deceasedHousingTask = generateDeceaseHousingTask();
        tasks.add(deceasedHousingTask);

        return tasks;
    }

    private CuraSimpleTask generateNABTask(CuraQuestionnaireResponse questionnaireResponse, CuraOrganization smdbTaskOrganization) throws ServiceException {
        organizationService.findOrganizationById(new IdDt("Organization", "nabFailedReportingTasksOrganizationId"));
        final CuraSimpleTask smdbTask = SimpleTaskFactory.createTask(TaskType.FAILED_NAB_SCHEMA, questionnaireResponse.getCitizen(), smdbTaskOrganization.getReference());
        smdbTask.setSubject(questionnaireResponse.getReference());
        smdbTask.setRequester(smdbTaskOrganization.getReference());

        return smdbTask;
    }

    private CuraSimpleTask generateSMDBTask(SmdbQuestionnaireResponse smdbQuestionnaireResponse) throws ServiceException {
        final CuraOrganization smdbTaskOrganization = organizationService.findOrganizationById(new IdDt("Organization", "smdbFailedReportingTasksOrganizationId"));
        final CuraSimpleTask smdbTask = SimpleTaskFactory.createTask(TaskType.FAILED_SMDB_SCHEMA, smdbQuestionnaireResponse.getCitizen(), smdbTaskOrganization.getReference());
        smdbTask.setSubject(smdbQuestionnaireResponse.getReference());
        smdbTask.setRequester(smdbTaskOrganization.getReference());

        return smdbTask;
    }

    /**
     * Built from the practitioner for the current citizen, with the citizen itself as subject.
     * generateDischargedTask differs only in task type.
     */
    private CuraSimpleTask generateAdmittedTask() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.CITIZEN_ADMITTED, practitionerReference, currentCitizenReference, organizationReference);
        task.setDescription(generatedText);
        task.setSubject(currentCitizenReference);

        return task;
    }

    private CuraSimpleTask generateDischargedTask() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.CITIZEN_DISCHARGED, practitionerReference, currentCitizenReference, organizationReference);
        task.setDescription(generatedText);
        task.setSubject(currentCitizenReference);

        return task;
    }

    /**
     * Requires generateRequestCaseAndOrder to have set caze, since the case is the decision's
     * subject. The decision is stored in a field for generateDecisionTask.
     */
    private CuraRequestDecision generateDecision() {
        decision = new CuraRequestDecision();
        decision.setCitizen(currentCitizenReference);
        decision.setSubject(caze.getReference());
        decision.setDecisionTimestamp(userContext.newCuraTimestampWithUserContextInfo());
        // The change time is 30 minutes after startDate, so a 10:00 start gives 10:30. The
        // decision timestamp comes from the user context at call time.
        decision.setDateChanged(DateUtil.addMinutes(startDate, 30));
        decision.setStatus(RequestDecisionStatusValueSet.COMPLETED);
        decision.setType(RequestDecisionTypeValueSet.DECISION);
        return decision;
    }

    /**
     * Its subject is the decision just built, so this must run after generateDecision.
     */
    private CuraSimpleTask generateDecisionTask() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.REQUEST_DECISION, practitionerReference, currentCitizenReference, organizationReference);
        task.setSubject(decision.getReference());
        return task;
    }

    /**
     * Passes null for the citizen and sets no subject here. The task carries only the
     * practitioner, the organization and the generated description.
     */
    private CuraSimpleTask generateKombitTasks() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.KOMBIT_INVALID_MOUNTING_POINT, practitionerReference, null, organizationReference);
        task.setDescription(generatedText);
        return task;
    }

    /**
     * The creator returns a raw Pair with the appointment first and the encounter second, hence
     * the casts. Both flags are passed as true, and the appointment is kept in a field for
     * generateDeviationTask.
     */
    private List<FhirWrapper> generateAppointmentAndEncounter() {
        final Pair appointmentAndEncounter = procedureRequestDataCreator.createAppointmentsAndEncountersForToday(currentCitizenReference, practitionerReference, organizationReference, true, true);

        singleVisitAppointment = (CuraAppointment) appointmentAndEncounter.getFirst();
        return List.of(singleVisitAppointment, (FhirWrapper) appointmentAndEncounter.getSecond());
    }

    /**
     * Marked in progress, with the single-visit appointment as subject, so
     * generateAppointmentAndEncounter must run first.
     */
    private CuraSimpleTask generateDeviationTask() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.SINGLE_VISIT_DEVIATION, practitionerReference, currentCitizenReference, organizationReference);
        task.setStatus(TaskStatus.IN_PROGRESS);
        task.setSubject(singleVisitAppointment.getReference());

        return task;
    }

    //creates the observations for the following task types:
    //OBSERVATION_FOLLOWUP
    //CASE_WORK_FOLLOW_UP
    //ADMINISTRATION_NOTE_FOLLOW_UP
    private List<CuraDynamicObservation> generateObservations() throws ServiceException {
        // One observation creator serves all three profiles. Each profile is read by its URL, and
        // each observation is stamped with the current time rather than startDate.
        final TestDataHistoricalObservationItemCreator creator =
                new TestDataHistoricalObservationItemCreator(dynamicObservationService, dynamicObservationProvider);

        final CuraDynamicObservation curaObservation =
                creator.createObservation(dynamicObservationProvider.readProfileByName("http://curafhir.dk/sd/cura-observation-screening-nutrition/_history/1"), new Date(), currentCitizenReference, practitionerReference, organizationReference);

        observationHashMap.put(TaskType.OBSERVATION_FOLLOWUP, curaObservation);

        final CuraDynamicObservation caseWorkObservation =
                creator.createObservation(dynamicObservationProvider.readProfileByName("http://curafhir.dk/sd/cura-observation-case-work-followup/_history/1"), new Date(), currentCitizenReference, practitionerReference, organizationReference);

        // Only the case-work observation gets a context, and it points at the request from
        // generateRequestCaseAndOrder, so that step must run first.
        caseWorkObservation.setContext(createContextFromReference(request.getReference()));

        observationHashMap.put(TaskType.CASE_WORK_FOLLOW_UP, caseWorkObservation);


        final CuraDynamicObservation administrationNoteObservation =
                creator.createObservation(dynamicObservationProvider.readProfileByName("http://curafhir.dk/sd/cura-observation-administration-note-test/_history/1"), new Date(), currentCitizenReference, practitionerReference, organizationReference);

        observationHashMap.put(TaskType.ADMINISTRATION_NOTE_FOLLOW_UP, administrationNoteObservation);

        // Returns the map's values in HashMap iteration order, not in insertion order. The
        // follow-up tasks iterate the same map, so both lists follow its order.
        return new ArrayList<>(observationHashMap.values());
    }

    /**
     * Wraps a reference in a new context object; used for the case-work observation.
     */
    private CuraContext createContextFromReference(Reference reference) {
        CuraContext context = new CuraContext();
        context.setReference(reference);

        return context;
    }

    private List<FhirWrapper> generateRequestCaseAndOrder() throws ServiceException {
        // Picks the first available service for the login organization whose activity code equals
        // H2.5, passing the false flag as is. When none matches, null is passed on as the activity
        // configuration.
        final ActivityConfiguration orderActivityConfiguration =
                activityConfigurationService.getAllAvailableServices(organizationReference, false).stream()
                        .filter(a -> a.getActivity().getCoding().getCode().equals("H2.5")).findFirst().orElse(null);

        // Uses startDate for both date arguments and REQUESTED status. This procedure request
        // becomes the order's activity.
        final CuraGrantedProcedureRequest procedureRequest = procedureRequestDataCreator.createGrantedProcedureRequest(currentCitizenReference, organizationReference, startDate, startDate, orderActivityConfiguration, ProcedureRequestStatusEnum.REQUESTED);

        // An in-progress telephone request from the practitioner. Its last argument is a date 50
        // days after startDate.
        request = requestAndCasesDataCreator.createRequest(currentCitizenReference, startDate, TaskStatus.IN_PROGRESS, practitionerReference, RequestType.TELEPHONE, organizationReference, DateUtil.addDays(startDate, 50));

        // The case type is the EmergencyCall code in the case-type system, with a display text set
        // on its first coding.
        CodeableConceptDt caseType = new CodeableConceptDt("http://curafhir.dk/cs/CaseTypes", "EmergencyCall");
        caseType.getCodingFirstRep().setDisplay("Nødkald");

        // The case runs for one hour, e.g. 10:00 to 11:00 when startDate is 10:00.
        final Date caseEnd = DateUtil.addHours(startDate, 1);
        caze = requestAndCasesDataCreator.createCase(request, EpisodeOfCareStatusEnum.ACTIVE, currentCitizenReference, organizationReference, startDate,
                caseEnd, caseType);

        // Called after caze is set because the order references the case.
        order = createRequestOrder(procedureRequest, startDate);

        return List.of(procedureRequest, request, caze, order);
    }

    /**
     * The startDate parameter shadows the field, and the only caller passes the field itself, so
     * both hold the same value.
     */
    private CuraRequestOrder createRequestOrder(CuraGrantedProcedureRequest procedureRequest, Date startDate) {
        CuraRequestOrder order = new CuraRequestOrder();
        // For a 10:00 startDate the order is dated 11:00 and runs from 10:00 until 10:00 seven
        // days later, with the with-letter flag false.
        Date orderingDate = DateUtil.addHours(startDate, 1);
        order.addActivities(procedureRequest.getReference());
        order.setCitizen(currentCitizenReference);
        order.setSupplier(organizationReference);
        order.setStatus(RequestOrderStatusValueSet.ORDERED);
        order.setCase(caze.getReference());
        order.setOrderingDate(orderingDate);
        order.setStartDate(startDate);
        order.setEndDate(DateUtil.addDays(startDate, 7));
        order.setWithLetter(false);

        return order;
    }

    /**
     * Makes one task per map entry, using the entry's task type, the current citizen and
     * organization, the observation as subject and the practitioner as requester.
     */
    private List<CuraSimpleTask> generateObservationFollowUpTasks() {
        List<CuraSimpleTask> curaSimpleTaskList = new ArrayList<>();

        observationHashMap.forEach((key, value) -> {
            CuraSimpleTask task = SimpleTaskFactory.createTask(key, currentCitizenReference, organizationReference);
            task.setSubject(value.getReference());
            task.setRequesterAsPractitioner(practitionerReference);

            curaSimpleTaskList.add(task);
        });

        return curaSimpleTaskList;
    }

    /**
     * Passes null for the organization, unlike the other practitioner tasks, and carries the
     * generated description.
     */
    private CuraSimpleTask generateReminderTask() {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.REMINDER, practitionerReference, currentCitizenReference, null);
        task.setDescription(generatedText);
        return task;
    }

    /**
     * Builds two ready tasks directly instead of through a factory. Both have the order as
     * subject, the order's citizen, the order's end date (startDate plus 7 days) as deadline and
     * the case's managing organization as requester, so order and caze must already be set. The
     * status reminder is managed by the order's supplier, while the follow-up is managed by the
     * case's managing organization.
     */
    private List<CuraSimpleTask> generateOrderReminderTasks() {
        CuraSimpleTask orderStatusReminderTask = new CuraSimpleTask()
                .setSubject(order.getReference())
                .setType(TaskType.ORDER_STATUS_REMINDER)
                .setStatus(TaskStatus.READY)
                .setCitizen(order.getCitizen())
                .setRequesterAsOrganization(caze.getManagingOrganization())
                .setManagingOrganization(order.getSupplier())
                .setDeadline(order.getEndDate());

        CuraSimpleTask followupTask = new CuraSimpleTask()
                .setSubject(order.getReference())
                .setType(TaskType.ORDER_FOLLOW_UP_REMINDER)
                .setStatus(TaskStatus.READY)
                .setCitizen(order.getCitizen())
                .setRequesterAsOrganization(caze.getManagingOrganization())
                .setManagingOrganization(caze.getManagingOrganization())
                .setDeadline(order.getEndDate());

        return List.of(orderStatusReminderTask, followupTask);
    }

    /**
     * The login organization is both requester and managing organization. The description is the
     * generated text with a suffix noting that no subject reference is set.
     */
    private CuraSimpleTask generateDeceaseHousingTask() {
        final CuraSimpleTask housingTask = SimpleTaskFactory.createCitizenTaskFromOrganization(TaskType.DECEASED_HOUSING_VALIDATION_ERROR, organizationReference, currentCitizenReference, organizationReference);
        housingTask.setDescription(generatedText + " no subject reference");
        return housingTask;
    }
}
