/*
 * Builds new structured and non-structured medication dispenses from an order, and decides whether
 * an order should default to structured dispensing. It also works out what is still to be
 * dispensed in a period once dosage-bag dispenses are subtracted. calculateToDispense produces the
 * ToDispense whose schedule createStructuredDispense then filters to its own start and end. That
 * schedule is converted to the handed-over product's unit using the factor from
 * MedicationEffectuationUtil. Both create methods finish with one shared step that sets the state,
 * the dispenser and the preparation time.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.client.core.service.exceptions.MissingEffectuationConversionFactorException;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageRoundingUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderFixedTimeUtil;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.AbstractMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispenseState;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDosageBagDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationEffectuation;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispenses;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.NonStructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredDispensationDosageInstruction;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.StructuredMedicationDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ToDispense;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredSchedule;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Period;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class MedicationDispenseUtil {
  private final MedicationOrderFixedTimeUtil fixedTimeUtil;
  private final MedicationEffectuationUtil effectuationUtil;

  /**
   * Both helpers are built here with new rather than injected, so the injectable constructor takes
   * no arguments and each instance owns its own helpers.
   */
  @Inject
  public MedicationDispenseUtil() {
    fixedTimeUtil = new MedicationOrderFixedTimeUtil();
    this.effectuationUtil = new MedicationEffectuationUtil();
  }

  /**
   * The dispense takes its medication from the order itself, whereas the structured path uses the
   * effectuation's product. No conversion factor is involved, so this path cannot throw
   * MissingEffectuationConversionFactorException.
   */
  public NonStructuredMedicationDispense createNonStructuredDispense(
      Date start,
      Date end,
      MedicationOrder instruction,
      Reference<CuraCitizen> citizen,
      Reference<CuraPractitioner> practitioner) {

    NonStructuredMedicationDispense dispense =
        NonStructuredMedicationDispense.buildNew(instruction, citizen);
    mapInstructionsToNewDispensationCommon(dispense, practitioner);
    dispense.setMedication(instruction.getMedicationModel());
    return dispense;
  }

  /**
   * The medication comes from the effectuation, while the dose unit and route are copied from the
   * order. The conversion step runs before the dispense is fully populated. When no factor can be
   * found, the exception propagates and no dispense is returned.
   */
  public StructuredMedicationDispense createStructuredDispense(
      Date start,
      Date end,
      MedicationOrder instruction,
      MedicationEffectuation effectuation,
      ToDispense toDispense,
      Reference<CuraCitizen> citizen,
      Reference<CuraPractitioner> practitioner)
      throws MissingEffectuationConversionFactorException {

    StructuredMedicationDispense dispense =
        StructuredMedicationDispense.buildNew(instruction, effectuation, citizen);
    StructuredDispensationDosageInstruction structuredInstruction =
        StructuredDispensationDosageInstruction.buildNew();
    structuredInstruction.setPeriod(new Period(start, end));
    // The schedule is first cut to [start, end] and then converted, so the factor is applied only
    // to doses that fall inside the dispensed period.
    structuredInstruction.setSchedule(
        convertDosagesToEffectuationUnit(
            effectuation, fixedTimeUtil.filterSchedule(toDispense.getToDispense(), start, end)));
    dispense.setDosageInstruction(structuredInstruction);
    structuredInstruction.setDosageUnit(instruction.getDoseUnit());
    structuredInstruction.setRoute(instruction.getRoute());
    dispense.setMedication(effectuation.getMedicationModel());
    // This is the same final step the non-structured path uses, so both kinds start ACTIVE with
    // the given practitioner as dispenser.
    mapInstructionsToNewDispensationCommon(dispense, practitioner);
    return dispense;
  }

  /**
   * effectuationUtil returns a manual factor if one is valid, otherwise an automatic one, and
   * otherwise throws. applyFactorToSchedule then applies it to the schedule. For example, an order
   * strength of 10 and a product strength of 5 give a factor of 2.0.
   */
  public StructuredSchedule convertDosagesToEffectuationUnit(
      MedicationEffectuation effectuation, StructuredSchedule schedule)
      throws MissingEffectuationConversionFactorException {
    double conversionFactor = effectuationUtil.getConversionFactor(effectuation);
    return fixedTimeUtil.applyFactorToSchedule(conversionFactor, schedule);
  }

  /**
   * This is static, so callers can round a factor without an instance. All rounding is left to
   * MedicationDosageRoundingUtil.roundButNotToZero.
   */
  public static double roundConversionFactor(double factor) {
    return MedicationDosageRoundingUtil.roundButNotToZero(factor);
  }

  /**
   * The preparation time is the current moment aligned to the minute by
   * DateUtil.createMinuteAlignedDate, not the dispense period start.
   */
  private void mapInstructionsToNewDispensationCommon(
      AbstractMedicationDispense dispense, Reference<CuraPractitioner> practitioner) {

    dispense.setState(MedicationDispenseState.ACTIVE);
    dispense.setDispenser(practitioner);
    dispense.setWhenPrepared(DateUtil.createMinuteAlignedDate(new Date()));
  }

  /*
  Structured by default only for scheduled orders with a structured drug form and dosage unit.
   */
  public boolean shouldBeStructuredByDefault(MedicationOrder instruction) {
    if (!instruction.isScheduled()) {
      return false;
    }
    // Both checks must pass. Because && short-circuits, the dose unit is only checked when the
    // form qualifies.
    return hasFormForStructuredDispense(instruction.getMedicationModel())
        && isDosageUnitForStructuredDispense(instruction);
  }

  private static boolean isDosageUnitForStructuredDispense(MedicationOrder instruction) {
    MedicationOrderDosageUnitValueSet doseUnit = instruction.getDoseUnit();
    return MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DOSAGE_UNITS.contains(
        doseUnit);
  }

  /**
   * form can be null, and a model without a form is treated as not structured.
   */
  private static boolean hasFormForStructuredDispense(MedicationModel model) {
    MedicationOrderDrugFormValueSet form = model.getForm();
    return form != null
        && MedicationDispenseStructuredValueSets.STRUCTURED_DISPENSATION_DRUG_FORM.contains(form);
  }

  /**
   * Takes the order's full schedule for the period and subtracts whatever the dosage bags cover.
   * The third flag reports whether anything remains after subtraction. The fourth reports whether
   * any bag dispenses were passed at all, even if none had a dosage instruction. If the bags cover
   * the whole schedule, the remainder is empty and the third flag is false.
   */
  public ToDispense calculateToDispense(
      MedicationOrder instruction,
      Collection<MedicationDosageBagDispense> dosageBagDispenses,
      Date periodStart,
      Date periodEnd) {
    StructuredSchedule schedule = fixedTimeUtil.calculateSchedule(instruction, periodStart, periodEnd);
    StructuredSchedule dosageBagSchedule =
        calculateDosageBagDispensed(instruction, dosageBagDispenses, periodStart, periodEnd);
    // The result is null only when the collection is empty, and subtraction is skipped in that
    // case.
    if (dosageBagSchedule != null) {
      schedule = fixedTimeUtil.subtractSchedules(schedule, dosageBagSchedule);
    }
    return new ToDispense(
        schedule,
        dosageBagSchedule,
        !fixedTimeUtil.isEmpty(schedule),
        !dosageBagDispenses.isEmpty());
  }

  /**
   * Each bag's period is clipped to the requested period before its days are computed, and the
   * per-bag schedules are then summed. Bags without a dosage instruction add nothing.
   */
  private StructuredSchedule calculateDosageBagDispensed(
      MedicationOrder instruction,
      Collection<MedicationDosageBagDispense> dosageBagDispenses,
      Date periodStart,
      Date periodEnd) {
    if (dosageBagDispenses.isEmpty()) {
      return null;
    }
    Collection<StructuredSchedule> bagSchedules = new ArrayList<>(dosageBagDispenses.size());
    for (MedicationDosageBagDispense dispense : dosageBagDispenses) {
      // The later of the bag start and the period start is used, so days before the requested
      // period are never counted.
      Date min = DateUtil.max(dispense.getPeriod().getStart(), periodStart);
      // The bag end is pushed to the last moment of its day before taking the earlier of it and
      // periodEnd. This way a bag ending on a given day covers that whole day.
      Date max =
          DateUtil.min(
              DateUtil.createAlignedDateToLastMomentOfDay(dispense.getPeriod().getEnd()), periodEnd);
      if (dispense.getDosageInstruction() != null) {
        bagSchedules.add(
            fixedTimeUtil.calculateDaysForInstructionIgnoringInstructionEnd(
                dispense.getDosageInstruction(), instruction, min, max));
      }
    }
    return fixedTimeUtil.addSchedules(bagSchedules);
  }

  /**
   * Collects every order's structured dispenses into one list, keeping the input order. An empty
   * input gives an empty list.
   */
  public List<StructuredMedicationDispense> getStructuredMedicationDispenses(
      List<MedicationOrderWithDispenses> medicationOrderWithDispenses
  ){
    List<StructuredMedicationDispense> list = new ArrayList<>();
    for (MedicationOrderWithDispenses dispenses : medicationOrderWithDispenses){
      list.addAll(dispenses.getStructuredDispenses());
    }
    return list;
  }



}
