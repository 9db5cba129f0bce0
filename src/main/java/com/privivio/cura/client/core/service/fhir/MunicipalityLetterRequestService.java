/*
 * Reads and writes municipality letter requests and their letters through the FHIR wrapper,
 * turning them into MunicipalityLetterRequestModel objects. Requests are linked into version
 * chains through a next-message reference, so the searches keep only requests whose next reference
 * is missing, meaning nothing has replaced them yet, while findNextById and
 * findPreviousByNextReference step one link forward or back. A request may point at a separate
 * copy-recipient (CC) request. Saving a new request creates that CC request when a copy
 * organization is set and saves both in one transaction. Saving a correction links the old version
 * and any old CC request forward before passing everything to TaskService.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.municipalityletter.MunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.CuraMunicipalityLetterRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MunicipalityLetterRequestService {

    private final FhirServiceWrapper fhirServiceWrapper;
    private final TaskService taskService;

    @Inject
    public MunicipalityLetterRequestService(FhirServiceWrapper fhirServiceWrapper,
        TaskService taskService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
    }

    /**
     * Returns null, not an empty list, when no unreplaced request references the given message,
     * and throws IllegalStateException for more than two, so callers get one or two models. The
     * search brings back the edit-dialog includes, and the letters are fetched per request
     * afterwards.
     */
    public List<MunicipalityLetterRequestModel> findByMunicipalityReferral(IdDt communicationMessageRefId) throws ServiceException {
        List<CuraMunicipalityLetterRequest> result = fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class, getIncludesForEditDialog(),
            CuraMunicipalityLetterRequest.REFERRALSOURCE.hasId(FHIRResourceHelper.getIdAsString(communicationMessageRefId)),
            CuraMunicipalityLetterRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.isMissing(true));

        if (result.isEmpty()) {
            return null;
        } else if(result.size() > 2) {
            throw new IllegalStateException("Did not expect to find " + result.size() + " municipality letter requests for " + communicationMessageRefId);
        }

        // Letters are grouped per matched request, and every model receives only its own letters.
        final HashMultiMap<String, CuraMunicipalityLetter> existingMunicipalityLettersMap = createMunicipalityLetterMap(result);

        // Each model gets a fresh ArrayList holding its letters instead of the multimap's own
        // collection.
        return result.stream().map(municipalityLetterRequest ->  MunicipalityLetterRequestModel.createModelForExisting(municipalityLetterRequest, new ArrayList<>(existingMunicipalityLettersMap.get(municipalityLetterRequest.getId().getIdPart())))).collect(Collectors.toList());
    }

    /**
     * Batch variant keyed by the id part of each request's referral source; several unreplaced
     * requests with the same source collect under one key, and no count limit is applied. Unlike
     * the single lookup it passes no includes, and when nothing matches it returns a map with no
     * entries rather than null.
     */
    public HashMultiMap<String, MunicipalityLetterRequestModel> findByMunicipalityReferrals(List<IncomingCommunication> communicationMessageRefs) throws ServiceException {
        List<CuraMunicipalityLetterRequest> result = fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class,
            CuraMunicipalityLetterRequest.REFERRALSOURCE.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(communicationMessageRefs)),
            CuraMunicipalityLetterRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.isMissing(true));

        final HashMultiMap<String, CuraMunicipalityLetter> existingMunicipalityLettersMap = createMunicipalityLetterMap(result);

        HashMultiMap<String, MunicipalityLetterRequestModel> resultMap = new HashMultiMap<>(result.size());
        for (final CuraMunicipalityLetterRequest municipalityLetterRequest : result) {
            resultMap.put(municipalityLetterRequest.getReferralSource().getId().getIdPart(),
                MunicipalityLetterRequestModel.createModelForExisting(municipalityLetterRequest, new ArrayList<>(existingMunicipalityLettersMap.get(municipalityLetterRequest.getId().getIdPart()))));
        }

        return resultMap;
    }

    /**
     * Reads one request by id with the edit-dialog includes and loads its letters with a second
     * search; a null read ends in IllegalStateException rather than a null return.
     */
    public MunicipalityLetterRequestModel findById(IdDt municipalityLetterRequestId) throws ServiceException {
        CuraMunicipalityLetterRequest municipalityLetterRequest = fhirServiceWrapper.readWithId(CuraMunicipalityLetterRequest.class, municipalityLetterRequestId, getIncludesForEditDialog());

        if (municipalityLetterRequest == null) {
            throw new IllegalStateException("Did not expect to find a municipality letter request for " + municipalityLetterRequestId);
        }

        return MunicipalityLetterRequestModel.createModelForExisting(municipalityLetterRequest, findMunicipalityLettersByRequest(municipalityLetterRequest.getId()));
    }

    /**
     * Collects a citizen's unreplaced requests that carry no referral source and wraps each as an
     * outgoing model; no match gives an empty list.
     */
    public List<OutgoingMunicipalityLetterRequestModel> findWithNoReferralByCitizen(IdDt citizenRefId) throws ServiceException {
        List<CuraMunicipalityLetterRequest> result = fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class, getIncludesForEditDialog(),
            CuraMunicipalityLetterRequest.SUBJECT.hasId(citizenRefId),
            CuraMunicipalityLetterRequest.REFERRALSOURCE.isMissing(true),
            CuraMunicipalityLetterRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.isMissing(true));

        List<OutgoingMunicipalityLetterRequestModel> municipalityLetterRequestModels = new ArrayList<>(result.size());
        for (final CuraMunicipalityLetterRequest municipalityLetterRequest : result) {
            municipalityLetterRequestModels.add(new OutgoingMunicipalityLetterRequestModel(municipalityLetterRequest));
        }

        return municipalityLetterRequestModels;
    }

    /**
     * Builds the corrected version from the current and original models together with the
     * practitioner, role and sender, then links the original forward to it. The two branches cover
     * the two CC roles an original can have: it owns a CC request, or other requests name it as
     * their CC request. Resources to update are gathered into one list and handed with the new
     * version to TaskService at the end.
     */
    public void saveMunicipalityLetterRequestCorrection(
        MunicipalityLetterRequestModel currentMunicipalityLetterRequestModel,
        MunicipalityLetterRequestModel originalMunicipalityLetterRequestModel,
        Reference<CuraPractitioner> practitionerReference,
        CuraPractitioner.PractitionerRole practitionerRole,
        Reference<CuraOrganization> senderReference) throws ServiceException {
        List<FhirWrapper<?>> municipalityLetterRequestsToUpdate = new ArrayList<>();
        MunicipalityLetterRequestModel currentVersion = MunicipalityLetterRequestModel.createModelForCorrection(
            currentMunicipalityLetterRequestModel,
            originalMunicipalityLetterRequestModel,
            practitionerReference,
            practitionerRole, senderReference);

        if (originalMunicipalityLetterRequestModel.getCCRecipientRequestReference() != null && !originalMunicipalityLetterRequestModel.getCCRecipientRequestReference().isEmpty()) {
            // The original has a CC recipient request, so a new CC recipient request is created for the corrected version
            MunicipalityLetterRequestModel originalCCRecipientResponseModel = findById(originalMunicipalityLetterRequestModel.getCCRecipientRequestReference().getId());
            // The new CC request copies its fields from the corrected version's wrapper, so the
            // corrected values also reach the copy recipient.
            CuraMunicipalityLetterRequest ccReceiverRequestWrapper = createCCReceiverRequest((CuraMunicipalityLetterRequest) currentVersion.getResourceWrapper());

            currentVersion.setCCRecipientRequestReference(ccReceiverRequestWrapper.getReference());

            // The old CC request is chained forward to the new one, matching how the original is
            // chained to the corrected version below.
            originalCCRecipientResponseModel.setNextReference(ccReceiverRequestWrapper.getReference());

            // This TaskService call covers the new CC request and the old one, and it runs before
            // the main call at the end of the method.
            taskService.handleTasksForResourceWithAdditionalResources(ccReceiverRequestWrapper, originalCCRecipientResponseModel.getResourceWrapper());
        } else {
            // When nothing matches, the update list ends up holding only the original, which is
            // added below.
            List<CuraMunicipalityLetterRequest> exitingMunicipalityLetterRequest = findMunicipalityLetterRequestByCCRequest(originalMunicipalityLetterRequestModel.getId());
            if (!exitingMunicipalityLetterRequest.isEmpty()) {
                //Point the CC recipient reference of the existing requests at the new version
                municipalityLetterRequestsToUpdate.addAll(exitingMunicipalityLetterRequest.stream()
                    .map(municipalityLetterRequest -> (CuraMunicipalityLetterRequest) municipalityLetterRequest.setCcRecipientRequestReference(currentVersion.getReference()))
                    .collect(Collectors.toList()));
            }
        }
        // The original is chained forward in both branches, and its resource joins the update list
        // so it is handed over together with the corrected version.
        originalMunicipalityLetterRequestModel.setNextReference(currentVersion.getReference());
        municipalityLetterRequestsToUpdate.add(originalMunicipalityLetterRequestModel.getResource());

        taskService.handleTasksForResourceWithAdditionalResources(currentVersion.getResourceWrapper(), municipalityLetterRequestsToUpdate);
    }

    /**
     * Sets the model to PLANNED and flags its wrapper as not for a CC recipient. When a copy
     * organization is present, a CC request is built from the same wrapper and linked from the
     * main request, and both go to the server in one transaction bundle; otherwise the bundle
     * holds only the main request.
     */
    public void saveNewMunicipalityLetterRequest(MunicipalityLetterRequestModel municipalityLetterRequestModel) throws ServiceException {
        municipalityLetterRequestModel.setStatus(CommunicationRequestStatusEnum.PLANNED);
        List<FhirWrapper> municipalityLetterRequestWrappers = new ArrayList<>();
        CuraMunicipalityLetterRequest municipalityLetterRequestWrapper = (CuraMunicipalityLetterRequest) municipalityLetterRequestModel.getResourceWrapper();
        municipalityLetterRequestWrapper.setIsForCCRecipient(false);
        municipalityLetterRequestWrappers.add(municipalityLetterRequestWrapper);

        if (!municipalityLetterRequestModel.getRecipientCopyOrganization().isEmpty()) {
            CuraMunicipalityLetterRequest ccReceiverRequest = createCCReceiverRequest((CuraMunicipalityLetterRequest) municipalityLetterRequestModel.getResourceWrapper());
            // The link is set on the main wrapper that is already in the list, so the saved bundle
            // carries it.
            municipalityLetterRequestWrapper.setCcRecipientRequestReference(ccReceiverRequest.getReference());
            municipalityLetterRequestWrappers.add(ccReceiverRequest);
        }

        fhirServiceWrapper.saveResourceBundleInTransaction(municipalityLetterRequestWrappers);
    }

    /**
     * Searches by resource id rather than reading directly, so the edit-dialog includes come back,
     * and requires exactly one hit, throwing IllegalStateException for zero or for more. The
     * letters are loaded with a second search on that request's id.
     */
    public MunicipalityLetterRequestModel findNextById(Reference<CuraMunicipalityLetterRequest> nextReference) throws ServiceException {
        List<CuraMunicipalityLetterRequest> municipalityLetterRequest = fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class,
                getIncludesForEditDialog(),
                CuraMunicipalityLetterRequest.RES_ID.matches().value(nextReference.getId().getIdPart()));

        if (municipalityLetterRequest.size() != 1) {
            throw new IllegalStateException("Did not expect to find " + municipalityLetterRequest.size() + " next municipality letter for " + nextReference.getId());
        }

        final List<CuraMunicipalityLetter> municipalityLetters = this.findMunicipalityLettersByRequest(Iterables.getOnlyElement(municipalityLetterRequest).getId());
        return MunicipalityLetterRequestModel.createModelForExisting(municipalityLetterRequest.get(0), municipalityLetters);
    }

    /**
     * Finds the request whose next reference points at the given one, one step back in the chain;
     * anything other than exactly one match throws IllegalStateException.
     */
    public MunicipalityLetterRequestModel findPreviousByNextReference(Reference<CuraMunicipalityLetterRequest> correctionReference) throws ServiceException {
        List<CuraMunicipalityLetterRequest> municipalityLetterRequest = fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class, getIncludesForEditDialog(),
                CuraMunicipalityLetterRequest.NEXTCOMMUNICATIONMESSAGEREFERENCE.hasId(correctionReference.getId()));

        if (municipalityLetterRequest.size() != 1) {
            throw new IllegalStateException("Did not expect to find " + municipalityLetterRequest.size() + " previous municipality letter for " + correctionReference.getId());
        }

        final List<CuraMunicipalityLetter> municipalityLetters = this.findMunicipalityLettersByRequest(Iterables.getOnlyElement(municipalityLetterRequest).getId());
        return MunicipalityLetterRequestModel.createModelForExisting(municipalityLetterRequest.get(0), municipalityLetters);
    }

    /**
     * The included resources (recipient, message copy, signer of the clinical information, sender)
     * arrive in the same search response as the requests.
     */
    private List<Include> getIncludesForEditDialog() {
        return Arrays.asList(CuraMunicipalityLetterRequest.INCLUDE_RECIPIENT,
                CuraMunicipalityLetterRequest.INCLUDE_COMMUNICATIONMESSAGECOPY,
                CuraMunicipalityLetterRequest.INCLUDE_CLINICALINFORMATION_SIGNEDBY,
                CuraMunicipalityLetterRequest.INCLUDE_SENDER);
    }

    private List<CuraMunicipalityLetter> findMunicipalityLettersByRequest(IdDt municipalityLetterRequestId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraMunicipalityLetter.class, CuraMunicipalityLetter.REQUESTDETAIL.hasId(municipalityLetterRequestId));
    }

    private List<CuraMunicipalityLetterRequest> findMunicipalityLetterRequestByCCRequest(IdDt ccMunicipalityLetterId) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraMunicipalityLetterRequest.class, CuraMunicipalityLetterRequest.CCRECIPIENTREQUESTREFERENCE.hasId(ccMunicipalityLetterId));
    }

    /**
     * Issues one letter search per request, so a list of n requests costs n searches. Each letter
     * is keyed by the id part of its own request-detail reference, which matches the request id
     * parts the callers look up.
     */
    private HashMultiMap<String, CuraMunicipalityLetter> createMunicipalityLetterMap(List<CuraMunicipalityLetterRequest> municipalityLetterRequests) throws ServiceException {
        HashMultiMap<String, CuraMunicipalityLetter> municipalityLettersMap = new HashMultiMap<>();
        for (final CuraMunicipalityLetterRequest municipalityLetterRequest : municipalityLetterRequests) {
            for (final CuraMunicipalityLetter municipalityLetter : findMunicipalityLettersByRequest(municipalityLetterRequest.getId())) {
                municipalityLettersMap.put(municipalityLetter.getRequestDetail().getId().getIdPart(), municipalityLetter);
            }
        }
        return municipalityLettersMap;
    }

    /**
     * Builds a new request from an existing one, copying its fields one by one but using the
     * source's communication message copy as the recipient and flagging it for a CC recipient. The
     * id and the CC recipient request reference are not copied, so the result does not point at
     * another CC request.
     */
    private CuraMunicipalityLetterRequest createCCReceiverRequest(CuraMunicipalityLetterRequest municipalityLetterRequest) {

        final CuraMunicipalityLetterRequest wrapper = new CuraMunicipalityLetterRequest();
        wrapper.setTreatmentPeriod(municipalityLetterRequest.getTreatmentPeriod())
            .setRelatives(municipalityLetterRequest.getRelatives())
            .setStatusDetails(municipalityLetterRequest.getStatusDetails())
            .setNextCommunicationMessageReference(municipalityLetterRequest.getNextCommunicationMessageReference())
            .setCorrection(municipalityLetterRequest.getCorrection())
            .setClinicalInformation(municipalityLetterRequest.getClinicalInformation())
            .setReferralSource(municipalityLetterRequest.getReferralSource())
            .setTreatmentName(municipalityLetterRequest.getTreatmentName())
            .setExternalReferences(municipalityLetterRequest.getExternalReferences())
            .setIdentifier(municipalityLetterRequest.getIdentifier())
            .setSender(municipalityLetterRequest.getSender())
            .setRecipient(municipalityLetterRequest.getCommunicationMessageCopy())
            .setPayload(municipalityLetterRequest.getPayload())
            .setStatus(municipalityLetterRequest.getStatus())
            .setRequestedOn(municipalityLetterRequest.getRequestedOn())
            .setCitizen(municipalityLetterRequest.getCitizen())
            .setIsForCCRecipient(true)
            .setConsentType(municipalityLetterRequest.getConsentType())
            .setConsentProxyName(municipalityLetterRequest.getConsentProxyName());

        return wrapper;
    }


}
