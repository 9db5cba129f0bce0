/*
 * Searches for residences and residence requests that match housing criteria, through an online
 * FHIR service wrapper, and turns the results into view models. For residences, the criteria go
 * into a Parameters resource for a named server operation. The returned bundle is split into
 * residence locations and housing stays, with the stays grouped by the id of the residence they
 * reference. Each residence then gets its stays sorted, latest start first, and a computed
 * available-from date. Residence requests come from a named-query search on cases with included
 * resources, and a builder turns the result into match models.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.resource.Bundle;
import ca.uhn.fhir.model.dstu2.resource.Parameters;
import ca.uhn.fhir.model.primitive.BooleanDt;
import ca.uhn.fhir.model.primitive.DateTimeDt;
import ca.uhn.fhir.model.primitive.StringDt;
import ca.uhn.fhir.rest.api.SortOrderEnum;
import ca.uhn.fhir.rest.api.SortSpec;

import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.housingunit.ResidenceRequestMatchBuilder;
import com.privivio.cura.client.core.service.fhir.model.housing.ResidenceModel;
import com.privivio.cura.client.core.service.fhir.model.housing.ResidenceRequestMatchModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.TaldaVanConstants;
import com.privivio.cura.services.api.resources.fhir.CuraHousingStayFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraHousingUnitLocationFHIR;
import com.privivio.cura.services.api.resources.fhir.CuraResidenceLocationFHIR;
import com.privivio.cura.services.api.resources.wrapper.CuraCase;
import com.privivio.cura.services.api.resources.wrapper.CuraHousingStay;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceLocation;
import com.privivio.cura.services.api.resources.wrapper.CuraResidenceRequest;
import com.privivio.cura.services.api.resources.wrapper.common.CuraUnavailablePeriod;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.ObjectUtils;
import org.apache.commons.lang3.StringUtils;

public class HousingMatchService {

    private final FhirServiceOnlineWrapper fhirServiceWrapper;
    /**
     * Created in the constructor rather than injected, so each service instance owns its own
     * builder.
     */
    private final ResidenceRequestMatchBuilder builder;

    @Inject
    public HousingMatchService(FhirServiceOnlineWrapper fhirServiceWrapper) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.builder = new ResidenceRequestMatchBuilder();
    }

    /**
     * Returns one ResidenceModel per residence location in the bundle, in bundle order. Each list
     * criterion is joined with commas into a single string parameter. StringUtils.join returns
     * null for a null list, so that parameter is sent with a null value.
     */
    public List<ResidenceModel> searchMatchingResidences(Date availableFrom, Date availableTo,
                                                         List<String> primaryTypeOfPlace,
                                                         List<String> targetGroup, String municipality, List<String> partOfUnit,
                                                         List<String> partOfMunicipality, List<String> quarter, boolean onlyResidenceRequestForUser, boolean shouldFilterResidenceRequestByPrimaryType) throws ServiceException {

        // Without availableFrom the search starts today
        Date today = getToday();

        Parameters parameters = new Parameters();
        if (availableFrom != null) {
            parameters.addParameter().setName("availableFrom").setValue(new DateTimeDt(availableFrom));
        }else{
            parameters.addParameter().setName("availableFrom").setValue(new DateTimeDt(today));
        }
        // availableTo is added even when it is null. On the client side, a null availableTo is
        // also what selects the open-period rule in getAvailableDate.
        parameters.addParameter().setName("availableTo").setValue(new DateTimeDt(availableTo));
        parameters.addParameter().setName("primaryTypeOfPlace").setValue(new StringDt(StringUtils.join(primaryTypeOfPlace, ",")));
        parameters.addParameter().setName("targetGroup").setValue(new StringDt(StringUtils.join(targetGroup, ",")));
        parameters.addParameter().setName("municipality.code").setValue(new StringDt(municipality));
        parameters.addParameter().setName("partOf").setValue(new StringDt(StringUtils.join(partOfUnit, ",")));
        parameters.addParameter().setName("partOfMunicipality").setValue(new StringDt(StringUtils.join(partOfMunicipality, ",")));
        parameters.addParameter().setName("quarter").setValue(new StringDt(StringUtils.join(quarter, ",")));
        // The onlyResidenceRequestForUser flag is sent under the name checkRightToAssignment.
        parameters.addParameter().setName("checkRightToAssignment").setValue(new BooleanDt(onlyResidenceRequestForUser));
        parameters.addParameter().setName("checkPrimaryTypeOfPlace").setValue(new BooleanDt(shouldFilterResidenceRequestByPrimaryType));

        // The cast assumes the operation answers with a Bundle; any other result type fails with a
        // ClassCastException.
        Bundle bundle = (Bundle) fhirServiceWrapper.executeCommandGetResult("$housingGethMatchingResidences", parameters);

        List<CuraResidenceLocation> curaResidenceLocations = new ArrayList<>();
        // Keyed by the id part of the residence each stay references, so it can be looked up with
        // the residence's own getIdPart at the model-building step. Stays keep bundle order until
        // they are sorted.
        Map<String, List<CuraHousingStay>> curaHousingStays = new HashMap<>();

        for (Bundle.Entry entry : bundle.getEntry()) {
            if (entry.getResource() instanceof CuraResidenceLocationFHIR) {
                curaResidenceLocations.add(new CuraResidenceLocation((CuraResidenceLocationFHIR) entry.getResource()));
            } else if (entry.getResource() instanceof CuraHousingStayFHIR) {
                // Only the id part is used, without resource type or version, so it has the same
                // shape as the key used in the lookup later.
                String id = ((CuraHousingStayFHIR) entry.getResource())._getResidence().getReference().getIdPart();
                List<CuraHousingStay> housingStays = curaHousingStays.get(id);
                if (housingStays == null) {
                    housingStays = new ArrayList<>();
                    curaHousingStays.put(id, housingStays);
                }
                housingStays.add(new CuraHousingStay((CuraHousingStayFHIR) entry.getResource()));
            } else if (entry.getResource() instanceof CuraHousingUnitLocationFHIR) {
                // Housing units are ignored
            } else {
                // Any resource type other than the three handled ones aborts the whole search with
                // an unchecked IllegalArgumentException, not a ServiceException.
                throw new IllegalArgumentException("Unsupported resources " + entry.getResource());
            }
        }

        List<ResidenceModel> items = new ArrayList<>();
        for (CuraResidenceLocation curaResidenceLocation : curaResidenceLocations) {
            ResidenceModel model = new ResidenceModel();
            model.setCuraResidenceLocation(curaResidenceLocation);
            // A residence with no stays gets null here rather than an empty list; the
            // available-date helpers accept null.
            List<CuraHousingStay> housingStaysOfResidence = curaHousingStays.get(curaResidenceLocation.getId().getIdPart());
            if (housingStaysOfResidence != null) {
                // Sorts the list stored in the map in place, latest start first.
                Collections.sort(housingStaysOfResidence, getComparator());
            }
            model.setCuraHousingStays(housingStaysOfResidence);
            // Receives the caller's availableFrom, which may be null, not the today value sent to
            // the server.
            model.setAvailableFrom(getAvailableDate(availableFrom, availableTo, model));
            items.add(model);
        }
        return items;
    }

    /**
     * Return matching residence requests
     */
    public List<ResidenceRequestMatchModel> searchMatchingResidenceRequests(List<String> primaryTypeOfPlace,
                                                                            List<String> targetGroup, String municipality, List<String> partOfUnit, List<String> partOfMunicipality,
                                                                            List<String> quarter) throws ServiceException {


        // Online search using a named query, sorted by priority and then waiting date
        List resourceWrapperArrayList = fhirServiceWrapper.searchForType(CuraCase.class,
                List.of(CuraCase.INCLUDE_PATIENT, CuraCase.INCLUDE_RESIDENCEREQUEST, CuraCase.INCLUDE_REQUEST),
                TaldaVanConstants.QUERY_PARAM.matches().value("housingGetMatchingResidenceRequests"),
                CuraResidenceRequest.TYPEOFPLACE.exactly().codes(primaryTypeOfPlace),
                CuraResidenceRequest.TARGETGROUP.exactly().codes(targetGroup),
                CuraResidenceRequest.MUNICIPALITY.exactly().code(municipality),
                CuraResidenceLocation.PARTOF.hasAnyOfIds(partOfUnit),
                CuraResidenceRequest.PARTOFMUNICIPALITY.exactly().codes(partOfMunicipality),
                CuraResidenceRequest.QUARTER.exactly().codes(quarter),
                new SortCriterion(new SortSpec("waitingListInformation.priority", SortOrderEnum.ASC)
                        .setChain(new SortSpec("waitingListInformation.waitingFromDate", SortOrderEnum.ASC))));

        // The untyped list from the search holds the cases together with their included patient,
        // residence request and request resources, and it is passed to the builder unchanged.
        return builder.buildFromBundle(resourceWrapperArrayList);
    }

    /**
     * Orders stays by start date, descending. The actual start is used when set, otherwise the
     * expected start.
     */
    private Comparator<CuraHousingStay> getComparator() {
        return new Comparator<CuraHousingStay>() {
            @Override
            public int compare(CuraHousingStay o1, CuraHousingStay o2) {
                Date a = o1.getOccupancyActualStartDate() != null ? o1.getOccupancyActualStartDate() : o1.getOccupancyExpectedStartDate();
                Date b = o2.getOccupancyActualStartDate() != null ? o2.getOccupancyActualStartDate() : o2.getOccupancyExpectedStartDate();
                // Comparing b against a reverses the order, so a stay that starts later sorts
                // first. ObjectUtils.compare treats null as the smaller value, so after the
                // reversal, stays with neither start date sort last.
                return ObjectUtils.compare(b, a);
            }
        };
    }

    /**
     * The residence is available from the latest of: one minute after the last stay block end date
     * and the last unavailable period end date (only those before availableFrom when availableTo is set),
     * and the residence start date.
     */
    public Date getAvailableDate(Date availableFrom, Date availableTo, ResidenceModel residenceModel) {

        // residenceModel must already have a residence location, because its start date is read
        // below. If the stay block end, the period end and the start date are all null, the result
        // is null.
        Date availableDate;

        // Open period: every stay block end and unavailable-period end counts. Closed period: only
        // end dates strictly before availableFrom count.
        if (availableTo == null) {
            availableDate = getOpenPeriodAvailableDate(residenceModel);
        } else {
            availableDate = getClosedPeriodAvailableDate(availableFrom, residenceModel);
        }

        // Example: a stay block ends at T, an unavailable period ends a day earlier, and the
        // residence start is earlier still. The result is then T plus one minute. A start date
        // later than that would win instead.
        return getLatestDate(availableDate, residenceModel.getCuraResidenceLocation().getStartDate());
    }

    private Date getOpenPeriodAvailableDate(ResidenceModel residenceModel) {

        Date availableDate = null;

        Date lastStayBlockEndDate = getLatestBlockingEndDateByStays(residenceModel.getCuraHousingStays(), null);

        Date lastUnavabilityPeriodEndDate =
                getLatestUnavailablePeriodEndDate(residenceModel.getCuraResidenceLocation().getUnavailablePeriods(), null);

        availableDate = getLatestDate(lastStayBlockEndDate, lastUnavabilityPeriodEndDate);

        if (availableDate == null) {
            return null;
        } else {
            // The minute is added so the residence becomes free just after the last blocking end,
            // not on it.
            return DateUtil.addMinutes(availableDate, 1);
        }
    }

    private Date getClosedPeriodAvailableDate(Date availableFrom, ResidenceModel residenceModel) {

        Date availableDate = null;

        // With a null availableFrom no end date is filtered out, so the result equals the
        // open-period one.
        Date lastStayBlockEndDate = getLatestBlockingEndDateByStays(residenceModel.getCuraHousingStays(), availableFrom);

        Date lastUnavabilityPeriodEndDate =
                getLatestUnavailablePeriodEndDate(residenceModel.getCuraResidenceLocation().getUnavailablePeriods(), availableFrom);

        availableDate = getLatestDate(lastStayBlockEndDate, lastUnavabilityPeriodEndDate);

        if (availableDate == null) {
            return null;
        } else {
            return DateUtil.addMinutes(availableDate, 1);
        }
    }

    /**
     * A null-tolerant maximum. When both dates are equal or both are null, b is returned.
     */
    private static Date getLatestDate(Date a, Date b) {
        if (a != null && (b == null || a.after(b))) {
            return a;
        }
        return b;
    }

    private Date getLatestBlockingEndDateByStays(List<CuraHousingStay> curaHousingStays, Date availableFrom) {
        Date lastStayBlockEndDate = null;
        if (curaHousingStays != null) {
            for (CuraHousingStay curaHousingStay : curaHousingStays) {
                Date endDate = curaHousingStay.getBlockEndDate();
                // Skips null end dates. When availableFrom is set, an end date equal to it is
                // excluded, because before() is strict. Otherwise the latest end date is kept.
                if (endDate != null && (availableFrom == null || endDate.before(availableFrom)) && (lastStayBlockEndDate == null || endDate.after(lastStayBlockEndDate))) {
                    lastStayBlockEndDate = endDate;
                }
            }
        }
        return lastStayBlockEndDate;
    }

    private Date getLatestUnavailablePeriodEndDate(List<CuraUnavailablePeriod> unavailablePeriods, Date availableFrom) {
        Date lastUnavailablePeriodEndDate = null;
        if (unavailablePeriods != null) {
            for (CuraUnavailablePeriod unavailablePeriod : unavailablePeriods) {
                // Each unavailable period must have a non-null period object, because getEnd is
                // called on it directly.
                Date endDate = unavailablePeriod.getPeriod().getEnd();
                if (endDate != null && (availableFrom == null || endDate.before(availableFrom)) && (lastUnavailablePeriodEndDate == null || endDate.after(lastUnavailablePeriodEndDate))) {
                    lastUnavailablePeriodEndDate = endDate;
                }
            }
        }
        return lastUnavailablePeriodEndDate;
    }

    private Date getToday(){
        // Computed on every call, so the default start follows the clock at search time.
        return DateUtil.createAlignedDate(new Date());
    }
}
