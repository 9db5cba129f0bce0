/*
 * Turns dispensed medication schedules into per-day pill counts. Schedule days are first grouped
 * by date in a MultiMap. They come either straight from structured dispenses or from orders'
 * dosage-bag days, optionally scaled by an effectuation conversion factor. calculatePillCount then
 * walks the dates in ascending order and, for each date, sums the doses by their time-of-day
 * string. Each dose quantity is split into whole, half and quarter tablets, and the day models are
 * wrapped in one DispensePillCountModel. The class has no fields, so one instance can serve any
 * number of calls.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensationPillCountDayModel.PillCountDetails;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.NumberUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.inject.Inject;

public class MedicationDispensePillCountUtil {

    @Inject
    public MedicationDispensePillCountUtil() {
    }

    /**
     * Groups the dispenses' schedule days by date first, then counts them exactly as the MultiMap
     * overload does.
     */
    public DispensePillCountModel calculatePillCount(List<StructuredMedicationDispense> medicationDispenses) {
        MultiMap<Date, StructuredScheduleDay> dateToDaySchedules = createDateToDaySchedulesMap(medicationDispenses);
        return calculatePillCount(dateToDaySchedules);
    }

    public DispensePillCountModel calculatePillCount(MultiMap<Date, StructuredScheduleDay> dateToDaySchedules) {
        return getDispensePillCountModel(dateToDaySchedules);
    }

    private DispensePillCountModel getDispensePillCountModel(MultiMap<Date, StructuredScheduleDay> dateToDaySchedules) {
        List<DispensationPillCountDayModel> result = new ArrayList<>(dateToDaySchedules.size());
        // Copying the keys into a TreeSet orders the dates chronologically, so the list runs from
        // earliest to latest day whatever the HashMultiMap's own iteration order.
        Set<Date> dates = new TreeSet<>(dateToDaySchedules.keySet());
        for (Date date : dates) {
            Set<StructuredScheduleDay> daysSchedules = dateToDaySchedules.get(date);
            DispensationPillCountDayModel dayModel = calculateDay(date, daysSchedules);
            result.add(dayModel);
        }

        return new DispensePillCountModel(result);
    }

    /**
     * Each dispense must carry a dosage instruction with a schedule; days from different dispenses
     * that share a date land under the same key and are summed later by calculateDay.
     */
    public MultiMap<Date, StructuredScheduleDay> createDateToDaySchedulesMap(List<StructuredMedicationDispense> dispenses) {
        MultiMap<Date, StructuredScheduleDay> map = new HashMultiMap<>();
        for (StructuredMedicationDispense dispense : dispenses) {
            for (StructuredScheduleDay day : dispense.getDosageInstruction().getSchedule().getDays()) {
                map.put(day.getDate(), day);
            }
        }
        return map;
    }

    /**
     * The effectuation map is keyed by the medication order's IdDt. Orders without an entry keep
     * their dosage-bag days unchanged; orders with one get each dose scaled to the effectuation
     * unit.
     */
    public MultiMap<Date, StructuredScheduleDay> getDateToDaySchedulesMapDosageDispensed(
            List<MedicationOrderWithDispenses> medicationOrderWithDispenses,
            Map<IdDt, MedicationEffectuation> dosageBagDispensedEffectuations)
                throws MissingEffectuationConversionFactorException {
        MultiMap<Date, StructuredScheduleDay> map = new HashMultiMap<>();
        for (MedicationOrderWithDispenses order : medicationOrderWithDispenses) {
            MedicationEffectuation effectuation = dosageBagDispensedEffectuations.get(order.getMedicationOrder().getId());

            for (StructuredScheduleDay day : order.getToDispense().getDosageBagDispensed().getDays()) {
                if (effectuation != null) {
                    StructuredScheduleDay effectuatedDay = applyEffectuation(day, effectuation);
                    // Keyed by the original day's date, which is also the date copied into the
                    // effectuated day.
                    map.put(day.getDate(), effectuatedDay);
                } else {
                    map.put(day.getDate(), day);
                }
            }
        }
        return map;
    }

    /**
     * Builds a new day rather than altering the input: each dose keeps its time and gets quantity
     * times conversion factor, e.g. 4.0 with a factor of 0.5 becomes 2.0. An exception from
     * getConversionFactor propagates before the caller stores anything for that day.
     */
    private StructuredScheduleDay applyEffectuation(StructuredScheduleDay dayModel, MedicationEffectuation effectuation)
            throws MissingEffectuationConversionFactorException {
        List<DoseAndTimeModel> dosages = dayModel.getDosages();
        List<DoseAndTimeModel> effectuatedDosages = new ArrayList<>();
        MedicationEffectuationUtil effectuationUtil = new MedicationEffectuationUtil();
        for (DoseAndTimeModel dosage : dosages) {
            Double effectuatedQuantity = dosage.getQuantity() * effectuationUtil.getConversionFactor(effectuation);
            DoseAndTimeModel newDose = new DoseAndTimeModel(dosage.getTime(), effectuatedQuantity);
            effectuatedDosages.add(newDose);
        }

        return new StructuredScheduleDay(dayModel.getDate(), effectuatedDosages);
    }

    /**
     * Times are TreeMap keys, so entries follow the time strings' natural order. Doses at the same
     * time from different schedules merge into one PillCountDetails, e.g. 1.0 from one schedule
     * and 0.5 from another at that time yield a single entry holding both.
     */
    private DispensationPillCountDayModel calculateDay(Date date, Set<StructuredScheduleDay> daysScheduleModels) {
        SortedMap<String, PillCountDetails> timeOfDayPillCount = new TreeMap<>();

        for (StructuredScheduleDay daySchedules : daysScheduleModels) {
            for (DoseAndTimeModel doseAndTimeModel : daySchedules.getDosages()) {
                PillCountDetails details = dosageAcountToPillCount(doseAndTimeModel.getQuantity());
                PillCountDetails existingDetails = timeOfDayPillCount.get(doseAndTimeModel.getTime());
                if (existingDetails != null) {
                    existingDetails.add(details);
                } else {
                    existingDetails = new PillCountDetails();
                    existingDetails.add(details);
                }
                // Needed for a freshly created entry; for an existing one it re-stores the same
                // object.
                timeOfDayPillCount.put(doseAndTimeModel.getTime(), existingDetails);
            }
        }
        return new DispensationPillCountDayModel(date, timeOfDayPillCount);
    }

    /**
     * A null quantity counts as no pills at all.
     */
    PillCountDetails dosageAcountToPillCount(Double quantity) {
        if (quantity == null) {
            return new PillCountDetails();
        }

        double fraction = NumberUtil.getFraction(quantity);

        // Quarter-step fractions, as NumberUtil recognises them, become whole tablets plus pieces,
        // and three quarters is made of one half and one quarter. If the fractions are recognised
        // that way, 1.75 gives 1 whole, 1 half and 1 quarter, and 2.5 gives 2 whole and 1 half.
        if (NumberUtil.isThreeQuarters(fraction) || NumberUtil.isHalf(fraction) || NumberUtil.isQuarter(fraction)) {
            PillCountDetails result = new PillCountDetails();
            result.whole += (int) Math.floor(quantity);
            if (NumberUtil.isThreeQuarters(fraction)) {
                result.half++;
                result.quarter++;
            }
            if (NumberUtil.isHalf(fraction)) {
                result.half++;
            }
            if (NumberUtil.isQuarter(fraction)) {
                result.quarter++;
            }
            return result;
        }

        // Any other fraction rounds up to whole tablets, e.g. 1.3 becomes 2 whole.
        PillCountDetails result = new PillCountDetails();
        result.whole = (int) Math.ceil(quantity);

        return result;
    }

}
