/*
 * Holds a citizen's phone contact details together with who entered them. The static map copies
 * the CPR value and the mobile, home and work numbers from a CuraIntContactInformation. It then
 * builds a DataEntererDTO from the entry time, the enterer's given and family name and their
 * organization.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.services.api.resources.wrapper.CuraIntContactInformation;

public class ContactInformationDTO {

    public String citizenCpr;

    public String mobilePhone;

    public String homePhone;

    public String workPhone;

    public DataEntererDTO dataEnterer;

    public static ContactInformationDTO map(CuraIntContactInformation contactInformation) {
        var mappedContactInfo = new ContactInformationDTO();
        mappedContactInfo.citizenCpr = contactInformation.getCpr().getValue();
        mappedContactInfo.mobilePhone = contactInformation.getMobilePhone();
        mappedContactInfo.homePhone = contactInformation.getHomePhone();
        mappedContactInfo.workPhone = contactInformation.getWorkPhone();
        // getDataEntererName() is dereferenced twice, so the source must carry a data enterer
        // name.
        mappedContactInfo.dataEnterer = DataEntererDTO.map(
                contactInformation.getDataEntererTime(),
                contactInformation.getDataEntererName().getGiven(),
                contactInformation.getDataEntererName().getFamily(),
                contactInformation.getDataEntererOrganizationName()
        );
        return mappedContactInfo;
    }
}
