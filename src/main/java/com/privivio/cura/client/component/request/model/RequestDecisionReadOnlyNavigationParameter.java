/*
 * Bundles what a read-only navigation to a request decision needs: the request model id, the case
 * id, two case-type codings and a case-type code, with the target passed to the parent. It holds
 * the same values as the never-editable parameter but extends ReadOnlyNavigationParameter instead.
 * All fields are final and set once.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.ReadOnlyNavigationParameter;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class RequestDecisionReadOnlyNavigationParameter extends ReadOnlyNavigationParameter {

	private final IdDt requestModelId;
	private final IdDt caseId;
	private final Coding<CuraCaseTypes> caseTypeLevel1;
	private final Coding<CuraCaseTypes> caseTypeLevel2;
	private final CodeableConceptDt caseTypeCode;

	public RequestDecisionReadOnlyNavigationParameter(IdDt requestModelId, IdDt caseId, Coding<CuraCaseTypes> caseTypeLevel1, Coding<CuraCaseTypes> caseTypeLevel2, CodeableConceptDt caseTypeCode, NavigationTarget target) {
		// The parent's first argument is always null; the ids and case types are read only through
		// this class's getters.
		super(null, target);
		this.requestModelId = requestModelId;
		this.caseId = caseId;
		this.caseTypeLevel1 = caseTypeLevel1;
		this.caseTypeLevel2 = caseTypeLevel2;
		this.caseTypeCode = caseTypeCode;
	}

	public IdDt getRequestModelId() {
		return requestModelId;
	}

	public IdDt getCaseId() {
		return caseId;
	}

	public CodeableConceptDt getCaseTypeCode() {
		return caseTypeCode;
	}

	public Coding<CuraCaseTypes> getCaseTypeLevel1() {
		return caseTypeLevel1;
	}

	public Coding<CuraCaseTypes> getCaseTypeLevel2() {
		return caseTypeLevel2;
	}

}
