/*
 * Generates observation test data for one citizen from the dynamic observation definitions that
 * the provider reports as active. createObservations walks back over the last 50 days and makes
 * five observations per day, at hours 8 to 12. Each uses a randomly chosen NORMAL definition, and
 * a follow-up task is added when the parsed definition enables one. createObservation is the
 * shared builder: the service creates the observation from a parsed definition, then this class
 * sets times, status and an optional comment and fills one component per field with a random value
 * chosen by the field's input type. createObservationForSubGoal uses the first INLINE definition
 * instead.
 */
package com.privivio.cura.client.core.domain.citizenhistoricaltestdata.resourcecreators;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;
import ca.uhn.fhir.model.dstu2.valueset.ObservationStatusEnum;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;

import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.CuraRandomGenerator;
import com.privivio.cura.client.core.domain.citizenhistoricaltestdata.TestDataRandomValueGenerator;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.tasks.TaskFactory;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationProvider;
import com.privivio.cura.client.core.service.fhir.observation.DynamicObservationService;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationFieldDefinition;
import com.privivio.cura.client.core.service.fhir.observation.model.DynamicObservationWithDefinition;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservation;
import com.privivio.cura.services.api.resources.wrapper.CuraDynamicObservationStructureDefinition;
import com.privivio.cura.services.api.resources.wrapper.CuraInitiativeSubGoal;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.InformationTypeValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;
import com.privivio.cura.services.api.valuesets.TaskType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class TestDataHistoricalObservationItemCreator extends TestDataHistoricalItemCreator {
    /**
     * The service creates each new observation from a parsed definition, and the provider lists
     * the active structure definitions and parses the chosen one.
     */
    private final DynamicObservationService observationService;
    private final DynamicObservationProvider dynamicObservationProvider;


    public TestDataHistoricalObservationItemCreator(DynamicObservationService observationService, DynamicObservationProvider dynamicObservationProvider) {
        this.observationService = observationService;
        this.dynamicObservationProvider = dynamicObservationProvider;
    }

    /**
     * Produces 250 observations (50 days times 5), plus one task for each observation whose
     * definition has follow-up tasks enabled. Each task is added to the list just before its
     * observation.
     */
    public List<FhirWrapper> createObservations(Reference<CuraCitizen> curaCitizen, Reference<CuraOrganization> curaOrganization, CuraRandomGenerator curaRandomGenerator) throws ServiceException {
        Date now = new Date();
        List<FhirWrapper> resources = new ArrayList<>();
        for (int i = 0; i < 50; ++i) {
            // Day i is the aligned date i days before now, and the hour offset j + 8 runs from 8
            // to 12. For example, i = 3 and j = 2 land three days back at an offset of 10 hours.
            Date daysFromToday = DateUtil.createAlignedDate(DateUtil.addDays(now, i * -1));
            for (int j = 0; j < 5; ++j) {
                Date timeStamp = DateUtil.addHours(daysFromToday, j + 8);
                // Definitions are fetched and filtered again on every one of the 250 iterations,
                // and the index is drawn with random.nextInt over the list size.
                List<CuraDynamicObservationStructureDefinition> availableDefinitions = getDefinitions();
                CuraDynamicObservationStructureDefinition curaDynamicObservationStructureDefinition = availableDefinitions.get(random.nextInt(availableDefinitions.size()));
                DynamicObservationDefinition observationDefinition = dynamicObservationProvider.parseStructureDefinition(curaDynamicObservationStructureDefinition);
                Reference<CuraPractitioner> performer = curaRandomGenerator.getRandomPractitioner();
                FhirWrapper resource = createObservation(observationDefinition, timeStamp, curaCitizen, performer, curaOrganization);
                addClientTimeStampToResource(resource, timeStamp, performer, null, curaOrganization);
                if (observationDefinition.isFollowUpTaskEnabled) {
                    // About half the tasks get a random practitioner as owner, and the rest get a
                    // null owner.
                    boolean addOwner = TestDataRandomValueGenerator.getChanceWithPercentage(50);
                    CuraSimpleTask task = createTaskForObservation(curaCitizen, addOwner ? curaRandomGenerator.getRandomPractitioner() : null, curaOrganization, resource.getReference(), TaskStatus.READY, true);
                    // The task is stamped with the same time and performer as its observation.
                    addClientTimeStampToResource(task, timeStamp, performer, null, curaOrganization);
                    resources.add(task);
                }
                resources.add(resource);
            }
        }
        return resources;
    }


    /**
     * Builds an observation from the first active INLINE definition, using the same builder as
     * createObservations. It throws IndexOutOfBoundsException when no such definition exists.
     */
    public CuraDynamicObservation createObservationForSubGoal(CuraInitiativeSubGoal subGoal, Date timeStamp, Reference<CuraCitizen> citizenReference, Reference<CuraPractitioner> performerReference, Reference<CuraOrganization> requesterReference) throws ServiceException {
        CuraDynamicObservationStructureDefinition subGoalObservationDefinition = getSubGoalObservationDefinition();
        DynamicObservationDefinition observationDefinition = dynamicObservationProvider.parseStructureDefinition(subGoalObservationDefinition);
        return createObservation(observationDefinition, timeStamp, citizenReference, performerReference, requesterReference);
    }

    /**
     * The effective and issued times both take timeStamp, and the status is FINAL. A random
     * comment is added unless the definition disables comments.
     */
    public CuraDynamicObservation createObservation(DynamicObservationDefinition observationDefinition, Date timeStamp, Reference<CuraCitizen> curaCitizen, Reference<CuraPractitioner> curaPractitioner, Reference<CuraOrganization> curaOrganization) throws ServiceException {
        DynamicObservationWithDefinition observation = observationService.createNewFromDefinition(observationDefinition, curaCitizen, curaPractitioner, curaOrganization).getObservation();
        observation.setEffectiveTime(timeStamp);
        observation.setCode(observationDefinition.getTitleCode());
        observation.setContextTitle(observationDefinition.getTitle());
        observation.getCuraDynamicObservation().setPerformer(curaPractitioner);
        observation.getCuraDynamicObservation().setIssued(timeStamp);
        observation.getCuraDynamicObservation().setStatus(ObservationStatusEnum.FINAL);
        if (!observationDefinition.commentsDisabled) {
            observation.setComment(TestDataRandomValueGenerator.getInstance().createRandomString(10, 100));
        }
        List<DynamicObservationFieldDefinition> observationFieldDefinitions = observation.getDefinition().fields;
        // Components follow the field order of the observation's definition, one per field, each
        // with the field's code and with its highlight as the summary.
        List<CuraDynamicObservation.Component> components = new ArrayList<>(observationFieldDefinitions.size());
        for (DynamicObservationFieldDefinition field : observationFieldDefinitions) {
            DynamicObservationFieldDefinition.InputType inputType = field.getInputType();
            CuraDynamicObservation.Component observationComponent = new CuraDynamicObservation.Component();
            observationComponent.setCode(field.getCode());
            observationComponent.setSummary(field.highlight);
            // The component is added before its value is set, so a field of any other input type
            // still gets a component, just without a value.
            components.add(observationComponent);
            switch (inputType) {
                case Decimal:
                    // The random integer comes from createRandomInteger called with null bounds,
                    // and it is wrapped in a QuantityDt built from the number alone.
                    int randomInt = TestDataRandomValueGenerator.getInstance().createRandomInteger(null, null);
                    observationComponent.setValue(new QuantityDt(randomInt));
                    break;
                case String:
                    String randomString = TestDataRandomValueGenerator.getInstance().createRandomString(40, 200);
                    observationComponent.setValue(new StringDt(randomString));
                    break;
                case DateAndTime:
                    // Uses the current time, not timeStamp, so date fields on back-dated
                    // observations hold the moment of generation.
                    Date date = new Date();
                    observationComponent.setValue(new DateTimeDt(date));
                    break;
                default:
                    break;
            }
        }
        observation.setComponents(components);
        return observation.getResource();
    }

    /**
     * Creates an observation follow-up task through TaskFactory, points its subject at the
     * observation and sets its status. When citizenTask is true the owner is also set directly on
     * the task; the only caller here passes true.
     */
    private CuraSimpleTask createTaskForObservation(Reference<CuraCitizen> citizen, Reference<CuraPractitioner> owner, Reference<CuraOrganization> organization, Reference<CuraDynamicObservation> observationReference, TaskStatus status, boolean citizenTask) {
        CuraSimpleTask task = TaskFactory.createCitizenTaskFromPractitioner(TaskType.OBSERVATION_FOLLOWUP, owner, citizen, organization);
        task.setSubject(observationReference);
        task.setStatus(status);
        if (citizenTask) {
            task.setOwner(owner);
        }
        return task;
    }

    /**
     * Queries the provider on every call and keeps only NORMAL definitions, in the provider's
     * order.
     */
    private List<CuraDynamicObservationStructureDefinition> getDefinitions() throws ServiceException {
        List<CuraDynamicObservationStructureDefinition> activeDynamicObservations = dynamicObservationProvider.getActiveDynamicObservations();
        return activeDynamicObservations.stream().filter(definition -> definition.getInformationType() == InformationTypeValueSet.NORMAL).collect(Collectors.toList());
    }

    /**
     * Takes the first INLINE definition in the provider's order. If none matches, get(0) throws
     * IndexOutOfBoundsException.
     */
    private CuraDynamicObservationStructureDefinition getSubGoalObservationDefinition() throws ServiceException {
        List<CuraDynamicObservationStructureDefinition> activeDynamicObservations = dynamicObservationProvider.getActiveDynamicObservations();
        return activeDynamicObservations.stream().filter(definition -> definition.getInformationType() == InformationTypeValueSet.INLINE).collect(Collectors.toList()).get(0);
    }
}
