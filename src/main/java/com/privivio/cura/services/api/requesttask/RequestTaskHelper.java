/*
 * Decides from case statuses whether a request may close, and marks a request completed when the
 * citizen has died. requestShouldBeClosed asks hasOpenCases, which asks hasOpenCase for each case,
 * while closeRequestForDecease only sets fields on the request it is given.
 */
package com.privivio.cura.services.api.requesttask;

import ca.uhn.fhir.model.dstu2.valueset.EpisodeOfCareStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraRequest;
import com.privivio.cura.services.api.valuesets.ReasonCompleted;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.util.Date;
import java.util.List;

public class RequestTaskHelper {

    /**
     * If there are no open cases on this request, it should be closed.
     */
    public static boolean requestShouldBeClosed(List<CuraCase> cases) {
        return !hasOpenCases(cases);
    }

    /**
     * Close this request due to citizen deceased
     */
    public static void closeRequestForDecease(CuraRequest request, Date deceasedDate) {
        request.setStatus(TaskStatus.COMPLETED);
        request.setEndDate(deceasedDate);
        request.setReasonCompleted(ReasonCompleted.CITIZEN_DEATH);
    }

    private static boolean hasOpenCases(List<CuraCase> cases) {
        // Returns at the first open case; an empty list yields false, so requestShouldBeClosed
        // returns true when there are no cases at all.
        for (CuraCase cc : cases) {
            if (hasOpenCase(cc)) {
                return true;
            }
        }

        return false;
    }

    public static boolean hasOpenCase(CuraCase kase) {
        // Any other status, including a null status, counts as open.
        if (kase.getStatus() == EpisodeOfCareStatusEnum.FINISHED || kase.getStatus() == EpisodeOfCareStatusEnum.CANCELLED) {
            return false;
        } else {
            return true;
        }
    }
}
