/*
 * Wraps one dosage instruction of a dispense resource and converts its schedule between the
 * client's structured schedule types and the resource's dispense day and dosage time types.
 * setSchedule maps each day, and within it each dose and time, into new resource objects.
 * getSchedule maps the stored objects back the same way, using the overloaded mapDosageDay and
 * mapDosage pairs. Period, dosage unit and route pass straight through to the resource.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationdispensation;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationDispense;
import com.privivio.cura.services.api.resources.wrapper.common.CuraDosageTime;
import com.privivio.cura.services.api.resources.wrapper.common.CuraStructuredDispenseDay;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StructuredDispensationDosageInstruction implements Serializable
{
    private final CuraMedicationDispense.DosageInstruction resource;

    public StructuredDispensationDosageInstruction(CuraMedicationDispense.DosageInstruction curaDosageInstruction)
    {
        this.resource = curaDosageInstruction;
    }

    public static StructuredDispensationDosageInstruction buildExisting(CuraMedicationDispense.DosageInstruction scheduledDosageInstruction)
    {
        return new StructuredDispensationDosageInstruction(scheduledDosageInstruction);
    }

    public static StructuredDispensationDosageInstruction buildNew()
    {
        return new StructuredDispensationDosageInstruction(new CuraMedicationDispense.DosageInstruction());
    }

    public Period getPeriod()
    {
        return resource.getPeriod();
    }

    public void setPeriod(Period period)
    {
    	resource.setPeriod(period);
    }

    public CuraMedicationDispense.DosageInstruction getResource()
    {
        return resource;
    }

    public void setSchedule(StructuredSchedule schedule)
    {
        List<StructuredScheduleDay> days = schedule.getDays();
        List<CuraStructuredDispenseDay> list = new ArrayList<>(days.size());
        for (StructuredScheduleDay structuredScheduleDay : days)
        {
            list.add(mapDosageDay(structuredScheduleDay));
        }
        // Replaces the whole stored day list, keeping the days in the schedule's order.
        this.resource.setStructuredDispenseDayses(list);
    }

    public StructuredSchedule getSchedule()
    {
        // Builds new objects on each call, so editing the returned schedule changes nothing until
        // it is passed back to setSchedule.
        List<StructuredScheduleDay> list = new ArrayList<>(resource.getStructuredDispenseDayses().size());
        for (CuraStructuredDispenseDay curaDay : this.resource.getStructuredDispenseDayses()) {
            list.add(mapDosageDay(curaDay));
        }

        return new StructuredSchedule(list);
    }

    private CuraStructuredDispenseDay mapDosageDay(StructuredScheduleDay dispenseDay)
    {
    	CuraStructuredDispenseDay day = new CuraStructuredDispenseDay();
        day.setDate(dispenseDay.getDate());

        List<DoseAndTimeModel> dosages = dispenseDay.getDosages();
        List<CuraDosageTime> list = new ArrayList<>(dosages.size());
        for (DoseAndTimeModel dosage : dosages)
        {
            list.add(mapDosage(dosage));
        }
        day.setDosageTimes(list);

        return day;
    }

    private StructuredScheduleDay mapDosageDay(CuraStructuredDispenseDay curaDaySchedule)
    {
        List<DoseAndTimeModel> list = new ArrayList<>(curaDaySchedule.getDosageTimes().size());
        for (CuraDosageTime dosageTime : curaDaySchedule.getDosageTimes())
        {
            list.add(mapDosage(dosageTime));
        }
        // Keeps the stored date and the dosage times in their stored order.
        return new StructuredScheduleDay(curaDaySchedule.getDate(), list);
    }

    private CuraDosageTime mapDosage(DoseAndTimeModel dosage)
    {
        CuraDosageTime time = new CuraDosageTime();

        // The dose is stored as a double quantity, with no unit set on it here.
        time.setDose(new QuantityDt(dosage.getQuantity().doubleValue()));
        // Writes the time into the time object of the newly created dosage time instead of
        // assigning a new one.
        time.getCuraTime().setTime(dosage.getTime());

        return time;
    }

    private DoseAndTimeModel mapDosage(CuraDosageTime curaDosage)
    {
        // Reads the time as hour and minute; the stored dose must have a value, since a null value
        // fails with NullPointerException on doubleValue.
        return new DoseAndTimeModel(curaDosage.getCuraTime().getHourMinute(), curaDosage.getDose().getValue().doubleValue());
    }

    public void setDosageUnit(MedicationOrderDosageUnitValueSet doseUnit)
    {
    	resource.setDosageUnit(doseUnit);
    }

    public void setRoute(MedicationOrderRouteOfAdministrationValueSet route)
    {
    	resource.setRoute(route);
    }
}
