/*
 * Turns CuraGrantedProcedureRequest FHIR resources into DeliveryInstructions models and writes
 * them back. New models are built from an ActivityConfiguration's delivery-instruction settings or
 * from a request read by id. Existing models are rebuilt from a request read singly, read in a
 * batch, or passed in by the caller. Every loader sets the follow-up type from the configurations
 * returned by FollowupOutputService. Reads go through FhirServiceWrapper with include lists,
 * saving writes the whole procedure request, and the versioning methods only change the model.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.activity.ActivityFollowupTypeConfigurations;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.model.DeliveryInstructions;
import com.privivio.cura.client.core.service.stubs.ActivityConfiguration;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

public class ActivityDeliveryInstructionsService implements SingleVersionedModelService<DeliveryInstructions> {
    private final FhirServiceWrapper fhirServiceWrapper;
    private final FollowupOutputService followupOutputService;
    private final PractitionerService practitionerService;
    private final OrganizationService organizationService;

    @Inject
    public ActivityDeliveryInstructionsService(final FhirServiceWrapper fhirServiceWrapper, final FollowupOutputService followupOutputService, final PractitionerService practitionerService, final OrganizationService organizationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.followupOutputService = followupOutputService;
        this.practitionerService = practitionerService;
        this.organizationService = organizationService;
    }

    /**
     * Builds a model for the given request and stamps its creation with the current time and the
     * given practitioner, role and organization. It then copies the description and goal from the
     * activity's delivery-instruction configuration, adds its links and makes an explicit version
     * as the last step. getDeliveryInstructionConfiguration must not return null, since its result
     * is dereferenced on every line. No save is made here.
     */
    public void addNewDeliveryInstructionToActivityWithDeliveryInstructionConfiguration(CuraGrantedProcedureRequest curaGrantedProcedureRequest, ActivityConfiguration activityConfiguration, Reference<CuraPractitioner> practitionerReference, CodeableConceptDt practitionerRole, Reference<CuraOrganization> organizationReference) {
        final DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromNew(curaGrantedProcedureRequest);
        deliveryInstructions.setCuraCreatedTimestamp(new Date(), practitionerReference, practitionerRole, organizationReference);
        deliveryInstructions.setDescription(activityConfiguration.getDeliveryInstructionConfiguration().getDeliveryInstructionDescription());
        deliveryInstructions.setGoal(activityConfiguration.getDeliveryInstructionConfiguration().getDeliveryInstructionGoal());
        deliveryInstructions.updateCreatedTimestamp();

        // A link is added only when its mapped value is non-null. A configuration with one link
        // adds one, and a configuration with none adds nothing.
        Optional.ofNullable(activityConfiguration.getDeliveryInstructionConfiguration().mapLink1()).ifPresent(deliveryInstructions::addWebLink);
        Optional.ofNullable(activityConfiguration.getDeliveryInstructionConfiguration().mapLink2()).ifPresent(deliveryInstructions::addWebLink);
        deliveryInstructions.makeNewExplicitVersionOfLatestDeliveryInstruction(practitionerReference, practitionerRole, organizationReference);
    }

    /**
     * Reads the request by id with the five includes of getGrantedProcedureRequest and wraps it as
     * a new delivery instruction. It then stamps the creation with the current time and the given
     * user data and sets the follow-up type. The result is returned unsaved.
     */
    public DeliveryInstructions makeNewDeliveryInstruction(IdDt deliveryInstructionIdentifier, Reference<CuraPractitioner> practitionerReference, CodeableConceptDt practitionerRole, Reference<CuraOrganization> organizationReference) throws ServiceException {
        final DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromNew(getGrantedProcedureRequest(deliveryInstructionIdentifier));
        deliveryInstructions.setCuraCreatedTimestamp(new Date(), practitionerReference, practitionerRole, organizationReference);

        // The follow-up type is looked up from the whole model, so it is computed only after the
        // model is built and stamped.
        setFollowupType(followupOutputService.getActivityFollowupTypes(), deliveryInstructions);

        deliveryInstructions.updateCreatedTimestamp();
        return deliveryInstructions;
    }

    private void setFollowupType(ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations, DeliveryInstructions deliveryInstructions) {
        deliveryInstructions.setFollowupType(activityFollowupTypeConfigurations.getFollowupType(deliveryInstructions));
    }

    /**
     * Works on a request the caller already holds, so the request itself is not read. Only the two
     * modifier references may cause further lookups before the follow-up type is set.
     */
    public DeliveryInstructions getDeliveryInstructionFromConfiguration(CuraGrantedProcedureRequest curaGrantedProcedureRequest) throws ServiceException {
        final DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromExisting(curaGrantedProcedureRequest);
        enrichModifiedReferenceFieldsInDeliveryInstructionsWithResources(deliveryInstructions);
        setFollowupType(followupOutputService.getActivityFollowupTypes(), deliveryInstructions);
        return deliveryInstructions;
        
    }
    
    /**
     * When present, each modifier reference is replaced by a reference carrying the resource
     * fetched through PractitionerService or OrganizationService. A null field is left as it is.
     * updateTimestamp runs in every case, even when neither field was set.
     */
    private void enrichModifiedReferenceFieldsInDeliveryInstructionsWithResources(DeliveryInstructions deliveryInstructions) throws ServiceException {
        // Fetch the referenced resources one by one
        if(deliveryInstructions.getModifiedBy() != null) {
            CuraPractitioner curaPractitioner = practitionerService.getPractitioner(deliveryInstructions.getModifiedBy()).getWrapper();
            deliveryInstructions.setModifiedBy(FHIRResourceHelper.getReferenceWithResource(curaPractitioner));
        }
        if(deliveryInstructions.getModifiedLoginOrganization() != null) {
            deliveryInstructions.setModifiedLoginOrganization(FHIRResourceHelper.getReferenceWithResource(organizationService.findOrganizationById(deliveryInstructions.getModifiedLoginOrganization().getId())));
        }
        deliveryInstructions.updateTimestamp();
    }

    /**
     * Makes one read with five includes and then sets the follow-up type. Unlike the held-request
     * path, the modifier references are not resolved here.
     */
    public DeliveryInstructions getExistingDeliveryInstruction(IdDt deliveryInstructionId) throws ServiceException {
        final DeliveryInstructions deliveryInstructions = DeliveryInstructions.createFromExisting(getGrantedProcedureRequest(deliveryInstructionId));
        setFollowupType(followupOutputService.getActivityFollowupTypes(), deliveryInstructions);
        return deliveryInstructions;
    }

    /**
     * Fetches all requests in one readWithIds call and the follow-up configurations once for the
     * whole batch. Each model is keyed by the bare id part of its procedure request, so an id of
     * ProcedureRequest/42/_history/3 gives the key 42. Two requests with the same id part leave
     * only the later one in the map, and no returned requests give an empty map.
     */
    public Map<String, DeliveryInstructions> getExistingDeliveryInstructionsMap(Collection<IdDt> ids) throws ServiceException {
        List<CuraGrantedProcedureRequest> requests = getGrantedProcedureRequests(ids);
        ActivityFollowupTypeConfigurations activityFollowupTypeConfigurations = followupOutputService.getActivityFollowupTypes();
        Map<String, DeliveryInstructions> deliveryInstructions = new HashMap<>();
        for (CuraGrantedProcedureRequest curaGrantedProcedureRequest : requests) {
            DeliveryInstructions deliveryInstruction = DeliveryInstructions.createFromExisting(curaGrantedProcedureRequest);
            setFollowupType(activityFollowupTypeConfigurations, deliveryInstruction);
            deliveryInstructions.put(deliveryInstruction.getCuraProcedureRequest().getId().getIdPart(), deliveryInstruction);
        }

        return deliveryInstructions;
    }

    private CuraGrantedProcedureRequest getGrantedProcedureRequest(IdDt deliveryInstructionIdentifier) throws ServiceException {
        // Asks for the responsible follow-up organization, the created-by user and organization,
        // and the modifying organization and user to come back in the same read.
        List<Include> includeList = Arrays.asList(CuraGrantedProcedureRequest.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_USER, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_CREATEDTIMESTAMP_ORGANIZATION, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDBY);
        
        return fhirServiceWrapper.readWithId(CuraGrantedProcedureRequest.class, deliveryInstructionIdentifier, includeList);
    }

    private List<CuraGrantedProcedureRequest> getGrantedProcedureRequests(Collection<IdDt> deliveryInstructionIdentifier) throws ServiceException {
        // Only three includes are requested; the created-timestamp user and organization are not
        // asked for in batch reads.
        List<Include> includeList = Arrays.asList(CuraGrantedProcedureRequest.INCLUDE_RESPONSIBLEFOLLOWUPORGANIZATION, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDLOGINORGANIZATION, 
                CuraGrantedProcedureRequest.INCLUDE_CURADELIVERYINSTRUCTIONS_MODIFIEDBY);

        return fhirServiceWrapper.readWithIds(CuraGrantedProcedureRequest.class, deliveryInstructionIdentifier, includeList);
    }

    /**
     * Clears the delivery-instruction list on the procedure request by setting it to null, then
     * saves the whole request. The request resource itself is kept.
     */
    public void deleteDeliveryInstructions(DeliveryInstructions deliveryInstructions) throws ServiceException {
        deliveryInstructions.getCuraProcedureRequest().setCuraDeliveryInstructionses(null);
        saveDeliveryInstructions(deliveryInstructions);
    }

    public void saveDeliveryInstructions(DeliveryInstructions deliveryInstructions) throws ServiceException {
        fhirServiceWrapper.saveResource(deliveryInstructions.getCuraProcedureRequest());
    }

    /**
     * Only creates the explicit version on the model. No save happens here, so
     * saveDeliveryInstructions has to follow for the change to reach the server.
     */
    public void makeExplicitlyVersionedDeliveryInstructionAndSave(DeliveryInstructions deliveryInstructions, Reference<CuraPractitioner> practitionerReference, CodeableConceptDt practitionerRole, Reference<CuraOrganization> organizationReference) {
        deliveryInstructions.makeNewExplicitVersionOfLatestDeliveryInstruction(practitionerReference, practitionerRole, organizationReference);
    }

    public void applyChangesMadeFromModelToLatestDeliveryInstruction(DeliveryInstructions deliveryInstructions, Reference<CuraPractitioner> practitionerReference, CodeableConceptDt practitionerRole, Reference<CuraOrganization> organizationReference) {
        deliveryInstructions.applyChangesMadeFromModelToLatestDeliveryInstruction(practitionerReference, practitionerRole, organizationReference);
    }

    @Override
    public DeliveryInstructions readResourceWithVersion(DeliveryInstructions model, long version) {
        // The long version is narrowed to int, so a value above Integer.MAX_VALUE wraps; for
        // example, 2147483648 becomes -2147483648.
        return DeliveryInstructions.createVersioned(model.getCuraProcedureRequest(), (int) version);
    }

    @Override
    public DeliveryInstructions readLatestVersionOfResource(DeliveryInstructions model) {
        // Rebuilds the model from the procedure request it already holds, without reading from the
        // server.
        return DeliveryInstructions.createFromExisting(model.getCuraProcedureRequest());
    }
}
