/*
 * Wraps one dosage instruction of a medication order into three read-only label view models: the
 * period start date, the period end date, and a dosage text. The dosage utility builds that text
 * from both the order snapshot and the instruction. All three are built once in the constructor
 * and exposed through getters, so a list row can bind them.
 */
package com.privivio.cura.client.component.medication.fmktransfer;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.IntMedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.FMKDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.client.core.util.viewmodel.widget.DateLabelWidgetViewModel;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

public class FMKDosageInstructionViewModel
{
    private final DateLabelWidgetViewModel dosageStartViewModel;
    private final DateLabelWidgetViewModel dosageEndViewModel;
    private final LabelWidgetViewModel dosageViewModel;

    /**
     * Requires a non-null instruction with a non-null period, since both dates are read from that
     * period directly.
     */
    public FMKDosageInstructionViewModel(FMKMedicationOrder fmkMedicationOrderSnapshot,
                                         FMKDosageInstruction< ? > fmkDosageInstruction,
                                         IntMedicationDosageUtil medicationDosageUtil,
                                         ResourceManager resourceManager)
    {
        this.dosageStartViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY,
                                                                 fmkDosageInstruction.getPeriod().getStart());

        // Only the start label gets a placeholder text for a missing date. The end label below
        // sets none.
        this.dosageStartViewModel.getValueViewModel().setNoValueDisplayText(
                resourceManager.getResource("medication_integration_order_no_start_date"));

        this.dosageEndViewModel = new DateLabelWidgetViewModel(DateUtil.DATE_ONLY,
                                                               fmkDosageInstruction.getPeriod().getEnd());

        // The dosage text is computed once at construction; this class never recomputes it.
        this.dosageViewModel = new LabelWidgetViewModel(
                medicationDosageUtil.getTextForDosageInstruction(fmkMedicationOrderSnapshot, fmkDosageInstruction));
    }

    public DateLabelWidgetViewModel getDosageStartViewModel()
    {
        return dosageStartViewModel;
    }

    public DateLabelWidgetViewModel getDosageEndViewModel()
    {
        return dosageEndViewModel;
    }

    public LabelWidgetViewModel getDosageViewModel()
    {
        return dosageViewModel;
    }
}
