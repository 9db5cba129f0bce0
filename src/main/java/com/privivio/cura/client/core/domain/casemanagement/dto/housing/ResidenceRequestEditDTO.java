/*
 * Carries everything the residence-request edit form shows. It combines fields read from a
 * CuraResidenceRequest, case-derived flags and dates filled by
 * ResidenceRequestEditDTOMapper.mapCaseInformation, and an optional cohabitant filled by
 * mapCohabitant.
 */
package com.privivio.cura.client.core.domain.casemanagement.dto.housing;

import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.ReferenceDTO;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.client.core.dto.DTO;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;

import java.util.Date;
import java.util.List;

public class ResidenceRequestEditDTO extends DTO {
    public FHIRId caseId;
    List<ReferenceDTO> units;
	List<CodeDTO> partOfMunicipality;
	List<CodeDTO> pets;
	List<CodeDTO> typeOfPlaces;
	List<CodeDTO> targetGroups;
	List<CodeDTO> quarters;
	CodeDTO municipality;
	CodeDTO elevator;
	Date startDate;
	Date endDate;
	Integer nRoomsMax;
	Integer nRoomsMin;
	Integer daycareNumberOfDaysPerWeek;
	Double areaGrossMin;
    Double areaGrossMax;
    Double maxRent;
	String accompanyingChildren;
	Integer minFloor;
	Boolean guaranteeOfWaitingTimeIndication;
	Boolean freeChoice;
	Boolean lift;
	Boolean positiveCorridor;
	Boolean roomForExtraBed;
	String additionalInformation;
	Boolean doubleHousing;
	Boolean xlHousing;
	Boolean suitableForWheelchair;
	Boolean balcony;
	Boolean terrace;
	Boolean ownGarden;
	Boolean ownKitchen;
	Boolean corridorFlat;
    /**
     * Set by mapCaseInformation; it is true while the case is active, or while an inactive case's
     * waiting-list status is INITIAL or WAITING.
     */
    boolean canEditWaitingInformation;
    public Date approvalDate;
    public Date waitingFromDate;
    /**
     * These three flags are filled by mapCaseInformation from CaseModel checks against the housing
     * case configuration.
     */
    boolean isResidenceCase;
    boolean isDaycareCase;
    boolean isPermanentCase;
    boolean profiledNursingHome;
    /**
     * True when the case status is FINISHED or CANCELLED.
     */
    boolean inactive;
    CodeDTO<CuraCaseTypes> caseType;
    TimestampDTO timestamp;
    CitizenDTO citizenDTO;
	/**
	 * Stays null when the resource has no cohabitant, and a null here clears the resource's
	 * cohabitant on write-back.
	 */
	CohabitantDTO cohabitant;
}
