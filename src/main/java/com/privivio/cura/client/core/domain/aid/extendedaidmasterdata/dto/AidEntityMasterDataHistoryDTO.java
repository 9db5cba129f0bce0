package com.privivio.cura.client.core.domain.aid.extendedaidmasterdata.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;

import java.io.Serializable;
import java.util.Date;

/**
 * One row of an aid entity's tracking history, ordered by date.
 */
public class AidEntityMasterDataHistoryDTO implements Serializable, Comparable<AidEntityMasterDataHistoryDTO> {

    public static final String AT_CITIZEN = "atCitizen";
    public static final String AT_AID_LOCATION = "atAidLocation";

    public FHIRId id;
    public FHIRId aidEntityId;
    public Date date;
    public String createdBy;
    public String location; // depot state code, citizen name or aid location name
    public String status; //type of AidTrackingEvent
    public String reasonCode; //display of the state's reason
    public String comment;

    public FHIRId aidWorksheetId;
    public FHIRId aidServiceInspectionReportId;
    public Boolean isOnLoan;
    public String citizenIdentifier;

    @Override
    public int compareTo(AidEntityMasterDataHistoryDTO other) {
        // Throws NullPointerException if either date is null.
        int compare = this.date.compareTo(other.date);

        // On equal dates, an "inventoryCounted" or "repaired" row sorts before any other row.
        // Ties between rows of the same kind fall back to the id part.
        if(compare == 0) {
            boolean thisFirst = this.status.equals("inventoryCounted") || this.status.equals("repaired");
            boolean otherFirst = "inventoryCounted".equals(other.status) || "repaired".equals(other.status);
            if(thisFirst != otherFirst) {
                return thisFirst ? -1 : 1;
            } else {
                return this.id.getIdPart().compareTo(other.id.getIdPart());
            }
        }
        return compare;
    }
}
