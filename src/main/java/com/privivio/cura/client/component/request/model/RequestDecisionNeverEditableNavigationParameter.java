/*
 * Bundles what a never-editable navigation to a request decision needs: the request model id, the
 * case id, two case-type codings and a case-type code. The target is passed on to the parent. All
 * of these are final, set once in the constructor, and returned unchanged by the getters.
 */
package com.privivio.cura.client.component.request.model;

import ca.uhn.fhir.model.dstu2.composite.CodeableConceptDt;
import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;
import com.privivio.cura.services.api.realvaluesets.CuraCaseTypes;
import com.privivio.cura.services.api.resources.wrapper.common.Coding;

public class RequestDecisionNeverEditableNavigationParameter extends NeverEditableNavigationParameter {

	private final IdDt requestModelId;
	private final IdDt caseId;
	private final Coding<CuraCaseTypes> caseTypeLevel1;
	private final Coding<CuraCaseTypes> caseTypeLevel2;
	private final CodeableConceptDt caseTypeCode;

	public RequestDecisionNeverEditableNavigationParameter(IdDt requestModelId, IdDt caseId, Coding<CuraCaseTypes> caseTypeLevel1, Coding<CuraCaseTypes> caseTypeLevel2, CodeableConceptDt caseTypeCode, NavigationTarget target) {
		// The parent's first argument is always null here; every value the destination reads
		// travels in this class's own fields.
		super(null, target);
		this.requestModelId = requestModelId;
		// The assignment order differs from the parameter order, but each field receives its
		// matching parameter.
		this.caseTypeLevel1 = caseTypeLevel1;
		this.caseTypeLevel2 = caseTypeLevel2;
		this.caseTypeCode = caseTypeCode;
		this.caseId = caseId;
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
