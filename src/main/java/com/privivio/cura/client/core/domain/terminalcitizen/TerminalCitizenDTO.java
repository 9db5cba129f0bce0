package com.privivio.cura.client.core.domain.terminalcitizen;

import ca.uhn.fhir.model.dstu2.valueset.FlagStatusEnum;

import com.privivio.cura.client.core.domain.common.ClientTimestampsDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizenTerminalFlag;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.io.Serializable;
import java.util.Date;

/**
 * DTO used for creating terminal citizens
 */
public class TerminalCitizenDTO implements Serializable {

    /**
     * Notes
     */
    public String notes;

    /**
     * From date
     */
    public Date fromDate;

    /**
     * Client timestamp
     */
    public ClientTimestampsDTO clientTimestamps;

    /**
     * Whether the terminal flag is active
     */
    public boolean isActive;

    /**
     * Map FHIR object into DTO
     *
     * @param curaCitizenTerminalFlagFHIR fhir object
     * @param clientTimestamps the client timestamps
     *
     * @return DTO object
     */
    public static TerminalCitizenDTO map(CuraCitizenTerminalFlag curaCitizenTerminalFlagFHIR, ClientTimestampsDTO clientTimestamps) {
        TerminalCitizenDTO dto = new TerminalCitizenDTO();

        dto.notes = curaCitizenTerminalFlagFHIR.getComment();
        // A missing period throws a NullPointerException here, so callers must pass a flag that
        // carries one.
        dto.fromDate = curaCitizenTerminalFlagFHIR.getPeriod().getStart();
        dto.clientTimestamps = clientTimestamps;
        // Any status other than ACTIVE, including null, maps to false.
        dto.isActive = curaCitizenTerminalFlagFHIR.getStatus() == FlagStatusEnum.ACTIVE;

        return dto;
    }

    /**
     * Map DTO to FHIR object
     *
     * @param terminalCitizenDTO DTO to map
     * @param citizenReference FHIR reference to citizen
     *
     * @return FHIR object
     */
    public static CuraCitizenTerminalFlag map(TerminalCitizenDTO terminalCitizenDTO, Reference<CuraCitizen> citizenReference) {
        CuraCitizenTerminalFlag curaCitizenTerminalFlag = new CuraCitizenTerminalFlag();

        curaCitizenTerminalFlag.setComment(terminalCitizenDTO.notes);
        curaCitizenTerminalFlag.setPeriod(new Period().setStart(terminalCitizenDTO.fromDate));
        curaCitizenTerminalFlag.setCitizen(citizenReference);
        // New flags are always created active; the DTO's isActive field is not read when mapping
        // to FHIR.
        curaCitizenTerminalFlag.setStatus(FlagStatusEnum.ACTIVE);

        return curaCitizenTerminalFlag;
    }

    /**
     * Update FHIR object with DTO
     *
     * @param curaCitizenTerminalFlag the FHIR object
     * @param terminalCitizenDTO the DTO
     *
     * @return FHIR object
     */
    public static CuraCitizenTerminalFlag map(CuraCitizenTerminalFlag curaCitizenTerminalFlag, TerminalCitizenDTO terminalCitizenDTO) {
        // Updates the given object in place and returns that same instance.
        curaCitizenTerminalFlag.setComment(terminalCitizenDTO.notes);
        // The period is replaced with a new one holding only the start date, so any end date
        // already on the flag is dropped.
        curaCitizenTerminalFlag.setPeriod(new Period().setStart(terminalCitizenDTO.fromDate));
        // Saving forces the flag active again, whatever its status was before.
        curaCitizenTerminalFlag.setStatus(FlagStatusEnum.ACTIVE);

        return curaCitizenTerminalFlag;
    }
}
