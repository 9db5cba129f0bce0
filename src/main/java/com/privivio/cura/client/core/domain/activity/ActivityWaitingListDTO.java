/*
 * Builds one waiting list row from a citizen, the citizen's granted activity and the citizen's
 * admission flags: a citizen summary, the current address and an activity summary.
 */
package com.privivio.cura.client.core.domain.activity;

import com.privivio.cura.client.core.domain.citizen.Citizen;
import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.client.core.domain.common.CitizenDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraGrantedProcedureRequest;
import com.privivio.cura.services.shared.hospitalencounter.CitizenAdmissionFlagModel;

public class ActivityWaitingListDTO {

    public ActivityDTO activityDTO;
    public CitizenDTO citizenDTO;
    public AddressDTO citizenAddressDTO;


    public static ActivityWaitingListDTO mapDTO(CuraCitizen citizen, CuraGrantedProcedureRequest curaGrantedProcedureRequest, CitizenAdmissionFlagModel citizenAdmissionFlagModel) {
        ActivityWaitingListDTO dto = new ActivityWaitingListDTO();
        // The citizen is wrapped once, and the same wrapper feeds both the citizen summary and the
        // current address lookup.
        Citizen c = Citizen.wrap(citizen);
        // The admission flag model is passed straight to CitizenDTO.map; this class does not read
        // it.
        dto.citizenDTO = CitizenDTO.map(c, citizenAdmissionFlagModel);
        dto.activityDTO = ActivityDTO.mapDTO(curaGrantedProcedureRequest);
        dto.citizenAddressDTO = AddressDTOMapper.toDTO(c.getCurrentAddress());
        return dto;
    }

}
