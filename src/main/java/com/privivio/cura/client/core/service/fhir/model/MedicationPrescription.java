/*
 * Read-only view of a CuraMedicationPrescription held by CuraBaseModel, exposing the
 * prescription's dates, valid period, dosage-dispensed flag and status.
 */
package com.privivio.cura.client.core.service.fhir.model;

import ca.uhn.fhir.model.dstu2.valueset.MedicationOrderStatusEnum;

import com.privivio.cura.services.api.resources.wrapper.CuraMedicationPrescription;
import com.privivio.cura.services.api.resources.wrapper.common.Period;

import java.util.Date;

public class MedicationPrescription extends CuraBaseModel<CuraMedicationPrescription> {

	public MedicationPrescription(CuraMedicationPrescription resource) {
		super(resource);
	}

	public CuraMedicationPrescription getResource() { return resource; }

	public boolean isDosageBagDispensed() {
		return resource.getIsDosageDispensedPrescription();
	}

	public Date getDateWritten() {
		return resource.getDateWritten();
	}

	@SuppressWarnings("javadoc")
	@Deprecated(since="36.1")
	public Date getDosageBagDispensedStart() {
		return resource.getDosageDispensedPrescriptionStart();
	}

	public Period getValidPeriod() {
		return resource.getValidPeriod();
	}

	/**
	 * Compares the status with ==, so a null status counts as not active; getState returns the raw
	 * status unchanged.
	 */
	public boolean isActive() {
		return resource.getStatus() == MedicationOrderStatusEnum.ACTIVE;
	}

	@SuppressWarnings("javadoc")
	@Deprecated(since="36.1")
	public Date getDosageBagDispensedEnd() {
		return resource.getDosageDispensedPrescriptionEnd();
	}

	public MedicationOrderStatusEnum getState() {
		return resource.getStatus();
	}
}
