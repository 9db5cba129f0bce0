/*
 * Converts between the depot aid complaint resource and its DTO in both directions. Reading copies
 * reporter, date, description, id and created/updated timestamps. Writing either patches an
 * existing complaint or builds a fresh one, and in neither case sets the id or the timestamps.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.aid.AidComplainTimestampMapper;
import com.privivio.cura.client.core.domain.aid.aidcomplaint.AidComplaintDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;

public class AidComplaintDTOMapper {
    /**
     * The id is wrapped in a FHIRId, and the timestamps are built by AidComplainTimestampMapper
     * from the same complaint.
     */
    public static AidComplaintDTO map(DepotAidComplaint depotAidComplaint) {
        AidComplaintDTO dto = new AidComplaintDTO();
        dto.reporter = depotAidComplaint.getReporter();
        dto.aidComplaintDate = depotAidComplaint.getReportedDate();
        dto.description = depotAidComplaint.getDescription();
        dto.id = new FHIRId(depotAidComplaint.getId());
        dto.clientTimestampsDTO = AidComplainTimestampMapper.createdAndUpdatedBy(depotAidComplaint);
        return dto;
    }

    /**
     * Partial update: only non-null DTO fields overwrite the complaint, so a null field keeps the
     * stored value. The complaint passed in is modified and returned, not copied.
     */
    public static DepotAidComplaint map(AidComplaintDTO aidComplaintDTO, DepotAidComplaint complaint) {

        if (aidComplaintDTO.reporter != null) {
            complaint.setReporter(aidComplaintDTO.reporter);
        }

        if (aidComplaintDTO.aidComplaintDate != null) {
            complaint.setReportedDate(aidComplaintDTO.aidComplaintDate);
        }

        if (aidComplaintDTO.description != null) {
            complaint.setDescription(aidComplaintDTO.description);
        }

        return complaint;
    }

    /**
     * Builds a new complaint and copies every field as-is, nulls included. Unlike the two-argument
     * overload, nothing is filtered.
     */
    public static DepotAidComplaint map(AidComplaintDTO aidComplaintDTO) {
        DepotAidComplaint complaint = new DepotAidComplaint();
        complaint.setReporter(aidComplaintDTO.reporter);
        complaint.setReportedDate(aidComplaintDTO.aidComplaintDate);
        complaint.setDescription(aidComplaintDTO.description);
        return complaint;
    }
}
