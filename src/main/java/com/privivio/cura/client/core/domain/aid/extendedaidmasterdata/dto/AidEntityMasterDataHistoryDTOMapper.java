/*
 * Turns depot aid tracking events into history rows for an aid entity. The base map fills a row
 * from the event, and the other overloads call it or take its result and then replace location or
 * creator: with the citizen's name and identifier for a loan to a citizen, with the aid location's
 * name for a loan to a location, or with a service account's display name for events made by the
 * system.
 */
package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.DepotAidLocation;
import com.privivio.cura.services.api.resources.wrapper.DepotAidTrackingEvent;
import com.privivio.cura.services.api.resources.wrapper.ServiceAccount;

public class AidEntityMasterDataHistoryDTOMapper {
    /**
     * Suffix appended to a service account's display name to mark the creator as a system user.
     */
    private final static String TIMESTAMP_SYSTEM_USER = " (Systembruger)";

    public static AidEntityMasterDataHistoryDTO map(DepotAidTrackingEvent aidTrackingEvent) {

        AidEntityMasterDataHistoryDTO aidEntityMasterDataHistoryDTO = new AidEntityMasterDataHistoryDTO();

        // A null event yields an empty row rather than null, so callers always get an object back.
        if(aidTrackingEvent != null) {
            aidEntityMasterDataHistoryDTO.id = new FHIRId(aidTrackingEvent.getId());
            aidEntityMasterDataHistoryDTO.date = aidTrackingEvent.getTimestamp();
            // Creator reads as the user's id part followed by the practitioner role's display in
            // parentheses.
            aidEntityMasterDataHistoryDTO.createdBy = aidTrackingEvent.getClientCreateOrServerCreateTimestamp().getUser().getId().getIdPart() + " (" + aidTrackingEvent.getClientCreateOrServerCreateTimestamp().getPractitionerRole().getDisplay() +")";
            aidEntityMasterDataHistoryDTO.location = aidTrackingEvent.getState().getDepotState().getCode();
            aidEntityMasterDataHistoryDTO.comment = aidTrackingEvent.getState().getComment();
            aidEntityMasterDataHistoryDTO.status = aidTrackingEvent.getEventType().getCode();
            aidEntityMasterDataHistoryDTO.reasonCode = aidTrackingEvent.getState().getReason() != null ? aidTrackingEvent.getState().getReason().getDisplay() : null;

            // The entity id is filled only together with a service inspection report link, so rows
            // without a report carry no aidEntityId.
            if(!aidTrackingEvent.getServiceInspectionReport().isEmpty()) {
                aidEntityMasterDataHistoryDTO.aidEntityId = new FHIRId(aidTrackingEvent.getAidEntity().getId());
                aidEntityMasterDataHistoryDTO.aidServiceInspectionReportId = new FHIRId(aidTrackingEvent.getServiceInspectionReport().getId());
            }
            if(!aidTrackingEvent.getWorksheet().isEmpty()) {
                aidEntityMasterDataHistoryDTO.aidWorksheetId = new FHIRId(aidTrackingEvent.getWorksheet().getId());
            }
        }
        return aidEntityMasterDataHistoryDTO;
    }

    public static AidEntityMasterDataHistoryDTO map(DepotAidTrackingEvent aidTrackingEvent, CuraCitizen citizen) {
        // Overwrites the depot state code in location with the citizen's given and family name.
        AidEntityMasterDataHistoryDTO aidEntityMasterDataHistoryDTO = map(aidTrackingEvent);
        aidEntityMasterDataHistoryDTO.isOnLoan = true;
        aidEntityMasterDataHistoryDTO.citizenIdentifier = citizen.getIdentifier().getValue();
        aidEntityMasterDataHistoryDTO.location = citizen.getName().getGiven() + " " + citizen.getName().getFamily();
        return aidEntityMasterDataHistoryDTO;
    }

    /**
     * Replaces the creator of an already mapped row in place and returns that same row.
     */
    public static AidEntityMasterDataHistoryDTO map(AidEntityMasterDataHistoryDTO aidEntityMasterDataHistoryDTO, ServiceAccount serviceAccount) {
        aidEntityMasterDataHistoryDTO.createdBy = serviceAccount.getDisplayName() + TIMESTAMP_SYSTEM_USER;
        return aidEntityMasterDataHistoryDTO;
    }

    public static AidEntityMasterDataHistoryDTO map(DepotAidTrackingEvent depotAidTrackingEvent, DepotAidLocation aidLocation) {
        AidEntityMasterDataHistoryDTO aidEntityMasterDataHistoryDTO = map(depotAidTrackingEvent);
        aidEntityMasterDataHistoryDTO.isOnLoan = true;
        aidEntityMasterDataHistoryDTO.location = aidLocation.getName();
        return aidEntityMasterDataHistoryDTO;
    }
}
