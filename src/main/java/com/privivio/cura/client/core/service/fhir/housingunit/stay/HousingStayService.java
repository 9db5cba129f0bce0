/*
 * Reads, counts and changes housing stays (CuraHousingStay resources) through two FHIR client
 * wrappers. Every change goes through a named server operation on the online wrapper. Each one
 * sends the stay resource in a Parameters body built by one shared helper. Save and reopen then
 * re-read the stay, so callers get the server's state together with its included references.
 * Searches filter stays by case, residence, citizen, status codes or block dates. Some searches
 * pull in the referenced residence, daycare center, respite care unit, subject and case, so later
 * code can read them from the stay. Location and timestamp services supply the addresses,
 * residence numbers and client-updated times used to build row DTOs.
 */
package com.privivio.cura.client.core.service.fhir.housingunit.stay;

import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;
import ca.uhn.fhir.rest.gclient.IParam;
import ca.uhn.fhir.rest.gclient.ReferenceClientParam;
import ca.uhn.fhir.rest.gclient.TokenClientParam;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.housing.dto.StayWithAddressRowDTO;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.FhirServiceOnlineWrapper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.service.fhir.TimestampService;
import com.privivio.cura.client.core.service.fhir.housingunit.DaycareCenterLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingResidenceLocationService;
import com.privivio.cura.client.core.service.fhir.housingunit.HousingUnitLocationService;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraDaycareCenterLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingUnitLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;
import com.privivio.cura.services.api.resources.wrapper.common.CuraAddress;
import com.privivio.cura.services.api.valuesets.HousingStayStatusValueSet;
import com.privivio.cura.services.api.valuesets.WaitingListStatusEnum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

/**
 * Holds no mutable state of its own. All six collaborators are injected through the constructor
 * and never reassigned, so one instance can serve every call.
 */
public class HousingStayService {

    /**
     * Backs most reads, searches and counts by id, case or residence.
     */
    private final FhirServiceWrapper fhirServiceWrapper;
    /**
     * Runs the server operations and the citizen- and organization-scoped searches and counts.
     */
    private final FhirServiceOnlineWrapper onlineWrapper;
    private final HousingResidenceLocationService residenceLocationService;
    private final TimestampService timestampService;
    private final DaycareCenterLocationService daycareCenterLocationService;
    private final HousingUnitLocationService housingUnitLocationService;

    @Inject
    public HousingStayService(FhirServiceWrapper fhirServiceWrapper,
            FhirServiceOnlineWrapper fhirOnlineService,
            HousingResidenceLocationService housingResidenceLocationService, TimestampService timestampService, DaycareCenterLocationService daycareCenterLocationService, HousingUnitLocationService housingUnitLocationService) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.onlineWrapper = fhirOnlineService;
        this.residenceLocationService = housingResidenceLocationService;
        this.timestampService = timestampService;
        this.daycareCenterLocationService = daycareCenterLocationService;
        this.housingUnitLocationService = housingUnitLocationService;
    }

    /**
     * The stay parameter comes first and the CloseWaitingInfo flag is appended after it. The
     * command's own result is ignored; the returned object is a fresh read by the stay's id, so
     * the stay must already have an id.
     */
    public CuraHousingStay saveStay(CuraHousingStay housingStay, boolean closeWaitingInfo) throws ServiceException {
        final Parameters parameters = createHousingStayParameters(housingStay);
        final Parameters.Parameter param = new Parameters.Parameter();
        param.setName("CloseWaitingInfo");
        param.setValue(new BooleanDt(closeWaitingInfo));
        parameters.addParameter(param);
        onlineWrapper.executeCommandGetResult("$housingUpdateStayAndRelatedInformation", parameters);
        return getStay(housingStay.getId());
    }

    /**
     * Sends the same one-parameter body as the delete calls, with no flag. It then re-reads the
     * stay so the caller sees the server's status after reopening.
     */
    public CuraHousingStay reopenStay(CuraHousingStay housingStay) throws ServiceException {
        final Parameters parameters = createHousingStayParameters(housingStay);
        onlineWrapper.executeCommandGetResult("$housingReopenStay", parameters);
        return getStay(housingStay.getId());
    }

    /**
     * Makes two reads in total: the current stay is fetched and passed to saveStay with the flag
     * set to true, which reads it again. That second, fresh copy is discarded.
     */
    public void closeWaitingInfo(IdDt stayId) throws ServiceException {
        saveStay(getStay(stayId), true);
    }

    /**
     * The whole resource is sent, not just its id. Nothing is read back.
     */
    public void deleteStay(CuraHousingStay stay) throws ServiceException {
        Parameters parameters = createHousingStayParameters(stay);

        onlineWrapper.executeCommandGetResult("$housingDeleteStay", parameters);
    }

    /**
     * Builds the body shared by all four operations: one parameter named CuraHousingStay holding
     * the stay's FHIR resource. A new Parameters is returned on each call, so saveStay can append
     * to it without touching other requests.
     */
    private Parameters createHousingStayParameters(CuraHousingStay housingStay) {
        Parameters parameters = new Parameters();
        Parameters.Parameter parameter = new Parameters.Parameter();
        parameter.setName("CuraHousingStay");
        parameter.setResource(housingStay.getFhirResource());
        parameters.addParameter(parameter);
        return parameters;
    }

    public void deleteOffer(CuraHousingStay stay) throws ServiceException {
        Parameters parameters = createHousingStayParameters(stay);

        onlineWrapper.executeCommandGetResult("$housingDeleteOffer", parameters);
    }

    /**
     * The five includes bring the residence, daycare center, respite care unit, subject and case
     * along with the stay. Code that reads a referenced resource from the stay therefore needs no
     * further request.
     */
    public CuraHousingStay getStay(IdDt id) throws ServiceException {

        return fhirServiceWrapper.readWithId(CuraHousingStay.class, id, Arrays.asList(
                CuraHousingStay.INCLUDE_RESIDENCE,
                CuraHousingStay.INCLUDE_DAYCARECENTER,
                CuraHousingStay.INCLUDE_RESPITECAREUNIT,
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE));
        }

    /**
     * Counts the case's stays whose status is reserved, accepted, offered, active or ended. The
     * criterion held in residenceParam filters by case.
     */
    public int countOperatingStaysByCase(IdDt caseId) throws ServiceException {

        ICriterion<ReferenceClientParam> residenceParam = CuraHousingStay.CASE.hasId(caseId);
        ICriterion<?> statuses;
        int reserved = fhirServiceWrapper.count(CuraHousingStay.class, residenceParam, statuses = CuraHousingStay.STATUS.matchesExactly().values(HousingStayStatusValueSet.RESERVED.getCode(), HousingStayStatusValueSet.ACCEPTED.getCode(), HousingStayStatusValueSet.OFFERED.getCode(), HousingStayStatusValueSet.STAY_ACTIVE.getCode(), HousingStayStatusValueSet.STAY_ENDED.getCode()));
        return reserved;
    }

    /**
     * Returns stays in every status. Only subject and case are included, so the residence itself
     * is not loaded with them.
     */
    public List<CuraHousingStay> getStaysByResidence(String residenceId) throws ServiceException {

        return fhirServiceWrapper.searchForType(CuraHousingStay.class, Arrays.asList(
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE),
                CuraHousingStay.RESIDENCE.hasId(residenceId));
    }

    /**
     * Status codes are passed through as given and matched with matches(), while the other status
     * filters here use matchesExactly().
     */
    public List<CuraHousingStay> getStaysByResidencesAndStatuses(List<String> residenceId, List<String> statuses) throws ServiceException {

        return fhirServiceWrapper.searchForType(CuraHousingStay.class, Arrays.asList(
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE),
                CuraHousingStay.RESIDENCE.hasAnyOfIds(residenceId),
                CuraHousingStay.STATUS.matches().values(statuses));
    }

    /**
     * Converts each enum to its code before searching; the order of the list is kept.
     */
    public List<CuraHousingStay> getStaysByResidenceAndStatus(String residenceId, List<HousingStayStatusValueSet> statuses) throws ServiceException {
        List<String> statusesStr = new ArrayList<>();
        for (HousingStayStatusValueSet status : statuses) {
            statusesStr.add(status.getCode());
        }
        return fhirServiceWrapper.searchForType(CuraHousingStay.class, Arrays.asList(
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE),
                CuraHousingStay.RESIDENCE.hasId(residenceId),
                CuraHousingStay.STATUS.matchesExactly().values(statusesStr));
    }




    /**
     * A stay blocks the requested period only if its block range overlaps the period and its block
     * start equals one of its occupancy start dates. Two searches cover the overlap: open-ended
     * blocks, then bounded blocks. Example: for the period 10 to 20, a block from 5 to 15 matches
     * the second search. It blocks if its block start 5 equals its actual or expected occupancy
     * start.
     */
    public Boolean isReservationPeriodValid(String residenceId, Date fromDate, Date toDate) throws ServiceException {
        // A null fromDate is rejected. A null toDate is allowed and stands for an open-ended
        // request.
        if (fromDate == null) {
            throw new ServiceException("From date cannot be null");
        } else if (toDate == null) {
            // With the stay maximum date as the end, the searches below cover everything from
            // fromDate onward.
            toDate = CuraHousingStay.getStayMaxDate();
        }

        ICriterion<ReferenceClientParam> residenceParam = CuraHousingStay.RESIDENCE.hasId(residenceId);
        // Finds blocks on this residence that start before toDate and have no end date. These
        // could not match the end-date filter of the next search.
        List<CuraHousingStay> housingStays = fhirServiceWrapper
                .searchForType(CuraHousingStay.class, residenceParam,
                        CuraHousingStay.BLOCKSTARTDATE.before().second(toDate),
                        CuraHousingStay.BLOCKENDDATE.isMissing(true));

        if(housingStays.stream().anyMatch(stay -> isStayBlokingReservation(stay))){
            return false;
        }
        // Finds bounded blocks on this residence that start before toDate and end after fromDate.
        List<CuraHousingStay> besideResultStays = fhirServiceWrapper
                .searchForType(CuraHousingStay.class, residenceParam,
                        CuraHousingStay.BLOCKSTARTDATE.before().second(toDate),
                        CuraHousingStay.BLOCKENDDATE.after().second(fromDate));

        if(besideResultStays.stream().anyMatch(stay -> isStayBlokingReservation(stay))){
            return false;
        }

        // Reached only when neither search returned a blocking stay, so the method never returns
        // null.
        return true;

    }

    /**
     * Objects.equals treats two null dates as equal, so a stay with no block start and no
     * occupancy start also counts as blocking.
     */
    private boolean isStayBlokingReservation(CuraHousingStay stay){
        return Objects.equals(stay.getBlockStartDate(), stay.getOccupancyActualStartDate()) || Objects.equals(stay.getBlockStartDate(), stay.getOccupancyExpectedStartDate());
    }


    /**
     * The same status conversion as the search variant, but only a count is returned.
     */
    public int countStaysByResidenceAndStatuses(String residenceId, List<HousingStayStatusValueSet> statuses) throws ServiceException {
        List<String> statusesStr = new ArrayList<>();
        for (HousingStayStatusValueSet status : statuses) {
            statusesStr.add(status.getCode());
        }
        return fhirServiceWrapper.count(CuraHousingStay.class,
                CuraHousingStay.RESIDENCE.hasId(residenceId),
                CuraHousingStay.STATUS.matchesExactly().values(statusesStr));
    }

    /**
     * Stays are fetched with their locations included. Client-updated timestamps for all of them
     * are then fetched in one call. For each stay the first non-empty location wins, checked in
     * the order residence, daycare center, respite care unit. Every stay needs an entry in the
     * timestamp map, because its time field is read without a null check.
     */
    public List<StayWithAddressRowDTO> getStayInfoByRequestCaseAndStatuses(String caseId, List<HousingStayStatusValueSet> statuses) throws ServiceException {
        List<StayWithAddressRowDTO> stays = new ArrayList<>();
        List<CuraHousingStay> housingStays = getCuraHousingStaysByCaseAndStatuses(caseId, statuses);
        Map<? extends FhirWrapper, TimestampDTO> clientUpdatedTimestamps = timestampService.getClientUpdatedTimestampFor(housingStays);
        for (CuraHousingStay stay : housingStays) {
            if (!stay.getResidence().isEmpty()) {
                // One extra residence lookup per stay, by the reference's id, supplies both the
                // residence number and the address.
                CuraResidenceLocation residenceLocation = residenceLocationService.getResidenceLocation(stay.getResidence().getId());
                CuraAddress address = residenceLocation.getAddress();
                stays.add(StayWithAddressRowDTO.mapDTO(stay, residenceLocation.getResidenceNumber(), clientUpdatedTimestamps.get(stay).time, address));
            } else if (!stay.getDaycareCenter().isEmpty()) {
                // A daycare center row gets an address but no residence number.
                CuraDaycareCenterLocation daycareLocation = daycareCenterLocationService.getDaycareCenter(stay.getDaycareCenter().getId());
                CuraAddress address = daycareLocation.getAddress();
                stays.add(StayWithAddressRowDTO.mapDTO(stay, null, clientUpdatedTimestamps.get(stay).time, address));
            } else if (!stay.getRespiteCareUnit().isEmpty()){
                stays.add(StayWithAddressRowDTO.mapDTO(stay,null, clientUpdatedTimestamps.get(stay).time, null));
            } else {
                stays.add(StayWithAddressRowDTO.mapDTO(stay, null, clientUpdatedTimestamps.get(stay).time, null));
            }
        }
        return stays;
    }

    /**
     * All five references are included, so callers can read locations and the case straight from
     * each stay.
     */
    public List<CuraHousingStay> getCuraHousingStaysByCaseAndStatuses(String caseId, List<HousingStayStatusValueSet> statuses) throws ServiceException {
        List<String> statusesStr = new ArrayList<>();
        for (HousingStayStatusValueSet status : statuses) {
            statusesStr.add(status.getCode());
        }
        return fhirServiceWrapper.searchForType(CuraHousingStay.class, Arrays.asList(
                CuraHousingStay.INCLUDE_RESIDENCE,
                CuraHousingStay.INCLUDE_DAYCARECENTER,
                CuraHousingStay.INCLUDE_RESPITECAREUNIT,
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE),
                CuraHousingStay.CASE.hasId(caseId),
                CuraHousingStay.STATUS.matchesExactly().values(statusesStr));
    }
    
    /**
     * Runs in two steps on the online wrapper. First it finds the citizen's cases whose
     * waiting-list status is in the given list. It then finds the citizen's stays on those cases
     * with the given stay statuses. Finally it keeps only the stays whose included case has one of
     * the waiting-list statuses.
     */
    public List<CuraHousingStay> getStaysByCitizenAndStatus(final IdDt citizenId, List<WaitingListStatusEnum> waitingListStatuses, List<HousingStayStatusValueSet> stayStatuses) throws ServiceException {
        List<String> waitingStatusesStr = new ArrayList<>();
        for(WaitingListStatusEnum status : waitingListStatuses){
            waitingStatusesStr.add(status.getCode());
        }
        List<CuraCase> cases = onlineWrapper.searchForType(CuraCase.class, Collections.singletonList(CuraCase.INCLUDE_PATIENT),
                CuraCase.PATIENT.hasId(citizenId),
                CuraCase.WAITINGLISTINFORMATION_WAITINGLISTSTATUS.matches().values(waitingStatusesStr));
        // With no matching cases the stay search is skipped and an immutable empty list is
        // returned. Otherwise the result is a new, mutable list.
        if(cases.size() > 0){
            List<String> caseIds = new ArrayList<>();
            for(CuraCase cc: cases){
                // Only the id part is kept, which is the form hasAnyOfIds takes.
                caseIds.add(cc.getId().getIdPart());
            }
            List<String> stayStatusesStr = new ArrayList<>();
            for (HousingStayStatusValueSet status : stayStatuses) {
                stayStatusesStr.add(status.getCode());
            } 
            List<CuraHousingStay> stays = onlineWrapper.searchForType(CuraHousingStay.class, Arrays.asList(
                CuraHousingStay.INCLUDE_RESIDENCE,
                CuraHousingStay.INCLUDE_DAYCARECENTER,
                CuraHousingStay.INCLUDE_RESPITECAREUNIT,
                CuraHousingStay.INCLUDE_SUBJECT,
                CuraHousingStay.INCLUDE_CASE),
                CuraHousingStay.SUBJECT.hasId(citizenId),
                CuraHousingStay.CASE.hasAnyOfIds(caseIds),
                CuraHousingStay.STATUS.matchesExactly().values(stayStatusesStr));

            // Returning the stays connected with a case in one of the correct statuses
            
            List<CuraHousingStay> staysOut = new ArrayList<>();
            // The case is read from the included resource, so this check depends on INCLUDE_CASE
            // in the search above.
            for(CuraHousingStay stay : stays){
                if(this.validateStayWaitingCaseStatus(stay, waitingListStatuses)){
                    staysOut.add(stay);
                }
            }
            return staysOut;
        }
        return Collections.emptyList();
    }

    /**
     * Uses the same five statuses as countOperatingStaysByCase, but fetches the matching stays and
     * tests whether the list is non-empty.
     */
    public boolean hasCaseActiveOrClosedStaysOrOffers(String caseId) throws ServiceException{
        ICriterion<ReferenceClientParam> adminUnitParam = CuraHousingStay.CASE.hasId(caseId);
        List<CuraHousingStay> stays = fhirServiceWrapper.searchForType(CuraHousingStay.class, adminUnitParam, CuraHousingStay.STATUS.matchesExactly().values(Arrays.asList(HousingStayStatusValueSet.RESERVED.getCode(),HousingStayStatusValueSet.OFFERED.getCode(),HousingStayStatusValueSet.ACCEPTED.getCode(),HousingStayStatusValueSet.STAY_ACTIVE.getCode(),HousingStayStatusValueSet.STAY_ENDED.getCode())));
        return stays.size() > 0;
    }
    
    /**
     * Makes one search for all cases and then answers each case id in memory. Example: ids [a, b]
     * with one matching stay on case a give {a=true, b=false}. Duplicate ids collapse to one key.
     * The ids are compared with each stay's case id part, so they must be bare id parts.
     */
    public Map<String, Boolean> getHasActiveOrClosedStaysOrOffersForCasesMap(List<String> caseIds) throws ServiceException{
        
        Map<String,Boolean> retMap = new HashMap<>();        
        
        List<CuraHousingStay> stays = fhirServiceWrapper.searchForType(CuraHousingStay.class, CuraHousingStay.CASE.hasAnyOfIds(caseIds),
                CuraHousingStay.STATUS.matchesExactly().values(Arrays.asList(HousingStayStatusValueSet.RESERVED.getCode(),HousingStayStatusValueSet.OFFERED.getCode(),HousingStayStatusValueSet.ACCEPTED.getCode(),HousingStayStatusValueSet.STAY_ACTIVE.getCode(),HousingStayStatusValueSet.STAY_ENDED.getCode())));

        caseIds.forEach(s -> {
            retMap.put(s, stays.stream().anyMatch(st -> {
                return st.getCase().getId().getIdPart().equals(s);
            }));
        });
        
        return retMap;
    }
    
    /**
     * Compares enum constants by identity and returns true on the first match. An empty status
     * list always gives false.
     */
    private boolean validateStayWaitingCaseStatus(CuraHousingStay stay, List<WaitingListStatusEnum> statuses){
        CuraCase cs = (CuraCase) stay.getCase().getResource(CuraCase.class);
        for(WaitingListStatusEnum status : statuses){
            if(cs.getWaitingListInformation().getWaitingListStatus() == status){
                return true;
            }
        }
        return false;
    }

    /**
     * Gathers housing unit id parts: the partOf of the included residence or daycare center, or
     * the respite care unit's own id. The set drops duplicates, and a stay with no location adds
     * nothing. The included location resources must be present on each stay.
     */
    private List<CuraHousingUnitLocation> getUnitsFromStays(List<CuraHousingStay> stays) throws ServiceException {
        Set<String> unitIdParts = new HashSet<>();
        for (CuraHousingStay stay : stays) {
            if (!stay.getResidence().isEmpty()) {
                unitIdParts.add(((CuraResidenceLocation) stay.getResidence().getResource(CuraResidenceLocation.class)).getPartOf().getId().getIdPart());
            } else if (!stay.getDaycareCenter().isEmpty()) {
                unitIdParts.add(((CuraDaycareCenterLocation) stay.getDaycareCenter().getResource(CuraDaycareCenterLocation.class)).getPartOf().getId().getIdPart());
            } else if (!stay.getRespiteCareUnit().isEmpty()) {
                unitIdParts.add(stay.getRespiteCareUnit().getId().getIdPart());
            }
        }
        return housingUnitLocationService.getHousingUnitsByReference(new ArrayList<>(unitIdParts));
    }

    /**
     * Finds housing unit locations whose supplier organization is orgId and returns only their id
     * parts, with no includes.
     */
    public List<String> getHousingUnitLocationIdParts(FHIRId orgId) throws ServiceException{
        return onlineWrapper.searchForType(CuraHousingUnitLocation.class, new ArrayList<>(),
                CuraHousingUnitLocation.SUPPLIERORGANIZATION.hasId(orgId.getIdPart())).stream().map(CuraHousingUnitLocation::getId).map(IdDt::getIdPart).collect(Collectors.toList());
    }

    /**
     * Returns the id parts of residences that are part of any of the given housing units, for
     * example ids from getHousingUnitLocationIdParts.
     */
    public List<String> getResidenceLocationIdParts(List<String> housingUnitIdParts) throws ServiceException{
        return onlineWrapper.searchForType(CuraResidenceLocation.class, new ArrayList<>(),
                CuraResidenceLocation.PARTOF.hasAnyOfIds(housingUnitIdParts)).stream().map(CuraResidenceLocation::getId).map(IdDt::getIdPart).
                collect(Collectors.toList());
    }

    /**
     * Shared by the count and list methods below so both apply the same filter: the citizen, any
     * of the residences, and four statuses. Ended stays are left out.
     */
    private List<ICriterion<? extends IParam>> staysWithResidenceParams(FHIRId citizenId, FHIRId orgId, List<String> residenceIdParts){
        return Arrays.asList(CuraHousingStay.SUBJECT.hasId(citizenId.getIdDt()),
                CuraHousingStay.RESIDENCE.hasAnyOfIds(residenceIdParts),
                CuraHousingStay.STATUS.matchesExactly().values(convertHousingStayStatusValueSetsToStrings()));
    }

    /**
     * Returns the server's count for the same criteria that getStaysWithResidence searches with.
     */
    public int countStaysWithResidence(FHIRId citizenId, FHIRId orgId, List<String> residenceIdParts) throws ServiceException{
        return onlineWrapper.count(CuraHousingStay.class,
                staysWithResidenceParams(citizenId, orgId, residenceIdParts));
    }

    /**
     * The empty include list means no referenced resources come back with the stays.
     */
    public List<CuraHousingStay> getStaysWithResidence(FHIRId citizenId, FHIRId orgId, List<String> residenceIdParts) throws ServiceException {
        return onlineWrapper.searchForType(CuraHousingStay.class, new ArrayList<>(),
                staysWithResidenceParams(citizenId, orgId, residenceIdParts));
    }

    /**
     * Mirrors getResidenceLocationIdParts for daycare centers that are part of the given housing
     * units.
     */
    public List<String> getDaycareCenterLocationIdParts(List<String> housingUnitIdParts) throws ServiceException{
        return onlineWrapper.searchForType(CuraDaycareCenterLocation.class, new ArrayList<>(),
                CuraDaycareCenterLocation.PARTOF.hasAnyOfIds(housingUnitIdParts)).stream().map(CuraDaycareCenterLocation::getId).map(IdDt::getIdPart).
                collect(Collectors.toList());
    }

    /**
     * Uses the same four statuses and citizen filter as the residence criteria, matched against
     * daycare center references.
     */
    private List<ICriterion<? extends IParam>> staysWithDayCareCenterParams(FHIRId citizenId, FHIRId orgId, List<String> dayCareCenterIdParts){
        return Arrays.asList(CuraHousingStay.SUBJECT.hasId(citizenId.getIdDt()),
                CuraHousingStay.DAYCARECENTER.hasAnyOfIds(dayCareCenterIdParts),
                CuraHousingStay.STATUS.matchesExactly().values(convertHousingStayStatusValueSetsToStrings()));
    }

    public int countStaysWithDayCareCenter(FHIRId citizenId, FHIRId orgId, List<String> dayCareCenterIdParts) throws ServiceException{

        return onlineWrapper.count(CuraHousingStay.class,
                staysWithDayCareCenterParams(citizenId, orgId, dayCareCenterIdParts));
    }

    public List<CuraHousingStay> getStaysWithDayCareCenter(FHIRId citizenId, FHIRId orgId, List<String> dayCareCenterIdParts) throws ServiceException {
        return onlineWrapper.searchForType(CuraHousingStay.class, new ArrayList<>(),
                staysWithDayCareCenterParams(citizenId, orgId, dayCareCenterIdParts));
    }

    /**
     * Instead of a list of ids, a chained search limits the respite care unit to units whose
     * supplier organization is orgId.
     */
    private List<ICriterion<? extends IParam>> staysWithRespiteCareUnitParams(FHIRId citizenId, FHIRId orgId){
        return Arrays.asList(CuraHousingStay.SUBJECT.hasId(citizenId.getIdDt()),
                CuraHousingStay.RESPITECAREUNIT.hasChainedProperty("http://curafhir.dk/p/CuraHousingUnitLocation",
                        CuraHousingUnitLocation.SUPPLIERORGANIZATION.hasId(orgId.getIdPart())),
                CuraHousingStay.STATUS.matchesExactly().values(convertHousingStayStatusValueSetsToStrings()));
    }

    public int countStaysWithRespiteCareUnit(FHIRId citizenId, FHIRId orgId) throws ServiceException{
        return onlineWrapper.count(CuraHousingStay.class,
                staysWithRespiteCareUnitParams(citizenId, orgId));
    }

    public List<CuraHousingStay> getStaysWithRespiteCareUnit(FHIRId citizenId, FHIRId orgId) throws ServiceException {
        return onlineWrapper.searchForType(CuraHousingStay.class, new ArrayList<>(),
                staysWithRespiteCareUnitParams(citizenId, orgId));
    }

    /**
     * Returns reserved, offered, accepted and active. Unlike the five-code lists in the case-based
     * methods, it leaves out STAY_ENDED.
     */
    private List<String> convertHousingStayStatusValueSetsToStrings() {
        return Arrays.asList(
                HousingStayStatusValueSet.RESERVED.getCode(),
                HousingStayStatusValueSet.OFFERED.getCode(),
                HousingStayStatusValueSet.ACCEPTED.getCode(),
                HousingStayStatusValueSet.STAY_ACTIVE.getCode());
    }
}
