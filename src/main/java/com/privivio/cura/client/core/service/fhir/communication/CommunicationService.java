/*
 * Queries a FHIR backend through FhirServiceWrapper for correspondence tasks and communications,
 * and turns the results into the client's communication models. Both task searches share one
 * include list, so each task comes back with its referenced resources. A read of an incoming
 * communication goes through FHIRServiceResourceWrapper to get a typed wrapper, and the sender
 * reference is replaced by the full organization when one is found. Outgoing reads are dispatched
 * by GenericCommunicationType to CareCommunicationService, HomeCareObservationService or direct
 * reads of letter request resources. The only state is the injected collaborators, held in final
 * fields.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.ResourceReferenceDt;
import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.domain.communication.homecareobservation.OutgoingHomeCareObservationRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingEmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CareCommunicationService;
import com.privivio.cura.client.core.service.fhir.FHIRServiceResourceWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.HomeCareObservationService;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraExternalOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraProgressOfCarePlan;
import com.privivio.cura.services.api.resources.wrapper.CuraSimpleTask;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.apache.commons.lang3.time.DateUtils;

public class CommunicationService {
    /**
     * Every search and read here goes through this wrapper; the other collaborators supply
     * correspondence type codes, care communications, home care observations and resource
     * wrapping.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FHIRServiceResourceWrapper serviceResourceWrapper;
    private final TaskService taskService;
    private final CareCommunicationService careCommunicationService;
    private final HomeCareObservationService homeCareObservationService;

    /**
     * CommunicationService_Factory calls this constructor with the five provided dependencies.
     */
    @Inject
    public CommunicationService(FhirServiceWrapper fhirServiceWrapper, FHIRServiceResourceWrapper serviceResourceWrapper, TaskService taskService, CareCommunicationService careCommunicationService, HomeCareObservationService homeCareObservationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.serviceResourceWrapper = serviceResourceWrapper;
        this.taskService = taskService;
        this.careCommunicationService = careCommunicationService;
        this.homeCareObservationService = homeCareObservationService;
    }

    /**
     * Builds a new list on each call, so callers can't alter a shared one. It asks the server to
     * return each task's for, owner, subject and managing organization resources with the task;
     * ExternalCommunicationTaskDisplayDTOMapper reads the subject, citizen and managing
     * organization from a task.
     */
    private List<Include> getIncludes() {
        List<Include> includes = new ArrayList<>();
        includes.add(CuraSimpleTask.INCLUDE_FOR);
        includes.add(CuraSimpleTask.INCLUDE_OWNER);
        includes.add(CuraSimpleTask.INCLUDE_SUBJECT);
        includes.add(CuraSimpleTask.INCLUDE_MANAGINGORGANIZATION);
        return includes;
    }

    /**
     * Finds open correspondence tasks managed by any of the given organizations and received at or
     * after DateUtil.createDateAlignedToToday shifted by dateFromOffset days. For example, an
     * offset of -7 sets the lower bound seven days before that aligned date. A null organization
     * list is replaced by an empty id list before it is passed to the search.
     */
    public List<CuraSimpleTask> getForwardCorrespondenceTask(List<String> organizationIds, int dateFromOffset) throws ServiceException {
        // The named query value selects the server-side search, the type codes come from
        // TaskService, and the status values come from TaskService.openTaskStatuses.
        return fhirServiceWrapper.searchForType(CuraSimpleTask.class, getIncludes(),
                FhirServiceWrapper.QUERY_PARAM.matches().values("searchCorrespondenceTasksByOrganizationAndPractitioner"),
                Communication.RECEIVED.afterOrEquals().second(DateUtils.addDays(DateUtil.createDateAlignedToToday(), dateFromOffset)),
                CuraSimpleTask.TYPE.matches().values(taskService.getCorrespondenceTaskTypesCodes()),
                CuraSimpleTask.MANAGINGORGANIZATION.hasAnyOfIds(organizationIds == null ? Collections.emptyList() : organizationIds),
                CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses)
        );
    }

    /**
     * Runs the same search as getForwardCorrespondenceTask, except that the managing organization
     * must be absent, so only tasks without any organization match.
     */
    public List<CuraSimpleTask> getForwardCorrespondenceTaskWithNoOrganization(int dateFromOffset) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraSimpleTask.class, getIncludes(),
                FhirServiceWrapper.QUERY_PARAM.matches().values("searchCorrespondenceTasksByOrganizationAndPractitioner"),
                Communication.RECEIVED.afterOrEquals().second(DateUtils.addDays(DateUtil.createDateAlignedToToday(), dateFromOffset)),
                CuraSimpleTask.TYPE.matches().values(taskService.getCorrespondenceTaskTypesCodes()),
                CuraSimpleTask.MANAGINGORGANIZATION.isMissing(true),
                CuraSimpleTask.STATUS.matches().values(TaskService.openTaskStatuses)
        );
    }

    /**
     * Finds a citizen's communications whose profile is one of the keys of
     * OTHER_COMMUNICATION_WRAPPERS, passes that map's values as the wrapper types, and includes
     * each sender.
     */
    public List<IncomingCommunication> getOtherCommunicationByCitizen(IdDt citizenId) throws ServiceException {

        // wrapResources casts every result to IncomingCommunication, so each wrapper type in
        // OTHER_COMMUNICATION_WRAPPERS must implement that interface, or a ClassCastException is
        // thrown.
        return wrapResources(fhirServiceWrapper.performTaldaVanForBaseType(Communication.class,
                List.copyOf(IncomingCommunicationWrappers.OTHER_COMMUNICATION_WRAPPERS.values()),
                Collections.singletonList(IncomingCommunication.INCLUDE_SENDER),
                FhirServiceWrapper.QUERY_PARAM.matches().value("getCommunicationsByProfiles"),
                new StringClientParam("profiles").matches().values(List.copyOf(IncomingCommunicationWrappers.OTHER_COMMUNICATION_WRAPPERS.keySet())),
                CuraCommunicationRequest.SUBJECT.hasId(citizenId)));
    }

    public IncomingCommunicationModel getIncomingCommunicationById(IdDt id) throws ServiceException {
        FhirWrapper fhirWrapper = fhirServiceWrapper.readWithIdForBaseType(Communication.class, IncomingCommunicationWrappers.ALL_INCOMING_COMMUNICATION_WRAPPERS, id);
        // The cast requires the wrapper chosen from ALL_INCOMING_COMMUNICATION_WRAPPERS to
        // implement IncomingCommunication.
        IncomingCommunication communication = (IncomingCommunication) serviceResourceWrapper.possiblyWrapResource(IncomingCommunicationWrappers.ALL_INCOMING_COMMUNICATION_WRAPPERS, fhirWrapper.getFhirResource());
        if (communication.getSender() != null) {
            // Reads the sender as an external organization. When the read returns a resource, the
            // sender is replaced by a reference that embeds it; when it returns null, the original
            // reference stays.
            CuraExternalOrganization organizationById = fhirServiceWrapper.readWithId(CuraExternalOrganization.class, communication.getSender().getId());
            if (organizationById != null)
                communication.setSender(new Reference<>(new ResourceReferenceDt(organizationById.getFhirResource())));
        }
        return new IncomingCommunicationModel(fhirWrapper);
    }

    /**
     * Picks the service or read that matches communicationType and wraps the result in the
     * matching outgoing model. Any enum constant without a case throws IllegalArgumentException,
     * and a null type throws NullPointerException at the switch.
     */
    public OutgoingCommunicationModel getOutgoingCommunicationById(IdDt id, GenericCommunicationType communicationType) throws ServiceException {
        switch (communicationType) {
            case CARE_COMMUNICATION:
                return new OutgoingCareCommunicationModel(careCommunicationService.getCareCommunication(id));
            case MUNICIPALITY_LETTER:
                return new OutgoingMunicipalityLetterRequestModel(findLetterRequestById(id));
            case EMERGENCY_MUNICIPALITY_LETTER:
                return new OutgoingEmergencyMunicipalityLetterRequestModel(findEmergencyLetterRequestById(id));
            case HOME_CARE_OBSERVATION:
                return new OutgoingHomeCareObservationRequestModel(homeCareObservationService.findById(id));

            default:
                throw new IllegalArgumentException("Unexpected communication type: " + communicationType);
        }
    }

    /**
     * Returns the raw emergency letter request; getOutgoingCommunicationById wraps it in its
     * model.
     */
    private MedComEmergencyMunicipalityLetterReq findEmergencyLetterRequestById(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(MedComEmergencyMunicipalityLetterReq.class, id);
    }

    /**
     * Returns the raw letter request resource without wrapping it in a model, unlike
     * getOutgoingCommunicationById.
     */
    public CuraMunicipalityLetterRequest findLetterRequestById(IdDt letterRequestId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraMunicipalityLetterRequest.class, letterRequestId);
    }

    /**
     * Finds the latest earlier message in the same thread: same resource class as the source, same
     * citizen, same topic id, sent strictly before the source. Of those, the one with the latest
     * sent date is returned, and an empty Optional means there is none. For example, with a source
     * sent at 11:00 and matches sent at 09:00 and 10:00, the 10:00 one is returned.
     */
    public Optional<IncomingCommunicationModel> getPreviousIncomingCommunication(IncomingCommunication sourceCommunication) throws ServiceException {
        // The cast requires the source to be a FhirWrapper, and searching by its concrete class
        // restricts the results to the same kind of communication. A match with a null sent date
        // makes the comparator throw.
        return fhirServiceWrapper.searchForType(((FhirWrapper) sourceCommunication).getClass(),
                IncomingCommunication.SUBJECT.hasId(sourceCommunication.getCitizen().getId()),
                IncomingCommunication.TOPICID.matches().value(sourceCommunication.getTopicID()),
                IncomingCommunication.SENT.before().second(sourceCommunication.getSent()))
                .stream()
                .map((fhirWrapper) -> new IncomingCommunicationModel(fhirWrapper))
                .max(Comparator.comparing(IncomingCommunicationModel::getSentDate));
    }

    /**
     * Picks the citizen's progress-of-care-plan resource with the latest received date and returns
     * its payload content, or null when the citizen has none.
     */
    public String getRecentProgressOfCarePlan(IdDt citizenId) throws ServiceException {
        CuraProgressOfCarePlan curaProgressOfCarePlan = fhirServiceWrapper.searchForType(CuraProgressOfCarePlan.class, CuraProgressOfCarePlan.SUBJECT.hasId(citizenId))
                .stream()
                .max(Comparator.comparing(it -> it.getReceived()))
                .orElse(null);
        return curaProgressOfCarePlan != null ? curaProgressOfCarePlan.getPayload().getContent() : null;
    }

    /**
     * Casts each result to IncomingCommunication and keeps the input order; an empty input gives
     * an empty list.
     */
    private List<IncomingCommunication> wrapResources(List<FhirWrapper> resources) {
        List<IncomingCommunication> wrappers = new ArrayList<>(resources.size());
        for (FhirWrapper resource : resources) {
            wrappers.add((IncomingCommunication) resource);
        }
        return wrappers;
    }
}
