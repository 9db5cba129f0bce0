/*
 * Gathers the hospital and homecare messages tied to a citizen's hospital encounters and turns
 * them into encounter-level models for display. An encounter is linked to its messages through its
 * episode-of-care id, which serves as the topic id in four FHIR searches: communication requests
 * of the clinical email and report of admission types, incoming hospital and clinical email
 * communications, outgoing care communications, and incoming care communications. Each result set
 * is wrapped into a GenericCommunication subtype, and report of admission requests are resolved
 * through ReportOfAdmissionService. The active-encounter methods build one model, while the
 * interval method groups messages by topic, threads each group through CorrespondenceLetterService
 * and sorts the models with AdmissionModelDateComparator.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Communication;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.GenericCommunicationType;
import com.privivio.cura.client.core.domain.communication.HospitalAdmissionCommunicationModel;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingClinicalEmailModel;
import com.privivio.cura.client.core.domain.communication.ReportOfAdmissionCommunicationModel;
import com.privivio.cura.client.core.domain.communication.carecommunication.OutgoingCareCommunicationModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.IncomingCommunicationWrappers;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.ListUtil;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraAdmissionReport;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunication;
import com.privivio.cura.services.api.resources.wrapper.MedcomCareCommunicationComReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;
import com.privivio.cura.services.shared.hospitalencounter.AdmissionIdValidator;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterModel;
import com.privivio.cura.services.shared.hospitalencounter.HospitalEncounterType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * The three collaborators are set once in the constructor and only read afterwards, so each public
 * method's result depends only on what the services and FHIR searches return at call time.
 */
public class HospitalHomecareCommunicationService {
    private final FhirServiceWrapper fhirServiceWrapper;
    private final ReportOfAdmissionService reportOfAdmissionService;
    private final AdmissionService admissionService;

    /**
     * Marked for constructor injection; HospitalHomecareCommunicationService_Factory reaches this
     * constructor through its newInstance method.
     */
    @Inject
    public HospitalHomecareCommunicationService(FhirServiceWrapper fhirServiceWrapper, ReportOfAdmissionService reportOfAdmissionService, AdmissionService admissionService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.reportOfAdmissionService = reportOfAdmissionService;
        this.admissionService = admissionService;
    }

    /**
     * Returns null when the citizen has no active encounter. Unlike
     * getCurrentHospitalEncounterForCitizen, the messages keep the order in which the four
     * searches were concatenated, with no threading, sorting or newest-message marking by
     * CorrespondenceLetterService. Only the same-thread marking inside
     * getCommunicationForEncounter applies.
     */
    public HospitalAdmissionCommunicationModel getCurrentHospitalEncounterForCitizenForApp(Reference<CuraCitizen> citizenId) throws ServiceException {
        HospitalEncounterModel activeEncounter = admissionService.getActiveEncounter(citizenId);

        if (activeEncounter != null) {
            ArrayList<GenericCommunication> unorderedCommunicationList = new ArrayList<>(getCommunicationForEncounter(activeEncounter));

            return new HospitalAdmissionCommunicationModel(unorderedCommunicationList, activeEncounter);
        }

        return null;
    }

    /**
     * Uses the same lookup as the app variant, but arranges the messages in threads, sorts them
     * and marks the newest message of each thread. The threads are then flattened back into one
     * list, so the model receives the messages in thread order. Returns null when there is no
     * active encounter.
     */
    public HospitalAdmissionCommunicationModel getCurrentHospitalEncounterForCitizen(Reference<CuraCitizen> citizenId) throws ServiceException {
        HospitalEncounterModel activeEncounter = admissionService.getActiveEncounter(citizenId);

        if (activeEncounter != null) {
            ArrayList<GenericCommunication> unorderedCommunicationList = new ArrayList<>(getCommunicationForEncounter(activeEncounter));
            List<List<GenericCommunication>> correspondence = CorrespondenceLetterService.arrangeInThreadsAndSort(unorderedCommunicationList);

            CorrespondenceLetterService.markNewestMessagesInThreads(correspondence);

            return new HospitalAdmissionCommunicationModel(correspondence.stream().flatMap(Collection::stream).collect(Collectors.toList()), activeEncounter);
        }

        return null;
    }

    /**
     * Loads every encounter of the citizen in the interval and attaches to each one the messages
     * that share its episode-of-care id. All topics are fetched together through
     * getCommunicationByTopic, so the four searches run once for the whole interval rather than
     * once per encounter. Encounters that share an id each get their own model built from the same
     * threaded messages.
     */
    public List<HospitalAdmissionCommunicationModel> getSortedHospitalAdmissionCommunicationModelsForCitizen(Reference<CuraCitizen> citizenId, TimeInterval timeInterval) throws ServiceException {
        List<HospitalAdmissionCommunicationModel> list = new ArrayList<>();
        // One episode-of-care id can map to several encounters, which is why the loop below builds
        // one model for each encounter under a topic rather than one per topic.
        MultiMap<String, HospitalEncounterModel> uuidToEncounterModelMap = new HashMultiMap<>();
        List<HospitalEncounterModel> hospitalEncounterModels = admissionService.getEncountersForCitizen(citizenId, timeInterval);
        // The set drops repeated ids, so each topic is queried and threaded only once.
        Set<String> episodeOfCareUuids = new HashSet<>();

        for (HospitalEncounterModel hospitalEncounterModel : hospitalEncounterModels) {
            String uuid = hospitalEncounterModel.getEpisodeOfCareId();

            episodeOfCareUuids.add(uuid);
            uuidToEncounterModelMap.put(uuid, hospitalEncounterModel);
        }

        // The set is converted to a list because the search helpers take topic ids as a list; its
        // order follows the HashSet and carries no meaning.
        MultiMap<String, GenericCommunication> uuidToCommunicationMap = getCommunicationByTopic(citizenId, episodeOfCareUuids.stream().collect(Collectors.toList()));

        for (String uuid : episodeOfCareUuids) {
            ArrayList<GenericCommunication> unorderedCommunicationList = new ArrayList<>(uuidToCommunicationMap.get(uuid));
            List<HospitalEncounterModel> encounterModelList = new ArrayList<>(uuidToEncounterModelMap.get(uuid));
            // Threading is done per topic, so messages from different episodes of care never end
            // up in one thread.
            List<List<GenericCommunication>> correspondence = CorrespondenceLetterService.arrangeInThreadsAndSort(unorderedCommunicationList);

            CorrespondenceLetterService.markNewestMessagesInThreads(correspondence);

            // Each encounter gets a newly collected list, but the lists hold the same marked
            // message objects.
            for (int i = 0; i < encounterModelList.size(); i++) {
                list.add(new HospitalAdmissionCommunicationModel(correspondence.stream().flatMap(Collection::stream).collect(Collectors.toList()), encounterModelList.get(i)));
            }
        }

        // Sorts newest first, then by status and id; see AdmissionModelDateComparator.
        list.sort(new AdmissionModelDateComparator());

        return list;
    }

    /**
     * Collects messages that cannot be attached to an encounter: incoming hospital communications
     * with no topic id, plus report of admission requests whose topic id fails
     * AdmissionIdValidator. Only hospital communication profiles are searched here, without the
     * clinical email profiles that getHospitalMessages adds.
     */
    public List<GenericCommunication> getHospitalMessagesWithInvalidTopicIdsForCitizen(Reference<CuraCitizen> curaCitizen) throws ServiceException {
        // Get hospital communications
        List<FhirWrapper> communications = fhirServiceWrapper.performTaldaVanForBaseType(Communication.class, List.copyOf(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_WRAPPERS.values()),
                Collections.singletonList(IncomingCommunication.INCLUDE_SENDER),
                FhirServiceWrapper.QUERY_PARAM.matches().value("getCommunicationsByProfiles"), IncomingCommunication.SUBJECT.hasId(curaCitizen.getId()),
                new StringClientParam("profiles").matches().values(new ArrayList<>(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_WRAPPERS.keySet())), IncomingCommunication.TOPICID.isMissing(true));
        List<GenericCommunication> genericCommunications;
        List<CuraCommunicationRequest> reportOfAdmissionRequest;
        List<CuraCommunicationRequest> invalidTopicIdsCommunicationRequests;

        //Get report of admission with invalid ids
        reportOfAdmissionRequest = fhirServiceWrapper.searchForType(CuraCommunicationRequest.class, Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(curaCitizen.getId()),
                CuraCommunicationRequest.TYPE.matches().values(CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION.getCode()));
        invalidTopicIdsCommunicationRequests = new ArrayList<>();
        // Filtering happens on the client side: every report of admission request for the citizen
        // is fetched, and only those with a topic id rejected by the validator are kept.
        for(CuraCommunicationRequest communicationRequest : reportOfAdmissionRequest){
            if(!AdmissionIdValidator.isTopicIdAValidAdmissionId(communicationRequest.getTopicID())){
                invalidTopicIdsCommunicationRequests.add(communicationRequest);
            }
        }

        // Hospital messages come first in the result, followed by the wrapped requests. Appending
        // works because wrapHospitalMessages returns a mutable ArrayList.
        genericCommunications = wrapHospitalMessages(communications);
        genericCommunications.addAll(wrapCommunicationRequests(invalidTopicIdsCommunicationRequests));
        return genericCommunications;
    }

    /**
     * Runs the same four searches as getCommunicationForEncounter, but for many topic ids at once,
     * and files each wrapped result under its topic. Requests and outgoing care letters are keyed
     * by getTopicID, while incoming messages are keyed by getExternalTopicID. The casts hold
     * because wrapHospitalMessages and wrapMedcomCareCommunications create only
     * IncomingCommunicationModel instances. The same-thread marking from
     * getCommunicationForEncounter is not applied here.
     */
    private MultiMap<String, GenericCommunication> getCommunicationByTopic(Reference<CuraCitizen> citizenId, List<String> topicIds) throws ServiceException {
        MultiMap<String, GenericCommunication> uuidToCommunicationMap = new HashMultiMap<>();

        List<CuraCommunicationRequest> communicationRequestsForHospitalCommunication = getCommunicationRequestsForHospitalCommunication(citizenId.getId(), topicIds);
        List<GenericCommunication> genericCommunicationRequests = wrapCommunicationRequests(communicationRequestsForHospitalCommunication);

        for (GenericCommunication genericCommunication : genericCommunicationRequests) {
            uuidToCommunicationMap.put(genericCommunication.getTopicID(), genericCommunication);
        }

        List<FhirWrapper> incomingHospitalCommunication = getHospitalMessages(citizenId.getId(), topicIds);
        List<GenericCommunication> wrappedIncomingHospitalCommunication = wrapHospitalMessages(incomingHospitalCommunication);

        for (GenericCommunication incomingCommunication : wrappedIncomingHospitalCommunication) {
            uuidToCommunicationMap.put(((IncomingCommunicationModel) incomingCommunication).getExternalTopicID(), incomingCommunication);
        }

        List<MedcomCareCommunicationComReq> outgoingCareCommunicationMessages = getOutgoingCareCommunicationMessages(citizenId.getId(), topicIds);
        List<GenericCommunication> wrappedOutgoingCareCommunications = wrapMedcomCareCommunicationLetters(outgoingCareCommunicationMessages);

        for (GenericCommunication outgoingCareCommunication : wrappedOutgoingCareCommunications) {
            uuidToCommunicationMap.put(outgoingCareCommunication.getTopicID(), outgoingCareCommunication);
        }

        List<MedcomCareCommunication> incomingCareCommunicationMessages = getIncomingCareCommunicationMessages(citizenId.getId(), topicIds);
        List<GenericCommunication> wrappedIncomingCareCommunications = wrapMedcomCareCommunications(incomingCareCommunicationMessages);

        for (GenericCommunication incomingCareCommunication : wrappedIncomingCareCommunications) {
            uuidToCommunicationMap.put(((IncomingCommunicationModel) incomingCareCommunication).getExternalTopicID(), incomingCareCommunication);
        }
        return uuidToCommunicationMap;
    }

    /**
     * Collects every message for one encounter by running the four topic searches with only its
     * episode-of-care id. The wrapped results are concatenated in a fixed order: requests,
     * incoming hospital and clinical email messages, outgoing care letters, then incoming care
     * messages.
     */
    private List<GenericCommunication> getCommunicationForEncounter(HospitalEncounterModel encounter) throws ServiceException {
        List<String> topicIds = Arrays.asList(encounter.getEpisodeOfCareId());
        // The citizen id is taken from the encounter itself, so all four searches are scoped to
        // that encounter's citizen.
        IdDt citizenId = encounter.getCitizen().getId();
        List<GenericCommunication> wrappedCommunications = new ArrayList<>();

        List<CuraCommunicationRequest> communicationRequestsForHospitalCommunication = getCommunicationRequestsForHospitalCommunication(citizenId, topicIds);
        List<GenericCommunication> wrappedRequests = wrapCommunicationRequests(communicationRequestsForHospitalCommunication);
        wrappedCommunications.addAll(wrappedRequests);

        List<FhirWrapper> incomingHospitalCommunication = getHospitalMessages(citizenId, topicIds);
        List<GenericCommunication> wrappedIncomingCommunications = wrapHospitalMessages(incomingHospitalCommunication);
        wrappedCommunications.addAll(wrappedIncomingCommunications);

        List<MedcomCareCommunicationComReq> outgoingCareCommunicationMessages = getOutgoingCareCommunicationMessages(citizenId, topicIds);
        List<GenericCommunication> wrappedOutgoingCareCommunications = wrapMedcomCareCommunicationLetters(outgoingCareCommunicationMessages);
        wrappedCommunications.addAll(wrappedOutgoingCareCommunications);

        List<MedcomCareCommunication> incomingCareCommunicationMessages = getIncomingCareCommunicationMessages(citizenId, topicIds);
        List<GenericCommunication> wrappedIncomingCareCommunications = wrapMedcomCareCommunications(incomingCareCommunicationMessages);
        wrappedCommunications.addAll(wrappedIncomingCareCommunications);


        // Marks threads in correspondence view
        GenericCommunicationHelper.markNewestAndItsChildrenForSameThreadCommunications(wrappedCommunications);

        return wrappedCommunications;
    }

    /**
     * Wraps each result of getOutgoingCareCommunicationMessages as an
     * OutgoingCareCommunicationModel, one to one and in search order.
     */
    private List<GenericCommunication> wrapMedcomCareCommunicationLetters(List<MedcomCareCommunicationComReq> incomingCareCommunicationMessages) {
        return incomingCareCommunicationMessages.stream().map(OutgoingCareCommunicationModel::new).collect(Collectors.toList());
    }

    /**
     * Wraps each incoming care communication, one to one, as an IncomingCommunicationModel, which
     * getCommunicationByTopic later casts back to read the external topic id.
     */
    private List<GenericCommunication> wrapMedcomCareCommunications(List<MedcomCareCommunication> incomingCareCommunicationMessages) {
        return incomingCareCommunicationMessages.stream().map(IncomingCommunicationModel::new).collect(Collectors.toList());
    }

    /**
     * Wraps every FhirWrapper as an IncomingCommunicationModel, keeping search order. The list is
     * presized because the output is exactly as long as the input.
     */
    private List<GenericCommunication> wrapHospitalMessages(List<FhirWrapper> wrappers) {
        List<GenericCommunication> list = new ArrayList<>(wrappers.size());

        for (FhirWrapper wrapper : wrappers) {
            list.add(new IncomingCommunicationModel(wrapper));
        }

        return list;
    }

    /**
     * Splits requests by type. Clinical emails are wrapped directly, report of admission requests
     * are gathered and resolved in one batch by ReportOfAdmissionService, and any other type is
     * dropped. The output holds all emails first and then the report models, whatever the input
     * order; for example, inputs [report A, email B, email C] give [B, C, then the models returned
     * for A].
     */
    private List<GenericCommunication> wrapCommunicationRequests(List<CuraCommunicationRequest> communicationRequests) throws ServiceException {
        List<GenericCommunication> list = new ArrayList<>(communicationRequests.size());
        List<CuraCommunicationRequest> manualReportOfAdmissions = new ArrayList<>();

        for (CuraCommunicationRequest communicationRequest : communicationRequests) {
            if (communicationRequest.getType() == CommunicationRequestTypeValueSet.CLINICAL_EMAIL) {
                list.add(new OutgoingClinicalEmailModel(communicationRequest));
            } else if (communicationRequest.getType() == CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION) {
                manualReportOfAdmissions.add(communicationRequest);
            }
        }

        // Skipping the empty case avoids a service call when there is no report of admission
        // request.
        if (!manualReportOfAdmissions.isEmpty()) {
            List<ReportOfAdmissionCommunicationModel> reportOfAdmissionModels = reportOfAdmissionService.findReportsOfAdmission(manualReportOfAdmissions);

            for (ReportOfAdmissionCommunicationModel reportOfAdmissionModel : reportOfAdmissionModels) {
                list.add(reportOfAdmissionModel);
            }
        }

        return list;
    }

    /**
     * Matches requests whose topic id is any of the given ids and whose type is clinical email or
     * report of admission, the two types that wrapCommunicationRequests turns into models.
     */
    private List<CuraCommunicationRequest> getCommunicationRequestsForHospitalCommunication(IdDt citizenId, List<String> topicIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraCommunicationRequest.class, Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenId),
                CuraCommunicationRequest.TOPICID.matches().values(topicIds),
                CuraCommunicationRequest.TYPE.matches().values(CommunicationRequestTypeValueSet.CLINICAL_EMAIL.getCode(),
                        CommunicationRequestTypeValueSet.REPORT_OF_ADMISSION.getCode()));
    }

    /**
     * Searches Communication resources through performTaldaVanForBaseType using the union of the
     * hospital and clinical email profiles, taking both the wrapper values and the profile keys
     * from the same two maps. The subject and topic filters reuse the CuraCommunicationRequest
     * search parameters.
     */
    private List<FhirWrapper> getHospitalMessages(IdDt citizenId, List<String> topicIds) throws ServiceException {
        return fhirServiceWrapper.performTaldaVanForBaseType(Communication.class,
                ListUtil.union(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_WRAPPERS.values(), IncomingCommunicationWrappers.CLINICAL_EMAIL_WRAPPERS.values()),
                Collections.singletonList(IncomingCommunication.INCLUDE_SENDER),
                FhirServiceWrapper.QUERY_PARAM.matches().values("getCommunicationsByProfiles"), CuraCommunicationRequest.SUBJECT.hasId(citizenId),
                new StringClientParam("profiles").matches().values(ListUtil.union(IncomingCommunicationWrappers.HOSPITAL_COMMUNICATION_WRAPPERS.keySet(), IncomingCommunicationWrappers.CLINICAL_EMAIL_WRAPPERS.keySet())),
                CuraCommunicationRequest.TOPICID.matches().values(topicIds));
    }

    /**
     * Fetches outgoing care letters for the citizen on the given topics, with their recipients
     * included.
     */
    private List<MedcomCareCommunicationComReq> getOutgoingCareCommunicationMessages(IdDt citizenId, List<String> topicIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(MedcomCareCommunicationComReq.class,
                Collections.singletonList(MedcomCareCommunicationComReq.INCLUDE_RECIPIENT),
                MedcomCareCommunicationComReq.SUBJECT.hasId(citizenId),
                MedcomCareCommunicationComReq.TOPICID.matches().values(topicIds));
    }

    /**
     * Fetches incoming care communications for the citizen on the given topics, with their senders
     * included.
     */
    private List<MedcomCareCommunication> getIncomingCareCommunicationMessages(IdDt citizenId, List<String> topicIds) throws ServiceException {
        return fhirServiceWrapper.searchForType(MedcomCareCommunication.class,
                Collections.singletonList(MedcomCareCommunication.INCLUDE_SENDER),
                MedcomCareCommunication.SUBJECT.hasId(citizenId),
                MedcomCareCommunication.TOPICID.matches().values(topicIds));
    }

    private void addReportToRequest(List<ReportOfAdmissionCommunicationModel> manualReportOfAdmissions, CuraAdmissionReport report) {
        for (ReportOfAdmissionCommunicationModel manualReportOfAdmission : manualReportOfAdmissions) {
            if (manualReportOfAdmission.doesReportMatchRequest(report)) {
                manualReportOfAdmission.setAdmissionReport(report);
                break;
            }
        }
    }

    /**
     * Orders admission models by a sortable date, then by encounter status order value, then by
     * encounter id part. compareToNullsFirst receives the second model's date first, which
     * reverses the date order so later dates sort earlier. For example, a model dated day 10
     * compared with one dated day 2 comes out negative and sorts first.
     */
    public static class AdmissionModelDateComparator implements Comparator<HospitalAdmissionCommunicationModel> {
        @Override
        public int compare(HospitalAdmissionCommunicationModel o1, HospitalAdmissionCommunicationModel o2) {
            HospitalEncounterModel encounter1 = o1.getEncounter();
            HospitalEncounterModel encounter2 = o2.getEncounter();
            Date compare1 = getSortableDateFromEncounterAndTopicCommunicationList(encounter1, o1.getOrderedCommunicationList());
            Date compare2 = getSortableDateFromEncounterAndTopicCommunicationList(encounter2, o2.getOrderedCommunicationList());
            int compare = DateUtil.compareToNullsFirst(compare2, compare1);

            if (compare != 0) {
                return compare;
            }
            // When the dates are equal, the order value of the encounter status decides,
            // ascending.
            compare = createHospitalEncounterTypeComparator().compare(encounter1.getStatus(), encounter2.getStatus());
            if (compare != 0) {
                return compare;
            }

            // The final tie-break on the id part string gives a fixed order when both date and
            // status are equal.
            return encounter1.getId().getIdPart().compareTo(encounter2.getId().getIdPart());
        }
    }

    /**
     * Comparator ordering HospitalEncounterTypes by their order value.
     *
     * @return the comparator
     */
    private static Comparator<HospitalEncounterType> createHospitalEncounterTypeComparator() {
        return new Comparator<HospitalEncounterType>() {
            @Override
            public int compare(HospitalEncounterType left, HospitalEncounterType right) {
                // Ascending by getOrderValue, so the status with the lower value sorts first.
                return Integer.compare(HospitalEncounterType.getOrderValue(left), HospitalEncounterType.getOrderValue(right));
            }
        };
    }


    /**
     * Chooses the date an admission model sorts by. A system-created encounter takes the
     * processing date of the first message, in list order, of the highest-priority type present:
     * admission notification or plan for progress of care first, then treatment ended, then report
     * of discharge, then discharge notification. Other encounters, and system-created ones with
     * none of these types, use the admission created date. For example, a list holding a discharge
     * report and a treatment-ended notice yields the treatment-ended notice's date.
     */
    private static Date getSortableDateFromEncounterAndTopicCommunicationList(HospitalEncounterModel encounter, List<? extends GenericCommunication> orderedCommunicationList) {
        if(encounter.isSystemCreatedEncounter()) {
            // The two top-priority types share one filter, so whichever appears earlier in the
            // list wins between them.
            GenericCommunication systemMessage = orderedCommunicationList.stream().filter(o -> Arrays.asList(GenericCommunicationType.NOTIFICATION_OF_ADMISSION, GenericCommunicationType.PLAN_FOR_PROGRESS_OF_CARE).contains(o.getCommunicationType())).findFirst().orElse(null);

            if (systemMessage == null) {
                systemMessage = orderedCommunicationList.stream().filter(o -> GenericCommunicationType.NOTIFICATION_OF_TREATMENT_ENDED == o.getCommunicationType()).findFirst().orElse(null);
            }

            if (systemMessage == null) {
                systemMessage = orderedCommunicationList.stream().filter(o -> GenericCommunicationType.REPORT_OF_DISCHARGE == o.getCommunicationType()).findFirst().orElse(null);
            }

            if (systemMessage == null) {
                systemMessage = orderedCommunicationList.stream().filter(o -> GenericCommunicationType.NOTIFICATION_OF_DISCHARGE == o.getCommunicationType()).findFirst().orElse(null);
            }

            if (systemMessage != null) {
                return systemMessage.getCommunicationMessageProcessingDate();
            }
        }

        return encounter.getAdmissionCreatedDate();
    }
}
