/*
 * Carries one medication order flattened for display: ids, dispensation and order type, drug
 * details, dates and period, and nested dosage and control-date DTOs. The two getters turn the
 * stored FHIR ids into typed references for service calls.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderDispensationTypeEnum;
import com.privivio.cura.client.core.util.TimeInterval;
import com.privivio.cura.services.api.resources.wrapper.CuraCitizen;
import com.privivio.cura.services.api.resources.wrapper.CuraMedicationOrder;
import com.privivio.cura.services.api.resources.wrapper.common.Reference;
import com.privivio.cura.services.api.valuesets.MedicationOrderDosageUnitValueSet;
import com.privivio.cura.services.api.valuesets.MedicationOrderTypeValueSet;

import java.io.Serializable;
import java.util.Date;

public class MedicationOrderDTO implements Serializable {

	public FHIRId id;
	public FHIRId citizen;
	public MedicationOrderDispensationTypeEnum dispensationType;
	public MedicationOrderTypeValueSet type;
	public String drugName;
	public String strengthQuantity;
	public MedicationOrderDosageUnitValueSet dosageUnit;
	public String drugIngredient;
	public String drugForm;
	public String routeOfAdministration;
	public Date startDate;
	public Date endDate;
	public TimeInterval period;
	public String drugIndication;
    public String drugId;

	// display fields
	public String administeredBy;

	/**
	 * Has the types returned by DosageInstructionContainerMapper.mapDTO and
	 * MedicationControlDatesMapper.mapDTO.
	 */
	public DosageInstructionContainerDTO dosageInstructionContainerDTO;
    public MedicationControlDatesDTO controlDatesDTO;

	// services use reference
	
	public Reference<CuraMedicationOrder> getMedicationOrderReference() {
		// Typed to CuraMedicationOrder. An unset id throws a NullPointerException.
		return id.getReference(CuraMedicationOrder.class);
	}
	
	public Reference<CuraCitizen> getCitizenReference() {
		// Typed to CuraCitizen. An unset citizen id throws a NullPointerException.
		return citizen.getReference(CuraCitizen.class);
	}

}
