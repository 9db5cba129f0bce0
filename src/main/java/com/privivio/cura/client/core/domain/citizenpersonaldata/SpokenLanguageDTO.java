/*
 * Client form of one spoken-language entry on a citizen's card. map copies the CPR value, the fsk
 * id and an optional language code, and adds the data enterer. It leaves action unset.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraIntSpokenLanguage;

public class SpokenLanguageDTO {

    public String citizenCpr;

    public String fskId;

    public CodeDTO<?> languageCode;

    /**
     * Stays null after map; its value comes from elsewhere.
     */
    public PersonalDataCardAction action;

    public DataEntererDTO dataEnterer;

    public static SpokenLanguageDTO map(CuraIntSpokenLanguage spokenLanguage) {
        var mappedSpokenLanguage = new SpokenLanguageDTO();
        mappedSpokenLanguage.citizenCpr = spokenLanguage.getCpr().getValue();
        mappedSpokenLanguage.fskId = spokenLanguage.getFskId();
        // A null language code stays null instead of being converted by CodeDTO.mapDTO.
        mappedSpokenLanguage.languageCode = (spokenLanguage.getLanguageCode() != null) ? CodeDTO.mapDTO(spokenLanguage.getLanguageCode().codingDt): null;
        mappedSpokenLanguage.dataEnterer = DataEntererDTO.map(
                spokenLanguage.getDataEntererTime(),
                spokenLanguage.getDataEntererName().getGiven(),
                spokenLanguage.getDataEntererName().getFamily(),
                spokenLanguage.getDataEntererOrganizationName()
        );
        return mappedSpokenLanguage;
    }
}
