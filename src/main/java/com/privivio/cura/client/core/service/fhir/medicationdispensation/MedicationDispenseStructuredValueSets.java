/*
 * Holds two read-only enum sets that decide which dose units and which drug forms let an order be
 * dispensed in structured form by default. MedicationDispenseUtil.shouldBeStructuredByDefault
 * checks the order's dose unit and its medication model's form against these sets. A scheduled
 * order is structured by default only when both values are listed. Each set is an EnumSet wrapped
 * in an unmodifiable view, so lookups are cheap and any attempt to add or remove through the field
 * throws UnsupportedOperationException.
 */
package com.privivio.cura.client.core.service.fhir.medicationdispensation;

import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDrugFormValueSet;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * Declares valueSet on doseUnit and drugForms that apply to structured medicationDispensation from
 * medicationOrder.
 */
public class MedicationDispenseStructuredValueSets {
  /**
   * Compared with MedicationOrder.getDoseUnit() in isDosageUnitForStructuredDispense.
   * EnumSet.contains returns false for null, so an order with no dose unit is never structured by
   * default. Adding a unit here only matters for scheduled orders whose drug form is also in
   * STRUCTURED_DISPENSATION_DRUG_FORM. For example, a TABLET dose unit paired with a form missing
   * from that set still gives false.
   */
  public static final Set<MedicationOrderDosageUnitValueSet> STRUCTURED_DISPENSATION_DOSAGE_UNITS =
      Collections.unmodifiableSet(
          EnumSet.of(
              MedicationOrderDosageUnitValueSet.BRUSETABLET,
              MedicationOrderDosageUnitValueSet.KAPSEL,
              MedicationOrderDosageUnitValueSet.REKTAL_STIKPILLE,
              MedicationOrderDosageUnitValueSet.SUGETABLET,
              MedicationOrderDosageUnitValueSet.TABLET,
              MedicationOrderDosageUnitValueSet.TABLET_OPLSNINGSVSKE,
              MedicationOrderDosageUnitValueSet.TABLET_TIL_REKTAL_ANVENDELSE,
              MedicationOrderDosageUnitValueSet.TYGGETABLET,
              MedicationOrderDosageUnitValueSet.TYGGETABLETTER));

  /**
   * Compared with the medication model's getForm() after an explicit null check in
   * hasFormForStructuredDispense. Membership here is necessary but not enough: the order's dose
   * unit must also appear in STRUCTURED_DISPENSATION_DOSAGE_UNITS. Removing a form makes every
   * order with that form default to non-structured dispensing, whatever its dose unit.
   */
  public static final Set<MedicationOrderDrugFormValueSet> STRUCTURED_DISPENSATION_DRUG_FORM =
      Collections.unmodifiableSet(
          EnumSet.of(
              MedicationOrderDrugFormValueSet.BRUTAB,
              MedicationOrderDrugFormValueSet.DEPKAP,
              MedicationOrderDrugFormValueSet.DEPKAPB,
              MedicationOrderDrugFormValueSet.DEPKAPH,
              MedicationOrderDrugFormValueSet.DEPTAB,
              MedicationOrderDrugFormValueSet.DEPTABD,
              MedicationOrderDrugFormValueSet.DEPTABF,
              MedicationOrderDrugFormValueSet.ENTKAP,
              MedicationOrderDrugFormValueSet.ENTKAPB,
              MedicationOrderDrugFormValueSet.ENTKAPH,
              MedicationOrderDrugFormValueSet.ENTTAB,
              MedicationOrderDrugFormValueSet.GURGTAB,
              MedicationOrderDrugFormValueSet.IMPLTAB,
              MedicationOrderDrugFormValueSet.INHDAKP,
              MedicationOrderDrugFormValueSet.INHDATB,
              MedicationOrderDrugFormValueSet.INHPUKH,
              MedicationOrderDrugFormValueSet.INHPULK,
              MedicationOrderDrugFormValueSet.INHPULT,
              MedicationOrderDrugFormValueSet.KAP,
              MedicationOrderDrugFormValueSet.KAPB,
              MedicationOrderDrugFormValueSet.KAPBTAB,
              MedicationOrderDrugFormValueSet.KAPH,
              MedicationOrderDrugFormValueSet.KAPMOD,
              MedicationOrderDrugFormValueSet.KAPMODB,
              MedicationOrderDrugFormValueSet.KAPMODH,
              MedicationOrderDrugFormValueSet.MUHUKAP,
              MedicationOrderDrugFormValueSet.MUSKTAB,
              MedicationOrderDrugFormValueSet.ORAOTPU,
              MedicationOrderDrugFormValueSet.ORASUST,
              MedicationOrderDrugFormValueSet.PILLER,
              MedicationOrderDrugFormValueSet.PILLERO,
              MedicationOrderDrugFormValueSet.PULNASK,
              MedicationOrderDrugFormValueSet.REKKAP,
              MedicationOrderDrugFormValueSet.REKSTAS,
              MedicationOrderDrugFormValueSet.REKTABO,
              MedicationOrderDrugFormValueSet.REKTABS,
              MedicationOrderDrugFormValueSet.SUGTAB,
              MedicationOrderDrugFormValueSet.TAB,
              MedicationOrderDrugFormValueSet.TABDIS,
              MedicationOrderDrugFormValueSet.TABFILM,
              MedicationOrderDrugFormValueSet.TABMOD,
              MedicationOrderDrugFormValueSet.TABOPL,
              MedicationOrderDrugFormValueSet.TABOPOK,
              MedicationOrderDrugFormValueSet.TABOROD,
              MedicationOrderDrugFormValueSet.TABOTR,
              MedicationOrderDrugFormValueSet.TABSMEL,
              MedicationOrderDrugFormValueSet.TABSOL,
              MedicationOrderDrugFormValueSet.TABTOPL,
              MedicationOrderDrugFormValueSet.TABVAGT,
              MedicationOrderDrugFormValueSet.TYDITAB,
              MedicationOrderDrugFormValueSet.TYGTAB,
              MedicationOrderDrugFormValueSet.VAGKAP,
              MedicationOrderDrugFormValueSet.VAGKAPB,
              MedicationOrderDrugFormValueSet.VAGKAPH,
              MedicationOrderDrugFormValueSet.VAGTAB,
              MedicationOrderDrugFormValueSet.VAGTCRE,
              MedicationOrderDrugFormValueSet.VAGVTAB));
}
