package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraScheduledDosageDay;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.Date;
import java.util.List;

/**
 * Wraps a medication order dosage instruction; subclasses return the concrete instruction and all
 * accessors go through it.
 */
public abstract class DosageInstruction {

    private final CuraMedicationOrder.DosageInstruction dosageInstruction;

    protected DosageInstruction(CuraMedicationOrder.DosageInstruction dosageInstruction) {
        this.dosageInstruction = dosageInstruction;
    }

    public void setText(String text) {
        getCuraDosageInstruction().setText(text);
    }

    public String getText() {
        return getCuraDosageInstruction().getText();
    }

    public TimeInterval getPeriod() {
        // A new TimeInterval is built on each call, so changing it does not update the
        // instruction.
        return new TimeInterval(getCuraDosageInstruction().getPeriod());
    }
    public List<CuraScheduledDosageDay> getDosageSchedule() {
        return getCuraDosageInstruction().getScheduledDayses();
    }

    public void setPeriod(Period period) {
        // The period is stored as the timing of the instruction, which getPeriod reads back.
        getCuraDosageInstruction().setTiming(period);
    }

    public void setShortDosageText(String text) {
        getCuraDosageInstruction().setShortDosageText(text);
    }

    public String getShortDosageText() {
        return getCuraDosageInstruction().getShortDosageText();
    }

    public void setLongDosageText(String text) {
        getCuraDosageInstruction().setLongDosageText(text);
    }

    public String getLongDosageText() {
        return getCuraDosageInstruction().getLongDosageText();
    }

    /**
     * Find out if the dosage instruction is active in the given period.
     * <br>
     * The check is inclusive so if the active period starts and ends the same time that time will be included.
     * If the period of the dosage instruction is null in that end it will be assumed to be active.
     * @param start the start of the period to included
     * @param end the end of the period to be included
     * @return true if the dosage instruction is active in the given period
     */
    public boolean isActiveInPeriod(Date start, Date end) {
        //    |--------------|      Dosage instruction
        //             |--------|   Search period within dosage instruction
        return (getPeriod().getStart() == null || !getPeriod().getStart().after(end))
               && (getPeriod().getEnd() == null || !getPeriod().getEnd().before(start));
    }

    /**
     * Find out if the dosage instruction is active at the given time.
     * <br>
     * The check is inclusive so if the active period starts and ends the same time that time will be included.
     * If the period of the dosage instruction is null in that end it will be assumed to be active.
     * @param time the time to check
     * @return true if the dosage instruction is active at the given time
     */
    public boolean isActiveAtTime(Date time) {
        // A zero-length period reduces the overlap test to start <= time <= end, with null ends
        // left open.
        return isActiveInPeriod(time, time);
    }

    public boolean isSameDosageInstruction(CuraMedicationOrder.DosageInstruction dosageInstruction){
        // Compares against the instruction given to the constructor, not the one a subclass
        // returns from getCuraDosageInstruction.
        return FHIRResourceHelper.isSameDtWrapper(this.dosageInstruction, dosageInstruction);
    }

    protected abstract CuraMedicationOrder.DosageInstruction getCuraDosageInstruction();
}
