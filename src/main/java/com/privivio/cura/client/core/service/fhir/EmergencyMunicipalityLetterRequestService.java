/*
 * Reads and writes MedCom emergency municipality letter requests, and the municipality letters
 * linked to them, on a FHIR server through FhirServiceWrapper; the correction path also goes
 * through TaskService. A request can be paired with a CC copy request addressed to the copy
 * organization, and the main request's CC recipient reference links the two. Versions form a chain
 * through next-message references: a correction links the old request to its replacement, and most
 * searches keep only the latest version by requiring that reference to be missing. Lookups build
 * EmergencyMunicipalityLetterRequestModel objects by pairing requests with the letters whose
 * request detail points at them.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.CommunicationRequestStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.communication.municipalityletter.EmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.domain.communication.municipalityletter.OutgoingEmergencyMunicipalityLetterRequestModel;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetter;
import com.privivio.cura.services.api.resources.wrapper.MedComEmergencyMunicipalityLetterReq;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.resources.wrapper.interfaces.IncomingCommunication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class EmergencyMunicipalityLetterRequestService
{
    /**
     * Used for every FHIR read, search and bundle save in this class.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used only by the correction path, where it receives the new request together with the
     * resources it supersedes or updates.
     */
    private final TaskService taskService;

    @Inject
    public EmergencyMunicipalityLetterRequestService(FhirServiceWrapper fhirServiceWrapper, TaskService taskService)
    {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.taskService = taskService;
    }

    /**
     * Stores a new request, plus a CC copy when a copy organization is set, with a single
     * saveResourceBundleInTransaction call so both go to the server in one bundle.
     */
    public void saveNewEmergencyMunicipalityLetterRequest(EmergencyMunicipalityLetterRequestModel emergencyMunicipalityLetterRequestModel) throws ServiceException
    {
    	//When a new request is created, set the status to planned
    	emergencyMunicipalityLetterRequestModel.setStatus(CommunicationRequestStatusEnum.PLANNED);
    	// Raw list holding the bundle's resources, with the main request first and then the CC
    	// copy when there is one.
    	List resources = new ArrayList<>();
    	//Retrieves the resource wrapper used by the municipality letter request model.
        MedComEmergencyMunicipalityLetterReq emergencyMunicipalityLetterRequest = (MedComEmergencyMunicipalityLetterReq) emergencyMunicipalityLetterRequestModel.getResourceWrapper();
        // Marks the main request as the original, in contrast to the copy built below, which is
        // flagged as being for the CC recipient.
        emergencyMunicipalityLetterRequest.setIsForCCRecipient(false);
        resources.add(emergencyMunicipalityLetterRequest);

        // An empty copy organization list means no CC request is created, and the bundle holds
        // only the main request.
        if (!emergencyMunicipalityLetterRequestModel.getRecipientCopyOrganization().isEmpty()) {
	    	// The copy is built from the same wrapper after its status was set to planned, so it
	    	// inherits that status, and its recipient is taken from the main request's copy field.
	    	MedComEmergencyMunicipalityLetterReq copyToEmergencyMunicipalityLetterRequest = createCCReceiverRequest((MedComEmergencyMunicipalityLetterReq) emergencyMunicipalityLetterRequestModel.getResourceWrapper());
	    	// The main request points at its copy, and the correction path later uses this
	    	// reference to find the existing CC request.
	    	emergencyMunicipalityLetterRequest.setCcRecipientRequestReference(copyToEmergencyMunicipalityLetterRequest.getReference());
	    	resources.add(copyToEmergencyMunicipalityLetterRequest);
    	}
        fhirServiceWrapper.saveResourceBundleInTransaction(resources);
    }

    /**
     * Reads the emergency municipality letter request with the provided id from the FHIR server.
     *
     * @param communicationId the id of the request to read.
     *
     * @return the emergency municipality letter request model, including its municipality letters.
     *
     * @throws IllegalStateException if no request was found.
     */
    public EmergencyMunicipalityLetterRequestModel findById(IdDt communicationId) throws ServiceException
    {
        // Reads with the edit-dialog includes, then fetches the linked letters with a separate
        // search.
        MedComEmergencyMunicipalityLetterReq request = fhirServiceWrapper.readWithId(MedComEmergencyMunicipalityLetterReq.class, communicationId, getIncludesForEditDialog());

        if (request == null)
        {
            throw new IllegalStateException("Did not expect to find an emergency municipality letter request for " + communicationId);
        }

        return EmergencyMunicipalityLetterRequestModel.createModelForExisting(request, findEmergencyMunicipalityLettersByRequest(request.getId()));
    }

    /**
     * Creates a corrected version of an existing request and chains the old version, and any
     * related CC request, forward to it. Saving is left to TaskService. The branch taken depends
     * on whether the existing request carries a CC recipient reference.
     */
    public void saveEmergencyMunicipalityLetterRequestCorrection(EmergencyMunicipalityLetterRequestModel municipalityLetterRequestToBeSaved,
    		EmergencyMunicipalityLetterRequestModel existingMunicipalityLetterRequest, Reference<CuraPractitioner> practitionerReference, 
    		CuraPractitioner.PractitionerRole role, Reference<CuraOrganization> senderReference) throws ServiceException

    {
    	//A collection of the new and old resources
    	List resources = new ArrayList<>();

    	//Create the correction model from the request to be saved and the existing request
    	EmergencyMunicipalityLetterRequestModel newEmergencyMunicipalityLetterRequest = EmergencyMunicipalityLetterRequestModel.createModelForCorrection(municipalityLetterRequestToBeSaved, existingMunicipalityLetterRequest, practitionerReference, role, senderReference);
    	//Check if the existing municipality letter request had an CCRecipientRequestReference
		if (existingMunicipalityLetterRequest.getCCRecipientRequestReference() != null && !existingMunicipalityLetterRequest.getCCRecipientRequestReference().isEmpty())
		{
    		//Load the existing CC emergency municipality letter request
    		EmergencyMunicipalityLetterRequestModel existingCCEmergencyMunicipalityLetterRequest = findById(existingMunicipalityLetterRequest.getCCRecipientRequestReference().getId());
			// The new CC copy is built from the corrected request, so it carries the corrected
			// content. The CC chain mirrors the main chain: the new main request points at the new
			// CC request, and the old CC request points forward to the new one.
			MedComEmergencyMunicipalityLetterReq newCopyToEmergencyMunicipalityLetterRequest = createCCReceiverRequest((MedComEmergencyMunicipalityLetterReq) newEmergencyMunicipalityLetterRequest.getResourceWrapper());
			newEmergencyMunicipalityLetterRequest.setCCRecipientRequestReference(newCopyToEmergencyMunicipalityLetterRequest.getReference());
			existingCCEmergencyMunicipalityLetterRequest.setNextReference(newCopyToEmergencyMunicipalityLetterRequest.getReference());
			
			// The CC pair goes to TaskService in its own call, before the main request, with the
			// old CC request as the only additional resource.
			taskService.handleTasksForResourceWithAdditionalResources(newCopyToEmergencyMunicipalityLetterRequest, existingCCEmergencyMunicipalityLetterRequest.getResourceWrapper());
    	}
    	else 
    	{	//In the case that an existing CC request is missing, check if other requests reference to its id as CC reference. 
    		// If there exists, new CC ref id is set
    		//search in database by CC ref
			List<MedComEmergencyMunicipalityLetterReq> findCCEmergencyMunicipalityLetterRequestReference = findEmergencyMunicipalityLetterRequestByCCRequest(existingMunicipalityLetterRequest.getId());
			
        	// Reached when the existing request has no CC reference. If other requests name it as
        	// their CC request, it is itself a CC copy, and each of those requests is repointed to
        	// the corrected version. For example, when main request M references CC request C and
        	// C is corrected into C2, M's CC reference becomes C2.
        	if (!findCCEmergencyMunicipalityLetterRequestReference.isEmpty())
	        {
        		//Loop over requests and update CC (overwrite ref value) and store them in resources.
	        	List<MedComEmergencyMunicipalityLetterReq> requests = findCCEmergencyMunicipalityLetterRequestReference.stream().map(r -> r.setCcRecipientRequestReference(newEmergencyMunicipalityLetterRequest.getReference())).collect(Collectors.toList());	
	        	// Each repointed request joins the resources handed to TaskService below.
	        	resources.addAll(requests);
	        }
			
		}
		
		// Runs in both branches. The old version always points forward to the new one, and the
		// searches that require NEXTCOMMMSGREF to be missing rely on this to hide the old version.
		existingMunicipalityLetterRequest.setNextReference(newEmergencyMunicipalityLetterRequest.getReference());
    	resources.add(existingMunicipalityLetterRequest.getResource());
    	
		// The corrected request is the primary resource. The resources list holds the old request
		// and, in the else branch, any repointed requests.
		taskService.handleTasksForResourceWithAdditionalResources(newEmergencyMunicipalityLetterRequest.getResourceWrapper(), resources);
    }

    /**
     * Include set used by the edit-dialog reads, fetching the recipient, comm message copy,
     * clinical information signer and sender with the request in one query.
     */
    private List<Include> getIncludesForEditDialog()
    {
    	
        return Arrays.asList(MedComEmergencyMunicipalityLetterReq.INCLUDE_RECIPIENT ,
        					MedComEmergencyMunicipalityLetterReq.INCLUDE_COMMMSGCOPY ,
        					MedComEmergencyMunicipalityLetterReq.INCLUDE_CLINICALINFORMATION_SIGNEDBY ,
        					MedComEmergencyMunicipalityLetterReq.INCLUDE_SENDER
        					);
    }

    private List<MedComEmergencyMunicipalityLetter> findEmergencyMunicipalityLettersByRequest(IdDt municipalityLetterRequestId) throws ServiceException
    {
        // Returns every letter whose request detail references the given request id, using one
        // server search per call; callers that loop over requests therefore issue one search per
        // request.
        return fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetter.class, MedComEmergencyMunicipalityLetter.REQUESTDETAIL.hasId(municipalityLetterRequestId));
    }

    /**
     * Queries the FHIR server for the emergency municipality letter requests whose referral source has the provided id and that have no nextCommMsgRef.
     *
     * @param communicationId the id of the referral for which the requests will be found.
     *
     * @return the request models related to the referral, or {@code null} if none were found.
     *
     * @throws IllegalStateException if more than two requests were found.
     */
    public List<EmergencyMunicipalityLetterRequestModel> findByEmergencyMunicipalityReferral(IdDt communicationId) throws ServiceException
    {
    	// Narrows the search to the latest version of each request tied to the referral, so at
    	// most the main request and its CC copy are accepted.
    	List<MedComEmergencyMunicipalityLetterReq> resources = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class, getIncludesForEditDialog(),
                                                              MedComEmergencyMunicipalityLetterReq.REFERRALSOURCE.hasId(FHIRResourceHelper.getIdAsString(communicationId)),
                                                              MedComEmergencyMunicipalityLetterReq.NEXTCOMMMSGREF.isMissing(true));      //Only wants the latest version
    	
        // Callers get null rather than an empty list when nothing matches, so they must check for
        // it.
        if (resources.isEmpty())
        {
            // No current request for the referral
        	return null;
        }
        if (resources.size() > 2)
        {
            //(size() > 1) is acceptable if resources contains original request and cc-recipient request
            throw new IllegalStateException("Did not expect to find " + resources.size() + " emergency municipality letter requests for " + communicationId);
        }
        
        // Letters of all found requests are pooled into one list, and each model receives the
        // whole pool. For example, with a main request that has 1 letter and a CC request that has
        // 2, both models get all 3.
        List<MedComEmergencyMunicipalityLetter> emergencyMunicipalityLetters = new ArrayList<>();
        for(MedComEmergencyMunicipalityLetterReq r : resources)
        {
        	emergencyMunicipalityLetters.addAll(findEmergencyMunicipalityLettersByRequest(r.getId()));
        }
        return resources.stream().map(p -> EmergencyMunicipalityLetterRequestModel.createModelForExisting(p, emergencyMunicipalityLetters)).collect(Collectors.toList());
    }


    /**
     * Plain read without includes, returning the raw resource rather than a model.
     */
    public MedComEmergencyMunicipalityLetterReq findEmergencyMunicipalityLetterById(IdDt correspondenceId) throws ServiceException
    {
        return fhirServiceWrapper.readWithId(MedComEmergencyMunicipalityLetterReq.class, correspondenceId);
    }
    
    /**
     * Finds the requests whose CC reference points at the given id, that is, the main requests for
     * which that id is the CC copy; versions are not filtered out.
     */
    private List<MedComEmergencyMunicipalityLetterReq> findEmergencyMunicipalityLetterRequestByCCRequest(IdDt ccMunicipalityLetterRequest) throws ServiceException
    {
        return fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class, MedComEmergencyMunicipalityLetterReq.CCRECIPIENTREQUESTREFERENCE.hasId(ccMunicipalityLetterRequest));
    }
    
    
    /**
     * Matches on the reference's id part only, so a version or base in the reference does not
     * affect the search.
     */
    public EmergencyMunicipalityLetterRequestModel findNextById(Reference<MedComEmergencyMunicipalityLetterReq> reference) throws ServiceException
    {
    	List<MedComEmergencyMunicipalityLetterReq> requests = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class,  getIncludesForEditDialog(),
                                                             MedComEmergencyMunicipalityLetterReq.RES_ID.matches().value(reference.getId().getIdPart()));

        // Zero matches and several matches both throw, so the reference must name exactly one
        // request.
        if (requests.size() != 1)
        {
            throw new IllegalStateException("Did not expect to find " + requests.size() + " next emergency municipality letters for " + reference.getId());
        }
        //Fetch the municipality letters associated with request
        List<MedComEmergencyMunicipalityLetter> emergencyMunicipalityLetter = findEmergencyMunicipalityLettersByRequest(Iterables.getOnlyElement(requests).getId());
    	// requests.get(0) is the same element that getOnlyElement returned above, since the size
    	// check leaves exactly one entry.
    	return EmergencyMunicipalityLetterRequestModel.createModelForExisting(requests.get(0), emergencyMunicipalityLetter);
    }

    /**
     * Queries the FHIR server for the current municipality letter request resources without a referral source matching the Citizen identifier provided as argument.
     *
     * @param citizenIdentifier the citizen Identifier
     *
     * @return a list of {@link OutgoingEmergencyMunicipalityLetterRequestModel}s.
     */
    public List<OutgoingEmergencyMunicipalityLetterRequestModel> findWithNoReferralByCitizen(IdDt citizenIdentifier) throws ServiceException
    {
        // Keeps the citizen's latest requests that were created without any referral. Includes are
        // requested, but the models wrap only the request resources.
        List<MedComEmergencyMunicipalityLetterReq> requests = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class, getIncludesForEditDialog(),
                                           MedComEmergencyMunicipalityLetterReq.SUBJECT.hasId(citizenIdentifier),
                                           MedComEmergencyMunicipalityLetterReq.REFERRALSOURCE.isMissing(true),
                                           MedComEmergencyMunicipalityLetterReq.NEXTCOMMMSGREF.isMissing(true));

        // Presized to the result count, with one model per request in the order the search
        // returned them.
        List<OutgoingEmergencyMunicipalityLetterRequestModel> models = new ArrayList<>(requests.size());
        for(MedComEmergencyMunicipalityLetterReq r : requests)
        {
        	models.add(new OutgoingEmergencyMunicipalityLetterRequestModel(r));
        }
        return models;
    }
    
    /**
     * Batched lookup for many referrals: one search covers all referral ids, and the results are
     * grouped by the id part of each request's referral source.
     */
    public HashMultiMap<String, EmergencyMunicipalityLetterRequestModel> findByMunicipalityReferrals(List<IncomingCommunication> referrals) throws ServiceException
    {
        
    	// Unlike the single-referral lookup, this search passes no includes, so related resources
    	// are not fetched with the requests.
    	List<MedComEmergencyMunicipalityLetterReq> requests = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class, 
                                             MedComEmergencyMunicipalityLetterReq.REFERRALSOURCE.hasAnyOfIds(FHIRResourceHelper.getIdsAsStrings(referrals)),
                                             MedComEmergencyMunicipalityLetterReq.NEXTCOMMMSGREF.isMissing(true));     

        // Issues one letter search per found request, keyed by request id part.
        HashMultiMap<String, MedComEmergencyMunicipalityLetter> municipalityLetterMap = createMunicipalityLetterMap(requests);
        HashMultiMap<String, EmergencyMunicipalityLetterRequestModel> requestModels = new HashMultiMap<>(requests.size());
        for (MedComEmergencyMunicipalityLetterReq request : requests)
        {
            // A multimap is needed because one referral can have both a main request and its CC
            // copy. Each request gets its own model with a new list holding only the letters
            // mapped to that request's id part.
            requestModels.put(request.getReferralSource().getId().getIdPart(),
                    EmergencyMunicipalityLetterRequestModel.createModelForExisting(request,
                    		new ArrayList<>(municipalityLetterMap.get(request.getId().getIdPart()))));
        }

        return requestModels;
    }

    /**
     * Walks the version chain backwards by finding the one request whose next-message reference
     * points at the given request.
     */
    public EmergencyMunicipalityLetterRequestModel findPreviousByNextReference(Reference<MedComEmergencyMunicipalityLetterReq> nextReference) throws ServiceException
    {
        List<MedComEmergencyMunicipalityLetterReq> requests = fhirServiceWrapper.searchForType(MedComEmergencyMunicipalityLetterReq.class,  getIncludesForEditDialog(),
                                                             MedComEmergencyMunicipalityLetterReq.NEXTCOMMMSGREF.hasId(nextReference.getId()));

        // Requires exactly one predecessor, so a first version, which no request points to, throws
        // here.
        if (requests.size() != 1)
        {
            throw new IllegalStateException("Did not expect to find " + requests.size() + " previous emergency municipality letters for " + nextReference.getId());
        }
      //Fetch the municipality letters associated with request
        List<MedComEmergencyMunicipalityLetter> emergencyMunicipalityLetter = findEmergencyMunicipalityLettersByRequest(Iterables.getOnlyElement(requests).getId());
    	return EmergencyMunicipalityLetterRequestModel.createModelForExisting(requests.get(0), emergencyMunicipalityLetter);
    }
    /**
     * Keys each letter by the id part of its request detail. This matches the id of the request it
     * was searched for, so lookups by request.getId().getIdPart() find it.
     */
    private HashMultiMap<String, MedComEmergencyMunicipalityLetter> createMunicipalityLetterMap(List<MedComEmergencyMunicipalityLetterReq> requests) throws ServiceException
    {
    	HashMultiMap<String, MedComEmergencyMunicipalityLetter> map = new HashMultiMap<>();
        for(MedComEmergencyMunicipalityLetterReq request : requests)
        {
	        List<MedComEmergencyMunicipalityLetter> emergencyMunicipalityLetters = findEmergencyMunicipalityLettersByRequest(request.getId());
	        for (MedComEmergencyMunicipalityLetter resource : emergencyMunicipalityLetters)
	        {
	            map.put(resource.getRequestDetail().getId().getIdPart(), resource);
	        }
        }
        return map;
    }
    
    /**
     * Builds an unsaved copy of the request for the CC recipient. The recipient comes from the
     * source's copy field, the CC flag is set, and the CC recipient reference is not copied, so
     * the copy does not point at a further copy.
     */
    private MedComEmergencyMunicipalityLetterReq createCCReceiverRequest(MedComEmergencyMunicipalityLetterReq request)
    {
    	MedComEmergencyMunicipalityLetterReq resource = new MedComEmergencyMunicipalityLetterReq();
		resource
		.setTreatmentPeriod(request.getTreatmentPeriod())
		.setRelatives(request.getRelatives()) 
		.setStatusDetails(request.getStatusDetails())
		.setNextCommMsgRef(request.getNextCommMsgRef()) 
		.setCorrection(request.getCorrection()) 
		.setClinicalInformation(request.getClinicalInformation()) 
		.setReferralSource(request.getReferralSource())
		.setTreatmentName(request.getTreatmentName()) 
		.setExtRefs(request.getExtRefs()) 
		.setIdentifier(request.getIdentifier())
		.setSender(request.getSender())
		.setRecipient(request.getCommMsgCopy()) 
		.setPayload(request.getPayload())
		.setStatus(request.getStatus()) 
		.setRequestedOn(request.getRequestedOn()) 
		.setCitizen(request.getCitizen())
		.setIsForCCRecipient(true)
		.setConsentType(request.getConsentType())
		.setConsentProxyName(request.getConsentProxyName())
		;

    	return resource;
    }

}
