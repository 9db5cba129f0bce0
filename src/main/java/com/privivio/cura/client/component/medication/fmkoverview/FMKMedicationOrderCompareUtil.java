/*
 * Compares medication orders and dosage instructions and reports differences as
 * FMKConversionProblemType values or as localized reason strings. compareSameVersionFMKOrder
 * collects every problem found in effectuations, prescriptions and control dates.
 * compareStructureDosageInstruction stops at the first difference. getTreatmentChangedList and
 * hasTreatmentChanged compare an order with its latest validated version.
 * isLegalFMKDosageTypeTransition decides which dosage-type changes count as no change. The class
 * holds no state, so one instance can serve any number of callers.
 */
package com.privivio.cura.client.component.medication.fmkoverview;

import static java.util.Collections.emptySet;
import static java.util.Collections.singleton;

import ca.uhn.fhir.model.dstu2.composite.QuantityDt;

import com.privivio.cura.client.core.domain.medication.FMKConversionProblemType;
import com.privivio.cura.client.core.domain.prescription.ExternalPrescription;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.common.CuraControlDates;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

public class FMKMedicationOrderCompareUtil {
    @Inject
    public FMKMedicationOrderCompareUtil() {
    }

    /**
     * The arguments are passed on swapped, (fmk, cura), which matches the private methods'
     * parameter order. The returned set is a new mutable HashSet and is empty when nothing
     * differs.
     */
    public Set<FMKConversionProblemType> compareSameVersionFMKOrder(FMKMedicationOrder curaOrder, FMKMedicationOrder fmkMedicationOrder) {
        Set<FMKConversionProblemType> problems = new HashSet<>();
        compareEffectuations(fmkMedicationOrder, curaOrder, problems);
        comparePrescriptions(fmkMedicationOrder, curaOrder, problems);
        return problems;
    }


    private void compareEffectuations(FMKMedicationOrder fmkMedicationOrder, FMKMedicationOrder curaOrder, Set<FMKConversionProblemType> problems) {
        Date effectuationDate = curaOrder.getCuraIntMedicationOrder().getLastKnownEffectuationCreated();
        Date fmkEffectuationDate = fmkMedicationOrder.getCuraIntMedicationOrder().getLastKnownEffectuationCreated();

        // This is a problem only when the Cura side has a date that is strictly later than FMK's,
        // or FMK has none. If Cura has no date there is never a problem. Equal dates also give
        // none, because after is strict: for example, Cura t2 against FMK t1 with t2 after t1 adds
        // EFFECTUATION, while t1 against t1 does not.
        boolean newSignature = effectuationDate != null && (fmkEffectuationDate == null || effectuationDate.after(fmkEffectuationDate));

        if (newSignature) {
            problems.add(FMKConversionProblemType.EFFECTUATION);
        }
    }

    private void comparePrescriptions(FMKMedicationOrder fmkMedicationOrder, FMKMedicationOrder curaOrder, Set<FMKConversionProblemType> problems) {
        // Takes the latest created date among the order's prescriptions. An empty list gives null,
        // which feeds the same strictly-later rule used for effectuations.
        Date prescriptionDate = curaOrder.getPrescriptions().stream()
                .max(Comparator.comparing(ExternalPrescription::getCreated)).map(ExternalPrescription::getCreated)
                .orElse(null);
        Date fmkPrescriptionDate = fmkMedicationOrder.getPrescriptions().stream()
                .max(Comparator.comparing(ExternalPrescription::getCreated)).map(ExternalPrescription::getCreated)
                .orElse(null);

        boolean newPrescriptionDate = prescriptionDate != null && (fmkPrescriptionDate == null || prescriptionDate.after(fmkPrescriptionDate));

        if (newPrescriptionDate) {
            problems.add(FMKConversionProblemType.PRESCRIPTION);
        }

        // Any difference in the performed or the planned control date adds CONTROL_DATES, whatever
        // the prescription check found.
        if (!equals(curaOrder.getControlDates(), fmkMedicationOrder.getControlDates())) {
            problems.add(FMKConversionProblemType.CONTROL_DATES);
        }

    }

    /**
     * Checks run in a fixed order and the first difference wins, so at most one problem is
     * returned. A period difference reports DOSAGE_PERIOD even if the text also differs. The
     * returned sets come from singleton and emptySet, which are immutable, so callers cannot add
     * to them.
     */
    public Set<FMKConversionProblemType> compareStructureDosageInstruction(
            FMKDosageInstruction.FMKStructuredDosageInstruction curaInstruction, FMKDosageInstruction.FMKStructuredDosageInstruction fmkInstruction) {
        if (!equals(curaInstruction.getPeriod(), fmkInstruction.getPeriod())) {
            return singleton(FMKConversionProblemType.DOSAGE_PERIOD);
        }
        if (!Objects.equals(curaInstruction.getText(), fmkInstruction.getText())) {
            return singleton(FMKConversionProblemType.DOSAGE);
        }
        if (!Objects.equals(curaInstruction.getLongText(), fmkInstruction.getLongText())) {
            return singleton(FMKConversionProblemType.DOSAGE);
        }
        if (!Objects.equals(curaInstruction.getIntervalLength(), fmkInstruction.getIntervalLength())) {
            return singleton(FMKConversionProblemType.DOSAGE);
        }
        if (!equals(curaInstruction.getDosageTimes(), fmkInstruction.getDosageTimes())) {
            return singleton(FMKConversionProblemType.DOSAGE);
        }
        return emptySet();
    }


    /**
     * Order-sensitive pairwise check. The same dosage times in a different order count as unequal,
     * and so do lists of different lengths.
     */
    private boolean equals(List<CuraIntDosageTime> curaList, List<CuraIntDosageTime> fmkList) {
        if (curaList.size() != fmkList.size()) {
            return false;
        }
        for (int i = 0; i < curaList.size(); i++) {
            if (!equals(curaList.get(i), fmkList.get(i))) {
                return false;
            }
        }
        return true;
    }

    private boolean equals(CuraIntDosageTime curaTime, CuraIntDosageTime fmkTime) {
        if (!Objects.equals(curaTime.getAsNeeded(), fmkTime.getAsNeeded())) {
            return false;
        }
        if (!Objects.equals(curaTime.getDayNumber(), fmkTime.getDayNumber())) {
            return false;
        }
        if (!Objects.equals(curaTime.getTime(), fmkTime.getTime())) {
            return false;
        }
        // Only the hour-minute-seconds of the fixed time are compared, not the whole fixed-time
        // object.
        if (!Objects.equals(curaTime.getFixedCuraTime().getHourMinuteSeconds(), fmkTime.getFixedCuraTime().getHourMinuteSeconds())) {
            return false;
        }
        if (!equals(curaTime.getMaxDosage(), fmkTime.getMaxDosage())) {
            return false;
        }
        if (!equals(curaTime.getDosage(), fmkTime.getDosage())) {
            return false;
        }
        return true;
    }

    /**
     * Only the numeric values are compared, as doubles. Units and other QuantityDt fields are
     * ignored. Two empty quantities both map to null and count as equal.
     */
    private boolean equals(QuantityDt dose1, QuantityDt dose2) {
        return Objects.equals(getDosage(dose1), getDosage(dose2));
    }

    private Double getDosage(QuantityDt dt) {
        if (dt.isEmpty()) {
            return null;
        }
        // Converting to double makes 1.0 and 1.00 compare equal, where BigDecimal.equals would not
        // because their scales differ.
        return dt.getValue().doubleValue();
    }

    private boolean equals(TimeInterval interval1, TimeInterval interval2) {
        return Objects.equals(interval1.getStart(), interval2.getStart()) &&
                Objects.equals(interval1.getEnd(), interval2.getEnd());
    }

    /**
     * Adds one localized reason for each attribute that differs, formatted with the current value
     * first and the latest validated value second. Dosage code and dosage type are shown through
     * their display texts, not their raw values. The list is empty when nothing differs.
     */
    public List<String> getTreatmentChangedList(ResourceManager resourceManager, FMKMedicationOrder fmkMedicationOrder,
                                                FMKMedicationOrder fmkMedicationOrderLatestValidated) {
        List<String> reasons = new ArrayList<>();
        if (!Objects.equals(fmkMedicationOrder.getATC(), fmkMedicationOrderLatestValidated.getATC())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_atc", fmkMedicationOrder.getATC(),
                    fmkMedicationOrderLatestValidated.getATC()));
        }
        if (!Objects.equals(fmkMedicationOrder.getDrug(), fmkMedicationOrderLatestValidated.getDrug())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_drug", fmkMedicationOrder.getDrug(),
                    fmkMedicationOrderLatestValidated.getDrug()));
        }
        if (!Objects.equals(fmkMedicationOrder.getDrugIdentifier(), fmkMedicationOrderLatestValidated.getDrugIdentifier())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_drug_identifier",
                    fmkMedicationOrder.getDrugIdentifier(),
                    fmkMedicationOrderLatestValidated.getDrugIdentifier()));
        }
        if (!Objects.equals(fmkMedicationOrder.getIngredient(), fmkMedicationOrderLatestValidated.getIngredient())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_ingredient", fmkMedicationOrder.getIngredient(),
                    fmkMedicationOrderLatestValidated.getIngredient()));
        }

        if (!Objects.equals(fmkMedicationOrder.getForm(), fmkMedicationOrderLatestValidated.getForm())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_form", fmkMedicationOrder.getForm(),
                    fmkMedicationOrderLatestValidated.getForm()));
        }

        if (!Objects.equals(fmkMedicationOrder.getRoute(), fmkMedicationOrderLatestValidated.getRoute())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_route", fmkMedicationOrder.getRoute(),
                    fmkMedicationOrderLatestValidated.getRoute()));
        }
        if (!Objects.equals(fmkMedicationOrder.getDosageCode(), fmkMedicationOrderLatestValidated.getDosageCode())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_dosage_code",
                    IntMedicationDosageUtil.getDosageCodeDisplayText(resourceManager, fmkMedicationOrder.getDosageCode()),
                    IntMedicationDosageUtil.getDosageCodeDisplayText(resourceManager, fmkMedicationOrderLatestValidated.getDosageCode())));
        }

        // The current order's type is passed as the first argument, so for example FIXED against a
        // validated COMBINED counts as legal and adds no reason.
        if (!isLegalFMKDosageTypeTransition(fmkMedicationOrder.getDosageType(), fmkMedicationOrderLatestValidated.getDosageType())) {
            reasons.add(resourceManager.getResource("medication_integration_treatment_changed_dosage_type",
                    IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, fmkMedicationOrder.getDosageType()),
                    IntMedicationDosageUtil.getPlanTypeDisplayText(resourceManager, fmkMedicationOrderLatestValidated.getDosageType())));
        }

        return reasons;
    }

    /**
     * Checks the same seven attributes as getTreatmentChangedList, stopping at the first
     * difference. Dosage type is not part of this check.
     */
    public boolean hasTreatmentChanged(FMKMedicationOrder fmkMedicationOrder, FMKMedicationOrder fmkMedicationOrderLatestValidated) {
        return !Objects.equals(fmkMedicationOrder.getATC(), fmkMedicationOrderLatestValidated.getATC())
                || !Objects.equals(fmkMedicationOrder.getDrug(), fmkMedicationOrderLatestValidated.getDrug())
                || !Objects.equals(fmkMedicationOrder.getDosageCode(), fmkMedicationOrderLatestValidated.getDosageCode())
                || !Objects.equals(fmkMedicationOrder.getDrugIdentifier(), fmkMedicationOrderLatestValidated.getDrugIdentifier())
                || !Objects.equals(fmkMedicationOrder.getIngredient(), fmkMedicationOrderLatestValidated.getIngredient())
                || !Objects.equals(fmkMedicationOrder.getForm(), fmkMedicationOrderLatestValidated.getForm())
                || !Objects.equals(fmkMedicationOrder.getRoute(), fmkMedicationOrderLatestValidated.getRoute());

    }

    private boolean equals(CuraControlDates curaControlDates, CuraControlDates fmkControlDates) {
        return Objects.equals(curaControlDates.getPerformedControlDate(), fmkControlDates.getPerformedControlDate()) &&
                Objects.equals(curaControlDates.getPlannedControlDate(), fmkControlDates.getPlannedControlDate());
    }

    /**
     * Equal types are allowed, including both null. Otherwise only FIXED→COMBINED and
     * AS_NEEDED→COMBINED pass; the reverse, such as COMBINED→FIXED, returns false.
     */
    public boolean isLegalFMKDosageTypeTransition(MedicationOrderDosageTypeValueSet curaDosageType,
                                                  MedicationOrderDosageTypeValueSet fmkDosageType) {
        if (curaDosageType == fmkDosageType) {
            return true;
        }
        if (curaDosageType == MedicationOrderDosageTypeValueSet.FIXED && fmkDosageType == MedicationOrderDosageTypeValueSet.COMBINED) {
            return true;
        }
        if (curaDosageType == MedicationOrderDosageTypeValueSet.AS_NEEDED && fmkDosageType == MedicationOrderDosageTypeValueSet.COMBINED) {
            return true;
        }
        return false;
    }
}
