/*
 * Carries a converted medication order together with its source order to a navigation target,
 * keeping the pair both in the instance and in a static map keyed by the source order's
 * identifier. The nested filtered class wraps one outer instance and exposes only its scheduled or
 * its as-needed part. Each construction replaces the map's contents, so the map only holds the
 * latest instance's data.
 */
package com.privivio.cura.client.component.medication.medicationorder;

import com.privivio.cura.client.core.domain.medication.FMKConversionProblemType;
import com.privivio.cura.client.core.domain.medication.FMKConvertedMedicationOrder;
import com.privivio.cura.client.core.navigation.AbstractNavigationParameter;
import com.privivio.cura.client.core.navigation.NavigationNameValue;
import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.service.fhir.model.FMKMedicationOrder;
import com.privivio.cura.client.core.service.fhir.model.medicationorder.MedicationOrder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MedicationOrderPrefillNavigationParameter extends AbstractNavigationParameter {

	/**
	 * Exposes one part of a wrapped outer parameter; the other getters delegate to it unchanged.
	 */
	public static class MedicationOrderPrefillNavigationParameterFiltered extends AbstractNavigationParameter {
		private final MedicationOrderPrefillNavigationParameter parameter;
		private final boolean pn;

		public MedicationOrderPrefillNavigationParameterFiltered(MedicationOrderPrefillNavigationParameter parameter, boolean pn) {
			this.parameter = parameter;
			this.pn = pn;
		}

		public MedicationOrder getMedicationOrder() {
			// pn true selects the as-needed part, false the scheduled part; either may be null.
			return pn ? parameter.getPNMedicationOrder() : parameter.getScheduledMedicationOrder();
		}

		public FMKMedicationOrder getFMKOrder() {
			return parameter.getFmkMedicationOrder();
		}

		public boolean allowDosageUnitChange() {
			return parameter.allowDosageUnitChange();
		}
	}

	/**
	 * Shared by all instances; the constructor clears it before adding, so it holds one entry at
	 * most, that of the latest instance.
	 */
	private static final transient Map<String, MedicationOrderPrefillData> fmkIdToData = new HashMap<>();

	private final String fmkIdentifier;

	/**
	 * Transient fields are skipped by Java serialization, so an instance restored that way has
	 * this as null and reads its data from the map through fmkIdentifier instead.
	 */
	private final transient MedicationOrderPrefillData prefillData;

	public MedicationOrderPrefillNavigationParameter(FMKConvertedMedicationOrder converted,
			FMKMedicationOrder fmkMedicationOrder) {
		// Clearing first means at most one entry exists; an earlier instance still reads its own
		// data through the reference it holds.
		fmkIdToData.clear();
		MedicationOrderPrefillData data = new MedicationOrderPrefillData(fmkMedicationOrder, converted);
		prefillData = data;
		// A null fmkMedicationOrder throws here, before the map is updated.
		fmkIdentifier = data.fmkMedicationOrder.getFMKIdentifier();
		fmkIdToData.put(fmkIdentifier, data);
		// Sets the FMK medication orders view as the target to navigate to afterwards.
		setNavigateToAfter(new NavigationTarget(NavigationNameValue.FMK_MEDICATION_ORDERS));
	}

	/**
	 * Returns the data held by this instance, or the shared entry when it was not kept; every
	 * public getter below dereferences this without a check.
	 */
	private MedicationOrderPrefillData getData () {
		return prefillData != null ? prefillData : fmkIdToData.get(fmkIdentifier);
	}

	public MedicationOrder getScheduledMedicationOrder () {
		return getData().converted.getConvertedScheduledMedicationOrder();
	}

	public FMKMedicationOrder getFmkMedicationOrder () {
		return getData().fmkMedicationOrder;
	}

	public MedicationOrder getPNMedicationOrder () {
		return getData().converted.getConvertedAsNeededMedicationOrder();
	}

	public FMKConvertedMedicationOrder getConverted () {
		return getData().converted;
	}

	/**
	 * An order may lack either part; each of these checks is a plain null test on the converted
	 * part.
	 */
	public boolean hasPNPart() {
		return getData().converted.getConvertedAsNeededMedicationOrder() != null;
	}

	public boolean hasStructuredPart() {
		return getData().converted.getConvertedScheduledMedicationOrder() != null;
	}

	public boolean allowDosageUnitChange() {
		// True only when the conversion reported a DOSAGE_UNIT_HARD problem; an empty problem
		// collection gives false.
		return getData().converted.getConversionProblems().contains(FMKConversionProblemType.DOSAGE_UNIT_HARD);
	}

	private static final class MedicationOrderPrefillData implements Serializable {
		private MedicationOrderPrefillData(FMKMedicationOrder fmkMedicationOrder, FMKConvertedMedicationOrder converted) {
			this.fmkMedicationOrder = fmkMedicationOrder;
			this.converted = converted;
		}
		private final FMKMedicationOrder fmkMedicationOrder;
		private final FMKConvertedMedicationOrder converted;
	}
}
