/*
 * Carries one aid requisition between client and server: its dates, delivery choices, status
 * flags, the citizen, location, contact and requester, and the delivery, repair, pickup and
 * inspection tasks. Two helpers read the task lists. One collects the aid entities reserved by
 * deliveries, the other the aid kinds that must come from stock.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.aid.aidcomplaint.AidComplaintDTO;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.services.api.realvaluesets.AidRequisitionPlannedDeliveryBand;
import com.privivio.cura.services.api.realvaluesets.Quarter;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryDateOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.FlagCodeValueSet;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.io.Serializable;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

public class AidRequisitionDTO implements Serializable {
    public FHIRId requisitionId;
    public boolean isAcute;

    public Date creationDate;
    public Date plannedDeliveryDate;
    public AddressDTO address;
    public AidRequisitionDeliveryDateOptionValueSet deliveryDateOption;
    public AidRequisitionDeliveryOptionValueSet deliveryOption;
    public CodeDTO<AidRequisitionPlannedDeliveryBand> plannedDeliveryBand;
    public TaskStatus status;
    public AidRequisitionTaskStatus adHocStatus;
    public String adHocDescription;
    public boolean isCitizenDeceased;
    public boolean isCitizenAdmitted;
    public boolean isMostRecentAdmission;
    public FlagCodeValueSet admissionStatus;
    /**
     * Boxed, so it can also be null besides true and false.
     */
    public Boolean hasHeavyAid;
    public ClientTimestampsDTO timestampsDTO;

    public boolean callBeforeArrival;
    public String note;
    public AidComplaintDTO aidComplaintDTO;
    public boolean canBeCancelled;
    public boolean shouldSendReceipt;

    public CodeDTO<Quarter> quarter;
    public RejectRequisitionDTO rejection;
    public CodeDTO failedReason;
    public String failedComment;

    public AidRequisitionCitizenInfoDTO citizenInfo;
    public AidRequisitionLocationInfoDTO locationInfo;
    public AidRequisitionRelatedPersonDTO contactPerson;
    public AidRequisitionRequesterDTO requester;

    public List<AidDeliveryDTO> aidDeliveries;
    public List<AidRepairDTO> aidRepairs;
    public List<AidPickupDTO> aidPickups;
    public List<AidServiceInspectionDTO> aidServiceInspections;

    public List<AidPickupDTO> removedAidPickups;
    public List<AidRepairDTO> removedAidRepairs;
    public List<AidDeliveryDTO> removedAidDeliveries;

    /**
     * Returns an empty list when there are no deliveries. Each reservation delivery must have an
     * orderedAidEntityId, which is dereferenced without a check.
     */
    public List<String> getReservedAidEntityIds() {
        if (aidDeliveries == null || aidDeliveries.isEmpty()) {
            return Collections.emptyList();
        }

        return aidDeliveries.stream().filter(AidDeliveryDTO::isReservation).map(d -> d.orderedAidEntityId.getIdDt().getIdPart()).collect(Collectors.toList());
    }

    /**
     * Takes every delivery's aid kind, then the repairs and pickups with requiresExchange set, and
     * keeps duplicates so each needed item counts once. Deliveries of kinds A and B, an exchanging
     * repair of kind A and a non-exchanging pickup give A, B, A. aidRepairs and aidPickups must be
     * non-null.
     */
    public List<String> getAidKindsNeededFromStock() {
        List<String> allAidKindIdParts = Iterables.map(aidDeliveries, AidRequisitionTaskDTO::getAidKindIdPart);
        allAidKindIdParts.addAll(aidRepairs.stream().filter(r -> r.requiresExchange).map(AidRequisitionTaskDTO::getAidKindIdPart).collect(Collectors.toList()));
        allAidKindIdParts.addAll(aidPickups.stream().filter(p -> p.requiresExchange).map(AidRequisitionTaskDTO::getAidKindIdPart).collect(Collectors.toList()));

        return allAidKindIdParts;
    }
}
