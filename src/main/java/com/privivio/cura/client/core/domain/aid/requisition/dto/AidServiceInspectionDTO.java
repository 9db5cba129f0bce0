/*
 * Holds one service-inspection task for the client, adding product name, HMI with sequence number,
 * and task status to the inherited task fields.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.privivio.cura.client.core.domain.aid.hmi.HmiAndSequenceNumberDTO;
import com.privivio.cura.services.api.valuesets.AidRequisitionTaskStatus;

public class AidServiceInspectionDTO extends AidRequisitionTaskDTO {

	public String aidProductName;
	public HmiAndSequenceNumberDTO hmiAndSequenceNumberDTO;
	public AidRequisitionTaskStatus status;
}
