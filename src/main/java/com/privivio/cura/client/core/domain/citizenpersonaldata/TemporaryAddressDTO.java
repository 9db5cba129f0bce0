/*
 * Client form of a temporary address entry: the address, its validity window and who entered it.
 * map reads the address twice, once for AddressDTOMapper and once for the period bounds. The
 * action field is not set by map.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.common.AddressDTOMapper;
import com.privivio.cura.services.api.resources.wrapper.CuraIntTemporaryAddress;

import java.util.Date;

public class TemporaryAddressDTO {

    public String citizenCpr;

    public String fskId;

    public AddressDTO address;

    public Date effectiveFrom;

    public Date effectiveTo;

    public PersonalDataCardAction action;

    public DataEntererDTO dataEnterer;

    public static TemporaryAddressDTO map(CuraIntTemporaryAddress temporaryAddress) {
        var mappedTemporaryAddress = new TemporaryAddressDTO();
        mappedTemporaryAddress.citizenCpr = temporaryAddress.getCpr().getValue();
        mappedTemporaryAddress.fskId = temporaryAddress.getFskId();
        mappedTemporaryAddress.address = AddressDTOMapper.toDTO(temporaryAddress.getAddress());
        // The effective dates come from the address period's start and end, so the address and its
        // period must be non-null.
        mappedTemporaryAddress.effectiveFrom = temporaryAddress.getAddress().getPeriod().getStart();
        mappedTemporaryAddress.effectiveTo = temporaryAddress.getAddress().getPeriod().getEnd();
        // The enterer's time, name parts and organization are packed into one DataEntererDTO, as
        // in the other personal-data mappers.
        mappedTemporaryAddress.dataEnterer = DataEntererDTO.map(
                temporaryAddress.getDataEntererTime(),
                temporaryAddress.getDataEntererName().getGiven(),
                temporaryAddress.getDataEntererName().getFamily(),
                temporaryAddress.getDataEntererOrganizationName()
        );
        return mappedTemporaryAddress;
    }
}
