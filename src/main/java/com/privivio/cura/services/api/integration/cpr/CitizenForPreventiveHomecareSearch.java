/*
 * Mutable set of criteria for a citizen search: date ranges for birthday and spouse death, a
 * spouse-move start date, marital statuses, an address, postal codes, municipality and
 * street-segment filters, gender, months, a count, CPR numbers and quarter codes. Each setter
 * returns this, so criteria can be chained, as in new
 * CitizenForPreventiveHomecareSearch().setGender(g).setCount(10). No field has a default, so any
 * criterion that is not set stays null.
 */
package com.privivio.cura.services.api.integration.cpr;

import java.util.Date;
import java.util.List;

public class CitizenForPreventiveHomecareSearch {

    /**
     * The start and end of the birthday range are set independently, and nothing here checks that
     * the start comes before the end.
     */
    private Date birthdayPeriodStart;
    private Date birthdayPeriodEnd;
    /**
     * The spouse-death range is the same kind of independent start and end pair.
     */
    private Date spouseDiedPeriodStart;
    private Date spouseDiedPeriodEnd;
    private Date spouseMovedStartDate;
    /**
     * Lists are stored and returned as the same object, so a caller that changes a list after
     * setting it changes these criteria too.
     */
    private List<String> maritalStatuses;
    private String address;
    private List<String> postalCodes;
    private String municipalityCode;
    private List<StreetSegmentSearch> streetSegmentSearchList;
    private String gender;
    private List<String> months;
    /**
     * Boxed and null until set; unboxing an unset count to int throws a NullPointerException.
     */
    private Integer count;
    private List<String> cpr;
    /**
     * Boxed, so it has three states: true, false and unset null.
     */
    private Boolean filterBySpouseMove;
    private String partOfMunicipalityCode;
    private List<String> quarterCodes;

    public Date getBirthdayPeriodStart() {
        return birthdayPeriodStart;
    }

    /**
     * Returns this rather than void so that calls can be chained; every setter below follows the
     * same pattern.
     */
    public CitizenForPreventiveHomecareSearch setBirthdayPeriodStart(Date birthdayPeriodStart) {
        this.birthdayPeriodStart = birthdayPeriodStart;
        return this;
    }

    public Date getBirthdayPeriodEnd() {
        return birthdayPeriodEnd;
    }

    public CitizenForPreventiveHomecareSearch setBirthdayPeriodEnd(Date birthdayPeriodEnd) {
        this.birthdayPeriodEnd = birthdayPeriodEnd;
        return this;
    }

    public Date getSpouseDiedPeriodStart() {
        return spouseDiedPeriodStart;
    }

    public CitizenForPreventiveHomecareSearch setSpouseDiedPeriodStart(Date spouseDiedPeriodStart) {
        this.spouseDiedPeriodStart = spouseDiedPeriodStart;
        return this;
    }

    public Date getSpouseDiedPeriodEnd() {
        return spouseDiedPeriodEnd;
    }

    public CitizenForPreventiveHomecareSearch setSpouseDiedPeriodEnd(Date spouseDiedPeriodEnd) {
        this.spouseDiedPeriodEnd = spouseDiedPeriodEnd;
        return this;
    }

    public Date getSpouseMovedStartDate() {
        return spouseMovedStartDate;
    }

    public CitizenForPreventiveHomecareSearch setSpouseMovedStartDate(Date spouseMovedStartDate) {
        this.spouseMovedStartDate = spouseMovedStartDate;
        return this;
    }

    public List<String> getMaritalStatuses() {
        return maritalStatuses;
    }

    public CitizenForPreventiveHomecareSearch setMaritalStatuses(List<String> maritalStatuses) {
        this.maritalStatuses = maritalStatuses;
        return this;
    }

    public String getAddress() {
        return address;
    }

    public CitizenForPreventiveHomecareSearch setAddress(String address) {
        this.address = address;
        return this;
    }

    public List<String> getPostalCodes() {
        return postalCodes;
    }

    public CitizenForPreventiveHomecareSearch setPostalCodes(List<String> postalCodes) {
        this.postalCodes = postalCodes;
        return this;
    }

    public String getMunicipalityCode() {
        return municipalityCode;
    }

    public CitizenForPreventiveHomecareSearch setMunicipalityCode(String municipalityCode) {
        this.municipalityCode = municipalityCode;
        return this;
    }

    public List<StreetSegmentSearch> getStreetSegmentSearchList() {
        return streetSegmentSearchList;
    }

    public CitizenForPreventiveHomecareSearch setStreetSegmentSearchList(List<StreetSegmentSearch> streetSegmentSearchList) {
        this.streetSegmentSearchList = streetSegmentSearchList;
        return this;
    }

    public String getGender() {
        return gender;
    }

    public CitizenForPreventiveHomecareSearch setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public List<String> getMonths() {
        return months;
    }

    public CitizenForPreventiveHomecareSearch setMonths(List<String> months) {
        this.months = months;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    /**
     * Accepts any Integer, including null, zero or a negative value; no range is enforced here.
     */
    public CitizenForPreventiveHomecareSearch setCount(Integer count) {
        this.count = count;
        return this;
    }

    public List<String> getCpr() {
        return cpr;
    }

    public CitizenForPreventiveHomecareSearch setCpr(List<String> cpr) {
        this.cpr = cpr;
        return this;
    }

    public Boolean getFilterBySpouseMove() {
        return filterBySpouseMove;
    }

    public CitizenForPreventiveHomecareSearch setFilterBySpouseMove(Boolean filterBySpouseMove) {
        this.filterBySpouseMove = filterBySpouseMove;
        return this;
    }

    public String getPartOfMunicipalityCode() {
        return partOfMunicipalityCode;
    }

    /**
     * Stored apart from municipalityCode, so setting one does not change the other.
     */
    public CitizenForPreventiveHomecareSearch setPartOfMunicipalityCode(String partOfMunicipalityCode) {
        this.partOfMunicipalityCode = partOfMunicipalityCode;
        return this;
    }

    public List<String> getQuarterCodes() {
        return quarterCodes;
    }

    /**
     * Replaces any earlier list rather than adding to it.
     */
    public CitizenForPreventiveHomecareSearch setQuarterCodes(List<String> quarterCodes) {
        this.quarterCodes = quarterCodes;
        return this;
    }
}
