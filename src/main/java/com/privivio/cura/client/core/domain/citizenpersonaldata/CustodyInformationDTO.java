/*
 * Converts a list of custody records into client DTOs, one DTO per record, keeping the input
 * order. The public list overload handles the empty case and streams each element through the
 * private single-record overload. That overload copies CPR, display names and name parts, and
 * attaches a DataEntererDTO.
 */
package com.privivio.cura.client.core.domain.citizenpersonaldata;

import com.privivio.cura.services.api.resources.wrapper.common.CuraCustodyInformation;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CustodyInformationDTO {

    public String cpr;
    public String relationDisplayName;
    public String displayName;
    public String prefix;
    public String given;
    public String family;
    public DataEntererDTO dataEnterer;

    public static List<CustodyInformationDTO> map(List<CuraCustodyInformation> custodyInformations) {
        // An empty input returns the shared immutable empty list, so callers must not add to that
        // result; a null list would throw here.
        if (custodyInformations.isEmpty()) {
            return Collections.emptyList();
        }
        return custodyInformations.stream()
                .map(CustodyInformationDTO::map)
                .collect(Collectors.toList());
    }

    /**
     * The prefix field takes the name's text value, and given and family come from the same name
     * object.
     */
    private static CustodyInformationDTO map(CuraCustodyInformation custodyInformation) {
        var mappedCustody = new CustodyInformationDTO();
        mappedCustody.cpr = custodyInformation.getCpr();
        mappedCustody.displayName = custodyInformation.getDisplayName();
        mappedCustody.relationDisplayName = custodyInformation.getRelationshipDisplay();
        mappedCustody.prefix = custodyInformation.getName().getText();
        mappedCustody.given = custodyInformation.getName().getGiven();
        mappedCustody.family = custodyInformation.getName().getFamily();
        // The enterer's time, given and family name and organization are grouped into one
        // DataEntererDTO.
        mappedCustody.dataEnterer = DataEntererDTO.map(
                custodyInformation.getDataEntererTime(),
                custodyInformation.getDataEntererName().getGiven(),
                custodyInformation.getDataEntererName().getFamily(),
                custodyInformation.getDataEntererOrganizationName()
        );
        return mappedCustody;
    }
}
