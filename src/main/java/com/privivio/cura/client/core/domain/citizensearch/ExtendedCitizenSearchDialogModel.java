/*
 * Holds the state of the extended citizen search dialog: the entered criteria, the chosen
 * register, the citizens last opened and the latest result. The screen fills the fields through
 * the setters and calls buildParameters to turn them into the parameter object the search service
 * takes. What the search returns is stored back with setResultsFromSearch, replacing the previous
 * result.
 */
package com.privivio.cura.client.core.domain.citizensearch;

import com.privivio.cura.client.core.domain.common.AddressDTO;
import com.privivio.cura.client.core.domain.masterdata.AdvancedSearchParameters;
import com.privivio.cura.client.core.domain.masterdata.PersonAddressDTO;
import com.privivio.cura.services.api.configuration.user.LastCitizenInContextDTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the user entered in the extended citizen search, the citizens last opened, and the result
 * of the last search.
 */
public class ExtendedCitizenSearchDialogModel implements Serializable {

    private String citizenSequenceId;
    private String firstName;
    private String lastName;
    private String streetName;
    private String postalCode;
    private String cityName;
    private Date birthday;
    /**
     * Defaults to the own organization so buildParameters has a register to name; setting it to
     * null makes the name() call there throw a NullPointerException.
     */
    private ExtendedCitizenSearchDialogSearchRegister extendedCitizenSearchDialogSearchRegister = ExtendedCitizenSearchDialogSearchRegister.OWN_ORGANIZATION;
    /**
     * Starts empty rather than null so the list can be iterated before anything is loaded; the
     * setter keeps the given list itself, so later changes to that list show here.
     */
    private List<LastCitizenInContextDTO> lastCitizensInContext = new ArrayList<>();
    /**
     * Starts as an empty result, with no citizens and hasMoreResults false, so a dialog that has
     * not searched yet has nothing to show.
     */
    private AdvancedSearchResultDTO resultsFromSearch = new AdvancedSearchResultDTO();

    /**
     * The search criteria as the search service takes them.
     */
    public AdvancedSearchParameters buildParameters() {
        // The criteria are copied as entered, nulls and blanks included; nothing is trimmed or
        // checked here.
        AdvancedSearchParameters parameters = new AdvancedSearchParameters();
        parameters.citizenSequenceId = citizenSequenceId;
        parameters.firstName = firstName;
        parameters.lastName = lastName;
        parameters.birthday = birthday;
        // The register goes over as its constant name, for example MUNICIPALITY becomes the string
        // "MUNICIPALITY".
        parameters.scope = extendedCitizenSearchDialogSearchRegister.name();
        // An address object is built even when street, postal code and city are all null, so the
        // parameters never carry a null address.
        parameters.address = new PersonAddressDTO();
        // The street field fills streetAndNo, street and house number together, while postal code
        // and city sit one level deeper in the nested AddressDTO.
        parameters.address.streetAndNo = streetName;
        parameters.address.address = new AddressDTO();
        parameters.address.address.postalCode = postalCode;
        parameters.address.address.city = cityName;
        return parameters;
    }

    public String getCitizenSequenceId() {
        return citizenSequenceId;
    }

    public void setCitizenSequenceId(String citizenSequenceId) {
        this.citizenSequenceId = citizenSequenceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public ExtendedCitizenSearchDialogSearchRegister getExtendedCitizenSearchDialogSearchRegister() {
        return extendedCitizenSearchDialogSearchRegister;
    }

    public void setExtendedCitizenSearchDialogSearchRegister(ExtendedCitizenSearchDialogSearchRegister extendedCitizenSearchDialogSearchRegister) {
        this.extendedCitizenSearchDialogSearchRegister = extendedCitizenSearchDialogSearchRegister;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter the model.
     */
    public List<LastCitizenInContextDTO> getLastCitizensInContext() {
        return lastCitizensInContext;
    }

    public void setLastCitizensInContext(List<LastCitizenInContextDTO> lastCitizensInContext) {
        this.lastCitizensInContext = lastCitizensInContext;
    }

    /**
     * Returns the stored result object itself; callers reading citizens or hasMoreResults see
     * whatever was last set.
     */
    public AdvancedSearchResultDTO getResultsFromSearch() {
        return resultsFromSearch;
    }

    public void setResultsFromSearch(AdvancedSearchResultDTO resultsFromSearch) {
        this.resultsFromSearch = resultsFromSearch;
    }
}
