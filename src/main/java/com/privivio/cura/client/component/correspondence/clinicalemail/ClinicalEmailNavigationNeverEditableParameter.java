/*
 * Passes an id and a NavigationTarget to the NeverEditableNavigationParameter base and always
 * reports itself read-only. The private constructor means the static showClinicalEmail is the only
 * way to build one, and the id it receives is both handed to the parent and returned by getId.
 */
package com.privivio.cura.client.component.correspondence.clinicalemail;

import ca.uhn.fhir.model.primitive.IdDt;

import com.privivio.cura.client.core.navigation.NavigationTarget;
import com.privivio.cura.client.core.navigation.NeverEditableNavigationParameter;

public class ClinicalEmailNavigationNeverEditableParameter extends NeverEditableNavigationParameter {

	private final IdDt clinicalEmailId;

	private ClinicalEmailNavigationNeverEditableParameter(IdDt familyMemberId, NavigationTarget navigationTarget) {
		super(familyMemberId, navigationTarget);
		clinicalEmailId = familyMemberId;
	}

	@Override
	public IdDt getId() {
		return clinicalEmailId;
	}

	public static ClinicalEmailNavigationNeverEditableParameter showClinicalEmail(IdDt familyMemberId,
			NavigationTarget navigationTarget) {
		return new ClinicalEmailNavigationNeverEditableParameter(familyMemberId, navigationTarget);
	}

	/**
	 * Returns true whatever id or target the object was built with.
	 */
	public boolean isReadOnly() {
		return true;
	}
}
