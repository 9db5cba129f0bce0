/*
 * Converts aid complaints between the depot resource wrapper and the client DTO. One method builds
 * a DTO that includes the id and the created/updated timestamps. The other two copy reporter, date
 * and description back, either onto an existing resource as a partial update or into a new
 * resource.
 */
package com.privivio.cura.client.curacore.domain.aid.aidcomplaint;

import com.privivio.cura.client.core.domain.aid.AidComplainTimestampMapper;
import com.privivio.cura.client.core.domain.aid.aidcomplaint.AidComplaintDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.services.api.resources.wrapper.DepotAidComplaint;

public class AidComplaintDTOMapper {

    public static AidComplaintDTO map(DepotAidComplaint depotAidComplaint){
        AidComplaintDTO aidComplaintDTO = new AidComplaintDTO();
        aidComplaintDTO.reporter = depotAidComplaint.getReporter();
        aidComplaintDTO.aidComplaintDate = depotAidComplaint.getReportedDate();
        aidComplaintDTO.description = depotAidComplaint.getDescription();
        aidComplaintDTO.id = new FHIRId(depotAidComplaint.getId());
        // Timestamps come from the shared complaint timestamp mapper, which reads the creator and
        // updater data from the resource.
        aidComplaintDTO.clientTimestampsDTO = AidComplainTimestampMapper.createdAndUpdatedBy(depotAidComplaint);

        return aidComplaintDTO;
    }

    /**
     * Partial update: a null DTO field leaves the resource's current value in place, so a field
     * cannot be cleared this way. The same instance that was passed in is returned.
     */
    public static DepotAidComplaint map(AidComplaintDTO aidComplaintDTO, DepotAidComplaint depotAidComplaint){
        if (aidComplaintDTO.reporter != null) {
            depotAidComplaint.setReporter(aidComplaintDTO.reporter);
        }
        if (aidComplaintDTO.aidComplaintDate != null) {
            depotAidComplaint.setReportedDate(aidComplaintDTO.aidComplaintDate);
        }
        if (aidComplaintDTO.description != null) {
            depotAidComplaint.setDescription(aidComplaintDTO.description);
        }
        return depotAidComplaint;
    }

    /**
     * Unlike the two-argument form, this copies null fields as they are and sets no id, so it
     * suits creating a new complaint.
     */
    public static DepotAidComplaint map(AidComplaintDTO aidComplaintDTO){
        DepotAidComplaint depotAidComplaint = new DepotAidComplaint();
        depotAidComplaint.setReporter(aidComplaintDTO.reporter);
        depotAidComplaint.setReportedDate(aidComplaintDTO.aidComplaintDate);
        depotAidComplaint.setDescription(aidComplaintDTO.description);
        return depotAidComplaint;
    }
}
