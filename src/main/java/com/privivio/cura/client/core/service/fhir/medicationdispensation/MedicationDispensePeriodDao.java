/*
 * Runs the FHIR queries for medication dispense period lists through FhirServiceWrapper and turns
 * unfinished lists into work items. The finders search by citizen and period bounds, read a list
 * by id, or delegate a baseline history fetch for several citizens. No state is kept beyond the
 * three injected services. findUnfinishedDocumentation searches first, then loads every referenced
 * citizen in one call and joins them back by id part before building localized items.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import ca.uhn.fhir.model.api.Include;
import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;
import ca.uhn.fhir.rest.gclient.ICriterion;

import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationItem;
import com.privivio.cura.client.core.domain.unfinished.UnfinishedDocumentationType;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.CitizenService;
import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.service.fhir.FhirServiceWrapper;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispensePeriodList;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class MedicationDispensePeriodDao {
    private final FhirServiceWrapper fhirServiceWrapper;
    private final CitizenService citizenService;
    private final ResourceManager resourceManager;

    @Inject
    public MedicationDispensePeriodDao(FhirServiceWrapper fhirServiceWrapper, CitizenService citizenService, ResourceManager resourceManager) {
        this.fhirServiceWrapper = fhirServiceWrapper;
        this.citizenService = citizenService;
        this.resourceManager = resourceManager;
    }

    public List<CuraMedicationDispensePeriodList> findPeriodsWithEndDateAfter(Reference<CuraCitizen> citizenReference, Date date) throws ServiceException {

        List<Include> includes = new ArrayList<>();
        // Including the subject asks the server to return each list's citizen resource alongside
        // it.
        includes.add(CuraMedicationDispensePeriodList.INCLUDE_SUBJECT);

        // Returns only lists with status current that belong to this citizen and whose period end
        // lies after date, compared at second precision.
        List<CuraMedicationDispensePeriodList> searchResults = fhirServiceWrapper.searchForType(
                CuraMedicationDispensePeriodList.class,
                includes,
                CuraMedicationDispensePeriodList.STATUS.matches().values(ListStatusEnum.CURRENT.getCode()),
                CuraMedicationDispensePeriodList.SUBJECT.hasId(citizenReference.getId()),
                CuraMedicationDispensePeriodList.PERIOD_END.after().second(date)
        );

        return searchResults;
    }

    public CuraMedicationDispensePeriodList findPeriodFromId(IdDt dispensationPeriodId) throws ServiceException {
        return fhirServiceWrapper.readWithId(CuraMedicationDispensePeriodList.class, dispensationPeriodId);
    }

    public List<CuraMedicationDispensePeriodList> findAllRelevantPeriodsForDate(Reference<CuraCitizen> citizenReference, Date date) throws ServiceException {

        List<Include> includes = new ArrayList<>();
        includes.add(CuraMedicationDispensePeriodList.INCLUDE_SUBJECT);

        // Unlike findPeriodsWithEndDateAfter, this query has no status filter. The start must
        // precede date, and the end must lie after date minus one day, so a period ending during
        // the previous day still matches. For example, with date at day 10, 12:00, an end at day
        // 9, 23:59 passes, while an end at day 9, 11:00 does not.
        List<CuraMedicationDispensePeriodList> searchResults = fhirServiceWrapper.searchForType(
                CuraMedicationDispensePeriodList.class,
                includes,
                CuraMedicationDispensePeriodList.SUBJECT.hasId(citizenReference.getId()),
                CuraMedicationDispensePeriodList.PERIOD_START.before().second(date),
                CuraMedicationDispensePeriodList.PERIOD_END.after().second(DateUtil.addDays(date, -1))
        );

        return searchResults;
    }

    public List<CuraMedicationDispensePeriodList> findDispensePeriodsFromBaselineDate(Set<String> citizenIds, Date baselineDate) throws ServiceException {
        // Passes the whole id set to the wrapper unchanged, so every citizen's history is fetched
        // in a single call.
        return fhirServiceWrapper.getBaselineHistoryOnline(citizenIds, baselineDate);
    }

    public List<UnfinishedDocumentationItem> findUnfinishedDocumentation(Reference<CuraPractitioner> practitioner) throws ServiceException {
        // Selects lists still marked unfinished for this practitioner with status current. No
        // includes are requested, so the citizens are fetched separately below.
        List<CuraMedicationDispensePeriodList> dispensePeriodLists = fhirServiceWrapper.searchForType(
                CuraMedicationDispensePeriodList.class,
                Collections.emptyList(),
                Arrays.<ICriterion>asList(
                        CuraMedicationDispensePeriodList.UNFINISHED_PRACTITIONER.hasId(practitioner.getId()),
                        CuraMedicationDispensePeriodList.STATUS.matches().value(ListStatusEnum.CURRENT.getCode())
                )
        );

        List<IdDt> citizenIds = dispensePeriodLists.stream()
                .map(list -> list.getCitizen().getId())
                .collect(Collectors.toList());

        // Looks up all citizens in one batch instead of once per list. The map is keyed by id
        // part, so the lookup below must use getIdPart as well.
        Map<String, CuraCitizen> citizenMap = FHIRResourceHelper.mapByIdPart(citizenService.findCitizensByIds(citizenIds));

        return dispensePeriodLists.stream()
                .map(medicationDispensePeriodList -> {
                    // Map.get returns null when the batch lookup found no citizen for this id, and
                    // the item is then built with a null citizen.
                    CuraCitizen curaCitizen = citizenMap.get(medicationDispensePeriodList.getCitizen().getId().getIdPart());
                    IdDt id = medicationDispensePeriodList.getId();
                    Date date = medicationDispensePeriodList.getUnfinished().getDate();

                    // The period's start and end, formatted date-only, fill the two placeholders
                    // of the unfinished_dispensation text resource.
                    Object[] args = {
                            DateUtil.DATE_ONLY.format(medicationDispensePeriodList.getPeriod().getStart()),
                            DateUtil.DATE_ONLY.format(medicationDispensePeriodList.getPeriod().getEnd())
                    };
                    String text = resourceManager.getResource("unfinished_dispensation", args);

                    return new UnfinishedDocumentationItem(
                            curaCitizen,
                            UnfinishedDocumentationType.MEDICATION_DISPENSE_PERIOD,
                            id,
                            date,
                            text
                    );
                })
                .collect(Collectors.toList());
    }
}
