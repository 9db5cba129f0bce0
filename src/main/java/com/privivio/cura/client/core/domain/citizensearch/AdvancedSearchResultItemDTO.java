/*
 * Pairs a found citizen, already converted to the client's citizen DTO, with the register it was
 * found in; both are fixed once built.
 */
package com.privivio.cura.client.core.domain.citizensearch;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.CitizenDTO;

import java.io.Serializable;

/**
 * A citizen found by the extended citizen search, with the register it belongs to.
 */
public class AdvancedSearchResultItemDTO implements Serializable {
    public final CitizenDTO citizenDTO;
    public final ExtendedCitizenSearchDialogSearchRegister affiliation;

    public AdvancedSearchResultItemDTO(Citizen citizen, ExtendedCitizenSearchDialogSearchRegister affiliation, boolean searchMadeUsingNationalRegisterMode) {
        // The flag for a national-register search is handed to CitizenDTO.map, so the conversion
        // is done once, here, for that search mode.
        this.citizenDTO = CitizenDTO.map(citizen, searchMadeUsingNationalRegisterMode);
        this.affiliation = affiliation;
    }
}
