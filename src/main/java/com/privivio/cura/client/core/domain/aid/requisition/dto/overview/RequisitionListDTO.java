/*
 * One row of the requisition overview: the requisition's id, address, dates, status and delivery
 * choice, plus its tasks grouped by kind. When built by the list mapper, the four task lists are
 * never null.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto.overview;

import com.privivio.cura.client.core.domain.aid.requisition.dto.AidDeliveryDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidPickupDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidRepairDTO;
import com.privivio.cura.client.core.domain.aid.requisition.dto.AidServiceInspectionDTO;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.realvaluesets.AidRequisitionPlannedDeliveryBand;
import com.privivio.cura.services.api.valuesets.AidRequisitionDeliveryOptionValueSet;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;
import com.privivio.cura.services.api.valuesets.TaskStatus;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class RequisitionListDTO implements Serializable{

	public FHIRId requisitionId;
	public AddressDTO address;
	public List<AidDeliveryDTO> aidDeliveries;
	public List<AidPickupDTO> aidPickups;
	public List<AidRepairDTO> aidRepairs;
	public List<AidServiceInspectionDTO> aidServiceInspections;
	public Date creationDate;
	/**
	 * Stays null unless the requisition has a loaded ad hoc task; the description follows the same
	 * rule.
	 */
	public AidRequisitionTaskStatus adHocStatus;
	public String adHocDescription;
	/**
	 * Start of the planned arrival period; the band below is set only when a configurable band is
	 * present as well.
	 */
	public Date plannedDeliveryDate;
	public TaskStatus status; 
	public AidRequisitionDeliveryOptionValueSet deliveryOption;
	public CodeDTO<AidRequisitionPlannedDeliveryBand> plannedDeliveryBand;
}
