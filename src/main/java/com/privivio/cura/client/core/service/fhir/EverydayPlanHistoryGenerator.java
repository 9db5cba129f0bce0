/*
 * Rebuilds the past versions of a citizen's everyday plan from the change history of its general
 * assessment and its bands. Each version history is first reduced to the versions whose
 * plan-relevant text or status changed. These are then merged with the current resources into one
 * date-ordered multimap. That map is cut into consecutive time intervals wherever DateUtil reports
 * a large enough gap between dates or a same-id resource's timestamp changes. Each cut yields a
 * CitizenEverydayPlan built from the newest version of each resource up to its end, and a final
 * open-ended version covers everything after the last cut.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.dstu2.valueset.ListStatusEnum;

import com.privivio.cura.client.core.domain.common.TimestampDTO;
import com.privivio.cura.client.core.domain.generalassessment.GeneralAssessmentSingleResourceDTOMapper;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.exceptions.ServiceException;
import com.privivio.cura.client.core.service.fhir.history.HistoryBundle;
import com.privivio.cura.client.core.service.fhir.model.CitizenEverydayPlan;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.NavigableMultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.TreeMultiMap;
import com.privivio.cura.services.api.resources.FhirWrapper;
import com.privivio.cura.services.api.resources.wrapper.CuraBand;
import com.privivio.cura.services.api.resources.wrapper.CuraGeneralAssessment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class EverydayPlanHistoryGenerator {

    /**
     * Gap in minutes, as measured by DateUtil.minutesBetween between consecutive resource dates,
     * that starts a new plan version. Smaller gaps merge into one version unless resourcesChanges
     * reports a change.
     */
    private static final int VERSION_VALIDITY_PERIOD = 2;
    private final TimestampService timestampService;
    private final GeneralAssessmentService generalAssessmentService;
    private final ResourceManager resourceManager;

    @Inject
    public EverydayPlanHistoryGenerator(TimestampService timestampService,
                                        GeneralAssessmentService generalAssessmentService, ResourceManager resourceManager) {
        this.timestampService = timestampService;
        this.generalAssessmentService = generalAssessmentService;
        this.resourceManager = resourceManager;
    }

    public List<CitizenEverydayPlan> generateEverydayPlanHistory(HistoryBundle historyBundle,
                                                                 CuraGeneralAssessment currentGeneralAssessment,
                                                                 List<CuraBand> bandsInPlan) throws ServiceException {
        // Groups the filtered versions of the general assessment and of every plan band by date;
        // several resources can share one date.
        NavigableMultiMap<Date, FhirWrapper<?>> allResources = new TreeMultiMap<>();
        TreeMap<Date, CuraGeneralAssessment> generalAssessmentHistory = historyBundle.getDateOrderedHistory(CuraGeneralAssessment.class, currentGeneralAssessment.getId());
        filterNotRelatedToPlanGeneralAssessmentVersions(allResources, generalAssessmentHistory);
        // The current general assessment is added as the latest version.
        allResources.put(currentGeneralAssessment.getLastUpdateTime(), currentGeneralAssessment);

        for (CuraBand band : bandsInPlan) {
            TreeMap<Date, CuraBand> bandHistory = historyBundle.getDateOrderedHistory(CuraBand.class, band.getId());
            filterNotRelatedToPlanBandVersions(allResources, bandHistory);
        }

        // The current version of every band in the plan is added as well.
        addLatestBandVersionsToHistoryPlansBands(allResources, bandsInPlan);
        return getEverydayPlanHistory(allResources);
    }

    /**
     * Keeps the oldest version and every later one whose coping, motivated, resources or habits
     * text differs from the last kept version, not from its immediate predecessor. Example: texts
     * A, A, B, B keep the first and third versions.
     */
    private void filterNotRelatedToPlanGeneralAssessmentVersions(NavigableMultiMap<Date, FhirWrapper<?>> allResources, TreeMap<Date, CuraGeneralAssessment> generalAssessmentHistory) {
        CuraGeneralAssessment lastGeneralAssessment = null;
        for (Map.Entry<Date, CuraGeneralAssessment> entry : generalAssessmentHistory.entrySet()) {
            if (lastGeneralAssessment == null || isGeneralAssessmentVersionRelatedToEverydayPlan(entry.getValue(), lastGeneralAssessment)) {
                lastGeneralAssessment = entry.getValue();
                allResources.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Keeps the oldest band version and every later one that is retired or whose note differs from
     * the last kept version. A retired version is kept even when its note is unchanged.
     */
    private void filterNotRelatedToPlanBandVersions(NavigableMultiMap<Date, FhirWrapper<?>> allResources, TreeMap<Date, CuraBand> bandHistory) {
        CuraBand lastBandResource = null;
        for (Map.Entry<Date, CuraBand> entry : bandHistory.entrySet()) {
            if (lastBandResource == null || isCuraBandVersionRelatedToEverydayPlan(entry.getValue(), lastBandResource)) {
                lastBandResource = entry.getValue();
                allResources.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private boolean isGeneralAssessmentVersionRelatedToEverydayPlan(CuraGeneralAssessment curaGeneralAssessment, CuraGeneralAssessment previousGeneralAssessment) {
        return hasChanged(curaGeneralAssessment.getCoping(), previousGeneralAssessment.getCoping())
                || hasChanged(curaGeneralAssessment.getMotivated(), previousGeneralAssessment.getMotivated())
                || hasChanged(curaGeneralAssessment.getResources(), previousGeneralAssessment.getResources())
                || hasChanged(curaGeneralAssessment.getHabits(), previousGeneralAssessment.getHabits());
    }

    private boolean isCuraBandVersionRelatedToEverydayPlan(CuraBand curaBand, CuraBand previousCuraBandResource) {
        return curaBand.getStatus() == ListStatusEnum.RETIRED
                || hasChanged(curaBand.getNote(), previousCuraBandResource.getNote());
    }

    /**
     * StringUtils.equals is null-safe: two nulls count as unchanged, while null against any text
     * counts as changed.
     */
    private boolean hasChanged(String newValue, String existingValue) {
        return !StringUtils.equals(newValue, existingValue);
    }

    /**
     * Each band's current version is added at its last-update time regardless of the filtering
     * applied to its history.
     */
    private void addLatestBandVersionsToHistoryPlansBands(NavigableMultiMap<Date, FhirWrapper<?>> allResources, List<CuraBand> latestBandVersions) {
        for (CuraBand band : latestBandVersions) {
            allResources.put(band.getLastUpdateTime(), band);
        }
    }

    private List<CitizenEverydayPlan> getEverydayPlanHistory(NavigableMultiMap<Date, FhirWrapper<?>> allResources) throws ServiceException {
        List<CitizenEverydayPlan> everydayPlanHistory = new ArrayList<>();
        // The map always holds at least the current general assessment, so a first entry exists.
        // Its date starts the earliest version.
        Date firstGeneralAssessmentVersion = allResources.firstEntry().getKey();
        // Starting at the first entry makes the first iteration compare that entry with itself, so
        // resourcesChanges finds nothing there.
        Map.Entry<Date, Set<FhirWrapper<?>>> previousEntry = allResources.firstEntry();
        for (Map.Entry<Date, Set<FhirWrapper<?>>> entry : allResources.entrySet()) {
            if (DateUtil.minutesBetween(entry.getKey(), previousEntry.getKey()) >= VERSION_VALIDITY_PERIOD
                    || resourcesChanges(previousEntry.getValue(), entry.getValue())) {
                Date endDate = entry.getKey();
                // The slice holds every resource up to endDate as headList bounds it, not only
                // those since the previous cut. createNewEverydayPlanVersion then picks the newest
                // version of each resource in it.
                List<FhirWrapper<?>> resourcesInEverydayPlanVersion = allResources.headList(endDate);
                // Versions chain together: each starts where the previous one ended, and the first
                // starts at the earliest resource date.
                Date startOfPlanVersionDate = getEndDateFromLastPlanVersion(everydayPlanHistory, firstGeneralAssessmentVersion);
                TimeInterval versionInterval = TimeInterval.withStartAndEnd(startOfPlanVersionDate, endDate);
                everydayPlanHistory.add(createNewEverydayPlanVersion(resourcesInEverydayPlanVersion, versionInterval));
            }
            previousEntry = entry;
        }

        // The last, open-ended version is built from all resources.
        List<FhirWrapper<?>> resourcesConstraintToThePlanVersionPeriod = allResources.headList(DateUtil.maxDate());
        Date startOfVersionDate = getEndDateFromLastPlanVersion(everydayPlanHistory, firstGeneralAssessmentVersion);
        TimeInterval versionInterval = TimeInterval.withStart(startOfVersionDate);
        everydayPlanHistory.add(createNewEverydayPlanVersion(resourcesConstraintToThePlanVersionPeriod, versionInterval));

        return everydayPlanHistory;
    }

    private boolean resourcesChanges(Set<FhirWrapper<?>> previousResources,
                                     Set<FhirWrapper<?>> nextResources) {
        // A change is reported when a resource in the earlier set has a same-id resource in the
        // later set with a different timestamp. Ids present in only one set never count, because
        // allMatch over no matches is true. Example: band 7 at t1 followed by band 7 at t2 is a
        // change, while band 7 at t1 followed by band 9 at t3 is not.
        for (FhirWrapper<?> previousResource : previousResources) {
            boolean allMatch = nextResources.stream()
                    .filter(fhirWrapper -> fhirWrapper.getId().getIdPart().equals(previousResource.getId().getIdPart()))
                    .allMatch(nextResource -> nextResource.getClientUpdateOrServerUpdatedTimestamp()
                            .equals(previousResource.getClientUpdateOrServerUpdatedTimestamp()));
            if (!allMatch) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the end of the newest version built so far, or the given fallback date when no
     * version exists yet.
     */
    private Date getEndDateFromLastPlanVersion(List<CitizenEverydayPlan> everydayPlanHistory, Date date) {
        if (everydayPlanHistory.isEmpty()) {
            return date;
        }
        return everydayPlanHistory.get(everydayPlanHistory.size() - 1).getPlanVersionInterval().getEnd();
    }

    private CitizenEverydayPlan createNewEverydayPlanVersion(List<FhirWrapper<?>> resourcesInEverydayPlanVersion, TimeInterval
            versionInterval) throws ServiceException {
        // The list is reversed in place. The loop below keeps the first general assessment and the
        // first version of each band id it meets, so the entries that were last in headList's
        // order win.
        Collections.reverse(resourcesInEverydayPlanVersion);
        Set<String> retiredBands = new HashSet<>();
        Map<String, CitizenEverydayPlan.EverydayPlanBand> bands = new HashMap<>();
        // Timestamps are computed once over all band versions in the slice, then looked up per
        // kept band instance.
        Map<? extends FhirWrapper, TimestampDTO> everydayPlanTimestamps = EverydayPlanService.getEverydayPlanTimestamps(resourcesInEverydayPlanVersion
                .stream()
                .filter(e -> e instanceof CuraBand)
                .map(e -> (CuraBand) e)
                .collect(Collectors.toList()), this.timestampService);
        CuraGeneralAssessment generalAssessment = null;
        for (FhirWrapper<?> fhirWrapper : resourcesInEverydayPlanVersion) {
            if (fhirWrapper instanceof CuraGeneralAssessment) {
                if (generalAssessment == null) {
                    generalAssessment = (CuraGeneralAssessment) fhirWrapper;
                }
                continue;
            }

            CuraBand curaBand = (CuraBand) fhirWrapper;
            String bandId = curaBand.getId().getIdPart();
            // Only the first version met for a band id decides: a retired one adds the id to
            // retiredBands and excludes the band, so older versions of it are skipped. Example:
            // band X noted at t1 and retired at t2 is left out of this plan version.
            if (bands.get(bandId) == null && !retiredBands.contains(bandId)) {
                if (curaBand.getStatus() == ListStatusEnum.RETIRED) {
                    retiredBands.add(bandId);
                } else {
                    bands.put(bandId, new CitizenEverydayPlan.EverydayPlanBand(curaBand, everydayPlanTimestamps.get(curaBand)));
                }
            }
        }

        // Combines the surviving bands, the general assessment mapped through the general
        // assessment service and the resource manager, and the version's interval into one plan
        // version.
        return CitizenEverydayPlan.createEverydayPlanHistoryVersion(bands,
                GeneralAssessmentSingleResourceDTOMapper.map(generalAssessmentService.buildGeneralInformationModel(generalAssessment), resourceManager),
                versionInterval);
    }
}
