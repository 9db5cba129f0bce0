/*
 * Marking states of a care home task row and their mapping to the service status. Both marked
 * states map to DONE, and every other state, CANCELED included, maps to PLANNED. Only UNMARKED
 * allows marking.
 */
package com.privivio.cura.client.component.carehometasks;

import com.privivio.cura.services.api.valuesets.CareHomeTaskStatus;

public enum CareHomeTaskMarkStatus {
    UNMARKED,
    MARKED,
    MARKED_DISABLED,
    UNMARKED_DISABLED,
    CANCELED;


    public static boolean isEnabledMarkingStatus(CareHomeTaskMarkStatus status) {
        return status == UNMARKED ;
    }
    public static CareHomeTaskStatus toCareHomeTaskStatus(CareHomeTaskMarkStatus status){
        return(status == CareHomeTaskMarkStatus.MARKED || status == CareHomeTaskMarkStatus.MARKED_DISABLED)
                ? CareHomeTaskStatus.DONE
                : CareHomeTaskStatus.PLANNED;
    }
}
