/*
 * Holds the list of citizen contact overview entries found by a search for responsible contact
 * persons. The list starts out empty, and the setter can replace it with another list or with
 * null.
 */
package com.privivio.cura.client.core.domain.contactpersons;

import com.privivio.cura.client.core.domain.mycitizencontactoverview.MyCitizenContactOverviewDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the results from the search for responsible contact persons for the citizen.
 */
public class ContactResponsibleResultsDTO implements Serializable {
    /**
     * Defaults to an empty list, so a DTO that is never set still gives the getter a non-null
     * list.
     */
    private List<MyCitizenContactOverviewDTO> resultsFromSearch = new ArrayList<MyCitizenContactOverviewDTO>();

    /**
     * Returns the stored list itself, so changes made through it also change this DTO.
     */
    public List<MyCitizenContactOverviewDTO> getResultsFromSearch() {
        return resultsFromSearch;
    }

    public void setResultsFromSearch(List<MyCitizenContactOverviewDTO> resultsFromSearch) {
        this.resultsFromSearch = resultsFromSearch;
    }
}
