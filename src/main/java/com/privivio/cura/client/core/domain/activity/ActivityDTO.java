/*
 * Flattens a granted procedure request into a read-only summary row: display name with variant,
 * waiting list comment, legal paragraph, supplier name, start date, amount and id.
 * ActivityWaitingListDTO builds one of these for each waiting list row.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.service.fhir.model.activity.Activity;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.api.resources.wrapper.CuraOrganization;

import java.util.Date;

public class ActivityDTO {

    public FHIRId id;
    public String supplierName;
    public Date startDate;
    public String paragraph;
    public AmountDTO amountDTO;
    public String activityName;
    public String waitingListComment;

    public static ActivityDTO mapDTO(CuraGrantedProcedureRequest curaGrantedProcedureRequest) {
        ActivityDTO dto = new ActivityDTO();
        dto.activityName = Activity.getActivityNameAndVariant(curaGrantedProcedureRequest);
        dto.waitingListComment = curaGrantedProcedureRequest.getWaitingListComment();
        dto.paragraph = curaGrantedProcedureRequest.getLegalParagraph();
        // When the performer reference is empty, supplierName stays null; otherwise the referenced
        // resource is read as a CuraOrganization and its name is copied.
        if (!curaGrantedProcedureRequest.getPerformer()
                                        .isEmpty()) {
            dto.supplierName = (( CuraOrganization ) curaGrantedProcedureRequest.getPerformer()
                                                                                .getResource(CuraOrganization.class))
                    .getName();
        }
        // Only the period start is kept, so the request's period must be present.
        dto.startDate = curaGrantedProcedureRequest.getPeriod()
                                                   .getStart();
        // The amount joins the request's duration types with its rate level, unlike the
        // configuration mapper, which passes no rate level.
        dto.amountDTO = AmountDTO.mapDTO(DurationDTO.mapDTOs(curaGrantedProcedureRequest.getAmountTypes()),
                CodeDTO.mapDTO(curaGrantedProcedureRequest.getRateLevel()));
        dto.id = new FHIRId(curaGrantedProcedureRequest.getId());
        return dto;
    }
}
