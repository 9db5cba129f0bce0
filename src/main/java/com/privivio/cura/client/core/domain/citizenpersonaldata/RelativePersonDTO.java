/*
 * Client form of a citizen's related person: identity, relation code, phones, note and data
 * enterer. map fills every field except action from a CuraIntRelatedPerson. The action field marks
 * what change to make to this entry.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.CuraIntRelatedPerson;

public class RelativePersonDTO {

    public String citizenCpr;

    public String fskId;

    public String given;

    public String family;

    public CodeDTO<?> relationCode;

    public String mobilePhone;

    public String homePhone;

    public String workPhone;

    public String note;

    /**
     * Not set by map, so a freshly mapped DTO has a null action.
     */
    public PersonalDataCardAction action;

    public DataEntererDTO dataEnterer;

    public static RelativePersonDTO map(CuraIntRelatedPerson relatedPerson) {
        var mappedRelatedPerson = new RelativePersonDTO();
        mappedRelatedPerson.citizenCpr = relatedPerson.getCpr().getValue();
        mappedRelatedPerson.fskId = relatedPerson.getFskId();
        mappedRelatedPerson.given =  relatedPerson.getName().getGiven();
        mappedRelatedPerson.family = relatedPerson.getName().getFamily();
        // A missing relation code leaves relationCode null; otherwise its codingDt is converted
        // with CodeDTO.mapDTO.
        mappedRelatedPerson.relationCode = (relatedPerson.getRelationCode() != null) ? CodeDTO.mapDTO(relatedPerson.getRelationCode().codingDt): null;
        mappedRelatedPerson.mobilePhone = relatedPerson.getMobilePhone();
        mappedRelatedPerson.homePhone = relatedPerson.getHomePhone();
        mappedRelatedPerson.workPhone = relatedPerson.getWorkPhone();
        mappedRelatedPerson.note = relatedPerson.getNote();
        // Name parts are read through getDataEntererName(), which must be non-null.
        mappedRelatedPerson.dataEnterer = DataEntererDTO.map(
                relatedPerson.getDataEntererTime(),
                relatedPerson.getDataEntererName().getGiven(),
                relatedPerson.getDataEntererName().getFamily(),
                relatedPerson.getDataEntererOrganizationName()
        );
        return mappedRelatedPerson;
    }
}
