/*
 * Reads and writes a citizen's clinical emails through FhirServiceWrapper and
 * CommunicationRequestService. Outgoing emails are communication requests of the clinical-email
 * type, wrapped as OutgoingClinicalEmailModel. Incoming emails are CuraClinicalEmail resources,
 * wrapped as IncomingCommunicationModel. The topic-filtered lookups and the holder-based lookups
 * each gather the two kinds separately, and the holder variants can drop entries that are not
 * newer than a cut-off date. markClinicalEmailForResend only changes fields on the given object;
 * saving happens through sendClinicalEmail.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.GenericCommunication;
import com.privivio.cura.client.core.domain.communication.IncomingCommunicationModel;
import com.privivio.cura.client.core.domain.communication.OutgoingClinicalEmailModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.ClinicalEmail;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraClinicalEmail;
import com.privivio.cura.services.api.resources.wrapper.CuraCommunicationRequest;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;
import com.privivio.cura.services.api.valuesets.CommunicationRequestTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ClinicalEmailService {
    private final FhirServiceWrapper fhirServiceWrapper;

    private final CommunicationRequestService communicationRequestService;

    @Inject
    public ClinicalEmailService(FhirServiceWrapper fhirServiceWrapper, CommunicationRequestService communicationRequestService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.communicationRequestService = communicationRequestService;
    }

    /**
     * Saves the email's underlying resource through the wrapper; any ServiceException from the
     * save reaches the caller.
     */
    public void sendClinicalEmail(ClinicalEmail clinicalEmail) throws ServiceException {
        fhirServiceWrapper.saveResource(clinicalEmail.getResource());
    }

    /**
     * Sets the request time to now and the status to PLANNED on the object only. Nothing is
     * persisted here, so the caller must save the email afterwards.
     */
    public void markClinicalEmailForResend(ClinicalEmail originalEmail) {
        originalEmail.setRequestedOn(new Date());
        originalEmail.setStatus(CommunicationRequestStatusEnum.PLANNED);
    }

    /**
     * Searches for communication requests whose subject is the citizen, whose type is the
     * clinical-email code and whose topic id is any of the given ids. Recipients are included, and
     * each hit becomes an outgoing model. No match gives an empty list.
     */
    protected List<GenericCommunication> getOutgoingEmailsByCitizenAndTopicId(IdDt citizenIdentifier, List<String> topicIds) throws ServiceException {
        List<GenericCommunication> list = new ArrayList<>();

        List<CuraCommunicationRequest> adHocCommunications = fhirServiceWrapper.searchForType(
                CuraCommunicationRequest.class,
                Collections.singletonList(CuraCommunicationRequest.INCLUDE_RECIPIENT),
                CuraCommunicationRequest.SUBJECT.hasId(citizenIdentifier),
                CuraCommunicationRequest.TYPE.matches().values(CommunicationRequestTypeValueSet.CLINICAL_EMAIL.getCode()),
                CuraCommunicationRequest.TOPICID.matches().values(topicIds));

        for (CuraCommunicationRequest adHocCommunication : adHocCommunications) {
            list.add(new OutgoingClinicalEmailModel(adHocCommunication));
        }

        return list;
    }

    /**
     * Matches the outgoing lookup but searches CuraClinicalEmail resources and includes the
     * sender. No type criterion is used because the resource class already limits the search.
     */
    protected List<GenericCommunication> getIncomingEmailsByCitizenAndTopicId(IdDt citizenIdentifier, List<String> topicIds) throws ServiceException {
        List<GenericCommunication> list = new ArrayList<>();

        List<CuraClinicalEmail> clinicalEmailDocuments = fhirServiceWrapper.searchForType(CuraClinicalEmail.class,
                Collections.singletonList(CuraClinicalEmail.INCLUDE_SENDER),
                CuraClinicalEmail.SUBJECT.hasId(citizenIdentifier),
                CuraClinicalEmail.TOPICID.matches().values(topicIds));

        for (CuraClinicalEmail document : clinicalEmailDocuments) {
            list.add(new IncomingCommunicationModel(document));
        }

        return list;
    }

    /**
     * Takes every incoming email for the citizen regardless of topic. The include and subject
     * parameters come from the IncomingCommunication interface, not from CuraClinicalEmail's own
     * constants.
     */
    private List<CuraClinicalEmail> getIncomingClinicalEmailsByCitizen(IdDt citizenIdentifier) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraClinicalEmail.class,
                Collections.singletonList(IncomingCommunication.INCLUDE_SENDER),
                IncomingCommunication.SUBJECT.hasId(citizenIdentifier));
    }

    /**
     * Reads one incoming email by id and pulls in both its sender and its subject.
     */
    public CuraClinicalEmail getIncomingClinicalEmailById(IdDt id) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraClinicalEmail.class, id, List.of(CuraClinicalEmail.INCLUDE_SENDER, CuraClinicalEmail.INCLUDE_SUBJECT));
    }

    public ClinicalEmailHolder getAllClinicalEmailsForCitizen(IdDt id) throws ServiceException {
        return getClinicalEmailsForCitizen(id, null);
    }

    /**
     * The cut-off is 31 days before now. Called at noon on day 40, the filter date is noon on day
     * 9, and only entries strictly after that moment are kept.
     */
    public ClinicalEmailHolder getRecentClinicalEmailsForCitizen(IdDt citizenIdentifier) throws ServiceException {
        return getClinicalEmailsForCitizen(citizenIdentifier, DateUtil.addDays(new Date(), -31));
    }

    /**
     * A null filterDate keeps every entry. Otherwise outgoing entries are compared on their
     * requested-on date and incoming entries on their received date. Because after() is strict, an
     * entry dated exactly at filterDate is dropped.
     */
    private ClinicalEmailHolder getClinicalEmailsForCitizen(IdDt citizenIdentifier, Date filterDate) throws ServiceException {
        ClinicalEmailHolder holder = new ClinicalEmailHolder();

        List<CuraCommunicationRequest> adHocCommunications = communicationRequestService.getCommunicationRequestsByCitizen(citizenIdentifier, CommunicationRequestTypeValueSet.CLINICAL_EMAIL);
        for (CuraCommunicationRequest adHocCommunication : adHocCommunications) {
            if (filterDate == null) {
                holder.outgoingClinicalEmails.add(new OutgoingClinicalEmailModel(adHocCommunication));
            }
            else if (adHocCommunication.getRequestedOn().after(filterDate)) {
                holder.outgoingClinicalEmails.add(new OutgoingClinicalEmailModel(adHocCommunication));
            }
        }

        List<CuraClinicalEmail> clinicalEmailDocuments = getIncomingClinicalEmailsByCitizen(citizenIdentifier);
        for (CuraClinicalEmail document : clinicalEmailDocuments) {
            if (filterDate == null) {
                holder.incomingClinicalEmails.add(new IncomingCommunicationModel(document));
            }
            else if (document.getReceived().after(filterDate)) {
                holder.incomingClinicalEmails.add(new IncomingCommunicationModel(document));
            }
        }

        return holder;
    }

    public CuraCommunicationRequest getClinicalEmailById(IdDt id) throws ServiceException {
        return communicationRequestService.getCommunicationRequestById(id);
    }

    /**
     * Serializable result of getClinicalEmailsForCitizen. The fields are final, but both lists
     * start empty and stay mutable, so callers can change their contents.
     */
    public static class ClinicalEmailHolder implements Serializable {
        public final List<OutgoingClinicalEmailModel> outgoingClinicalEmails;
        public final List<IncomingCommunicationModel> incomingClinicalEmails;

        public ClinicalEmailHolder() {
            outgoingClinicalEmails = new ArrayList<>();
            incomingClinicalEmails = new ArrayList<>();
        }
    }


}
