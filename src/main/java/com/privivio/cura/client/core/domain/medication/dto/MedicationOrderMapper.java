/*
 * Converts medication orders and dispense-period data into flat DTOs, using static overloads of
 * mapDTO that share no state. The single-order overload reads the nested order and medication
 * model. It resolves display text through a value-set helper and a translator built from the given
 * ResourceManager, and hands dosage instructions and control dates to their own mappers. The list
 * overload applies it element by element. The two administration overloads copy a first dispense
 * period into the "current" fields and, where given, a second into the "future" fields, raising
 * each hasDispensationPeriod flag only when that period is present.
 */
package com.privivio.cura.client.core.domain.medication.dto;

import com.privivio.cura.client.core.domain.common.FHIRId;
import com.privivio.cura.client.core.domain.medication.DispenseTableModel;
import com.privivio.cura.client.core.domain.medication.MedicationOrderTranslator;
import com.privivio.cura.client.core.resource.ResourceManager;
import com.privivio.cura.client.core.service.fhir.medication.MedicationDosageUtil;
import com.privivio.cura.client.core.service.fhir.medicationorder.MedicationOrderValueSetHelper;
import com.privivio.cura.client.core.service.fhir.model.PeriodModel;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.ActiveMedicationDispensePeriodsContainer;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationDispensePeriod;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.MedicationOrderWithDispensationType;
import com.privivio.cura.client.core.service.fhir.model.medicationdispensation.totalpillcount.DispensePillCountModel;
import com.privivio.cura.client.core.util.DateUtil;
import com.privivio.cura.services.api.configuration.medication.VKAConfiguration;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("java:S102")
public class MedicationOrderMapper {

	/**
	 * Private so that the class is used only through its static methods.
	 */
	private MedicationOrderMapper() {
	}

	/**
	 * Builds one order DTO. New MedicationOrderValueSetHelper and MedicationDosageUtil instances
	 * are created on every call from the same ResourceManager, so nothing is cached between
	 * orders.
	 */
	public static MedicationOrderDTO mapDTO(MedicationOrderWithDispensationType medicationOrder, ResourceManager resourceManager, PeriodModel periodModel, VKAConfiguration vkaConfiguration) {
		MedicationOrderValueSetHelper medicationOrderValueSetHelper = new MedicationOrderValueSetHelper(resourceManager);
		MedicationDosageUtil medicationDosageUtil = new MedicationDosageUtil(resourceManager);
		MedicationOrderDTO medicationOrderDTO = new MedicationOrderDTO();
		medicationOrderDTO.id = new FHIRId(medicationOrder.getMedicationOrder().getId());
		medicationOrderDTO.citizen = new FHIRId(medicationOrder.getMedicationOrder().getCitizenReference().getId());
		// dispensationType comes from the wrapper, while type on the next line is the order's own
		// type; the two are separate values.
		medicationOrderDTO.dispensationType = medicationOrder.getType();
		medicationOrderDTO.type = medicationOrder.getMedicationOrder().getType();
		medicationOrderDTO.drugName = medicationOrder.getMedicationOrder().getMedicationModel().getDrug();
		medicationOrderDTO.drugId = medicationOrder.getMedicationOrder().getMedicationModel().getDrugIdentifier();
		medicationOrderDTO.drugIngredient = medicationOrder.getMedicationOrder().getMedicationModel().getIngredient();
		medicationOrderDTO.drugIndication = medicationOrder.getMedicationOrder().getReason();
		medicationOrderDTO.drugForm = medicationOrderValueSetHelper.getPresentation(medicationOrder.getMedicationOrder().getMedicationModel().getForm(), false);
		medicationOrderDTO.strengthQuantity = medicationOrder.getMedicationOrder().getMedicationModel().getStrengthQuantity().getDisplayText();
		medicationOrderDTO.dosageUnit = medicationOrder.getMedicationOrder().getDoseUnit();
		// Dosage instructions depend on the caller's period and VKA configuration, so the same
		// order can map differently for another period.
		medicationOrderDTO.dosageInstructionContainerDTO = DosageInstructionContainerMapper.mapDTO(medicationDosageUtil, medicationOrder.getMedicationOrder(), periodModel, vkaConfiguration);
		medicationOrderDTO.startDate = medicationOrder.getMedicationOrder().getStartDate();
		// An end date equal to the maximum date is written as null, so consumers see an open-ended
		// order rather than a far-future date.
		medicationOrderDTO.endDate = DateUtil.isMaxDate(medicationOrder.getMedicationOrder().getDateEnded()) ? null : medicationOrder.getMedicationOrder().getDateEnded();
		// The period is the one requested by the caller, not the order's own, so every DTO from
		// one list call carries the same interval.
		medicationOrderDTO.period = periodModel.getTimeInterval();
		medicationOrderDTO.routeOfAdministration = medicationOrderValueSetHelper.getPresentation(medicationOrder.getMedicationOrder().getRoute(), false);
		medicationOrderDTO.administeredBy = MedicationOrderTranslator.getTranslatedString(resourceManager, medicationOrder.getMedicationOrder().getAdministratedBy());
		medicationOrderDTO.controlDatesDTO = MedicationControlDatesMapper.mapDTO(medicationOrder.getMedicationOrder(), resourceManager);
		return medicationOrderDTO;
	}

	/**
	 * Keeps input order, returns an empty list for an empty input, and passes the same
	 * ResourceManager, period and configuration to each element.
	 */
	public static List<MedicationOrderDTO> mapDTO(List<MedicationOrderWithDispensationType> medicationOrders, ResourceManager resourceManager, PeriodModel periodModel, VKAConfiguration vkaConfiguration) {
		List<MedicationOrderDTO> medicationOrderDTOs = new ArrayList<>();
		for (MedicationOrderWithDispensationType medicationOrder : medicationOrders) {
			medicationOrderDTOs.add(mapDTO(medicationOrder, resourceManager, periodModel, vkaConfiguration));
		}
		return medicationOrderDTOs;
	}

	/**
	 * The one/two pairs are positional: the first period, dispense model and pill count fill the
	 * *Current fields, and the second set fills the *Future fields.
	 */
	public static MedicationAdministrationDTO mapDTO(ActiveMedicationDispensePeriodsContainer container, DispenseTableModel dispenseModelOne, DispensePillCountModel pillCountModelOne, DispenseTableModel dispenseModelTwo, DispensePillCountModel pillCountModelTwo) {
		MedicationAdministrationDTO medicationAdministrationDTO = new MedicationAdministrationDTO();

		// Period fields are set only when the period exists and has a PeriodModel. Otherwise
		// hasDispensationPeriodCurrent stays false and periodCurrent stays unset.
		if (container.firstPeriodExists() && container.getFirstPeriod().getPeriod() != null) {
			medicationAdministrationDTO.periodCurrent = container.getFirstPeriod().getPeriod().getTimeInterval();
			medicationAdministrationDTO.isPeriodPinnedCurrent = container.getFirstPeriod().isUnfinished();
			medicationAdministrationDTO.isChangedCurrent = container.getFirstPeriod().hasChangedOrders();
			medicationAdministrationDTO.hasDispensationPeriodCurrent = true;
		}

		// Checked independently of the period, so dispense flags can be set even when no current
		// period was found.
		if (dispenseModelOne != null) {
			medicationAdministrationDTO.hasDosageBagDispensedCurrent = dispenseModelOne.getHasDosageBagDispenses();
			medicationAdministrationDTO.hasNonDispensedCurrent = dispenseModelOne.getHasNonDispensedOrders();
		}

		// Copied as given, including null, without any check.
		medicationAdministrationDTO.pillCountModelCurrent = pillCountModelOne;

		// Same rule as the first period, applied to the future fields.
		if (container.secondPeriodExists() && container.getSecondPeriod().getPeriod() != null) {
			medicationAdministrationDTO.periodFuture = container.getSecondPeriod().getPeriod().getTimeInterval();
			medicationAdministrationDTO.isPeriodPinnedFuture = container.getSecondPeriod().isUnfinished();
			medicationAdministrationDTO.isChangedFuture = container.getSecondPeriod().hasChangedOrders();
			medicationAdministrationDTO.hasDispensationPeriodFuture = true;
		}

		if (dispenseModelTwo != null) {
			medicationAdministrationDTO.hasDosageBagDispensedFuture = dispenseModelTwo.getHasDosageBagDispenses();
			medicationAdministrationDTO.hasNonDispensedFuture = dispenseModelTwo.getHasNonDispensedOrders();
		}

		medicationAdministrationDTO.pillCountModelFuture = pillCountModelTwo;

		return medicationAdministrationDTO;
	}

	/**
	 * Single-period variant. It fills only the *Current fields, leaving every *Future field at its
	 * default, for example hasDispensationPeriodFuture false.
	 */
	public static MedicationAdministrationDTO mapDTO(MedicationDispensePeriod activeDispensePeriod, DispenseTableModel dispenseModelCurrent, DispensePillCountModel pillCountModelCurrent) {
		MedicationAdministrationDTO medicationAdministrationDTO = new MedicationAdministrationDTO();

		if (activeDispensePeriod != null) {
			medicationAdministrationDTO.periodCurrent = activeDispensePeriod.getPeriod().getTimeInterval();
			medicationAdministrationDTO.isPeriodPinnedCurrent = activeDispensePeriod.isUnfinished();
			medicationAdministrationDTO.isChangedCurrent = activeDispensePeriod.hasChangedOrders();
			medicationAdministrationDTO.hasDispensationPeriodCurrent = true;
		}

		if (dispenseModelCurrent != null) {
			medicationAdministrationDTO.hasDosageBagDispensedCurrent = dispenseModelCurrent.getHasDosageBagDispenses();
			medicationAdministrationDTO.hasNonDispensedCurrent = dispenseModelCurrent.getHasNonDispensedOrders();
		}

		medicationAdministrationDTO.pillCountModelCurrent = pillCountModelCurrent;

		return medicationAdministrationDTO;
	}

}
