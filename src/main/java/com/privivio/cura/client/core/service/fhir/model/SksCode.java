/*
 * Wraps a coding from the rehabilitation SKS code set. Identity is the code string obtained
 * through the resource helper. equals, hashCode and toString all use that code, so two wrappers
 * with the same code but different display text are equal. Static helpers wrap and unwrap whole
 * lists in their original order.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.privivio.cura.client.core.service.fhir.FHIRResourceHelper;
import com.privivio.cura.services.api.realvaluesets.SeiRehabilitationSksCodes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SksCode implements Serializable {
	private final Coding<SeiRehabilitationSksCodes> coding;

	public SksCode(Coding<SeiRehabilitationSksCodes> coding) {
		this.coding = coding;
	}

	public Coding<SeiRehabilitationSksCodes> getCode() {
		return coding;
	}

	public String getDescription() {
		return getCode().getDisplay();
	}

	public static SksCode wrap(Coding<SeiRehabilitationSksCodes> code) {
		return new SksCode(code);
	}

	public static List<SksCode> wrapAll(List<Coding<SeiRehabilitationSksCodes>> codes) {
		// Output list is sized to the input and keeps its order. A null list fails on size().
		List<SksCode> list = new ArrayList<>(codes.size());
		for (Coding<SeiRehabilitationSksCodes> code : codes)
			list.add(wrap(code));
		return list;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;
		SksCode sksCode = (SksCode) o;
		// Compares only the code, and two wrappers whose codes are both null are equal.
		return Objects.equals(FHIRResourceHelper.getCodeOrNull(getCode()), FHIRResourceHelper.getCodeOrNull(sksCode.getCode()));
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(FHIRResourceHelper.getCodeOrNull(getCode()));
	}

	@Override
	public String toString() {
		return Objects.toString(FHIRResourceHelper.getCodeOrNull(getCode()));
	}

	/**
	 * Returns raw Coding elements, so the value-set type parameter is dropped.
	 */
	public static List<Coding> unwrapAll(List<SksCode> sksCodes) {
		List<Coding> codings = new ArrayList<>(sksCodes.size());
		for (SksCode sksCode : sksCodes)
			codings.add(sksCode.getCode());
		return codings;
	}

	public String getCodeString() {
		return getCode().getCode();
	}
}
