/*
 * Flattens a housing stay, plus a caller-supplied residence number, update date and address, into
 * one serializable row of public fields.
 */
package com.privivio.cura.client.core.domain.housing.dto;

import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;

import java.io.Serializable;
import java.util.Date;

public class StayWithAddressRowDTO implements Serializable {

    public Date startDate;
    public Date endDate;
    public String caseCode;
    public String residenceNumber;
    public Double allocationPercentage;
    public Date lastUpdateDate;
    public CuraAddress address;
    /**
     * mapDTO never sets this, so it stays null unless a caller assigns it.
     */
    public String unitName;

    /**
     * Requires the case of the stay to be included
     */
    public static StayWithAddressRowDTO mapDTO(CuraHousingStay stay, String residenceNumber, Date lastUpdateDate, CuraAddress address) {
        StayWithAddressRowDTO dto = new StayWithAddressRowDTO();
        dto.startDate = stay.getOccupancyActualStartDate();
        dto.endDate = stay.getOccupancyActualEndDate();
        // The case reference must carry its included resource; otherwise the case code cannot be
        // read and the stay ID is reported instead.
        if (stay.getCase().getResource(CuraCase.class) == null) {
            throw new IllegalArgumentException("Expected curaHousingStay.case to be included on stay with ID " + stay.getId().getIdPart());
        }
        // The case code is the code of the first coding of the case type.
        dto.caseCode = stay.getCase().getResource(CuraCase.class).getType().getCodingFirstRep().getCode();
        dto.residenceNumber = residenceNumber;
        // The allocation percentage is copied only when the stay has both a daycare center and a
        // percentage; otherwise it stays null.
        if (!stay.getDaycareCenter().isEmpty() && !stay.getAllocationPercentage().isEmpty()) {
            dto.allocationPercentage = stay.getAllocationPercentage().getValueAsNumber().doubleValue();
        }
        dto.lastUpdateDate = lastUpdateDate;
        dto.address = address;
        return dto;
    }
}
