/*
 * Manages forwarded copies of incoming correspondence stored as FHIR communication requests: it
 * creates them, finds them for a set of incoming communications, resends them and reads their
 * payload text. New forwards and resends both set the request to PLANNED first. New ones are then
 * saved as a bundle in one transaction, while resends are handed to the task service together with
 * the freshly read resource. Lookups split the incoming list by resource class, run one search per
 * forward type on the original communication ids, and merge the hits into a map keyed by original
 * communication id. Each of the four forward kinds has parallel methods that differ only in their
 * resource and model classes.
 */
package com.privivio.cura.client.core.service.fhir.communication;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.ForwardEmergencyMunicipalityReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.ForwardMunicipalityReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.ForwardReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.ForwardRehabilitationPlanModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardCommunicationRequestModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardEmergencyMunicipalityReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardMunicipalityReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardReferralModel;
import com.privivio.cura.client.core.domain.communication.forwardcorrespondence.OutgoingForwardRehabilitationPlanModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TaskService;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraForwardRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraReferral;
import com.privivio.cura.services.api.resources.wrapper.CuraRehabilitationPlan;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityReferral;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Service to handle forwarding of communication requests
 */
public class ForwardCorrespondenceService {

    /**
     * Used for every read, search and transactional save in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only by the resend methods, which pass the re-planned resource to it instead of saving
     * it here.
     */
    private final TaskService        taskService;

    /**
     * Injection point; both collaborators are kept for the life of the service and shared by all
     * calls.
     */
    @Inject
    public ForwardCorrespondenceService(FhirServiceWrapper fhirServiceWrapper, TaskService taskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
    }

    /**
     * Marks the new forward as PLANNED and then saves the model's resource wrapper as one
     * transactional bundle. A failed save surfaces as ServiceException, and the status already set
     * on the model is left as it is.
     */
    public void saveNewForwardEmergencyMunicipalityReferral(ForwardEmergencyMunicipalityReferralModel communicationRequest) throws ServiceException {
        communicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        fhirServiceWrapper.saveResourceBundleInTransaction(communicationRequest.getResourceWrapper());
    }

    /**
     * Same two steps as the emergency variant: set PLANNED, then save the bundle in one
     * transaction.
     */
    public void saveNewForwardMunicipalityReferral(ForwardMunicipalityReferralModel communicationRequest) throws ServiceException {
        communicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        fhirServiceWrapper.saveResourceBundleInTransaction(communicationRequest.getResourceWrapper());
    }

    /**
     * Same PLANNED-then-save sequence, for a forwarded referral.
     */
    public void saveNewForwardReferral(ForwardReferralModel communicationRequest) throws ServiceException {
        communicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        fhirServiceWrapper.saveResourceBundleInTransaction(communicationRequest.getResourceWrapper());
    }

    /**
     * Same PLANNED-then-save sequence, for a forwarded rehabilitation plan.
     */
    public void saveNewForwardRehabilitationPlan(ForwardRehabilitationPlanModel communicationRequest) throws ServiceException {
        communicationRequest.setStatus(CommunicationRequestStatusEnum.PLANNED);
        fhirServiceWrapper.saveResourceBundleInTransaction(communicationRequest.getResourceWrapper());
    }

    /**
     * Incoming items are sorted into four lists by instanceof, and anything of another class is
     * ignored. Each list drives one search, and the four searches run in sequence, so a failing
     * search aborts the whole call with ServiceException. Example: an incoming referral R and a
     * rehabilitation plan P, with two forwards of R and none of P, give one entry holding both
     * forwards, keyed by their original communication id, and no entry for P.
     */
    public Map<String, List<OutgoingForwardCommunicationRequestModel>> getForwardCommunicationRequestsByIncomingCommunications(List<IncomingCommunication> incomingCommunications) throws ServiceException {

        List<IncomingCommunication> incomingReferrals = incomingCommunications.stream()
                .filter(p -> p instanceof CuraReferral)
                .collect(Collectors.toList());

        List<IncomingCommunication> incomingMunicipalityReferrals = incomingCommunications.stream()
                .filter(p -> p instanceof CuraMunicipalityReferral)
                .collect(Collectors.toList());

        List<IncomingCommunication> incomingEmergencyMunicipalityReferrals = incomingCommunications.stream()
                .filter(p -> p instanceof MedComEmergencyMunicipalityReferral)
                .collect(Collectors.toList());

        List<IncomingCommunication> incomingRehabilitationPlans = incomingCommunications.stream()
                .filter(p -> p instanceof CuraRehabilitationPlan)
                .collect(Collectors.toList());

        // Results are appended in a fixed order (referrals, municipality, emergency,
        // rehabilitation plans), and groupingBy keeps that order inside each value list.
        List<OutgoingForwardCommunicationRequestModel> forwardCommunicationRequests = new ArrayList<>();

        List<OutgoingForwardCommunicationRequestModel> forwardReferrals = getForwardReferrals(incomingReferrals);
        forwardCommunicationRequests.addAll(forwardReferrals);

        List<OutgoingForwardCommunicationRequestModel> forwardMunicipalityReferrals = getForwardMunicipalityReferrals(incomingMunicipalityReferrals);
        forwardCommunicationRequests.addAll(forwardMunicipalityReferrals);

        List<OutgoingForwardCommunicationRequestModel> forwardEmergencyMunicipalityReferrals = getForwardEmergencyMunicipalityReferrals(incomingEmergencyMunicipalityReferrals);
        forwardCommunicationRequests.addAll(forwardEmergencyMunicipalityReferrals);

        List<OutgoingForwardCommunicationRequestModel> forwardRehabilitationPlans = getForwardRehabilitationPlans(incomingRehabilitationPlans);
        forwardCommunicationRequests.addAll(forwardRehabilitationPlans);

        // Collectors.groupingBy returns a map with no guaranteed key order, and it throws
        // NullPointerException if any forward yields a null original communication id.
        return forwardCommunicationRequests.stream().collect(Collectors.groupingBy(OutgoingForwardCommunicationRequestModel::getOriginalCommunicationId));
    }

    /**
     * Reads the stored forward by id, sets it to PLANNED in memory and passes it to the task
     * service. The status is set before that call so the task service receives the resource
     * already planned.
     */
    public void resendForwardReferral(IdDt id) throws ServiceException {

        CuraForwardReferral forwardedReferral = fhirServiceWrapper.readWithId(CuraForwardReferral.class, id);
        forwardedReferral.setStatus(CommunicationRequestStatusEnum.PLANNED);

        taskService.handleTasksForResourceWithAdditionalResources(forwardedReferral);
    }

    /**
     * Same read, re-plan and hand-over sequence as resendForwardReferral, for a forwarded
     * municipality referral.
     */
    public void resendForwardMunicipalityReferral(IdDt id) throws ServiceException {

        CuraForwardMunicipalityReferral forwardedMunicipalityReferral = fhirServiceWrapper.readWithId(CuraForwardMunicipalityReferral.class, id);
        forwardedMunicipalityReferral.setStatus(CommunicationRequestStatusEnum.PLANNED);

        taskService.handleTasksForResourceWithAdditionalResources(forwardedMunicipalityReferral);
    }

    /**
     * Same read, re-plan and hand-over sequence, for a forwarded emergency municipality referral.
     */
    public void resendForwardEmergencyMunicipalityReferral(IdDt id) throws ServiceException {

        CuraForwardEmergencyMunicipalityReferral forwardedEmergencyMunicipalityReferral = fhirServiceWrapper.readWithId(CuraForwardEmergencyMunicipalityReferral.class, id);
        forwardedEmergencyMunicipalityReferral.setStatus(CommunicationRequestStatusEnum.PLANNED);

        taskService.handleTasksForResourceWithAdditionalResources(forwardedEmergencyMunicipalityReferral);
    }

    /**
     * Same read, re-plan and hand-over sequence, for a forwarded rehabilitation plan.
     */
    public void resendForwardRehabilitationPlan(IdDt id) throws ServiceException {

        CuraForwardRehabilitationPlan forwardedPlan = fhirServiceWrapper.readWithId(CuraForwardRehabilitationPlan.class, id);
        forwardedPlan.setStatus(CommunicationRequestStatusEnum.PLANNED);

        taskService.handleTasksForResourceWithAdditionalResources(forwardedPlan);
    }

    /**
     * Reads the forwarded referral and returns its payload content string; a failed read
     * propagates as ServiceException.
     */
    public String getForwardedReferralPayload(IdDt id) throws ServiceException {

        return fhirServiceWrapper.readWithId(CuraForwardReferral.class, id).getPayload().getContent();
    }

    /**
     * Same as getForwardedReferralPayload, but reads the resource as a forwarded municipality
     * referral.
     */
    public String getForwardedMunicipalityReferralPayload(IdDt id) throws ServiceException {

        return fhirServiceWrapper.readWithId(CuraForwardMunicipalityReferral.class, id).getPayload().getContent();
    }

    /**
     * Same payload read, for a forwarded emergency municipality referral.
     */
    public String getForwardedEmergencyMunicipalityReferralPayload(IdDt id) throws ServiceException {

        return fhirServiceWrapper.readWithId(CuraForwardEmergencyMunicipalityReferral.class, id).getPayload().getContent();
    }

    /**
     * Same payload read, for a forwarded rehabilitation plan.
     */
    public String getForwardedRehabilitationPlanPayload(IdDt id) throws ServiceException {

        return fhirServiceWrapper.readWithId(CuraForwardRehabilitationPlan.class, id).getPayload().getContent();
    }

    /**
     * Turns each incoming id into its string form and searches for forwarded referrals whose
     * original communication is any of those ids, including their recipients. Each hit is then
     * wrapped in an outgoing referral model. The search is issued even when the incoming list is
     * empty.
     */
    private List<OutgoingForwardCommunicationRequestModel> getForwardReferrals(List<IncomingCommunication> incomingReferrals) throws ServiceException {

        // The ids keep the order of the incoming list, and duplicates are passed on as given.
        String[] originalCommunicationIds = incomingReferrals.stream().map(m -> FHIRResourceHelper.getIdAsString(m.getId())).toArray(String[]::new);

        return fhirServiceWrapper.searchForType(CuraForwardReferral.class, Collections.singletonList(CuraForwardReferral.INCLUDE_RECIPIENT), CuraForwardReferral.ORIGINALCOMMUNICATION.hasAnyOfIds(originalCommunicationIds))
                .stream().map(OutgoingForwardReferralModel::new).collect(Collectors.toList());
    }

    /**
     * Same id collection and search as getForwardReferrals, for forwarded municipality referrals.
     */
    private List<OutgoingForwardCommunicationRequestModel> getForwardMunicipalityReferrals(List<IncomingCommunication> incomingMunicipalityReferrals) throws ServiceException {

        String[] originalCommunicationIds = incomingMunicipalityReferrals.stream().map(m -> FHIRResourceHelper.getIdAsString(m.getId())).toArray(String[]::new);

        return fhirServiceWrapper.searchForType(CuraForwardMunicipalityReferral.class, Collections.singletonList(CuraForwardMunicipalityReferral.INCLUDE_RECIPIENT), CuraForwardMunicipalityReferral.ORIGINALCOMMUNICATION.hasAnyOfIds(originalCommunicationIds))
                .stream().map(OutgoingForwardMunicipalityReferralModel::new).collect(Collectors.toList());
    }

    /**
     * Same id collection and search as getForwardReferrals, for forwarded emergency municipality
     * referrals.
     */
    private List<OutgoingForwardCommunicationRequestModel> getForwardEmergencyMunicipalityReferrals(List<IncomingCommunication> incomingEmergencyMunicipalityReferrals) throws ServiceException {

        String[] originalCommunicationIds = incomingEmergencyMunicipalityReferrals.stream().map(m -> FHIRResourceHelper.getIdAsString(m.getId())).toArray(String[]::new);

        return fhirServiceWrapper.searchForType(CuraForwardEmergencyMunicipalityReferral.class, Collections.singletonList(CuraForwardEmergencyMunicipalityReferral.INCLUDE_RECIPIENT), CuraForwardEmergencyMunicipalityReferral.ORIGINALCOMMUNICATION.hasAnyOfIds(originalCommunicationIds))
                .stream().map(OutgoingForwardEmergencyMunicipalityReferralModel::new).collect(Collectors.toList());
    }

    /**
     * Same id collection and search as getForwardReferrals, for forwarded rehabilitation plans.
     */
    private List<OutgoingForwardCommunicationRequestModel> getForwardRehabilitationPlans(List<IncomingCommunication> incomingRehabilitationPlans) throws ServiceException {

        String[] originalCommunicationIds = incomingRehabilitationPlans.stream().map(m -> FHIRResourceHelper.getIdAsString(m.getId())).toArray(String[]::new);

        return fhirServiceWrapper.searchForType(CuraForwardRehabilitationPlan.class, Collections.singletonList(CuraForwardRehabilitationPlan.INCLUDE_RECIPIENT), CuraForwardRehabilitationPlan.ORIGINALCOMMUNICATION.hasAnyOfIds(originalCommunicationIds))
                .stream().map(OutgoingForwardRehabilitationPlanModel::new).collect(Collectors.toList());
    }
}
