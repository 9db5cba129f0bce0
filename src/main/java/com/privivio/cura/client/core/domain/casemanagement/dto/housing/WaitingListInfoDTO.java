/*
 * Holds a case's waiting-list data, its inactive flag and type, and whether its waiting
 * information may be edited, as filled and read by WaitingListInfoDTOMapper.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.util.Date;

public class WaitingListInfoDTO extends DTO {
	Date approvalDate;
	Date waitingFromDate;
	WaitingListStatusEnum waitingListStatus;
	Boolean payingPromiseRequired;
	Date payingPromiseReceived;
	Boolean isResidenceCase;
	Integer priority;
	Boolean inactive;
	ResidenceRequestDTO residenceRequestDTO;
	CodeDTO<CuraCaseTypes> caseType;
	Boolean canEditWaitingInformation;
	/**
	 * A primitive, so it reads false until set, unlike the nullable Boolean fields around it.
	 */
	boolean hasCaseActiveOrClosedStaysOrOffers;
	String waitingPlace;
}
