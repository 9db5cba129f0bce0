/*
 * Wraps a CuraMedicationAdministration resource recording that a dose from a medication order was
 * given, either locally by a practitioner or externally under an external id. Both static
 * factories feed one private constructor. It copies the citizen and prescription references from
 * the order, builds the dosage quantity, and sets status, medication and times. It then routes
 * remark and effect through the same setters used later. The remaining methods read and write
 * fields of the wrapped resource, turning blank text into null on write and missing text into an
 * empty string on read.
 */
package com.privivio.cura.client.core.service.fhir.model.medicationadministration;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.dstu2.valueset.MedicationAdministrationStatusEnum;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.service.fhir.model.CuraBaseModel;
import com.privivio.cura.client.core.service.fhir.model.MedicationModel;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationAdministration;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationEffectuation;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.CuraPractitioner;
import com.privivio.cura.services.api.resources.wrapper.common.Quantity;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class MedicationAdministration extends CuraBaseModel<CuraMedicationAdministration> {

	/**
	 * Converts the Double dose with BigDecimal.valueOf, which uses the double's shortest decimal
	 * form, so 2.5 becomes 2.5 rather than a long binary expansion. A null administeredDosage
	 * fails on unboxing. External id and external administrator are left null.
	 */
	public static MedicationAdministration createForLocalAdministration(MedicationOrder medicationOrder,
			Date administrationDate, Date plannedDate, Double administeredDosage, String unit,
			Reference<CuraPractitioner> practitioner, String remark, String effect, MedicationModel medicationModel,
			Boolean isPackAction, Reference<CuraMedicationEffectuation> effectuationReference) {
		return new MedicationAdministration(medicationOrder, administrationDate, plannedDate,
				BigDecimal.valueOf(administeredDosage.doubleValue()), unit, practitioner, null, null, medicationModel,
				remark, effect, isPackAction, effectuationReference);
	}

	/**
	 * Leaves practitioner, remark, effect, pack flag and effectuation reference null, so the
	 * status becomes COMPLETED and no reason text is stored.
	 */
	public static MedicationAdministration createForExternalAdministration(MedicationOrder medicationOrder,
			MedicationModel administeredMedicationModel, Date administrationDate, Date plannedDate,
			BigDecimal administeredDosage, String unit, String externalId, String externalAdministeredBy) {
		return new MedicationAdministration(medicationOrder, administrationDate, plannedDate, administeredDosage, unit,
				null, externalId, externalAdministeredBy, administeredMedicationModel, null, null, null, null);
	}

	public MedicationAdministration(CuraMedicationAdministration resource) {
		super(resource);
	}

	private MedicationAdministration(MedicationOrder medicationOrder, Date administrationDate, Date plannedDate,
			BigDecimal administeredDosage, String unit, Reference<CuraPractitioner> practitioner, String externalId,
			String externalAdministeredBy, MedicationModel medicationModel, String remark, String effect,
			Boolean isPackAction, Reference<CuraMedicationEffectuation> effectuationReference) {
		super(new CuraMedicationAdministration());
		// medicationOrder and medicationModel are dereferenced without checks, so both must be
		// non-null for either factory.
		resource.setCitizen(medicationOrder.getCitizenReference());
		resource.setEffectiveTime(administrationDate);

		CuraMedicationAdministration.Dosage dosage = new CuraMedicationAdministration.Dosage();
		dosage.setQuantity(new Quantity().setValue(administeredDosage).setUnit(unit));
		resource.setDosage(dosage);
		resource.setPractitioner(practitioner);
		resource.setPrescription(medicationOrder.getReference());
		// Only an explicit true gives IN_PROGRESS; null and false both give COMPLETED. The null
		// test comes first, so unboxing cannot fail.
		resource.setStatus(
				isPackAction != null && isPackAction == true ? MedicationAdministrationStatusEnum.IN_PROGRESS
						: MedicationAdministrationStatusEnum.COMPLETED);
		resource.setMedication(medicationModel.getResource());
		resource.setExternalId(externalId);
		resource.setExternallyAdministeredBy(externalAdministeredBy);
		resource.setPlannedTime(plannedDate);
		resource.setTakenFromEffectuation(effectuationReference);

		// The remark is stored as text in the reason-not-given field, and blank input clears it.
		setRemark(remark);
		setWasNotGiven(false);

		setEffect(effect);
	}

	public boolean wasNotGiven() {
		return resource.getWasNotGiven();
	}

	public MedicationAdministrationStatusEnum getStatus() {
		return resource.getStatus();
	}

	public void setStatus(MedicationAdministrationStatusEnum status) {
		resource.setStatus(status);
	}

	public void setEffectiveTime(Date date) {
		resource.setEffectiveTime(date);
	}

	public void setPractitioner(Reference<CuraPractitioner> practitioner) {
		resource.setPractitioner(practitioner);
	}

	/**
	 * Prefers the free text of the reason-not-given concept, then falls back to the code of its
	 * first coding. It returns an empty string rather than null when neither is present.
	 */
	public String getRemark() {
		String remark;
		if (resource.getReasonNotGiven().getText() != null) {
			remark = resource.getReasonNotGiven().getText();
		} else {
			remark = resource.getReasonNotGiven().getCodingFirstRep().getCode();
		}
		return remark != null ? remark : "";
	}

	public IdDt getId() {
		return resource.getId();
	}

	public Date getEffectiveTime() {
		return resource.getEffectiveTime();
	}

	public void setPlannedTime(Date plannedTime) {
		resource.setPlannedTime(plannedTime);
	}

	public Date getPlannedTime() {
		return resource.getPlannedTime();
	}

	public String getAdministeredUnit() {
		String unit = resource.getDosage().getQuantity().getUnit();
		return unit != null ? unit : "";
	}

	public BigDecimal getAdministeredDosage() {
		return resource.getDosage().getQuantity().getValue();
	}

	public void setRemark(String remark) {
		resource.setReasonNotGiven(
				StringUtils.isBlank(remark) ? null : new CodeableConceptDt().setText(remark));
	}

	public void setWasNotGiven(boolean wasNotGiven) {
		resource.setWasNotGiven(wasNotGiven);
	}

	/**
	 * Decided only by a non-blank external id, so an external factory call with a blank id reads
	 * back as local.
	 */
	public boolean isExternalAdministration() {
		return StringUtils.isNotBlank(resource.getExternalId());
	}

	public String getExternallyAdministeredBy() {
		return resource.getExternallyAdministeredBy();
	}

	/**
	 * Builds a new MedicationOrder wrapper from the referenced prescription resource on each call.
	 */
	public MedicationOrder getMedicationOrder() {
		return new MedicationOrder(resource.getPrescription().getResource(CuraMedicationOrder.class));
	}

	public MedicationModel getMedication() {
		return new MedicationModel(resource.getMedication());
	}

	/**
	 * Empty and whitespace-only input is stored as null, so getEffect then returns null.
	 */
	public void setEffect(String effect) {
		resource.setEffect(StringUtils.isBlank(effect) ? null : effect);
	}

	public String getEffect() {
		return resource.getEffect();
	}
}
