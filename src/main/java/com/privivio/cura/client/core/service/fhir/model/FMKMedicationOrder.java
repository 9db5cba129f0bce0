/*
 * Wraps one medication order resource for client use and exposes its identifiers, medication
 * details, dates, pause state and prescriptions through accessors. The constructor converts each
 * raw dosage instruction into a client-side counterpart once, so later dosage reads use that
 * cached list rather than the resource. Effectuations are not part of the resource: callers attach
 * them with addEffectuation, which groups them by the prescription identifier each one carries.
 * Future, pause and discontinuation answers compare resource dates with the clock at call time, so
 * they change as time passes.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.composite.CodingDt;

import com.privivio.cura.client.core.domain.medication.ExternalMedication;
import com.privivio.cura.client.core.domain.prescription.ExternalEffectuation;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationPauseUtil;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.HashMultiMap;
import com.privivio.cura.client.core.util.MultiMap;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraIntMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.CuraPauseInfo;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageCodeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FMKMedicationOrder implements Serializable {
    
    /**
     * Effectuations keyed by the prescription identifier each one reports, so one prescription can
     * hold several; filled only through addEffectuation.
     */
    private final MultiMap<String, ExternalEffectuation> prescriptionIdToEffectiation = new HashMultiMap<>();
    private final List<FMKDosageInstruction<?>> dosageInstructions = new ArrayList<>();
    /**
     * Assigned only in the constructor; the accessors below read from this resource, and
     * stealIdFromOldMedicationOrder changes it in place.
     */
    private CuraIntMedicationOrder curaFMKMedicationOrder;
    /**
     * Built once from the order's medication, so the medication accessors below all answer from
     * this one wrapper.
     */
    private final ExternalMedication externalMedication;
    
    public FMKMedicationOrder(CuraIntMedicationOrder curaFMKMedicationOrder) {
        this.curaFMKMedicationOrder = curaFMKMedicationOrder;
        externalMedication = new ExternalMedication(curaFMKMedicationOrder.getMedication());

        // Instructions are converted in resource order, and the cached list keeps that order.
        for (CuraIntMedicationOrder.DosageInstruction dosageInstruction : curaFMKMedicationOrder.getDosageInstructions()) {
            if (dosageInstruction instanceof CuraIntMedicationOrder.EmptyDosageInstruction) {
                dosageInstructions.add(new FMKDosageInstruction.FMKEmptyDosageInstruction((CuraIntMedicationOrder.EmptyDosageInstruction) dosageInstruction));
            } else if (dosageInstruction instanceof CuraIntMedicationOrder.TextDosageInstruction) {
                dosageInstructions.add(new FMKDosageInstruction.FMKTextDosageInstruction((CuraIntMedicationOrder.TextDosageInstruction) dosageInstruction));
            } else if (dosageInstruction instanceof CuraIntMedicationOrder.StructuredDosageInstruction) {
                dosageInstructions.add(new FMKDosageInstruction.FMKStructuredDosageInstruction((CuraIntMedicationOrder.StructuredDosageInstruction) dosageInstruction));
            } else {
                // An instruction that is none of the three known kinds makes construction fail, so
                // no order with an unrecognised instruction kind is ever wrapped.
                throw new IllegalArgumentException("Unsupported Dosage Instruction : " + dosageInstruction);
            }
        }
    }
    
    public String getFMKIdentifier() {
        return curaFMKMedicationOrder.getIdentifier().getValue();
    }

    /**
     * Copies identity from the older order into this order's resource through the resource's own
     * method; this instance changes, and the old order is only the source.
     */
    public void stealIdFromOldMedicationOrder(FMKMedicationOrder oldFMKMedicationOrder) {
        this.curaFMKMedicationOrder.stealIdFromOtherOrder(oldFMKMedicationOrder.curaFMKMedicationOrder);
    }
    
    public String getFMKVersion() {
        return curaFMKMedicationOrder.getVersion().getValueAsString();
    }
    
    public String getId() {
        return curaFMKMedicationOrder.getId().getIdPart();
    }
    
    /**
     * Collects the identifier value of each prescription; equal identifiers collapse into one
     * entry, and an order with no prescriptions yields an empty set.
     */
    public Set<String> getPrescriptionIdsForOrder() {
        
        Set<String> prescriptionIds = new HashSet<>();
        for (CuraIntPrescription curaIntPrescription : curaFMKMedicationOrder.getPrescriptions()) {
            prescriptionIds.add(curaIntPrescription.getIdentifier().getValue());
        }
        return prescriptionIds;
    }
    
    public Date getDateWritten() {
        return curaFMKMedicationOrder.getDateWritten();
    }
    
    public boolean isFuture() {
        // True only when a start date exists and lies strictly after the current moment; an order
        // with no start date is never future.
        Date startDate = getStartDate();
        return startDate != null && startDate.after(new Date());
    }
    
    public String getForm() {
        return externalMedication.getForm();
    }
    
    public String getIngredient() {
        return externalMedication.getIngredient();
    }
    
    public String getATC() {
        return externalMedication.getATC();
    }
    
    public String getDrug() {
        return externalMedication.getDrug();
    }
    
    public String getDrugIdentifier() {
        return externalMedication.getDrugIdentifier();
    }

    public ProductStrengthQuantity getStrengthQuantity() {
        return externalMedication.getStrengthQuantity();
    }
    
    public ExternalMedication getExternalMedication() {
        return externalMedication;
    }
    
    public Reference<CuraCitizen> getCitizen() {
        return curaFMKMedicationOrder.getCitizen();
    }
    
    /**
     * Uses the first coding of the reason, preferring its display text and falling back to its
     * code when the display is null; returns null when the reason is empty.
     */
    public String getIndication() {
        if (!curaFMKMedicationOrder.getReason().isEmpty()) {
            CodingDt codingFirstRep = curaFMKMedicationOrder.getReason().getCodingFirstRep();
            
            if (codingFirstRep.getDisplay() != null) {
                return codingFirstRep.getDisplay();
            } else {
                return codingFirstRep.getCode();
            }
        } else {
            return null;
        }
    }
    
    /**
     * Finds the payload in the MedicationOrder resource.
     * @return The HTML represented on getPayload() or an empty string if the payload is null.
     */
    public String getCompleteDetailsHTML() {
        String completeDetails = curaFMKMedicationOrder.getPayload();
        return completeDetails == null ? "" : completeDetails;
    }
    
    public String getRoute() {
        // Only the code of the first route coding is returned; further codings are ignored, and
        // getUnit below works the same way.
        return curaFMKMedicationOrder.getRoute().getCodingFirstRep().getCode();
    }
    
    public CuraIntMedicationOrder getCuraIntMedicationOrder() {
        return curaFMKMedicationOrder;
    }
    
    public String getUnit() {
        return curaFMKMedicationOrder.getUnit().getCodingFirstRep().getCode();
    }

    /**
     * Returns true as soon as any dosage instruction's period contains the date; with no
     * instructions the answer is false.
     */
    public boolean areDosageInstructionsActive(Date date) {

        for (FMKDosageInstruction<?> dosageInstruction : getDosageInstructions()) {
            if (dosageInstruction.getPeriod().contains(date)) {
                return true;
            }
        }
        return false;
    }

    public Date getStartDate() {
        return curaFMKMedicationOrder.getStartDate();
    }

    public boolean isPrivate() {
        // A missing private flag counts as not private.
        Boolean isPrivate = curaFMKMedicationOrder.getIsPrivate();
        if (isPrivate == null) {
            return false;
        } else {
            return isPrivate;
        }
    }

    public boolean isPaused() {
        
        CuraPauseInfo pauseInfo = curaFMKMedicationOrder.getPauseInfo();
        // Empty pause info means no pause; otherwise the pause period becomes a time interval that
        // is checked against the current moment.
        if (pauseInfo.isEmpty()) {
            return false;
        } else {
            Period pauseInfoPeriod = pauseInfo.getPeriod();
            TimeInterval pauseInterval = new TimeInterval(pauseInfoPeriod);
            Date now = new Date();
            return pauseInterval.contains(now);
        }
    }

    /**
     * Unlike isPaused, this asks whether the pause interval starts later than now, so a pause
     * already running gives false here and true in isPaused.
     */
    public boolean willBePaused() {

        CuraPauseInfo pauseInfo = curaFMKMedicationOrder.getPauseInfo();
        if (pauseInfo.isEmpty()) {
            return false;
        } else {
            Period curaPeriod = pauseInfo.getPeriod();
            TimeInterval pauseInterval = new TimeInterval(curaPeriod);
            return pauseInterval.startsInTheFuture();
        }
    }

    public boolean willBeOrIsPaused() {
        return willBePaused() || isPaused();
    }

    public String getShortPauseInfo(ResourceManager resourceManager) {
        
        CuraPauseInfo pauseInfo = curaFMKMedicationOrder.getPauseInfo();
        // Reads the pause period without checking whether pause info is empty, and leaves all
        // formatting to MedicationPauseUtil.
        Period curaPeriod = pauseInfo.getPeriod();
        return MedicationPauseUtil.getShortPauseInfo(resourceManager, curaPeriod);
    }

    public String getPauseInfo(ResourceManager resourceManager) {
        StringBuilder sb = new StringBuilder();
        CuraPauseInfo pauseInfo = curaFMKMedicationOrder.getPauseInfo();
        
        // Text is built only for a pause that is running or still to come; empty pause info or a
        // finished pause yields an empty string.
        if (!pauseInfo.isEmpty() && (willBePaused() || isPaused())) {

            // Lines follow in this order: date registered, who registered it, then the start and
            // end dates when present, separated by the platform line separator.
            sb.append(resourceManager.getResource("medication_integration_order_pause_info_registered_on", DateUtil.DATE_ONLY.format(pauseInfo.getWhen())));
            sb.append(System.lineSeparator());

            sb.append(resourceManager.getResource("medication_integration_order_pause_info_by", pauseInfo.getWho()));

            Period period = pauseInfo.getPeriod();

            // Start and end lines are each added only when the period and that date exist, so an
            // open-ended pause shows no end line.
            if (period != null && period.getStart() != null) {
                sb.append(System.lineSeparator());
                sb.append(resourceManager.getResource("medication_integration_order_pause_info_starts_on", DateUtil.DATE_ONLY.format(period.getStart())));
            }

            if (period != null && period.getEnd() != null) {
                sb.append(System.lineSeparator());
                sb.append(resourceManager.getResource("medication_integration_order_pause_info_ends_on", DateUtil.DATE_ONLY.format(period.getEnd())));
            }
        }
        return sb.toString();
    }

    public Date getEndDate() {
        // The withdrawn date wins and is returned unchanged; otherwise the ended date is moved by
        // DateUtil.createAlignedDateToLastMinuteOfDay to the last minute of its day; with neither
        // date set the order has no end.
        Date cancelledDate = curaFMKMedicationOrder.getWithdrawn();
        if (cancelledDate != null) {
            return cancelledDate;
        } else {
            Date enteredInError = curaFMKMedicationOrder.getDateEnded();
            if (enteredInError != null) {
                return DateUtil.createAlignedDateToLastMinuteOfDay(enteredInError);
            } else {
                return null;
            }
        }
    }

    public void addEffectuation(ExternalEffectuation effectuation) {
        // Files the effectuation under the prescription identifier it reports; several
        // effectuations may share one key.
        prescriptionIdToEffectiation.put(effectuation.getMedicationOrderPrescription(), effectuation);
    }

    public MultiMap<String, ExternalEffectuation> getPrescriptionIdToEffectiation() {
        return prescriptionIdToEffectiation;
    }
    
    public Set<ExternalEffectuation> getEffectuations() {
        // All effectuations across every prescription key, returned as the multimap's value set.
        return prescriptionIdToEffectiation.values();
    }

    public List<ExternalPrescription> getPrescriptions() {
        // Wraps the resource's prescriptions afresh on each call, so the returned list is new and
        // keeps the resource order.
        return wrapPrescriptions(curaFMKMedicationOrder.getPrescriptions());
    }
    
    private List<ExternalPrescription> wrapPrescriptions(List<CuraIntPrescription> prescriptions) {
        List<ExternalPrescription> externalPrescriptions = new ArrayList<>(prescriptions.size());
        for (CuraIntPrescription curaIntPrescription : prescriptions) {
            externalPrescriptions.add(new ExternalPrescription(curaIntPrescription));
        }
        return externalPrescriptions;
    }

    public MedicationOrderDosageTypeValueSet getDosageType() {
        return curaFMKMedicationOrder.getDosageType();
    }

    public MedicationOrderDosageCodeValueSet getDosageCode() {
        return curaFMKMedicationOrder.getDosageCode();
    }

    public boolean isDiscontinued(Date now) {
        // Discontinued once the end date is at or before the given moment: an end of 10:00 with a
        // now of 10:00 gives true, since the end is not after now; no end date means never
        // discontinued.
        Date endDate = getEndDate();
        return endDate != null && !endDate.after(now);
    }

    public List<FMKDosageInstruction<?>> getDosageInstructions() {
        // Returns the cached list itself, so changes made by a caller affect this order.
        return dosageInstructions;
    }

    public List<FMKDosageInstruction.FMKStructuredDosageInstruction> getStructuredDosageInstructions() {

        // Filters by each instruction's own structured flag and then casts; the cast holds only
        // while that flag is reported solely by the structured subtype.
        List<FMKDosageInstruction.FMKStructuredDosageInstruction> result = new ArrayList<>(dosageInstructions.size());
        for (FMKDosageInstruction<?> fmkDosageInstruction : dosageInstructions) {
            if (fmkDosageInstruction.isStructuredDosageInstruction()) {
                result.add((FMKDosageInstruction.FMKStructuredDosageInstruction) fmkDosageInstruction);
            }
        }
        return result;
    }

    public CuraPauseInfo getPauseInfo() {
        return curaFMKMedicationOrder.getPauseInfo();
    }

    public CuraControlDates getControlDates() {
        return curaFMKMedicationOrder.getControlDates();
    }

    public String getPrescribingDoctor() {
        return curaFMKMedicationOrder.getPrescribingDoctor();
    }
}
