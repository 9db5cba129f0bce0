/*
 * Turns housing stay list filters into FHIR search criteria and runs them through
 * FhirServiceWrapper. staySearch and countHousingStays share getStayCriterion, so a filter added
 * there changes both listing and counting. findResidences and findDaycares share
 * getPartOfCriterion to find locations whose ids can later narrow a stay search. Each filter is
 * optional: an empty list or a false flag adds no criterion.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay.list;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CountCriterion;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.housingunit.stay.HousingStaySearchType;
import com.privivio.cura.services.api.clientparam.FhirReferenceClientParam;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HousingStaySearchService {

    private final FhirServiceWrapper fhirServiceWrapper;

    @Inject
    public HousingStaySearchService(FhirServiceWrapper fhirServiceWrapper)  {
        this.fhirServiceWrapper = fhirServiceWrapper;
    }

    /**
     * Asks for each stay's subject and case to be included in the same response, so callers can
     * read them without further requests.
     */
    public List<CuraHousingStay> staySearch(HousingStayListSearchParameters staySearchParameters) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraHousingStay.class, Arrays.asList(new Include[]{CuraHousingStay.INCLUDE_SUBJECT, CuraHousingStay.INCLUDE_CASE}), getStayCriterion(staySearchParameters));
    }

    /**
     * Rejects a non-zero maxCount before any request is sent, because getStayCriterion always
     * appends a CountCriterion built from that value.
     */
    public int countHousingStays(HousingStayListSearchParameters staySearchParameters) throws ServiceException {
        if(staySearchParameters.getMaxCount() != 0) {
            throw new IllegalArgumentException("It is not allowed to set maxCount for countHousingStays method");
        }
        return fhirServiceWrapper.count(CuraHousingStay.class, getStayCriterion(staySearchParameters));
    }

    public List<CuraResidenceLocation> findResidences(HousingStayListFilterParameters parameters) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraResidenceLocation.class, getPartOfCriterion(parameters.getTargetGroup(), parameters.getPartOfUnit()));
    }

    /**
     * Uses the same criteria builder as findResidences, which draws on CuraResidenceLocation's
     * search parameters.
     */
    public List<CuraDaycareCenterLocation> findDaycares(HousingStayListFilterParameters parameters) throws ServiceException {
        return fhirServiceWrapper.searchForType(CuraDaycareCenterLocation.class, getPartOfCriterion(parameters.getTargetGroup(), parameters.getPartOfUnit()));
    }

    /**
     * Both lists must be non-null. If both are empty, the returned array is empty and adds no
     * restriction. Target group codes are matched under one fixed code system. Parent units match
     * when any listed id is the location's parent.
     */
    private ICriterion[] getPartOfCriterion(List<String> targetGroup, List<String> partOfUnit) {
        ArrayList<ICriterion> criterions = new ArrayList<>();
        if(!targetGroup.isEmpty()){
            criterions.add(CuraResidenceLocation.TARGETGROUP.exactly().systemAndValues("http://curafhir.dk/cs/TargetGroup", targetGroup)); //TODO: HIGH - hvad skal vi med den her på DayCareCenter?
        }

        if(!partOfUnit.isEmpty()){
            criterions.add(CuraResidenceLocation.PARTOF.hasAnyOfIds(partOfUnit));
        }
        return criterions.toArray(new ICriterion[criterions.size()]);
    }

    /**
     * Each enabled flag adds a "before now" date test. For example, acceptDateOverdue set to true
     * keeps only stays whose accept deadline has passed. stayStatus, typeOfPlaces, caseTypes and
     * the parent ids must all be non-null lists.
     */
    private ICriterion[] getStayCriterion(HousingStayListSearchParameters searchParameters) throws ServiceException {
        List<ICriterion<?>> criterions = new ArrayList<>();

        if(searchParameters.getFilterParameters().isAcceptDateOverdue()){
            criterions.add(CuraHousingStay.DEADLINEFORACCEPT.before().now());
        }
        if(searchParameters.getFilterParameters().isExpectedStartDateOverdue()){
            criterions.add(CuraHousingStay.OCCUPANCYEXPECTEDSTARTDATE.before().now());
        }
        if(searchParameters.getFilterParameters().isExpectedEndDateOverdue()){
            criterions.add(CuraHousingStay.OCCUPANCYEXPECTEDENDDATE.before().now());
        }
        List<String> stayStatus = searchParameters.getFilterParameters().getStayStatus();
        if(!stayStatus.isEmpty()){
            criterions.add(CuraHousingStay.STATUS.matchesExactly().values(stayStatus));
        }
        List<String> typeOfPlaces = searchParameters.getFilterParameters().getTypeOfPlaces();
        if(!typeOfPlaces.isEmpty()) {
            criterions.add(CuraHousingStay.TYPEOFPLACE.exactly().systemAndValues("http://curafhir.dk/cs/TypeOfPlace", typeOfPlaces));
        }

        // Case type is tested through a chained search on the stay's case reference, so the codes
        // are matched on the referenced case, not on the stay itself.
        List<String> caseTypes = searchParameters.getFilterParameters().getCaseTypes();
        if(!caseTypes.isEmpty()) {
            criterions.add(new FhirReferenceClientParam("case").hasChainedProperty(
                    CuraCase.class, CuraCase.TYPE.exactly().systemAndValues(null, caseTypes) //TODO: Is null system??
            ));
        }

        // Parent ids take effect only for RESIDENCE, DAYCARE or RESPITECARE. With ALL, or with an
        // empty id list, no location criterion is added. RESPITECARE also requires the residence
        // reference to be missing, so a stay linked to both a respite unit and a residence is left
        // out.
        List<String> targetIds = searchParameters.getParentIds();
        if(!targetIds.isEmpty()){
            if(searchParameters.getHousingStaySearchType() == HousingStaySearchType.RESIDENCE) {
                criterions.add(CuraHousingStay.RESIDENCE.hasAnyOfIds(targetIds));
            } else if(searchParameters.getHousingStaySearchType() == HousingStaySearchType.DAYCARE){
                criterions.add(CuraHousingStay.DAYCARECENTER.hasAnyOfIds(targetIds));
            } else if(searchParameters.getHousingStaySearchType() == HousingStaySearchType.RESPITECARE) {
                criterions.add(CuraHousingStay.RESPITECAREUNIT.hasAnyOfIds(targetIds));
                criterions.add(CuraHousingStay.RESIDENCE.isMissing(true));
            }
        }
        // Added last and on every path, so every stay search and count carries the caller's
        // maxCount.
        criterions.add(new CountCriterion(searchParameters.getMaxCount()));
        return criterions.toArray(new ICriterion[criterions.size()]);
    }
}
