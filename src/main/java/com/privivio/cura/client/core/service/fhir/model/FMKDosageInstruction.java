/*
 * Wraps one dosage instruction of a medication order in one of three typed forms: text, empty or
 * structured. Each form is a nested subclass over the matching CuraIntMedicationOrder instruction
 * type. The base class supplies the shared period and three kind checks that all answer false.
 * Each subclass overrides exactly one check as a final true, so callers can test the kind before
 * casting to reach the text, the dosage times or the interval length.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public abstract class FMKDosageInstruction<T extends CuraIntMedicationOrder.DosageInstruction> implements Serializable {

    /**
     * Set once by the constructor and typed by the subclass, so each form reads its own
     * instruction type without casting.
     */
    protected final T dosageInstruction;

    protected FMKDosageInstruction(T dosageInstruction) {
        this.dosageInstruction = dosageInstruction;
    }

    /**
     * Moves the end date to the last moment of its day, so a period ending on a date covers that
     * whole day. A null end is passed on unchanged as an open end, and the start is never
     * adjusted. The instruction must have a period object, or the first call fails.
     */
    public TimeInterval getPeriod() {
        Date startPeriod = dosageInstruction.getPeriod().getStart();
        Date endPeriod = dosageInstruction.getPeriod().getEnd();

        if (endPeriod != null) {
            endPeriod = DateUtil.createAlignedDateToLastMomentOfDay(endPeriod);
        }

        TimeInterval timeInterval = new TimeInterval(startPeriod, endPeriod);

        return timeInterval;
    }

    public boolean isEmptyDosageInstruction(){
        return false;
    }

    public boolean isStructuredDosageInstruction(){
        return false;
    }

    public boolean isTextDosageInstruction(){
        return false;
    }

    public static class FMKTextDosageInstruction extends FMKDosageInstruction<CuraIntMedicationOrder.TextDosageInstruction> {

        /**
         * Protected, like the other form constructors, so instances come only from this package or
         * from subclasses.
         */
        protected FMKTextDosageInstruction(CuraIntMedicationOrder.TextDosageInstruction dosageInstruction) {
            super(dosageInstruction);
        }

        public String getText() {
            return dosageInstruction.getText();
        }

        @Override
        public final boolean isTextDosageInstruction() {
            return true;
        }
    }

    public static class FMKEmptyDosageInstruction extends FMKDosageInstruction<CuraIntMedicationOrder.EmptyDosageInstruction> {

        protected FMKEmptyDosageInstruction(CuraIntMedicationOrder.EmptyDosageInstruction dosageInstruction) {
            super(dosageInstruction);
        }

        @Override
        public final boolean isEmptyDosageInstruction() {
            return true;
        }
    }

    public static class FMKStructuredDosageInstruction extends FMKDosageInstruction<CuraIntMedicationOrder.StructuredDosageInstruction> {

        protected FMKStructuredDosageInstruction(CuraIntMedicationOrder.StructuredDosageInstruction dosageInstruction) {
            super(dosageInstruction);
        }


        /**
         * Unlike the text form, the structured form exposes dosage times and an interval length
         * besides its short and long text.
         */
        public List<CuraIntDosageTime> getDosageTimes() {
            return dosageInstruction.getDosageTimes();
        }

        public Integer getIntervalLength() {
            return dosageInstruction.getIntervalLength();
        }

        public String getText() {
            return dosageInstruction.getText();
        }

        public String getLongText() {
            return dosageInstruction.getLongText();
        }

        @Override
        public final boolean isStructuredDosageInstruction() {
            return true;
        }
    }
}
