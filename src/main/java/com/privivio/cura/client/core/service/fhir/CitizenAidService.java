/*
 * Moves depot aid entities onto and off citizens and keeps the related activities in step.
 * Handover, replace and remove each change the entity's current DepotState in memory and build a
 * DepotAidTrackingEvent for each changed entity. They then send the resources in one Bundle
 * through the $saveAidDepotResources operation on fhirServiceWrapper. Only after that call do they
 * update activities through ActivityServiceDAO and ActivityCoordinatorService, so an exception
 * from the save leaves the activities unchanged. markAidAsStillAtCitizen touches only the
 * activity, after checking that it still has the expected aid and status.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.server.exceptions.ResourceVersionConflictException;

import com.privivio.cura.client.core.domain.aid.activity.RemoveAidFromCitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.exceptions.ServiceConcurrentModificationException;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.exceptions.ServiceResourceNotFoundException;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidEntity;
import com.privivio.cura.services.api.resources.wrapper.DepotAidTrackingEvent;
import com.privivio.cura.services.api.resources.wrapper.common.DepotState;
import com.privivio.cura.services.api.resources.wrapper.common.Identifier;
import com.privivio.cura.services.api.valuesets.AidActivityStatus;
import com.privivio.cura.services.api.valuesets.AidEntityStatus;
import com.privivio.cura.services.api.valuesets.TrackingEventType;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Service for managing aid entities connected to a citizen. Manages handover/replace
 * of an aid entity at a citizen, and removing an aid entity from a citizen.
 */
public class CitizenAidService {
    /**
     * Collaborators supplied once through the injected constructor and shared by every call:
     * aidEntityService finds entities, fhirServiceWrapper saves the depot bundle, and the other
     * two read, save and coordinate activities.
     */
    private final ActivityCoordinatorService activityCoordinatorService;
    private final ActivityServiceDAO activityServiceDAO;
    private final AidEntityService aidEntityService;
    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public CitizenAidService(ActivityCoordinatorService activityCoordinatorService, ActivityServiceDAO activityServiceDAO, AidEntityService aidEntityService, FhirServiceWrapper fhirServiceWrapper) {
        this.activityCoordinatorService = activityCoordinatorService;
        this.activityServiceDAO = activityServiceDAO;
        this.aidEntityService = aidEntityService;
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Does an AidEntity exist for the given AidEntityUID
     */
    public boolean doesEntityExist(String aidEntityUID) throws ServiceException {
        // True when the single-argument lookup returns a DepotAidEntity; a null result means no
        // entity was found for that sequence number.
        return aidEntityService.retreiveDepotAidEntityBySequenceNumber(aidEntityUID) != null;
    }

    /**
     * Handover a DepotAidEntity to a citizen. First a lookup it done for the aid entity. If found it is updated and saved calling $saveAidDepotResources
     */
    public void handoverCitizenAidEntity(String citizenId, String aidEntityHmiSequence, IdDt activityId) throws ServiceException {

        // The lookup passes true, unlike doesEntityExist; when it returns null the method returns
        // without saving anything or touching the activity.
        DepotAidEntity entity = aidEntityService.retreiveDepotAidEntityBySequenceNumber(aidEntityHmiSequence, true);

        if (entity != null) {
            DepotAidCitizen citizen = new DepotAidCitizen();
            // The citizen is identified twice from the same citizenId: as an Identifier value for
            // the entity's state and as the resource id via FHIRId.
            citizen.setIdentifier(new Identifier().setValue(citizenId).setSystem("urn:ietf:rfc:3986"));
            citizen.getId().setId(new FHIRId(citizenId).getIdDt());

            // Mutates entity in place, so the entity added to the bundle below already carries the
            // ONLOAN state and the citizen.
            DepotAidTrackingEvent event = createHandoverTrackingEventAndUpdateEntity(entity, citizen);

            // Citizen, entity and event go in one bundle so the server receives the whole handover
            // in a single $saveAidDepotResources call.
            Bundle bundle = new Bundle();
            bundle.addEntry().setResource(citizen.getFhirResource());
            bundle.addEntry().setResource(entity.getFhirResource());
            bundle.addEntry().setResource(event.getFhirResource());

            Parameters parameters = new Parameters();
            parameters.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidEntity"));
            parameters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
            fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);

            // Runs only after the save call returns; an exception from the save skips the activity
            // update.
            updateCitizenActivities(activityId, entity);
        }
    }

    /**
     * Removes an DepotAidEntity from the citizen.
     */
    public void removeAidEntityFromCitizen(RemoveAidFromCitizenDTO removeAidDTO) throws ServiceException {
        // Looked up by FHIR id, not by sequence number as in handover and replace; a missing
        // entity is an error here rather than a silent return.
        DepotAidEntity entity = aidEntityService.searchAidEntity(removeAidDTO.entityId);

        if (entity == null) {
            throw new ServiceResourceNotFoundException("Expected to find an aid entity with id " + removeAidDTO.entityId.getIdPart() +" to remove from activity with id " +removeAidDTO.activityId);
        }

        DepotAidTrackingEvent event = createRemoveTrackingEventAndUpdateEntity(entity, removeAidDTO);

        // The bundle holds only the entity and its REMOVE_AID event; the citizen reference has
        // already been cleared from the entity state.
        Bundle bundle = new Bundle();
        bundle.addEntry().setResource(entity.getFhirResource());
        bundle.addEntry().setResource(event.getFhirResource());

        Parameters parameters = new Parameters();
        parameters.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidEntity"));
        parameters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
        fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);

        // The activity is closed only after the depot save returns.
        updateCitizenActivityForRemove(removeAidDTO.activityId, removeAidDTO.removalStatus);
    }

    /**
     * Replaces and old aid entity with a new aid entity on a citizen.
     */
    public void replaceCitizenAidEntity(String citizenId, String aidEntityHmiSequence, IdDt activityId) throws ServiceException {

        // Loaded first so an unchanged aid can be detected before any lookup or save.
        Activity activityById = activityServiceDAO.getActivityById(activityId);

        if (activityById.getActivityAid() != null && aidEntityHmiSequence != null) {
            // Example: if the activity already shows sequence 123 and 123 is passed, the method
            // returns without lookups, events or saves.
            if (aidEntityHmiSequence.equals(activityById.getActivityAid().getEntityIdentifierDisplay())) {
                return;
            }
        }

        DepotAidEntity entity = aidEntityService.searchAidEntity(new FHIRId(new IdDt(activityById.getActivityAid().getAidEntityId())));

        // Both entities are fetched before anything is changed, so a missing replacement throws
        // below with no entity, event or activity modified.
        DepotAidEntity replacementEntity = aidEntityService.retreiveDepotAidEntityBySequenceNumber(aidEntityHmiSequence, true);

        if (replacementEntity == null) {
            throw new ServiceResourceNotFoundException("Found no replacement aid entity with identifier " +aidEntityHmiSequence);
        }

        // When the old entity is not found, nothing is saved and the activity is left as it was.
        if (entity != null) {
            DepotAidCitizen citizen = new DepotAidCitizen();
            citizen.setIdentifier(new Identifier().setValue(citizenId).setSystem("urn:ietf:rfc:3986"));
            citizen.getId().setId(new FHIRId(citizenId).getIdDt());

            // The old entity becomes LOST with no citizen or location, while the replacement is
            // handed over to the same citizen as in handoverCitizenAidEntity.
            DepotAidTrackingEvent event = createReplaceTrackingEventAndUpdateEntity(entity);
            DepotAidTrackingEvent replacementEvent = createHandoverTrackingEventAndUpdateEntity(replacementEntity, citizen);

            // Five resources in one bundle: the citizen, the old entity with its REPLACE_AID
            // event, and the replacement entity with its HANDOVER_AID event.
            Bundle bundle = new Bundle();
            bundle.addEntry().setResource(citizen.getFhirResource());
            bundle.addEntry().setResource(entity.getFhirResource());
            bundle.addEntry().setResource(event.getFhirResource());
            bundle.addEntry().setResource(replacementEntity.getFhirResource());
            bundle.addEntry().setResource(replacementEvent.getFhirResource());

            Parameters parameters = new Parameters();
            parameters.addParameter().setName("_profile").setValue(new StringDt("http://curafhir.dk/p/DepotAidEntity"));
            parameters.addParameter().setName("aidDepotResourceBundle").setResource(bundle);
            fhirServiceWrapper.executeCommandOnline("$saveAidDepotResources", parameters);

            // Activities are pointed at the replacement entity, not the old one.
            updateCitizenActivities(activityId, replacementEntity);
        }
    }

    /**
     * Marks an aid as still at citzen after a failed pickup or repair.
     */
    public void markAidAsStillAtCitizen(String aidEntityId, IdDt activityId) throws ServiceException
    {
        Activity activityById = activityServiceDAO.getActivityById(activityId);
        // The checks below guard against the activity having changed since the caller read it; a
        // mismatch is reported as a concurrent modification wrapping a
        // ResourceVersionConflictException, rather than overwriting the newer state.
        if(activityById.getActivityAid() == null || StringUtils.isBlank(activityById.getActivityAid().getAidEntityId()))
        {
            throw new ServiceConcurrentModificationException(new ResourceVersionConflictException(
                "Activity no longer has reference to an aid entity"));
        }

        // Both the entity id and the PICKUP_OR_REPAIR_FAILED status must match; calling this on an
        // activity already DELIVERED, for example, throws with the expected and actual values in
        // the message.
        if(!activityById.getActivityAid().getAidEntityId().equals(aidEntityId)
                || !activityById.getActivityAid().getStatus().equals(AidActivityStatus.PICKUP_OR_REPAIR_FAILED))
        {
            throw new ServiceConcurrentModificationException(new ResourceVersionConflictException(
                String.format("Expected activity values: aidEntityId=%s, status=PICKUP_OR_REPAIR_FAILED. Actual " +
                                "activity values: aidEntityId=%s, status= %s", aidEntityId,
                        activityById.getActivityAid().getAidEntityId(),
                        activityById.getActivityAid().getStatus())));
        }

        // Only the activity is saved; the depot entity and its tracking history are not touched.
        activityById.getActivityAid().setStatus(AidActivityStatus.DELIVERED);
        activityServiceDAO.saveActivity(activityById);
    }


    // Helper methods

    /**
     * Update entity state and create tracking event
     */
    private DepotAidTrackingEvent createHandoverTrackingEventAndUpdateEntity(DepotAidEntity depotAidEntity, DepotAidCitizen depotAidCitizen) {
        DepotAidTrackingEvent event = new DepotAidTrackingEvent();
        event.setAidEntity(depotAidEntity.getReference());
        event.setEventType(TrackingEventType.HANDOVER_AID);

        // Update state so citizen is attached and depotstate is set to OnLoan
        depotAidEntity.getCurrentState().setCitizen(depotAidCitizen.getIdentifier());
        depotAidEntity.getCurrentState().setAidLocation(null);
        depotAidEntity.getCurrentState().setDepotState(AidEntityStatus.ONLOAN);

        // The event gets its own DepotState filled from the already updated current state, so it
        // records the post-handover values: the citizen, a null location and ONLOAN.
        event.setState(new DepotState()
                .setCitizen(depotAidEntity.getCurrentState().getCitizen())
                .setAidLocation(depotAidEntity.getCurrentState().getAidLocation())
                .setDepotState(depotAidEntity.getCurrentState().getDepotState()));

        event.setTimestamp(new Date());

        return event;
    }

    /**
     * Update entity state and create tracking event
     */
    private DepotAidTrackingEvent createReplaceTrackingEventAndUpdateEntity(DepotAidEntity depotAidEntity) {
        // Same pattern as the handover helper but with REPLACE_AID; the event's state copies the
        // cleared citizen and location and the LOST status.
        DepotAidTrackingEvent event = new DepotAidTrackingEvent();
        event.setAidEntity(depotAidEntity.getReference());
        event.setEventType(TrackingEventType.REPLACE_AID);

        // Update state so no citizen and aidlocation is attached on aid, and set the depot state to Lost.
        depotAidEntity.getCurrentState().setCitizen(null);
        depotAidEntity.getCurrentState().setAidLocation(null);
        depotAidEntity.getCurrentState().setDepotState(AidEntityStatus.LOST);

        event.setState(new DepotState()
                .setCitizen(depotAidEntity.getCurrentState().getCitizen())
                .setAidLocation(depotAidEntity.getCurrentState().getAidLocation())
                .setDepotState(depotAidEntity.getCurrentState().getDepotState()));

        event.setTimestamp(new Date());

        return event;
    }

    /**
     * Update entity state and create tracking event
     */
    private DepotAidTrackingEvent createRemoveTrackingEventAndUpdateEntity(DepotAidEntity depotAidEntity, RemoveAidFromCitizenDTO removeAidDTO) {
        // Unlike the other helpers, the event state is built from the DTO, holding the comment and
        // removalStatus, not copied from the entity state.
        DepotAidTrackingEvent event = new DepotAidTrackingEvent().setAidEntity(depotAidEntity.getReference())
                .setState(new DepotState().setComment(removeAidDTO.comment).setDepotState(removeAidDTO.removalStatus))
                .setTimestamp(new Date());

        // A disposal reason is recorded only for DISPOSED; for that status disposalReason must be
        // set, since its coding is read without a null check.
        if (removeAidDTO.removalStatus == AidEntityStatus.DISPOSED) {
            event.getState().setReason(removeAidDTO.disposalReason.getCoding());
        }
        event.setEventType(TrackingEventType.REMOVE_AID);

        // Update state so no citizen and aidlocation is attached on aid, and set the depot state to given removal status
        depotAidEntity.getCurrentState()
                .setDepotState(removeAidDTO.removalStatus)
                .setCitizen(null)
                .setAidLocation(null);

        return event;
    }


    /**
     * Update all relevant activity resources when an entity is handed over or replaced.
     */
    private void updateCitizenActivities(IdDt activityInContextId, DepotAidEntity depotAidEntity) throws ServiceException {
        // The activities referencing the entity's id are fetched before the activity in context is
        // updated, then handed to the coordinator to adjust.
        List<Activity> activitiesByAidEntityId = activityServiceDAO.getActivitiesByAidEntityId(depotAidEntity.getId());

        // Update the activity in context with the new aid entity reference and hmi no
        activityCoordinatorService.updateAidEntityInformation(activityInContextId, depotAidEntity);
        // The activity in context is marked DELIVERED for both handover and replace.
        activityCoordinatorService.setAidStatus(activityInContextId, AidActivityStatus.DELIVERED);

        activityCoordinatorService.handleAffectedActivitiesForHandedOverOrReplacedAidEntity(activitiesByAidEntityId);
    }

    /**
     * Update remove activity and close it
     */
    private void updateCitizenActivityForRemove(IdDt activityId, AidEntityStatus status) throws ServiceException{

        Activity activityById = activityServiceDAO.getActivityById(activityId);

        // An activity without an aid is left open and unsaved.
        if (!activityById.doesActivityHaveAid()) {
            return;
        }

        // Closing uses the activity's own reasonCompleted and happens before the aid information
        // is removed from it.
        activityCoordinatorService.closeAidActivity(activityById, activityById.getReasonCompleted());
        activityById.removeAidEntityInformation();

        // Maps the depot status to the activity's aid status: DISPOSED to DISPOSED, INSTOCK or
        // CLEANING to DEPOT, and any other value to MISSING; for example, a removal with LOST
        // gives MISSING.
        AidActivityStatus aidActivityStatus = AidActivityStatus.MISSING;
        if (status == AidEntityStatus.DISPOSED) {
            aidActivityStatus = AidActivityStatus.DISPOSED;
        } else if (status == AidEntityStatus.INSTOCK) {
            aidActivityStatus = AidActivityStatus.DEPOT;
        } else if (status == AidEntityStatus.CLEANING) {
            aidActivityStatus = AidActivityStatus.DEPOT;
        }

        // The mapped status goes on the procedure request's aid, then the whole activity is saved
        // once.
        activityById.getCuraProcedureRequest().getAid().setStatus(aidActivityStatus);

        activityServiceDAO.saveActivity(activityById);
    }
}
