/*
 * Saves and loads complaints on aid-depot requisitions through a FHIR server. saveAidComplaint
 * chooses create or update from whether the DTO has an id, and both paths end in saveForDepot.
 * saveForDepot stamps the login user from the UserContext onto the complaint and sends it in one
 * bundle through a named online command. On create, the requisition is read first, its complaint
 * reference is pointed at the new complaint, and it travels in the same bundle, so the complaint
 * and the link are sent together. Reads go the other way: the requisition is searched for with its
 * complaint included, and that complaint is mapped back into a DTO.
 */
package com.privivio.cura.client.curacore.service.fhir.aid;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.gclient.StringClientParam;

import com.privivio.cura.client.core.domain.aid.aidcomplaint.AidComplaintDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.usercontext.UserContext;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.curacore.domain.aid.aidcomplaint.AidComplaintDTOMapper;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.DepotAidComplaintFHIR;
import com.privivio.cura.services.api.resources.fhir.DepotAidRequisitionFHIR;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;
import com.privivio.cura.services.api.resources.wrapper.DepotAidRequisition;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_CreatedBy;
import com.privivio.cura.services.api.resources.wrapper.common.DepotAidComplaint_LastModifiedBy;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class AidComplaintService {

    /**
     * Used for the requisition search and for sending the save command.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Used for the direct online reads of a single requisition or complaint by id.
     */
    private final FhirServiceOnlineWrapper fhirServiceOnlineWrapper;
    /**
     * Supplies the login user's name, organization and role that are stamped onto saved
     * complaints.
     */
    protected final UserContext userContext;

    @Inject
    public AidComplaintService(FhirServiceWrapper fhirServiceWrapper, FhirServiceOnlineWrapper fhirServiceOnlineWrapper, UserContext userContext) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.fhirServiceOnlineWrapper = fhirServiceOnlineWrapper;
        this.userContext = userContext;
    }

    /**
     * A null id means the complaint does not exist yet. That path needs requisitionId to be set,
     * because createDepotAidComplaint calls getIdDt on it. The saved complaint that either path
     * returns is not passed back to the caller.
     */
    public void saveAidComplaint(AidComplaintDTO aidComplaintDTO) throws ServiceException {

        if (aidComplaintDTO.id == null) {
            // is new
            createDepotAidComplaint(aidComplaintDTO);
        } else {
            // exists
            updateDepotAidComplaint(aidComplaintDTO);
        }
    }

    /**
     * Throws ServiceResourceNotFoundException when no requisition matches, but returns null when
     * the requisition is found and has no complaint, so callers must handle both outcomes.
     */
    public AidComplaintDTO getComplaintByRequsitionId(FHIRId id) throws ServiceException {
        DepotAidRequisition depotAidRequisitionTask = getAidRequisitionWithAidComplaint(id.getIdDt());

        if (depotAidRequisitionTask == null) {
            throw new ServiceResourceNotFoundException("Cannot find depot Aid Requisition with id:" + id);
        }
        final DepotAidComplaint depotAidComplaint = depotAidRequisitionTask.getComplaint().getResource(DepotAidComplaint.class);

        if (depotAidComplaint == null) {
            return null;
        } else {
            AidComplaintDTO aidComplaint = AidComplaintDTOMapper.map(depotAidComplaint);
            // Puts the queried requisition id on the DTO. createDepotAidComplaint reads
            // requisitionId to find the requisition to link.
            aidComplaint.requisitionId = id;
            return aidComplaint;
        }
    }

    /**
     * Wraps the result of the online read. A null read throws ServiceResourceNotFoundException,
     * and the message appends the id part directly after the text.
     */
    private DepotAidRequisition getAidRequisitionById(IdDt id) throws ServiceException {
        final DepotAidRequisitionFHIR aidRequisitionFHIR = fhirServiceOnlineWrapper.readDepot(DepotAidRequisitionFHIR.class, id);

        if (aidRequisitionFHIR == null) {
            throw new ServiceResourceNotFoundException("Could not read DepotAidRequisition" + id.getIdPart());
        }

        return new DepotAidRequisition(aidRequisitionFHIR);
    }

    /**
     * The role display comes from the first coding of the login role. saveForDepot applies this
     * only when it is given a requisition.
     */
    private DepotAidComplaint_CreatedBy createDepotComplaintCreatedBy() {
        return new DepotAidComplaint_CreatedBy()
                .setName(userContext.getLoginUserNameDisplay())
                .setOrganization(userContext.getLoginOrganization().getDisplay())
                .setRole(userContext.getLoginRole().getRole().getCodingFirstRep().getDisplay());
    }

    /**
     * Built from the same three login values as the creator stamp, and applied on every save.
     */
    private DepotAidComplaint_LastModifiedBy createDepotComplaintLastModifiedBy() {
        return new DepotAidComplaint_LastModifiedBy()
                .setName(userContext.getLoginUserNameDisplay())
                .setOrganization(userContext.getLoginOrganization().getDisplay())
                .setRole(userContext.getLoginRole().getRole().getCodingFirstRep().getDisplay());
    }

    private DepotAidComplaint createDepotAidComplaint(AidComplaintDTO aidComplaintDTO) throws ServiceException {
        final IdDt id = aidComplaintDTO.requisitionId.getIdDt();
        final DepotAidRequisition requisitionToLink = getAidRequisitionById(id);
        if (requisitionToLink == null) {
            throw new ServiceResourceNotFoundException(DepotAidRequisition.class, id);
        }

        // Maps the DTO into a new complaint. Passing the requisition makes saveForDepot stamp the
        // creator and send the link in the same bundle.
        final DepotAidComplaint aidComplaint = AidComplaintDTOMapper.map(aidComplaintDTO);
        return saveForDepot(aidComplaint, requisitionToLink);
    }

    private DepotAidComplaint updateDepotAidComplaint(AidComplaintDTO aidComplaintDTO) throws ServiceException {
        // Starts from the complaint as stored on the server and copies the DTO onto it, so
        // anything the mapper leaves untouched keeps its stored value.
        final DepotAidComplaint aidComplaint = getAidComplaintById(aidComplaintDTO.id);
        AidComplaintDTOMapper.map(aidComplaintDTO, aidComplaint);
        // Passing no requisition means nothing is relinked and CreatedBy stays as it was read.
        return saveForDepot(aidComplaint, null);
    }

    /**
     * Stamps the current login user as last modifier, and as creator on creation, then sends the complaint,
     * plus the requisition when one is given, in a single bundle through one online command.
     */
    private DepotAidComplaint saveForDepot(DepotAidComplaint depotAidComplaintToSave, DepotAidRequisition relatedRequisition) throws ServiceException {
        depotAidComplaintToSave.setLastModifiedBy(createDepotComplaintLastModifiedBy());
        // CreatedBy is set only on creation, the only save that passes a requisition, so updates
        // keep the original creator.
        if (relatedRequisition != null) {
            depotAidComplaintToSave.setCreatedBy(createDepotComplaintCreatedBy());
        }

        Bundle bundle = new Bundle();

        // The complaint is always the first bundle entry, and the requisition, when present, comes
        // after it.
        bundle.addEntry().setResource(depotAidComplaintToSave.getFhirResource());

        if (relatedRequisition != null) {
            // Points the requisition at the complaint before it is added, so the requisition sent
            // in the bundle already holds the reference.
            relatedRequisition.setComplaint(depotAidComplaintToSave.getReference());
            bundle.addEntry().setResource(relatedRequisition.getFhirResource());

        }

        Parameters parameters = new Parameters();

        // The command receives a profile string for the complaint type, plus the bundle under the
        // name aidDepotResourceBundle.
        parameters.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidComplaint"));
        parameters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);

        // The command's response is not read, so the returned complaint is only the local object
        // as stamped here.
        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);

        return depotAidComplaintToSave;
    }

    /**
     * Searches with the depot query parameter and an exact match on the id part, asking for the
     * complaint to be included. No hits returns null; otherwise the list goes to
     * Iterables.getOnlyElement, which expects one requisition per id.
     */
    private DepotAidRequisition getAidRequisitionWithAidComplaint(IdDt requisitionId) throws ServiceException {

        List<DepotAidRequisition> depotAidRequisition = fhirServiceWrapper.searchForType(DepotAidRequisition.class,
                Arrays.asList(DepotAidRequisition.INCLUDE_COMPLAINT),
                TaldaVanConstants.QUERY_PARAM.matches().value("searchAidRequisitionTaskFromDepot"),
                new StringClientParam("_id").matchesExactly().value(requisitionId.getIdPart())
        );

        if (depotAidRequisition.isEmpty()) {
            return null;
        } else {
            return Iterables.getOnlyElement(depotAidRequisition);
        }
    }

    /**
     * Reads the complaint online by id and wraps it, so updateDepotAidComplaint can overlay the
     * DTO onto the stored state.
     */
    private DepotAidComplaint getAidComplaintById(FHIRId id) throws ServiceException {
        final DepotAidComplaintFHIR depotAidComplaintFHIR = fhirServiceOnlineWrapper.readDepot(DepotAidComplaintFHIR.class, id.getIdDt());
        return new DepotAidComplaint(depotAidComplaintFHIR);
    }


}
