/*
 * Produces display text and warnings for the dosage instructions of an FMK medication order, along
 * with static helpers for filtering instructions and labelling dosage types and codes. Instance
 * methods route every instruction through appendDosageInstruction. That method picks a layout by
 * instruction kind (empty, structured or text) and uses the wrapped MedicationDosageUtil for
 * period lines. getTextForActiveDosageInstructions classifies instructions against a reference
 * date and derives warnings from the counts. getAkDosageWarning compares each instruction's end
 * date with the last instruction's start and the order's end. All labels come from ResourceManager
 * keys.
 */
package com.privivio.cura.client.core.service.fhir.medication;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction.FMKStructuredDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction.FMKTextDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.common.CuraIntDosageTime;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageCodeValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageTypeValueSet;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;

public class IntMedicationDosageUtil {

    private final ResourceManager resourceManager;
    private final MedicationDosageUtil medicationDosageUtil;

    @Inject
    public IntMedicationDosageUtil(ResourceManager resourceManager) {
        this.resourceManager = resourceManager;
        // The period formatter is created here from the same ResourceManager rather than injected,
        // so both objects resolve labels identically.
        this.medicationDosageUtil = new MedicationDosageUtil(resourceManager);
    }

    /**
     * Returns a pair of warnings (left) and instruction text (right). Instructions are classed as
     * active, future or past relative to activeDate; AK treatments show all of them, and other
     * treatments show only the active ones.
     */
    public Pair<String, String> getTextForActiveDosageInstructions(FMKMedicationOrder medicationOrder, Date activeDate, boolean isAkTreatment) {
        StringBuilder text = new StringBuilder();
        StringBuilder dosageLines = new StringBuilder();

        int activeDosageInstructions = 0;
        int inactiveActiveDosageInstructionsFuture = 0;
        int inactiveActiveDosageInstructionsPast = 0;

        for (FMKDosageInstruction dosageInstruction : medicationOrder.getDosageInstructions()) {
            TimeInterval timeInterval = dosageInstruction.getPeriod();
            // Both bounds are inclusive: an instruction ending exactly on activeDate, or starting
            // exactly on it, counts as active. A null end or start means open-ended on that side.
            if (timeInterval.getEnd() == null || !timeInterval.getEnd().before(activeDate)) {
                if (timeInterval.getStart() == null || !timeInterval.getStart().after(activeDate)) {
                    appendDosageInstruction(dosageLines, medicationOrder, dosageInstruction);
                    activeDosageInstructions++;

                } else {
                    // A future instruction is counted even when it is not shown, so that the
                    // warnings below still see it.
                    if (isAkTreatment) {
                        appendDosageInstruction(dosageLines, medicationOrder, dosageInstruction);
                    }
                    inactiveActiveDosageInstructionsFuture++;

                }

            } else {
                // This branch is reached only when the end lies before activeDate, whatever the
                // start is.
                if (isAkTreatment) {
                    appendDosageInstruction(dosageLines, medicationOrder, dosageInstruction);
                }
                inactiveActiveDosageInstructionsPast++;

            }
        }

        text.append(dosageLines);

        StringBuilder warnings = new StringBuilder();

        // Counting active plus future instructions, for example one active and one upcoming, gives
        // 2 and triggers this warning for non-AK treatments. A trailing newline is left after it.
        if (activeDosageInstructions + inactiveActiveDosageInstructionsFuture > 1 && !isAkTreatment) {
            warnings.append(resourceManager.getResource("medication_integration_order_dosage_multiple_exists")).append("\n");

        }

        // The future warning takes priority. With activeDate in March, one instruction ending in
        // February and one starting in April, the counts are active 0, future 1 and past 1, so
        // only the future message is added.
        if (activeDosageInstructions == 0 && inactiveActiveDosageInstructionsFuture > 0) {
            warnings.append(resourceManager.getResource("medication_integration_order_no_active_dosage_future"));

        } else if (activeDosageInstructions == 0 && inactiveActiveDosageInstructionsPast > 0) {
            warnings.append(resourceManager.getResource("medication_integration_order_no_active_dosage_past"));

        }

        return Pair.of(warnings.toString(), text.toString());
    }

    /**
     * The builder starts empty, so no leading blank-line separator is added.
     */
    public String getTextForDosageInstruction(FMKMedicationOrder medicationOrder, FMKDosageInstruction dosageInstruction) {
        StringBuilder text = new StringBuilder();
        appendDosageInstruction(text, medicationOrder, dosageInstruction);

        return text.toString();
    }

    /**
     * Same as getTextForDosageInstruction, but text instructions also get a period line, which
     * appendDosageInstruction omits for that kind.
     */
    public String getTextForFmkDosageInstruction(FMKMedicationOrder fmkMedicationOrder, FMKDosageInstruction dosageInstruction) {
        StringBuilder text = new StringBuilder();
        appendDosageInstruction(text, fmkMedicationOrder, dosageInstruction);

        if (dosageInstruction.isTextDosageInstruction()) {
            text.append("\n");
            text.append(medicationDosageUtil.getDosagePeriod(dosageInstruction.getPeriod()));
        }

        return text.toString();
    }


    /**
     * Appends one instruction. It throws IllegalArgumentException for an instruction of unknown
     * kind, or for a text instruction whose order dosage code is neither BY_WRITTEN_ORDER nor
     * TEXT.
     */
    private void appendDosageInstruction(StringBuilder text, FMKMedicationOrder medicationOrder, FMKDosageInstruction dosageInstruction) {
        // Instructions after the first are separated by one blank line.
        if (text.length() > 0) {
            text.append("\n\n");
        }

        MedicationOrderDosageCodeValueSet dosageCode = medicationOrder.getDosageCode();
        // Emptiness is checked first, so an instruction that reports both empty and another kind
        // is rendered as empty.
        if (dosageInstruction.isEmptyDosageInstruction()) {
            text.append(resourceManager.getResource("dosage_empty_period")).append( '\n');
            text.append(medicationDosageUtil.getDosagePeriod(dosageInstruction.getPeriod()));

        } else if (dosageInstruction.isStructuredDosageInstruction()) {

            FMKStructuredDosageInstruction iDosageInstruction = ((FMKDosageInstruction.FMKStructuredDosageInstruction) dosageInstruction);


            // The short text is followed by a period line. The long text is appended alone, with
            // no period line added here.
            if (StringUtils.isNotEmpty(iDosageInstruction.getText())) {
                text.append(iDosageInstruction.getText()).append('\n');
                text.append(medicationDosageUtil.getDosagePeriod(dosageInstruction.getPeriod()));

            } else {
                text.append(iDosageInstruction.getLongText());

            }

        } else if (dosageInstruction.isTextDosageInstruction()) {
            FMKTextDosageInstruction textDosageInstruction = (FMKTextDosageInstruction) dosageInstruction;
            // For text instructions, the wording comes from the order's dosage code, not from the
            // instruction. BY_WRITTEN_ORDER ignores the instruction text entirely.
            switch (dosageCode) {
                case BY_WRITTEN_ORDER:
                    text.append(resourceManager.getResource("dosage_code_written_order"));
                    break;
                case TEXT:
                    text.append(textDosageInstruction.getText());
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported dosage code : " + dosageCode);
            }

        } else {
            throw new IllegalArgumentException("Unknown dosage instruction : " + dosageInstruction);

        }
    }

    /**
     * Structured instructions are kept only when their as-needed flag matches includePNStuff.
     * Empty and text instructions are always kept, and any other kind throws.
     */
    public static boolean shouldIncludeDosageInstruction(FMKDosageInstruction dosageInstruction, boolean includePNStuff) {
        boolean filteredOut = false;

        if (dosageInstruction.isStructuredDosageInstruction()) {
            FMKStructuredDosageInstruction structuredDosageInstruction = (FMKStructuredDosageInstruction) dosageInstruction;
            List<CuraIntDosageTime> dosageTimes = structuredDosageInstruction.getDosageTimes();

            // Only the first dosage time decides. A missing list entry or a null flag counts as
            // not as-needed, so with includePNStuff true such an instruction is filtered out.
            Boolean dosageTimeIsAsNeeded = dosageTimes.isEmpty() ? null : dosageTimes.get(0).getAsNeeded();
            dosageTimeIsAsNeeded = dosageTimeIsAsNeeded == null ? false : dosageTimeIsAsNeeded;

            // This is equivalent to dosageTimeIsAsNeeded == includePNStuff.
            boolean shouldBeIncluded = includePNStuff && dosageTimeIsAsNeeded || !includePNStuff && !dosageTimeIsAsNeeded;
            filteredOut = !shouldBeIncluded;

        } else if (!dosageInstruction.isEmptyDosageInstruction() && !dosageInstruction.isTextDosageInstruction()) {
            throw new IllegalArgumentException("Unsupported dosage instruction : " + dosageInstruction);
        }

        return !filteredOut;
    }

    /**
     * Maps each dosage type to its label. Any value outside the four listed throws
     * IllegalArgumentException.
     */
    public static String getPlanTypeDisplayText(ResourceManager resourceManager, MedicationOrderDosageTypeValueSet dosageType) {

        switch (dosageType) {
            case NONE:
                return resourceManager.getResource("dosage_type_no_specified");
            case FIXED:
                return resourceManager.getResource("dosage_type_fixed");
            case AS_NEEDED:
                return resourceManager.getResource("dosage_type_as_needed");
            case COMBINED:
                return resourceManager.getResource("dosage_type_combined");
            default:
                throw new IllegalArgumentException("Unknown type : " + dosageType);
        }
    }


    /**
     * With no default branch, an unlisted code falls through the switch to the throw below.
     */
    public static String getDosageCodeDisplayText(ResourceManager resourceManager, MedicationOrderDosageCodeValueSet dosageCode) {
        switch (dosageCode) {
            case TEXT:
                return resourceManager.getResource("dosage_code_text");
            case BY_WRITTEN_ORDER:
                return resourceManager.getResource("dosage_code_written_order");
            case STRUCTURED:
                return resourceManager.getResource("dosage_code_structured");
        }

        throw new IllegalArgumentException("Uknown code : " + dosageCode);
    }

    /**
     * Returns the first date warning found, or null when there are no instructions or none match.
     * The last instruction in list order supplies the reference start date.
     */
    public String getAkDosageWarning(FMKMedicationOrder medicationOrder) {
        List dosageInstructions = medicationOrder.getDosageInstructions();
        if (dosageInstructions.isEmpty()){
            return null;
        }
        FMKDosageInstruction lastDosageInstruction = (FMKDosageInstruction) dosageInstructions.get(dosageInstructions.size()-1);
        Date lastDosageInstructionStartDate = lastDosageInstruction.getPeriod().getStart();
        // A missing start becomes DateUtil.minDate(), so every non-null instruction end passes the
        // start comparison.
        lastDosageInstructionStartDate = lastDosageInstructionStartDate != null ? lastDosageInstructionStartDate : DateUtil.minDate();
        for (FMKDosageInstruction dosageInstruction : (List<FMKDosageInstruction>) dosageInstructions){
            // A missing order end becomes DateUtil.maxDate(). For example, with an order ending 30
            // June and the last instruction starting 1 June, an instruction ending 15 June
            // triggers the warning, while one ending 30 June does not.
            final Date treatmentEndDate = medicationOrder.getEndDate() != null ? medicationOrder.getEndDate() : DateUtil.maxDate();
            String message = getDosageWarningMessage(dosageInstruction.getPeriod().getEnd(), treatmentEndDate, lastDosageInstructionStartDate);
            if (message != null){
                return message;
            }
        }
        return null;
    }

    /**
     * Instructions with no end date never produce a warning. The end must be on or after the last
     * start and strictly before the treatment end.
     */
    private String getDosageWarningMessage(Date dosageEndDate, Date treatmentEndDate, Date lastDosageInstructionStartDate) {
        if ((dosageEndDate != null) && (treatmentEndDate != null) && (!dosageEndDate.before(lastDosageInstructionStartDate)) && (dosageEndDate.before(treatmentEndDate))){
            return resourceManager.getResource("medication_order_dosage_date_warning");
        }
        return null;
    }
}
