/*
 * Carries a rejection of a requisition as a reason code plus free-text explanation, built from
 * JSON through its constructor.
 */
package com.privivio.cura.client.core.domain.aid.requisition.dto;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.privivio.cura.client.core.domain.valueset.CodeDTO;

public class RejectRequisitionDTO {

	public CodeDTO code;
	public String explanation;

	/**
	 * Jackson builds the object through this constructor instead of setting the fields after a
	 * no-argument constructor.
	 */
	@JsonCreator
	public RejectRequisitionDTO(CodeDTO code, String explanation) {
		this.code = code;
		this.explanation = explanation;
	}


}
