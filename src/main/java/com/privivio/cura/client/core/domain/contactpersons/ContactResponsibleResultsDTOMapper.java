/*
 * Wraps a list of contact overview search results in a ContactResponsibleResultsDTO. The given
 * list is stored as is, so a null argument leaves the DTO holding null instead of its default
 * empty list.
 */
package com.privivio.cura.client.core.domain.contactpersons;

import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewDTO;

import java.util.List;

public class ContactResponsibleResultsDTOMapper {
    public static ContactResponsibleResultsDTO mapResults(List<MyCitizenContactOverviewDTO> results) {
        ContactResponsibleResultsDTO contactResponsibleResultsDTO = new ContactResponsibleResultsDTO();
        contactResponsibleResultsDTO.setResultsFromSearch(results);
        return contactResponsibleResultsDTO;
    }
}
