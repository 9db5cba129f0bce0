/*
 * Flattens a citizen and its admission flag into the public fields a task overview row shows: id,
 * trimmed names, identifier, address and status flags. The address comes from a temporary address
 * current at the time of mapping, falling back to the registered one. The admission flag may be
 * null.
 */
package com.privivio.cura.client.core.domain.common;

import com.privivio.cura.client.core.domain.citizen.CitizenLocationState;
import com.privivio.cura.client.core.domain.citizen.CitizenModelUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class TaskOverviewCitizenDTO {


    public boolean hasRPN;

    public boolean isDeceased;

    public boolean isAdmitted;

    public boolean isMostRecentAdmission;

    public CitizenLocationState citizenLocationState;

    public FHIRId id;

    public String familyName;

    public String givenName;

    public String streetName;

    public String postalCode;

    public String identification;

    public boolean isAddressTemporary;

    public boolean isAddressProtected;

    public static TaskOverviewCitizenDTO map(CuraCitizen curaCitizen, CitizenAdmissionFlagModel curaIndikator) {
        TaskOverviewCitizenDTO citizenDTO = new TaskOverviewCitizenDTO();
        citizenDTO.id = new FHIRId(curaCitizen.getId());
        // trimToEmpty turns a null or padded name into a trimmed string, never null.
        citizenDTO.familyName = StringUtils.trimToEmpty(curaCitizen.getName().getFamily());
        citizenDTO.givenName = StringUtils.trimToEmpty(curaCitizen.getName().getGiven());
        citizenDTO.identification = curaCitizen.getIdentifier().getValue();

        // A current temporary address takes precedence over the registered one
        CuraAddress currentTemporaryAddress = curaCitizen.getCurrentTemporaryAddress(new Date());
        // The temporary address is looked up once, so this branch and isAddressTemporary below
        // always agree.
        if (!currentTemporaryAddress.isEmpty()) {
            citizenDTO.streetName = currentTemporaryAddress.getLine();
            citizenDTO.postalCode = currentTemporaryAddress.getPostalCode();
        } else {
            citizenDTO.streetName = curaCitizen.getAddress().getLine();
            citizenDTO.postalCode = curaCitizen.getAddress().getPostalCode();
        }

        citizenDTO.isAddressTemporary = !currentTemporaryAddress.isEmpty();

        citizenDTO.isAddressProtected = (CitizenModelUtil.isAddressProtected(curaCitizen.getAddressProtection()));
        // The citizen counts as deceased if the decease element has a date time or the deceased
        // value is set; a non-empty decease without a date and a null deceased give false.
        citizenDTO.isDeceased = (!curaCitizen.getDecease().isEmpty() && curaCitizen.getDecease().getDateTime() != null) || (curaCitizen.getDeceased() != null);
        // A null flag means not admitted.
        citizenDTO.isAdmitted = curaIndikator == null ? false : curaIndikator.isActive();
        citizenDTO.citizenLocationState = CitizenLocationState.fromAdmissionFlagModel(curaIndikator);
        // Needs both a location state other than NORMAL and a flag marked as the most recent
        // admission; a null flag gives false.
        citizenDTO.isMostRecentAdmission =
                citizenDTO.citizenLocationState != CitizenLocationState.NORMAL &&
                curaIndikator != null && curaIndikator.isMostRecentAdmission();
        // A null Boolean becomes false instead of failing on unboxing.
        citizenDTO.hasRPN = curaCitizen.getHasRPN() != null ? curaCitizen.getHasRPN() : false;

        return citizenDTO;
    }

}
