/*
 * Converts activity payments in both directions between the FHIR wrapper and the client DTO.
 * Reading copies the id, the parent request id, the caller-supplied client timestamps and every
 * payment line. Writing sets only the parent request reference and the complete payment lines, so
 * the id and client timestamps are not carried back.
 */
package com.privivio.cura.client.core.domain.activity;

import ca.uhn.fhir.model.primitive.DecimalDt;

import com.privivio.cura.client.core.domain.attachment.AttachmentReferenceMapper;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraActivityPayments;
import com.privivio.cura.services.api.resources.wrapper.common.CuraActivityPaymentType;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.List;

public class ActivityPaymentsDTOMapper {

    public static ActivityPaymentsDTO map(CuraActivityPayments curaActivityPayments, ClientTimestampsDTO clientTimestampsDTO) {
        ActivityPaymentsDTO activityPayments = new ActivityPaymentsDTO();

        activityPayments.id = new FHIRId(curaActivityPayments.getId());
        // parentId is the id of the referenced granted procedure request; the reverse map writes
        // it back as that same reference.
        activityPayments.parentId = new FHIRId(curaActivityPayments.getReference().getId());

        activityPayments.clientTimestamps = clientTimestampsDTO;

        activityPayments.paymentTypes = new ArrayList<>();
        for (CuraActivityPaymentType curaActivityPaymentType : curaActivityPayments.getActivityPaymentTypes()) {
            ActivityPaymentTypeDTO activityPaymentTypeDTO = new ActivityPaymentTypeDTO();

            activityPaymentTypeDTO.type = CodeDTO.mapDTO(curaActivityPaymentType.getPaymentType());
            activityPaymentTypeDTO.attachment = AttachmentReferenceMapper.map(curaActivityPaymentType.getPaymentAttachment());
            // The decimal price must be present and is narrowed to a double, so a value such as
            // 0.1 is held only approximately.
            activityPaymentTypeDTO.price = curaActivityPaymentType.getPaymentPrice().getValue().doubleValue();
            activityPaymentTypeDTO.updated = curaActivityPaymentType.getPaymentUpdatedDate();

            activityPayments.paymentTypes.add(activityPaymentTypeDTO);
        }

        return activityPayments;
    }

    public static CuraActivityPayments map(ActivityPaymentsDTO activityPaymentsDTO) {
        CuraActivityPayments curaActivityPayments = new CuraActivityPayments();
        // parentId must be set, because its IdDt becomes the granted procedure request reference.
        curaActivityPayments.setGrantedProcedureRequest(new Reference<>(activityPaymentsDTO.parentId.getIdDt()));

        List<CuraActivityPaymentType> activityPaymentTypes = new ArrayList<>();

        for (ActivityPaymentTypeDTO activityPaymentTypeDTO : activityPaymentsDTO.paymentTypes) {
            // Incomplete lines are dropped silently; for example, a line with a price but no
            // attachment is omitted, and a list of only incomplete lines yields an empty payment
            // list.
            if (activityPaymentTypeDTO.price != null && activityPaymentTypeDTO.type != null && activityPaymentTypeDTO.attachment != null && activityPaymentTypeDTO.updated != null) {
                CuraActivityPaymentType curaActivityPaymentType = new CuraActivityPaymentType();

                curaActivityPaymentType.setPaymentPrice(new DecimalDt(activityPaymentTypeDTO.price));
                curaActivityPaymentType.setPaymentType(CodeDTO.mapCoding(activityPaymentTypeDTO.type));
                curaActivityPaymentType.setPaymentAttachment(AttachmentReferenceMapper.map(activityPaymentTypeDTO.attachment));
                curaActivityPaymentType.setPaymentUpdatedDate(activityPaymentTypeDTO.updated);

                activityPaymentTypes.add(curaActivityPaymentType);
            }
        }
        // The list is always set, even when empty, so the wrapper never keeps earlier payment
        // lines.
        curaActivityPayments.setActivityPaymentTypes(activityPaymentTypes);

        return curaActivityPayments;
    }
}
