/*
 * Wraps one prescription record for display. Identity, dates, dosage and status come straight from
 * the wrapped prescription. Drug, form, ingredient and strength are read from an
 * ExternalMedication built once from the prescription's medication in the constructor. isOpen
 * derives state from the status, and isFuture from the validity period.
 */
package com.privivio.cura.client.core.domain.prescription;

import com.privivio.cura.client.core.domain.medication.ExternalMedication;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.ProductStrengthQuantity;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.valuesets.PrescriptionStatusValueSet;

import java.io.Serializable;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class ExternalPrescription implements Serializable {

    /**
     * Lists the statuses that isOpen counts as still open; any status outside this set, including
     * null, makes the prescription count as not open.
     */
    private static final Set<PrescriptionStatusValueSet> openStates = new HashSet<>(EnumSet.of(
            PrescriptionStatusValueSet.DRAFT,
            PrescriptionStatusValueSet.IN_PROCESS,
            PrescriptionStatusValueSet.OPEN,
            PrescriptionStatusValueSet.PARTIALLY_DISPENSED,
            PrescriptionStatusValueSet.TRANSFERRED_TO_DOSAGE_CARD));

    private final CuraIntPrescription curaPrescription;

    private final ExternalMedication externalMedication;

    public ExternalPrescription(final CuraIntPrescription curaPrescription) {
        this.curaPrescription = curaPrescription;
        // Built once here, so that the drug, form, ingredient and strength getters all reuse the
        // same medication view.
        this.externalMedication = new ExternalMedication(curaPrescription.getMedication());
    }

    public Date getCreated() {
        return curaPrescription.getCreated();
    }

    public String getDosage() {
        return curaPrescription.getDosage();
    }

    public String getDrug() {
        return externalMedication.getDrug();
    }

    public String getForm() {
        return externalMedication.getForm();
    }

    public String getIngredient() {
        return externalMedication.getIngredient();
    }

    /**
     * Returns the localized no-strength text when the strength quantity is not valid, otherwise
     * the quantity's own display text; the ResourceManager is passed in because this class holds
     * none.
     */
    public String getStrengthQuantity(ResourceManager rm) {
        ProductStrengthQuantity productStrengthQuantity = externalMedication.getStrengthQuantity();

        if (!productStrengthQuantity.isValidQuantity()) {
            return rm.getResource("medication_integration_transfer_no_strength_text");
        } else {
            return productStrengthQuantity.getDisplayText();
        }
    }

    public boolean isDosageDispensedPrescription() {
        return curaPrescription.getIsDosageDispensedPrescription();
    }

    public int getNumberOfRepeats() {
        final Integer numberOfRepeats = curaPrescription.getNumberOfRepeats();
        // A missing repeat count is reported as zero, so callers get a plain int.
        return numberOfRepeats == null ? 0 : numberOfRepeats;
    }

    public String getId() {
        return curaPrescription.getIdentifier().getValue();
    }

    public PrescriptionStatusValueSet getPrescriptionStatus() {
        return curaPrescription.getPrescriptionStatus();
    }

    public Date getDosageDispensedStartDate() {
        return curaPrescription.getDosageDispensedPrescriptionStart();
    }

    public boolean isFuture() {
        Period period = curaPrescription.getValidPeriod();
        // True only when the validity period and its start both exist and DateUtil.isAfterDay
        // reports the start after the current date; a missing period or start gives false.
        return period != null && period.getStart() != null && DateUtil.isAfterDay(period.getStart(), new Date());
    }

    public Date getDosageDispensedEndDate() {
        return curaPrescription.getDosageDispensedPrescriptionEnd();
    }

    public boolean isOpen() {
        return openStates.contains(curaPrescription.getPrescriptionStatus());
    }

    public CuraIntPrescription getCuraIntPrescription() {
        return curaPrescription;
    }
}
