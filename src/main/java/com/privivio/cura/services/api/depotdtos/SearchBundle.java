/*
 * Collects the parts of a FHIR search query: per-type maps of parameters keyed by name, plus a
 * profile, includes, paging, summary mode and sort. The add and set methods return this so that
 * calls can be chained, and the single-value add overloads wrap the value in the HAPI AND/OR list
 * structure before storing it. Every map and the include set start empty. They are exposed both as
 * public fields and through getters that return the live collections, so a caller that changes
 * what it reads also changes the bundle.
 */
package com.privivio.cura.services.api.depotdtos;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.api.SortSpec;
import ca.uhn.fhir.rest.api.SummaryEnum;
import ca.uhn.fhir.rest.param.DateParam;
import ca.uhn.fhir.rest.param.NumberParam;
import ca.uhn.fhir.rest.param.ReferenceAndListParam;
import ca.uhn.fhir.rest.param.ReferenceOrListParam;
import ca.uhn.fhir.rest.param.ReferenceParam;
import ca.uhn.fhir.rest.param.StringAndListParam;
import ca.uhn.fhir.rest.param.StringOrListParam;
import ca.uhn.fhir.rest.param.StringParam;
import ca.uhn.fhir.rest.param.TokenAndListParam;
import ca.uhn.fhir.rest.param.TokenOrListParam;
import ca.uhn.fhir.rest.param.TokenParam;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SearchBundle {
    public String fhirProfile;
    /**
     * Keyed by search parameter name, and each add call for a name replaces any earlier entry for
     * that name rather than merging with it.
     */
    public Map<String, StringAndListParam> stringAndListParam = new HashMap<>();
    public Map<String, TokenAndListParam> tokenAndListParam = new HashMap<>();
    public Map<String, NumberParam> numberParam = new HashMap<>();
    public Map<String, ReferenceAndListParam> referenceAndListParam = new HashMap<>();
    public Map<String, DateParam> dateParam = new HashMap<>();
    public Set<Include> includes = new HashSet<>();
    /**
     * Stays null until set, because no default page size or page number is applied here.
     */
    public Integer count;
    public Integer pageNumber;
    public SummaryEnum summary;
    public SortSpec sortSpec;

    /**
     * Builds an AND list holding one OR list that holds param, so the query reads name=param. For
     * example, addStringParam("name", new StringParam("smith")) stores an AND list of size one
     * whose only OR list has one value.
     */
    public SearchBundle addStringParam(String paramName, StringParam param) {
        StringAndListParam andList = new StringAndListParam();
        andList.addValue(new StringOrListParam().add(param));
        this.stringAndListParam.put(paramName, andList);
        return this;
    }

    /**
     * Stores the caller's AND list as is, so AND/OR combinations built elsewhere are kept intact.
     */
    public SearchBundle addStringParam(String paramName, StringAndListParam param) {
        this.stringAndListParam.put(paramName, param);
        return this;
    }

    public SearchBundle addTokenParam(String paramName, TokenParam param) {
        TokenAndListParam andList = new TokenAndListParam();
        andList.addValue(new TokenOrListParam().add(param));
        this.tokenAndListParam.put(paramName,andList);
        return this;
    }

    public SearchBundle addTokenParam(String paramName, TokenAndListParam param) {
        this.tokenAndListParam.put(paramName,param);
        return this;
    }

    public SearchBundle addNumberParam(String paramName, NumberParam param) {
        this.numberParam.put(paramName,param);
        return this;
    }

    public SearchBundle addReferenceParam(String paramName, ReferenceParam param) {
        ReferenceAndListParam andList = new ReferenceAndListParam();
        andList.addValue(new ReferenceOrListParam().add(param));
        this.referenceAndListParam.put(paramName,andList);
        return this;
    }

    public SearchBundle addReferenceParam(String paramName, ReferenceAndListParam param) {
        this.referenceAndListParam.put(paramName, param);
        return this;
    }

    /**
     * A param flagged missing=true is replaced by a new DateParam carrying only that flag, which
     * drops any date value or prefix so that a search for an absent date has no date limit as
     * well. A null param is stored as a null entry.
     */
    public SearchBundle addDateParam(String paramName, DateParam param) {
        if (param != null && Boolean.TRUE.equals(param.getMissing())) {
            param = (DateParam) new DateParam().setMissing(true);
        }
        this.dateParam.put(paramName, param);
        return this;
    }

    public String getFhirProfile() {
        return fhirProfile;
    }

    public SearchBundle setFhirProfile(String fhirProfile) {
        this.fhirProfile = fhirProfile;
        return this;
    }

    public Map<String, StringAndListParam> getStringAndListParam() {
        return stringAndListParam;
    }

    public Map<String, TokenAndListParam> getTokenAndListParam() {
        return tokenAndListParam;
    }

    public Map<String, NumberParam> getNumberParam() {
        return numberParam;
    }

    public Map<String, DateParam> getDateParam() {
        return dateParam;
    }

    public Map<String, ReferenceAndListParam> getReferenceAndListParam() {
        return referenceAndListParam;
    }

    /**
     * Replaces the whole map, so entries added earlier are lost and later add calls write into the
     * map passed in.
     */
    public void setReferenceAndListParam(Map<String, ReferenceAndListParam> referenceAndListParam) {
        this.referenceAndListParam = referenceAndListParam;
    }

    public Set<Include> getIncludes() {
        return includes;
    }

    /**
     * Merges into the existing set without clearing it, and the set ignores duplicates. A null
     * argument makes addAll throw NullPointerException.
     */
    public SearchBundle addIncludes(Set<Include> includes) {
        this.includes.addAll(includes);
        return this;
    }
    
    public SearchBundle addInclude(Include include){
    this.includes.add(include);
    return this;
}

    public Integer getCount() {
        return count;
    }

    public SearchBundle setCount(Integer count) {
        this.count = count;
        return this;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public SearchBundle setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    public SummaryEnum getSummary() {
        return summary;
    }

    public SearchBundle setSummary(SummaryEnum summary) {
        this.summary = summary;
        return this;
    }

    public SortSpec getSortSpec() {
        return sortSpec;
    }

    public SearchBundle setSortSpec(SortSpec sortSpec) {
        this.sortSpec = sortSpec;
        return this;
    }
}
