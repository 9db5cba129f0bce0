/*
 * Turns a flat list of duty-roster slots into per-practitioner present slots with absences
 * removed. calculateNettoPresentSlots drops slots whose start is not before their end and groups
 * the rest by subject id. For each practitioner, calculateAvailabilityToSlotsMap sorts that
 * practitioner's intervals by availability type and cuts each into day pieces. It then subtracts
 * absent pieces from present pieces of the same organization and wraps the results as DTOs. Only
 * the PRESENT list reaches the caller, and all methods are static and share no state.
 */
package com.privivio.cura.client.core.service.fhir;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.dutyroster.DutyRosterSlotDTO;
import com.privivio.cura.client.core.domain.dutyroster.DutyRosterTimeInterval;
import com.privivio.cura.client.core.util.ArrayListHashMultiMap;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.LinkedHashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.TimeIntervalCalculator;
import com.privivio.cura.services.api.resources.wrapper.CuraDutyRosterSlot;
import com.privivio.cura.services.api.valuesets.DutyRosterSlotAvailabilityTypeValueSet;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stateless holder of static helpers, of which only calculateNettoPresentSlots is public.
 */
public class DutyRosterNettoSlotsCalculator {

    public static List<DutyRosterSlotDTO> calculateNettoPresentSlots(List<CuraDutyRosterSlot> curaSlots) {

        MultiMap<IdDt, CuraDutyRosterSlot> slotsMap = new LinkedHashMultiMap<>();

        // Slots whose start equals or follows their end are discarded here, so zero-length or
        // reversed periods never reach midnight splitting or subtraction.
        curaSlots.stream()
                .filter(curaSlot -> curaSlot.getPeriod().getStart().before(curaSlot.getPeriod().getEnd()))
                .collect(Collectors.toList())
                .forEach(curaSlot -> slotsMap.put(curaSlot.getSubject().getId(), curaSlot));

        List<DutyRosterSlotDTO> presentSlots = new ArrayList<>();

        slotsMap.entrySet()
                .stream()
                .forEach(entry -> {
                    // Each practitioner's slots are processed in isolation on a fresh copy of the
                    // list, so one practitioner's absences can never reduce another practitioner's
                    // presence.
                    Map<DutyRosterSlotAvailabilityTypeValueSet, List<DutyRosterSlotDTO>> availabilityToSlotsMap = calculateAvailabilityToSlotsMap(new ArrayList<>(entry.getValue()), entry.getKey());

                    presentSlots.addAll(availabilityToSlotsMap.get(DutyRosterSlotAvailabilityTypeValueSet.PRESENT));
                });

        return presentSlots;
    }

    private static Map<DutyRosterSlotAvailabilityTypeValueSet, List<DutyRosterSlotDTO>> calculateAvailabilityToSlotsMap(List<CuraDutyRosterSlot> curaSlots, IdDt practitionerId) {

        ArrayListHashMultiMap<DutyRosterSlotAvailabilityTypeValueSet, DutyRosterTimeInterval> availabilityToIntervalsMap = getAvailabilityToIntervalsMap(curaSlots);

        // By this point both lists hold midnight-split pieces, so subtraction below works on day
        // pieces on both sides.
        List<DutyRosterTimeInterval> presentIntervals = availabilityToIntervalsMap.get(DutyRosterSlotAvailabilityTypeValueSet.PRESENT);
        List<DutyRosterTimeInterval> absentIntervals = availabilityToIntervalsMap.get(DutyRosterSlotAvailabilityTypeValueSet.ABSENT);

        List<DutyRosterTimeInterval> nettoPresentIntervals = calculateDutyRosterNettoIntervals(presentIntervals, absentIntervals);

        Map<DutyRosterSlotAvailabilityTypeValueSet, List<DutyRosterSlotDTO>> availabilityToSlotsMap = new HashMap<>();

        // The PRESENT entry holds the netted intervals, while the ABSENT entry holds the split
        // absent intervals as they are.
        availabilityToSlotsMap.put(DutyRosterSlotAvailabilityTypeValueSet.PRESENT, convertIntervalsIntoPresentSlots(nettoPresentIntervals, practitionerId));
        availabilityToSlotsMap.put(DutyRosterSlotAvailabilityTypeValueSet.ABSENT, convertIntervalsIntoAbsentSlots(absentIntervals, practitionerId));

        return availabilityToSlotsMap;
    }

    /**
     * Buckets intervals by their slot's availability type, then replaces each bucket with its
     * midnight-split pieces. Every enum value is visited, so each bucket ends up split whatever
     * types occur in the input.
     */
    private static ArrayListHashMultiMap<DutyRosterSlotAvailabilityTypeValueSet, DutyRosterTimeInterval> getAvailabilityToIntervalsMap(List<CuraDutyRosterSlot> curaSlots) {

        ArrayListHashMultiMap<DutyRosterSlotAvailabilityTypeValueSet, DutyRosterTimeInterval> availabilityToIntervalsMap = new ArrayListHashMultiMap<>();

        for (CuraDutyRosterSlot slot : curaSlots) {
            availabilityToIntervalsMap.put(slot.getAvailabilityType(), new DutyRosterTimeInterval(slot));
        }

        for (DutyRosterSlotAvailabilityTypeValueSet availabilityType : DutyRosterSlotAvailabilityTypeValueSet.values()) {
            List<DutyRosterTimeInterval> splittedIntervals = splitIntervalsThatCrossMidnight(availabilityToIntervalsMap.get(availabilityType));
            // The bucket is removed before putAll, so the unsplit originals are not kept next to
            // their pieces.
            availabilityToIntervalsMap.remove(availabilityType);
            availabilityToIntervalsMap.putAll(availabilityType, splittedIntervals);
        }
        return availabilityToIntervalsMap;
    }

    private static List<DutyRosterSlotDTO> convertIntervalsIntoPresentSlots(List<DutyRosterTimeInterval> presentIntervals, IdDt practitionerId) {
        return convertIntervalsIntoSlots(presentIntervals, DutyRosterSlotAvailabilityTypeValueSet.PRESENT, practitionerId);
    }

    private static List<DutyRosterSlotDTO> convertIntervalsIntoAbsentSlots(List<DutyRosterTimeInterval> absentIntervals, IdDt practitionerId) {
        return convertIntervalsIntoSlots(absentIntervals, DutyRosterSlotAvailabilityTypeValueSet.ABSENT, practitionerId);
    }

    /**
     * Keeps input order and builds one DTO per interval, each tagged with the same availability
     * and a FHIRId made from the practitioner id.
     */
    private static List<DutyRosterSlotDTO> convertIntervalsIntoSlots(List<DutyRosterTimeInterval> intervals, DutyRosterSlotAvailabilityTypeValueSet availability, IdDt practitionerId) {
        List<DutyRosterSlotDTO> slots = new ArrayList<>();
        for (DutyRosterTimeInterval interval : intervals) {
            slots.add(new DutyRosterSlotDTO(interval, availability, new FHIRId(practitionerId)));
        }
        return slots;
    }

    private static List<DutyRosterTimeInterval> splitIntervalsThatCrossMidnight(List<DutyRosterTimeInterval> intervals) {
        List<DutyRosterTimeInterval> splittedIntervals = new ArrayList<>();

        for (DutyRosterTimeInterval interval : intervals) {
            splittedIntervals.addAll(splitIntervalThatCrossMidnight(interval));
        }
        return splittedIntervals;
    }

    /**
     * Returns the interval unchanged when its start and end fall on the same day, or when its end
     * equals DateUtil.createMinuteAlignedDate(end, 0, 0). Otherwise it cuts the interval at the
     * last moment of the start day and recurses on the remainder, which begins on the following
     * day, so a span of several days yields one piece per day. Example: Mon 22:00 to Tue 06:00 is
     * not same-day, so it becomes Mon 22:00 to the end of Monday plus a Tuesday remainder ending
     * 06:00. That remainder lies within one day and comes back unchanged.
     */
    private static List<DutyRosterTimeInterval> splitIntervalThatCrossMidnight(DutyRosterTimeInterval dutyRosterTimeInterval){

        List<DutyRosterTimeInterval> dutyRosterTimeIntervals = new ArrayList<>();

        TimeInterval timeInterval = dutyRosterTimeInterval.getTimeInterval();

        if (DateUtil.isSameDay(timeInterval.getStart(), timeInterval.getEnd())
                || timeInterval.getEnd().equals(DateUtil.createMinuteAlignedDate(timeInterval.getEnd(),0,0))){

            dutyRosterTimeIntervals.add(dutyRosterTimeInterval);
            return dutyRosterTimeIntervals;
        }

        Date mondayTillSundayEnd = DateUtil.createAlignedDateToLastMomentOfDay(timeInterval.getStart());
        Date sundayEndTillThursdayStart = DateUtil.createAlignedDate(DateUtil.addDays(timeInterval.getStart(), 1));

        // Both pieces copy the original organization name and id, so per-organization subtraction
        // still matches them.
        DutyRosterTimeInterval dutyRosterTimeInterval1 = new DutyRosterTimeInterval(
                timeInterval.getStart(),
                mondayTillSundayEnd,
                dutyRosterTimeInterval.getOrganizationName(),
                dutyRosterTimeInterval.getOrganizationId());

        DutyRosterTimeInterval dutyRosterTimeInterval2 = new DutyRosterTimeInterval(
                sundayEndTillThursdayStart,
                timeInterval.getEnd(),
                dutyRosterTimeInterval.getOrganizationName(),
                dutyRosterTimeInterval.getOrganizationId());

        dutyRosterTimeIntervals.add(dutyRosterTimeInterval1);
        // Only the second piece is split again, because the first ends on its own start day by
        // construction.
        dutyRosterTimeIntervals.addAll(splitIntervalThatCrossMidnight(dutyRosterTimeInterval2));

        return dutyRosterTimeIntervals;
    }

    /**
     * Absent intervals are keyed by organization id, so each present interval is netted only
     * against absences recorded at its own organization. An absence at another organization is
     * never looked up for it. Every piece that TimeIntervalCalculator.calculateNettoIntervals
     * leaves over becomes a new interval carrying the present interval's organization name and id.
     */
    private static List<DutyRosterTimeInterval> calculateDutyRosterNettoIntervals(List<DutyRosterTimeInterval> intervals, List<DutyRosterTimeInterval> intervalsToSubtract) {
        List<DutyRosterTimeInterval> nettoIntervals = new ArrayList<>();
        ArrayListHashMultiMap<String, TimeInterval> organizationIdToIntervalsMap = new ArrayListHashMultiMap<>();

        for (DutyRosterTimeInterval dutyRosterTimeInterval : intervalsToSubtract) {
            organizationIdToIntervalsMap.put(dutyRosterTimeInterval.getOrganizationId(), dutyRosterTimeInterval.getTimeInterval());
        }

        for (DutyRosterTimeInterval dutyRosterTimeInterval1 : intervals) {
            for (TimeInterval nTimeInterval : TimeIntervalCalculator.calculateNettoIntervals(dutyRosterTimeInterval1.getTimeInterval(),
                    organizationIdToIntervalsMap.get(dutyRosterTimeInterval1.getOrganizationId()))) {
                nettoIntervals.add(new DutyRosterTimeInterval(nTimeInterval.getStart(), nTimeInterval.getEnd(), dutyRosterTimeInterval1.getOrganizationName(), dutyRosterTimeInterval1.getOrganizationId()));
            }
        }

        return nettoIntervals;
    }
}
