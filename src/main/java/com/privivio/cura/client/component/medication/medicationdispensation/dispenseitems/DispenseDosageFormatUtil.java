package com.privivio.cura.client.component.medication.medicationdispensation.dispenseitems;

import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.client.core.util.viewmodel.widget.LabelWidgetViewModel;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Utiility for formatting dosage paused and discontinued texts for dispense.
 */
public class DispenseDosageFormatUtil {
  private final ResourceManager resourceManager;

  /**
   * Creates the {@link DispenseDosageFormatUtil}
   * @param resourceManager the resource manager
   */
  public DispenseDosageFormatUtil(final ResourceManager resourceManager) {
    this.resourceManager = resourceManager;
  }

  /**
   * Set values for discontinued label
   * @param medicationOrder the medication order
   * @param discontinuedModel the discontinued label model
   * @param period the period
   */
  public void mapDiscontinuedToViewModel(final MedicationOrder medicationOrder, final LabelWidgetViewModel discontinuedModel, PeriodModel period) {
    final String discontinuedText = getDiscontinuedText(medicationOrder, period);
    discontinuedModel.setValue(discontinuedText);

    // Blank or whitespace-only text hides the label as well as null text does, so no empty row is
    // shown.
    if (StringUtils.trimToNull(discontinuedText) == null) {
      discontinuedModel.setGone();
    } else {
      discontinuedModel.setVisibleAndEnabled();
    }
  }

  /**
   * Set values for paused label
   * @param medicationOrder the medication order
   * @param pausedModel the paused label model
   * @param period the period
   */
  public void mapPausedToViewModel(final MedicationOrder medicationOrder, final LabelWidgetViewModel pausedModel, PeriodModel period) {
    final String pausedText = getPausedText(medicationOrder, period);
    pausedModel.setValue(pausedText);

    // Same rule as the discontinued label: blank text makes the label gone.
    if (StringUtils.trimToNull(pausedText) == null) {
      pausedModel.setGone();
    } else {
      pausedModel.setVisibleAndEnabled();
    }
  }

  /**
   * Set values for dosage label
   * @param medicationOrder the medication order
   * @param dosageModel the dosage model
   * @param period the period
   */
  public void mapDosageToViewModel(final MedicationOrder medicationOrder, final LabelWidgetViewModel dosageModel, PeriodModel period) {
    final String dosageText = getDosageText(medicationOrder, period);
    dosageModel.setValue(dosageText);

    // Same rule: a blank dosage text hides the label.
    if (StringUtils.trimToNull(dosageText) == null) {
      dosageModel.setGone();
    } else {
      dosageModel.setVisibleAndEnabled();
    }
  }

  private String getDosageText(MedicationOrder medicationOrder, PeriodModel period) {
    MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
    // The dosage shown covers only the instructions within the dispense period's start and end.
    return medicationDosageUtil.getTextForDosageInstructionsInInterval(medicationOrder, period.getStart(), period.getEnd());
  }

  private String getPausedText(MedicationOrder medicationOrder, PeriodModel period) {
    MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
    // Pauses are limited to the same period, passed as a TimeInterval.
    return medicationDosageUtil.getTextForPausesInInterval(medicationOrder, new TimeInterval(period.getStart(), period.getEnd()));
  }

  private String getDiscontinuedText(MedicationOrder medicationOrder, PeriodModel period) {
    // The end date may be null for an order with no end; the period and that date are passed
    // together to build the text.
    Date dateEndedNull = medicationOrder.getDateEndedNull();
    MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
    return medicationDosageUtil.getTextForDiscontinued(period, dateEndedNull);
  }
}
