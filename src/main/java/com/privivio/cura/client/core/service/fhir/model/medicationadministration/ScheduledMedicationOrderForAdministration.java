/*
 * Carries what is needed to show one scheduled medication order for a day. That covers the
 * medication, its schedule day, dosage unit, caption, order id, the diText string, administrator
 * and nearby administrations. It adds flags for the effectuation icon, complex instructions and
 * risk drugs. Values are set once in the constructor and only read afterwards.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationadministration;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.StructuredScheduleDay;
import com.privivio.cura.services.api.valuesets.MedicationOrderAdministratedByValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;

import java.io.Serializable;
import java.util.List;

public class ScheduledMedicationOrderForAdministration implements Serializable {

	private final MedicationModel medicationModel;
	private final StructuredScheduleDay scheduleDay;
	private final MedicationOrderDosageUnitValueSet dosageUnit;
	private final String captionLine; // Det der står oppe over dosen fx dato
										// eller time
	private final MedicationOrderAdministratedByValueSet administratedBy;
	private final boolean showEffectuationIcon;
	private final List<MedicationAdministration> administrationsPlusMinus12Hours; // Faktisk administrationer og administrationer der er effekturet
	private final String diText;
	private final IdDt orderId;
	private final boolean isComplexDosageInstruction;
	/**
	 * Not final, yet no method changes it after construction.
	 */
	private boolean isRiskDrug;

	/**
	 * The argument order differs from the field order, and some arguments share a type:
	 * captionLine and diText are both String, and the last two booleans are adjacent. Swapped
	 * arguments still compile, so check positions when calling. The administration list is kept by
	 * reference, not copied.
	 */
	public ScheduledMedicationOrderForAdministration(MedicationModel medicationModel, StructuredScheduleDay scheduleDay,
													 String captionLine, IdDt orderId, String diText, MedicationOrderDosageUnitValueSet dosageUnit,
													 boolean showEffectuationIcon, List<MedicationAdministration> administrationsPlusMinus12Hours,
													 MedicationOrderAdministratedByValueSet administratedBy, boolean isComplexDosageInstruction, boolean isRiskDrug) {
		this.medicationModel = medicationModel;
		this.scheduleDay = scheduleDay;
		this.dosageUnit = dosageUnit;
		this.showEffectuationIcon = showEffectuationIcon;

		this.administrationsPlusMinus12Hours = administrationsPlusMinus12Hours;
		this.captionLine = captionLine;
		this.diText = diText;
		this.orderId = orderId;
		this.administratedBy = administratedBy;
		this.isComplexDosageInstruction = isComplexDosageInstruction;
		this.isRiskDrug = isRiskDrug;
	}

	public MedicationModel getMedicationModel() {
		return medicationModel;
	}

	public StructuredScheduleDay getScheduleDay() {
		return scheduleDay;
	}

	public String getCaptionLine() {
		return captionLine;
	}

	public MedicationOrderAdministratedByValueSet getAdministratedBy() {
		return this.administratedBy;
	}

	public MedicationOrderDosageUnitValueSet getDosageUnit() {
		return dosageUnit;
	}

	public String getDiText() {
		return diText;
	}

	public IdDt getOrderId() {
		return orderId;
	}

	public boolean getShowEffectuationIcon() {
		return showEffectuationIcon;
	}

	/**
	 * Returns the stored list itself, so callers can change this object's contents through it.
	 */
	public List<MedicationAdministration> getAdministrationsPlusMinus12Hours() {
		return administrationsPlusMinus12Hours;
	}

	public boolean isComplexDosageInstruction() {
		return isComplexDosageInstruction;
	}

	public boolean isRiskDrug() { return isRiskDrug; }

}
