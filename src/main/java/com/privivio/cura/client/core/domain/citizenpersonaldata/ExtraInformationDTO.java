/*
 * Collects a personal data card's yes/no registrations and its custody list. The flags and the
 * custody list are both read from one CuraIntPersonalDataCard.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.services.api.resources.wrapper.CuraIntPersonalDataCard;

import java.util.List;

public class ExtraInformationDTO {

    /**
     * Boxed Boolean, so this flag and the two below can hold null as well as true or false.
     */
    public Boolean hasLivingWillRegistration;

    public Boolean hasTreatmentWillRegistration;

    public Boolean isOrganDonor;

    public List<CustodyInformationDTO> custodyInformationList;

    public static ExtraInformationDTO map(CuraIntPersonalDataCard personalDataCard) {
        var mappedExtraInformation = new ExtraInformationDTO();
        mappedExtraInformation.hasLivingWillRegistration = personalDataCard.getHasLivingWillRegistration();
        mappedExtraInformation.hasTreatmentWillRegistration = personalDataCard.getHasTreatmentWillRegistration();
        mappedExtraInformation.isOrganDonor = personalDataCard.getIsOrganDonor();
        // Custody records go through CustodyInformationDTO.map; an empty card list yields the
        // immutable empty list.
        mappedExtraInformation.custodyInformationList = CustodyInformationDTO.map(personalDataCard.getCustodyInformations());
        return mappedExtraInformation;
    }
}
