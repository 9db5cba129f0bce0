/*
 * Selectable code option copied from a coding's code, display and system, plus a flag for whether
 * it starts switched on.
 */
package com.privivio.cura.client.core.service.fhir.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class SksCodeOption extends CodeDTO {
	public boolean defaultOn;

	/**
	 * Private no-argument constructor for JSON deserialisation.
	 */
	@JsonCreator
	private SksCodeOption() {
	}

	public SksCodeOption(Coding coding, boolean defaultOn) {
		this.code = coding.codingDt.getCode();
		this.value = coding.codingDt.getDisplay();
		this.system = coding.codingDt.getSystem();
		this.defaultOn = defaultOn;
	}
}
