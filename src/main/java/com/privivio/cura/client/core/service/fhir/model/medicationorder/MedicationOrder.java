/*
 * Wraps a CuraMedicationOrder resource and exposes its fields through accessors that read and
 * write the resource directly, plus a MedicationModel built once from the resource's medication.
 * Factory methods create an active, open-ended order for a citizen, either local or external.
 * Scheduled and as-needed dosage instructions are wrapped again on each call, scheduled first, and
 * queried by date or interval. isValid checks required fields, each dosage instruction, and
 * overlap between dosage periods and between pauses, and it backs both the display check and the
 * save check.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationorder;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.domain.common.SingleVersionedModel;
import com.privivio.cura.client.core.domain.medication.DayScheduleModel;
import com.privivio.cura.client.core.domain.medication.DoseAndTimeModel;
import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.client.core.service.fhir.model.DosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionAsNeeded;
import com.privivio.cura.client.core.service.fhir.model.DosageInstructionScheduled;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.Iterables;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedication;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPause;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderRouteOfAdministrationValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class MedicationOrder extends CuraBaseModel<CuraMedicationOrder> implements SingleVersionedModel {

    /**
     * Created once in the constructor from resource.getMedication(); getProductStrengthQuantity
     * reads the strength from it.
     */
    protected final MedicationModel medicationModel;

    public MedicationOrder(CuraMedicationOrder resource) {
        super(resource);
        medicationModel = new MedicationModel(resource.getMedication());
    }

    /**
     * Local orders are explicitly marked non-private, while the external factory leaves the
     * private flag unset, which isPrivate reads as false.
     */
    public static MedicationOrder createLocalOrder(Reference<CuraCitizen> citizen){
        CuraMedicationOrder curaMedicationOrder = createEmptyCuraMedicationOrderForCitizen(citizen, false);
        curaMedicationOrder.setIsPrivate(false);
        return new MedicationOrder(curaMedicationOrder);
    }

    public static MedicationOrder createExternalOrder(Reference<CuraCitizen> citizen){
        final CuraMedicationOrder curaMedicationOrder = createEmptyCuraMedicationOrderForCitizen(citizen, true);
        return new MedicationOrder(curaMedicationOrder);
    }

    /**
     * Every new order starts ACTIVE with an empty medication and an end date of
     * DateUtil.maxDate(). getDateEndedNull maps that date back to null, and isDiscontinued returns
     * false until a real end is set, so the order is open-ended.
     */
    private static CuraMedicationOrder createEmptyCuraMedicationOrderForCitizen(Reference<CuraCitizen> citizen, boolean isExternal){
        CuraMedicationOrder curaMedicationOrder = new CuraMedicationOrder();
        curaMedicationOrder.setCitizen(citizen);
        final CuraMedication curaMedication = new CuraMedication();
        curaMedicationOrder.setMedication(curaMedication);
        curaMedicationOrder.setStatus(MedicationOrderStatusEnum.ACTIVE);
        curaMedicationOrder.setDateEnded(DateUtil.maxDate());
        curaMedicationOrder.setIsExternal(isExternal);
        return curaMedicationOrder;
    }

    public MedicationModel getMedicationModel() {
        return medicationModel;
    }

    public Boolean isNotRiskSituationDrug(){
        return resource.getIsNotRiskDrug();
    }

    public IdDt getId() {
        return resource.getFhirResource().getId();
    }

    public Date getDateWritten() {
        return resource.getDateWritten();
    }

    public void setDateWritten(Date dateWritten) {
        resource.setDateWritten(dateWritten);
    }

    public String getExternalReferenceId() {
        return resource.getExternalReference().getReferenceId();
    }

    public void setExternalReferenceId(String identifier) {
        resource.getExternalReference().setReferenceId(identifier);
    }

    public String getExternalReferenceVersion() {
        return resource.getExternalReference().getVersion();
    }


    /**
     * Both the reference itself and its version must be non-empty; a reference that has an id but
     * an empty version counts as absent.
     */
    public boolean hasExternalReference() {
        return !resource.getExternalReference().isEmpty() && !resource.getExternalReference().getVersion().isEmpty();
    }

    public void setExternalReferenceVersion(String version) {
        resource.getExternalReference().setVersion(version);
    }

    public Date getDateEnded() {
        return resource.getDateEnded();
    }

    /**
     * Turns the max-date marker set by the factories into null for callers that treat a missing
     * end as open-ended; other dates, including null, pass through unchanged.
     */
    public Date getDateEndedNull() {
        Date curaDateEnded = resource.getDateEnded();
        if (curaDateEnded != null && DateUtil.isMaxDate(curaDateEnded)) {
            curaDateEnded = null;
        }
        return curaDateEnded;
    }

    public void setDateEnded(Date dateEnded) {
        resource.setDateEnded(dateEnded);
    }

    public List<CuraPause> getPauses() {
        return resource.getPauses();
    }

    public void addPause(CuraPause curaPause) {
        resource.addPause(curaPause);
    }

    /**
     * Replaces all existing pauses with this single one.
     */
    public void setPause(CuraPause curaPause) {
        resource.setPauses(Collections.singletonList(curaPause));
    }

    public void setPauses(List<CuraPause> pauses) {
        resource.setPauses(pauses);
    }

    public boolean isExternallyOrdered() {
        return resource.getIsExternal();
    }

    public Reference<CuraCitizen> getCitizenReference(){
        return resource.getCitizen();
    }

    public String getNote() {
        return resource.getNote();
    }

    public void setNote(String note) {
        resource.setNote(note);
    }

    public boolean isDiscontinued() {
        return isDiscontinued(new Date());
    }
    /**
     * An order counts as discontinued from its end date onward, and an end equal to the checked
     * date already counts: an order ended at 12:00 is discontinued when checked at 12:00 but not
     * at 11:59. A null end date never discontinues.
     */
    public boolean isDiscontinued(Date date) {
        return getDateEnded() != null && !getDateEnded().after(date);
    }

    public boolean isActive() {
        return !isDiscontinued();
    }

    /**
     * Null when no reason concept is stored; otherwise returns the concept's text, which may
     * itself be null.
     */
    public String getReason() {
        if(resource.getReason() != null) {
            return resource.getReason().getText();
        }
        return null;
    }

    /**
     * Replaces any stored reason with a new concept that carries only text, so codings on an
     * earlier reason are lost.
     */
    public void setReason(String reason) {
        CodeableConceptDt rsn = new CodeableConceptDt();
        rsn.setText(reason);
        resource.setReason(rsn);
    }

    public void setStartDate(Date value){
        resource.setStartDate(value);
    }

    public Date getStartDate(){
        return resource.getStartDate();
    }

    public MedicationOrderRouteOfAdministrationValueSet getRoute() {
        return resource.getRoute();
    }

    public void setRoute(MedicationOrderRouteOfAdministrationValueSet route) {
        resource.setRoute(route);
    }

    public void setPrivate(boolean aPrivate) {
        resource.setIsPrivate(aPrivate);
    }

    public boolean isPrivate() {
        if(resource.getIsPrivate() != null) {
            return resource.getIsPrivate();
        }
        //Defaults to false when the property is not set.
        return false;
    }

    public MedicationOrderDosageUnitValueSet getDoseUnit() {
        return resource.getUnit();
    }

    public void setDoseUnit(MedicationOrderDosageUnitValueSet doseUnit) {
        resource.setUnit(doseUnit);
    }

    /**
     * Falls back to NURSE when the resource has no value; use getAdministratedByOrNull to tell a
     * missing value apart from an explicit NURSE.
     */
    public MedicationOrderAdministratedByValueSet getAdministratedBy() {
        MedicationOrderAdministratedByValueSet medicationOrderAdministratedByValueSet = resource.getAdministratedBy();
        if (medicationOrderAdministratedByValueSet != null) {
            return medicationOrderAdministratedByValueSet;
        }
        return MedicationOrderAdministratedByValueSet.NURSE;
    }

    public MedicationOrderAdministratedByValueSet getAdministratedByOrNull() {
        return resource.getAdministratedBy();
    }

    /**
     * Uses the defaulted value, so an order with no administrator set matches NURSE.
     */
    public boolean isAdministratedBy(MedicationOrderAdministratedByValueSet administratedBy) {
        return getAdministratedBy() == administratedBy;
    }

    public void setAdministratedBy(MedicationOrderAdministratedByValueSet administratedBy) {
        resource.setAdministratedBy(administratedBy);
    }

    /**
     * Calls equals on the stored order type, so an unset type throws NullPointerException;
     * isAsNeeded and isOfType behave the same way.
     */
    public boolean isScheduled(){
        return resource.getOrderType().equals(MedicationOrderTypeValueSet.SCHEDULED);
    }

    public boolean isAsNeeded(){
        return resource.getOrderType().equals(MedicationOrderTypeValueSet.AS_NEEDED);
    }

    public MedicationOrderTypeValueSet getType(){
        return resource.getOrderType();
    }
    public boolean isOfType(MedicationOrderTypeValueSet orderType){
        return resource.getOrderType().equals(orderType);
    }

    public ProductStrengthQuantity getProductStrengthQuantity() {
        return medicationModel.getStrengthQuantity();
    }

    public List<DosageInstructionAsNeeded> getAsNeededDosageInstructions() {
        List<DosageInstructionAsNeeded> retVal = new ArrayList<>();
        for (CuraMedicationOrder.AsNeededDosageInstruction asNeededDosageInstruction : resource.getAsNeededDosageInstructions()) {
            retVal.add(new DosageInstructionAsNeeded(asNeededDosageInstruction));
        }
        return retVal;
    }

    /**
     * Converts the wrappers back to resource instructions and replaces the whole as-needed list;
     * scheduled instructions are left alone.
     */
    public void setAsNeededDosageInstructions(List<DosageInstructionAsNeeded> asNeededDosageInstructions) {
        List<CuraMedicationOrder.AsNeededDosageInstruction> todos = new ArrayList<>(asNeededDosageInstructions.size());
        for (DosageInstructionAsNeeded asNeededDosisInstruction : asNeededDosageInstructions) {
            todos.add(asNeededDosisInstruction.getDosageInstruction());
        }
        resource.setAsNeededDosageInstructions(todos);
    }

    public List<DosageInstructionScheduled> getScheduledDosageInstructions() {
        List<DosageInstructionScheduled> retVal = new ArrayList<>();
        for (CuraMedicationOrder.ScheduledDosageInstruction scheduledDosageInstruction : resource.getScheduledDosageInstructions()) {
            retVal.add(new DosageInstructionScheduled(scheduledDosageInstruction));
        }
        return retVal;
    }

    public void setScheduledDosageInstructions(List<DosageInstructionScheduled> scheduledDosageInstructions) {
        List<CuraMedicationOrder.ScheduledDosageInstruction> todos = new ArrayList<>(scheduledDosageInstructions.size());
        for (DosageInstructionScheduled scheduledDosisInstruction : scheduledDosageInstructions) {
            todos.add(scheduledDosisInstruction.getDosageInstruction());
        }
        resource.setScheduledDosageInstructions(todos);
    }

    /**
     * Replaces only the list that matches the instruction's type with a one-element list, and the
     * other list keeps its contents. Any other type, including null, throws
     * IllegalArgumentException.
     */
    public void setInitialDosageInstruction(DosageInstruction dosageInstruction) {
        if(dosageInstruction instanceof  DosageInstructionAsNeeded){
            setAsNeededDosageInstructions(Collections.singletonList((DosageInstructionAsNeeded) dosageInstruction));
        }else if(dosageInstruction instanceof  DosageInstructionScheduled){
            setScheduledDosageInstructions(Collections.singletonList((DosageInstructionScheduled) dosageInstruction));
        } else {
            throw new IllegalArgumentException("Unknown dosage instruction type " + dosageInstruction);
        }
    }

    /**
     * Passes the combined scheduled-then-as-needed list to Iterables.getOnlyElement. The cast is
     * unchecked, because the caller chooses DI, so a mismatch shows up as a ClassCastException
     * where the result is assigned.
     */
    public <DI extends DosageInstruction> DI getFirstDosageInstruction(){
        return (DI) Iterables.getOnlyElement(wrapAllDosageInstructions());
    }

    /**
     * Returns true as soon as any instruction, scheduled or as-needed, is active between the
     * interval's start and end.
     */
    public boolean hasDosageInstructionInPeriod(TimeInterval timeInterval) {
        for (DosageInstruction dosageInstruction : wrapAllDosageInstructions()) {
            if (dosageInstruction.isActiveInPeriod(timeInterval.getStart(), timeInterval.getEnd())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares against the raw resource instructions rather than wrappers, and leaves the matching
     * rule to isSameDosageInstruction.
     */
    public boolean containsDosageInstruction(DosageInstruction checkDosageInstruction) {
        for (CuraMedicationOrder.DosageInstruction dI : resource.getAllDosageInstructions()) {
            if (checkDosageInstruction.isSameDosageInstruction(dI)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first match in scheduled-then-as-needed order, so when periods overlap a
     * scheduled instruction wins; returns null when no period contains the date.
     */
    public DosageInstruction getCurrentDosageInstruction(Date currentDate) {
        for (DosageInstruction dosageInstruction : wrapAllDosageInstructions()) {
            if (dosageInstruction.getPeriod().contains(currentDate)) {
                return dosageInstruction;
            }
        }
        return null;
    }

    /**
     * Tests each instruction's period with isOverlappingInterval, whereas
     * getDosageInstructionsOverlappingInterval uses the instruction's isActiveInPeriod.
     */
    public List<DosageInstruction> getDosageInstructionsInInterval(TimeInterval interval) {
        List<DosageInstruction> dosageInstructionsInInterval = new ArrayList<>();
        for (DosageInstruction dosageInstruction : wrapAllDosageInstructions()) {
            if (dosageInstruction.getPeriod().isOverlappingInterval(interval)) {
                dosageInstructionsInInterval.add(dosageInstruction);
            }
        }
        return dosageInstructionsInInterval;
    }

    /**
     * Each instruction becomes its period string, followed by its text on the next line when it
     * has text, and entries are separated by a blank line; for example, two instructions give
     * "period1\ntext1\n\nperiod2".
     */
    public String getDosageInstructionsTextInInterval(TimeInterval interval) {
        return StringUtils.join(getDosageInstructionsInInterval(interval).stream().map(
                dosageInstruction -> DateUtil.getPeriodString(dosageInstruction.getPeriod(), true) + (dosageInstruction.getText()!=null ? "\n"+dosageInstruction.getText() : "")
        ).collect(Collectors.toList()), "\n\n");
    }

    public boolean hasFutureDosageInstruction(Date date) {
        for (DosageInstruction dosageInstruction : wrapAllDosageInstructions()) {
            if (dosageInstruction.getPeriod().startsAfter(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when the start date lies after now or no instruction covers now; calls after() on
     * getStartDate(), so a null start date throws NullPointerException.
     */
    public boolean isFuture() {
        Date currentDate = new Date();
        return getStartDate().after(currentDate) || getCurrentDosageInstruction(currentDate) == null;
    }

    /**
     * Uses the same test as hasDosageInstructionInPeriod but collects every active instruction, in
     * scheduled-then-as-needed order.
     */
    public List<DosageInstruction> getDosageInstructionsOverlappingInterval(Date startDate, Date endDate) {
        List<DosageInstruction> retVal = new ArrayList<>();
        for (DosageInstruction dosageInstruction : wrapAllDosageInstructions()) {
            if(dosageInstruction.isActiveInPeriod(startDate, endDate)){
                retVal.add(dosageInstruction);
            }
        }
        return retVal;
    }
    
    /**
     * Checks the resource's combined list, so an order with neither kind of instruction returns
     * false.
     */
    public boolean hasDosageInstructions() {
        return !resource.getAllDosageInstructions().isEmpty();
    }
    
    /**
     * Builds new wrappers on every call, and the order of the two lists decides which instruction
     * getCurrentDosageInstruction and getDosageInstructionsTextInInterval put first.
     */
    private List<DosageInstruction> wrapAllDosageInstructions(){
        List<DosageInstruction> dosageInstructions = new ArrayList<>();
        // Scheduled instructions first, then as-needed
        dosageInstructions.addAll(getScheduledDosageInstructions());
        dosageInstructions.addAll(getAsNeededDosageInstructions());
        return dosageInstructions;
    }

    @Override
    public String toString() {
        return "MedicationOrder(" +
                "id=" + resource.getId().getIdPart() +
                ", type=" + resource.getOrderType() +
                ")";
    }

    public void clearExternalReference() {
        resource.setExternalReference(null);
    }

    /**
     * Differs from save validation only in accepting scheduled days that have no dose times.
     */
    public boolean isValidForDisplay() {
        return isValid(false);
    }

    public boolean isValidForSave() {
        return isValid(true);
    }

    /**
     * Returns false at the first rule that fails. It checks for a missing unit, start date or
     * valid strength quantity. For scheduled instructions it checks for a null or negative
     * repetition length, no period start, no scheduled days, and dose times that are blank, not
     * exactly five characters, or without a quantity. For as-needed instructions it checks for no
     * period start or no dose value. It then rejects an order with no instructions, overlapping
     * instruction periods, and pauses without a start, with a start after the end, or overlapping
     * each other.
     */
    private boolean isValid(boolean save) {
        if(getDoseUnit() == null || getStartDate() == null || !getProductStrengthQuantity().isValidQuantity()){
            return false;
        }

        // Collects the periods of both kinds of instruction, so overlap is checked across
        // scheduled and as-needed instructions together.
        List<TimeInterval> intervals = new ArrayList<>();
        for (DosageInstructionScheduled scheduledDosageInstruction : getScheduledDosageInstructions()) {
            if(scheduledDosageInstruction.getRepetitionLength() == null || scheduledDosageInstruction.getRepetitionLength() < 0) {
                return false;
            }
            TimeInterval period = scheduledDosageInstruction.getPeriod();


            if(period.getStart() == null) {
                return false;
            }
            intervals.add(period);

            if(scheduledDosageInstruction.getScheduledDays().isEmpty()){
                return false;
            }

            for (DayScheduleModel dayScheduleModel : scheduledDosageInstruction.getScheduledDays()) {
                List<DoseAndTimeModel> doseAndTimes = dayScheduleModel.getListOfScheduledDosages();
                for (DoseAndTimeModel doseAndTime : doseAndTimes) {
                    if(StringUtils.isBlank(doseAndTime.getTime())
                            || doseAndTime.getTime().length() != 5
                            || doseAndTime.getQuantity() == null){
                        return false;
                    }
                }
                // Only save rejects a day with no dose times; display accepts it.
                if(save && doseAndTimes.isEmpty()){
                    return false;
                }
            }

        }

        for (DosageInstructionAsNeeded asnDosageInstruction : getAsNeededDosageInstructions()) {
            TimeInterval period = asnDosageInstruction.getPeriod();
            if(period.getStart() == null) {
                return false;
            }
            intervals.add(period);

            if(asnDosageInstruction.getDoseValue() == null){
                return false;
            }
        }

        // Catches an order with no instructions at all, since both loops pass without checking
        // anything when their lists are empty.
        if(resource.getDosageInstructions().isEmpty()){
            return false;
        }

        if(isIntervalsOverlapping(intervals)){
            return false;
        }

         List<Period> pausePeriods = new ArrayList<>();
         for (CuraPause pause : getPauses()) {
            if(pause.getPeriod().getStart() == null) {
                return false;
            }
            // An open-ended pause with a null end is allowed, and only a start strictly after the
            // end fails, so a pause whose start equals its end passes.
            if(pause.getPeriod().getEnd()!=null && pause.getPeriod().getStart().after(pause.getPeriod().getEnd())){
                return false;
            }
            pausePeriods.add(pause.getPeriod());
        }

        if(!arePeriodsValid(pausePeriods)){
            return false;
        }

        return true;
    }

    /**
     * Converts pause periods to TimeIntervals so that the same overlap check used for dosage
     * periods applies to them.
     */
    private boolean arePeriodsValid(List<Period> pausePeriods){
        List<TimeInterval> pauseIntervals = new ArrayList<>();
        for (Period pausePeriod : pausePeriods) {
            pauseIntervals.add(new TimeInterval(pausePeriod));
        }
        return !isIntervalsOverlapping(pauseIntervals);
    }

    /**
     * Sorts the given list in place by start, so every start must be non-null, which isValid
     * ensures first. After sorting, only neighbours are compared: with [1-5] and [3-8], the
     * overlap is found at the second interval. If an interval overlaps a later one, it also
     * overlaps every interval that starts between them, so comparing neighbours is enough.
     */
    private boolean isIntervalsOverlapping(List<TimeInterval> intervals){
        //Order all periods by start date
        Collections.sort(intervals, new Comparator<TimeInterval>() {
            @Override
            public int compare(TimeInterval o1, TimeInterval o2) {
                return o1.getStart().compareTo(o2.getStart());
            }
        });

        //Compare each period with the previous one and check if there is an overlap or not
        TimeInterval previousInterval = null;
        for (TimeInterval interval : intervals) {

            if (previousInterval != null && previousInterval.isOverlappingInterval(interval)) {
                return true;
            }
            previousInterval = interval;
        }
        return false;
    }

    public void setDosisAccordingToDosisInstruction(Boolean dosisAccordingToDosisInstruction) {
        resource.setComplexDosageInstruction(dosisAccordingToDosisInstruction);
    }

    public boolean hasDosisAccordingToDosisInstructionSet() {
        return resource.getComplexDosageInstruction() != null;
    }

    /**
     * Reads a null flag as false, while hasDosisAccordingToDosisInstructionSet tells an unset flag
     * apart from false.
     */
    public boolean isDosageAccordingToDosisInstruction() {
        return resource.getComplexDosageInstruction() != null && resource.getComplexDosageInstruction();
    }

    public void setControlDates(CuraControlDates curaControlDates){
        resource.setControlDates(curaControlDates);
    }

    public CuraControlDates getControlDates(){
        return resource.getControlDates();
    }

    @Override
    public Long getModelResourceVersionId() {
        return resource.getId().getVersionIdPartAsLong();
    }

    public String getPrescribingDoctor() {
        return resource.getPrescribingDoctor();
    }

    public void setPrescribingDoctor(String prescribingDoctor) {
        resource.setPrescribingDoctor(prescribingDoctor);
    }
}
